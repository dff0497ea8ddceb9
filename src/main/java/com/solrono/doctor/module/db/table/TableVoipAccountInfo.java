package com.solrono.doctor.module.db.table;

import com.solrono.doctor.bean.VoipAccountResult.VoipAccount;

import unnamed.DbTable;

/**
 * The user's VoIP account, all eight fields held as Strings.
 */
@DbTable(name = TableName.VOIP_ACCOUNT_INFO)
public class TableVoipAccountInfo {
	private String accountId;
	private String accountType;
	private String dateCreated;
	private String id;
	private String subAccountSid;
	private String subToken;
	private String voipAccount;
	private String voipPwd;

	/**
	 * Used by the database when it reads a row back.
	 */
	public TableVoipAccountInfo() {
	}

	/**
	 * Copies all eight fields of the account.
	 */
	public TableVoipAccountInfo(VoipAccount voipAccount) {
		this.accountId = voipAccount.accountId;
		this.accountType = voipAccount.accountType;
		this.dateCreated = voipAccount.dateCreated;
		this.id = voipAccount.id;
		this.subAccountSid = voipAccount.subAccountSid;
		this.subToken = voipAccount.subToken;
		this.voipAccount = voipAccount.voipAccount;
		this.voipPwd = voipAccount.voipPwd;
	}

	public String getAccountId() {
		return accountId;
	}

	public String getAccountType() {
		return accountType;
	}

	public String getDateCreated() {
		return dateCreated;
	}

	public String getId() {
		return id;
	}

	public String getSubAccountSid() {
		return subAccountSid;
	}

	public String getSubToken() {
		return subToken;
	}

	public String getVoipAccount() {
		return voipAccount;
	}

	public String getVoipPwd() {
		return voipPwd;
	}
}
