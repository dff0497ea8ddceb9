package com.solrono.doctor.bean;

import com.solrono.doctor.bean.consultation.AdvisoryPatientInfo;

import java.util.List;

import unnamed.br;

public class UserHealthInfoResultBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    
    @br(a="data")
	public AdvisoryPatientInfo user;
	
	/**
	 * These inner classes are not static; HealthInfoResult and HealthInfo each need an enclosing
	 * HealthExtraInfoResult instance.
	 */
	public class HealthExtraInfoResult{
		
		public HealthInfoResult uHealthInfo;
		
		public class HealthInfoResult{
			
			@br(a="user_health")
			public List<HealthInfo> lifeStyle;
			
			@br(a="take_drug")
			public List<HealthInfo> medicine;
			
			@br(a="health_chronic_disease")
			public List<HealthInfo> disease;
			
		}
		
		public class HealthInfo{
			public String healthVaule;
			public String name;
			public String text;
			
		}
		
	}
	
	@br(a="extraData")
	public HealthExtraInfoResult healthExtraInfo;
}
