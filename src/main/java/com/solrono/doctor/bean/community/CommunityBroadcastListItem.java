/*
 * One broadcast entry with its id, text and creation and update times as strings.
 */
package com.solrono.doctor.bean.community;

public class CommunityBroadcastListItem {
    public String broadcastContent; /* 广播内容 */
    public String id; /* 广播编号 */
    public String createDatetime;
    public String updateDatetime;
}
