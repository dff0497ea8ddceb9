/*
 * Defines a flat table of named int constants. Each is a public static final field with a literal
 * value, so other code can refer to an entry by name instead of by number. There are no methods,
 * no instance state and no call order to respect. Every field is a compile-time constant that
 * javac copies into each class reading it, so a changed value reaches another class only after
 * that class is recompiled. Fields are declared in name order, not value order, so neighbours in
 * the listing often do not hold neighbouring numbers.
 */
package unnamed;

/**
 * The class is final and has only static members, so it carries no per-object data. It declares no
 * constructor, so Java supplies a public no-argument one. The fields are reached as StringIds.name
 * and need no instance.
 */
public final class StringIds {

  /**
   * about (2131034133) and about_text (2131034130) are adjacent by name but differ by three. The
   * position of a field in this listing tells nothing about its value, so never derive one
   * constant from where its neighbour sits.
   */
  public static final int about = 2131034133;

  public static final int about_text = 2131034130;

  public static final int about_us = 2131034245;

  /**
   * account is 2131034841 while account_add is 2131034474, a gap of 367. Fields that share a name
   * prefix are not kept in one numeric block, so code must name each constant rather than step
   * from a prefix's first value.
   */
  public static final int account = 2131034841;

  public static final int account_add = 2131034474;

  /**
   * account_balance (2131034448) and account_balance_comma_format (2131034449) hold consecutive
   * values. Unlike the account pair above, here the name neighbours are also numeric neighbours.
   */
  public static final int account_balance = 2131034448;

  public static final int account_balance_comma_format = 2131034449;

  public static final int account_edit = 2131034473;

  public static final int account_not_set_pay_pwd = 2131034893;

  public static final int account_num_empty_toast = 2131034887;

  public static final int account_resure_toast = 2131034882;

  public static final int accumulated_income = 2131034443;

  public static final int add_alipay_account = 2131034471;

  public static final int add_bank_card = 2131034472;

  public static final int add_doctor_certificate = 2131034355;

  public static final int add_hospital = 2131034823;

  public static final int add_hospital_none = 2131034824;

  public static final int add_mention_cash_account = 2131034457;

  public static final int add_pic = 2131034641;

  public static final int add_success = 2131034884;

  public static final int address_empty_toast = 2131034855;

  public static final int advisory = 2131034709;

  public static final int agreement = 2131034163;

  public static final int alipay = 2131034469;

  public static final int all_item_no_exception = 2131034767;

  public static final int all_order = 2131034259;

  /**
   * app_name is a constant expression of type int, like every field in this class. It can
   * therefore serve as a case label in a switch or as an annotation element value, which a plain
   * static field without a literal initializer could not.
   */
  public static final int app_name = 2131034112;

  public static final int appinfo = 2131034124;

  public static final int arrival_money_format = 2131034480;

  public static final int arrival_time_format = 2131034481;

  public static final int arterial_function = 2131034702;

  public static final int artical_main_hint = 2131034615;

  public static final int artical_title_hint = 2131034614;

  public static final int avatar_save_fail = 2131034242;

  public static final int avatar_saving_now = 2131034241;

  /**
   * back is 2131034135 and cancel, declared much further down, is 2131034134. Values that sit next
   * to each other can be far apart in this alphabetical listing, so search by value as well as by
   * name before assuming a number is unused.
   */
  public static final int back = 2131034135;

  public static final int bank = 2131034476;

  public static final int bank_address = 2131034843;

  public static final int bank_belong = 2131034842;

  public static final int bank_card = 2131034470;

  public static final int bank_just_num_format = 2131034838;

  public static final int bank_name_and_num_format = 2131034837;

  /**
   * Every base_info field that has a matching _hint field holds the hint at exactly its own value
   * plus one. Here base_info_address is 2131034302 and base_info_address_hint is 2131034303; the
   * same holds for the bind_email, bind_phone, credentials, dept, certificate, post, hospital,
   * job_title, organization, username, verify_phone and xy_number pairs.
   */
  public static final int base_info_address = 2131034302;

  public static final int base_info_address_hint = 2131034303;

  public static final int base_info_age = 2131034287;

  /**
   * base_info_sex 2131034286, base_info_age 2131034287, base_info_hight 2131034288,
   * base_info_wight 2131034289 and base_info_consultation_num 2131034290 form a consecutive run
   * that starts at base_info_avatar, 2131034285. Their declarations are scattered because they
   * sort by name.
   */
  public static final int base_info_avatar = 2131034285;

  public static final int base_info_became_time = 2131034312;

  public static final int base_info_became_time_hint = 2131034313;

  public static final int base_info_bind_email = 2131034279;

  public static final int base_info_bind_email_hint = 2131034280;

  public static final int base_info_bind_phone = 2131034277;

  public static final int base_info_bind_phone_hint = 2131034278;

  public static final int base_info_chronic_diseases = 2131034296;

  public static final int base_info_consultation_num = 2131034290;

  public static final int base_info_credentials_num = 2131034300;

  public static final int base_info_credentials_num_hint = 2131034301;

  public static final int base_info_credentials_type = 2131034298;

  public static final int base_info_credentials_type_hint = 2131034299;

  public static final int base_info_dept = 2131034310;

  public static final int base_info_dept_hint = 2131034311;

  public static final int base_info_doctor_certificate = 2131034318;

  public static final int base_info_doctor_certificate_hint = 2131034319;

  public static final int base_info_doctor_post = 2131034316;

  public static final int base_info_doctor_post_hint = 2131034317;

  /**
   * base_info_doctor_verify (2131034305) sits one above base_info_doctor_verify_info (2131034304).
   * base_info_verify_picture_info (2131034334) sits one above base_info_verify_picture
   * (2131034333). An _info suffix therefore does not fix which side of its partner the value falls
   * on.
   */
  public static final int base_info_doctor_verify = 2131034305;

  public static final int base_info_doctor_verify_info = 2131034304;

  public static final int base_info_health = 2131034291;

  public static final int base_info_hight = 2131034288;

  public static final int base_info_hospital = 2131034308;

  public static final int base_info_hospital_hint = 2131034309;

  /**
   * By value the four habit fields run is_smoking 2131034292, is_drink 2131034293, is_stayup_late
   * 2131034294, is_movement 2131034295. By name they are declared drink, movement, smoking,
   * stayup_late, so the listing order and the numeric order differ.
   */
  public static final int base_info_is_drink = 2131034293;

  public static final int base_info_is_movement = 2131034295;

  public static final int base_info_is_smoking = 2131034292;

  public static final int base_info_is_stayup_late = 2131034294;

  public static final int base_info_job_title = 2131034314;

  public static final int base_info_job_title_hint = 2131034315;

  public static final int base_info_organization = 2131034306;

  public static final int base_info_organization_hint = 2131034307;

  public static final int base_info_recent_medication = 2131034297;

  public static final int base_info_sex = 2131034286;

  public static final int base_info_username = 2131034282;

  public static final int base_info_username_hint = 2131034283;

