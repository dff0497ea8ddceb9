/*
 * Describes one stored service package with its identity, supplier and organization, create and
 * update stamps, deleted and status flags, cost and pricing. Its contents come both as the pack
 * string and as spList entries that pair a service code and name with a use count.
 */
package com.solrono.doctor.bean.servicebag;

import java.util.ArrayList;

public class ServiceBagItem {
    public String id;
    public int cost;
    public String mdseType;
    public String mdseDesc;
    public String mdseName;
    public int validDuration;
    public float pricing;
    public String supplierId;
    public String organizationId;
    public String createDatetime;
    public String creatorId;
    public String updateDatetime;
    public String updaterId;
    public boolean deleted;
    public boolean status;
    public String pack;
    public ArrayList<ServiceBagSpList> spList = new ArrayList<ServiceBagSpList>();

    public static class ServiceBagSpList{
        public String name;
        public String code;
        public int times;
    }
}
