/*
 * Assigns fixed int identifiers to 142 names, covering every value from 2130771968 to 2130772109
 * exactly once, with no state or methods. Declarations are sorted by name while the numbers follow
 * another order, so neighbouring lines seldom hold neighbouring values: centered is 2130771993,
 * yet the next line, cgv_horizontalSpace, is 2130772034. Code that compares against these numbers
 * depends on no two constants sharing one.
 */
package unnamed;

/**
 * Each field is a compile-time constant, so javac inlines its number into every class that reads
 * it. After a value here is edited, every user has to be recompiled or it keeps the old number.
 * Because the whole span from 2130771968 to 2130772109 is already taken, a new entry needs a
 * number outside it to stay distinct.
 */
public final class AttrRes {
    public static final int arrow_background = 2130772029;
    public static final int bigArcSize = 2130772043;
    public static final int bottom_label_show_type = 2130772056;
    /**
     * The three ccv_ entries take 2130772040 to 2130772042, directly after the six cgv_ entries at
     * 2130772034 to 2130772039. The numbering inside the cgv_ group runs horizontalSpace,
     * verticalSpace, item_height, item_width, item_exclusive, item_min_width, which is not the
     * order shown here.
     */
    public static final int ccv_cellHeight = 2130772041;
    public static final int ccv_horizontalSpace = 2130772040;
    public static final int ccv_showWeekTitle = 2130772042;
    /**
     * centered opens the unbroken run 2130771993 to 2130772017. That run continues with
     * selectedColor, strokeWidth, unselectedColor, fillColor and the footer and fade entries,
     * whose names are scattered through this list.
     */
    public static final int centered = 2130771993;
    public static final int cgv_horizontalSpace = 2130772034;
    public static final int cgv_item_exclusive = 2130772038;
    public static final int cgv_item_height = 2130772036;
    public static final int cgv_item_min_width = 2130772039;
    public static final int cgv_item_width = 2130772037;
    public static final int cgv_verticalSpace = 2130772035;
    public static final int circularProgressBarStyle = 2130772066;
    public static final int clipPadding = 2130772004;
    public static final int content_color = 2130772082;
    public static final int content_drawable = 2130772085;
    public static final int content_shape = 2130772083;
    public static final int content_size = 2130772084;
    /**
     * content_text, content_textSize and content_textColor take 2130772019 to 2130772021. The
     * similarly named content_color, content_shape, content_size and content_drawable take
     * 2130772082 to 2130772085, so the two groups never share a value.
     */
    public static final int content_text = 2130772019;
    public static final int content_textColor = 2130772021;
    public static final int content_textSize = 2130772020;
    public static final int cover_color = 2130772055;
    public static final int divider_drawable = 2130772063;
    public static final int divider_size = 2130772065;
    public static final int edgeSlide = 2130772106;
    public static final int edgeSlideWidth = 2130772107;
    public static final int endValue = 2130772089;
    public static final int etextSize = 2130772062;
    public static final int fadeDelay = 2130772016;
    public static final int fadeLength = 2130772017;
    public static final int fades = 2130772015;
    public static final int fillColor = 2130771997;
    public static final int fixed_text_bold = 2130772060;
    public static final int fixed_text_color = 2130772059;
    public static final int fixed_text_size = 2130772058;
    public static final int fixed_text_value = 2130772057;
    public static final int footerColor = 2130772005;
    public static final int footerIndicatorHeight = 2130772008;
    public static final int footerIndicatorStyle = 2130772007;
    public static final int footerIndicatorUnderlinePadding = 2130772009;
    public static final int footerLineHeight = 2130772006;
    public static final int footerPadding = 2130772010;
    public static final int gapWidth = 2130772003;
    public static final int hint_text = 2130772027;
    public static final int indicator_height = 2130772090;
    public static final int init_padding_height = 2130772097;
    /**
     * interpolator holds the highest value, 2130772109, following slideDirection (2130772108) and
     * the edgeSlide pair (2130772106, 2130772107).
     */
    public static final int interpolator = 2130772109;
    public static final int item_width = 2130772093;
    public static final int label_bottom_text_color = 2130772054;
    public static final int label_bottom_text_size = 2130772053;
    public static final int label_bottom_text_value = 2130772052;
    public static final int label_image = 2130772051;
    public static final int label_number_color = 2130772049;
    public static final int label_number_size = 2130772048;
    public static final int label_text_color = 2130772047;
    public static final int label_text_size = 2130772046;
    public static final int label_text_value = 2130772045;
    public static final int large_scale_height = 2130772092;
    public static final int layout_role = 2130772101;
    public static final int left_icon = 2130772018;
    public static final int linePosition = 2130772011;
    public static final int lineSpacingExtra = 2130772033;
    public static final int lineWidth = 2130772002;
    public static final int marker_progress = 2130772069;
    public static final int marker_visible = 2130772073;
    public static final int multiple_Mode = 2130772026;
    public static final int mytextColor = 2130772032;
    public static final int mytextSize = 2130772031;
    public static final int numberTextSize = 2130772079;
    public static final int number_unit = 2130772050;
    public static final int out_bound_angle = 2130772086;
    public static final int out_bound_color = 2130772080;
    public static final int padding_top_height = 2130772099;
    public static final int pageColor = 2130771998;
    /**
     * password_lenght is 2130772087, between out_bound_angle (2130772086) and startValue
     * (2130772088) in the numbering. Java identifiers are case- and letter-exact, so a reference
     * must use the name as written.
     */
    public static final int password_lenght = 2130772087;
    public static final int primaryShadowDrawable = 2130772104;
    public static final int primaryShadowWidth = 2130772102;
    /**
     * progress (2130772068) and marker_progress (2130772069) are adjacent in value, as are
     * progress_color and progress_background_color (2130772070, 2130772071). progress_textColor
     * through progress_mintextSize take 2130772075 to 2130772078 in the order textColor, textSize,
     * mintextColor, mintextSize.
     */
    public static final int progress = 2130772068;
    public static final int progress_background_color = 2130772071;
    public static final int progress_color = 2130772070;
    public static final int progress_mintextColor = 2130772077;
    public static final int progress_mintextSize = 2130772078;
    public static final int progress_textColor = 2130772075;
    public static final int progress_textSize = 2130772076;
    /**
     * The 19 names beginning with ptr hold the lowest values, 2130771968 through 2130771986, with
     * no gap; ptrRefreshableViewBackground holds the very lowest.
     */
    public static final int ptrAdapterViewBackground = 2130771984;
    public static final int ptrAnimationStyle = 2130771980;
    public static final int ptrDrawable = 2130771974;
    public static final int ptrDrawableBottom = 2130771986;
    public static final int ptrDrawableEnd = 2130771976;
    public static final int ptrDrawableStart = 2130771975;
    public static final int ptrDrawableTop = 2130771985;
    public static final int ptrHeaderBackground = 2130771969;
    public static final int ptrHeaderSubTextColor = 2130771971;
    public static final int ptrHeaderTextAppearance = 2130771978;
    public static final int ptrHeaderTextColor = 2130771970;
    public static final int ptrListViewExtrasEnabled = 2130771982;
    public static final int ptrMode = 2130771972;
    public static final int ptrOverScroll = 2130771977;
    public static final int ptrRefreshableViewBackground = 2130771968;
    public static final int ptrRotateDrawableWhilePulling = 2130771983;
    public static final int ptrScrollingWhileRefreshingEnabled = 2130771981;
    public static final int ptrShowIndicator = 2130771973;
    public static final int ptrSubHeaderTextAppearance = 2130771979;
    public static final int radius = 2130771999;
    public static final int scale_text_size = 2130772096;
    public static final int scale_width = 2130772095;
    public static final int secondaryShadowDrawable = 2130772105;
    public static final int secondaryShadowWidth = 2130772103;
    public static final int selectedBold = 2130772012;
    public static final int selectedColor = 2130771994;
    public static final int show_divider = 2130772064;
    public static final int show_model = 2130772094;
    public static final int slideDirection = 2130772108;
    /**
     * slideMenuStyle opens the last run, 2130772100 to 2130772109. It is followed by layout_role,
     * the primary and secondary shadow widths and drawables, edgeSlide, edgeSlideWidth,
     * slideDirection and interpolator.
     */
    public static final int slideMenuStyle = 2130772100;
    public static final int smallArcSize = 2130772044;
    public static final int small_scale_height = 2130772091;
    public static final int snap = 2130772000;
    public static final int split_color = 2130772081;
    public static final int split_height = 2130772098;
    public static final int startText = 2130772061;
    public static final int startValue = 2130772088;
    public static final int strokeColor = 2130772001;
    /**
     * strokeWidth (2130771995) and stroke_width (2130772067) are two separate constants despite
     * their near-identical names, so using one in place of the other yields a different number.
     */
    public static final int strokeWidth = 2130771995;
    public static final int stroke_width = 2130772067;
    public static final int summary_text = 2130772022;
    public static final int summary_textColor = 2130772024;
    public static final int summary_textSize = 2130772023;
    public static final int thumb_bitmap = 2130772074;
    public static final int thumb_visible = 2130772072;
    public static final int titlePadding = 2130772013;
    public static final int topPadding = 2130772014;
    public static final int typeface = 2130772030;
    public static final int unreadnum_background = 2130772025;
    public static final int unselectedColor = 2130771996;
    public static final int userinfo_Mode = 2130772028;
    /**
     * The six vpi names ending in Style take 2130771987 to 2130771992, right after the ptr block.
     * They are numbered Circle, Icon, Line, Title, Tab, Underline, whereas Tab is declared before
     * Title here.
     */
    public static final int vpiCirclePageIndicatorStyle = 2130771987;
    public static final int vpiIconPageIndicatorStyle = 2130771988;
    public static final int vpiLinePageIndicatorStyle = 2130771989;
    public static final int vpiTabPageIndicatorStyle = 2130771991;
    public static final int vpiTitlePageIndicatorStyle = 2130771990;
    public static final int vpiUnderlinePageIndicatorStyle = 2130771992;
}
