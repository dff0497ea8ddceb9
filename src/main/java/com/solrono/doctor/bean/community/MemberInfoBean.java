package com.solrono.doctor.bean.community;

/**
 * Same field set as ArticleInfoBean, but a separate type.
 */
public class MemberInfoBean {
    public int browseCount;/**浏览量**/
    public String content;/**消息内容**/
    public int storeCount;/**收藏量**/
    public String title;/**消息标题**/
    public String updateDate;/**修改时间**/
}
