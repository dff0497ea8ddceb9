/*
 * Describes one doctor service or order record and maps service type strings to drawable
 * resources. Gson reads the server's mdseName, mdseType, mdseDesc, supplierId, memberPricing,
 * pricing and buyCount keys into the renamed fields through @SerializedName. The static picture
 * helpers take type strings that match the constants above.
 */
package com.solrono.doctor.bean;

import com.solrono.doctor.R;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class DoctorServiceBean implements Serializable {


	public static final String SERVICE_TYPE_PACKAGE = "package";
	public static final String ADVISORY_PHONE = "phone";
	public static final String ADVISORY_TEXT = "text";
	public static final String ADVISORY_VIDEO = "video";
	public static final String ADVISORY_HEALTH = "healthIntervene";
	public static final String ADVISORY_OUTER_SERVICE = "outer_service";
	public static final String SERVICE_TYPE_CIRCLE = "doctor_circle";
	public static final String IN_PROGRESS = "in_progress"; //进行中
	public static final String UN_PAY = "unpay";//未付款
	public static final String HAS_ORDER = "has_order";//已成单


	/**
	 * Only "text" gets the message icon; every other value, null included, yields the small phone
	 * icon, and null causes no exception because equals is called on the constant.
	 */
	public static int getServiceSmallPicture(String serviceType){
		int value = R.drawable.service_phone_small;
		if(ADVISORY_TEXT.equals(serviceType)){
			value = R.drawable.service_message_small;
		}else if(ADVISORY_PHONE.equals(serviceType)){
			value = R.drawable.service_phone_small;
		}
		return value;
	}

	/**
	 * Checks text, phone, package and doctor_circle in turn; anything else, for example "video",
	 * falls back to service_phone.
	 */
	public static int getServiceBigPicture(String serviceType){
		int value = R.drawable.service_phone;
		if(ADVISORY_TEXT.equals(serviceType)){
			value = R.drawable.service_message;
		}else if(ADVISORY_PHONE.equals(serviceType)){
			value = R.drawable.service_phone;
		}else if(SERVICE_TYPE_PACKAGE.equals(serviceType)){
			value = R.drawable.service_multi;
		}else{
			value = SERVICE_TYPE_CIRCLE.equals(serviceType)?R.drawable.service_circle:R.drawable.service_phone;
		}
		return value;
	}
	
	/**
	 * Same order as getServiceBigPicture, but phone maps to service_phone_enable, and any
	 * unmatched type, e.g. "doctor_circle" or null, maps to service_expert_enable.
	 */
	public static int getServiceBigEnablePicture(String serviceType){
		int value = R.drawable.service_expert_enable;
		if(ADVISORY_TEXT.equals(serviceType)){
			value = R.drawable.service_message;
		}else if(ADVISORY_PHONE.equals(serviceType)){
			value = R.drawable.service_phone_enable;
		}else if(SERVICE_TYPE_PACKAGE.equals(serviceType)){
			value = R.drawable.service_multi;
		}else{
			value = R.drawable.service_expert_enable;
		}
		return value;
	}

    /**
     * Fixes the serialized form's version, so instances written before compatible changes such as
     * added fields can still be read.
     */
    private static final long serialVersionUID = -8206387983373065400L;
    
    public String id;
    
    public String organizationId;     //所属机构标识
    
    public String creatorId;     //创建者标识
    
    public String createDatetime;    //创建日期时间
    
    public String itemTypeId;     //物品类型标识
    
    @SerializedName("supplierId")
    public String doctorId;     //医生标识
    
    @SerializedName("mdseName")
    public String serviceName;        //服务名称

    @SerializedName("mdseType")
    public String advisoryType;       //服务类型

    /**
     * Filled from the memberPricing key, while basePrice below comes from pricing, so the two
     * prices arrive as separate values.
     */
    @SerializedName("memberPricing")
    public float memberPrice;
    
    @SerializedName("mdseDesc")
    public String serviceDescribe;    //服务详情

    public float arrivalMoney; //扣费

    public int remainDays;

    public String userName;

    /*会诊模块的参数*/
    public String orderStatusName;      //订单状态名
    public String buyerUserName;
    public String doctorName;
    public String paySuccessDatetime;
    public String effectiveEndDate;
    public String orderNo;

    public String orderId;
    public int validDuration;

    //购买的套餐详情
    public ArrayList<PackageDetail> spList;

    //医生服务的参数
    @SerializedName("buyCount")
    public int serviceBuyCount;//最近服务次数

    @SerializedName("pricing")
    public float basePrice; //标准价格

    public float discount; //折扣

    public String orderStatus;

    public String arrivalTime;

    public String advisoryId;

}
