/*
 * Account overview response. Amounts arrive as doubles, and data is null if the response lacks it.
 */
package com.solrono.doctor.bean.wallet;

import com.solrono.doctor.bean.BaseBean;

/**
 * 账户总览（account/overview）
 */
public class AccountReviewResultBean extends BaseBean {
    public AccountReviewBean data;

    public static class AccountReviewBean {
        public double cashOut;  //已提现
        public double balance;  //余额
    }
}
