/*
 * One recorded VoIP call for a consultation: ids, caller and callee, start and end times,
 * duration, status, type, and server and local recording paths.
 */
package com.solrono.doctor.bean.consultation;

import java.io.Serializable;

public class VoipRecordListItem implements Serializable{

    /**
     * Fixed serialization version; changing it breaks reading of stored instances.
     */
    private static final long serialVersionUID = -5681507277505269448L;

    public String id;

    public String voidOrderid;
    public String callSid;
    public String starttime;
    public String endtime;
    public String caller;
    public String called;

    public String recordurl; //录音服务器URL

    public int duration;

    public String advisoryId;
    public String createDatetime;
    public String updateDatetime;
    public String status;
    public int type;
    /**
     * A second start-time string beside starttime; neither is parsed here.
     */
    public String starttime_Date;
    public String localRecordurl;      //录音文件地址(原始资料)


}
