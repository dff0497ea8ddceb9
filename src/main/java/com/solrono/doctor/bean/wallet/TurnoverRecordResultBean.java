/*
 * Paged turnover response. dataList is a plain array, null when absent, and lastPage marks the
 * final page.
 */
package com.solrono.doctor.bean.wallet;

import com.solrono.doctor.bean.BaseBean;

/**
 * 流水记录分页结果（account/accLogList）
 */
public class TurnoverRecordResultBean extends BaseBean {
    public TurnoverRecordPage data;

    public static class TurnoverRecordPage {
        public boolean lastPage;
        public TurnoverRecordBean[] dataList;
    }
}
