/*
 * Response wrapper whose data.dataList lists circle members; both levels are built in
 * constructors, so a fresh bean has an empty list.
 */
package com.solrono.doctor.bean.community;

import com.solrono.doctor.bean.BaseBean;

import java.util.ArrayList;

public class CommunityMemberListBean extends BaseBean {
    public CommunityMemberList data;
    public CommunityMemberListBean()
    {
        data = new CommunityMemberList();
    }

    /**
     * Non-static inner class, tied to an enclosing CommunityMemberListBean instance.
     */
    public class CommunityMemberList {
        public ArrayList<CommunityMemberListItem> dataList;
        public CommunityMemberList()
        {
            dataList = new ArrayList<CommunityMemberListItem>();
        }
    }
}
