/*
 * Wraps each server endpoint of the doctor app in one method. Every asynchronous method builds a
 * POST request for its endpoint, tags it with the same path string it passed to the URL builder,
 * adds it to the shared Volley queue from NetworkHelper, and then tells the optional
 * RequestCallback which tag was started; results arrive later through the Volley listener or error
 * listener that the caller supplied. The four upload methods work differently: each one blocks,
 * opens its own HttpURLConnection, writes a multipart body by hand and parses the JSON reply with
 * Gson. An upload returns null when anything fails. All callers share one lazily created instance,
 * which holds no state of its own.
 */
package unnamed;

import com.google.gson.Gson;
import com.android.volley.Request;
import com.android.volley.Response;
import com.solrono.doctor.bean.AdvertInfoResultBean;
import com.solrono.doctor.bean.BaseBean;
import com.solrono.doctor.bean.CheckPwdBean;
import com.solrono.doctor.bean.HospitalInfoResult;
import com.solrono.doctor.bean.HospitalSearchResult;
import com.solrono.doctor.bean.MessageCountBean;
import com.solrono.doctor.bean.MessageDetailResultBean;
import com.solrono.doctor.bean.MessageListBean;
import com.solrono.doctor.bean.PictureBatchResultBean;
import com.solrono.doctor.bean.PictureBean;
import com.solrono.doctor.bean.UpdateNewBean;
import com.solrono.doctor.bean.UserHealthInfoResultBean;
import com.solrono.doctor.bean.VoipAccountResult;
import com.solrono.doctor.bean.consultation.AdvisoryPatientListResultBean;
import com.solrono.doctor.bean.consultation.PrivacyInfoResultBean;
import com.solrono.doctor.bean.login.AccountLoginResult;
import com.solrono.doctor.bean.login.AccountRegisterResult;
import com.solrono.doctor.bean.login.UserInfoStatusResult;
import com.solrono.doctor.bean.result.CheckUpdateResult;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.bean.result.ValidateBeanResult;
import com.solrono.doctor.bean.user.HomePageInfoResultBean;
import com.solrono.doctor.bean.user.OrganizationListResultBean;
import com.solrono.doctor.bean.user.UserInfo;
import com.solrono.doctor.bean.wallet.AccountReviewResultBean;
import com.solrono.doctor.bean.wallet.BindAccountListResultBean;
import com.solrono.doctor.bean.wallet.MentionCahLimitAndAccountResultBean;
import com.solrono.doctor.bean.wallet.MentionCashOperateResultBean;
import com.solrono.doctor.bean.wallet.MentionCashRecordResultBean;
import com.solrono.doctor.bean.wallet.PayPasswordStatusResultBean;
import com.solrono.doctor.bean.wallet.ServiceOrderBean;
import com.solrono.doctor.bean.wallet.TurnoverRecordResultBean;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 医生端相关接口
 */
public class DoctorApi {

    /**
     * Holds the single shared instance. It stays null until the first call to getInstance, and
     * nothing resets it afterwards.
     */
    private static DoctorApi instance = null;

    /**
     * Private so that callers have to go through getInstance. The class keeps no fields apart from
     * the singleton, so one instance can serve every screen.
     */
    private DoctorApi() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call. The
     * check and the assignment are not synchronized.
     */
    public static DoctorApi getInstance() {
        if (instance == null) {
            instance = new DoctorApi();
        }
        return instance;
    }

