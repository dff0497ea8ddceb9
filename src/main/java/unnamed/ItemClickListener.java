/*
 * Callback that receives a clicked view together with an integer value.
 */
package unnamed;

import android.view.View;

public interface ItemClickListener {

	void onItemClick2(View view, int data);

}
