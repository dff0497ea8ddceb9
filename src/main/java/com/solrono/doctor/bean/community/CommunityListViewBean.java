/*
 * Response wrapper whose data.dataList lists circle summaries; both levels are built in
 * constructors, so a fresh bean has an empty list.
 */
package com.solrono.doctor.bean.community;

import com.solrono.doctor.bean.BaseBean;

import java.util.ArrayList;

public class CommunityListViewBean extends BaseBean {
    public CommunityListView data;
    public CommunityListViewBean()
    {
        data = new CommunityListView();
    }

    /**
     * Non-static inner class, tied to an enclosing CommunityListViewBean instance.
     */
    public class CommunityListView {
        public ArrayList<CommunityListViewItemInfo> dataList;
        public CommunityListView()
        {
            dataList = new ArrayList<CommunityListViewItemInfo>();
        }
    }
}
