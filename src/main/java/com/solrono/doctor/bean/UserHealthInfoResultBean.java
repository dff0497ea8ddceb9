/*
 * Patient health response: data is read into user as an AdvisoryPatientInfo, and extraData into
 * healthExtraInfo. Its uHealthInfo groups HealthInfo lists read from user_health, take_drug and
 * health_chronic_disease into lifeStyle, medicine and disease.
 */
package com.solrono.doctor.bean;

import com.solrono.doctor.bean.consultation.AdvisoryPatientInfo;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserHealthInfoResultBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    
    @SerializedName("data")
	public AdvisoryPatientInfo user;
	
	public class HealthExtraInfoResult implements Serializable{
		
		public HealthInfoResult uHealthInfo;
		
		public class HealthInfoResult implements Serializable{
			
			@SerializedName("user_health")
			public List<HealthInfo> lifeStyle;
			
			@SerializedName("take_drug")
			public List<HealthInfo> medicine;
			
			@SerializedName("health_chronic_disease")
			public List<HealthInfo> disease;
			
		}
		
		public class HealthInfo implements Serializable{
			public String healthVaule;
			public String name;
			public String text;
			
		}
		
	}
	
	@SerializedName("extraData")
	public HealthExtraInfoResult healthExtraInfo;
}
