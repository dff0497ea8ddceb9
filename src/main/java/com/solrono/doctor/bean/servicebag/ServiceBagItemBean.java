/*
 * Response wrapper whose data holds one service package and starts as an empty item rather than
 * null.
 */
package com.solrono.doctor.bean.servicebag;

import com.solrono.doctor.bean.BaseBean;

public class ServiceBagItemBean extends BaseBean {

    public ServiceBagItem data = new ServiceBagItem();
}
