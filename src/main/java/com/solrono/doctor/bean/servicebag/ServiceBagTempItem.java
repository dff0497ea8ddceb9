/*
 * One package template: type, name, description, a pack string, validity, a member limit and two
 * prices. Its contents come as spList entries, each with a name, code, use count and description.
 */
package com.solrono.doctor.bean.servicebag;

import com.solrono.doctor.bean.BaseBean;

import java.util.ArrayList;

public class ServiceBagTempItem extends BaseBean {
    public String id;
    public String mdseType;
    public String mdseName;
    public String mdseDesc;
    public String pack;
    public int validDuration;
    public int maxMemberCount;
    public float memberPricing;
    public float pricing;
    public ArrayList<ServiceBagPackSplist> spList = new ArrayList<ServiceBagPackSplist>();
    /**
     * These two Integer lists sit beside the single validDuration and maxMemberCount values and
     * start empty.
     */
    public ArrayList<Integer> validDurationList = new ArrayList<Integer>();
    public ArrayList<Integer> memberCountList = new ArrayList<Integer>();

    public class ValueBean{
        public int value;
    }


    public class ServiceBagPackSplist {
        public String name;
        public String code;
        public int times;
        public String desc;
    }
}
