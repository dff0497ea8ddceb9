/*
 * Response wrapping one organization in data, which stays null until set.
 */
package com.solrono.doctor.bean.user;

import com.solrono.doctor.bean.BaseBean;

public class OrganizationListResultBean extends BaseBean{
    public OrganizationBean data;

}
