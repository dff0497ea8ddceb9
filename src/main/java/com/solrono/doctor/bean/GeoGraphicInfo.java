/*
 * Location record with coordinates held as strings plus country-to-address parts; geographicSource
 * defaults to "baidu_map".
 */
package com.solrono.doctor.bean;

public class GeoGraphicInfo {
	
	public String geographicSource = "baidu_map";
	
	public String latitude;
	
	public String longitude;
	
	public String country;
	
	public String province;
	
	public String city;
	
	public String district;
	
	public String address;

}
