package com.solrono.doctor.bean.healthreport;

import java.util.List;

public class MemberReportByDateList{
    /**
     * Null until assigned. Nothing here keeps the paging fields consistent with each other or with
     * totalCount.
     */
    public List<MemberReportByDateElem> result;//":[{
    public int totalCount;//":1 总记录数
    public int pageSize;//":50, 每页显示记录数
    public int totalPages;//": 1, 总页数
    public int first;//":1,第几条记录
    public String order;//":"asc",排序类型
    public String orderBy;//":null, 排序字段
    public boolean autoCount;//":true, 是否自动计算总页数
    public boolean orderBySetted;//":false,
    public boolean hasPre;//":false,是否有前一页
    public int prePage;//":1, 前一页页码
    public boolean hasNext;//":false, 是否有下一页
    public int nextPage;//":2, 下一页页码
    public int pageNo;//":1, 页码

}
