/*
 * Shared string and number constants: status and type words such as created, cancelled and
 * finished, dotted system-setting keys, contact field names, time unit sizes and image storage
 * paths. Every member is a static final field of an interface, so classes read them by name or by
 * implementing it. The literal and arithmetic values are compile-time constants copied into each
 * class that uses them. The two image directory paths call
 * Environment.getExternalStorageDirectory(), so they are computed when the interface is first
 * initialized.
 */
package unnamed;

import android.os.Environment;

/**
 * 该类定义了常用的常量
 *
 */
public interface AppConstants
{
    // 医生修改资料审核状态
    public static final String UPDATE_AUDIT = "update_audit";
    public static final String APPROVE = "approve"; 	// 通过
    /**
     * Holds the same text as AUDITED_STATUS further down, so either constant compares equal to a
     * received "audited".
     */
    public static final String AUDITED = "audited";
    public static final String UNAPPROVE = "unapprove"; // 不通过
    /**
     * 咨询取消时间
     */
    public static final String ADVISORY_CANCEL_TIME = "tcxy.sys.advisory.cancel.time";
    /**
     * 咨询延迟时间
     */
    public static final String ADVISORY_CALL_DELAY_TIME = "tcxy.sys.advisory.call.delay.time";
    /**
    * 通话咨询时间
    */
   public static final String ADVISORY_CALL_ADVISORY_TIME = "tcxy.sys.advisory.call.advisory.time";
   /**
    * 评价时间
    */
   public static final String ADVISORY_EVALUATE_TIME = "tcxy.sys.advisory.evaluate.time";
   
 /**
  * 提现每天金额上限
  */
  public static final String CASHOUT_DAY_TOTAL = "tcxy.sys.account.cashout.day.total";
  /**
   * 订单取消时间
   */
  public static final String ORDER_CANCEL_TIME = "tcxy.sys.order.cancel.time";
  /**
   * 提现每次金额下限
   */
  public static final String CASHOUT_PER_MIN = "tcxy.sys.account.cashout.per.min";
  /**
   * 账户冻结间隔
   */
  public static final String ACCOUNT_FROZEN_INTERVAL = "tcxy.sys.account.frozen.interval";
  /**
   * 通话默认时间
   */
  public static final String ADVISORY_CALL_DEFAULT_TIME = "tcxy.sys.advisory.call.default.time";
  /**
   * 账户密码错误次数
   */
  public static final String PASSWD_WRONG_NUM = "tcxy.sys.account.passwd.wrong.num";
  /**
   * 提现每次金额上限
   */
  public static final String CASHOUT_PER_MAX = "tcxy.sys.account.cashout.per.max";
  /**
   * 医生安排（日历）周期
   */
  public static final String DOCTOR_SCHEDULE_PERIOD = "tcxy.sys.doctor.schedule.period";
  /**
   * 服务包价格上限
   */
  public static final String PACKAGE_PRICE_MAX = "tcxy.sys.mdse.package.price.max";
	
	/**
	 * These are plain lower-case words, so a status read from outside matches them only through
	 * equals, never through ==.
	 */
	public static final String TEXT = "text";
	
	public static final String PHONE = "phone";
	
	public static final String OUTER_SERVICE = "outer_service";
	
	public static final String CREATED = "created";
	
	public static final String CANCELLED = "cancelled";
	
	public static final String PAID_SUCCESS = "paid_success";
	
	public static final String AUDITED_STATUS = "audited";
	
	public static final String INQUIRED = "inquired";
	
	public static final String HISTORY = "history";
	
	public static final String FEMALE = "female";
	
	public static final String FINISHED = "finished";
	
	public static final String CLOSED = "closed";
	
	public static final String AUDITED_CAN_CALL = "auditedCanCall";
	
	public static final String PHONE_NUMBER = "phoneNumber";
	
	public static final String EMAIL = "email";
	
	public static final String NORMAL = "normal";
	
	public static final String GOOD = "good";
	