  public static final int base_info_verify_info = 2131034281;

  public static final int base_info_verify_phone = 2131034320;

  public static final int base_info_verify_phone_hint = 2131034321;

  public static final int base_info_verify_picture = 2131034333;

  public static final int base_info_verify_picture_info = 2131034334;

  public static final int base_info_wight = 2131034289;

  public static final int base_info_xy_number = 2131034275;

  public static final int base_info_xy_number_hint = 2131034276;

  public static final int base_price_format = 2131034478;

  public static final int baseinfo_top_toast = 2131034912;

  public static final int belong_hospital = 2131034825;

  public static final int below_normal = 2131034770;

  /**
   * between_book_time_format is 2131034902 and beyond_book_time_format is 2131034901.
   * distance_book_time_format, further down, is 2131034900, so the three book_time formats occupy
   * a consecutive block declared in a different order.
   */
  public static final int between_book_time_format = 2131034902;

  public static final int beyond_book_time_format = 2131034901;

  public static final int blood_glucose = 2131034736;

  public static final int bout_format = 2131034486;

  public static final int broadcast_exit = 2131034644;

  public static final int broadcast_main_hint = 2131034616;

  public static final int broadcast_null_toast = 2131034645;

  public static final int broadcast_toast = 2131034643;

  public static final int call_duration_format = 2131034903;

  public static final int call_phone = 2131034359;

  public static final int call_phone_answer = 2131034391;

  public static final int call_phone_appointment_time2 = 2131034412;

  public static final int call_phone_back_call_phone = 2131034411;

  public static final int call_phone_back_text = 2131034419;

  public static final int call_phone_call_again = 2131034398;

  public static final int call_phone_call_dialing = 2131034400;

  public static final int call_phone_call_failure = 2131034405;

  public static final int call_phone_call_over = 2131034402;

  public static final int call_phone_calling = 2131034401;

  public static final int call_phone_cancel = 2131034396;

  public static final int call_phone_hand_up = 2131034403;

  /**
   * call_phone_hang_up (2131034390) and call_phone_hand_up (2131034403) differ by a single letter
   * in name but are separate constants 13 apart. Mistyping one for the other still compiles and
   * silently selects the other entry.
   */
  public static final int call_phone_hang_up = 2131034390;

  public static final int call_phone_init_sdk_failure = 2131034408;

  public static final int call_phone_login_failure = 2131034407;

  public static final int call_phone_mute = 2131034393;

  public static final int call_phone_next = 2131034399;

  public static final int call_phone_not_have_next = 2131034418;

  public static final int call_phone_number_null = 2131034417;

  public static final int call_phone_patient_name = 2131034409;

  public static final int call_phone_phone_number_null = 2131034404;

  public static final int call_phone_prompt_message = 2131034389;

  public static final int call_phone_registered_error = 2131034413;

  public static final int call_phone_registered_failure = 2131034406;

  public static final int call_phone_registered_ok = 2131034414;

  public static final int call_phone_registering = 2131034416;

  public static final int call_phone_see_the_illness = 2131034410;

  /**
   * call_phone_speaker_close is declared before call_phone_speaker_open, yet open holds the lower
   * value, 2131034394, and close holds 2131034395.
   */
  public static final int call_phone_speaker_close = 2131034395;

  public static final int call_phone_speaker_open = 2131034394;

  public static final int call_phone_voice = 2131034392;

  public static final int call_phone_voip_disconnect = 2131034415;

  public static final int call_phone_write_report = 2131034397;

  public static final int cancel = 2131034134;

  public static final int card_address_empty_toast = 2131034888;

  public static final int card_num = 2131034475;

  public static final int card_num_empty_toast = 2131034886;

  public static final int cardiac_function = 2131034701;

  public static final int category = 2131034430;

  public static final int change_email = 2131034180;

  public static final int change_password = 2131034232;

  /**
   * The change_password fields form the run 2131034235 (old_password), 2131034236 (new_password),
   * 2131034237 (old_hint), 2131034238 (new_hint), 2131034239 (new_again_hint), 2131034240
   * (success). change_password itself, at 2131034232, sits just before that run.
   */
  public static final int change_password_new_again_hint = 2131034239;

  public static final int change_password_new_hint = 2131034238;

  public static final int change_password_new_password = 2131034236;

  public static final int change_password_old_hint = 2131034237;

  public static final int change_password_old_password = 2131034235;

  public static final int change_password_success = 2131034240;

  public static final int change_phone_number = 2131034179;

  public static final int check_detail = 2131034773;

  /**
   * check_fail is 2131034339 and check_fail_toast is 2131034340. check_pass (2131034336) with
   * check_pass_toast (2131034337), and check_waiting (2131034344) with check_waiting_toast
   * (2131034345), follow the same pattern: each _toast is its base value plus one.
   */
  public static final int check_fail = 2131034339;

  public static final int check_fail_toast = 2131034340;

  public static final int check_info_edited_toast = 2131034346;

  public static final int check_info_failed_toast = 2131034348;

  public static final int check_info_init_toast = 2131034347;

  public static final int check_maizhenxiangqing = 2131034765;

  public static final int check_pass = 2131034336;

  public static final int check_pass_toast = 2131034337;

  public static final int check_record = 2131034755;

  public static final int check_report = 2131034756;

  public static final int check_suggest = 2131034766;

  public static final int check_waiting = 2131034344;

  public static final int check_waiting_toast = 2131034345;

  public static final int check_xinmaizhishu = 2131034764;

  public static final int complete = 2131034193;

  public static final int complete_doctor_userinfo = 2131034323;

  public static final int complete_doctor_userinfo_next = 2131034324;

  public static final int complete_doctor_userinfo_verify = 2131034325;

  public static final int complex_service = 2131034445;

  public static final int connecting_fail_retry = 2131034125;

  public static final int consultation_calendar = 2131034433;

  public static final int consulting_message = 2131034226;

  public static final int contact_customer_service = 2131034905;

  public static final int copyright = 2131034123;

  public static final int credentials_empty_toast = 2131034861;

  public static final int customer_service_phone = 2131034341;

  public static final int dangerous = 2131034771;

  public static final int date_select_toast = 2131034586;

  /**
   * day is 2131034577, and nearby unit fields are today 2131034573, minute 2131034574, year
   * 2131034575 and month 2131034576. Day comes right after month numerically even though the names
   * sort day, minute, month, today, year.
   */
  public static final int day = 2131034577;

  public static final int default_hospital_empty = 2131034830;

  public static final int default_no_add_alipay_toat = 2131034892;

  public static final int default_no_add_bank_toat = 2131034891;

  public static final int default_no_info_toast = 2131034591;

  public static final int delete = 2131034263;

  public static final int delete_account_or_card_toast = 2131034889;

  public static final int delete_success = 2131034266;

  public static final int department_empty_toast = 2131034857;

  public static final int desc = 2131034360;

  /**
   * The details_ fields, declared here through details_write_remarks_title, hold values between
   * 2131034487 and 2131034506. details_consultation_details_title is the lowest at 2131034487, and
   * details_advisory_is_canceled is the highest at 2131034506.
   */
  public static final int details_advisory_is_canceled = 2131034506;

