/*
 * Health record entry that Gson fills from JSON, where @SerializedName maps keys onto fields with
 * different Java names, such as bsValue onto bloodValue. The getters turn raw strings into display
 * text: weight and blood sugar get units, the detection time is cut to its date part, and the
 * numeric test condition code becomes a localized string. getDate and getTestCondition store their
 * results in the private date and testCondition fields. The nested DetectType enum maps integer
 * type codes to constants and back.
 */
package com.solrono.doctor.bean.healthrecord;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.PictureBean;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.CommonUtils;
import com.google.gson.annotations.SerializedName;
import unnamed.StringUtils;

/**      
 * 
 * @Description: 健康档案
 * @ClassName: HealthRecordInfoBean 
 */
public class HealthRecordInfoBean implements Serializable{
	private static final long serialVersionUID = -6792266609302044067L;
	@SerializedName(value="refReportId")
	public String refReportId;//关联医院报告
	@SerializedName(value="bsType")
	public String bloodTestType; //检测条件
	@SerializedName(value="bsValue")
	public String bloodValue; //血糖值
	@SerializedName(value="caloricValue")
	public String caloricValue; //卡路里
	@SerializedName(value="detectAt")
	public String examineTime; //时间
	@SerializedName(value="diastolicNum")
	public String diastolicNum; //舒张压
	@SerializedName(value="hosptialName")
	public String hospital; //医院名称
	public String id; //记录id
	@SerializedName(value="images")
	public ArrayList<PictureBean> pictures = new ArrayList<PictureBean>(); //血糖仪参数图片
	@SerializedName(value="pulsRate")
	public String pulsRate; //脉率
	public String remark; //病例描述
	@SerializedName(value="systolicNum")
	public String systolicNum; //收缩压
	private String testCondition; //检测条件
	@SerializedName(value="detectType")
	public int detectType;
	public String typeValue;
	public String weight;
	public ArrayList<HealthRecordInfoBean> infoList = new ArrayList<HealthRecordInfoBean>();
	public String detectTypeName;
	private String date;
	/**
	 * 当前查看的成员组织机构id
	 */
	public String organizationId;
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * Appends the kg unit to a non-empty weight, so "65" gives "65kg"; null or empty input gives
	 * an empty string.
	 */
	public String getFormatWeight() {
		String weight = "";
		if (!StringUtils.isEmpty(this.weight)) {
			weight += this.weight + "kg"; 
		}
		return weight;
	}
	
	/**
	 * True only when organizationId is non-empty as judged by StringUtils.isNotEmpty.
	 */
	public boolean isOrganizationReport() {
		boolean result = false;
		// 企业自行添加的报告
		if (StringUtils.isNotEmpty(organizationId)) {
			result = true;
		}
		return result;
	}
	
	public void setTestCondition(String testCondition) {
		this.testCondition = testCondition;
	}
	
	/**
	 * Recomputes date from examineTime on every call, so any value passed to setDate is
	 * overwritten. If CommonUtils accepts the string as a date and it holds a space, only the part
	 * before the first space is kept. If that split yields no pieces, the previous date stays.
	 */
	public String getDate() {
		String examineTime = this.examineTime;
		if (CommonUtils.isDateFormat(examineTime)) {
			if (examineTime.contains(" ")) {
				String[] strs = examineTime.split(" ");
				if (strs != null && strs.length > 0) {
					date = strs[0];
				}
			} else  {
				date = examineTime;
			}
		} else {
			date = this.examineTime;
		}
		return date;
	}
	/**
	 * 
	 * @Description: 血糖成员数据时 bloodTestType为数字 要转为string 供页面使用
	 * @return
	 */
	public String getTestCondition() {
		if (StringUtils.isEmpty(bloodTestType)) {
			return "";
		} else {
			// bloodTestType must hold an integer string, or Integer.valueOf throws
			// NumberFormatException; codes 0 to 3 are looked up as localized strings through the
			// application context.
			switch (Integer.valueOf(bloodTestType)) {
			case 0:
				testCondition = DoctorApplication.getContextInstance().getString(R.string.empty_stomach);
				break;
			case 1:
				testCondition = DoctorApplication.getContextInstance().getString(R.string.eat_before);
				break;
			case 2:
				testCondition = DoctorApplication.getContextInstance().getString(R.string.eat_after);
				break;
			case 3:
				testCondition = DoctorApplication.getContextInstance().getString(R.string.sleep_before);
				break;
			// Any other code leaves testCondition unchanged, so the value from setTestCondition or
			// from an earlier call is returned.
			default:
				break;
			}
		}
		return testCondition;
	}
	
	
	public String getFormatBloodValue() {
		String bloodValue = "";
		if (!StringUtils.isEmpty(this.bloodValue)) {
			bloodValue = this.bloodValue;
			// Truncates rather than rounds to two decimals: "5.678" becomes "5.67mmol/L", while
			// "5.6" stays "5.6mmol/L".
			if (this.bloodValue.contains(".")) {
				String[] strs = this.bloodValue.split("\\.");
				if (strs.length > 1 && strs[1].length() > 2) {
					bloodValue = strs[0] + "." + strs[1].substring(0, 2);
				}
			}
			bloodValue = bloodValue + "mmol/L"; 
		}
		return bloodValue;
	}
	
