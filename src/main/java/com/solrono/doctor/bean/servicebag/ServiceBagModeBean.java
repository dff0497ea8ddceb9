/*
 * Response listing package types, each a type code, a display name and an isHave flag. The list
 * starts empty, so iterating it before a response is parsed finds no entries instead of failing on
 * null.
 */
package com.solrono.doctor.bean.servicebag;

import com.solrono.doctor.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ServiceBagModeBean extends BaseBean implements Serializable {
    @SerializedName("data") public ArrayList<ServiceBagMode> data = new ArrayList<ServiceBagMode>();

    public class ServiceBagMode implements Serializable {
        public String mdseType;
        public String mdseName;
        public boolean isHave;
    }
}
