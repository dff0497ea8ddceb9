/*
 * Response whose data is one VoIP account record, which can also be built from a stored
 * TableVoipAccountInfo row.
 */
package com.solrono.doctor.bean;

import com.solrono.doctor.module.db.table.TableVoipAccountInfo;

import java.io.Serializable;

public class VoipAccountResult extends BaseBean{

	public static class VoipAccount implements Serializable {

		/**
		 * Copies all eight fields from the row one to one; the no-argument constructor below
		 * leaves them null.
		 */
		public VoipAccount(TableVoipAccountInfo tableVoipAccountInfo) {
			this.accountId = tableVoipAccountInfo.getAccountId();
			this.accountType = tableVoipAccountInfo.getAccountType();
			this.dateCreated = tableVoipAccountInfo.getDateCreated();
			this.id = tableVoipAccountInfo.getId();
			this.subAccountSid = tableVoipAccountInfo.getSubAccountSid();
			this.subToken = tableVoipAccountInfo.getSubToken();
			this.voipAccount = tableVoipAccountInfo.getVoipAccount();
			this.voipPwd = tableVoipAccountInfo.getVoipPwd();
		}

		public VoipAccount() {
		}

		public String accountId;

		public String accountType;

		public String dateCreated;

		public String id;

		public String subAccountSid;

		public String subToken;

		public String voipAccount;

		public String voipPwd;

	}

	public VoipAccount data;

}