  public static final int details_appointment_times = 2131034489;

  public static final int details_call_phone_time_hint = 2131034500;

  public static final int details_check_health_records = 2131034495;

  public static final int details_condition_description = 2131034490;

  public static final int details_consultation_apply = 2131034488;

  public static final int details_consultation_details_title = 2131034487;

  public static final int details_consultation_record = 2131034498;

  public static final int details_consultation_time = 2131034499;

  public static final int details_hide_more_details = 2131034497;

  public static final int details_medical_department = 2131034493;

  public static final int details_see_more_details = 2131034496;

  public static final int details_upload_pictures = 2131034494;

  public static final int details_visit_hospital = 2131034492;

  public static final int details_visit_time = 2131034491;

  /**
   * details_write_remarks_cancel_hint1 is 2131034504 and details_write_remarks_cancel_hint2 is
   * 2131034505. The numbered suffixes match ascending values, so hint2 equals hint1 plus one.
   */
  public static final int details_write_remarks_cancel_hint1 = 2131034504;

  public static final int details_write_remarks_cancel_hint2 = 2131034505;

  public static final int details_write_remarks_finish = 2131034502;

  public static final int details_write_remarks_hint = 2131034503;

  public static final int details_write_remarks_title = 2131034501;

  public static final int distance_book_time_format = 2131034900;

  public static final int doctor_post_empty_toast = 2131034860;

  public static final int doctors_remarks = 2131034908;

  public static final int duration_minute_per = 2131034914;

  /**
   * eat_after (2131034733) is declared first, but eat_before holds the lower value 2131034732.
   * sleep_before (2131034734) and empty_stomach (2131034735) continue the same block.
   */
  public static final int eat_after = 2131034733;

  public static final int eat_before = 2131034732;

  public static final int edit = 2131034262;

  public static final int edittext_digits = 2131034139;

  public static final int edittext_num_change = 2131034642;

  public static final int effective_time_format = 2131034482;

  public static final int emotion_regulation = 2131034708;

  public static final int empty_health_record = 2131034717;

  public static final int empty_stomach = 2131034735;

  public static final int end_page = 2131034782;

  public static final int exam_time = 2131034745;

  public static final int examination_center = 2131034746;

  public static final int fans_count_colon = 2131034272;

  public static final int filter = 2131034432;

  public static final int food_recommend = 2131034707;

  public static final int format_current_version = 2131034256;

  /**
   * The seven weekday fields hold consecutive values from sun 2131034579 through mon 2131034580,
   * tue 2131034581, wed 2131034582 and thu 2131034583 to fri 2131034584 and sat 2131034585. Sun
   * plus 3, for example, equals wed, but only while these literals stay exactly as written.
   */
  public static final int fri = 2131034584;

  public static final int get_data_fail = 2131034780;

  public static final int get_photo_fail = 2131034243;

  public static final int get_verification_code = 2131034166;

  public static final int happen_time = 2131034687;

  public static final int has_balance = 2131034440;

  public static final int has_income = 2131034462;

  public static final int has_payment_order = 2131034261;

  public static final int has_register_login = 2131034204;

  public static final int has_turnover_record_is_empty = 2131034898;

  public static final int health_assessment = 2131034774;

  public static final int health_record = 2131034753;

  public static final int health_trend = 2131034754;

  /**
   * healthreport_pressure is 2131034757 and healthreport_fatigue is 2131034758. The level fields
   * follow as low 2131034759, middle 2131034760 and high 2131034761, although they are declared
   * high, low, middle.
   */
  public static final int healthreport_fatigue = 2131034758;

  public static final int healthreport_level_high = 2131034761;

  public static final int healthreport_level_low = 2131034759;

  public static final int healthreport_level_middle = 2131034760;

  public static final int healthreport_pressure = 2131034757;

  /**
   * healthy (2131034768), healthy_good (2131034769), below_normal (2131034770), dangerous
   * (2131034771) and very_dangerous (2131034772) form one consecutive block. A switch that lists
   * them as case labels must name each field, because they are spread across the listing.
   */
  public static final int healthy = 2131034768;

  public static final int healthy_good = 2131034769;

  public static final int healthy_life_advice = 2131034775;

  public static final int heart_pulse_ranking = 2131034779;

  public static final int hospital_address_default = 2131034832;

  public static final int hospital_empty_toast = 2131034856;

  public static final int hospital_list = 2131034831;

  public static final int hospital_record = 2131034715;

  public static final int i_want_mention_to_cash = 2131034438;

  public static final int identity_empty_toast = 2131034852;

  public static final int identity_number_empty_toast = 2131034853;

  public static final int identity_number_error_toast = 2131034854;

  public static final int immediately_enter = 2131034338;

  public static final int info_in_the_process_of_save = 2131034834;

  public static final int input_account_protected_pwd = 2131034878;

  public static final int input_account_protected_pwd1 = 2131034879;

  public static final int input_add_hospital_name = 2131034833;

  public static final int input_mention_cash_money = 2131034458;

  public static final int input_original_account_protect_pwd = 2131034874;

  public static final int input_six_password = 2131034872;

  public static final int input_six_password_again = 2131034873;

  public static final int is_saving_data = 2131034866;

  public static final int is_upgrade = 2131034253;

  public static final int item = 2131034705;

  public static final int jobtitle_empty_toast = 2131034859;

  public static final int jump = 2131034331;

  public static final int last_advisory_time_colon = 2131034435;

  public static final int last_refresh_time = 2131034267;

  public static final int last_time = 2131034689;

  public static final int loading = 2131034132;

  public static final int loading_data = 2131034820;

  public static final int loading_data_please_wait = 2131034821;

  /**
   * login is 2131034142, and register (2131034143) and register_account (2131034144) follow it
   * directly by value, even though those two are declared hundreds of fields later.
   */
  public static final int login = 2131034142;

  public static final int login_email_back_password = 2131034157;

  public static final int login_fail = 2131034155;

  public static final int login_info = 2131034274;

  public static final int login_length_error_tips = 2131034149;

  public static final int login_mms_verification_code = 2131034156;

  public static final int login_now = 2131034148;

  public static final int login_only_accept_num_letters = 2131034150;

  public static final int login_password_length_tips = 2131034147;

  public static final int login_phonenum = 2131034176;

  public static final int login_success = 2131034154;

  public static final int login_username_length_tips = 2131034146;

  public static final int login_xiaoyunnum = 2131034177;

  public static final int logout_current_user = 2131034254;

  public static final int logout_login = 2131034246;

  public static final int mailv = 2131034815;

  public static final int max_count_select = 2131034268;

  /**
   * max_diastole_pulse is 2131034685. The four pulse extremes run max_shrink 2131034683,
   * min_shrink 2131034684, max_diastole 2131034685, min_diastole 2131034686. Each matching
   * text_..._pulse_date field sits exactly five lower; for example, text_max_diastole_pulse_date
   * is 2131034680.
   */
  public static final int max_diastole_pulse = 2131034685;

