/*
 * Two measuring modes, exact and unspecified, held as constants with no behaviour.
 */
package unnamed;

public enum MeasureMode {
    EXACTLY, UNSPECIFIED
}
