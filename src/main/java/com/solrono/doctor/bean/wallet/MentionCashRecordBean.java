package com.solrono.doctor.bean.wallet;

/**
 * 一条提现记录
 */
public class MentionCashRecordBean {
    public String date;
    public String bindType;        //pay_bank 或 pay_ali
    public String accountNumMask;
    public float amount;
    public String status;          //success / accept / request
    public String statusName;
}
