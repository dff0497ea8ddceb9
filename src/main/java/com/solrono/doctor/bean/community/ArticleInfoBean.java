package com.solrono.doctor.bean.community;

/**
 * Plain holder for one article's counts and text; counts read as 0 when never set.
 */
public class ArticleInfoBean {
    public int browseCount;/**浏览量**/
    public String content;/**文章内容**/
    public int storeCount;/**收藏量**/
    public String title;/**文章标题**/
    public String updateDate;/**修改时间**/
}
