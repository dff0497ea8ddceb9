/*
 * Handles a tap on an advertising banner item by opening TermsActivity with that item's imageLink,
 * so each banner entry acts as a link into that screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.bean.AdvertInfoResultBean.AdvertInfoBean;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.login.TermsActivity;
import com.solrono.doctor.ui.view.AdvertiseBanner;

public class AdvertBannerClickListener implements OnBannerItemClickListener {
    final AdvertiseBanner banner;
    final IndexActivity activity;

    public AdvertBannerClickListener(IndexActivity activity, AdvertiseBanner banner) {
        this.activity = activity;
        this.banner = banner;
    }

    @Override
    public void onBannerItemClick(View v, int which) {
        // The item at the tapped index is fetched again at each step; an item that is null, or
        // whose imageLink is empty, makes the tap do nothing.
        if (banner.getDataSet().get(which) != null && !StringUtils.isEmpty(((AdvertInfoBean) banner.getDataSet().get(which)).imageLink)) {
            Logger.verbose("TAG", "banner.getDataSet().get(position).imageLink=" + ((AdvertInfoBean) banner.getDataSet().get(which)).imageLink);
            Intent intent = new Intent(activity, TermsActivity.class);
            // TermsActivity gets "type" as the string "3" and the link as "content".
            intent.putExtra("type", "3");
            intent.putExtra("content", ((AdvertInfoBean) banner.getDataSet().get(which)).imageLink);
            activity.startActivity(intent);
        }
    }
}
