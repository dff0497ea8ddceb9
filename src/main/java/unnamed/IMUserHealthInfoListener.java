/*
 * Callback for the health info request made by IMUserInfoToggleListener. It closes the progress
 * dialog and, on code 2000, caches the whole response in the activity. It then copies the nested
 * extra health info to healthExtraInfo and sends message 100 to uiHandler.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.solrono.doctor.bean.UserHealthInfoResultBean;
import com.solrono.doctor.ui.activity.community.IMActivity;

class IMUserHealthInfoListener implements Response.Listener<UserHealthInfoResultBean> {
    final IMUserInfoToggleListener parent;

    IMUserHealthInfoListener(IMUserInfoToggleListener _parent) {
        parent = _parent;
    }

    @Override
    public void onResponse(UserHealthInfoResultBean response) {
        handleHealthInfo(response);
    }

    public void handleHealthInfo(UserHealthInfoResultBean response) {
        DialogUtil.dismissProgressDialog();
        if (2000 == response.code) {
            // Once cached, IMUserInfoToggleListener stops requesting health info because it
            // fetches only while this value is null.
            IMActivity.setUserHealthInfo(parent.activity, response);
            // healthExtraInfo on the response must be non-null, or this chain throws.
            parent.activity.healthExtraInfo = // 在 IMActivity 中将要使用
                    IMActivity.getUserHealthInfo(parent.activity).healthExtraInfo.uHealthInfo;

            // 从网络请求获得数据之后就需要更新 userInfoPane 中的内容了
            Message msg = new Message();
            msg.what = 100;

            parent.activity.uiHandler.sendMessage(msg);
        }
    }
}
