/*
 * Response carrying a list of package templates under the JSON key data; the list starts empty
 * rather than null.
 */
package com.solrono.doctor.bean.servicebag;

import com.solrono.doctor.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ServiceBagTempBean extends BaseBean implements Serializable {
    @SerializedName("data") public ArrayList<ServiceBagTempItem> data = new ArrayList<ServiceBagTempItem>();
}
