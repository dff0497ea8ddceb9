/*
 * Response whose data is a plain list of hospitals, each with id, name, code, province, address
 * and descriptive text; HospitalSearchResult reuses HospitalInfo for its paged list.
 */
package com.solrono.doctor.bean;

import java.util.ArrayList;

public class HospitalInfoResult extends BaseBean {
	public ArrayList<HospitalInfo> data; // 这里是列表的形式


	public static class HospitalInfo {
		public String id;
		public String createDatetime;
		
		public String name;
		
		public String code;
		
		public String province;
		
		public String address;
		
		public String description;
		
		public String remark;
	}


}
