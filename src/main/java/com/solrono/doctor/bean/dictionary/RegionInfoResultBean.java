package com.solrono.doctor.bean.dictionary;

import com.solrono.doctor.bean.BaseBean;

import java.util.ArrayList;

/**
 * region/getRegionJson 的返回: 省 - 市 - 区县 三级地区树.
 */
public class RegionInfoResultBean extends BaseBean {

	public ArrayList<ProvinceInfo> data;
}
