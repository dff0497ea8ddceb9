/*
 * Holds the relative endpoint paths of the doctor API and chooses, when the class is initialized,
 * which server bases they are joined to. The static block reads the publish_environment string
 * resource and sets the API and version bases from it. setApiBaseUrl can replace the API base
 * later. buildApiUrl and buildVersionUrl join whichever base is current at call time with a path.
 * Most paths have no leading slash and the built-in bases end in one, so plain concatenation gives
 * a full URL.
 */
package unnamed;

import com.solrono.doctor.base.DoctorApplication;

/**
 * 记录服务器请求地址
 *
 */
public class ApiUrls {

    
    /**
     * Constants declared static final with literal values are compile-time constants, so reading
     * them inlines the text and does not by itself run the static initializer below; reading the
     * non-final paths or calling the static methods does.
     */
    public static final String uploadCircleHeadPhoto = "circle/uploadCircleHeadPhoto"; // 上传群头像
    public static final String uploadCircleArticlePhoto = "circle/uploadartclephoto"; // 上传群文章图片(词条所需图片)
    public static final String completeAudit = "doctor/completeAudit";  // 完成审核
    public static final String loadVoipAccount = "doctor/loadVoipAccount";  // 获取VoIP账号
    public static final String getOrgInfo = "doctor/getOrgInfo";  // 获取组织信息

    //脉诊
    public static final String pulseAverageDate = "pulse/getApiverageDate"; //获取日均值
    public static final String pulseAverageResult = "pulse/getApiverageResult";
    public static final String pulseAvgBlood = "pulse/getAvgBlood";
    public static final String pulseSaveReport = "pulse/saveReport";
    public static final String pulseSaveOfflineReport = "pulse/saveOfflineReport";//脉诊离线上报
    public static final String pulseReportItem = "pulse/getReportItem";
    public static final String pulseReport = "pulse/getReport"; //脉诊历史记录详情
    public static final String pulseReportListByDate = "pulse/getReportListByDate";
    public static final String pulseReportByTime = "pulse/getReportByTime";
    public static final String pulseAdviceByItem = "pulse/getAdviceByItem";
    
    // 消息中心
    public static final String messageList = "message/list";// 消息列表

    public static final String messageRead = "message/read"; //消息提交已读

    public static final String messageDetail = "message/detail"; // 获取消息详情

    public static final String messageDelete = "message/delete"; // 删除消息

    //检查版本的url
    public static final String formalVersionUrl = "https://v1.version.medapp.example/";
    public static final String onlineVersionUrl ="http://version.cloudhub.example/";
    
    //脉诊健康建议
    public static final String pulseHealthSuggest="pulse/healthSuggest";
    public static final String pulseHealthSuggestDetail="pulse/healthSuggestDetail";

    /**
     * These private bases are read only inside this class, through the field initializers and the
     * static block that copy one of them into activeApiUrl.
     */
    private static final String formalApiUrl = "https://v1.api.medapp.example/";
    private static final String testApiUrl = "http://test.api.cloudhub.example/";
    private static final String devApiUrl = "http://dev.api.cloudhub.example/";
    private static final String preApiUrl = "http://pre.api.medapp.example/";
    public static final String devVersionUrl ="http://dev.version.cloudhub.example/";
    public static final String preVersionUrl = "http://pre.version.medapp.example/";
    /**
     * Used by weatherUrlFor, which appends the query string; unlike the API paths this is already
     * an absolute URL and is never joined to activeApiUrl.
     */
    public static final String weatherUrl = "http://api.thinkpage.cn/v2/weather/all.json";

    public static final String doctorLogout = "doctor/logout";  // 退出登录
    public static final String doctorLogin = "doctor/login";  // 登录接口
    public static final String doctorRegister = "doctor/register";
    public static final String sendVerifyCode = "doctor/sendVerifyCode";  // 发送验证码
    public static final String changePwd = "doctor/changePwd";  // 修改密码
    public static final String doctorUpdate = "doctor/update";  // 修改用户信息
    public static final String updateSpecialityAndProfile = "doctor/updateSpecialityAndProfile"; //修改专长
    public static final String hospitalList = "hospital/list"; //医院列表
    public static final String findHospital = "hospital/findHospital"; //查找医院
    public static final String retrievePwd = "doctor/retrievePwd"; //找回密码
    public static final String resetPwd = "doctor/resetPwd"; // 重置密码
    public static final String uploadDocImage = "doctor/uploadDocImage"; //资料认证图片
    public static final String uploadHeadPhoto = "doctor/uploadHeadPhoto"; //上传医生头像

