/*
 * Response wrapper holding one circle detail item as data, created in the constructor.
 */
package com.solrono.doctor.bean.community;

import com.solrono.doctor.bean.BaseBean;

public class CommunityDetailBean extends BaseBean {
    public CommunityDetailItem data;

    public CommunityDetailBean()
    {
        data = new CommunityDetailItem();
    }
}
