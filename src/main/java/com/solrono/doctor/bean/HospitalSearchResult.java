/*
 * Paged hospital search response: data carries page flags, page size and number, row range and the
 * current page's HospitalInfo entries.
 */
package com.solrono.doctor.bean;

import java.util.ArrayList;

public class HospitalSearchResult extends BaseBean {
	
	public HospitalSearchBeanList data;  // 分页列表的数据形式

	public static class HospitalSearchBeanList {

		public boolean lastPage;

		public boolean firstPage;

		public int pageSize;

		public int currentPage;

		public int totalRowNumber;

		public int begin;

		public int end;

		public int totalPageNumber;

		/**
		 * Starts empty, so a list read before any data is set is empty instead of null.
		 */
		public ArrayList<HospitalInfoResult.HospitalInfo> dataList = new ArrayList<HospitalInfoResult.HospitalInfo>();

	}
}
