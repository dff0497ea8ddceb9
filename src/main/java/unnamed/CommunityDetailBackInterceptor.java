/*
 * Back-press hook for the community detail screen whose intercept always answers false and never
 * reads the stored activity.
 */
package unnamed;

import com.solrono.doctor.ui.activity.community.XYCommunityDetailActivity;

public class CommunityDetailBackInterceptor implements BackPressedInterceptor {
    final XYCommunityDetailActivity activity;

    public CommunityDetailBackInterceptor(XYCommunityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean intercept() {
        return false;
    }
}
