/*
 * Response holding one package template in data, which starts as an empty item.
 */
package com.solrono.doctor.bean.servicebag;

import com.solrono.doctor.bean.BaseBean;

public class ServiceBagTempDetialBean extends BaseBean {

    public ServiceBagTempItem data = new ServiceBagTempItem();

}
