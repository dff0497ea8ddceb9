package unnamed;

/**
 * 所用的Drawable的Resource ID
 */
public final class AppDrawableIds {
    /**
     * These IDs are literals, not read from R, so they do not follow changes to the generated
     * resources.
     */
    public static final int ic_launcher = 2130837677;
    public static final int ic_xiaoyun = 2130837678;
}
