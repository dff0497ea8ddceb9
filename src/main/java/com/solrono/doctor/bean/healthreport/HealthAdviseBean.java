/*
 * Serializable advice entry holding an id, name, practice text, image URL and keywords, all as
 * strings.
 */
package com.solrono.doctor.bean.healthreport;

import java.io.Serializable;

public class HealthAdviseBean implements Serializable{
    public String id;

    public String name;
    public String practice;
    public String imageUrl;
    public String keyWords;
}