  public static final int max_mention_cash_money = 2131034452;

  public static final int max_shrink_pulse = 2131034683;

  public static final int measure = 2131034739;

  public static final int measure_data = 2131034710;

  public static final int measure_data_detail = 2131034776;

  public static final int measure_date = 2131034740;

  public static final int measure_define = 2131034816;

  public static final int measure_detail = 2131034763;

  public static final int measure_time = 2131034814;

  public static final int medical_index_blood_sugar = 2131034738;

  public static final int medical_index_weight = 2131034741;

  public static final int mention_all = 2131034459;

  public static final int mention_cash_account = 2131034468;

  public static final int mention_cash_failure = 2131034455;

  public static final int mention_cash_must_more_than_0 = 2131034451;

  public static final int mention_cash_not_account_info = 2131034454;

  public static final int mention_cash_record = 2131034460;

  public static final int mention_cash_record_is_empty = 2131034897;

  public static final int mention_cash_success = 2131034453;

  public static final int mention_to_cash_money = 2131034446;

  public static final int mention_to_cash_money_colon = 2131034447;

  public static final int mention_to_cash_record = 2131034436;

  public static final int menu_once_phone_text = 2131034567;

  public static final int menu_phone_text = 2131034566;

  public static final int message_center = 2131034228;

  public static final int message_send_again = 2131034646;

  public static final int min_diastole_pulse = 2131034686;

  public static final int min_shrink_pulse = 2131034684;

  public static final int minute = 2131034574;

  public static final int mon = 2131034580;

  public static final int money_unit = 2131034441;

  public static final int money_unit_format = 2131034442;

  public static final int month = 2131034576;

  public static final int month_format = 2131034752;

  public static final int my_consultation_cancel_finish = 2131034380;

  public static final int my_consultation_cancel_reason = 2131034379;

  public static final int my_consultation_cancel_reason_hint = 2131034381;

  public static final int my_consultation_history_list_cancel = 2131034378;

  public static final int my_consultation_history_list_title = 2131034377;

  /**
   * my_consultation_list_morning 2131034364, afternoon 2131034365 and evening 2131034366 are
   * consecutive. They are declared afternoon, evening, morning, so the first one listed is not the
   * lowest.
   */
  public static final int my_consultation_list_afternoon = 2131034365;

  public static final int my_consultation_list_call_phone = 2131034367;

  public static final int my_consultation_list_call_phone_forbid = 2131034368;

  public static final int my_consultation_list_call_phone_forbid_hint = 2131034371;

  public static final int my_consultation_list_call_phone_prematurity = 2131034369;

  public static final int my_consultation_list_call_phone_prematurity_hint = 2131034370;

  public static final int my_consultation_list_evening = 2131034366;

  /**
   * my_consultation_list_hint1, hint2 and hint3 hold 2131034372, 2131034373 and 2131034374. Here
   * the declaration order and the numeric order agree.
   */
  public static final int my_consultation_list_hint1 = 2131034372;

  public static final int my_consultation_list_hint2 = 2131034373;

  public static final int my_consultation_list_hint3 = 2131034374;

  public static final int my_consultation_list_morning = 2131034364;

  public static final int my_consultation_list_remand_remarks = 2131034376;

  public static final int my_consultation_list_title = 2131034361;

  /**
   * my_consultation_list_type1 (2131034362) and type2 (2131034363) sit directly after
   * my_consultation_list_title, 2131034361.
   */
  public static final int my_consultation_list_type1 = 2131034362;

  public static final int my_consultation_list_type2 = 2131034363;

  public static final int my_consultation_list_write_remarks = 2131034375;

  public static final int my_consultation_remand_id_null = 2131034382;

  public static final int my_consultation_remand_string_null = 2131034383;

  public static final int my_patient = 2131034434;

  public static final int myclound_accout_protected = 2131034231;

  public static final int myclound_introduction = 2131034225;

  public static final int name = 2131034840;

  public static final int name_format = 2131034839;

  public static final int name_is_register_info_name = 2131034845;

  public static final int name_length_tips = 2131034284;

  public static final int need_update_version = 2131034221;

  public static final int network_closed = 2131034255;

  public static final int network_connect_fail_check_phone_network_connect = 2131034911;

  public static final int next_step = 2131034181;

  public static final int next_time = 2131034690;

  public static final int no_call = 2131034904;

  public static final int no_consultation_history_message = 2131034384;

  public static final int no_consulting_message = 2131034264;

  public static final int no_has_limit_view_health_record = 2131034883;

  public static final int no_has_patient = 2131034388;

  public static final int no_more_data = 2131034781;

  public static final int no_remain_input_time_toast = 2131034877;

  public static final int no_system_message = 2131034265;

  public static final int no_uplimt_period = 2131034913;

  public static final int not_exist_phonenum_info = 2131034195;

  public static final int not_has_fans = 2131034919;

  public static final int not_has_has_call_advisory = 2131034910;

  public static final int not_has_will_call_advisory = 2131034909;

  public static final int number_title = 2131034571;

  /**
   * ok is 2131034131 and prompt is 2131034129. These two short-named fields fall near the start of
   * the value range even though they are declared in the second half of the class.
   */
  public static final int ok = 2131034131;

  public static final int only_service = 2131034444;

  public static final int order_create_time_format = 2131034465;

  public static final int order_number_formant = 2131034463;

  public static final int organization_exm_report = 2131034748;

  public static final int organization_id = 2131034120;

  public static final int organization_physique_report = 2131034749;

  public static final int pack_up = 2131034712;

  public static final int password_cannot_empty = 2131034190;

  public static final int password_change_success = 2131034194;

  public static final int password_is_not_same = 2131034191;

  public static final int password_lenght_un_right = 2131034206;

  public static final int pay_money_format = 2131034479;

  public static final int pay_time_format = 2131034464;

  public static final int payment_person_name_format = 2131034477;

  public static final int person = 2131034572;

  public static final int physical_record = 2131034716;

  public static final int please_enter_info = 2131034273;

  public static final int please_get_verify_code = 2131034894;

  public static final int please_input_alipay_account_num = 2131034895;

  public static final int please_input_card_num = 2131034896;

  public static final int please_login = 2131034234;

  public static final int please_select_mention_cash_account = 2131034450;

  public static final int profile_cannot_empty = 2131034836;

  public static final int prompt = 2131034129;

  public static final int publish = 2131034578;

  public static final int publish_environment = 2131034119;

  /**
   * pull_to_add_more_label is 2131034218, pull_to_add_more_release_label is 2131034219 and
   * pull_to_adding_more_label is 2131034220, giving label, release and active state in ascending
   * order.
   */
  public static final int pull_to_add_more_label = 2131034218;

  public static final int pull_to_add_more_release_label = 2131034219;

  public static final int pull_to_adding_more_label = 2131034220;

