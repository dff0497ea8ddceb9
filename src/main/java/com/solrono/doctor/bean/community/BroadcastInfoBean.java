package com.solrono.doctor.bean.community;

/**
 * Same field set as ArticleInfoBean and MemberInfoBean, but a separate type; changing one does not
 * change the others.
 */
public class BroadcastInfoBean {
    public int browseCount;/**浏览量**/
    public String content;/**广播内容**/
    public int storeCount;/**收藏量**/
    public String title;/**广播标题**/
    public String updateDate;/**修改时间**/
}
