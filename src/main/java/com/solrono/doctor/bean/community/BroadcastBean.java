package com.solrono.doctor.bean.community;

import com.solrono.doctor.bean.BaseBean;

import unnamed.bq;

/**
 * Each of the three fields here carries the bq annotation; a field added without it is not marked
 * the same way.
 */
public class BroadcastBean extends BaseBean {
    @bq
    public String creatorId;
    @bq
    public String broadcastContent;
    @bq
    public String circleId;
}
