/*
 * A grouping entry with an int icon value and a display name, both set through public fields.
 */
package com.solrono.doctor.bean.wallet;

/**
 * 提现方式分组（图标和名称）
 */
public class MentionCashTypeBean {
    public int icon;
    public String name;
}
