/*
 * Gives fixed int identifiers to 175 names of sizes, paddings and margins such as titlebar_height,
 * taking every value from 2131165184 to 2131165358 exactly once, with no methods or state.
 * Declarations follow alphabetical order while the numbering follows another, so neighbours here
 * are rarely neighbours in value. Several names differ only slightly yet map to different numbers.
 * Each constant is copied by javac into its readers, which must be recompiled after any value
 * changes.
 */
package unnamed;

/**
 * The span from 2131165184 to 2131165358 has no free number, so a new constant needs a value
 * outside it to stay distinct from all 175 existing ones.
 */
public final class DimenRes {
    public static final int activity_padding = 2131165205;
    public static final int advisory_unread_icon_margin_right_index = 2131165267;
    public static final int advisory_unread_icon_margin_top_index = 2131165266;
    public static final int advisory_unread_icon_size_s = 2131165265;
    public static final int artical_add_image_height = 2131165345;
    public static final int artical_bottom_layout_height = 2131165348;
    public static final int artical_edittext_min_height = 2131165347;
    public static final int artical_image_height = 2131165346;
    public static final int avg_report_list_padding = 2131165286;
    public static final int avg_report_list_padding_bottom = 2131165288;
    public static final int avg_report_list_padding_top = 2131165287;
    public static final int base_info_picture_item_width = 2131165316;
    public static final int blood_value_layout_height = 2131165313;
    public static final int bottom_buttom_margin_horizontal = 2131165240;
    public static final int bottom_buttom_margin_top = 2131165241;
    public static final int bottom_button_padding_top_bottom = 2131165250;
    public static final int bottom_split_view_height = 2131165217;
    public static final int call_next_patient_phone_layout_height = 2131165303;
    public static final int char_padding_bottom = 2131165284;
    /**
     * char_padding_left, char_padding_right, char_padding_top and char_padding_bottom hold
     * 2131165281 to 2131165284 in that order.
     */
    public static final int char_padding_left = 2131165281;
    public static final int char_padding_right = 2131165282;
    public static final int char_padding_top = 2131165283;
    public static final int circle_photo_angle_size = 2131165335;
    public static final int circle_pull_down_head_height = 2131165330;
    public static final int circle_pull_down_indicator = 2131165331;
    public static final int default_activity_padding_vertical = 2131165329;
    public static final int default_btn_height = 2131165344;
    public static final int default_btn_width = 2131165343;
    /**
     * default_button_height (2131165253), default_button_height2 (2131165252) and
     * default_btn_height (2131165344) are three separate values. Likewise default_button_width
     * (2131165251) differs from default_btn_width (2131165343), so the short and long spellings
     * are not interchangeable.
     */
    public static final int default_button_height = 2131165253;
    public static final int default_button_height2 = 2131165252;
    /**
     * default_button_text_size (2131165210) and default_button_textsize (2131165233) are distinct
     * constants despite the near-identical names.
     */
    public static final int default_button_text_size = 2131165210;
    public static final int default_button_textsize = 2131165233;
    public static final int default_button_width = 2131165251;
    /**
     * The default_circle_, default_line_ and default_title_indicator_ entries form the unbroken
     * block 2131165189 to 2131165201. That block comes right after the indicator_ and
     * header_footer_ entries at 2131165184 to 2131165188.
     */
    public static final int default_circle_indicator_radius = 2131165189;
    public static final int default_circle_indicator_stroke_width = 2131165190;
    public static final int default_edittext_padding_left_right = 2131165242;
    public static final int default_edittext_padding_top_bottom = 2131165243;
    public static final int default_empty_margin = 2131165342;
    public static final int default_hollow_button_height = 2131165214;
    public static final int default_item_content_height = 2131165297;
    public static final int default_item_summary_height = 2131165298;
    public static final int default_item_title_height = 2131165215;
    public static final int default_line_indicator_gap_width = 2131165192;
    public static final int default_line_indicator_line_width = 2131165191;
    public static final int default_line_indicator_stroke_width = 2131165193;
    public static final int default_list_item_image_padding_size = 2131165333;
    public static final int default_list_item_image_size = 2131165332;
    public static final int default_padding_top_bottom = 2131165278;
    public static final int default_photo_padding = 2131165341;
    public static final int default_split_height = 2131165239;
    public static final int default_text_size = 2131165208;
    public static final int default_title_bar_text_size = 2131165209;
    public static final int default_title_indicator_clip_padding = 2131165194;
    public static final int default_title_indicator_footer_indicator_height = 2131165196;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131165197;
    public static final int default_title_indicator_footer_line_height = 2131165195;
    public static final int default_title_indicator_footer_padding = 2131165198;
    public static final int default_title_indicator_text_size = 2131165199;
    public static final int default_title_indicator_title_padding = 2131165200;
    public static final int default_title_indicator_top_padding = 2131165201;
    public static final int default_title_text_size = 2131165234;
    /**
     * defaunt_hollow_button_text_size, defaunt_list_item_big_text_size and
     * defaunt_list_item_small_text_size hold 2131165211 to 2131165213, directly after
     * default_button_text_size at 2131165210. They must be referenced by their names as written.
     */
    public static final int defaunt_hollow_button_text_size = 2131165211;
    public static final int defaunt_list_item_big_text_size = 2131165212;
    public static final int defaunt_list_item_small_text_size = 2131165213;
    public static final int details_hospital_icon_size = 2131165277;
    public static final int doctor_service_margin1 = 2131165275;
    public static final int expect_time_item_first_width = 2131165223;
    public static final int filter_item_height = 2131165309;
    public static final int filter_item_horizontal_space = 2131165310;
    public static final int filter_item_vertical_space = 2131165311;
    public static final int header_footer_left_right_padding = 2131165187;
    public static final int header_footer_top_bottom_padding = 2131165188;
    public static final int historylist_bmp_width = 2131165296;
    public static final int historylist_bp_width = 2131165295;
    public static final int historylist_textsize = 2131165293;
    public static final int historylist_xm_width = 2131165294;
    public static final int home_username_textsize = 2131165353;
    public static final int index_ad_layout_height = 2131165339;
    /**
     * The index_avatar_ entries are numbered height 2131165255, width 2131165256, marginTop
     * 2131165257 and marginBottom 2131165258. index_avatar_padding sits apart at 2131165222.
     */
    public static final int index_avatar_height = 2131165255;
    public static final int index_avatar_marginBottom = 2131165258;
    public static final int index_avatar_marginTop = 2131165257;
    public static final int index_avatar_padding = 2131165222;
    public static final int index_avatar_width = 2131165256;
    public static final int index_button_height = 2131165259;
    public static final int index_button_paddingLeft = 2131165260;
    public static final int index_button_paddingRight = 2131165261;
    public static final int index_buttonitem_margin = 2131165358;
    public static final int index_my_clound_red_point_margin_right = 2131165336;
    public static final int index_my_clound_red_point_margin_top = 2131165337;
    public static final int index_organization_logo_marginTop = 2131165254;
    public static final int index_radio_button_padding_bottom = 2131165263;
    public static final int index_radio_button_padding_top = 2131165262;
    public static final int index_radiobutton_textsize = 2131165264;
    public static final int index_statistics_layout_height = 2131165338;
    public static final int index_top_height = 2131165340;
    /**
     * indicator_right_padding holds the lowest value in the class, 2131165184, ahead of
     * indicator_corner_radius (2131165185) and indicator_internal_padding (2131165186).
     */
    public static final int indicator_corner_radius = 2131165185;
    public static final int indicator_internal_padding = 2131165186;
    public static final int indicator_right_padding = 2131165184;
    /**
     * list_item_relativeLayout_hight (2131165302), list_item_split_line_view_hight (2131165304)
     * and list_item_relativeLayout_padding (2131165305) are interleaved in value with
     * call_next_patient_phone_layout_height at 2131165303.
     */
    public static final int list_item_relativeLayout_hight = 2131165302;
    public static final int list_item_relativeLayout_padding = 2131165305;
    public static final int list_item_split_line_view_hight = 2131165304;
    public static final int list_item_text_left = 2131165307;
    public static final int list_item_text_right = 2131165308;
    public static final int list_item_text_top = 2131165306;
    public static final int list_view_footer_height = 2131165221;
    public static final int main_radiobutton_textsize = 2131165218;
    public static final int measuredate_textsize = 2131165289;
    public static final int measuredate_value_width = 2131165290;
    public static final int mention_cash_account_info_height = 2131165280;
    public static final int mention_cash_info_height = 2131165276;
    public static final int mention_cash_record_padding_size = 2131165300;
    public static final int mention_cash_type_icon_size = 2131165279;
    public static final int msg_detail_padding_size = 2131165299;
    public static final int multiple_layout_height = 2131165220;
    public static final int photo_detail_image_height = 2131165248;
    public static final int photo_detail_padding = 2131165249;
    public static final int photo_folder_image_padding = 2131165247;
    public static final int photo_folder_image_size = 2131165246;
    public static final int pules_report_text_size = 2131165285;
    public static final int rechange_view_text_gap = 2131165274;
    public static final int round_photo_angle_size = 2131165334;
    public static final int schedule_item_height = 2131165224;
    public static final int send_btn_height = 2131165350;
    public static final int send_btn_width = 2131165349;
    public static final int small_rating_maxheight = 2131165238;
    public static final int small_rating_minheight = 2131165237;
    public static final int small_title_height = 2131165235;
    public static final int speciality_padding_left_right = 2131165244;
    public static final int speciality_padding_top_bottom = 2131165245;
    /**
     * tab_indicator_head_text_view_margin2 carries the smaller value (2131165291) and margin1 the
     * larger (2131165292), so the trailing digit does not follow the numbering.
     */
    public static final int tab_indicator_head_text_view_margin1 = 2131165292;
    public static final int tab_indicator_head_text_view_margin2 = 2131165291;
    public static final int text_drawable_padding_horizontal = 2131165312;
    public static final int text_padding_left = 2131165236;
    /**
     * The text_size_ constants are not numbered by size. 11sp is 2131165225, 12sp 2131165226, 16sp
     * 2131165227, 14sp 2131165228, 15sp 2131165229, 18sp 2131165230, 19sp 2131165231 and 20sp
     * 2131165232. 13sp lies far off at 2131165354.
     */
    public static final int text_size_11sp = 2131165225;
    public static final int text_size_12sp = 2131165226;
    public static final int text_size_13sp = 2131165354;
    public static final int text_size_14sp = 2131165228;
    public static final int text_size_15sp = 2131165229;
    public static final int text_size_16sp = 2131165227;
    public static final int text_size_18sp = 2131165230;
    public static final int text_size_19sp = 2131165231;
    public static final int text_size_20sp = 2131165232;
    /**
     * titelbar_center_margin (2131165324) and titelbar_center_custom_margin (2131165325) end the
     * run 2131165318 to 2131165325 that starts with titlebar_height, although their names sort
     * them apart from the titlebar_ lines.
     */
    public static final int titelbar_center_custom_margin = 2131165325;
    public static final int titelbar_center_margin = 2131165324;
    public static final int titlebar_button_margin = 2131165323;
    public static final int titlebar_button_min_width = 2131165319;
    public static final int titlebar_height = 2131165318;
    public static final int titlebar_search_height = 2131165322;
    public static final int titlebar_search_margin_left = 2131165320;
    public static final int titlebar_search_margin_right = 2131165321;
    public static final int turnover_record_detail_padding_size = 2131165301;
    public static final int user_app_name_textsize = 2131165206;
    public static final int user_baseinfo_list_item_height = 2131165352;
    public static final int user_button_textsize = 2131165202;
    public static final int user_edittext_height = 2131165207;
    public static final int user_edittext_padding_left = 2131165216;
    public static final int user_info_elem_layout_padding = 2131165317;
    public static final int user_login_btn_height = 2131165203;
    public static final int user_register_checkbox_dimen = 2131165219;
    public static final int user_text_textsize = 2131165204;
    /**
     * The five wallet_index_ constants take 2131165268 to 2131165272 in the order
     * text_drawable_padding, footer_padding_top, footer_padding_bottom, footer_margin_top,
     * head_height.
     */
    public static final int wallet_index_footer_margin_top = 2131165271;
    public static final int wallet_index_footer_padding_bottom = 2131165270;
    public static final int wallet_index_footer_padding_top = 2131165269;
    public static final int wallet_index_head_height = 2131165272;
    public static final int wallet_index_text_drawable_padding = 2131165268;
    public static final int want_button_width = 2131165273;
    /**
     * weight_indicator_margin_left and weight_value_margin_left hold 2131165314 and 2131165315,
     * right after blood_value_layout_height at 2131165313.
     */
    public static final int weight_indicator_margin_left = 2131165314;
    public static final int weight_value_margin_left = 2131165315;
    /**
     * write_report_image_left is 2131165355, write_report_image_right 2131165356 and
     * write_report_image_offset 2131165357, so offset is numbered last although it is declared
     * between the other two.
     */
    public static final int write_report_image_left = 2131165355;
    public static final int write_report_image_offset = 2131165357;
    public static final int write_report_image_right = 2131165356;
    /**
     * xy_circle_icon_size is 2131165326, followed by the background width at 2131165327 and the
     * background height at 2131165328.
     */
    public static final int xy_circle_icon_background_size_height = 2131165328;
    public static final int xy_circle_icon_background_size_width = 2131165327;
    public static final int xy_circle_icon_size = 2131165326;
    /**
     * zone_main_head_padding_top is declared last but holds 2131165351. The highest value,
     * 2131165358, belongs to index_buttonitem_margin.
     */
    public static final int zone_main_head_padding_top = 2131165351;
}
