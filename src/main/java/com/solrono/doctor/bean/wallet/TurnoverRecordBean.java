/*
 * A turnover entry that is passed between screens as Serializable, plus a helper that maps a
 * turnover type code to a label string resource.
 */
package com.solrono.doctor.bean.wallet;

import com.solrono.doctor.R;

import java.io.Serializable;

/**
 * 一条流水记录，以 "service_package_info" 放入 intent
 */
public class TurnoverRecordBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String orderNo;
    public String orderCreateDatetime;
    public String buyerUserName;
    public String mdseName;
    public String mdseType;
    public String sourceId;        //订单标识
    public String updateDatetime;
    public float changesAmount;

    /**
     * 流水类型 "2" 为已入账，其余（"1"）为待入账
     */
    public static int getStateLabel(String turnoverType) {
        // Calling equals on the literal means a null type yields false and so picks the pending
        // label.
        return "2".equals(turnoverType) ? R.string.has_income : R.string.should_income;
    }
}
