/*
 * Holds one reason's display text and its level (0 to 2).
 */
package unnamed;

class CancelReasonItem {
    final CancelReasonDialog owner;

    String text;
    int level;

    CancelReasonItem(CancelReasonDialog arg) {
        super();
        this.owner=arg;
    }
}
