/*
 * Chinese display labels for measured heart and circulation indicators, from blood pressure and
 * pulse rate to resistance and blood-volume figures, kept as string constants.
 */
package unnamed;

/**
 * Interface fields are static final constants that are inlined into the classes using them, so
 * changing a label needs those classes recompiled.
 */
public interface IndicatorLabels
{
	/**
	 * Labels match only by exact text, so a label with extra spaces or other characters does not
	 * equal any of these.
	 */
	public static final String SYSTOLIC_PRESSURE = "收缩压";
	public static final String DIASTOLIC_PRESSURE = "舒张压";
	public static final String PULSE_RHYTHM_INDEX = "脉律指数";
	public static final String BLOOD_PRESSURE = "血压";
	public static final String PULSE_RATE = "脉率";
	public static final String LEFT_VENTRICULAR_COMPLIANCE = "左室顺应性";
	public static final String END_DIASTOLIC_VOLUME = "心舒末容量";
	public static final String MYOCARDIAL_CONTRACTILITY = "心肌收缩力";
	public static final String SYSTOLIC_TIME_INTERVAL = "心缩时间间期";
	public static final String EJECTION_FRACTION = "射血分数";
	public static final String STROKE_VOLUME = "每博血量";
	public static final String CARDIAC_OUTPUT = "心输出量";
	public static final String CARDIAC_INDEX = "心脏指数";
	public static final String END_SYSTOLIC_VOLUME = "心缩末血量";
	public static final String MYOCARDIAL_OXYGEN_CONSUMPTION = "心肌耗氧量";
	public static final String LEFT_VENTRICULAR_EJECTION_PRESSURE = "左室射血压";
	public static final String ENDOCARDIAL_PERFUSION_RATE = "心内膜供血率";
	public static final String PULSE_WAVE_VELOCITY = "脉搏速度";
	public static final String PERIPHERAL_ARTERIAL_COMPLIANCE = "外周动脉顺应性";
	public static final String MEAN_PULSE_PRESSURE = "平均脉压";
	public static final String MEAN_ARTERIAL_PRESSURE = "平均动脉压";
	public static final String LEFT_VENTRICULAR_EJECTION_RESISTANCE = "左室射血阻力";
	public static final String TOTAL_PERIPHERAL_RESISTANCE = "总外周阻力";
	public static final String BLOOD_VISCOSITY_RESISTANCE = "血液粘滞阻力";
	public static final String ARTERIAL_BLOOD_VOLUME = "动脉血容量";
	public static final String BLOOD_VOLUME_INDEX = "血容量指数";
	public static final String MEAN_CIRCULATION_TIME = "平均循环时间";
	public static final String COMPREHENSIVE_REFLEX_INDEX = "综合循反射指数";
	/**
	 * Same text as BLOOD_PRESSURE, so both compare equal to a label read as 血压.
	 */
	public static final String BLOOD_PRESSURE_LABEL = "血压";
	public static final String HEART_PULSE_INDEX = "心脉指数";
}