  /**
   * The three from_bottom labels are 2131034116 (pull), 2131034117 (release) and 2131034118
   * (refreshing). Each is exactly three above its plain pull_to_refresh counterpart, whose values
   * are 2131034113, 2131034114 and 2131034115.
   */
  public static final int pull_to_refresh_from_bottom_pull_label = 2131034116;

  public static final int pull_to_refresh_from_bottom_refreshing_label = 2131034118;

  public static final int pull_to_refresh_from_bottom_release_label = 2131034117;

  public static final int pull_to_refresh_pull_label = 2131034113;

  /**
   * pull_to_refresh_refreshing_label (2131034115) is declared before pull_to_refresh_release_label
   * (2131034114), so the later line holds the smaller value.
   */
  public static final int pull_to_refresh_refreshing_label = 2131034115;

  public static final int pull_to_refresh_release_label = 2131034114;

  public static final int pulse_rhythm = 2131034700;

  public static final int pulse_util = 2131034688;

  public static final int qrcode_load_fail = 2131034920;

  public static final int ratings_level = 2131034271;

  public static final int read_terms_of_service = 2131034208;

  public static final int refresh_fail = 2131034217;

  public static final int register = 2131034143;

  public static final int register_account = 2131034144;

  public static final int register_now = 2131034890;

  public static final int register_success = 2131034212;

  public static final int register_xiaoyun_length_tips = 2131034209;

  public static final int register_xiaoyun_start_with_letter = 2131034210;

  /**
   * remain_bout_format is 2131034484 and remain_day_format is 2131034485. used_bout_format at
   * 2131034483 and bout_format at 2131034486 complete a block of four consecutive values.
   */
  public static final int remain_bout_format = 2131034484;

  public static final int remain_day_format = 2131034485;

  public static final int remark = 2131034718;

  public static final int remark_colon = 2131034744;

  public static final int resend = 2131034168;

  public static final int resend_format = 2131034205;

  public static final int results_analysis = 2131034817;

  public static final int retrieve_password = 2131034880;

  public static final int room_medical = 2131034714;

  public static final int sat = 2131034585;

  public static final int save = 2131034332;

  public static final int save_text = 2131034570;

  public static final int saving_fail = 2131034868;

  public static final int saving_success = 2131034867;

  /**
   * sche_accept is 2131034587 and sche_not_accept is 2131034588. sche_default_times (2131034589)
   * and sche_times (2131034590) follow directly.
   */
  public static final int sche_accept = 2131034587;

  public static final int sche_auto_set_toast = 2131034593;

  public static final int sche_default_times = 2131034589;

  public static final int sche_no_detail = 2131034592;

  public static final int sche_not_accept = 2131034588;

  /**
   * sche_set_date_title1 and sche_set_date_title2 hold 2131034597 and 2131034598. sche_set_toast1
   * and sche_set_toast2 hold 2131034594 and 2131034595. In each numbered pair, the second value is
   * the first plus one.
   */
  public static final int sche_set_date_title1 = 2131034597;

  public static final int sche_set_date_title2 = 2131034598;

  public static final int sche_set_date_toast = 2131034596;

  public static final int sche_set_toast1 = 2131034594;

  public static final int sche_set_toast2 = 2131034595;

  public static final int sche_times = 2131034590;

  /**
   * schedule_title (2131034507) and scheduling_title (2131034508) differ in name by a few letters
   * and in value by one. They are separate constants, so using one where the other is meant
   * compiles without error.
   */
  public static final int schedule_title = 2131034507;

  public static final int scheduling_change_dialog_text = 2131034513;

  public static final int scheduling_change_dialog_title = 2131034512;

  public static final int scheduling_consultation_time = 2131034514;

  public static final int scheduling_rest_text = 2131034511;

  public static final int scheduling_set_begin_time = 2131034516;

  public static final int scheduling_set_date_title = 2131034510;

  public static final int scheduling_set_end_time = 2131034517;

  public static final int scheduling_set_time_error = 2131034515;

  public static final int scheduling_set_title = 2131034509;

  public static final int scheduling_title = 2131034508;

  public static final int search = 2131034269;

  public static final int search_hospital = 2131034826;

  public static final int search_hospital_hint = 2131034828;

  public static final int search_hospital_no_work = 2131034829;

  public static final int search_hospital_title = 2131034827;

  public static final int search_wechat_about_xiaoyun = 2131034257;

  public static final int search_wechat_subscribe_no = 2131034258;

  public static final int seconds = 2131034167;

  public static final int select = 2131034137;

  public static final int select_bank_belong = 2131034844;

  public static final int select_exam_hospital = 2131034724;

  public static final int select_exam_time = 2131034720;

  public static final int select_measure_point = 2131034730;

  public static final int select_measure_time = 2131034729;

  public static final int select_mention_cash_account = 2131034467;

  public static final int select_tag = 2131034357;

  public static final int select_treatment_hospital = 2131034721;

  public static final int select_treatment_hospital_hint = 2131034725;

  public static final int select_treatment_time = 2131034719;

  public static final int send = 2131034169;

  public static final int send_pepole_format = 2131034822;

  public static final int service_agreement = 2131034230;

  /**
   * The service_bag fields hold values from 2131034519 (service_bag_setting_title) to 2131034549
   * (service_bag_people). The settings_title variant, at 2131034547, is a different constant from
   * setting_title.
   */
  public static final int service_bag_add_temp_title = 2131034520;

  public static final int service_bag_add_title = 2131034523;

  public static final int service_bag_close = 2131034537;

  public static final int service_bag_close_success = 2131034544;

  public static final int service_bag_delete_dialog_title = 2131034535;

  public static final int service_bag_edit_title = 2131034528;

  public static final int service_bag_empty = 2131034545;

  public static final int service_bag_money_unit_format = 2131034534;

  public static final int service_bag_month = 2131034548;

  public static final int service_bag_name_empty_toast = 2131034529;

  public static final int service_bag_num_empty_toast = 2131034530;

  public static final int service_bag_open = 2131034536;

  public static final int service_bag_open_success = 2131034543;

  public static final int service_bag_people = 2131034549;

  public static final int service_bag_price = 2131034542;

  public static final int service_bag_price_error_toast = 2131034533;

  public static final int service_bag_price_form_error_toast = 2131034531;

  public static final int service_bag_price_hint = 2131034546;

  public static final int service_bag_set_bag = 2131034522;

  public static final int service_bag_set_name = 2131034524;

  public static final int service_bag_set_name_hint = 2131034525;

  public static final int service_bag_set_price = 2131034526;

  public static final int service_bag_set_price_hint = 2131034527;

  public static final int service_bag_set_type = 2131034521;

  public static final int service_bag_setting_title = 2131034519;

  public static final int service_bag_settings_title = 2131034547;

  public static final int service_bag_time_default = 2131034540;

  public static final int service_bag_time_enter = 2131034539;

  public static final int service_bag_time_error_toast = 2131034532;

  public static final int service_bag_time_not_limit = 2131034538;

  public static final int service_bag_time_num = 2131034541;

  public static final int service_condition = 2131034213;