    /**
     * Both start as the formal pair; static initializers run in textual order, so these
     * assignments happen before the static block and stay in effect when the environment string
     * matches none of its branches.
     */
    public static String activeVersionUrl = formalVersionUrl;
    public static String activeApiUrl = formalApiUrl;
    public static String scheduleEditPath = "/schedule/edit";
    static {
        // Each branch reads the resource again and compares it exactly and case-sensitively,
        // literal first, so a null value falls through every branch; for example "debug" sets both
        // bases to the dev pair.
        if ("test".equals(DoctorApplication.getContextInstance().getResources().getString(com.solrono.doctor.R.string.publish_environment))) {
            activeVersionUrl = onlineVersionUrl;
            activeApiUrl = testApiUrl;
            // The four named environments each pass an empty string to AppPreferences.saveHttpUrl;
            // the personal branch does not make this call.
            AppPreferences.saveHttpUrl(DoctorApplication.getContextInstance(),"");
        } else if ("debug".equals(DoctorApplication.getContextInstance().getResources().getString(com.solrono.doctor.R.string.publish_environment))) {
            activeVersionUrl = devVersionUrl;
            activeApiUrl = devApiUrl;
            AppPreferences.saveHttpUrl(DoctorApplication.getContextInstance(),"");
        }else if ("pre_release".equals(DoctorApplication.getContextInstance().getResources().getString(com.solrono.doctor.R.string.publish_environment))) {
            activeVersionUrl = preVersionUrl;
            activeApiUrl = preApiUrl;
            AppPreferences.saveHttpUrl(DoctorApplication.getContextInstance(),"");
        } else if ("formal".equals(DoctorApplication.getContextInstance().getResources().getString(com.solrono.doctor.R.string.publish_environment))) {
            activeVersionUrl = formalVersionUrl;
            activeApiUrl = formalApiUrl;
            AppPreferences.saveHttpUrl(DoctorApplication.getContextInstance(),"");
        } else if ("personal".equals(DoctorApplication.getContextInstance().getResources().getString(com.solrono.doctor.R.string.publish_environment))) {
            // The personal branch pairs the dev version base with a fixed host on the local
            // network for the API.
            activeVersionUrl = devVersionUrl;
            activeApiUrl = "http://192.168.6.48:8080/api/";
        }

    }
    
    /**
     * Paths from here on are non-final statics, assigned after the static block has run, and any
     * code can reassign them.
     */
    public static String dictList = "dict/list";
    
    public static String departmentList = "department/list";
    
    public static String departmentListByLevel = "department/listByLevel";
    
    public static String regionJson = "region/getRegionJson";
    
    public static String sysConfigList = "config/querySysConfigList";

    public static String detectionList = "detection/getDetectionList";

    public static String unreadMessageCount = "message/countUnReadAmount";
    
    public static String circlePrompt = "circle/getPrompt";
    
    public static String advisoryListByDoctor = "advisory/listByDoctor_v220";

    public static String advisoryDetail = "advisory/detail";
    
    public static String advisoryCancel = "advisory/cancel";

    public static String advisorySummarize = "advisory/summarize";

    public static String nextAuditedAdvisory = "advisory/getNextAudited_v220";

    /**
     * Holds the same path as advisoryDetail.
     */
    public static String advisoryDetailAlt = "advisory/detail";
    
    public static String accountOverview = "account/overview";

    public static String bindBank = "account/bindBank";

    public static String bankBindList = "account/bankBindList";

    public static String alipayBindList = "account/alipayBindList";

    public static String bindAlipay = "account/bindAlipay";
    
    public static String bindDelete = "account/bindDelete";
    
    public static String initPassword = "account/initPswd";
    
    public static String editPassword = "account/editPswd";
    
    public static String cashOutList = "account/cashOutList";
    
    public static String accountLogList = "account/accLogList";
    
    public static String accountBinding = "account/accBinding";
    
    public static String cashOutAdd = "account/cashOutAdd";
    
    public static String passwordStatus = "account/pswdStatus";
    
    public static String voipBind = "voip/bind";
    
    public static String mdseList = "mdse/list";

    public static String mdseAndCircleList = "mdse/mdseAndCircleList";
    
    public static String serviceTemplateList = "mdse/serviceTemplateList";
    
    public static String showServiceTemplate = "mdse/showServiceTemplate";
    
    public static String doctorOperateMdse = "mdse/doctorOperateMdse";

    public static String mdseOpen = "mdse/mdseOpen";

    public static String mdseClose = "mdse/mdseClose";

    public static String mdseDetail = "mdse/mdseDetail";    
    
    public static String mdseSingleEdit = "mdse/mdseSingleEdit";

    public static String mdseEdit = "mdse/mdseEdit";
    
    public static String doctorEditMdse = "mdse/doctorEditMdse";

    public static String mdsePricingEdit = "mdse/mdsePricingEdit";
		
    public static String doctorDeleteMdse = "mdse/doctorDeleteMdse";
    
