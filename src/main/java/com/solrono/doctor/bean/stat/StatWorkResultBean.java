/*
 * Workload statistics response grouped by year, where each year lists entries of advisory type
 * with amounts and months.
 */
package com.solrono.doctor.bean.stat;

import com.solrono.doctor.bean.BaseBean;

import java.util.ArrayList;

/**
 * 描述：工作量统计结果返回包
 */
public class StatWorkResultBean extends BaseBean{
    public ArrayList<StatWorkBean> data = new ArrayList<StatWorkBean>();

    public class StatWorkBean{
        public int year;
        public ArrayList<StatWork> workloadAccounts = new ArrayList<StatWork>();
    }

    public class StatWork{
        public String advisoryType;
        /**
         * Amounts and months are strings, so they must be parsed before any arithmetic.
         */
        public String amounts;
        public String months;
    }
}
