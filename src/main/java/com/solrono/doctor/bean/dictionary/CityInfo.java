/*
 * City level of the region tree, with a name and its list of counties, read through public fields.
 */
package com.solrono.doctor.bean.dictionary;

import java.util.ArrayList;

/**
 * 市: 名称及其下的区县.
 */
public class CityInfo {
	public String name;
	public ArrayList<CountyInfo> county;
}
