/*
 * Holds two int constants named for the base theme and the app theme.
 */
package unnamed;

public final class StyleResources {

    public static final int AppBaseTheme = 2131099648;

    public static final int AppTheme = 2131099649;

}
