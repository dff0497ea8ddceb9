/*
 * Home page response whose data carries a profile summary: name, two titles, head and QR code
 * image URLs, fan count, comment level and days registered.
 */
package com.solrono.doctor.bean.user;

import com.solrono.doctor.bean.BaseBean;

public class HomePageInfoResultBean extends BaseBean{
    public HomePageInfo data  = new HomePageInfo();
    public class HomePageInfo{
        public int commentLevel;
        public String headUrl;
        public int fansCount;
        public String doctorName;
        public String jobTitle;
        public String registerDays;
        public String qrCodeUrl;
        public String doctorTitle;
    }
}
