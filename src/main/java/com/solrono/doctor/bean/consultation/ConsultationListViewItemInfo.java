/*
 * Row for a consultation list screen: one consultation plus flags for a header row and a year-date
 * label.
 */
package com.solrono.doctor.bean.consultation;

import java.io.Serializable;

public class ConsultationListViewItemInfo implements Serializable{

    private static final long serialVersionUID = 7297479240156464185L;

    public ConsultationListItemInfo consultationInfo;
    public boolean buttonInOutFlag = false;
    public boolean ishead;
    public String messageyeardate;

}
