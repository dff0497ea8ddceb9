/*
 * Carries one page of consultation items: data holds paging counters and flags beside dataList,
 * the items on that page.
 */
package com.solrono.doctor.bean.result;

import com.solrono.doctor.bean.BaseBean;
import com.solrono.doctor.bean.consultation.ConsultationListItemInfo;

import java.io.Serializable;
import java.util.List;

public class PhoneConsultationListResult extends BaseBean {

	private static final long serialVersionUID = 7155759604220131697L;
	
	public ConsultationListData data;

	public static class ConsultationListData implements Serializable{
		private static final long serialVersionUID = -1762633061895265762L;
		
		/**
		 * Paging fields come straight from input; nothing here checks that they agree with each
		 * other or with the size of dataList.
		 */
		public int totalRowNumber;
		public int totalPageNumber;
		public int currentPage;
		public int pageSize;
		public boolean firstPage;
		public boolean lastPage;
		public int begin;
		public int end;
		
		
		public List<ConsultationListItemInfo> dataList;

	}
	
}
