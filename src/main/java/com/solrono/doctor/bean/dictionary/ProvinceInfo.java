/*
 * Top level of the region tree, with a province name and its list of cities.
 */
package com.solrono.doctor.bean.dictionary;

import java.util.ArrayList;

/**
 * 省: 名称及其下的市.
 */
public class ProvinceInfo {
	public String name;
	public ArrayList<CityInfo> city;
}
