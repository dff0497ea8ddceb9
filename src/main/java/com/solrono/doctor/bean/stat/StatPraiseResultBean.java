/*
 * Praise statistics response with one entry per comment level, giving its name, count and share as
 * a float. A separate rank arrives in extraData, which starts as an empty bean.
 */
package com.solrono.doctor.bean.stat;

import com.solrono.doctor.bean.BaseBean;

import java.util.ArrayList;

/**
 * 描述：好评处理情况结果返回包
 */
public class StatPraiseResultBean extends BaseBean{
    public ArrayList<StatPraiseBean> data = new ArrayList<StatPraiseBean>();
    public StatRankBean extraData = new StatRankBean();

    public class StatPraiseBean{
        public int commentLevel;//评论等级
        public String commentLevelName;
        public int amount;//数量
        public float proportion; //占比
    }

    public class StatRankBean{
        public int rank;
    }
}
