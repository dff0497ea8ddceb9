/*
 * One item of a purchased package, with its total, used and unused counts; the JSON key desc is
 * read into describe.
 */
package com.solrono.doctor.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PackageDetail implements Serializable{

    public String code;
    public String name;
    public int times;//次数
    public int hasNotUsedTimes;//未使用的次数
    public int hasUsedTimes;//已经使用的次数

    @SerializedName("desc")
    public String describe;
}
