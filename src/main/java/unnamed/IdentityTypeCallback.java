/*
 * On code 2000, stores the identity type dictionary in BaseInfoActivity, fills the matching array
 * of type names for the picker, and passes the list to requestDictionaryTypesStatic under
 * "identity_type". Other codes change nothing.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.dictionary.DictionaryTypeBean;
import com.solrono.doctor.bean.dictionary.DictionaryTypeResultBean;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

import java.util.ArrayList;

//证件类型字典请求结果处理
public class IdentityTypeCallback implements Response.Listener<DictionaryTypeResultBean> {
    final BaseInfoActivity activity;

    public IdentityTypeCallback(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void onResponse(DictionaryTypeResultBean response) {
        handleIdentityTypeResult(response);
    }

    public void handleIdentityTypeResult(DictionaryTypeResultBean response) {
        if (2000 == response.code) {
            // The cast requires getInfo to return an ArrayList; any other list type throws
            // ClassCastException.
            activity.setDictionaryTypes((ArrayList<DictionaryTypeBean>) response.getInfo());
            activity.setCredentialsTypeNames(new String[activity.getDictionaryTypes().size()]);
            for (int i = 0, size = activity.getDictionaryTypes().size(); i < size; i++) {
                activity.getCredentialsTypeNames()[i] = activity.getDictionaryTypes().get(i).text;
            }
            // Called only after the names array is filled.
            activity.requestDictionaryTypesStatic(activity.getDictionaryTypes(), "identity_type");
        }
    }
}
