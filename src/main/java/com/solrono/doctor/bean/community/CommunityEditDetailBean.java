/*
 * Response wrapper holding one editable circle item as data, built in the constructor.
 */
package com.solrono.doctor.bean.community;

import com.solrono.doctor.bean.BaseBean;

public class CommunityEditDetailBean extends BaseBean {
    public CommunityEditDetailItem data;

    public CommunityEditDetailBean()
    {
        data = new CommunityEditDetailItem();
    }
}
