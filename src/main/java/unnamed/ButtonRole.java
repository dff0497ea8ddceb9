/*
 * Button roles; MenuPopupWindow stores the last one configured, starting at NULL.
 */
package unnamed;

enum ButtonRole {
	NEGATIBE, NEUTRAL, POSITIVE, NULL
}
