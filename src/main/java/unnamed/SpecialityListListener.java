/*
 * Handles the department list reply for the speciality editor: on code 2000 it stores the
 * departments, rebuilds the list of their names in the same order, and gives those names with the
 * current selection to the department view.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.dictionary.DepartResultBean;
import com.solrono.doctor.ui.activity.user.SpecialityEditActivity;

public class SpecialityListListener implements Response.Listener<DepartResultBean> {
    final SpecialityEditActivity activity;

    public SpecialityListListener(final SpecialityEditActivity activity) {
        this.activity = activity;
    }

    public void onResponse(final DepartResultBean departResultBean) {
        this.handleDepartments(departResultBean);
    }

    public void handleDepartments(final DepartResultBean departResultBean) {
        DialogUtil.dismissLoading();
        // On any other code only the loading dialog is closed and the view keeps its old data.
        if (2000 == departResultBean.code) {
            SpecialityEditActivity.setDepartments(this.activity, departResultBean.ret);
            // The names are cleared first so a repeated reply does not repeat entries; name i
            // always belongs to department i.
            SpecialityEditActivity.getDepartmentNames(this.activity).clear();
            for (int i = 0; i < SpecialityEditActivity.getDepartments(this.activity).size(); ++i) {
                SpecialityEditActivity.getDepartmentNames(this.activity).add(SpecialityEditActivity.getDepartments(this.activity).get(i).name);
            }
            // The selected specialities are passed with the names so the view can mark which of
            // them are chosen.
            SpecialityEditActivity.getDepartmentView(this.activity).setDataSelectedItems(SpecialityEditActivity.getDepartmentNames(this.activity), SpecialityEditActivity.getSelectedSpecialities(this.activity));
        }
    }
}
