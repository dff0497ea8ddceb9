/*
 * Groups advice entries into three lists, for emotion, diet and sport; each list stays null until
 * set.
 */
package com.solrono.doctor.bean.healthreport;

import java.io.Serializable;
import java.util.List;

public class HealthAdviseBeanList implements Serializable{
    public List<HealthAdviseBean> emotionSuggest;
    public List<HealthAdviseBean> dietSuggest;
    public List<HealthAdviseBean> sportSuggest;


}
