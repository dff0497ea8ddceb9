/*
 * Receives the privacy lookup result for one chat user. It stores the first permission bean on the
 * adapter, then opens that user's health record with the id and date captured at request time.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.consultation.PrivacyInfoResultBean;

/**
 *  隐私权限请求结果监听 
 */
class PrivacyInfoResponseListener implements Response.Listener
{
    final PrivacyChatAdapter adapter;
    
    final String userId;
    
    final String date;
    
    PrivacyInfoResponseListener(final PrivacyChatAdapter adapter, final String userId, final String date)
    {
        this.adapter = adapter;
        this.userId = userId;
        this.date = date;
    }
    
    @Override
    public void onResponse(final Object object)
    {
        handlePrivacyInfo((PrivacyInfoResultBean) object);
    }
    
    /**
     * 处理隐私权限请求结果
     * 
     * @param response
     */
    public void handlePrivacyInfo(final PrivacyInfoResultBean response)
    {
        DialogUtil.dismissLoadingDialog();
        // Only code 2000 is acted on; any other code just closes the dialog and leaves the
        // previous privacyInfo. Null or empty data stores null, which leads to the no-permission
        // toast.
        if (2000 == response.code)
        {
            adapter.privacyInfo =
                response.data == null || response.data.size() == 0 ? null : response.data.get(0);
            adapter.openHealthRecord(userId, date);
        }
    }
}
