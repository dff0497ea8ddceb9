/*
 * Callback for events tied to an int index: changed, toggled with a show flag, or removed.
 */
package unnamed;

public interface IndexActionListener {

    public void onIndexChanged(int index);

    public void onIndexToggled(int index, boolean show);

    public void onIndexRemoved(int index);

}
