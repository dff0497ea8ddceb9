/*
 * Summary row for one circle in a list, with its latest activity, counts of new items and a prompt
 * flag.
 */
package com.solrono.doctor.bean.community;

public class CommunityListViewItemInfo {

    public String id;/** 圈子表的自增主键 **/
    public String name;/** 圈子名 **/
    public String headUrl;/** 头像聊地址 **/
    /**
     * Snake-case name, unlike the camel-case groupChatId in CommunityDetailItem.
     */
    public String group_chat_id;/** 群身份 **/
    public String recentDynamic;/** 最新动态 **/
    public int memberCount;/** 成员数 **/
    public int articleCount;/** 内容数 **/
    public String memberName;
    public String updateDatetime;
    public int MemberNewCount;
    public int messageNewCount;
    public int favoriteNewCount;
    public boolean prompt;/** 不在提示 **/
}
