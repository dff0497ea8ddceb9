/*
 * Touch listener that asks the input method manager to hide the soft keyboard for the touched
 * view's window on every touch.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solrono.doctor.ui.activity.community.IMActivity;

// 点击其他地方去掉键盘
public class IMHideKeyboardTouchListener implements View.OnTouchListener {
    final IMActivity activity;

    public IMHideKeyboardTouchListener(IMActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The touch is consumed only when hideSoftInputFromWindow returns true; a missing manager
        // yields false, so the touch reaches the view.
        return imm != null && imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