    public static String mdseSingleAdd = "mdse/mdseSingleAdd";
    
    public static String mdseAdd = "mdse/mdseAdd";

    public static String mdseState = "mdse/mdseState";

    public static String mdseAdvList = "mdse/advList";
    
    public static String doctorAddMdse = "mdse/doctorAddMdse";
    
    public static String scheduleQuery = "doctor/calendar/querySchedule_v225";
    
    public static String scheduleDetail = "doctor/calendar/queryScheduleDetail";
    
    public static String calendarQuery = "doctor/calendar/queryCalendar";

    public static String calendarSet = "doctor/calendar/setCalendar";
    
    public static String scheduleCreate = "doctor/calendar/createSchedule";

    public static String workloadAccount = "doctor/countWorkloadAccount"; // 医生工作量统计接口

    public static String commentLevelCount = "doctor/countCommentLevel"; // 评价等级获取接口
    
    public static String orderDetail = "order/detail";
    
    public static String checkPassword = "account/checkPswd";  // 钱包密码校验
    
    public static String changeCellphoneOrEmail = "doctor/changeCellphoneOrEmail";  // 修改电话/邮箱
    
    public static String personalHomepage = "doctor/personalHomepage";  // 个人主页
    
    public static String checkUpdate = "appVersion/checkUpdate"; // app升级
    
    public static String organizationReportDetail = "organization/report/detail"; // 机构报告详情
    
    public static String circleDoctorList = "circle/doctor/list";  //群组医生列表
    
    public static String doctorCircleHome = "circle/doctor/doctorCircleHome";  //群组详情页面
    
    public static String editCircle = "circle/doctor/editCircle";  //群组修改信息
    
    public static String saveCircle = "circle/doctor/save";  //群组添加信息
    
    public static String deleteCircle = "circle/doctor/delete";  //群组删除信息

    public static String queryDoctorByArticleList = "circle/queryDoctorByArticleList";  //查询医生和文章

    public static String articleDetails = "circle/articledetails";  //查询文章详情
    
    public static String createArticle = "circle/createarticle";  //创建词条
    
    public static String updateArticle = "circle/updatearticle"; //修改词条

    public static String deleteArticle = "circle/deletearticle"; //删除词条
    
    public static String queryBroadcast = "circle/querybroadcast";  //查询广播

    public static String circleMessageList = "circle/doctor/messageList";  //查询消息

    public static String circleMemberList = "circle/doctor/circleMemberList";  //查询成员

    public static String uploadDocUserMessage = "circle/uploadDocUserMessagge";

    public static String downloadDocUserMessage = "circle/downloadDocUserMessagge";

    public static String createCircleBroadcast = "circle/createCircleBroadcast";  //创建广播

    public static String uploadBroadcastMessage = "circle/uploadBroadcastMessagge";  //上传广播信息


    public static String userHealthInfo = "advisory/userHealthInfo"; //获取用户健康信息
    
    public static String saveLoginHistory = "doctor/saveLoginHistory";

    public static String listPatientByDoctor = "advisory/listPatientByDoctor";

    public static String queryPrivacySetting = "user/queryPrivacySetting";

    public static String adGet = "ad/get";


    /**
     * Replaces the API base for every later buildApiUrl and buildApiUrlAlt call but leaves
     * activeVersionUrl alone; no separator is added on joining, so the argument should end with a
     * slash like the built-in bases.
     */
    public static void setApiBaseUrl(String apiBaseUrl) {
        activeApiUrl = apiBaseUrl;
    }
    
    public static String getApiBaseUrl() {
        return activeApiUrl;
    }

    /**
     * Both this and keepPath return their argument unchanged.
     */
    public static String keepUrl(String url) {
        return url;
    }
    public static String keepPath(String path) {
        return path;
    }

    /**
     * Joins the current activeApiUrl and path with no separator handling; with the formal base,
     * buildApiUrl(doctorLogin) yields that base followed directly by doctor/login.
     */
    public static String buildApiUrl(String path) {
        return activeApiUrl + path;
    }

    /**
     * Same joining rule, against activeVersionUrl, which setApiBaseUrl never changes.
     */
    public static String buildVersionUrl(String path) {
        return activeVersionUrl + path;
    }

    /**
     * Gives exactly the same result as buildApiUrl.
     */
    public static String buildApiUrlAlt(String path) {
        return activeApiUrl + path;
    }

    /**
     * Appends city first, then fixed language, unit, aqi and key parameters; city is inserted as
     * given without URL encoding, so callers must pass a value already valid inside a query
     * string.
     */
    public static String weatherUrlFor(String city) {
        return weatherUrl + "?city="+city
                + "&language=zh-chs&unit=c&aqi=city"
                + "&key=YOUR_WEATHER_API_KEY";
    }

}
