/*
 * Response wrapper whose data.dataList holds broadcast items; both levels are built in
 * constructors, so a fresh bean has an empty list rather than null.
 */
package com.solrono.doctor.bean.community;

import com.solrono.doctor.bean.BaseBean;

import java.util.ArrayList;

public class CommunityBroadcastListBean extends BaseBean {
    public CommunityBroadcastList data;
    public CommunityBroadcastListBean()
    {
        data = new CommunityBroadcastList();
    }

    /**
     * Non-static inner class, so creating one needs an enclosing CommunityBroadcastListBean
     * instance.
     */
    public class CommunityBroadcastList {
        public ArrayList<CommunityBroadcastListItem> dataList;
        public CommunityBroadcastList()
        {
            dataList = new ArrayList<CommunityBroadcastListItem>();
        }
    }
}
