/*
 * Response listing the bound withdrawal accounts; data is null when absent.
 */
package com.solrono.doctor.bean.wallet;

import com.solrono.doctor.bean.BaseBean;

import java.util.ArrayList;

/**
 * 绑定的银行卡 / 支付宝账户列表
 */
public class BindAccountListResultBean extends BaseBean {
    public ArrayList<MentionCashAccountBean> data;
}
