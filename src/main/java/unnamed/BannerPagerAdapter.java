/*
 * Supplies banner pages to a ViewPager. Each page is a new full-size ImageView that gets a default
 * drawable, the advert image loaded by the banner's image loader, and a click listener that holds
 * the advert index. With auto-play on, the count is Integer.MAX_VALUE and positions wrap modulo
 * the image list size, which gives an endless loop. Otherwise there is one page per image list
 * entry.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.AdvertInfoResultBean;
import com.solrono.doctor.ui.view.AdvertiseBanner;

public class BannerPagerAdapter extends PagerAdapter
{

    final AdvertiseBanner banner;

    private BannerPagerAdapter(AdvertiseBanner banner){
        this.banner = banner;
    }

    public BannerPagerAdapter(AdvertiseBanner banner, BannerHandler handler){
        this(banner);
    }

    @Override
    public int getCount()
    {
        // Auto-play needs a huge count so that forward paging never reaches the end.
        return AdvertiseBanner.isAutoPlay(banner) ? Integer.MAX_VALUE : AdvertiseBanner.getImageViews(banner).size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o)
    {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object != null) {
            container.removeView((View) object);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // With an empty image list, no page is built and the container itself is returned as the
        // page key.
        if (AdvertiseBanner.getImageViews(banner).size() != 0)
        {
            int abpos = 0;
            if (AdvertiseBanner.getImageViews(banner).size() != 0) {
                // Example: with 3 images, position 7 gives index 1, so page 7 shows the second
                // advert.
                abpos = position % AdvertiseBanner.getImageViews(banner).size();
            }
            ImageView imageView = new ImageView(AdvertiseBanner.getBannerContext(banner));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(new BannerPageClickListener(this, abpos));
            imageView.setImageResource(R.drawable.default_photo);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // The URL comes from the advert at the wrapped index, so the adverts list needs at
            // least as many entries as the image list, or get throws.
            AdvertiseBanner.getImageLoader(banner).displayImage(((AdvertInfoResultBean.AdvertInfoBean) AdvertiseBanner.getAdverts(banner)
                    .get(abpos)).imageUrl, imageView,
                    AdvertiseBanner.getDisplayOptions(banner));
            // The page must be added here; destroyItem removes this same view when the page leaves
            // the pager's window.
            container.addView(imageView, layoutParams);
            return imageView;
        }
        return container;
    }

}
