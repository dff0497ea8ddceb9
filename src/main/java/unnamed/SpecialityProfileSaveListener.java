/*
 * Handles the reply to saving the doctor's speciality and profile text. The two fields are read
 * only after a successful reply, and the screen then closes. When the screen was opened for
 * creating a speciality, the flow goes on to the next step.
 */
package unnamed;

import android.widget.EditText;

import com.android.volley.Response;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.bean.user.UserInfo;
import com.solrono.doctor.ui.activity.user.SpecialityEditActivity;

public class SpecialityProfileSaveListener implements Response.Listener<StringResult> {
    final SpecialityEditActivity activity;
    final EditText profileInput;
    final EditText specialityInput;

    /**
     * The two inputs are kept so their final text can be read when the reply arrives, not when the
     * request was sent.
     */
    public SpecialityProfileSaveListener(final SpecialityEditActivity activity, final EditText specialityInput, final EditText profileInput) {
        this.activity = activity;
        this.specialityInput = specialityInput;
        this.profileInput = profileInput;
    }

    public void onResponse(final StringResult stringResult) {
        this.handleSaveResult(stringResult);
    }

    /**
     * On code 2000, copies the edited text into the shared current user, so other screens see it
     * without a refetch. Any other code shows the server message and keeps the screen open.
     */
    public void handleSaveResult(final StringResult stringResult) {
        DialogUtil.dismissLoading();
        if (2000 != stringResult.code) {
            ToastUtil.showShortToast(this.activity, stringResult.message);
            return;
        }
        final UserInfo currentUser = DoctorApplication.getCurrentUser();
        currentUser.speciality = this.specialityInput.getText().toString();
        currentUser.profile = this.profileInput.getText().toString();
        // The screen is finished first, and then, for the "create_speciality" entry, goNextStep
        // moves the flow on.
        this.activity.finish();
        // For any other entry value, finishing the screen is the only step.
        if ("create_speciality".equals(SpecialityEditActivity.getFromType(this.activity))) {
            SpecialityEditActivity.goNextStep(this.activity);
        }
    }
}
