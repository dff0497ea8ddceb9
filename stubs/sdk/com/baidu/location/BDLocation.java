// Stand-in for the Baidu location SDK (not to be had here), written from the app's calls.
package com.baidu.location;

/**
 * One position fix. Without a fix latitude and longitude are Double.MIN_VALUE.
 */
public class BDLocation {

	private double latitude;
	private double longitude;
	private String country;
	private String province;
	private String city;
	private String district;
	private String addrStr;

	BDLocation(double latitude, double longitude, String country, String province, String city, String district, String addrStr) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.country = country;
		this.province = province;
		this.city = city;
		this.district = district;
		this.addrStr = addrStr;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getCountry() {
		return country;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
