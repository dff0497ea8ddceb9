/*
 * Password-check response whose data holds the result flag and the counters num, pswdWrongNum and
 * residueNum.
 */
package com.solrono.doctor.bean;

public class CheckPwdBean extends BaseBean {

	public CheckPwdItemBean data = new CheckPwdItemBean();

	public class CheckPwdItemBean {
		public boolean result;
		public int num;
		public int pswdWrongNum;
		public int residueNum;
	}

}
