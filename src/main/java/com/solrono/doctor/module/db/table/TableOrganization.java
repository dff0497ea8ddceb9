package com.solrono.doctor.module.db.table;

import com.solrono.doctor.bean.user.OrganizationBean;

import unnamed.DbTable;

/**
 * The organization the user belongs to (所属组织机构).
 */
@DbTable(name = TableName.TABLE_ORGANIZATIONINFO)
public class TableOrganization {
	private String organizationid;
	private String logo;
	private String name;
	private String headLogo;
	private boolean show;

	/**
	 * Used by the database when it reads a row back.
	 */
	public TableOrganization() {
	}

	/**
	 * Copies id (as organizationid), logo, name, headLogo and isShow; code is not stored.
	 */
	public TableOrganization(OrganizationBean organization) {
		this.organizationid = organization.id;
		this.logo = organization.logo;
		this.name = organization.name;
		this.headLogo = organization.headLogo;
		this.show = organization.isShow;
	}

	public String getOrganizationid() {
		return organizationid;
	}

	public String getLogo() {
		return logo;
	}

	public String getName() {
		return name;
	}

	public String getHeadLogo() {
		return headLogo;
	}

	public boolean isShow() {
		return show;
	}
}
