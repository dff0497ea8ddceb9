package unnamed;

import android.view.View;

/**
 * Receives the clicked button view; the menu is dismissed right after the call returns.
 */
public interface OnButtonClickListener {
	public void onButtonClick(View v);
}
