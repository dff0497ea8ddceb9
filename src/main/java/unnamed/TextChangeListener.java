/*
 * Callback with the arguments of TextWatcher.onTextChanged: text, start, before and count.
 */
package unnamed;

public interface TextChangeListener {
	public void onTextChanged(CharSequence s, int start, int before, int count);
}
