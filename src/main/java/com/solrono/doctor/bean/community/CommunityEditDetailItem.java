/*
 * Editable fields of a circle, including member limits and its service bag.
 */
package com.solrono.doctor.bean.community;

import com.solrono.doctor.bean.servicebag.ServiceBagItem;

public class CommunityEditDetailItem {

    public String id;
    public String name;
    public String headUrl;
    public String description;
    public int memberMaxCount;
    public int memberCount;
    public ServiceBagItem mdse;/**服务包**/
    {
        mdse = new ServiceBagItem();
    }
}
