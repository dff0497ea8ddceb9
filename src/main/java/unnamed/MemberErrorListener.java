/*
 * Handles a failed member list request. It dismisses the dialog, then messages the fragment's
 * handler. When flushState is 0, the message has what 1000 and obj false. Otherwise it has what
 * 1001 and obj true, and pageIndex goes back by one.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.fragment.community.MemberFragment;

public class MemberErrorListener implements Response.ErrorListener
{
    final MemberFragment fragment;

    public MemberErrorListener(MemberFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        DialogUtil.dismiss();
        Message msg = Message.obtain();
        // The mode is encoded the same way as in the success path.
        msg.what = fragment.flushState == 0? 1000 : 1001;
        msg.obj = fragment.flushState != 0;
        fragment.handler.sendMessage(msg);
        if (fragment.flushState != 0) {
            fragment.pageIndex--;
        }
    }
}
