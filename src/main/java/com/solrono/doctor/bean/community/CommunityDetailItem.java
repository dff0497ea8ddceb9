/*
 * Full detail of one circle: name, avatar, chat group, counts of members, fans, content and new
 * items, prompt flags and an attached service bag. Counts are plain ints that default to 0, and
 * the flags default to false.
 */
package com.solrono.doctor.bean.community;

import com.solrono.doctor.bean.servicebag.ServiceBagItem;

public class CommunityDetailItem {
    public String id;/** 圈子编号 **/
    /** 圈子名称 可带特殊字符 **/
    public String name;
    /** 头像URL **/
    public String headUrl;
    public ServiceBagItem mdse;
    /**
     * Named with a capital letter, unlike the other counters; keep the spelling if field names are
     * matched to keys.
     */
    public int MemberNewCount;
    /**聊天群GroupChatId**/
    public String groupChatId;
    /**内容数量**/
    public int articleCount;
    /**粉丝数量**/
    public int fansCount;
    public int memberCount;/** 圈子成员数量 **/
    public int favoriteCount;
    public String description;/** 介绍 **/
    public boolean memberMsgPrompt;/** 成员消息是否提示 **/
    public boolean prompt;/** 消息是否提示 **/
    public int favoriteNewCount;/** 文章更新数量 **/
    public int messageNewCount;
    public int memberMaxCount;/** 成员最大数量 **/
    {
        mdse = new ServiceBagItem();
    }
}
