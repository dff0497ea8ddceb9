/*
 * Response whose data object wraps dataList, a list of service packages; both levels start
 * non-null and empty.
 */
package com.solrono.doctor.bean.servicebag;

import com.solrono.doctor.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ServiceBagPackResultBean extends BaseBean implements Serializable {

    @SerializedName("data") public ServiceBagPackResult data = new ServiceBagPackResult();

    /**
     * Non-static inner class, so each instance belongs to an enclosing result bean.
     */
    public class ServiceBagPackResult {
        public ArrayList<ServiceBagItem> dataList = new ArrayList<ServiceBagItem>();
    }
}
