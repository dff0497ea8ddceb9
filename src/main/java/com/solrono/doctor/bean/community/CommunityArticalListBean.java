/*
 * Response wrapper whose data.dataList holds article items; both levels are created in
 * constructors, so a fresh bean has an empty list, not null.
 */
package com.solrono.doctor.bean.community;

import com.solrono.doctor.bean.BaseBean;

import java.util.ArrayList;

public class CommunityArticalListBean extends BaseBean {
    public CommunityArticalList data;
    public CommunityArticalListBean()
    {
        data = new CommunityArticalList();
    }

    /**
     * Non-static inner class, so creating one needs an enclosing CommunityArticalListBean
     * instance.
     */
    public class CommunityArticalList {
        public ArrayList<CommunityArticalListItem> dataList;
        public CommunityArticalList()
        {
            dataList = new ArrayList<CommunityArticalListItem>();
        }
    }
}
