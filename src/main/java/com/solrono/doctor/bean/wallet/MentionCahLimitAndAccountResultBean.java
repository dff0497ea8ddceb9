/*
 * Withdrawal setup response that pairs the balance with the bound accounts. The balance is a float
 * here, while the overview bean uses a double.
 */
package com.solrono.doctor.bean.wallet;

import com.solrono.doctor.bean.BaseBean;

import java.util.ArrayList;

/**
 * 提现时：余额和绑定账户（account/accBinding）
 */
public class MentionCahLimitAndAccountResultBean extends BaseBean {
    public MentionCahLimitAndAccountBean data;

    public static class MentionCahLimitAndAccountBean {
        public float balance;
        public ArrayList<MentionCashAccountBean> bindData;
    }
}
