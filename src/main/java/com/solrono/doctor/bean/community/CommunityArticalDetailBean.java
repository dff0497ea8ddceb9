/*
 * Response wrapper holding one article item as data, created up front so data starts non-null.
 */
package com.solrono.doctor.bean.community;

import com.solrono.doctor.bean.BaseBean;

public class CommunityArticalDetailBean extends BaseBean {
    public CommunityArticalListItem data;
    public CommunityArticalDetailBean() {
        data = new CommunityArticalListItem();
    }
}