  /**
   * service_detial_title_single, complex and circle hold 2131034916, 2131034917 and 2131034918.
   * They are declared in the reverse order: circle, complex, single.
   */
  public static final int service_detial_title_circle_servcie_package = 2131034918;

  public static final int service_detial_title_complex_servcie_package = 2131034917;

  public static final int service_detial_title_single_servcie_package = 2131034916;

  public static final int service_key = 2131034121;

  public static final int service_secret = 2131034122;

  public static final int set_doctor_photo = 2131034356;

  public static final int setting_account_protect_pwd = 2131034870;

  public static final int setting_password = 2131034192;

  public static final int share_fail = 2131034928;

  public static final int share_success = 2131034927;

  public static final int shareing = 2131034931;

  public static final int short_introduction = 2131034328;

  public static final int short_introduction_hint = 2131034329;

  public static final int should_income = 2131034461;

  public static final int should_turnover_record_is_empty = 2131034899;

  public static final int six_item = 2131034703;

  public static final int sleep_before = 2131034734;

  public static final int sorry_mobile_no_photo = 2131034349;

  public static final int specialit_hint = 2131034330;

  public static final int speciality = 2131034327;

  public static final int speciclity_cannot_empty = 2131034835;

  public static final int sport_advise = 2131034706;

  public static final int start_time_set_title = 2131034569;

  public static final int start_with_letter_of_account = 2131034207;

  /**
   * stat_praise_detail_default_text1 (2131034554) and default_text2 (2131034555) sit exactly two
   * above stat_praise_detail_text1 (2131034552) and text2 (2131034553).
   */
  public static final int stat_praise_detail_default_text1 = 2131034554;

  public static final int stat_praise_detail_default_text2 = 2131034555;

  public static final int stat_praise_detail_text1 = 2131034552;

  public static final int stat_praise_detail_text2 = 2131034553;

  public static final int stat_praise_precent_title = 2131034558;

  public static final int stat_praise_rank_default_title = 2131034557;

  public static final int stat_praise_rank_title = 2131034556;

  public static final int stat_praise_title = 2131034559;

  public static final int stat_trend_no_data_toast = 2131034560;

  public static final int stat_trend_title = 2131034562;

  /**
   * The stat_trend_year defaults run pre 2131034563, cur 2131034564 and next 2131034565.
   * stat_trend_year itself is 2131034561 and stat_trend_title is 2131034562.
   */
  public static final int stat_trend_year = 2131034561;

  public static final int stat_trend_year_cur_default = 2131034564;

  public static final int stat_trend_year_next_default = 2131034565;

  public static final int stat_trend_year_pre_default = 2131034563;

  public static final int stat_work_title = 2131034518;

  public static final int status_format = 2131034466;

  public static final int str_dialog_title = 2131034385;

  public static final int str_regist_again = 2131034386;

  public static final int sub_health = 2131034777;

  public static final int submit = 2131034136;

  public static final int submit_check = 2131034326;

  public static final int submit_info_success = 2131034848;

  public static final int submit_sche_text = 2131034599;

  public static final int sun = 2131034579;

  public static final int sure_delete_message = 2131034915;

  public static final int sure_exit_xiaoyun = 2131034846;

  public static final int sure_mention_cash = 2131034456;

  public static final int system_message = 2131034227;

  public static final int system_setting = 2131034233;

  public static final int tag = 2131034358;

  public static final int tap_write_exam_hospital = 2131034723;

  public static final int tap_write_treatment_hospital = 2131034722;

  public static final int temporarily_donot_update = 2131034881;

  /**
   * ten_times is 2131034811, twenty_times is 2131034812 and thirty_times is 2131034813.
   * Alphabetical order puts ten first and thirty in the middle, while the values rise with the
   * count.
   */
  public static final int ten_times = 2131034811;

  /**
   * The ten mmhg range fields fill two runs of five. One run is text_gt_180mmhg 2131034663,
   * 160_180 2131034664, 140_160 2131034665, 90_140 2131034666 and lt_90 2131034667. The other is
   * gt_120 2131034668, 100_120 2131034669, 85_100 2131034670, 60_90 2131034671 and lt_60
   * 2131034672. Sorting by name interleaves the two runs.
   */
  public static final int text_100_120mmhg = 2131034669;

  public static final int text_140_160mmhg = 2131034665;

  public static final int text_160_180mmhg = 2131034664;

  public static final int text_60_90mmhg = 2131034671;

  public static final int text_85_100mmhg = 2131034670;

  public static final int text_90_140mmhg = 2131034666;

  public static final int text_avg_pulse_date_format = 2131034676;

  /**
   * text_avg_pulse_pressure_24h, daytime and night hold 2131034653, 2131034654 and 2131034655. The
   * text_xishu_pulse_pressure group uses a different order: daytime 2131034659, night 2131034660,
   * then 24h 2131034661.
   */
  public static final int text_avg_pulse_pressure_24h = 2131034653;

  public static final int text_avg_pulse_pressure_assess_report = 2131034647;

  public static final int text_avg_pulse_pressure_daytime = 2131034654;

  public static final int text_avg_pulse_pressure_detial = 2131034649;

  public static final int text_avg_pulse_pressure_night = 2131034655;

  public static final int text_base_info_complete = 2131034322;

  public static final int text_base_info_complete_email_right_toast = 2131034863;

  public static final int text_base_info_complete_name_toast = 2131034849;

  public static final int text_base_info_complete_phonnumber_right_toast = 2131034186;

  public static final int text_base_info_complete_toast = 2131034865;

  public static final int text_base_info_complete_url_toast = 2131034851;

  public static final int text_base_info_complete_xynumber_right_toast = 2131034187;

  public static final int text_base_info_select_from = 2131034223;

  public static final int text_base_info_take_picture = 2131034222;

  public static final int text_base_info_toast = 2131034864;

  public static final int text_blood_pressure = 2131034650;

  public static final int text_bound_email_erro_toast = 2131034159;

  /**
   * text_change_pulse_pressure_daytime (2131034656) and night (2131034657), then
   * text_rate_pulse_pressure_night (2131034658), fill the gap between the avg block ending at
   * 2131034655 and the xishu block starting at 2131034659.
   */
  public static final int text_change_pulse_pressure_daytime = 2131034656;

  public static final int text_change_pulse_pressure_night = 2131034657;

  public static final int text_clear_search_result = 2131034932;

  public static final int text_customer_service_center_toast = 2131034162;

  public static final int text_di = 2131034677;

  public static final int text_diastole_pressure = 2131034652;

  public static final int text_email_verify_code = 2131034178;

  public static final int text_gt_120mmhg = 2131034668;

  public static final int text_gt_180mmhg = 2131034663;

  public static final int text_health_report = 2131034648;

  public static final int text_index_advisory_history = 2131034423;

  public static final int text_index_my_servcie = 2131034421;

  public static final int text_index_my_xy = 2131034426;

  public static final int text_index_patient_advisory = 2131034422;

  public static final int text_index_plan = 2131034428;

  public static final int text_index_rank = 2131034429;

