/*
 * Holds a service package to be added: its type, name, description, validity, price and a pack
 * list of service codes with use counts.
 */
package com.solrono.doctor.bean.servicebag;

import com.solrono.doctor.bean.BaseBean;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;

public class ServiceBagAddBean extends BaseBean {

    public String mdseType;
    public String mdseDesc;
    public String mdseName;
    public int validDuration;
    public float pricing;
    @Expose public ArrayList<AddServiceBagPackBean> pack = new ArrayList<AddServiceBagPackBean>();

    public static class AddServiceBagPackBean {
        @Expose public String code;
        @Expose public int times;
    }
}
