/*
 * Holds a single int constant, app_name, as a compile-time value.
 */
package unnamed;

public final class StringResources {

    public static final int app_name = 2131034112;

}
