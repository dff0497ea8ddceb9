/*
 * Shared names for passing data between screens: extra keys, option values stored under some of
 * them, and integer request codes for startActivityForResult. The key text is the only link
 * between the screen that puts an extra and the one that reads it, so both must use the same
 * constant. Some request codes share a number, such as REQUEST_CODE_1000 and REQUEST_CODE_1000_B,
 * so a result handler cannot tell those two apart by code.
 */
package unnamed;

/**
 * 此接口主要是存储Intent公用的key
 *  
 */ 
public interface IntentExtraKeys
{
    /**
     * These keys and values count only as exact text, so code reading them should use the constant
     * rather than retyping the string.
     */
    public static final String SERVICE_PACKAGE_TYPE = "servcie_package_type";
    public static final String SINGLE_SERVICE_PACKAGE = "single_servcie_package";
    public static final String COMPLEX_SERVICE_PACKAGE = "complex_servcie_package";
    public static final String CIRCLE_SERVICE_PACKAGE = "circle_servcie_package";
    public static final String SERVICE_PACKAGE_INFO = "service_package_info";
	public static final String SHOW_CONTENT = "show_content";
	/*
	 * TAG type
	 */
	public static final String SHOW_TYPE = "show_type";
	public static final String TAG_TYPE = "tag_type";
	
	public static final String HEALTH_RECORD_DETAIL_INFO = "health_record_detail_info";
	public static final String NEED_LOAD_DETAIL_INFO = "need_load_detail_info";
	
	/**
	 * 测试报告
	 */
	public static final String REPORT_ID_KEY = "REPORT_ID";
	/**
	 * Keys such as these and TabPosition use upper or mixed case unlike most keys here, and extra
	 * keys are case-sensitive, so the casing must be kept.
	 */
	public static final String IS_FROM_TEST_PAGE_KEY = "IS_FROM_TEST_PAGE";
	public static final String TAB_POSITION = "TabPosition";
	public static final String LOGIN_FROM = "login_from";
	public static final String IS_FIRST_LOGIN = "isFirstLogin";
	
	/**
	 * 获取验证码
	 */
	  public static final String ACCOUNT_NUMBER = "account_number";
	public static final String VALIDATE_CODE = "validate_code";
	
	 /**
     * 更新类型
     */
    public static final String UPDATE_TYPE = "update_type";
    /**
     * 作用与startActivityForResult的ResquestCode
     */
    public static final int REQUEST_CODE_1009 = 1009;
    public static final int REQUEST_CODE_1010 = 1010;
    /**
     * 操作类型
     */
    public static final String OPERATING_TYPE = "operating_type";
	public static final String SHOW_TITLE = "show_title";
	public static final String SHOW_HINT = "show_hint"; 
	public static final String VALUE_KEY = "value";
	 /**
     * 作用与startActivityForResult的ResquestCode
     */
    public static final int REQUEST_CODE_1000 = 1000;
    
      /*
     * 站内信详情传入的Key
     */
    public static final String MESSAGE_CONTENT = "message_CONTENT";
    /**
     * 基本资料用
     */
    public static final String CREATE_OR_UPDATE_BASE_INFO = "create_or_update_base_info";
    /*
     * 站内信详情传入的Position
     */
    public static final String MESSAGE_POSITION = "message_POSITION";
    public static final String USER_INFO = "user_info";
    public static final String PHOTO_DATA = "photo_data";
    public static final String SELECTED_PICTURE_DATA_SET = "selected_picture_data_set";
	public static final String CONTENT = "content";
	public static final String CODE = "code";
	/**
	 * 创建或修改
	 */
	public static final String CREATE_OR_UPDATE = "create_or_update";
	public static final String CREATE = "create";	
	public static final String UPDATE = "update";
	  /**
     * 作用与startActivityForResult的ResquestCode
     */
    public static final int REQUEST_CODE_1000_B = 1000;
    /**
     * 作用与startActivityForResult的ResquestCode
     */
    public static final int REQUEST_CODE_4000 = 4000;
	public static final String TYPE = "type";
	public static final String REGISTER_TERMS = "register_terms";
	public static final String SERVICE_TERMS = "service_terms";
	public static final String IS_TO_HOME_PAGE = "is_to_home_page";
	/**
	 * Short generic keys such as "id", "type", "value" and "code" are easy to reuse, and a second
	 * put under the same key in one Intent replaces the first value.
	 */
	public static final String ID_KEY = "id";
	public static final String DATE = "date";
	public static final String CREATE_BASE_INFO = "create_base_info";
	public static final String UPDATE_BASE_INFO = "update_base_info";
	public static final String CHECK_RESULT = "check_result";
	public static final String CHECK_PASS = "check_pass";
	public static final String CHECK_FAIL = "check_fail";
	public static final String CHECK_WAITING = "check_waiting";
	/**
	 * 专业技能
	 */
	public static final String CREATE_OR_UPDATE_SPECIALITY_KEY = "key_create_or_update_speciality";
	public static final String CREATE_SPECIALITY = "create_speciality";
    /**
     * 作用与startActivityForResult的ResquestCode
     */
    public static final int REQUEST_CODE_1001 = 1001;
    public static final int REQUEST_CODE_1002 = 1002;
    public static final int REQUEST_CODE_1003 = 1003;
	/**
	 * 作用与startActivityForResult的ResquestCode
	 */
    public static final int REQUEST_CODE_2001 = 2001;
    
    /**
     * 作用与startActivityForResult的ResquestCode
     */
    public static final int REQUEST_CODE_3000 = 3000;
    /**
     * 住址
     */
    public static final String DETAIL_ADDRESS = "detail_address";  
    /**
     * 作用与startActivityForResult的ResquestCode
     */
    public static final int REQUEST_CODE_1001_B = 1001;
    /**
     * 显示类型
     */
    public static final String SHOW_TURNOVER_TYPE = "show_turnover_type";
    /**
     * ONE_STR and ZERO_STR hold the same text as AppConstants.ONE and ZERO; TWO_STR has no
     * counterpart there.
     */
    public static final String ONE_STR = "1";
    public static final String ZERO_STR = "0";
    public static final String TWO_STR = "2";
    /**
     * 提现账户类型
     */
	public static final String MENTION_CASH_ACCOUNT_TYPE = "mention_cash_accoun_type";
	public static final String PAY_ALI = "pay_ali";
	public static final String PAY_BANK = "pay_bank";
	/**
	 * 添加或者编辑
	 */
    public static final String EDIT_OR_ADD_OPERATE_TYPE = "edit_or_add_operate_type";
    public static final String OPERATE_TYPE_EDIT = "operate_type_edit";
    public static final String OPERATE_TYPE_ADD = "operate_type_add";
}