    /**
     * 退出登录
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param id
     */
    public void logout(RequestCallback callback, Response.Listener<StringResult> listener, Response.ErrorListener errorListener, String id) {
        // UserIdStringRequest receives this API object and the id, and it turns the id into the
        // body of the POST. The reply is parsed into a StringResult and passed to listener; a
        // network or parse failure goes to errorListener.
        GsonRequest<StringResult> request = new UserIdStringRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl("doctor/logout"),
                StringResult.class, listener,
                errorListener, id);
        // The tag is the endpoint path. Volley's RequestQueue.cancelAll(tag) can then cancel every
        // pending logout request by that string, and the same string is what the callback receives
        // below.
        request.setTag("doctor/logout");
        // add() only queues the request and returns at once. The HTTP exchange runs on Volley's
        // worker threads, so neither listener has been called when this method returns.
        NetworkHelper.getRequestQueue().add(request);
        // The callback is optional. A null callback skips the start notification, but the request
        // has already been queued either way.
        if (callback != null)
            callback.onRequestStarted("doctor/logout");
    }

    /**
     * 更新判定
     * @param callback
     * @param listener
     * @param errorListener
     */
    public void checkUpdate(RequestCallback callback, Response.Listener<CheckUpdateResult> listener, Response.ErrorListener errorListener) {
        // This is the only asynchronous method that builds its URL with buildVersionUrl rather
        // than buildApiUrl. The tag is still the bare ApiUrls.checkUpdate path, not the full URL
        // that is sent.
        GsonRequest<CheckUpdateResult> request = new CheckUpdateRequest(this, Request.Method.POST,
                ApiUrls.buildVersionUrl(ApiUrls.checkUpdate),
                CheckUpdateResult.class, listener,
                errorListener);
        request.setTag(ApiUrls.checkUpdate);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.checkUpdate);
    }

    /**
     * 登录
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param accountName
     * @param accountPassword
     * @param isMd5
     */
    public void login(RequestCallback callback, Response.Listener<AccountLoginResult> listener, Response.ErrorListener errorListener,
                      String accountName, String accountPassword, boolean isMd5) {
        // LoginRequest takes its arguments in the order accountName, isMd5, accountPassword. The
        // flag sits between the name and the password, not in the order this method declares them.
        GsonRequest<AccountLoginResult> request = new LoginRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl("doctor/login"),
                AccountLoginResult.class, listener,
                errorListener, accountName, isMd5, accountPassword);
        request.setTag("doctor/login");
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted("doctor/login");
    }

    /**
     * 注册
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param idOrEmail
     * @param password
     * @param loginType
     * @param cellphone
     * @param verifyCode
     * @param isMd5
     */
    public void register(RequestCallback callback, Response.Listener<AccountRegisterResult> listener, Response.ErrorListener errorListener,
                         String idOrEmail, String password, String loginType, String cellphone, String verifyCode, boolean isMd5) {
        // RegisterRequest takes loginType first, then idOrEmail, isMd5, cellphone, password and
        // verifyCode. This order differs from the parameter list of this method, so a change to
        // either signature has to keep the mapping by position.
        GsonRequest<AccountRegisterResult> request = new RegisterRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl("doctor/register"),
                AccountRegisterResult.class, listener,
                errorListener, loginType, idOrEmail, isMd5, cellphone, password, verifyCode);
        request.setTag("doctor/register");
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted("doctor/register");
    }

    /**
     * 发送验证码
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param account
     * @param messageOperate
     * @param messageTool
     * @param loginType
     */
    public void sendVerifyCode(RequestCallback callback, Response.Listener<ValidateBeanResult> listener, Response.ErrorListener errorListener,
                               String account, String messageOperate, String messageTool, String loginType) {
        // Delegates with null personalData and null userId. Both endpoints therefore share one
        // request class, one URL and one tag, and only the two extra fields differ.
        sendVerifyCodeWithExtras(callback, listener, errorListener, account, messageOperate, messageTool, loginType, null, null);
    }

    /**
     * 发送验证码
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param account
     * @param messageOperate
     * @param messageTool
     * @param loginType
     * @param personalData
     * @param userId
     */
    public void sendVerifyCodeWithExtras(RequestCallback callback, Response.Listener<ValidateBeanResult> listener, Response.ErrorListener errorListener,
                                         String account, String messageOperate, String messageTool, String loginType, String personalData, String userId) {
        // ValidateCodeRequest receives the six values in the same order as this method's
        // parameters. personalData and userId may be null when the call comes through
        // sendVerifyCode.
        GsonRequest<ValidateBeanResult> request = new ValidateCodeRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl("doctor/sendVerifyCode"),
                ValidateBeanResult.class, listener,
                errorListener, account, messageOperate, messageTool, loginType, personalData, userId);
        request.setTag("doctor/sendVerifyCode");
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted("doctor/sendVerifyCode");
    }

    /**
     * 修改密码
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param account
     * @param newPassword
     * @param rawPassword
     * @param isMd5
     */
    public void changePassword(RequestCallback callback, Response.Listener<BaseBean> listener, Response.ErrorListener errorListener,
                               String account, String newPassword, String rawPassword, boolean isMd5) {
        // UpdatePasswordRequest takes account, isMd5, newPassword, rawPassword. The isMd5 flag is
        // moved ahead of both passwords compared with this method's parameters.
        GsonRequest<BaseBean> request = new UpdatePasswordRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl("doctor/changePwd"),
                BaseBean.class, listener,
                errorListener, account, isMd5, newPassword, rawPassword);
        request.setTag("doctor/changePwd");
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted("doctor/changePwd");
    }

    /**
     * 获取消息数量
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param userId
     */
    public void getMessageCount(RequestCallback callback, Response.Listener<MessageCountBean> listener, Response.ErrorListener errorListener, String userId) {
        // The endpoint path comes from the ApiUrls.unreadMessageCount constant. The same constant
        // is used for the URL, the tag and the callback notification, so the three stay in step if
        // the constant changes.
        GsonRequest<MessageCountBean> request = new MessageCountRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.unreadMessageCount),
                MessageCountBean.class, listener,
                errorListener, userId);
        request.setTag(ApiUrls.unreadMessageCount);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.unreadMessageCount);
    }

    /**
     * 检测更新
     */
    public void getUpdateNew(RequestCallback callback, Response.Listener<UpdateNewBean> listener, Response.ErrorListener errorListener, String userId) {
        // This posts to the ApiUrls.circlePrompt endpoint through an UpdateCheckRequest. The
        // result is an UpdateNewBean, which is a different type from the CheckUpdateResult that
        // checkUpdate returns.
        GsonRequest<UpdateNewBean> request = new UpdateCheckRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.circlePrompt),
                UpdateNewBean.class, listener,
                errorListener, userId);
        request.setTag(ApiUrls.circlePrompt);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.circlePrompt);
    }

    /**
     * 获取消息列表
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param type
     * @param pageSize
     * @param pageNo
     * @param userId
     * @param userType
     */
    public void getMessageList(RequestCallback callback, Response.Listener<MessageListBean> listener, Response.ErrorListener errorListener,
                               String type, String pageSize, String pageNo, String userId, String userType) {
        // The parameters are renamed to the server's field names: type becomes messageType, pageNo
        // becomes currentPage and userType becomes receiveRole. Paging values stay strings, so a
        // page of 2 with 20 items is sent as "currentPage"="2" and "pageSize"="20".
        Map<String, String> map = new HashMap<String, String>();
        map.put("messageType", type);
        map.put("pageSize", pageSize);
        map.put("currentPage", pageNo);
        map.put("userId", userId);
        map.put("receiveRole", userType);
        // Of all the asynchronous methods, only MessageListRequest receives a prebuilt map. The
        // others pass separate values to their request constructors.
        GsonRequest<MessageListBean> request = new MessageListRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl("message/list"),
                MessageListBean.class, listener,
                errorListener, map);
        request.setTag("message/list");
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted("message/list");
    }

    /**
     * 删除消息
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param id
     */
    public void deleteMessage(RequestCallback callback, Response.Listener<BaseBean> listener, Response.ErrorListener errorListener, String id) {
        // Deletion sends only the message id, through IdBaseBeanRequest. The reply is a bare
        // BaseBean, so the listener sees only the general result fields and no message data.
        GsonRequest<BaseBean> request = new IdBaseBeanRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl("message/delete"),
                BaseBean.class, listener,
                errorListener, id);
        request.setTag("message/delete");
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted("message/delete");
    }

    /**
     * 标记消息已读
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param id
     */
    public void markMessageRead(RequestCallback callback, Response.Listener<MessageDetailResultBean> listener, Response.ErrorListener errorListener, String id) {
        // Marking a message read uses MessageDetailRequest. The reply has the same
        // MessageDetailResultBean type as getMessageDetail, but it is sent to message/read.
        GsonRequest<MessageDetailResultBean> request = new MessageDetailRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl("message/read"),
                MessageDetailResultBean.class, listener,
                errorListener, id);
        request.setTag("message/read");
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted("message/read");
    }

    /**
     * 获取消息详情
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param id
     */
    public void getMessageDetail(RequestCallback callback, Response.Listener<MessageDetailResultBean> listener, Response.ErrorListener errorListener, String id) {
        // Uses MessageDetailIdRequest against message/detail. It is a different request class from
        // markMessageRead, even though both take just an id and parse the same result type.
        GsonRequest<MessageDetailResultBean> request = new MessageDetailIdRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl("message/detail"),
                MessageDetailResultBean.class, listener,
                errorListener, id);
        request.setTag("message/detail");
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted("message/detail");
    }

    /**
     * 完善信息
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param userInfo
     */
    public void updateDoctorInfo(RequestCallback callback, Response.Listener<UserInfoStatusResult> listener, Response.ErrorListener errorListener, UserInfo userInfo) {
        // DoctorInfoUpdateRequest receives the whole UserInfo object rather than separate fields.
        // Which of its fields reach the server is decided inside that request class.
        GsonRequest<UserInfoStatusResult> request = new DoctorInfoUpdateRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl("doctor/update"),
                UserInfoStatusResult.class, listener,
                errorListener, userInfo);
        request.setTag("doctor/update");
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted("doctor/update");
    }

    /**
     * 获取所有医院信息
     *
     * @param callback
     * @param listener
     * @param errorListener
     */
    public void getHospitalList(RequestCallback callback, Response.Listener<HospitalInfoResult> listener, Response.ErrorListener errorListener) {
        // Of all the asynchronous methods, only this one uses the plain GsonRequest, without a
        // subclass or any body parameters. It asks for the full hospital list in one call.
        GsonRequest<HospitalInfoResult> request = new GsonRequest<HospitalInfoResult>(Request.Method.POST,
                ApiUrls.buildApiUrl("hospital/list"),
                HospitalInfoResult.class, listener,
                errorListener);
        request.setTag("hospital/list");
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted("hospital/list");
    }

    /**
     * 根据名称获取医院
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param name
     * @param currentPage
     * @param pageSize
     */
    public void findHospital(RequestCallback callback, Response.Listener<HospitalSearchResult> listener, Response.ErrorListener errorListener, String name, int currentPage, int pageSize) {
        // The search name and the int paging values go to HospitalSearchRequest in the same order
        // as this method's parameters. currentPage is passed before pageSize.
        GsonRequest<HospitalSearchResult> request = new HospitalSearchRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl("hospital/findHospital"),
                HospitalSearchResult.class, listener,
                errorListener, name, currentPage, pageSize);
        request.setTag("hospital/findHospital");
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted("hospital/findHospital");
    }

    /**
     * 更新特长和情况
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param doctorProfile
     * @param precisePlace
     * @param docId
     */
    public void updateSpecialityAndProfile(RequestCallback callback, Response.Listener<StringResult> listener, Response.ErrorListener errorListener, String doctorProfile, String precisePlace, String docId) {
        // SpecialityProfileRequest gets doctorProfile, precisePlace and docId in the same order as
        // this method declares them.
        GsonRequest<StringResult> request = new SpecialityProfileRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl("doctor/updateSpecialityAndProfile"),
                StringResult.class, listener,
                errorListener, doctorProfile, precisePlace, docId);
        request.setTag("doctor/updateSpecialityAndProfile");
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted("doctor/updateSpecialityAndProfile");
    }

    /**
     * 找回密码
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param lastInput
     * @param cellphone
     * @param messageTool
     * @param securityCode
     */
    public void retrievePassword(RequestCallback callback, Response.Listener<StringResult> listener, Response.ErrorListener errorListener,
                                 String lastInput, String cellphone, String messageTool, String securityCode) {
        // VerifyCodeRequest receives lastInput, cellphone, messageTool and securityCode in the
        // declared order. The reply is a StringResult.
        GsonRequest<StringResult> request = new VerifyCodeRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl("doctor/retrievePwd"),
                StringResult.class, listener,
                errorListener, lastInput, cellphone, messageTool, securityCode);
        request.setTag("doctor/retrievePwd");
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted("doctor/retrievePwd");
    }

    /**
     * 重置密码
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param id
     * @param password
     * @param isMd5
     */
    public void resetPassword(RequestCallback callback, Response.Listener<StringResult> listener, Response.ErrorListener errorListener, String id, String password, boolean isMd5) {
        // PasswordUpdateRequest takes id, isMd5, password. The flag is placed before the password,
        // which is not its position in this method's signature.
        GsonRequest<StringResult> request = new PasswordUpdateRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl("doctor/resetPwd"),
                StringResult.class, listener,
                errorListener, id, isMd5, password);
        request.setTag("doctor/resetPwd");
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted("doctor/resetPwd");
    }

    /**
     * 完成审核
     */
    public void completeAudit(RequestCallback callback, Response.Listener<StringResult> listener, Response.ErrorListener errorListener, String id) {
        // Uses IdStringRequest, while logout uses UserIdStringRequest. Both take a single id and
        // return a StringResult, but they are separate classes and the body each one builds is
        // defined there.
        GsonRequest<StringResult> request = new IdStringRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl("doctor/completeAudit"),
                StringResult.class, listener,
                errorListener, id);
        request.setTag("doctor/completeAudit");
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted("doctor/completeAudit");
    }

    /**
     * 获取网络电话数据
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param doctorId
     */
    public void loadVoipAccount(RequestCallback callback, Response.Listener<VoipAccountResult> listener, Response.ErrorListener errorListener, String doctorId) {
        // Sends only the doctor id. The reply, a VoipAccountResult, carries the account data for
        // internet calls.
        GsonRequest<VoipAccountResult> request = new VoipAccountRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl("doctor/loadVoipAccount"),
                VoipAccountResult.class, listener,
                errorListener, doctorId);
        request.setTag("doctor/loadVoipAccount");
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted("doctor/loadVoipAccount");
    }

    /**
     * 获取机构信息
     * @param callback
     * @param listener
     * @param errorListener
     * @param doctorId
     */
    public void getOrgInfo(RequestCallback callback, Response.Listener<OrganizationListResultBean> listener, Response.ErrorListener errorListener, String doctorId) {
        // The organization list for the given doctor comes back as an OrganizationListResultBean.
        GsonRequest<OrganizationListResultBean> request = new OrganizationListRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl("doctor/getOrgInfo"),
                OrganizationListResultBean.class, listener,
                errorListener, doctorId);
        request.setTag("doctor/getOrgInfo");
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted("doctor/getOrgInfo");
    }

    /**
     * 账户总览
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param doctorId
     */
    public void getAccountReview(RequestCallback callback, Response.Listener<AccountReviewResultBean> listener, Response.ErrorListener errorListener, String doctorId) {
        // The wallet overview endpoint is named by ApiUrls.accountOverview. One doctorId is the
        // only input.
        GsonRequest<AccountReviewResultBean> request = new AccountReviewRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.accountOverview),
                AccountReviewResultBean.class, listener,
                errorListener, doctorId);
        request.setTag(ApiUrls.accountOverview);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.accountOverview);
    }

    /**
     * 绑定银行卡
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param prov
     * @param city
     * @param doctorId
     * @param bankCardNum
     * @param username
     * @param accountBindingId
     * @param bankCardType
     */
    public void bindAccount(RequestCallback callback, Response.Listener<BaseBean> listener, Response.ErrorListener errorListener, String prov, String city,
                            String doctorId, String bankCardNum, String username, String accountBindingId, String bankCardType) {
        // BindAccountRequest takes bankCardNum first, then prov, city, doctorId, username,
        // accountBindingId and bankCardType. The card number moves ahead of the location fields,
        // which does not match this method's own order.
        GsonRequest<BaseBean> request = new BindAccountRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.bindBank),
                BaseBean.class, listener,
                errorListener, bankCardNum, prov, city, doctorId, username, accountBindingId, bankCardType);
        request.setTag(ApiUrls.bindBank);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.bindBank);
    }

    /**
     * 获取绑定银行卡信息
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param userId
     */
    public void getBindAccountList(RequestCallback callback, Response.Listener<BindAccountListResultBean> listener, Response.ErrorListener errorListener, String userId) {
        // Uses ApiUrls.bankBindList with BindAccountListRequest. getBindAccountStatus below parses
        // the same BindAccountListResultBean type from a different endpoint.
        GsonRequest<BindAccountListResultBean> request = new BindAccountListRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.bankBindList),
                BindAccountListResultBean.class, listener,
                errorListener, userId);
        request.setTag(ApiUrls.bankBindList);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.bankBindList);
    }

    /**
     * 获取绑定的支付宝信息
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param userId
     */
    public void getBindAccountStatus(RequestCallback callback, Response.Listener<BindAccountListResultBean> listener, Response.ErrorListener errorListener, String userId) {
        // Posts to ApiUrls.alipayBindList through BindAccountListAltRequest. The result type is
        // the same as in getBindAccountList, so one listener type can serve both.
        GsonRequest<BindAccountListResultBean> request = new BindAccountListAltRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.alipayBindList),
                BindAccountListResultBean.class, listener,
                errorListener, userId);
        request.setTag(ApiUrls.alipayBindList);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.alipayBindList);
    }

    /**
     * 更新绑定的支付包
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param doctorId
     * @param bankCardNum
     * @param username
     * @param accountBindingId
     */
    public void updateBindAccount(RequestCallback callback, Response.Listener<BaseBean> listener, Response.ErrorListener errorListener,
                                  String doctorId, String bankCardNum, String username, String accountBindingId) {
        // BindAlipayRequest takes accountBindingId first, then doctorId, bankCardNum and
        // username. This differs from the order of this method's parameters.
        GsonRequest<BaseBean> request = new BindAlipayRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.bindAlipay),
                BaseBean.class, listener,
                errorListener, accountBindingId, doctorId, bankCardNum, username);
        request.setTag(ApiUrls.bindAlipay);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.bindAlipay);
    }

    /**
     * 解除绑定银行卡
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param accountBindingId
     */
    public void deleteBindAccount(RequestCallback callback, Response.Listener<BaseBean> listener, Response.ErrorListener errorListener, String accountBindingId) {
        // Unbinding needs only accountBindingId. The reply is a bare BaseBean.
        GsonRequest<BaseBean> request = new UnbindAccountRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.bindDelete),
                BaseBean.class, listener,
                errorListener, accountBindingId);
        request.setTag(ApiUrls.bindDelete);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.bindDelete);
    }

    /**
     * 设置默认银行卡
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param id
     * @param docId
     */
    public void setDefaultAccount(RequestCallback callback, Response.Listener<BaseBean> listener, Response.ErrorListener errorListener, String id, String docId) {
        // The request class here is SetPasswordRequest and the endpoint is ApiUrls.initPassword.
        // Both receive id and docId in the order this method declares them.
        GsonRequest<BaseBean> request = new SetPasswordRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.initPassword),
                BaseBean.class, listener,
                errorListener, id, docId);
        request.setTag(ApiUrls.initPassword);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.initPassword);
    }

    /**
     * 提现
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param id
     * @param newPassword
     * @param oldPassword
     */
    public void withdrawCash(RequestCallback callback, Response.Listener<BaseBean> listener, Response.ErrorListener errorListener, String id, String newPassword, String oldPassword) {
        // ChangePasswordRequest is posted to ApiUrls.editPassword. oldPassword is passed before
        // newPassword, so the two swap places relative to this method's parameters.
        GsonRequest<BaseBean> request = new ChangePasswordRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.editPassword),
                BaseBean.class, listener,
                errorListener, id, oldPassword, newPassword);
        request.setTag(ApiUrls.editPassword);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.editPassword);
    }

    /**
     * 提现记录列表
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param doctorId
     * @param pageSize
     * @param currentPage
     */
    public void getMentionCashRecord(RequestCallback callback, Response.Listener<MentionCashRecordResultBean> listener, Response.ErrorListener errorListener,
                                     String doctorId, int pageSize, int currentPage) {
        // MentionCashRecordRequest takes doctorId, pageSize, currentPage as ints, in the same
        // order as this method's parameters.
        GsonRequest<MentionCashRecordResultBean> request = new MentionCashRecordRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.cashOutList),
                MentionCashRecordResultBean.class, listener,
                errorListener, doctorId, pageSize, currentPage);
        request.setTag(ApiUrls.cashOutList);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.cashOutList);
    }

    /**
     * 流水记录列表
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param doctorId
     * @param transType
     * @param pageSize
     * @param currentPage
     */
    public void getTurnoverRecord(RequestCallback callback, Response.Listener<TurnoverRecordResultBean> listener, Response.ErrorListener errorListener,
                                  String doctorId, String transType, int pageSize, int currentPage) {
        // TurnoverRecordRequest takes doctorId, transType, pageSize and currentPage in the
        // declared order. transType is a string, while the paging values are ints.
        GsonRequest<TurnoverRecordResultBean> request = new TurnoverRecordRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.accountLogList),
                TurnoverRecordResultBean.class, listener,
                errorListener, doctorId, transType, pageSize, currentPage);
        request.setTag(ApiUrls.accountLogList);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.accountLogList);
    }

    /**
     * 提现时：获取绑定银行卡和提现限额信息
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param docId
     */
    public void getMentionCashLimit(RequestCallback callback, Response.Listener<MentionCahLimitAndAccountResultBean> listener, Response.ErrorListener errorListener, String docId) {
        // Posts only docId to ApiUrls.accountBinding. The reply combines bound accounts and limits
        // in one MentionCahLimitAndAccountResultBean.
        GsonRequest<MentionCahLimitAndAccountResultBean> request = new MentionCashLimitRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.accountBinding),
                MentionCahLimitAndAccountResultBean.class, listener,
                errorListener, docId);
        request.setTag(ApiUrls.accountBinding);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.accountBinding);
    }

    /**
     * 提现
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param docId
     * @param bankBindingId
     * @param paymentType
     * @param bankCardNumber
     * @param bankCardUsername
     * @param amount
     * @param paymentPassword
     */
    public void mentionCash(RequestCallback callback, Response.Listener<MentionCashOperateResultBean> listener, Response.ErrorListener errorListener,
                            String docId, String bankBindingId, String paymentType, String bankCardNumber, String bankCardUsername, float amount, String paymentPassword) {
        // The amount travels as a float together with the binding, card and password fields.
        // MentionCashRequest receives all seven values in the same order as this method's
        // parameters.
        GsonRequest<MentionCashOperateResultBean> request = new MentionCashRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.cashOutAdd),
                MentionCashOperateResultBean.class, listener,
                errorListener, docId, bankBindingId, paymentType, bankCardNumber, bankCardUsername, amount, paymentPassword);
        request.setTag(ApiUrls.cashOutAdd);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.cashOutAdd);
    }

    /**
     * 获取支付密码是否已设置状态
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param docId
     */
    public void getPayPasswordStatus(RequestCallback callback, Response.Listener<PayPasswordStatusResultBean> listener, Response.ErrorListener errorListener, String docId) {
        // Asks only for the status tied to docId. The answer is parsed into a
        // PayPasswordStatusResultBean.
        GsonRequest<PayPasswordStatusResultBean> request = new PayPasswordStatusRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.passwordStatus),
                PayPasswordStatusResultBean.class, listener,
                errorListener, docId);
        request.setTag(ApiUrls.passwordStatus);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.passwordStatus);
    }

    /**
     * 验证支付密码
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param docId
     * @param payPassword
     */
    public void checkPayPassword(RequestCallback callback, Response.Listener<CheckPwdBean> listener, Response.ErrorListener errorListener, String docId, String payPassword) {
        // docId and payPassword go to CheckPayPasswordRequest in the declared order. The reply is
        // a CheckPwdBean.
        GsonRequest<CheckPwdBean> request = new CheckPayPasswordRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.checkPassword),
                CheckPwdBean.class, listener,
                errorListener, docId, payPassword);
        request.setTag(ApiUrls.checkPassword);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.checkPassword);
    }

    /**
     * 设置提现密码
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param messageOperate
     * @param messageTool
     * @param account
     * @param email
     * @param mobileOrEmail
     * @param validationCode
     */
    public void setPayPassword(RequestCallback callback, Response.Listener<BaseBean> listener, Response.ErrorListener errorListener,
                               String messageOperate, String messageTool, String account, String email, String mobileOrEmail, String validationCode) {
        // The request class is ChangeContactRequest and the endpoint is
        // ApiUrls.changeCellphoneOrEmail. All six string fields are passed in the same order as
        // this method's parameters.
        GsonRequest<BaseBean> request = new ChangeContactRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.changeCellphoneOrEmail),
                BaseBean.class, listener,
                errorListener, messageOperate, messageTool, account, email, mobileOrEmail, validationCode);
        request.setTag(ApiUrls.changeCellphoneOrEmail);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.changeCellphoneOrEmail);
    }

    /**
     * 服务总览
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param userId
     */
    public void getServiceOrder(RequestCallback callback, Response.Listener<ServiceOrderBean> listener, Response.ErrorListener errorListener, String userId) {
        // Posts userId to ApiUrls.orderDetail through ServiceOrderRequest. The reply is a
        // ServiceOrderBean.
        GsonRequest<ServiceOrderBean> request = new ServiceOrderRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.orderDetail),
                ServiceOrderBean.class, listener,
                errorListener, userId);
        request.setTag(ApiUrls.orderDetail);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.orderDetail);
    }

    /**
     * 个人中心
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param userId
     */
    public void getHomePageInfo(RequestCallback callback, Response.Listener<HomePageInfoResultBean> listener, Response.ErrorListener errorListener, String userId) {
        // Posts userId to ApiUrls.personalHomepage. The reply is parsed into a
        // HomePageInfoResultBean.
        GsonRequest<HomePageInfoResultBean> request = new HomePageInfoRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.personalHomepage),
                HomePageInfoResultBean.class, listener,
                errorListener, userId);
        request.setTag(ApiUrls.personalHomepage);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.personalHomepage);
    }

    /**
     * 是否登陆
     * @param callback
     * @param listener
     * @param errorListener
     * @param userId
     */
    public void getServiceStatus(RequestCallback callback, Response.Listener<BaseBean> listener, Response.ErrorListener errorListener, String userId) {
        // The request class is LocationReportRequest and the endpoint is ApiUrls.saveLoginHistory.
        // Only userId is sent, and the reply is a bare BaseBean.
        GsonRequest<BaseBean> request = new LocationReportRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.saveLoginHistory),
                BaseBean.class, listener,
                errorListener, userId);
        request.setTag(ApiUrls.saveLoginHistory);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.saveLoginHistory);
    }

    /**加载会诊咨询列表
     * @param callback
     * @param listener
     * @param errorListener
     * @param doctorId
     * @param pageNum
     * @param pageSize
     */
    public void getAdvisoryPatientList(RequestCallback callback, Response.Listener<AdvisoryPatientListResultBean> listener, Response.ErrorListener errorListener, String doctorId, int pageNum, int pageSize) {
        // AdvisoryPatientListRequest is given pageSize before pageNum. That is the reverse of this
        // method's parameters, so swapping them at either end changes which value the server reads
        // as the page.
        GsonRequest<AdvisoryPatientListResultBean> request = new AdvisoryPatientListRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.listPatientByDoctor),
                AdvisoryPatientListResultBean.class, listener,
                errorListener, doctorId, pageSize, pageNum);
        request.setTag(ApiUrls.listPatientByDoctor);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.listPatientByDoctor);
    }

    /**
     * 获取隐私设置信息
     * @param callback
     * @param listener
     * @param errorListener
     * @param userId
     * @param via
     */
    public void getPrivacyInfo(RequestCallback callback, Response.Listener<PrivacyInfoResultBean> listener, Response.ErrorListener errorListener, String userId, String via) {
        // userId and via are passed in the declared order to ApiUrls.queryPrivacySetting.
        GsonRequest<PrivacyInfoResultBean> request = new PrivacyInfoRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.queryPrivacySetting),
                PrivacyInfoResultBean.class, listener,
                errorListener, userId, via);
        request.setTag(ApiUrls.queryPrivacySetting);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.queryPrivacySetting);
    }

    /**
     * 获取健康信息
     * @param callback
     * @param listener
     * @param errorListener
     * @param userId
     */
    public void getUserHealthInfo(RequestCallback callback, Response.Listener<UserHealthInfoResultBean> listener,
                                  Response.ErrorListener errorListener, String userId) {
        // Only userId is posted. The reply is a UserHealthInfoResultBean.
        GsonRequest<UserHealthInfoResultBean> request = new UserHealthInfoRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.userHealthInfo),
                UserHealthInfoResultBean.class, listener,
                errorListener, userId);
        request.setTag(ApiUrls.userHealthInfo);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.userHealthInfo);
    }

    /**
     * 获取广告信息
     *
     * @param callback
     * @param listener
     * @param errorListener
     * @param code
     */
    public void getAdvertInfo(RequestCallback callback, Response.Listener<AdvertInfoResultBean> listener, Response.ErrorListener errorListener, String code) {
        // The single code value selects what ApiUrls.adGet returns, and the reply is parsed into
        // an AdvertInfoResultBean.
        GsonRequest<AdvertInfoResultBean> request = new AdvertRequest(this, Request.Method.POST,
                ApiUrls.buildApiUrl(ApiUrls.adGet),
                AdvertInfoResultBean.class, listener,
                errorListener, code);
        request.setTag(ApiUrls.adGet);
        NetworkHelper.getRequestQueue().add(request);
        if (callback != null)
            callback.onRequestStarted(ApiUrls.adGet);
    }

    /**
     * 图片批量上传
     *
     * @param name
     * @param descriptionList
     * @return
     */
    public PictureBatchResultBean uploadPictures(String name, ArrayList<PictureBean> descriptionList) {
        // Unlike the queued methods, this one does the whole HTTP exchange on the calling thread
        // and blocks until the reply has been read or an exception is thrown. Android rejects
        // network access on the main thread with NetworkOnMainThreadException, so callers need a
        // background thread.
        String urlPath = ApiUrls.buildApiUrl("doctor/uploadDocImage");
        Logger.verbose("TAG", "uploadPhoto url=" + urlPath);

        // Stays null unless a non-empty reply arrives and parses. A caller therefore has to treat
        // null as failure or as an empty reply.
        PictureBatchResultBean result = null;
        //已经上传过、不需要再上传的图片
        ArrayList<PictureBean> resultImageList = new ArrayList<PictureBean>();
        // A new Gson instance is used only to parse the one reply at the end.
        Gson jp = new Gson();
        // Declared outside the try so that the finally block can disconnect it whatever path the
        // method takes.
        HttpURLConnection con = null;
        try {
            URL url = new URL(urlPath);
            con = (HttpURLConnection) url.openConnection();
            /* 允许Input、Output，不使用Cache */
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            /* 设定传送的method=POST */
            con.setRequestMethod("POST");
            /* setRequestProperty */
            con.setRequestProperty("Connection", "Keep-Alive");
            con.setRequestProperty("Charset", "UTF-8");
            // The multipart boundary is the literal five asterisks. Every part separator and the
            // closing marker below must use the same string, or the server cannot split the body.
            con.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + "*****");
            con.setConnectTimeout(50000); //设置连接超时为50秒
            con.setReadTimeout(50000); //设置读取超时为50秒
            // Opening the output stream starts the connection. The request method and headers
            // above must therefore be set before this line.
            DataOutputStream ds = new DataOutputStream(con.getOutputStream());
            // Walks the descriptions in list order. Each entry is skipped, kept as already
            // uploaded, or written as one file part, and only the parts that are written take up
            // bytes in the body.
            for (int i = 0; i < descriptionList.size(); i++) {
                //文件地址为空时，跳过这个文件
                if (StringUtils.isEmpty(descriptionList.get(i).imageUrl)) {
                    continue;
                }
                //已经上传成功的图片，不需要再上传图片
                if (descriptionList.get(i).imageUrl.contains("http") || descriptionList.get(i).imageUrl.contains("https")) {
                    // A path that contains "http" anywhere, which also covers every "https" path,
                    // counts as already on the server. That entry is not sent and is only kept for
                    // the merged result.
                    PictureBean resultImage = descriptionList.get(i);
                    resultImage.imageUrl = descriptionList.get(i).imageUrl;
                    resultImage.thumbnailUrl = descriptionList.get(i).thumbnailUrl;
                    resultImageList.add(resultImage);
                    continue;
                }
                // The local file is compressed to bytes first. A null result drops that picture
                // silently, with no part written and no entry in the result.
                byte[] data = ImageUtils.compressFileToBytesDefault(descriptionList.get(i).imageUrl);
                if (data == null) {
                    continue;
                }
                // Each file part begins with the boundary line, and the blank line written after
                // the disposition header separates the part headers from the raw image bytes.
                ds.writeBytes("--" + "*****" + "\r\n"); //分隔符自定义
                // Every image part uses the same name for both the field name and the filename, so
                // the server sees repeated parts with one name. writeBytes keeps only the low byte
                // of each char, so name should be ASCII.
                ds.writeBytes("Content-Disposition: form-data; " + "name=\"" + name + "\"; filename=\"" + name + "\"" + "\r\n");
                ds.writeBytes("\r\n");
                ds.write(data);
                ds.writeBytes("\r\n");
            }
            // The closing boundary ends with two dashes. If every entry was skipped, the body
            // consists of this line alone.
            ds.writeBytes("--" + "*****" + "--" + "\r\n");
            ds.flush();
            // getInputStream sends the buffered body and waits for the reply. For an HTTP error
            // status HttpURLConnection throws here, the catch swallows it, and the method returns
            // null.
            InputStream is = con.getInputStream();
            InputStreamReader reader = new InputStreamReader(is, "UTF-8");
            int ch;
            StringBuffer b = new StringBuffer();
            // Each char decoded from the UTF-8 reply is appended until read returns -1 at end of
            // stream. The whole reply is held in memory before parsing.
            while ((ch = reader.read()) != -1) {
                b.append((char) ch);
            }
            // The output stream is closed only after the whole reply has been read. If reading
            // throws, these closes are skipped, and only disconnect in finally runs.
            ds.close();
            is.close();
            // Whitespace around the reply is trimmed. A reply made only of whitespace then counts
            // as empty and leaves result null.
            String resultStr = b.toString().trim();
            Logger.verbose("TAG", "resultStr=" + resultStr);
            if (!StringUtils.isEmpty(resultStr)) {
                // Gson maps the JSON onto PictureBatchResultBean. Malformed JSON throws, which the
                // catch turns into a null return.
                result = jp.fromJson(resultStr, PictureBatchResultBean.class);
                // Gson can return null, for example for a literal null reply. An empty bean with
                // an empty list is created so that the merge below still works.
                if (result == null) {
                    result = new PictureBatchResultBean();
                    result.data = new ArrayList<PictureBean>();
                }
                // A parsed bean may lack its data array, so the list is created before merging
                // into it.
                if (result.data == null) {
                    result.data = new ArrayList<PictureBean>();
                }
                // Already uploaded entries are added after the server's entries. For example, with
                // three entries where one has an http URL, one has an empty path and one is a
                // local file, one part is sent and the result holds the server's items followed by
                // the http entry.
                result.data.addAll(resultImageList);
            }
        } catch (Exception e) {
            // Every failure, from a bad URL to a timeout to a parse error, is only printed. The
            // caller sees just the null result.
            e.printStackTrace();
        } finally {
            if (con != null) {
                // Runs on success and on failure, so the connection is released before the method
                // returns.
                con.disconnect();
            }
        }
        // This is null after any failure or an empty reply. Otherwise it holds the parsed items
        // plus the entries that were already uploaded.
        return result;
    }

    /**
     * 上传用户头像
     * @param photoName
     * @param data
     * @param id
     * @return
     */
    public StringResult uploadHeadPhoto(String photoName, byte[] data, String id) {
        // Blocks the calling thread like uploadPictures. The body it sends has exactly two parts:
        // a text field named id and then the photo bytes.
        String urlPath = ApiUrls.buildApiUrl("doctor/uploadHeadPhoto");
        Logger.verbose("TAG", "uploadPhoto url=" + urlPath);
        StringResult result = null;
        Gson jp = new Gson();
        HttpURLConnection con = null;
        try {
            URL url = new URL(urlPath);
            con = (HttpURLConnection) url.openConnection();
            /* 允许Input、Output，不使用Cache */
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            /* 设定传送的method=POST */
            con.setRequestMethod("POST");
            /* setRequestProperty */
            con.setRequestProperty("Connection", "Keep-Alive");
            con.setRequestProperty("Charset", "UTF-8");
            con.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + "*****");
            con.setConnectTimeout(50000); //设置连接超时为50秒
            con.setReadTimeout(50000); //设置读取超时为50秒
            DataOutputStream ds = new DataOutputStream(con.getOutputStream());

            // The first part is a plain form field named id carrying the given id. Its value sits
            // after the blank line and is followed by CRLF before the next boundary.
            String nameParams = "--" + "*****" + "\r\n" +
                    "Content-Disposition: form-data; " + "name=\"" + "id" + "\"" + "\r\n\r\n" + id + "\r\n";
            // This part is encoded with getBytes(), which uses the platform default charset. The
            // file part headers below go through writeBytes, which keeps only the low byte of each
            // char.
            ds.write(nameParams.getBytes());

            ds.writeBytes("--" + "*****" + "\r\n"); //分隔符自定义
            // photoName is used as both the field name and the filename of the file part.
            ds.writeBytes("Content-Disposition: form-data; " + "name=\"" + photoName + "\"; filename=\"" + photoName + "\"" + "\r\n");
            ds.writeBytes("\r\n");
            // The raw bytes are written without compression. A null array throws here, the catch
            // absorbs it, and the method returns null.
            ds.write(data);
            ds.writeBytes("\r\n");
            ds.writeBytes("--" + "*****" + "--" + "\r\n");
            ds.flush();
            InputStream is = con.getInputStream();
            InputStreamReader reader = new InputStreamReader(is, "UTF-8");
            int ch;
            StringBuffer b = new StringBuffer();
            while ((ch = reader.read()) != -1) {
                b.append((char) ch);
            }
            ds.close();
            is.close();
            String resultStr = b.toString().trim();
            Logger.verbose("TAG", "resultStr=" + resultStr);
            if (!StringUtils.isEmpty(resultStr)) {
                // The reply is parsed as a StringResult. Unlike uploadPictures, a null from Gson
                // is returned as null and is not replaced by an empty bean.
                result = jp.fromJson(resultStr, StringResult.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return result;
    }

    /**
     * 上传圈子头像
     * @param photoName
     * @param data
     * @return
     */
    public StringResult uploadCircleHeadPhoto(String photoName, byte[] data) {
        // Same flow and body layout as uploadHeadPhoto, but it posts to
        // circle/uploadCircleHeadPhoto and takes no id argument.
        String urlPath = ApiUrls.buildApiUrl("circle/uploadCircleHeadPhoto");
        Logger.verbose("TAG", "uploadPhoto url=" + urlPath);
        StringResult result = null;
        Gson jp = new Gson();
        HttpURLConnection con = null;
        try {
            URL url = new URL(urlPath);
            con = (HttpURLConnection) url.openConnection();
            /* 允许Input、Output，不使用Cache */
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            /* 设定传送的method=POST */
            con.setRequestMethod("POST");
            /* setRequestProperty */
            con.setRequestProperty("Connection", "Keep-Alive");
            con.setRequestProperty("Charset", "UTF-8");
            con.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + "*****");
            con.setConnectTimeout(50000); //设置连接超时为50秒
            con.setReadTimeout(50000); //设置读取超时为50秒
            DataOutputStream ds = new DataOutputStream(con.getOutputStream());

            // The id field is still sent, but its value is the empty string. The body keeps the
            // same two-part layout as uploadHeadPhoto.
            String nameParams = "--" + "*****" + "\r\n" +
                    "Content-Disposition: form-data; " + "name=\"" + "id" + "\"" + "\r\n\r\n" + "" + "\r\n";
            ds.write(nameParams.getBytes());

            ds.writeBytes("--" + "*****" + "\r\n"); //分隔符自定义
            ds.writeBytes("Content-Disposition: form-data; " + "name=\"" + photoName + "\"; filename=\"" + photoName + "\"" + "\r\n");
            ds.writeBytes("\r\n");
            ds.write(data);
            ds.writeBytes("\r\n");
            ds.writeBytes("--" + "*****" + "--" + "\r\n");
            ds.flush();
            InputStream is = con.getInputStream();
            InputStreamReader reader = new InputStreamReader(is, "UTF-8");
            int ch;
            StringBuffer b = new StringBuffer();
            while ((ch = reader.read()) != -1) {
                b.append((char) ch);
            }
            ds.close();
            is.close();
            String resultStr = b.toString().trim();
            Logger.verbose("TAG", "resultStr=" + resultStr);
            if (!StringUtils.isEmpty(resultStr)) {
                // This returns null both when the reply is empty and when any exception occurred,
                // so the caller cannot tell the two cases apart.
                result = jp.fromJson(resultStr, StringResult.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return result;
    }

    /**上传圈子文档图片
     * @param photoName
     * @param data
     * @return
     */
    public StringResult uploadArticlePhoto(String photoName, byte[] data) {
        // Posts to circle/uploadartclephoto. The body matches uploadCircleHeadPhoto, with an empty
        // id field followed by one file part.
        String urlPath = ApiUrls.buildApiUrl("circle/uploadartclephoto");
        Logger.verbose("TAG", "uploadPhoto url=" + urlPath);
        StringResult result = null;
        Gson jp = new Gson();
        HttpURLConnection con = null;
        try {
            URL url = new URL(urlPath);
            con = (HttpURLConnection) url.openConnection();
            /* 允许Input、Output，不使用Cache */
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            /* 设定传送的method=POST */
            con.setRequestMethod("POST");
            /* setRequestProperty */
            con.setRequestProperty("Connection", "Keep-Alive");
            con.setRequestProperty("Charset", "UTF-8");
            con.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + "*****");
            con.setConnectTimeout(50000); //设置连接超时为50秒
            con.setReadTimeout(50000); //设置读取超时为50秒
            DataOutputStream ds = new DataOutputStream(con.getOutputStream());

            // As in the circle head photo upload, the id field goes out with an empty value, ahead
            // of the file part.
            String nameParams = "--" + "*****" + "\r\n" +
                    "Content-Disposition: form-data; " + "name=\"" + "id" + "\"" + "\r\n\r\n" + "" + "\r\n";
            ds.write(nameParams.getBytes());

            ds.writeBytes("--" + "*****" + "\r\n"); //分隔符自定义
            ds.writeBytes("Content-Disposition: form-data; " + "name=\"" + photoName + "\"; filename=\"" + photoName + "\"" + "\r\n");
            ds.writeBytes("\r\n");
            ds.write(data);
            ds.writeBytes("\r\n");
            ds.writeBytes("--" + "*****" + "--" + "\r\n");
            ds.flush();
            InputStream is = con.getInputStream();
            InputStreamReader reader = new InputStreamReader(is, "UTF-8");
            int ch;
            StringBuffer b = new StringBuffer();
            while ((ch = reader.read()) != -1) {
                b.append((char) ch);
            }
            ds.close();
            is.close();
            String resultStr = b.toString().trim();
            Logger.verbose("TAG", "resultStr=" + resultStr);
            if (!StringUtils.isEmpty(resultStr)) {
                // A non-empty reply is parsed into a StringResult. Anything else leaves result
                // null, and that null is returned.
                result = jp.fromJson(resultStr, StringResult.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return result;
    }
}
