/*
 * Holds a fixed array of five counts, all zero until filled, plus a rank.
 */
package com.solrono.doctor.bean.stat;

import com.solrono.doctor.bean.BaseBean;

/**
 * 描述：角标处理情况
 */
public class StatWorkPraiseBean extends BaseBean {
    public int[] statPraiseData = new int[5];
    public int statPraiseRank;
}
