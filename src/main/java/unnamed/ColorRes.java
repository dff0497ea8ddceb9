/*
 * Gives fixed int identifiers to 93 color names such as black and warning_red, filling every value
 * from 2131296256 to 2131296348 exactly once, with no methods or state. The names are listed
 * alphabetically but numbered in another order, so finding a free value means scanning the numbers
 * rather than neighbouring lines, and the span has no gap. Each constant is inlined by javac into
 * the classes reading it, so those classes need recompiling after a change.
 */
package unnamed;

public final class ColorRes {
    public static final int account_report_balance_color = 2131296315;
    public static final int account_report_mention_to_cash_color = 2131296316;
    public static final int activity_bk = 2131296275;
    public static final int anydo_separator_wh = 2131296297;
    public static final int background_tab_pressed = 2131296339;
    /**
     * black is 2131296278, and black_alpha_80 (2131296279) comes before black_alpha_50
     * (2131296280) in value, the reverse of their order here.
     */
    public static final int black = 2131296278;
    public static final int black_alpha_50 = 2131296280;
    public static final int black_alpha_80 = 2131296279;
    public static final int black_community = 2131296340;
    public static final int blue = 2131296283;
    public static final int blue_textcolor = 2131296296;
    public static final int btn_del_red = 2131296310;
    public static final int btn_other_gray = 2131296309;
    public static final int btn_verify_textcolor = 2131296341;
    public static final int code = 2131296336;
    /**
     * color_255_102_102_102 holds 2131296313 and color_51_51_51 holds 2131296312. These are
     * sequential identifiers; the values are not built from the digits in the names.
     */
    public static final int color_255_102_102_102 = 2131296313;
    public static final int color_51_51_51 = 2131296312;
    public static final int color_6_6_6 = 2131296338;
    public static final int color_radiobutton = 2131296342;
    public static final int dark_gray = 2131296281;
    public static final int dark_red = 2131296286;
    public static final int date_time_text_color = 2131296325;
    /**
     * The default_ circle, line, title and underline indicator colors take 2131296264 to
     * 2131296272, directly after the eight low vpi__ entries at 2131296256 to 2131296263.
     * default_split_color (2131296295) and default_item_title_text_color (2131296331) lie outside
     * that run.
     */
    public static final int default_circle_indicator_fill_color = 2131296264;
    public static final int default_circle_indicator_page_color = 2131296265;
    public static final int default_circle_indicator_stroke_color = 2131296266;
    public static final int default_item_title_text_color = 2131296331;
    public static final int default_line_indicator_selected_color = 2131296267;
    public static final int default_line_indicator_unselected_color = 2131296268;
    public static final int default_split_color = 2131296295;
    public static final int default_title_indicator_footer_color = 2131296269;
    public static final int default_title_indicator_selected_color = 2131296270;
    public static final int default_title_indicator_text_color = 2131296271;
    public static final int default_underline_indicator_selected_color = 2131296272;
    public static final int gray = 2131296282;
    public static final int green = 2131296284;
    public static final int guide_bk = 2131296276;
    public static final int headview_bg = 2131296308;
    public static final int health_index_blood_text_color = 2131296317;
    public static final int health_index_weight_text_color = 2131296318;
    public static final int health_record_wheel_bg_color = 2131296326;
    public static final int index_btn_grey = 2131296333;
    public static final int index_btn_white = 2131296332;
    public static final int indicator_selected_color = 2131296323;
    public static final int indicator_unselected_color = 2131296324;
    public static final int menu_normal_color = 2131296306;
    public static final int multiple_textcolor = 2131296304;
    public static final int my_consultation_over_time_hint = 2131296311;
    public static final int note_color = 2131296337;
    public static final int null_alpha = 2131296273;
    public static final int order_radio_green_text = 2131296299;
    public static final int order_radio_textcolor = 2131296343;
    public static final int popupwindow_text_color = 2131296305;
    public static final int radiobutton_text_light_color = 2131296300;
    public static final int red = 2131296285;
    public static final int report_left_color = 2131296330;
    public static final int report_list_bk_gray = 2131296303;
    public static final int report_used_color = 2131296329;
    public static final int scroll_title = 2131296322;
    public static final int silver_gray = 2131296287;
    public static final int text_color_green = 2131296307;
    /**
     * text_color_green_selector, text_color_green_selector2 and text_color_selector hold
     * 2131296344, 2131296345 and 2131296346. text_color_green is a separate value, 2131296307, so
     * the suffix selects a different identifier.
     */
    public static final int text_color_green_selector = 2131296344;
    public static final int text_color_green_selector2 = 2131296345;
    public static final int text_color_selector = 2131296346;
    /**
     * The seven text_default_color_ constants take 2131296288 to 2131296294, with white first and
     * red last. silver_gray (2131296292) falls between green and light_gray in value.
     */
    public static final int text_default_color_black = 2131296289;
    public static final int text_default_color_gray = 2131296290;
    public static final int text_default_color_green = 2131296291;
    public static final int text_default_color_light_gray = 2131296293;
    public static final int text_default_color_red = 2131296294;
    public static final int text_default_color_silver_gray = 2131296292;
    public static final int text_default_color_white = 2131296288;
    public static final int text_ffececec = 2131296302;
    public static final int text_green = 2131296298;
    public static final int text_reset_bg = 2131296301;
    public static final int titlebar_bk = 2131296274;
    /**
     * transparent (2131296334) and null_alpha (2131296273) are distinct identifiers.
     */
    public static final int transparent = 2131296334;
    public static final int unhealthy = 2131296335;
    public static final int vpi__background_holo_dark = 2131296256;
    public static final int vpi__background_holo_light = 2131296257;
    public static final int vpi__bright_foreground_disabled_holo_dark = 2131296260;
    public static final int vpi__bright_foreground_disabled_holo_light = 2131296261;
    public static final int vpi__bright_foreground_holo_dark = 2131296258;
    public static final int vpi__bright_foreground_holo_light = 2131296259;
    public static final int vpi__bright_foreground_inverse_holo_dark = 2131296262;
    public static final int vpi__bright_foreground_inverse_holo_light = 2131296263;
    /**
     * vpi__dark_theme and vpi__light_theme hold the two highest values, 2131296347 and 2131296348,
     * far from the other vpi__ entries at the low end of the span.
     */
    public static final int vpi__dark_theme = 2131296347;
    public static final int vpi__light_theme = 2131296348;
    /**
     * warning_red, warning_yellow and warning_green are numbered 2131296319, 2131296320 and
     * 2131296321 in that order, not in the alphabetical order shown.
     */
    public static final int warning_green = 2131296321;
    public static final int warning_red = 2131296319;
    public static final int warning_yellow = 2131296320;
    public static final int weight_bg = 2131296328;
    public static final int weight_value = 2131296327;
    public static final int white = 2131296277;
    public static final int white_alpha_30 = 2131296314;
}
