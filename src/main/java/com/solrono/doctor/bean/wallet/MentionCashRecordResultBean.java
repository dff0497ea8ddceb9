/*
 * One page of withdrawal records, where lastPage tells the caller whether another page can be
 * requested.
 */
package com.solrono.doctor.bean.wallet;

import com.solrono.doctor.bean.BaseBean;

import java.util.ArrayList;

/**
 * 提现记录分页结果
 */
public class MentionCashRecordResultBean extends BaseBean {
    public MentionCashRecordPage data;

    public static class MentionCashRecordPage {
        public boolean lastPage;
        public ArrayList<MentionCashRecordBean> dataList;
    }
}
