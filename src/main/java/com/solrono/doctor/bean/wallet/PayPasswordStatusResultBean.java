/*
 * Payment password status response. Both flags are primitives, so they read false when missing
 * from the JSON.
 */
package com.solrono.doctor.bean.wallet;

import com.solrono.doctor.bean.BaseBean;

/**
 * 支付密码状态（account/pswdStatus）
 */
public class PayPasswordStatusResultBean extends BaseBean {
    public PayPasswordStatusBean data;

    public static class PayPasswordStatusBean {
        public boolean frozen;    //账户是否冻结
        public boolean initPswd;  //是否未设置支付密码
    }
}
