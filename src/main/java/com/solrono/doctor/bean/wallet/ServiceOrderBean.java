/*
 * Response wrapper whose data carries one OrderDetailInfo.
 */
package com.solrono.doctor.bean.wallet;

import com.solrono.doctor.bean.BaseBean;

/**
 * 订单详情结果（order/detail）
 */
public class ServiceOrderBean extends BaseBean {
    public OrderDetailInfo data;
}