	public static final String BAD = "bad";
	
	public static final String DOWN = "down";
	
	public static final String UP = "up";
	
	public static final String GOING = "going";

	/**
	 * NOW_PRE, NOW and NOW_PAST differ only by suffix, so a startsWith("now") check matches all
	 * three and only equals tells them apart.
	 */
	public static final String NOW_PRE = "nowpre";
	
	public static final String NOW = "now";
	
	public static final String NOW_PAST = "nowpast";
	
	public static final String FORBID = "forbid";

	
	/**
	 * 86400 = 24 × 3600. CommonUtils declares private copies of these two values, and its
	 * formatters use those, not these.
	 */
	public static final int SECONDS_PER_DAY = 86400;
	public static final int SECONDS_PER_HOUR = 3600;
	/**
	 * A dotted action name, unlike the short keys above; whoever sends it and whoever listens for
	 * it must use this exact constant.
	 */
	public static final String UPDATE_AUDIT_ACTION = "com.solrono.doctor.action.update.audit.state";
	
	public static final String CIRCLE = "circle";
	public static final String ADVISORY = "advisory";
	
	public static final String MALE = "male";
	
	/**
	 * ZERO and ONE hold the same text as ZERO_ALT and ONE_ALT below and as ZERO_STR and ONE_STR in
	 * IntentExtraKeys, so any of them compares equal to "0" or "1".
	 */
	public static final String ZERO = "0";
	
	public static final String ONE = "1";
	
	public static final String ZERO_ALT = "0";
	
	public static final String ONE_ALT = "1";
	
	/**
	 * Prefix that turns an absolute path such as IMAGE_DIR into a file URI string.
	 */
	public static final String FILE_SCHEME = "file://";
	public static final String REGISTER = "register";
	public static final String MODIFY = "modify";
	public static final String RETRIEVE = "retrieve";
	/**
	 * This is not a compile-time constant, so it is evaluated when the interface initializes. It
	 * has no trailing slash while TEMP_IMAGE_DIR has one, so a file name joins IMAGE_DIR only
	 * after adding "/".
	 */
	public static final String IMAGE_DIR = Environment.getExternalStorageDirectory()+"/com.solrono.doctor/IMAGE";
	public static final String TEMP_IMAGE_DIR = Environment.getExternalStorageDirectory()+"/com.solrono.doctor/IMAGE/temp/";
	/**
	 * One fixed name, so every picture saved with it inside TEMP_IMAGE_DIR resolves to the same
	 * path.
	 */
	public static final String TEMP_PIC_NAME = "temp_pic_name.png";
	
	/**
	 * 是否显示收入
	 */
	public static final String SHOW_INCOME = "show_income";
	/**
	 * 是否有收入
	 */
	public static final String HAS_INCOME = "has_income";
	public static final String XIAOYUN_NO = "xiaoyunNo";
    /**
     * 手机号
     */
    public static final String CELLPHONE_NO = "cellphoneNo";
    /**
     * 手机号
     */
    public static final String CELLPHONE = "cellphone";
    /**
     * 邮箱
     */
    public static final String EMAIL_KEY = "email";
    
    /**
     * 24*60*60 is the int 86400; the 1000L turns the rest into long arithmetic: 86,400,000 × 5 =
     * 432,000,000 ms.
     */
    public static final long FIVE_DAYS_MILLIS = 24*60*60*1000L*5;
    
    public static final String DIAGNOSIS_RESULT = "diagnosis_result";
    /**
     * 通话时间段
     */
    public static final String CALL_TIMESLOT = "call_timeslot";
    /**
     * 职称
     */
    public static final String JOB_TITLE = "job_title";
    /**
     * 身份类型
     */
    public static final String IDENTITY_TYPE = "identity_type";
    
    /**
     * 开户行
     */    
    public static final String OPEN_BANK = "open_bank";
    
    
    public static final String ADD_AUDIT = "add_audit";//添加审核
    
}
