/*
 * Holds a login reply: the user record in data, and an ExtraData with the organization and VoIP
 * account.
 */
package com.solrono.doctor.bean.login;

import com.solrono.doctor.bean.BaseBean;
import com.solrono.doctor.bean.VoipAccountResult.VoipAccount;
import com.solrono.doctor.bean.user.OrganizationBean;
import com.solrono.doctor.bean.user.UserInfo;

public class AccountLoginResult extends BaseBean{
	public UserInfo data;
	/**
	 * Built eagerly, so extraData starts non-null; ExtraData is a non-static inner class and needs
	 * this enclosing instance.
	 */
	public ExtraData extraData = new ExtraData();

	public class ExtraData {
		public OrganizationBean organization;
		public VoipAccount voipAccount;
	}

}
