/*
 * Flat response bean with remark, count, name, price, type and time fields beside the status flag.
 */
package com.solrono.doctor.bean.servicebag;

import com.solrono.doctor.bean.BaseBean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ServiceBagMulBean extends BaseBean implements Serializable {
    /**
     * The JSON key data is read into this boolean, so the response's data must be true or false.
     */
    @SerializedName("data") public boolean status;
    public String remark;
    public int num;
    public String name;
    public int price;
    public int type;//免费套餐还是付费套餐
    public int time;


}
