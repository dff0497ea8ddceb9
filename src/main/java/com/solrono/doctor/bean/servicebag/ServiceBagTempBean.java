package com.solrono.doctor.bean.servicebag;

import com.solrono.doctor.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.br;

public class ServiceBagTempBean extends BaseBean implements Serializable {
    /**
     * Starts as an empty list, so iterating a fresh bean needs no null check.
     */
    @br(a = "data") public ArrayList<ServiceBagTempItem> data = new ArrayList<ServiceBagTempItem>();
}