  public static final int text_index_statistic = 2131034427;

  public static final int text_index_xy_group = 2131034425;

  public static final int text_index_xy_wallet = 2131034424;

  public static final int text_load_more = 2131034711;

  public static final int text_login_findpwd = 2131034152;

  public static final int text_login_problem = 2131034145;

  public static final int text_login_pwd_hint = 2131034141;

  public static final int text_login_safety_center = 2131034153;

  public static final int text_login_username_hint = 2131034140;

  public static final int text_login_verify = 2131034151;

  public static final int text_lt_60mmhg = 2131034672;

  public static final int text_lt_90mmhg = 2131034667;

  public static final int text_max_diastole_pulse_date = 2131034680;

  public static final int text_max_shrink_pulse_date = 2131034678;

  public static final int text_min_diastole_pulse_date = 2131034681;

  public static final int text_min_shrink_pulse_date = 2131034679;

  public static final int text_morning_blood_pulse_pressure = 2131034662;

  public static final int text_photo = 2131034354;

  public static final int text_photo_count = 2131034351;

  public static final int text_photo_name_and_num = 2131034350;

  public static final int text_photo_storage = 2131034352;

  public static final int text_preview = 2131034353;

  /**
   * text_pulse_pressure_day is 2131034675, month is 2131034674 and year is 2131034673. The values
   * fall as the names are read down the listing.
   */
  public static final int text_pulse_pressure_day = 2131034675;

  public static final int text_pulse_pressure_month = 2131034674;

  public static final int text_pulse_pressure_year = 2131034673;

  public static final int text_rate_pulse_pressure_night = 2131034658;

  public static final int text_register_condition = 2131034202;

  public static final int text_register_my_agree = 2131034201;

  public static final int text_register_phone = 2131034199;

  public static final int text_register_phone_number = 2131034197;

  public static final int text_register_pwd = 2131034172;

  public static final int text_register_pwd_hint = 2131034173;

  public static final int text_register_pwd_sure = 2131034174;

  public static final int text_register_pwd_sure_hint = 2131034175;

  public static final int text_register_register = 2131034203;

  public static final int text_register_verify_code = 2131034171;

  public static final int text_register_xy = 2131034200;

  public static final int text_register_xy_number = 2131034170;

  public static final int text_register_xy_number_hint = 2131034198;

  public static final int text_safe_center_phone = 2131034161;

  public static final int text_safe_center_toast = 2131034160;

  public static final int text_shared = 2131034925;

  public static final int text_shared_sina = 2131034922;

  public static final int text_shared_sina_uninstalled = 2131034926;

  /**
   * text_shared_title holds 2131034933. Adding 16448714 to it would pass Integer.MAX_VALUE
   * (2147483647), and the int result would wrap to a negative number, so any arithmetic that
   * offsets these values must stay well inside that headroom.
   */
  public static final int text_shared_title = 2131034933;

  public static final int text_shared_to = 2131034921;

  public static final int text_shared_wechat_circle = 2131034923;

  public static final int text_shared_wechat_friends = 2131034924;

  public static final int text_shrink_pressure = 2131034651;

  /**
   * Each text_test_report_..._result field is its base field plus four. Morning is 2131034691 and
   * its result is 2131034695; night is 2131034692 and its result is 2131034696; day_avg is
   * 2131034693 and its result is 2131034697; avg is 2131034694 and its result is 2131034698.
   */
  public static final int text_test_report_avg = 2131034694;

  public static final int text_test_report_avg_result = 2131034698;

  public static final int text_test_report_day_avg = 2131034693;

  public static final int text_test_report_day_avg_result = 2131034697;

  public static final int text_test_report_morning = 2131034691;

  public static final int text_test_report_morning_result = 2131034695;

  public static final int text_test_report_night = 2131034692;

  public static final int text_test_report_night_result = 2131034696;

  public static final int text_unbound_email_toast = 2131034158;

  public static final int text_unit = 2131034682;

  public static final int text_update_phone_number_null_toast = 2131034185;

  public static final int text_update_phone_number_null_verify_toast = 2131034188;

  public static final int text_user_comment = 2131034907;

  public static final int text_user_date = 2131034869;

  public static final int text_xishu_pulse_pressure_24h = 2131034661;

  public static final int text_xishu_pulse_pressure_daytime = 2131034659;

  public static final int text_xishu_pulse_pressure_night = 2131034660;

  /**
   * thirteen_item is 2131034704, one above six_item at 2131034703. The number words in the names
   * do not match the size of the values.
   */
  public static final int thirteen_item = 2131034704;

  public static final int thirty_times = 2131034813;

  public static final int this_password_protect_account_money = 2131034875;

  public static final int thu = 2131034583;

  public static final int time_splite = 2131034568;

  public static final int today = 2131034573;

  public static final int try_again_later = 2131034906;

  public static final int tue = 2131034581;

  public static final int turnover_record = 2131034437;

  public static final int twenty_times = 2131034812;

  public static final int twice_pwd_is_not_same = 2131034876;

  public static final int txt_code = 2131034270;

  public static final int unhealthy = 2131034778;

  public static final int unlogin = 2131034420;

  public static final int unpayment_order = 2131034260;

  public static final int update_account_protect_pwd = 2131034871;

  public static final int update_info_success = 2131034847;

  public static final int update_success = 2131034885;

  public static final int update_user_info = 2131034343;

  public static final int upload_exam_picture = 2131034728;

  public static final int upload_hospital_picture = 2131034727;

  public static final int upload_treatment_picture = 2131034726;

  /**
   * used_bout_format, at 2131034483, is the lowest of the four bout and day format fields.
   * remain_bout_format and remain_day_format follow, and bout_format is the highest.
   */
  public static final int used_bout_format = 2131034483;

  public static final int user_evaluate = 2131034431;

  public static final int userinfo_edit = 2131034229;

  public static final int util_count = 2131034699;

  public static final int verification_code_empty = 2131034183;

  public static final int verification_code_error = 2131034184;

  public static final int verification_code_has_send_email = 2131034819;

  public static final int verification_code_has_send_mobile = 2131034189;

  public static final int verify_code_getting = 2131034196;

  public static final int verify_phone_empty_toast = 2131034862;

  public static final int version_update = 2131034244;

  public static final int very_dangerous = 2131034772;

  public static final int view = 2131034747;

  public static final int view_health_record = 2131034387;

  public static final int view_history_curve = 2131034818;

  public static final int visiting_date = 2131034742;

  public static final int visiting_hosp = 2131034743;

  public static final int visitor = 2131034224;

  public static final int warm_reminder = 2131034762;

  public static final int website_weibo = 2131034127;

  public static final int wechat_not_installed = 2131034929;

  public static final int wechat_not_support = 2131034930;

  public static final int wechat_public = 2131034128;

  public static final int wed = 2131034582;

  public static final int weight = 2131034731;

  public static final int work_card_example = 2131034335;

  public static final int workingtime_empty_toast = 2131034858;

  public static final int xiaoyun_cannot_empty = 2131034182;

