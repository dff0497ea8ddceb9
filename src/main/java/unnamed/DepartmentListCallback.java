/*
 * On code 2000, stores the department list in BaseInfoActivity along with a matching array of
 * department names for the picker. Any other code leaves both unchanged.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.dictionary.DepartResultBean;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

//科室列表请求结果处理
public class DepartmentListCallback implements Response.Listener<DepartResultBean> {
    final BaseInfoActivity activity;

    public DepartmentListCallback(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void onResponse(DepartResultBean response) {
        handleDepartmentResult(response);
    }

    public void handleDepartmentResult(DepartResultBean response) {
        if (2000 == response.code) {
            activity.setDepartBeans(response.ret);
            // The array is sized to the list, so names[i] is the name of departBeans.get(i); three
            // departments fill slots 0 to 2.
            activity.setDepartmentNames(new String[activity.getDepartBeans().size()]);
            for (int i = 0, size = activity.getDepartBeans().size(); i < size; i++) {
                activity.getDepartmentNames()[i] = activity.getDepartBeans().get(i).name;
            }
        }
    }
}
