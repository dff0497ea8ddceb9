/*
 * Leaf of the province, city and county region tree; it carries only a name.
 */
package com.solrono.doctor.bean.dictionary;

/**
 * 区县.
 */
public class CountyInfo {
	public String name;
}
