/*
 * Gives three DetectType constants fixed small numbers that a switch can test, independent of
 * their ordinal positions.
 */
package unnamed;

import com.solrono.doctor.bean.healthrecord.HealthRecordInfoBean;

// Maps DetectType ordinals to switch case indices
public class HealthRecordDetectTypeSwitchMap {
    /**
     * Sized to the number of DetectType constants and indexed by ordinal; outpatient holds 1,
     * hospital record 2 and exam report 3, and every other constant keeps 0.
     */
    public static final int[] $SwitchMap$com$tcxy$doctor$bean$healthrecord$HealthRecordInfoBean$DetectType = new int[HealthRecordInfoBean.DetectType.values().length];

    static {
        // Each assignment catches NoSuchFieldError on its own, so a missing constant only leaves
        // its slot at 0 and the other entries are still filled.
        try {
            $SwitchMap$com$tcxy$doctor$bean$healthrecord$HealthRecordInfoBean$DetectType[HealthRecordInfoBean.DetectType.DETECT_TYPE_OUTPATIENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$tcxy$doctor$bean$healthrecord$HealthRecordInfoBean$DetectType[HealthRecordInfoBean.DetectType.DETECT_TYPE_HOSPITAL_RECORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$tcxy$doctor$bean$healthrecord$HealthRecordInfoBean$DetectType[HealthRecordInfoBean.DetectType.DETECT_TYPE_EXAM_REPORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
