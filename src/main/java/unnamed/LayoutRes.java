/*
 * Holds 220 int constants, one per named layout, each 0x7f030000 plus the name's zero-based
 * position in this list, from activity_about at 0x7f030000 to xy_community_main_activity_layout at
 * 0x7f0300db. Names run in ASCII order, so each prefix group stays together. As static final ints
 * set from literals, their values are copied into each using class at compile time, so a change
 * here needs those classes rebuilt.
 */
package unnamed;

/**
 * Only constants live here; the class is final and declares no methods.
 */
public final class LayoutRes {
    /**
     * First in the list, so offset 0; the activity_ group runs to offset 0x17, decimal 23, which
     * makes 24 names.
     */
    public static final int activity_about=0x7f030000;
    public static final int activity_call_phone_consultation_details=0x7f030001;
    public static final int activity_change_password=0x7f030002;
    public static final int activity_chatting=0x7f030003;
    public static final int activity_consultation_details=0x7f030004;
    public static final int activity_guide=0x7f030005;
    public static final int activity_guide_vertical=0x7f030006;
    public static final int activity_healthreport=0x7f030007;
    public static final int activity_history_consultation_list=0x7f030008;
    public static final int activity_history_curve=0x7f030009;
    /**
     * Hex a is decimal 10, so 0x7f03000a after 0x7f030009 keeps the step of one across the digit
     * change.
     */
    public static final int activity_historydateselect=0x7f03000a;
    /**
     * Worked example of the position rule: activity_login is at zero-based index 11, and 11 is hex
     * b, giving 0x7f03000b.
     */
    public static final int activity_login=0x7f03000b;
    public static final int activity_measure_data_details=0x7f03000c;
    public static final int activity_my_consultation_list=0x7f03000d;
    public static final int activity_mycloud=0x7f03000e;
    public static final int activity_mzxq_item_info=0x7f03000f;
    /**
     * The low digit carries here, 0x7f03000f to 0x7f030010, decimal 15 to 16.
     */
    public static final int activity_privateweb=0x7f030010;
    public static final int activity_qr_code=0x7f030011;
    public static final int activity_splash=0x7f030012;
    public static final int activity_system_setting=0x7f030013;
    public static final int activity_terms_layout=0x7f030014;
    public static final int activity_voip_call_in=0x7f030015;
    public static final int activity_voip_call_out=0x7f030016;
    public static final int activity_write_consultation_remarks=0x7f030017;
    /**
     * The community_ group spans 0x7f030018 to 0x7f030024: 0x24 minus 0x18 is 12, and counting
     * both ends gives 13 names.
     */
    public static final int community_add_artical_activity_layout=0x7f030018;
    public static final int community_add_broadcast_activity_layout=0x7f030019;
    public static final int community_artical_activity_layout=0x7f03001a;
    public static final int community_article_list_item_layout=0x7f03001b;
    public static final int community_article_list_layout=0x7f03001c;
    public static final int community_broadcast_activity_layout=0x7f03001d;
    public static final int community_broadcast_list_item_layout=0x7f03001e;
    public static final int community_broadcast_list_layout=0x7f03001f;
    public static final int community_details_layout=0x7f030020;
    public static final int community_listview_adapter_item_layout=0x7f030021;
    public static final int community_member_list_activity_layout=0x7f030022;
    public static final int community_member_list_item_layout=0x7f030023;
    public static final int community_member_list_layout=0x7f030024;
    /**
     * Four dlg_ names take 0x7f030025 to 0x7f030028.
     */
    public static final int dlg_about=0x7f030025;
    public static final int dlg_loading=0x7f030026;
    public static final int dlg_progressbar=0x7f030027;
    public static final int dlg_yes_no=0x7f030028;
    /**
     * Three fragment_ names follow at 0x29 to 0x2b in the low byte.
     */
    public static final int fragment_consultation_has_call=0x7f030029;
    public static final int fragment_consultation_not_call=0x7f03002a;
    public static final int fragment_messagelistview=0x7f03002b;
    /**
     * The six guide_ names run 0x7f03002c to 0x7f030031; a name inserted anywhere above would move
     * each of them up by one.
     */
    public static final int guide_new_one=0x7f03002c;
    public static final int guide_new_three=0x7f03002d;
    public static final int guide_vertical_1=0x7f03002e;
    public static final int guide_vertical_2=0x7f03002f;
    public static final int guide_vertical_3=0x7f030030;
    public static final int guide_vertical_4=0x7f030031;
    /**
     * history_curve_list, the two im_chat_ names and item_spinner_history_curve fill 0x32 to 0x35
     * before the layout_ prefix begins.
     */
    public static final int history_curve_list=0x7f030032;
    public static final int im_chat_receive_item=0x7f030033;
    public static final int im_chat_send_item=0x7f030034;
    public static final int item_spinner_history_curve=0x7f030035;
    /**
     * The layout_ group is the largest: 123 names from 0x7f030036 to 0x7f0300b0, since 0xb0 minus
     * 0x36 is 122.
     */
    public static final int layout_account_balance_report=0x7f030036;
    public static final int layout_account_protect=0x7f030037;
    public static final int layout_activity_pulsetaking=0x7f030038;
    public static final int layout_activity_pulsetaking_web=0x7f030039;
    public static final int layout_add_hospital=0x7f03003a;
    public static final int layout_advertise_banner=0x7f03003b;
    public static final int layout_base_info=0x7f03003c;
    public static final int layout_base_info_doctor_info=0x7f03003d;
    public static final int layout_base_info_doctor_verify_info=0x7f03003e;
    public static final int layout_base_info_doctor_verify_info_bottom=0x7f03003f;
    public static final int layout_base_info_doctor_verify_step=0x7f030040;
    public static final int layout_base_info_register_info=0x7f030041;
    public static final int layout_base_info_update=0x7f030042;
    public static final int layout_base_info_verify_info=0x7f030043;
    public static final int layout_belong_hospital_list=0x7f030044;
    public static final int layout_belong_hospital_list_item=0x7f030045;
    public static final int layout_calendar=0x7f030046;
    public static final int layout_calendar_item=0x7f030047;
    public static final int layout_calendar_layout=0x7f030048;
    public static final int layout_cancel_reason_select_dialog=0x7f030049;
    public static final int layout_cancel_reason_select_dialog_item=0x7f03004a;
    public static final int layout_cascade_picker=0x7f03004b;
    public static final int layout_check_result=0x7f03004c;
    public static final int layout_consultation_details_record=0x7f03004d;
    public static final int layout_default_page_emptyview=0x7f03004e;
    public static final int layout_default_pinned_list_view_head=0x7f03004f;
    public static final int layout_delete_edittext=0x7f030050;
    public static final int layout_exit_button=0x7f030051;
    public static final int layout_filter_advisory=0x7f030052;
    public static final int layout_fragment_healthadvise=0x7f030053;
    public static final int layout_fragment_healthadvise_item=0x7f030054;
    public static final int layout_fragment_measure=0x7f030055;
    public static final int layout_fragment_measure_footview=0x7f030056;
    public static final int layout_fragment_pulsetaking=0x7f030057;
    public static final int layout_fragment_pulsetaking_item=0x7f030058;
    public static final int layout_health_info_item=0x7f030059;
    /**
     * Sorts right after layout_health_info_item because the shorter name is a prefix of this one.
     */
    public static final int layout_health_info_item2=0x7f03005a;
    public static final int layout_health_record_blood_glucose=0x7f03005b;
    public static final int layout_health_record_detail=0x7f03005c;
    public static final int layout_health_record_detail_info_list=0x7f03005d;
    public static final int layout_health_record_detail_info_list_item=0x7f03005e;
    public static final int layout_health_record_emptyview=0x7f03005f;
    public static final int layout_health_record_index=0x7f030060;
    public static final int layout_health_record_index_firstitem=0x7f030061;
    public static final int layout_health_record_index_seconditem=0x7f030062;
    public static final int layout_health_record_other=0x7f030063;
    public static final int layout_health_record_picture=0x7f030064;
    public static final int layout_health_record_tag_select=0x7f030065;
    public static final int layout_health_record_weight=0x7f030066;
    public static final int layout_health_record_weight_item=0x7f030067;
    public static final int layout_history_consultation=0x7f030068;
    public static final int layout_history_consultation_adapter=0x7f030069;
    public static final int layout_history_consultation_consult_canlendar=0x7f03006a;
    public static final int layout_history_consultation_date_title_adapter=0x7f03006b;
    public static final int layout_history_consultation_my_patient=0x7f03006c;
    public static final int layout_history_consultation_my_patient_item=0x7f03006d;
    public static final int layout_horizontal_scroll_value_picker=0x7f03006e;
    public static final int layout_hospital_index_headview=0x7f03006f;
    public static final int layout_hospital_list_item=0x7f030070;
    public static final int layout_hospital_search=0x7f030071;
    public static final int layout_hospital_search_index=0x7f030072;
    public static final int layout_im=0x7f030073;
    /**
     * A name inserted before layout_index would move it from 0x7f030074 to 0x7f030075, and every
     * later name likewise, so a value kept outside this class would then refer to a different
     * name.
     */
    public static final int layout_index=0x7f030074;
    public static final int layout_input_account_protected_dialog=0x7f030075;
    public static final int layout_lv_header=0x7f030076;
    public static final int layout_measuredate_listitem=0x7f030077;
    public static final int layout_medical_detail_phone_close=0x7f030078;
    public static final int layout_medical_detail_phone_comment=0x7f030079;
    public static final int layout_medical_detail_phone_phone_record_item=0x7f03007a;
    public static final int layout_medical_detail_phone_summary=0x7f03007b;
    public static final int layout_medical_treatment_search_listview_item=0x7f03007c;
    public static final int layout_mention_cash=0x7f03007d;
    public static final int layout_mention_cash_account_info_operate=0x7f03007e;
    public static final int layout_mention_cash_account_page=0x7f03007f;
    /**
     * 0x7f03007f to 0x7f030080 is a carry into the second hex digit, decimal 127 to 128, still a
     * step of one.
     */
    public static final int layout_mention_cash_account_page_item=0x7f030080;
    public static final int layout_mention_cash_child_layout_item=0x7f030081;
    public static final int layout_mention_cash_group_item=0x7f030082;
    public static final int layout_mention_cash_record=0x7f030083;
    public static final int layout_mention_cash_record_item=0x7f030084;
    public static final int layout_message_detail=0x7f030085;
    public static final int layout_my_consultation_callover_adapter=0x7f030086;
    public static final int layout_my_consultation_date_title_adapter=0x7f030087;
    public static final int layout_my_consultation_notcall_adapter=0x7f030088;
    public static final int layout_mzxq_gridview_item=0x7f030089;
    public static final int layout_network_enable_page=0x7f03008a;
    public static final int layout_organization_report=0x7f03008b;
    public static final int layout_page_indicator_head_layout=0x7f03008c;
    public static final int layout_page_indicator_tab_view=0x7f03008d;
    public static final int layout_photo_detail_file_list=0x7f03008e;
    public static final int layout_photo_detail_file_list_item=0x7f03008f;
    public static final int layout_photo_detail_preview=0x7f030090;
    public static final int layout_photo_item_view=0x7f030091;
    public static final int layout_photo_list=0x7f030092;
    public static final int layout_photo_list_item=0x7f030093;
    public static final int layout_photo_selected_preview=0x7f030094;
    public static final int layout_popup_menu=0x7f030095;
    public static final int layout_popup_menu_listview_item=0x7f030096;
    public static final int layout_problem_login=0x7f030097;
    public static final int layout_problem_login_update_pwd=0x7f030098;
    public static final int layout_pulse_pressure_report=0x7f030099;
    public static final int layout_pulse_pressure_report_dataresult=0x7f03009a;
    public static final int layout_pulse_pressure_report_title=0x7f03009b;
    public static final int layout_pulse_pressure_reports_list=0x7f03009c;
    public static final int layout_ranking=0x7f03009d;
    public static final int layout_register=0x7f03009e;
    public static final int layout_register_phone=0x7f03009f;
    public static final int layout_register_xy=0x7f0300a0;
    public static final int layout_reportlistview_group=0x7f0300a1;
    public static final int layout_reportlistview_item=0x7f0300a2;
    public static final int layout_search=0x7f0300a3;
    public static final int layout_select_error=0x7f0300a4;
    public static final int layout_service_package_detail_info=0x7f0300a5;
    public static final int layout_service_package_detail_info_item=0x7f0300a6;
    public static final int layout_service_state_info=0x7f0300a7;
    public static final int layout_slidemenu_with_view_pager=0x7f0300a8;
    public static final int layout_speciality_edit=0x7f0300a9;
    public static final int layout_title_pulsetaking=0x7f0300aa;
    public static final int layout_turnover_record=0x7f0300ab;
    public static final int layout_turnover_record_page=0x7f0300ac;
    public static final int layout_turnover_record_page_item=0x7f0300ad;
    public static final int layout_usermanager_slideview=0x7f0300ae;
    public static final int layout_xiaoyun_coin_report=0x7f0300af;
    public static final int layout_xy_wallet_index=0x7f0300b0;
    /**
     * list_item_ and listview_ take 0xb1 and 0xb2; the underscore sorts below the letter v in
     * ASCII, so list_item_voice_mseeage comes first.
     */
    public static final int list_item_voice_mseeage=0x7f0300b1;
    public static final int listview_messagelist=0x7f0300b2;
    /**
     * The three multiple_elem_ names take 0xb3 to 0xb5, the bare name before its 2 and 3 suffixes.
     */
    public static final int multiple_elem_relative_layout=0x7f0300b3;
    public static final int multiple_elem_relative_layout2=0x7f0300b4;
    public static final int multiple_elem_relative_layout3=0x7f0300b5;
    public static final int personal_tab_activity_layout=0x7f0300b6;
    public static final int popup_button_window=0x7f0300b7;
    public static final int popup_share_window=0x7f0300b8;
    /**
     * pull_to_refresh_ names sit at 0xb9 to 0xbb, the footer ahead of the two header_ entries by
     * name.
     */
    public static final int pull_to_refresh_footer=0x7f0300b9;
    public static final int pull_to_refresh_header_horizontal=0x7f0300ba;
    public static final int pull_to_refresh_header_vertical=0x7f0300bb;
    /**
     * schedule_ names at 0xbc to 0xbf come before scheduling_ names at 0xc0 to 0xc5, since the
     * underscore sorts below the letter i.
     */
    public static final int schedule_activity_layout=0x7f0300bc;
    public static final int schedule_activity_layout_item=0x7f0300bd;
    public static final int schedule_detail_activity_layout=0x7f0300be;
    public static final int schedule_detail_layout=0x7f0300bf;
    public static final int scheduling_activity_item=0x7f0300c0;
    public static final int scheduling_activity_layout=0x7f0300c1;
    public static final int scheduling_activity_layout_item=0x7f0300c2;
    public static final int scheduling_activity_set_item=0x7f0300c3;
    public static final int scheduling_set_activity_layout=0x7f0300c4;
    public static final int scheduling_set_date_activity_layout=0x7f0300c5;
    /**
     * service_bag_ covers 12 names from 0x7f0300c6 to 0x7f0300d1; service_bag_zone_edit_layout
     * precedes service_bag_zoon_activity_layout because n comes before o.
     */
    public static final int service_bag_add_activity_layout=0x7f0300c6;
    public static final int service_bag_add_single_activity_layout=0x7f0300c7;
    public static final int service_bag_add_temp_layout=0x7f0300c8;
    public static final int service_bag_edit_activity_layout=0x7f0300c9;
    public static final int service_bag_edit_single_activity_layout=0x7f0300ca;
    public static final int service_bag_main_activity_layout=0x7f0300cb;
    public static final int service_bag_num_item_layout=0x7f0300cc;
    public static final int service_bag_popup_item_layout=0x7f0300cd;
    public static final int service_bag_query_activity_layout=0x7f0300ce;
    public static final int service_bag_type_item=0x7f0300cf;
    public static final int service_bag_zone_edit_layout=0x7f0300d0;
    public static final int service_bag_zoon_activity_layout=0x7f0300d1;
    /**
     * servicebag_ sorts after every service_bag_ name because the underscore is below the letter
     * b, so these two take 0xd2 and 0xd3.
     */
    public static final int servicebag_listview_item_layout=0x7f0300d2;
    public static final int servicebag_temp_item_layout=0x7f0300d3;
    public static final int stat_main_activity_layout=0x7f0300d4;
    public static final int stat_praise_activity_layout=0x7f0300d5;
    public static final int stat_trend_activity_layout=0x7f0300d6;
    /**
     * titlebar at 0x7f0300d7 sits at decimal offset 215.
     */
    public static final int titlebar=0x7f0300d7;
    public static final int userinfo_elem_relative_layout=0x7f0300d8;
    public static final int voice_chat_receive_item=0x7f0300d9;
    public static final int voice_chat_send_item=0x7f0300da;
    /**
     * Last at 0x7f0300db, offset 219, so the list holds 220 names; a name appended after it under
     * the same rule would take 0x7f0300dc.
     */
    public static final int xy_community_main_activity_layout=0x7f0300db;
}
