package com.solrono.doctor.bean.wallet;

import com.solrono.doctor.bean.BaseBean;

/**
 * 提现操作结果：只用 code 和 message
 */
public class MentionCashOperateResultBean extends BaseBean {
}
