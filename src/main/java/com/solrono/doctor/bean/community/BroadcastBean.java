/*
 * Carries a broadcast's creator id, text and circle id; @Expose marks these three fields for Gson.
 */
package com.solrono.doctor.bean.community;

import com.solrono.doctor.bean.BaseBean;

import com.google.gson.annotations.Expose;

public class BroadcastBean extends BaseBean {
    @Expose
    public String creatorId;
    @Expose
    public String broadcastContent;
    @Expose
    public String circleId;
}
