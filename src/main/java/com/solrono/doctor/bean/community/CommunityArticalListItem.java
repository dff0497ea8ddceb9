/*
 * One article record with its title, body, ids, counts and timestamps, all kept as plain public
 * fields.
 */
package com.solrono.doctor.bean.community;

public class CommunityArticalListItem {
    public String articleTitle;/** 文章标题 **/
    public String articleContent;/** 文章内容 **/
    public String id;
    public String authorId;/** 作者编码 **/
    public String createDatetime;/** createDatetime **/
    public int favoriteCount;/**收藏数**/
    public int readCount;/**阅读数**/
    public String updateDatetime;/**修改时间**/
    /**
     * A single String, not a collection; any list format inside it is not parsed here.
     */
    public String pictureList;/**文章图片list**/
}
