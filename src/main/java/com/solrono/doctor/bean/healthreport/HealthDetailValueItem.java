/*
 * Serializable detail for one measured value: its name and abbreviation, the test value with its
 * unit, the rational range text and an integer health level.
 */
package com.solrono.doctor.bean.healthreport;

import java.io.Serializable;

public class HealthDetailValueItem implements Serializable{
    public String abbreviate;
    public int healthLevel;
    public int itemId;
    public String itemName;
    public String rationalRange;
    public String unit;
    public String testValue;
    public String define;
}
