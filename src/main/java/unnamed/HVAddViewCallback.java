/*
 * Handler callback that appends the View carried in msg.obj to the layout. Views built elsewhere
 * are therefore added on the handler's thread. Returning false lets the Handler's own
 * handleMessage run as well.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solrono.doctor.ui.view.HVLinearLayout;

public class HVAddViewCallback implements Handler.Callback {
    final HVLinearLayout layout;

    public HVAddViewCallback(HVLinearLayout layout){
        this.layout = layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        View v = (View) msg.obj;
        this.layout.addView(v);
        return false;
    }
}
