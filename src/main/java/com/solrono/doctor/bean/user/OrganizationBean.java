/*
 * Organization record filled either from JSON or from a local table row, and Serializable so it
 * can be passed on whole.
 */
package com.solrono.doctor.bean.user;

import com.solrono.doctor.module.db.table.TableOrganization;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class OrganizationBean implements Serializable{
    public String id;
    public String logo;
    public String name;
    public String headLogo;
    /**
     * The JSON key hideOnapp fills isShow, so this holds exactly the flag as sent.
     */
    @SerializedName("hideOnapp") public boolean isShow;
    public String code;

    public OrganizationBean() {
    }

    /**
     * Copies id, logo, name, headLogo and the show flag from the row; code stays null.
     */
    public OrganizationBean(TableOrganization organization) {
        id = organization.getOrganizationid();
        logo = organization.getLogo();
        name = organization.getName();
        headLogo = organization.getHeadLogo();
        isShow = organization.isShow();
    }
}
