/*
 * One circle member: name, avatar, user and login ids, chat account, phone, prompt flag and last
 * update with a message string.
 */
package com.solrono.doctor.bean.community;

public class CommunityMemberListItem {
    /** 操作者姓名 **/
    public String memberName;
    public String headUrl;
    /** 用户ID(不显示) **/
    public String userId;
    /**用户子账号**/
    public String userSubName;
    public String loginId;
    /** 聊天群用户ID **/
    public String voipAccount;
    /** 是否提示 **/
    public boolean prompt;
    /** 用户电话号码 **/
    public String cellphone;

    public String updateDatetime;
    public String message;
}