  public static final int xiaoyun_center_phone = 2131034342;

  public static final int xiaoyun_health = 2131034138;

  public static final int xiaoyun_market = 2131034214;

  public static final int xiaoyun_number_and_cellphone_all_empty_toast = 2131034850;

  public static final int xiaoyun_website = 2131034126;

  public static final int xlistview_footer_hint_normal = 2131034216;

  public static final int xlistview_header_hint_loading = 2131034215;

  /**
   * The six xm_app update fields run xm_app_update_title 2131034247, xm_app_update_no_update
   * 2131034248, xm_app_update_ok_update 2131034249, xm_app_update_context 2131034250,
   * xm_app_to_update_show_tishi 2131034251 and xm_app_to_update_not_wifi 2131034252.
   */
  public static final int xm_app_to_update_not_wifi = 2131034252;

  public static final int xm_app_to_update_show_tishi = 2131034251;

  public static final int xm_app_update_context = 2131034250;

  public static final int xm_app_update_no_update = 2131034248;

  public static final int xm_app_update_ok_update = 2131034249;

  public static final int xm_app_update_title = 2131034247;

  /**
   * xm_app_xiaoyun_sms_specile is 2131034164 and its _two variant is 2131034165.
   */
  public static final int xm_app_xiaoyun_sms_specile = 2131034164;

  public static final int xm_app_xiaoyun_sms_specile_two = 2131034165;

  /**
   * The 28 short xm_ fields from xm_blood_pluse to xm_zwzzl, excluding xm_title and the xm_app_
   * fields, together cover every value from 2131034783 (xm_shrink_pluse) to 2131034810
   * (xm_blood_pluse). No value in that span repeats or is skipped.
   */
  public static final int xm_blood_pluse = 2131034810;

  public static final int xm_diastole_pluse = 2131034784;

  public static final int xm_dmxrl = 2131034801;

  public static final int xm_mbxl = 2131034804;

  public static final int xm_ml = 2131034785;

  public static final int xm_mlzs = 2131034789;

  public static final int xm_pjdmy = 2131034788;

  public static final int xm_pjmy = 2131034808;

  public static final int xm_pjxhsj = 2131034806;

  public static final int xm_shrink_pluse = 2131034783;

  public static final int xm_sxfs = 2131034802;

  /**
   * xm_title holds 2131034713, well outside the 2131034783 to 2131034810 block used by the other
   * short xm_ fields. A shared prefix does not place a field in that block.
   */
  public static final int xm_title = 2131034713;

  public static final int xm_wzdmsyx = 2131034805;

  public static final int xm_xjhyl = 2131034794;

  public static final int xm_xjssl = 2131034796;

  public static final int xm_xmzs = 2131034786;

  public static final int xm_xnmgxl = 2131034800;

  public static final int xm_xrlzs = 2131034803;

  public static final int xm_xscl = 2131034807;

  public static final int xm_xsmrl = 2131034793;

  public static final int xm_xsmxl = 2131034791;

  public static final int xm_xssjjq = 2131034799;

  public static final int xm_xynzzl = 2131034798;

  public static final int xm_xzzs = 2131034787;

  public static final int xm_zhfsxs = 2131034809;

  public static final int xm_zssxy = 2131034797;

  public static final int xm_zssxzl = 2131034792;

  public static final int xm_zssyx = 2131034790;

  public static final int xm_zwzzl = 2131034795;

  /**
   * The xy_community fields hold values from 2131034600 (xy_community_title) to 2131034626
   * (xy_community_main_desc2). The add_ variants sit at 2131034601 and at 2131034608 to
   * 2131034610.
   */
  public static final int xy_community_add = 2131034601;

  public static final int xy_community_add_artical = 2131034608;

  public static final int xy_community_add_broadcast = 2131034610;

  public static final int xy_community_artical_content_empty_toast = 2131034624;

  public static final int xy_community_artical_details = 2131034611;

  public static final int xy_community_artical_name_empty_toast = 2131034623;

  public static final int xy_community_artical_updoad_fail_toast = 2131034622;

  public static final int xy_community_broadcast_details = 2131034612;

  public static final int xy_community_edit_artical = 2131034609;

  public static final int xy_community_empty = 2131034602;

  public static final int xy_community_empty_artical = 2131034604;

  public static final int xy_community_empty_broadcast = 2131034605;

  public static final int xy_community_empty_member = 2131034607;

  public static final int xy_community_empty_message = 2131034606;

  public static final int xy_community_empty_temp = 2131034603;

  public static final int xy_community_home_artical = 2131034619;

  public static final int xy_community_home_fans = 2131034618;

  public static final int xy_community_home_favor = 2131034620;

  public static final int xy_community_home_member = 2131034617;

  public static final int xy_community_home_read = 2131034621;

  public static final int xy_community_main_desc1 = 2131034625;

  public static final int xy_community_main_desc2 = 2131034626;

  public static final int xy_community_member_list = 2131034613;

  public static final int xy_community_title = 2131034600;

  public static final int xy_number_register_toast_msg = 2131034211;

  public static final int xy_wallet = 2131034439;

  public static final int year = 2131034575;

  /**
   * year_month_format is 2131034750, year_format is 2131034751 and month_format, declared far
   * earlier, is 2131034752.
   */
  public static final int year_format = 2131034751;

  public static final int year_month = 2131034737;

  public static final int year_month_format = 2131034750;

  /**
   * zone_free_delete_dialog_title (2131034550) is one below zone_charge_delete_dialog_title
   * (2131034551). Both sit just above service_bag_people at 2131034549.
   */
  public static final int zone_charge_delete_dialog_title = 2131034551;

  /**
   * zone_desc_empty_toast (2131034639) and zone_headurl_empty_toast (2131034640) fall inside the
   * 2131034627 to 2131034640 span otherwise held by the zoon_ fields. The zone and zoon prefixes
   * are distinct names and are not aliases.
   */
  public static final int zone_desc_empty_toast = 2131034639;

  public static final int zone_free_delete_dialog_title = 2131034550;

  public static final int zone_headurl_empty_toast = 2131034640;

  /**
   * zoon_name_hint opens the zoon block at 2131034627. zoon_select_service_time, at 2131034638, is
   * the highest zoon_ value.
   */
  public static final int zoon_introduce_default = 2131034636;

  public static final int zoon_introduce_title = 2131034635;

  public static final int zoon_member_setting = 2131034632;

  public static final int zoon_name_hint = 2131034627;

  public static final int zoon_price_hint = 2131034628;

  public static final int zoon_price_setting = 2131034634;

  public static final int zoon_select_member = 2131034637;

  public static final int zoon_select_service_time = 2131034638;

  public static final int zoon_service_time_setting = 2131034633;

  public static final int zoon_settings_title = 2131034631;

  public static final int zoon_summary_hint = 2131034630;

  /**
   * zoon_summary_title is the last field by name but holds 2131034629, the third value in the zoon
   * block. The final declaration is therefore not the largest number.
   */
  public static final int zoon_summary_title = 2131034629;
}
