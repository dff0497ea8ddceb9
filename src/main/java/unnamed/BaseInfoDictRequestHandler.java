/*
 * A task step that starts three asynchronous ConfigApi lookups for the base-info screen: the
 * job_title and identity_type dictionaries and the departments of category "1". The results arrive
 * later through listeners taken from the activity, and all three requests share one error
 * listener.
 */
package unnamed;

import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

public class BaseInfoDictRequestHandler implements TaskProcessor {
    final BaseInfoActivity activity;

    public BaseInfoDictRequestHandler(BaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public TaskPayload process(TaskPayload payload) {
        // The job_title list reports to the dictionary listener, while identity_type below reports
        // to the department listener. The calls are issued one after another without waiting for
        // replies.
        ConfigApi.getInstance()
                .getDictionaryList(activity,
                        BaseInfoActivity.getDictionaryListener(
                                activity),
                        BaseInfoActivity.getDictionaryErrorListener(
                                activity),
                        "job_title");
        ConfigApi.getInstance()
                .getDictionaryList(activity,
                        BaseInfoActivity.getDepartmentListener(
                                activity),
                        BaseInfoActivity.getDictionaryErrorListener(
                                activity),
                        "identity_type");
        ConfigApi.getInstance()
                .getDepartmentsOfCategory(activity,
                        BaseInfoActivity.getDepartListener(
                                activity),
                        BaseInfoActivity.getDictionaryErrorListener(
                                activity), "1");
        // Returns null instead of the payload it received.
        return null;
    }
}
