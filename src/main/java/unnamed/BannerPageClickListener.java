/*
 * Click handler set on each banner page image. It reports the page's advert index, which the
 * adapter has already reduced modulo the image count, to the banner's item click listener if one
 * is set.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.view.AdvertiseBanner;

class BannerPageClickListener implements View.OnClickListener
{
    final BannerPagerAdapter adapter;
    final int position;

    BannerPageClickListener(BannerPagerAdapter bannerPagerAdapter, int abpos){
        this.adapter = bannerPagerAdapter;
        this.position = abpos;
    }

    @Override
    public void onClick(View view)
    {
        if (AdvertiseBanner.getItemClickListener(adapter.banner) != null) {
            AdvertiseBanner.getItemClickListener(adapter.banner).onItemClick(position);
        }
    }

}
