/*
 * Binds a long list of names to fixed int values and does nothing else: there are no methods, no
 * instance fields and no initializer logic, so other code can only read these numbers by name.
 * Each field is static, final and set from an int literal, which makes it a constant variable
 * under the Java language rules. The compiler copies the number into every class that refers to
 * it, and those classes may use the names as switch case labels or annotation values. The listing
 * runs in name order, so names that sit next to each other in value are often far apart in the
 * text.
 */
package unnamed;

/**
 * Marked final, so no class can extend it, and with no constructor written Java supplies a public
 * no-argument one, so an instance can be created but carries no state. Because callers hold copies
 * of these numbers, a changed value reaches a class only when that class is compiled again. A
 * class built against the old table keeps the old number. If two of these names ever held the same
 * number, a switch that listed both as cases would no longer compile.
 */
public final class ViewIds
{
	/**
	 * aboutDlg, about_title and about_text hold 2131231081, 2131231082 and 2131231083, so in value
	 * order the title comes before the text even though the listing shows text first. The climb
	 * goes on past this block: single_button_layout 2131231084, single_button 2131231085,
	 * init_spinny 2131231086, horizontal_divider 2131231087, then the yes_no names from
	 * 2131231088. Code that walks these numerically meets the names in that value order, not in
	 * the order written here.
	 */
	public static final int aboutDlg = 2131231081;
	public static final int about_text = 2131231083;
	public static final int about_title = 2131231082;
	public static final int account_rechange_view = 2131231113;
	public static final int ad_banner = 2131231336;
	public static final int ad_split = 2131231335;
	public static final int add_btn = 2131230771;
	public static final int add_mention_cash_account_layout = 2131231359;
	public static final int add_service_bag_layout = 2131231626;
	public static final int after_new = 2131231596;
	public static final int after_view = 2131231581;
	public static final int app_info = 2131230873;
	public static final int app_version = 2131230872;
	/**
	 * appointment_times_title (2131230911) and appointment_times_text (2131230912) sit in one
	 * unbroken block that starts at scroll_view_layout 2131230910. It runs through
	 * illness_description_text 2131230913, the upload_pictures_ pair at 2131230914 and 2131230915,
	 * layout_grid_view 2131230916, the visit and department triples and see_health_archives_text
	 * 2131230926, up to layout_load_more_text at 2131230928.
	 */
	public static final int appointment_times_text = 2131230912;
	public static final int appointment_times_title = 2131230911;
	public static final int arrow = 2131230856;
	public static final int artical_add_image_layout = 2131231039;
	public static final int artical_image = 2131231040;
	public static final int artical_layout = 2131231043;
	public static final int artical_main_et = 2131231041;
	public static final int artical_main_tv = 2131231049;
	public static final int artical_summary_tv = 2131231048;
	public static final int artical_title_et = 2131231038;
	public static final int artical_title_tv = 2131231047;
	public static final int avatar_change_btn = 2131230775;
	public static final int avatar_image = 2131230774;
	public static final int avatar_image_audit = 2131230980;
	public static final int avatar_image_layout = 2131231319;
	public static final int avatar_image_unlogin = 2131231320;
	public static final int back_view = 2131231657;
	public static final int below_data_layout = 2131231044;
	/**
	 * From both at 2131230838 through top at 2131230851 the values climb by one per name in this
	 * order: both, disabled, manualOnly, pullDownFromTop, pullFromEnd, pullFromStart,
	 * pullUpFromBottom, flip, rotate, none, triangle, underline, bottom, top. Here bottom
	 * (2131230850) is one below top (2131230851), while the listing puts bottom near the start of
	 * the table and top near the end, so position in the listing says nothing about which number
	 * is larger.
	 */
	public static final int both = 2131230838;
	public static final int bottom = 2131230850;
	public static final int bottom_label_show_image = 2131230862;
	public static final int bottom_label_show_text = 2131230863;
	public static final int bottom_view = 2131231678;
	public static final int box = 2131230864;
	public static final int broadcast_main_et = 2131231042;
	public static final int broadcast_main_tv = 2131231059;
	public static final int browse_tv = 2131231045;
	public static final int btnSend = 2131230903;
	public static final int btn_cancel = 2131231204;
	public static final int btn_clear_content = 2131231515;
	/**
	 * btn_hangup_call (2131231012) and call_out_btn_hangup_call (2131231021) are separate
	 * constants with different values. The same holds for mute_flag 2131231013 against
	 * call_out_mute_flag 2131231022, and for speaker_open_flag 2131231011 against
	 * call_out_speaker_open_flag 2131231020. A comparison written with one name does not match the
	 * number held by the other, so swapping one name for its look-alike changes which value is
	 * tested.
	 */
	public static final int btn_hangup_call = 2131231012;
	public static final int btn_login = 2131230971;
	public static final int btn_mention_all = 2131231355;
	/**
	 * btn_menu_negative, btn_menu_neutral and btn_menu_positive hold 2131231416, 2131231417 and
	 * 2131231418. They are bracketed by lv_menu_list_view at 2131231415 and txt_menu_textview at
	 * 2131231419, so the five menu names fill one unbroken range of five values, with the buttons
	 * ascending in the order negative, neutral, positive.
	 */
	public static final int btn_menu_negative = 2131231416;
	public static final int btn_menu_neutral = 2131231417;
	public static final int btn_menu_positive = 2131231418;
	public static final int btn_photo_preview = 2131231401;
	public static final int btn_photo_preview_complete = 2131231406;
	public static final int btn_photo_select_complete = 2131231402;
	public static final int btn_reduced_pressure = 2131231139;
	public static final int btn_register = 2131230972;
	public static final int btn_register_next = 2131231182;
	public static final int btn_register_sure = 2131231503;
	public static final int btn_result = 2131231209;
	public static final int btn_search = 2131231308;
	public static final int btn_submit = 2131231533;
	public static final int btn_submit_check = 2131231180;
	public static final int btn_sure = 2131231118;
	public static final int btn_want_rechange = 2131231550;
	/**
	 * button1 through button5 hold 2131230731 to 2131230735, and the same unbroken climb continues
	 * through textview1 to textview5 (2131230736 to 2131230740) and layout0 to layout5 (2131230741
	 * to 2131230746). It carries on through imageview1 to imageview5 (2131230747 to 2131230751),
	 * rediobutton1 to rediobutton5 (2131230752 to 2131230756), edittext1 to edittext5 (2131230757
	 * to 2131230761) and view1 to view5 (2131230762 to 2131230766). Within each numbered set, name
	 * n is one above name n minus 1, so button1 plus 4 equals button5.
	 */
	public static final int button1 = 2131230731;
	public static final int button2 = 2131230732;
	public static final int button3 = 2131230733;
	public static final int button4 = 2131230734;
	public static final int button5 = 2131230735;
	public static final int buttons = 2131231092;
	public static final int calendar_pager = 2131231194;
	public static final int calendar_view = 2131231192;
	public static final int call_next_patient_phone_button_layout = 2131231026;
	public static final int call_next_patient_text = 2131231030;
	/**
	 * The twelve call_out_ values fill 2131231014 to 2131231025 with no gaps, but not in the
	 * listing's order. In value order they run tv_talk_time_tips 2131231014, tv_call_state_tips
	 * 2131231015, image_patient_head_photo 2131231016, tv_call_patient_name 2131231017,
	 * tv_talk_time_tips_text 2131231018 and view_call_layout 2131231019. Then come
	 * speaker_open_flag 2131231020, btn_hangup_call 2131231021, mute_flag 2131231022,
	 * see_the_illness_text 2131231023, view_hangup_layout 2131231024 and call_phone_back_text
	 * 2131231025.
	 */
	public static final int call_out_btn_hangup_call = 2131231021;
	public static final int call_out_call_phone_back_text = 2131231025;
	public static final int call_out_image_patient_head_photo = 2131231016;
	public static final int call_out_mute_flag = 2131231022;
	public static final int call_out_see_the_illness_text = 2131231023;
	public static final int call_out_speaker_open_flag = 2131231020;
	public static final int call_out_tv_call_patient_name = 2131231017;
	public static final int call_out_tv_call_state_tips = 2131231015;
	public static final int call_out_tv_talk_time_tips = 2131231014;
	public static final int call_out_tv_talk_time_tips_text = 2131231018;
	public static final int call_out_view_call_layout = 2131231019;
	public static final int call_out_view_hangup_layout = 2131231024;
	/**
	 * call_phone_appointment_times_text is 2131230877, exactly 35 below appointment_times_text at
	 * 2131230912, yet call_phone_upload_pictures_parents_layout is 2131230880 while
	 * upload_pictures_parents_layout is 2131230914, a gap of 34. Adding 35 to 2131230880 gives
	 * 2131230915, which is upload_pictures_title, not the parents layout. The look-alike names in
	 * the two sets therefore cannot be mapped onto each other by one fixed offset; each has to be
	 * named directly.
	 */
	public static final int call_phone_appointment_times_text = 2131230877;
	public static final int call_phone_appointment_times_title = 2131230876;
	public static final int call_phone_back_buton_titlebar = 2131230875;
	public static final int call_phone_call_phone_time_hint = 2131230899;
	public static final int call_phone_consult_time_layout = 2131230895;
	public static final int call_phone_consultation_details_layout_parent = 2131230874;
	public static final int call_phone_illness_description_text = 2131230878;
	public static final int call_phone_img_connect_icon = 2131230896;
	public static final int call_phone_img_doctor_photo = 2131230897;
	public static final int call_phone_img_patient_photo = 2131230898;
	public static final int call_phone_layout_grid_view = 2131230882;
	public static final int call_phone_layout_load_more_text = 2131230894;
	public static final int call_phone_layout_see_more_layout = 2131230893;
	public static final int call_phone_medical_department_layout = 2131230889;
	public static final int call_phone_medical_department_text = 2131230891;
	public static final int call_phone_medical_department_title = 2131230890;
	public static final int call_phone_phone_call_records_list = 2131230900;
	public static final int call_phone_scroll_view_layout = 2131230879;
	public static final int call_phone_see_health_archives_text = 2131230892;
	/**
	 * call_phone_time_hint (2131231217) and call_phone_call_phone_time_hint (2131230899) are
	 * distinct constants 318 apart. The second sits inside the 2131230874 to 2131230900 run of
	 * call_phone_ names. The first sits beside consult_time_layout 2131231213, img_doctor_photo
	 * 2131231214, img_connect_icon 2131231215, img_patient_photo 2131231216 and
	 * phone_call_records_list 2131231218.
	 */
	public static final int call_phone_time_hint = 2131231217;
	public static final int call_phone_upload_pictures_parents_layout = 2131230880;
	public static final int call_phone_upload_pictures_title = 2131230881;
	public static final int call_phone_visit_hospital_layout = 2131230886;
	public static final int call_phone_visit_hospital_text = 2131230888;
	public static final int call_phone_visit_hospital_title = 2131230887;
	/**
	 * call_phone_visit_time_layout, title and text hold 2131230883, 2131230884 and 2131230885, so
	 * the layout value is one below the title and the title one below the text, while the listing
	 * shows text before title. The call_phone_ visit_hospital (2131230886 to 2131230888) and
	 * medical_department (2131230889 to 2131230891) triples follow the same layout, title, text
	 * order. So do the unprefixed visit_time (2131230917 to 2131230919), visit_hospital
	 * (2131230920 to 2131230922) and medical_department (2131230923 to 2131230925) triples.
	 */
	public static final int call_phone_visit_time_layout = 2131230883;
	public static final int call_phone_visit_time_text = 2131230885;
	public static final int call_phone_visit_time_title = 2131230884;
	/**
	 * callover_patient_up_layout 2131231384 is followed by callover_appoitment_times1 2131231385,
	 * callover_patient_name1 2131231386 and callover_tv_consult_decs 2131231387.
	 * callover_patient_down_layout 2131231388 is followed by callover_appoitment_times2 2131231389
	 * and callover_patient_name2 2131231390. Each times value is one below its matching name
	 * value, and the set numbered 2 sits four above the set numbered 1.
	 * callover_consultation_write_report_layout, at 2131230836, lies far outside the 2131231379 to
	 * 2131231390 span of the other callover_ names.
	 */
	public static final int callover_appoitment_times1 = 2131231385;
	public static final int callover_appoitment_times2 = 2131231389;
	public static final int callover_consultation_call_again_layout = 2131231383;
	public static final int callover_consultation_cancel_layout = 2131231382;
	public static final int callover_consultation_slide_image = 2131231381;
	public static final int callover_consultation_write_report_layout = 2131230836;
	public static final int callover_patient_down_layout = 2131231388;
	public static final int callover_patient_name1 = 2131231386;
	public static final int callover_patient_name2 = 2131231390;
	public static final int callover_patient_up_layout = 2131231384;
	public static final int callover_slide_animation_layout = 2131231380;
	public static final int callover_split_line_view = 2131231379;
	public static final int callover_tv_consult_decs = 2131231387;
	public static final int cancel_btn = 2131230769;
	/**
	 * cancel_reason_title_text 2131231195 and cancel_reason_title_right_button 2131231196 come
	 * first, then cancel_reason_list_view 2131231197. The three item names follow as line0
	 * 2131231198, text 2131231199 and line1 2131231200, so the item text value lies between its
	 * two line values even though the listing puts text last. picker1 to picker3 continue the
	 * climb at 2131231201 to 2131231203.
	 */
	public static final int cancel_reason_item_line0 = 2131231198;
	public static final int cancel_reason_item_line1 = 2131231200;
	public static final int cancel_reason_item_text = 2131231199;
	public static final int cancel_reason_list_view = 2131231197;
	public static final int cancel_reason_title_right_button = 2131231196;
	public static final int cancel_reason_title_text = 2131231195;
	public static final int cb_agree = 2131231501;
	public static final int cb_chunked = 2131231314;
	public static final int cb_photo_detail_item_checkbox = 2131231404;
	public static final int cgv_category = 2131231228;
	public static final int cgv_user_evaluate = 2131231229;
	/**
	 * The old, new and repeated new password names hold 2131230808, 2131230809 and 2131230810 in
	 * that order, while the listing shows newpassword first. Their neighbors are listview1 at
	 * 2131230807 and layout_doctor_verify_info at 2131230811.
	 */
	public static final int change_password_newpassword = 2131230809;
	public static final int change_password_newpassword_again = 2131230810;
	public static final int change_password_oldpassword = 2131230808;
	public static final int chat_list = 2131231311;
	public static final int chatting = 2131230902;
	public static final int checkbox = 2131230852;
	public static final int circle = 2131230865;
	public static final int code = 2131231000;
	public static final int community_add_artical = 2131231058;
	public static final int community_member = 2131231080;
	public static final int community_send = 2131231060;
	public static final int consult_time_layout = 2131231213;
	public static final int consultation_button_layout = 2131230904;
	public static final int consultation_button_layout1 = 2131230906;
	public static final int consultation_button_layout_line = 2131230905;
	public static final int consultation_call_phone_over_layout = 2131231378;
	public static final int consultation_details_advisory_cancel_layout = 2131230930;
	public static final int consultation_details_empty_imageview = 2131230932;
	public static final int consultation_details_empty_textview = 2131230931;
	public static final int consultation_details_include_layout1 = 2131231210;
	public static final int consultation_list_empty_imageview = 2131230951;
	public static final int consultation_list_empty_textview = 2131230950;
	public static final int consultation_list_emptyview = 2131230949;
	public static final int consultation_list_view = 2131230952;
	public static final int consultation_over_time_layout = 2131231096;
	public static final int consultation_over_time_number = 2131231097;
	public static final int consultation_time_title = 2131231212;
	public static final int content = 2131230867;
	public static final int current_year_iv = 2131231672;
	public static final int current_year_tv = 2131231675;
	public static final int custom_calendar_layout = 2131231300;
	public static final int custom_calendar_title = 2131231609;
	public static final int daytitle_layout = 2131231592;
	public static final int del_btn = 2131230770;
	public static final int delete_user = 2131231544;
	public static final int deletebtn = 2131231624;
	public static final int deletelayout = 2131231036;
	public static final int deleteview = 2131231037;
	public static final int details_check_health_records = 2131230941;
	public static final int details_consultation_call_phone_text = 2131230909;
	public static final int details_consultation_cancel_text = 2131230907;
	public static final int details_consultation_write_remarks_text = 2131230908;
	public static final int details_record_layout = 2131230929;
	/**
	 * details_user_info_sex 2131230935, age 2131230936, hight 2131230937, wight 2131230938 and
	 * consultation_num 2131230939 form one run. It starts just above
	 * layout_consultation_details_user_info at 2131230934 and carries on into health_info
	 * 2131230940 and details_check_health_records 2131230941. details_user_info_halth and
	 * details_user_info_value, at 2131231247 and 2131231248, share the prefix but are more than
	 * 300 values away from that run.
	 */
	public static final int details_user_info_age = 2131230936;
	public static final int details_user_info_consultation_num = 2131230939;
	public static final int details_user_info_halth = 2131231247;
	public static final int details_user_info_hight = 2131230937;
	public static final int details_user_info_sex = 2131230935;
	public static final int details_user_info_value = 2131231248;
	public static final int details_user_info_wight = 2131230938;
	public static final int disabled = 2131230839;
	public static final int dot_imageview = 2131231656;
	public static final int drawable = 2131230866;
	public static final int edit = 2131230857;
	public static final int edit_user = 2131231543;
	public static final int edittext1 = 2131230757;
	public static final int edittext2 = 2131230758;
	public static final int edittext3 = 2131230759;
	public static final int edittext4 = 2131230760;
	public static final int edittext5 = 2131230761;
	public static final int empty_button = 2131231698;
	public static final int empty_imageview = 2131230805;
	public static final int empty_textview = 2131230806;
	public static final int empty_view = 2131231271;
	public static final int emptyview = 2131230804;
	public static final int error_Icon = 2131231694;
	public static final int et_content = 2131231312;
	public static final int et_search = 2131231309;
	/**
	 * etxt_bank_username 2131231360, etxt_card_num 2131231361 and etxt_bank 2131231362 continue
	 * straight into lay_bank_belong 2131231363 and lay_bank_address 2131231364. The run goes on
	 * through txt_note 2131231365, txt_account 2131231366, txt_address 2131231367,
	 * txt_child_account 2131231368 and txt_child_address 2131231369. Other etxt_ names, such as
	 * etxt_hospital_name at 2131231159, do not sit in this range.
	 */
	public static final int etxt_bank = 2131231362;
	public static final int etxt_bank_username = 2131231360;
	public static final int etxt_base_info_update_info = 2131231183;
	public static final int etxt_base_info_verify = 2131231185;
	public static final int etxt_card_num = 2131231361;
	public static final int etxt_delete_edittext_content = 2131231226;
	public static final int etxt_hospital_name = 2131231159;
	public static final int etxt_medical_apply_last_visit = 2131231035;
	/**
	 * The four etxt_problem_login_ names rise in the order account_number 2131231420, verify
	 * 2131231421, pwd 2131231422, pwd_sure 2131231423, and left_textview follows at 2131231424.
	 */
	public static final int etxt_problem_login_account_number = 2131231420;
	public static final int etxt_problem_login_pwd = 2131231422;
	public static final int etxt_problem_login_pwd_sure = 2131231423;
	public static final int etxt_problem_login_verify = 2131231421;
	/**
	 * The register fields rise as phone_number 2131231505, verify 2131231506, then txt_verify_btn
	 * 2131231507 slotted in before phone_pwd 2131231508, then xy_number 2131231509, xy_pwd
	 * 2131231510 and xy_pwd_sure 2131231511. The names from cb_agree 2131231501, through
	 * txt_condition, btn_register_sure and txt_to_login, up to layout_footer 2131231512 fill
	 * 2131231501 through 2131231512 with no gap.
	 */
	public static final int etxt_register_phone_number = 2131231505;
	public static final int etxt_register_phone_pwd = 2131231508;
	public static final int etxt_register_verify = 2131231506;
	public static final int etxt_register_xy_number = 2131231509;
	public static final int etxt_register_xy_pwd = 2131231510;
	public static final int etxt_register_xy_pwd_sure = 2131231511;
	public static final int etxt_remark = 2131231258;
	public static final int etxt_search = 2131231681;
	public static final int etxt_select_time = 2131231257;
	public static final int etxt_short_introduce = 2131231532;
	public static final int etxt_speciality = 2131231531;
	public static final int evaluate_score = 2131230986;
	public static final int even_new = 2131231597;
	public static final int even_view = 2131231582;
	public static final int expand_list_view = 2131231357;
	public static final int expandableListView1 = 2131230964;
	public static final int expandable_list_view = 2131231269;
	public static final int extra_btn = 2131231071;
	public static final int favorite_tv = 2131231046;
	/**
	 * feature_grade, feature_defin, feature_write and feature_copywriter hold 2131230993 to
	 * 2131230996 in that order. The similar measure_ names run measure_view 2131230973,
	 * measure_values 2131230974, measure_defin 2131230975 and measure_copywriter 2131230976. Both
	 * sets end on copywriter, but defin is the second step in one set and the third in the other,
	 * so the sets do not line up by position.
	 */
	public static final int feature_copywriter = 2131230996;
	public static final int feature_defin = 2131230994;
	public static final int feature_grade = 2131230993;
	public static final int feature_write = 2131230995;
	public static final int file_name_left = 2131231102;
	public static final int file_name_right = 2131231109;
	public static final int fl_callin_opr = 2131231007;
	public static final int fl_imageview = 2131231103;
	public static final int fl_imageview_right = 2131231110;
	public static final int fl_inner = 2131231568;
	public static final int flip = 2131230845;
	public static final int fra_grid_view_item_pic = 2131231283;
	public static final int fragment_container = 2131231259;
	public static final int grid_view = 2131231175;
	public static final int gridview = 2131230720;
	public static final int guidePages = 2131231655;
	public static final int gv_photo_detail_file = 2131231399;
	public static final int gv_pulsetaking = 2131231145;
	public static final int headview = 2131231555;
	public static final int health_info = 2131230940;
	public static final int health_name = 2131231249;
	public static final int health_value = 2131231250;
	/**
	 * healthreport_layout1 is 2131230816, image1 to image3 follow at 2131230817 to 2131230819, and
	 * textview1 to textview6 follow at 2131230820 to 2131230825. After those, each textview, lay
	 * and seekbar set runs textview first: pressure_textview 2131230826, pressure_lay 2131230827,
	 * pressure_seekbar 2131230828, then fatigue at 2131230829 to 2131230831. warm_tips_textview
	 * 2131230832, mzxq_gridview 2131230833, clxq_listview 2131230834 and suggest_textview
	 * 2131230835 close the block.
	 */
	public static final int healthreport_clxq_listview = 2131230834;
	public static final int healthreport_fatigue_lay = 2131230830;
	public static final int healthreport_fatigue_seekbar = 2131230831;
	public static final int healthreport_fatigue_textview = 2131230829;
	public static final int healthreport_image1 = 2131230817;
	public static final int healthreport_image2 = 2131230818;
	public static final int healthreport_image3 = 2131230819;
	public static final int healthreport_layout1 = 2131230816;
	public static final int healthreport_mzxq_gridview = 2131230833;
	public static final int healthreport_pressure_lay = 2131230827;
	public static final int healthreport_pressure_seekbar = 2131230828;
	public static final int healthreport_pressure_textview = 2131230826;
	public static final int healthreport_suggest_textview = 2131230835;
	public static final int healthreport_textview1 = 2131230820;
	public static final int healthreport_textview2 = 2131230821;
	public static final int healthreport_textview3 = 2131230822;
	public static final int healthreport_textview4 = 2131230823;
	public static final int healthreport_textview5 = 2131230824;
	public static final int healthreport_textview6 = 2131230825;
	public static final int healthreport_warm_tips_textview = 2131230832;
	public static final int his_curve_listview = 2131231099;
	public static final int history_appoitment_times = 2131231295;
	public static final int history_consultation_cancel = 2131231297;
	public static final int history_consultation_layout = 2131231292;
	/**
	 * history_curve_layout3, at 2131230954, is below history_curve_layout2 at 2131230959, so the
	 * digit suffixes here do not follow value order. Between them sit history_curve_radioGroup
	 * 2131230955 and mTenDay, mTwoTenDay and mThreeTenDay at 2131230956, 2131230957 and
	 * 2131230958. The listing shows mThreeTenDay before mTwoTenDay, but mTwoTenDay holds the
	 * smaller value.
	 */
	public static final int history_curve_layout1 = 2131230953;
	public static final int history_curve_layout2 = 2131230959;
	public static final int history_curve_layout3 = 2131230954;
	public static final int history_curve_left_textview = 2131230960;
	public static final int history_curve_mDrawView = 2131230962;
	public static final int history_curve_pull_refresh_horizontalscrollview = 2131230961;
	public static final int history_curve_radioGroup = 2131230955;
	public static final int history_curve_textview2 = 2131230963;
	public static final int history_patient_name = 2131231296;
	public static final int history_split_line_view = 2131231293;
	public static final int history_tv_consult_decs = 2131231298;
	public static final int history_write_remarks_text = 2131231294;
	public static final int holder = 2131231542;
	public static final int horizontal_divider = 2131231087;
	public static final int horizontal_list_view = 2131231304;
	public static final int hospital_address = 2131231158;
	/**
	 * hour_start 2131231603 and min_start 2131231604 come before hour_end 2131231605 and min_end
	 * 2131231606, so the values group by start and end rather than by hour and minute.
	 * start_time_set at 2131231602 is one below hour_start, and sche_set_type_layout at 2131231607
	 * is one above min_end.
	 */
	public static final int hour_end = 2131231605;
	public static final int hour_start = 2131231603;
	public static final int illness_description_text = 2131230913;
	public static final int im_chat_ly = 2131231688;
	/**
	 * The left chat row rises as im_chat_ly_l 2131231100, im_chatting_file_icon_l 2131231101,
	 * file_name_left 2131231102, fl_imageview 2131231103 and imageview 2131231104. im_sending_r
	 * 2131231105 and im_send_fail_r 2131231106 come next. The right row follows as im_chat_ly_r
	 * 2131231107, im_chatting_file_icon 2131231108, file_name_right 2131231109, fl_imageview_right
	 * 2131231110 and imageview_right 2131231111. Each right name is seven above the left name at
	 * the same position: 2131231100 plus 7 is 2131231107.
	 */
	public static final int im_chat_ly_l = 2131231100;
	public static final int im_chat_ly_r = 2131231107;
	public static final int im_chat_time_left = 2131231682;
	public static final int im_chat_time_right = 2131231689;
	public static final int im_chatting_file_icon = 2131231108;
	public static final int im_chatting_file_icon_l = 2131231101;
	public static final int im_send_fail_r = 2131231106;
	public static final int im_sending_r = 2131231105;
	public static final int image = 2131230858;
	public static final int image_next_patient_head_photo = 2131231027;
	public static final int imageview = 2131231104;
	public static final int imageview1 = 2131230747;
	public static final int imageview2 = 2131230748;
	public static final int imageview3 = 2131230749;
	public static final int imageview4 = 2131230750;
	public static final int imageview5 = 2131230751;
	public static final int imageview6 = 2131231350;
	public static final int imageview_avatar = 2131230813;
	public static final int imageview_right = 2131231111;
	public static final int img_advise_item = 2131231239;
	public static final int img_arrow = 2131231067;
	public static final int img_artery = 2131231130;
	/**
	 * img_avg_blood_pressure_pre_result 2131231482 and img_avg_blood_pressure_next_result
	 * 2131231486 are four apart, with txt_blood_pulse_pressure_year, month and week at 2131231483,
	 * 2131231484 and 2131231485 between them. The pulse pair, img_avg_pulse_pressure_pre_result
	 * 2131231477 and next_result 2131231479, is only two apart, with text_avg_pulse_pressure_date
	 * 2131231478 between.
	 */
	public static final int img_avg_blood_pressure_next_result = 2131231486;
	public static final int img_avg_blood_pressure_pre_result = 2131231482;
	public static final int img_avg_pulse_pressure_next_result = 2131231479;
	public static final int img_avg_pulse_pressure_pre_result = 2131231477;
	public static final int img_back_top = 2131231578;
	public static final int img_bg = 2131231124;
	public static final int img_close = 2131231205;
	public static final int img_close_ad = 2131231337;
	public static final int img_connect_icon = 2131231215;
	public static final int img_count = 2131231282;
	public static final int img_delete_edittext_left = 2131231225;
	public static final int img_delete_edittext_right = 2131231227;
	public static final int img_doctor_photo = 2131231214;
	public static final int img_edit = 2131231262;
	public static final int img_emotion_bottom = 2131231235;
	public static final int img_food_bottom = 2131231234;
	public static final int img_grid_view_item_name = 2131231285;
	public static final int img_grid_view_item_pic = 2131231284;
	public static final int img_head_hide_split = 2131231273;
	public static final int img_healthreport = 2131230945;
	public static final int img_heart = 2131231129;
	public static final int img_hide_split = 2131231275;
	public static final int img_icon = 2131231220;
	public static final int img_padding_split = 2131231281;
	public static final int img_patient_photo = 2131231216;
	public static final int img_photo_detail_item_image = 2131231403;
	public static final int img_photo_list_item_pic = 2131231410;
	public static final int img_photo_select_preview_delete = 2131231414;
	public static final int img_pulse = 2131231128;
	public static final int img_result = 2131231206;
	public static final int img_select = 2131231191;
	public static final int img_service_icon = 2131231516;
	public static final int img_sport_bottom = 2131231233;
	public static final int img_tag_pic = 2131231287;
	public static final int img_title = 2131231538;
	public static final int img_top_arrow = 2131231302;
	public static final int img_type = 2131231155;
	public static final int img_type_icon = 2131231370;
	public static final int img_type_picture = 2131231280;
	public static final int img_unread_msg = 2131231072;
	public static final int index_ranking = 2131231318;
	public static final int index_watermark = 2131231317;
	public static final int indicator = 2131230944;
	public static final int indicator_view = 2131231305;
	public static final int init_spinny = 2131231086;
	public static final int item_key_name = 2131231112;
	public static final int item_layout = 2131231051;
	public static final int itemview = 2131231554;
	public static final int iv_callin_accept = 2131231009;
	public static final int iv_callin_reject = 2131231008;
	public static final int iv_new_video_icon = 2131231004;
	public static final int iv_start_weibo = 2131231098;
	/**
	 * From lay_xynumber 2131231165 the lay_ names climb by one through bind_phone, bind_email,
	 * user_avatar, user_name, sex, hospital, department and job_title to doctor_certificate at
	 * 2131231174. grid_view 2131231175 and layout_bottom_button 2131231176 then break into the run
	 * before lay_organization 2131231177, lay_became_time 2131231178 and lay_verify_phone
	 * 2131231179 resume it. lay_credentials_type, lay_credentials_num and lay_address sit later,
	 * at 2131231187 to 2131231189.
	 */
	public static final int lay_address = 2131231189;
	public static final int lay_bank_address = 2131231364;
	public static final int lay_bank_belong = 2131231363;
	public static final int lay_became_time = 2131231178;
	public static final int lay_bind_email = 2131231167;
	public static final int lay_bind_phone = 2131231166;
	public static final int lay_credentials_num = 2131231188;
	public static final int lay_credentials_type = 2131231187;
	public static final int lay_department = 2131231172;
	public static final int lay_doctor_certificate = 2131231174;
	public static final int lay_hospital = 2131231171;
	public static final int lay_job_title = 2131231173;
	public static final int lay_organization = 2131231177;
	public static final int lay_sex = 2131231170;
	public static final int lay_user_avatar = 2131231168;
	public static final int lay_user_name = 2131231169;
	public static final int lay_verify_phone = 2131231179;
	public static final int lay_xynumber = 2131231165;
	/**
	 * layout0 through layout5 are six names numbered from 0, while the neighboring numbered sets
	 * start at 1. They hold 2131230741 to 2131230746, so layoutN equals layout0 plus N for N from
	 * 0 to 5. layout_top 2131231061 and layout_head 2131231062 share the prefix but lie far from
	 * that run.
	 */
	public static final int layout0 = 2131230741;
	public static final int layout1 = 2131230742;
	public static final int layout2 = 2131230743;
	public static final int layout3 = 2131230744;
	public static final int layout4 = 2131230745;
	public static final int layout5 = 2131230746;
	public static final int layout_Statistics = 2131231324;
	public static final int layout_avg_pulse_pressure_title = 2131231475;
	public static final int layout_base_info_verify = 2131231184;
	public static final int layout_baseinfo_top = 2131231161;
	public static final int layout_bottom_button = 2131231176;
	public static final int layout_call_phone_consultation_details_photo_preview = 2131230901;
	public static final int layout_close = 2131231223;
	public static final int layout_comment = 2131231221;
	public static final int layout_consultation_details_photo_preview = 2131230933;
	public static final int layout_consultation_details_user_info = 2131230934;
	public static final int layout_data_result = 2131231464;
	/**
	 * layout_shrink_pressure_detial 2131231430 is twelve below layout_shrink_pressure 2131231442,
	 * and layout_diastole_pressure_detial 2131231447 is twelve below layout_diastole_pressure
	 * 2131231459. In both pairs the detial value comes first even though the listing shows it
	 * second. layout_data_result at 2131231464 is one above txt_diastole_pressure_min_time.
	 */
	public static final int layout_diastole_pressure = 2131231459;
	public static final int layout_diastole_pressure_detial = 2131231447;
	public static final int layout_doctor_register_info = 2131231163;
	public static final int layout_doctor_user_info = 2131231162;
	public static final int layout_doctor_verify_info = 2131230811;
	public static final int layout_footer = 2131231512;
	public static final int layout_grid_view = 2131230916;
	public static final int layout_head = 2131231062;
	public static final int layout_left = 2131231345;
	public static final int layout_left2 = 2131231219;
	public static final int layout_load_more_text = 2131230928;
	public static final int layout_loading = 2131231567;
	public static final int layout_login = 2131230965;
	public static final int layout_login_avatar = 2131231321;
	public static final int layout_login_password = 2131230968;
	public static final int layout_network_enable = 2131230999;
	public static final int layout_other = 2131231562;
	public static final int layout_other_pulse_pressure_title = 2131231481;
	public static final int layout_photo_preview = 2131231050;
	public static final int layout_plan = 2131231325;
	public static final int layout_record = 2131231211;
	public static final int layout_right = 2131231679;
	public static final int layout_search = 2131231307;
	public static final int layout_search_footer = 2131231514;
	public static final int layout_see_more_layout = 2131230927;
	public static final int layout_service_detail_info = 2131231530;
	public static final int layout_shrink_pressure = 2131231442;
	public static final int layout_shrink_pressure_detial = 2131231430;
	public static final int layout_summary = 2131231222;
	public static final int layout_tag = 2131231286;
	public static final int layout_title = 2131231559;
	public static final int layout_top = 2131231061;
	public static final int left = 2131230870;
	/**
	 * leftBtn is 2131231094 and rightBtn 2131231093, and leftBtn2 is 2131231339 and rightBtn2
	 * 2131231338, so in both pairs the right value is one below the left. titlebar_left_btn
	 * 2131230725 and titlebar_right_btn 2131230726 go the other way, with left below right.
	 */
	public static final int leftBtn = 2131231094;
	public static final int leftBtn2 = 2131231339;
	public static final int left_imageview = 2131231073;
	public static final int left_textview = 2131231424;
	public static final int line = 2131231291;
	public static final int line_commint_top = 2131231140;
	public static final int line_lv_boottom = 2131231148;
	public static final int list_view = 2131231057;
	public static final int listview = 2131231079;
	public static final int listview1 = 2131230807;
	public static final int ll1 = 2131230988;
	public static final int ll2 = 2131230989;
	public static final int ll3 = 2131231232;
	public static final int ll_bottom = 2131231153;
	public static final int ll_measure_more = 2131231149;
	public static final int ll_pressure = 2131231138;
	public static final int ll_pulsetaking = 2131231119;
	public static final int ll_title = 2131231535;
	public static final int load_more_view = 2131231565;
	public static final int login_btn = 2131231322;
	public static final int login_password_edittext = 2131230969;
	public static final int login_username_edittext = 2131230967;
	public static final int lv_advise = 2131231236;
	public static final int lv_advise_emotion = 2131231238;
	public static final int lv_advise_sport = 2131231237;
	public static final int lv_expect_time = 2131231577;
	public static final int lv_measure = 2131231147;
	public static final int lv_menu_list_view = 2131231415;
	public static final int lv_photo_list = 2131231409;
	public static final int lv_scheduling = 2131231594;
	public static final int lv_search_content = 2131231310;
	public static final int lv_search_result = 2131231513;
	/**
	 * mDrawView 2131231426 and history_curve_mDrawView 2131230962 are separate values, as are
	 * pull_refresh_horizontalscrollview 2131231425 and
	 * history_curve_pull_refresh_horizontalscrollview 2131230961. The unprefixed pair sits between
	 * left_textview 2131231424 and txt_first_date 2131231427, with txt_last_date following at
	 * 2131231428.
	 */
	public static final int mDrawView = 2131231426;
	public static final int mPrivateWebView = 2131230997;
	public static final int mShowMoreInfo = 2131230992;
	public static final int mTenDay = 2131230956;
	public static final int mThreeTenDay = 2131230958;
	public static final int mTwoTenDay = 2131230957;
	public static final int main_radiogroup = 2131230803;
	public static final int manualOnly = 2131230840;
	public static final int measure_copywriter = 2131230976;
	public static final int measure_defin = 2131230975;
	public static final int measure_values = 2131230974;
	public static final int measure_view = 2131230973;
	public static final int medical_department_layout = 2131230923;
	public static final int medical_department_text = 2131230925;
	public static final int medical_department_title = 2131230924;
	public static final int mention_cash_layout = 2131231548;
	public static final int message_content = 2131231693;
	public static final int min_end = 2131231606;
	public static final int min_start = 2131231604;
	public static final int monospace = 2131230859;
	public static final int morn_new = 2131231595;
	public static final int morn_view = 2131231580;
	public static final int mul_layout = 2131231598;
	public static final int mul_seek_layout = 2131231599;
	public static final int mul_set_checkbox = 2131231630;
	public static final int mul_set_edittext = 2131231629;
	public static final int mul_set_layout = 2131231627;
	public static final int mul_set_textview = 2131231628;
	/**
	 * multiple_left_imageview 2131230792, multiple_textview 2131230793, multiple_summary_textview
	 * 2131230794, multiple_unreadnum_textview 2131230795, multiple_right_arrow_imageview
	 * 2131230796, multiple_checkbox 2131230797, multiple_new_imageview 2131230798 and
	 * multiple_image 2131230799 fill eight values with no gap, in an order unlike the listing.
	 * multiple_update_textview at 2131230991 and multiple_summary_textview1 and 2 at 2131231556
	 * and 2131231557 share the prefix but lie outside that span.
	 */
	public static final int multiple_checkbox = 2131230797;
	public static final int multiple_image = 2131230799;
	public static final int multiple_left_imageview = 2131230792;
	public static final int multiple_new_imageview = 2131230798;
	public static final int multiple_right_arrow_imageview = 2131230796;
	public static final int multiple_summary_textview = 2131230794;
	public static final int multiple_summary_textview1 = 2131231556;
	public static final int multiple_summary_textview2 = 2131231557;
	public static final int multiple_textview = 2131230793;
	public static final int multiple_unreadnum_textview = 2131230795;
	public static final int multiple_update_textview = 2131230991;
	public static final int mute_flag = 2131231013;
	public static final int my_consultation_call_phone_layout = 2131231391;
	/**
	 * The seven mycloud_itemlayout_ names fill 2131230785 to 2131230791 in the order introduction,
	 * message_center, personal_data, my_service, change_password, system_settings,
	 * account_protected. mycloud_unlogin_lay 2131230981 and mycloud_login_lay 2131230984 are
	 * elsewhere, three apart, with txt_login 2131230982 and txt_register 2131230983 between them.
	 */
	public static final int mycloud_itemlayout_account_protected = 2131230791;
	public static final int mycloud_itemlayout_change_password = 2131230789;
	public static final int mycloud_itemlayout_introduction = 2131230785;
	public static final int mycloud_itemlayout_message_center = 2131230786;
	public static final int mycloud_itemlayout_my_service = 2131230788;
	public static final int mycloud_itemlayout_personal_data = 2131230787;
	public static final int mycloud_itemlayout_system_settings = 2131230790;
	public static final int mycloud_login_lay = 2131230984;
	public static final int mycloud_unlogin_lay = 2131230981;
	public static final int name_l = 2131231684;
	public static final int name_r = 2131231690;
	public static final int newinfo = 2131230853;
	public static final int next_year_iv = 2131231673;
	public static final int next_year_tv = 2131231676;
	public static final int none = 2131230847;
	public static final int normal = 2131230854;
	/**
	 * In the notcall_ set, appoitment_times 2131231394 is one below patient_name 2131231395,
	 * matching history_appoitment_times 2131231295 with history_patient_name 2131231296 and the
	 * numbered callover pairs. The six notcall_ names fill 2131231392 to 2131231397, from
	 * notcall_split_line_view up to notcall_tv_consult_decs.
	 */
	public static final int notcall_appoitment_times = 2131231394;
	public static final int notcall_call_phone_text = 2131231393;
	public static final int notcall_consultation_over_time = 2131231396;
	public static final int notcall_patient_name = 2131231395;
	public static final int notcall_split_line_view = 2131231392;
	public static final int notcall_tv_consult_decs = 2131231397;
	public static final int phone_call_records_list = 2131231218;
	public static final int phone_has_textview = 2131230784;
	public static final int phone_used_textview = 2131230783;
	public static final int photoview = 2131231407;
	public static final int picker1 = 2131231201;
	public static final int picker2 = 2131231202;
	public static final int picker3 = 2131231203;
	public static final int picture = 2131231563;
	public static final int pie_layout = 2131231659;
	public static final int pie_view = 2131231660;
	public static final int pinned_list_view = 2131231190;
	public static final int popup_imageview = 2131231631;
	public static final int popup_textview = 2131231632;
	/**
	 * praise_img1 to praise_img5 hold 2131231663 to 2131231667, so praise_imgN is
	 * praise_img_layout (2131231662) plus N, and praise_item_detail 2131231668 and praise_num
	 * 2131231669 follow directly. Before them come praise_rank_tv 2131231658, pie_layout
	 * 2131231659, pie_view 2131231660 and praise_percent_tv 2131231661.
	 */
	public static final int praise_img1 = 2131231663;
	public static final int praise_img2 = 2131231664;
	public static final int praise_img3 = 2131231665;
	public static final int praise_img4 = 2131231666;
	public static final int praise_img5 = 2131231667;
	public static final int praise_img_layout = 2131231662;
	public static final int praise_item_detail = 2131231668;
	public static final int praise_num = 2131231669;
	public static final int praise_percent_tv = 2131231661;
	public static final int praise_rank_tv = 2131231658;
	/**
	 * pre_year_iv, current_year_iv and next_year_iv hold 2131231671 to 2131231673, and
	 * pre_year_tv, current_year_tv and next_year_tv hold 2131231674 to 2131231676, so each tv
	 * value is its iv value plus 3. stat_year_layout at 2131231670 comes just before, and
	 * xy_chartview at 2131231677 just after.
	 */
	public static final int pre_year_iv = 2131231671;
	public static final int pre_year_tv = 2131231674;
	public static final int price_textview = 2131231654;
	public static final int primaryMenu = 2131230868;
	public static final int prsbar = 2131231408;
	public static final int pullDownFromTop = 2131230841;
	public static final int pullFromEnd = 2131230842;
	public static final int pullFromStart = 2131230843;
	public static final int pullUpFromBottom = 2131230844;
	public static final int pull_refresh_horizontalscrollview = 2131231425;
	public static final int pull_refresh_list_view = 2131231260;
	public static final int pull_to_add_more_image = 2131231342;
	public static final int pull_to_refresh_header = 2131231340;
	public static final int pull_to_refresh_image = 2131231569;
	public static final int pull_to_refresh_progress = 2131231341;
	public static final int pull_to_refresh_sub_text = 2131231570;
	public static final int pull_to_refresh_text = 2131231343;
	public static final int pull_to_refresh_updated_at = 2131231344;
	public static final int pwd_view = 2131231117;
	public static final int qr_code = 2131231001;
	public static final int radioGroup = 2131230773;
	public static final int ranking_avatar = 2131231492;
	public static final int ranking_info = 2131231494;
	public static final int ranking_name = 2131231493;
	public static final int ranking_share_1 = 2131231498;
	public static final int ranking_share_2 = 2131231499;
	public static final int ranking_share_3 = 2131231500;
	public static final int ranking_split = 2131231496;
	public static final int ranking_summary = 2131231495;
	public static final int ranking_title = 2131231491;
	/**
	 * The rb_index_ radio button values interleave with the unread counters: my_service
	 * 2131231326, patient_advisory 2131231327, advisory_history 2131231328, txt_advisory_unread
	 * 2131231329, xy_wallet 2131231330, xy_group 2131231331, txt_myzone_unread 2131231332, my_xy
	 * 2131231333, txt_mycloud_unread 2131231334. The radio button values alone are therefore not
	 * one unbroken run, and a range taken from the first to the last of them also takes in the
	 * counters.
	 */
	public static final int rb_index_advisory_history_radiobutton = 2131231328;
	public static final int rb_index_my_service_radiobutton = 2131231326;
	public static final int rb_index_my_xy_radiobutton = 2131231333;
	public static final int rb_index_patient_advisory_radiobutton = 2131231327;
	public static final int rb_index_xy_group_radiobutton = 2131231331;
	public static final int rb_index_xy_wallet_radiobutton = 2131231330;
	public static final int rediobutton1 = 2131230752;
	public static final int rediobutton2 = 2131230753;
	public static final int rediobutton3 = 2131230754;
	public static final int rediobutton4 = 2131230755;
	public static final int rediobutton5 = 2131230756;
	public static final int register_btn = 2131231323;
	public static final int relativelayout = 2131231558;
	public static final int rg_type_group = 2131231256;
	public static final int right = 2131230871;
	public static final int rightBtn = 2131231093;
	public static final int rightBtn2 = 2131231338;
	public static final int right_arrow = 2131231614;
	public static final int right_arrow1 = 2131231652;
	public static final int right_arrow2 = 2131231653;
	public static final int right_icon = 2131231078;
	public static final int right_textview1 = 2131231583;
	public static final int right_textview2 = 2131231584;
	public static final int right_textview_sub = 2131231585;
	public static final int rl_commint = 2131231141;
	public static final int rl_main = 2131231121;
	public static final int rl_status = 2131231137;
	public static final int root_layout = 2131231636;
	public static final int rotate = 2131230846;
	public static final int roundProgressBar = 2131230998;
	public static final int sans = 2131230860;
	public static final int savebtn = 2131231625;
	public static final int savelayout = 2131231610;
	public static final int saveview = 2131231608;
	public static final int scale_view = 2131231290;
	/**
	 * sche_imageview 2131231586 and sche_textview 2131231587 are followed by toast_layout
	 * 2131231588 before sche_info 2131231589, sche_close 2131231590 and sche_toast 2131231591, so
	 * the sche_ names are not one unbroken run. daytitle_layout 2131231592 and submitview
	 * 2131231593 come next.
	 */
	public static final int sche_close = 2131231590;
	public static final int sche_imageview = 2131231586;
	public static final int sche_info = 2131231589;
	public static final int sche_set_type_layout = 2131231607;
	public static final int sche_textview = 2131231587;
	public static final int sche_toast = 2131231591;
	public static final int score_bar = 2131231346;
	public static final int scroll_content_layout = 2131231090;
	public static final int scroll_view = 2131231068;
	public static final int scroll_view_layout = 2131230910;
	public static final int scrollview = 2131230722;
	public static final int scv_healthadvise = 2131231230;
	public static final int scv_measure = 2131231242;
	public static final int scv_pulsetaking = 2131231243;
	public static final int search = 2131230837;
	public static final int search_xy_wechat_no = 2131230978;
	public static final int secondaryMenu = 2131230869;
	public static final int see_health_archives_text = 2131230926;
	public static final int seekbar = 2131231600;
	public static final int segmentation_line_view = 2131231095;
	public static final int select_mention_cash_account_view = 2131231356;
	public static final int send = 2131231313;
	public static final int send_file = 2131231316;
	public static final int send_voice = 2131231315;
	public static final int serif = 2131230861;
	/**
	 * The service_bag_ values climb from service_bag_set_name 2131231611 to service_bag_price_ev
	 * 2131231623 with right_arrow 2131231614 among them. In value order they run set_name,
	 * name_et, set_time, right_arrow, time_tv, set_price, price_et, settings_title, num_setting,
	 * name_tv, price_tv, price_layout, price_ev. deletebtn 2131231624, savebtn 2131231625 and
	 * add_service_bag_layout 2131231626 follow, while service_bag_time, at 2131231633, lies
	 * outside.
	 */
	public static final int service_bag_name_et = 2131231612;
	public static final int service_bag_name_tv = 2131231620;
	public static final int service_bag_num_setting = 2131231619;
	public static final int service_bag_price_et = 2131231617;
	public static final int service_bag_price_ev = 2131231623;
	public static final int service_bag_price_layout = 2131231622;
	public static final int service_bag_price_tv = 2131231621;
	public static final int service_bag_set_name = 2131231611;
	public static final int service_bag_set_price = 2131231616;
	public static final int service_bag_set_time = 2131231613;
	public static final int service_bag_settings_title = 2131231618;
	public static final int service_bag_time = 2131231633;
	public static final int service_bag_time_tv = 2131231615;
	public static final int share_cancel = 2131231564;
	public static final int share_title = 2131231497;
	public static final int single_button = 2131231085;
	public static final int single_button_layout = 2131231084;
	/**
	 * slider_listview holds 2131231699, which leaves 16,251,948 below Integer.MAX_VALUE at
	 * 2147483647. Int arithmetic on these values wraps without warning: 2131231699 plus 20,000,000
	 * would be 2151231699, which does not fit and comes out as -2143735597. Any sum that can pass
	 * the limit needs a long.
	 */
	public static final int slider_listview = 2131231699;
	public static final int speaker_open_flag = 2131231011;
	public static final int split_view = 2131230767;
	public static final int srcolv = 2131231120;
	public static final int start_time_set = 2131231602;
	public static final int stat_year_layout = 2131231670;
	public static final int submit_btn = 2131230768;
	public static final int submitview = 2131231593;
	public static final int subtraction_btn = 2131230772;
	public static final int summary_textview = 2131231076;
	public static final int sure_mention_cash = 2131231358;
	/**
	 * system_itemlay_version 2131230800, system_itemlay_about 2131230801 and system_itemlay_logout
	 * 2131230802 follow directly on from the eight multiple_ values ending at 2131230799, and
	 * main_radiogroup at 2131230803 comes right after them. system_settings, at 2131230990, is a
	 * separate name far from this run.
	 */
	public static final int system_itemlay_about = 2131230801;
	public static final int system_itemlay_logout = 2131230802;
	public static final int system_itemlay_version = 2131230800;
	public static final int system_settings = 2131230990;
	public static final int tab_page_indicator = 2131231070;
	public static final int tabl_result = 2131231127;
	public static final int text = 2131231123;
	public static final int text_avg_pulse_pressure_date = 2131231478;
	public static final int text_cancel = 2131231561;
	public static final int text_has_textview = 2131230782;
	public static final int text_layout = 2131231074;
	public static final int text_title = 2131231560;
	public static final int text_used_textview = 2131230781;
	/**
	 * textview6 is 2131231540 and textview7 is 2131231539, so textview7 is below textview6, and
	 * textview6 is exactly 800 above textview5 at 2131230740. Adding an index to textview1 reaches
	 * only the first five; the later two have to be named directly.
	 */
	public static final int textview1 = 2131230736;
	public static final int textview2 = 2131230737;
	public static final int textview3 = 2131230738;
	public static final int textview4 = 2131230739;
	public static final int textview5 = 2131230740;
	public static final int textview6 = 2131231540;
	public static final int textview7 = 2131231539;
	public static final int textview_balance = 2131231353;
	public static final int textview_name = 2131230814;
	public static final int textview_xiaoyun_number = 2131230815;
	public static final int time_title = 2131231601;
	public static final int title_textview = 2131231075;
	/**
	 * titlebar 2131230723 and titlebar_main_lay 2131230724 open a run that continues with
	 * titlebar_left_btn 2131230725, titlebar_right_btn 2131230726, titlebar_center_tv 2131230727,
	 * titlebar_right_imagebutton 2131230728, titlebar_left_imagebutton 2131230729 and
	 * titlebar_center_custom 2131230730, ending one below button1. Together with gridview
	 * 2131230720, webview 2131230721 and scrollview 2131230722, this makes one unbroken run from
	 * 2131230720 up to view5 at 2131230766. titlebar_right_text, at 2131231680, lies far outside
	 * it.
	 */
	public static final int titlebar = 2131230723;
	public static final int titlebar_center_custom = 2131230730;
	public static final int titlebar_center_tv = 2131230727;
	public static final int titlebar_left_btn = 2131230725;
	public static final int titlebar_left_imagebutton = 2131230729;
	public static final int titlebar_main_lay = 2131230724;
	public static final int titlebar_right_btn = 2131230726;
	public static final int titlebar_right_imagebutton = 2131230728;
	public static final int titlebar_right_text = 2131231680;
	public static final int toast_layout = 2131231588;
	public static final int today_credits_textview = 2131230780;
	public static final int top = 2131230851;
	public static final int top_hide_view = 2131231251;
	public static final int top_layout = 2131230812;
	public static final int top_view = 2131231164;
	public static final int total_credits_textview = 2131230779;
	public static final int triangle = 2131230848;
	public static final int tv_advise = 2131231152;
	public static final int tv_advise_name = 2131231151;
	public static final int tv_artery_name = 2131231133;
	public static final int tv_artery_status = 2131231136;
	public static final int tv_bottom = 2131231244;
	public static final int tv_call_appointment_time = 2131231029;
	public static final int tv_call_next_patient_name = 2131231028;
	public static final int tv_call_state_tips = 2131231006;
	public static final int tv_call_user_name = 2131231005;
	public static final int tv_centertitle = 2131231534;
	public static final int tv_commint = 2131231142;
	public static final int tv_commint_content = 2131231143;
	public static final int tv_context = 2131231241;
	public static final int tv_evaluate = 2131231231;
	public static final int tv_function = 2131231245;
	public static final int tv_health_status = 2131231246;
	public static final int tv_heart_name = 2131231132;
	public static final int tv_heart_status = 2131231135;
	public static final int tv_last = 2131231154;
	public static final int tv_measure = 2131231146;
	public static final int tv_measureNum = 2131231125;
	public static final int tv_measure_more = 2131231150;
	public static final int tv_name = 2131231240;
	public static final int tv_next = 2131231156;
	public static final int tv_pulse_name = 2131231131;
	public static final int tv_pulse_status = 2131231134;
	public static final int tv_pulsetaking = 2131231144;
	public static final int tv_result = 2131231126;
	public static final int tv_talk_time_tips = 2131231003;
	public static final int tv_time = 2131231122;
	public static final int tv_title = 2131231536;
	public static final int tv_title_time = 2131231537;
	public static final int txt_account = 2131231366;
	public static final int txt_address = 2131231367;
	public static final int txt_advisory_unread = 2131231329;
	public static final int txt_afternoon_text = 2131231573;
	public static final int txt_afternoon_value = 2131231574;
	public static final int txt_arrival_money = 2131231528;
	public static final int txt_arrival_time = 2131231529;
	public static final int txt_article = 2131231065;
	/**
	 * txt_avg_pulse_pressure_24h, daytime and night hold 2131231465, 2131231466 and 2131231467.
	 * The xishu trio runs daytime 2131231471, night 2131231472, 24h 2131231473, so the 24h name is
	 * first in one trio and last in the other. Between them are txt_change_pulse_pressure_daytime
	 * 2131231468, txt_change_pulse_pressure_night 2131231469 and txt_rate_pulse_pressure_night
	 * 2131231470, and txt_morning_blood_pulse_pressure 2131231474 follows.
	 */
	public static final int txt_avg_pulse_pressure_24h = 2131231465;
	public static final int txt_avg_pulse_pressure_daytime = 2131231466;
	public static final int txt_avg_pulse_pressure_night = 2131231467;
	public static final int txt_avg_pulse_pressure_report = 2131231429;
	public static final int txt_balance = 2131231114;
	public static final int txt_base_info_get_pwd = 2131230970;
	public static final int txt_base_info_get_verify = 2131231186;
	public static final int txt_base_price = 2131231525;
	public static final int txt_blood_pulse_pressure_month = 2131231484;
	public static final int txt_blood_pulse_pressure_week = 2131231485;
	public static final int txt_blood_pulse_pressure_year = 2131231483;
	public static final int txt_browse_count = 2131231054;
	public static final int txt_change_pulse_pressure_daytime = 2131231468;
	public static final int txt_change_pulse_pressure_night = 2131231469;
	public static final int txt_check_result = 2131231207;
	public static final int txt_check_result_toast = 2131231208;
	public static final int txt_child_account = 2131231368;
	public static final int txt_child_address = 2131231369;
	public static final int txt_code = 2131231002;
	public static final int txt_comment = 2131231347;
	public static final int txt_condition = 2131231502;
	public static final int txt_content = 2131231053;
	public static final int txt_current_mention_num = 2131231354;
	public static final int txt_date = 2131231371;
	public static final int txt_day = 2131231276;
	public static final int txt_desc = 2131231069;
	public static final int txt_description = 2131231522;
	/**
	 * Every txt_diastole_pressure_ value is its txt_shrink_pressure_ counterpart plus 17, and the
	 * same gap holds for the two precentChart texts and the two section layouts. For example,
	 * txt_shrink_pressure_max_percent 2131231432 plus 17 is txt_diastole_pressure_max_percent
	 * 2131231449, and txt_shrink_pressure_min_time 2131231446 plus 17 is
	 * txt_diastole_pressure_min_time 2131231463. Nothing here computes that offset, so it holds
	 * only while both groups keep their current numbers.
	 */
	public static final int txt_diastole_precentChart = 2131231448;
	public static final int txt_diastole_pressure_max = 2131231460;
	public static final int txt_diastole_pressure_max_count = 2131231450;
	public static final int txt_diastole_pressure_max_percent = 2131231449;
	public static final int txt_diastole_pressure_max_time = 2131231461;
	public static final int txt_diastole_pressure_medium_1_count = 2131231452;
	public static final int txt_diastole_pressure_medium_1_percent = 2131231451;
	public static final int txt_diastole_pressure_medium_2_count = 2131231454;
	public static final int txt_diastole_pressure_medium_2_percent = 2131231453;
	public static final int txt_diastole_pressure_medium_3_count = 2131231456;
	public static final int txt_diastole_pressure_medium_3_percent = 2131231455;
	public static final int txt_diastole_pressure_min = 2131231462;
	public static final int txt_diastole_pressure_min_count = 2131231458;
	public static final int txt_diastole_pressure_min_percent = 2131231457;
	public static final int txt_diastole_pressure_min_time = 2131231463;
	public static final int txt_duration = 2131231349;
	public static final int txt_evening_text = 2131231575;
	public static final int txt_evening_value = 2131231576;
	public static final int txt_fans = 2131231064;
	public static final int txt_fans_count = 2131230987;
	public static final int txt_first_date = 2131231427;
	public static final int txt_hospital_index_head = 2131231306;
	public static final int txt_hospital_name = 2131231265;
	public static final int txt_hospital_title = 2131231264;
	public static final int txt_job_level = 2131230985;
	public static final int txt_last_date = 2131231428;
	public static final int txt_last_time = 2131231303;
	public static final int txt_left = 2131231476;
	public static final int txt_left_xiaoyun_cion = 2131231547;
	public static final int txt_load_more = 2131231566;
	public static final int txt_login = 2131230982;
	public static final int txt_main_account = 2131231077;
	public static final int txt_medical_doctor_service_name = 2131231517;
	public static final int txt_medical_treatment_search_list_item_name = 2131231352;
	public static final int txt_member = 2131231063;
	public static final int txt_menu_textview = 2131231419;
	public static final int txt_month = 2131231274;
	public static final int txt_morning_blood_pulse_pressure = 2131231474;
	/**
	 * txt_morning_text 2131231571 and txt_morning_value 2131231572 are followed by the afternoon
	 * pair at 2131231573 and 2131231574 and the evening pair at 2131231575 and 2131231576, with
	 * text before value each time. morn_view, after_view and even_view (2131231580 to 2131231582)
	 * and morn_new, after_new and even_new (2131231595 to 2131231597) keep the same morning,
	 * afternoon, evening order, with each _new value 15 above its _view value.
	 */
	public static final int txt_morning_text = 2131231571;
	public static final int txt_morning_value = 2131231572;
	public static final int txt_msg_content = 2131231377;
	public static final int txt_msg_time = 2131231375;
	public static final int txt_msg_title = 2131231374;
	public static final int txt_mycloud_unread = 2131231334;
	public static final int txt_myzone_unread = 2131231332;
	public static final int txt_name = 2131230947;
	public static final int txt_note = 2131231365;
	public static final int txt_num = 2131231635;
	public static final int txt_order_num = 2131231523;
	public static final int txt_pay_money = 2131231526;
	public static final int txt_pay_person = 2131231524;
	public static final int txt_pay_time = 2131231527;
	public static final int txt_photo_detail_count = 2131231400;
	public static final int txt_photo_list_item_name = 2131231411;
	public static final int txt_photo_select_preview_count = 2131231413;
	public static final int txt_pinned_head = 2131231224;
	public static final int txt_price = 2131231372;
	/**
	 * txt_pulse_pressure_morning 2131231487, night 2131231488, day_avg 2131231489 and avg
	 * 2131231490 are the four values just below ranking_title at 2131231491. avg is the highest of
	 * them although the listing shows it first.
	 */
	public static final int txt_pulse_pressure_avg = 2131231490;
	public static final int txt_pulse_pressure_day_avg = 2131231489;
	public static final int txt_pulse_pressure_morning = 2131231487;
	public static final int txt_pulse_pressure_night = 2131231488;
	public static final int txt_ranking = 2131230948;
	public static final int txt_rate_pulse_pressure_night = 2131231470;
	public static final int txt_register = 2131230983;
	public static final int txt_remain_bout = 2131231520;
	public static final int txt_remain_day = 2131231521;
	public static final int txt_remark = 2131231351;
	public static final int txt_remark_content = 2131231279;
	public static final int txt_remark_title = 2131231268;
	public static final int txt_right = 2131231480;
	public static final int txt_score = 2131230946;
	public static final int txt_select_date = 2131231299;
	public static final int txt_send_user = 2131231376;
	public static final int txt_service_describe = 2131231518;
	/**
	 * Within the shrink set each percent value is one below its count value, as with
	 * txt_shrink_pressure_medium_2_percent 2131231436 and txt_shrink_pressure_medium_2_count
	 * 2131231437. The pairs run max, medium_1, medium_2, medium_3, min from 2131231432 to
	 * 2131231441. After layout_shrink_pressure at 2131231442 come max 2131231443, max_time
	 * 2131231444, min 2131231445 and min_time 2131231446.
	 */
	public static final int txt_shrink_precentChart = 2131231431;
	public static final int txt_shrink_pressure_max = 2131231443;
	public static final int txt_shrink_pressure_max_count = 2131231433;
	public static final int txt_shrink_pressure_max_percent = 2131231432;
	public static final int txt_shrink_pressure_max_time = 2131231444;
	public static final int txt_shrink_pressure_medium_1_count = 2131231435;
	public static final int txt_shrink_pressure_medium_1_percent = 2131231434;
	public static final int txt_shrink_pressure_medium_2_count = 2131231437;
	public static final int txt_shrink_pressure_medium_2_percent = 2131231436;
	public static final int txt_shrink_pressure_medium_3_count = 2131231439;
	public static final int txt_shrink_pressure_medium_3_percent = 2131231438;
	public static final int txt_shrink_pressure_min = 2131231445;
	public static final int txt_shrink_pressure_min_count = 2131231441;
	public static final int txt_shrink_pressure_min_percent = 2131231440;
	public static final int txt_shrink_pressure_min_time = 2131231446;
	public static final int txt_start_time = 2131231348;
	public static final int txt_status = 2131231373;
	public static final int txt_store = 2131231066;
	public static final int txt_store_count = 2131231055;
	public static final int txt_title = 2131231052;
	public static final int txt_to_login = 2131231504;
	public static final int txt_toast = 2131231116;
	public static final int txt_todo = 2131231263;
	public static final int txt_top_year = 2131231270;
	public static final int txt_total_money = 2131231115;
	public static final int txt_treatment_time = 2131231267;
	public static final int txt_treatment_time_title = 2131231266;
	public static final int txt_type_name = 2131231261;
	public static final int txt_type_test_condition = 2131231278;
	public static final int txt_type_title = 2131231277;
	public static final int txt_type_value = 2131231252;
	public static final int txt_unit = 2131231634;
	public static final int txt_update_date = 2131231056;
	public static final int txt_used_bout = 2131231519;
	public static final int txt_used_xiaoyun_cion = 2131231546;
	public static final int txt_value = 2131231288;
	public static final int txt_verify_btn = 2131231507;
	public static final int txt_verify_title = 2131231181;
	public static final int txt_view_health_record = 2131230942;
	public static final int txt_week = 2131231579;
	public static final int txt_xishu_pulse_pressure_24h = 2131231473;
	public static final int txt_xishu_pulse_pressure_daytime = 2131231471;
	public static final int txt_xishu_pulse_pressure_night = 2131231472;
	public static final int txt_year = 2131231272;
	public static final int txt_year_month_date = 2131231301;
	public static final int underline = 2131230849;
	public static final int unreadnum = 2131230855;
	public static final int upload_pictures_parents_layout = 2131230914;
	public static final int upload_pictures_title = 2131230915;
	public static final int user_info_textview = 2131230777;
	public static final int user_level_textview = 2131230778;
	public static final int user_name_textview = 2131230776;
	public static final int username_login_main_editlayout = 2131230966;
	/**
	 * value1, value2 and value3 hold 2131231253 to 2131231255, starting one above txt_type_value
	 * at 2131231252, and rg_type_group follows at 2131231256.
	 */
	public static final int value1 = 2131231253;
	public static final int value2 = 2131231254;
	public static final int value3 = 2131231255;
	public static final int value_picker = 2131231289;
	public static final int view1 = 2131230762;
	public static final int view2 = 2131230763;
	public static final int view3 = 2131230764;
	public static final int view4 = 2131230765;
	public static final int view5 = 2131230766;
	public static final int viewPager = 2131230979;
	public static final int view_call_layout = 2131231010;
	public static final int view_content = 2131231541;
	public static final int view_more_history_curve = 2131230977;
	public static final int view_pager_ad = 2131231160;
	public static final int view_pager_photo_preview = 2131231405;
	public static final int view_pager_photo_select_preview = 2131231412;
	public static final int viewpager = 2131230943;
	public static final int visit_hospital_layout = 2131230920;
	public static final int visit_hospital_text = 2131230922;
	public static final int visit_hospital_title = 2131230921;
	public static final int visit_time_layout = 2131230917;
	public static final int visit_time_text = 2131230919;
	public static final int visit_time_title = 2131230918;
	/**
	 * The left voice row rises as voice_chat_avatar_l 2131231683, name_l 2131231684,
	 * voice_chat_ly_l 2131231685, voice_chat_recd_tv_l 2131231686 and voice_content_len_l
	 * 2131231687. The right row does not mirror it: name_r is 2131231690, voice_chat_avatar_r
	 * 2131231691, voice_chat_ly_r 2131231695, voice_content_len_r 2131231696 and
	 * voice_chat_recd_tv_r 2131231697. The gap from a left value to its right value varies, 8 for
	 * the avatar pair and 10 for the ly pair, so no single offset maps one row onto the other.
	 */
	public static final int voice_chat_avatar_l = 2131231683;
	public static final int voice_chat_avatar_r = 2131231691;
	public static final int voice_chat_ly_l = 2131231685;
	public static final int voice_chat_ly_r = 2131231695;
	public static final int voice_chat_recd_tv_l = 2131231686;
	public static final int voice_chat_recd_tv_r = 2131231697;
	public static final int voice_chat_time = 2131231551;
	public static final int voice_content_len_l = 2131231687;
	public static final int voice_content_len_r = 2131231696;
	public static final int voice_item_left = 2131231552;
	public static final int voice_item_right = 2131231553;
	public static final int voice_sending_r = 2131231692;
	public static final int voip_consultation_call_again_text = 2131231034;
	public static final int voip_consultation_cancel_text = 2131231033;
	public static final int voip_consultation_write_remarks_text = 2131231032;
	public static final int web_view = 2131231398;
	public static final int webview = 2131230721;
	public static final int week_title_view = 2131231193;
	public static final int write_report_button_layout = 2131231031;
	public static final int wv = 2131231157;
	public static final int xiaoyun_coin_rechange_view = 2131231545;
	public static final int xy_chartview = 2131231677;
	public static final int yes_no_dialog = 2131231088;
	public static final int yes_no_text = 2131231091;
	public static final int yes_no_title = 2131231089;
	public static final int yingshou_layout = 2131231549;
	public static final int zoon_introduce = 2131231651;
	public static final int zoon_introduce_title = 2131231650;
	public static final int zoon_member_setting = 2131231643;
	public static final int zoon_member_tx = 2131231644;
	/**
	 * The fifteen zoon_ names fill 2131231637 to 2131231651 with no gap. Starting at
	 * zoon_name_edit, they run summary_title, summary_layout, summary_edit, summary_num_tv,
	 * settings_title, member_setting, member_tx, service_time_setting, service_time_tx,
	 * price_setting, price_free_tx, price_et, introduce_title and introduce. root_layout at
	 * 2131231636 sits just below, and right_arrow1 and right_arrow2 continue at 2131231652 and
	 * 2131231653.
	 */
	public static final int zoon_name_edit = 2131231637;
	public static final int zoon_price_et = 2131231649;
	public static final int zoon_price_free_tx = 2131231648;
	public static final int zoon_price_setting = 2131231647;
	public static final int zoon_service_time_setting = 2131231645;
	public static final int zoon_service_time_tx = 2131231646;
	public static final int zoon_settings_title = 2131231642;
	public static final int zoon_summary_edit = 2131231640;
	public static final int zoon_summary_layout = 2131231639;
	public static final int zoon_summary_num_tv = 2131231641;
	public static final int zoon_summary_title = 2131231638;
}
