package com.solrono.doctor.bean.wallet;

import java.io.Serializable;

/**
 * 绑定的提现账户（银行卡 pay_bank / 支付宝 pay_ali），以 "content" 放入 intent
 */
public class MentionCashAccountBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String bindType;        //pay_bank 或 pay_ali
    public String accountNum;
    public String accountName;
    public String bankName;
    public String accountNumMask;
    public String accountNameMask;

    public boolean isSelect;       //提现时是否选中
}
