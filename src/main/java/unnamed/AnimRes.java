/*
 * Gives fixed int identifiers to 22 names such as fade_in, slide_left and zoom_out; the class
 * holds no state and no methods, only constants for other code to read.
 */
package unnamed;

/**
 * The values run without a gap from 2130968576 to 2130968597 in the same order as the names, so
 * each is distinct. As static final ints set from literals they are compile-time constants that
 * javac copies into every class reading them, so those classes must be recompiled after a value
 * here changes.
 */
public final class AnimRes {
    public static final int a_back_b_of_in = 2130968576;
    public static final int a_back_b_of_out = 2130968577;
    public static final int a_to_b_of_in = 2130968578;
    public static final int a_to_b_of_out = 2130968579;
    public static final int cancel_reason_dialog_enter_anim = 2130968580;
    public static final int cancel_reason_dialog_exit_anim = 2130968581;
    public static final int fade_in = 2130968582;
    public static final int fade_out = 2130968583;
    public static final int slide_in_from_bottom = 2130968584;
    public static final int slide_in_from_top = 2130968585;
    public static final int slide_left = 2130968586;
    public static final int slide_out_to_bottom = 2130968587;
    public static final int slide_out_to_top = 2130968588;
    public static final int slide_right = 2130968589;
    public static final int up_down_back_in = 2130968590;
    public static final int up_down_back_out = 2130968591;
    public static final int up_down_in = 2130968592;
    public static final int up_down_out = 2130968593;
    public static final int voice_play_from = 2130968594;
    public static final int voice_play_to = 2130968595;
    public static final int zoom_in = 2130968596;
    public static final int zoom_out = 2130968597;
}
