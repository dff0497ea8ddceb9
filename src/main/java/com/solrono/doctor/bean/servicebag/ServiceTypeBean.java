/*
 * Response listing service types, each just a type code and a name; the list starts empty.
 */
package com.solrono.doctor.bean.servicebag;

import com.solrono.doctor.bean.BaseBean;

import java.util.ArrayList;

public class ServiceTypeBean extends BaseBean {
    public ArrayList<ServiceType> data = new ArrayList<ServiceType>();

    public class ServiceType {
        public String mdseType;
        public String mdseName;
    }

}
