/*
 * Upload parameters: every health record field inherited from HealthRecordInfoBean, plus a userId.
 */
package com.solrono.doctor.bean.healthrecord;

/**      
 * 
 * @Description: 上传健康档案需要的param bean
 * @ClassName: HealthRecordInfoUploadBean 
 */
public class HealthRecordInfoUploadBean extends HealthRecordInfoBean{
	private static final long serialVersionUID = 7028060012565508253L;
	public String userId;
}
