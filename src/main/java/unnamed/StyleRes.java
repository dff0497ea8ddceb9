/*
 * Holds 38 int constants for named styles, listed in ASCII name order while their values run out
 * of order. Together the values fill 0x7f060000 through 0x7f060025, each exactly once, so unlike
 * the layout list a name's place here does not give its value. They are compile-time constants,
 * copied into each using class when it is built.
 */
package unnamed;

public final class StyleRes {
    /**
     * First by name but not by value: ActionBar is 0x7f060008, while the lowest value belongs to
     * AppBaseTheme below.
     */
    public static final int ActionBar=0x7f060008;
    public static final int AlarmDialog=0x7f060007;
    public static final int AnimationActivity=0x7f060023;
    public static final int Animation_Dialog_FadeTransition=0x7f06000d;
    /**
     * AppBaseTheme and AppTheme hold the two lowest values, 0x7f060000 and 0x7f060001.
     */
    public static final int AppBaseTheme=0x7f060000;
    public static final int AppTheme=0x7f060001;
    public static final int TextAppearance_TabPageIndicator=0x7f060005;
    public static final int Theme_PageIndicatorDefaults=0x7f060002;
    public static final int Widget=0x7f060003;
    public static final int Widget_IconPageIndicator=0x7f060006;
    public static final int Widget_TabPageIndicator=0x7f060004;
    /**
     * Uppercase letters sort before lowercase in ASCII, so code_transparent comes after
     * Widget_TabPageIndicator.
     */
    public static final int code_transparent=0x7f060022;
    public static final int customer_dialog_style=0x7f060018;
    public static final int default_item_style=0x7f060021;
    public static final int dialogWindowAnim=0x7f060020;
    public static final int dlg_button_wh=0x7f06000f;
    public static final int dlg_button_wh_cancel=0x7f060011;
    public static final int dlg_text=0x7f06000e;
    public static final int dlg_title=0x7f060010;
    public static final int dvn_dialog=0x7f06000c;
    public static final int health_record_time_point_style=0x7f06001f;
    public static final int hook_checkbox_style=0x7f060013;
    /**
     * 0x7f060025, offset 37 from the base, is the highest value here; offsets 0 to 37 account for
     * all 38 constants.
     */
    public static final int line_horizontal=0x7f060025;
    public static final int mention_cash_account_info_operate_left_style=0x7f06001a;
    public static final int mention_cash_account_info_operate_right_style=0x7f06001b;
    public static final int mention_cash_info_left_style=0x7f060019;
    public static final int navigatbar_button_style=0x7f060012;
    public static final int photo_checkbox_style=0x7f060017;
    public static final int popup_window_text=0x7f060014;
    public static final int rating_big_bar_style=0x7f060015;
    public static final int rating_small_bar_style=0x7f060016;
    public static final int service_state_info_right_style=0x7f06001c;
    public static final int shadow_style=0x7f060009;
    public static final int tab_page_customer_style=0x7f06001d;
    public static final int tab_page_customer_style_Text=0x7f06001e;
    public static final int titlebar_button_style=0x7f06000b;
    public static final int titlebar_text_style=0x7f06000a;
    public static final int wrap_centerHorizontal=0x7f060024;
}
