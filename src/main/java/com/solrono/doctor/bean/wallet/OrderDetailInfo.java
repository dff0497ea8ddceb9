/*
 * Detail of a paid service order, read straight from public fields. Nested objects and lists are
 * null when missing, and remainDay defaults to 0.
 */
package com.solrono.doctor.bean.wallet;

import com.solrono.doctor.bean.DoctorServiceBean;

import java.util.ArrayList;

/**
 * 服务订单详情
 */
public class OrderDetailInfo {
    public String orderNo;
    public String paySuccessDatetime;
    public String expirationDate;   //有效期至
    public float totalAmount;       //支付金额
    public int remainDay;           //剩余天数

    public OrderUser user;          //付款人
    public ArrayList<OrderAdvisory> advisoryList;
    public DoctorServiceBean merchandise;   //购买的服务（mdseName、mdseType、pricing、validDuration、spList）

    public static class OrderUser {
        public String name;
    }

    public static class OrderAdvisory {
        /**
         * Whole minutes per call, so a fractional value cannot be held.
         */
        public int continueMinit;   //每次通话分钟数
    }
}