	@Override
	public HealthRecordInfoBean clone() {
		HealthRecordInfoBean healthRecordInfoBean = new HealthRecordInfoBean();
		healthRecordInfoBean.bloodTestType = bloodTestType;
		healthRecordInfoBean.bloodValue = bloodValue;
		healthRecordInfoBean.caloricValue = caloricValue;
		healthRecordInfoBean.date = date;
		healthRecordInfoBean.diastolicNum = diastolicNum;
		healthRecordInfoBean.examineTime = examineTime;
		healthRecordInfoBean.hospital = hospital;
		healthRecordInfoBean.id = id;
		// infoList is copied into a new list that holds the same element objects, so adding to the
		// clone's list leaves the original's list alone.
		ArrayList<HealthRecordInfoBean> list = new ArrayList<HealthRecordInfoBean>();
		for (int i = 0; i < infoList.size(); i++) {
			list.add(infoList.get(i));
		}
		healthRecordInfoBean.infoList = list;
		// pictures is shared rather than copied, so a change to this list shows in both objects.
		healthRecordInfoBean.pictures = pictures;
		healthRecordInfoBean.pulsRate = pulsRate;
		healthRecordInfoBean.remark = remark;
		healthRecordInfoBean.systolicNum = systolicNum;
		healthRecordInfoBean.testCondition = testCondition;
		healthRecordInfoBean.detectType = detectType;
		healthRecordInfoBean.typeValue = typeValue;
		healthRecordInfoBean.weight = weight;
		healthRecordInfoBean.refReportId = refReportId;
		healthRecordInfoBean.detectTypeName = detectTypeName;
		healthRecordInfoBean.organizationId = organizationId;
		return healthRecordInfoBean;
	}

	public enum DetectType {
		DETECT_TYPE_BLOOD(0), DETECT_TYPE_WEIGHT(1), DETECT_TYPE_OUTPATIENT(2),
		DETECT_TYPE_HOSPITAL_RECORD(3), DETECT_TYPE_EXAM_REPORT(4), DETECT_TYPE_ORGANIZATION_EXM_REPORT(101),
		DETECT_TYPE_ORGANIZATION_PHYSIQUE_REPROT(102), DETECT_TYPE_DEFAULT(-1);
		private int mValue;
		private DetectType(int value) {
			mValue = value;
		}
		
		public int getValue() {
			return mValue;
		}
		
		@Override
		public String toString() {
			return super.toString();
		}
		
		/**
		 * Returns the constant whose code equals value, so 101 gives
		 * DETECT_TYPE_ORGANIZATION_EXM_REPORT; an unknown code such as 5 gives
		 * DETECT_TYPE_DEFAULT.
		 */
		public static DetectType parseValue(int value) {
			DetectType[] types = DetectType.values();
			for (int i = 0; i < types.length; i++) {
				if (value == types[i].mValue) {
					return types[i];
				}
			}
			return DetectType.DETECT_TYPE_DEFAULT;
		}
		
		/**
		 * Returns the code of the given constant, the same as getValue; a null argument matches
		 * nothing and yields -1.
		 */
		public static int parseType(DetectType type) {
			int value = -1;
			DetectType[] types = DetectType.values();
			for (int i = 0; i < types.length; i++) {
				if (type == types[i]) {
					return types[i].mValue;
				}
			}
			return value;
		}
	}
}
