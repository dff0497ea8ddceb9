/*
 * ViewPager adapter for the photo preview; each page inflates a PhotoView and a spinner for the
 * photo-list entry at its position. http or https URLs go to the Universal Image Loader when both
 * the loader and its options exist. Any other path, or a URL when either is missing, goes to the
 * activity's image load engine, whose callback rotates the bitmap by the photo's orientation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.PhotoPreviewActivity;
import com.solrono.doctor.ui.view.photoview.PhotoView;

import java.io.File;

public class PhotoPagerAdapter extends PagerAdapter {
    final PhotoPreviewActivity activity;

    public PhotoPagerAdapter(PhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public int getCount() {
        // The page count follows the live photo list. Because getItemPosition returns
        // POSITION_NONE, notifyDataSetChanged rebuilds every page.
        return PhotoPreviewActivity.getPhotoList(activity).size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Log.v("container", "" + container);

        if(object != null) {
            container.removeView((View)object);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The rest of this method reads the photo back through getCurrentPhoto, so this assignment
        // must come first. It also overwrites the activity's current photo.
        PhotoPreviewActivity.setCurrentPhoto(activity, PhotoPreviewActivity.getPhotoList(activity).get(position));

        View imageLayout = PhotoPreviewActivity.getInflater(activity).inflate(R.layout.layout_photo_item_view, null);

        PhotoView imageView = (PhotoView)imageLayout.findViewById(R.id.photoview);
        imageView.setBackgroundColor(-13421773);

        final ProgressBar spinner = (ProgressBar)imageLayout.findViewById(R.id.prsbar);

        File path = new File(PhotoPreviewActivity.getCurrentPhoto(activity).originalUrl);
        String strPath;

        if(PhotoPreviewActivity.getCurrentPhoto(activity).originalUrl.startsWith("http://") || PhotoPreviewActivity.getCurrentPhoto(activity).originalUrl.startsWith("https://")) {
            strPath = PhotoPreviewActivity.getCurrentPhoto(activity).originalUrl;
        } else {
            strPath = path.getAbsolutePath();
        }

        Logger.verbose("TAG", "PhotoPreviewActivity path=" + strPath);

        if(PhotoPreviewActivity.getImageLoader(activity) != null && PhotoPreviewActivity.getDisplayOptions(activity) != null && (strPath.startsWith("http://") || strPath.startsWith("https://"))) {
            PhotoPreviewActivity.getImageLoader(activity).displayImage(strPath, imageView, PhotoPreviewActivity.getDisplayOptions(activity), new ImageLoadingProgressListener(this, spinner));
        } else {
            // local file: the tag lets the callback find this view again
            imageView.setTag(PhotoPreviewActivity.getCurrentPhoto(activity).originalUrl);
            int degree = PhotoPreviewActivity.getCurrentPhoto(activity).orientation;

            // A non-null return is shown at once. On null the default photo is shown, and the load
            // listener, which looks the view up by the tag set above, may replace it later.
            Bitmap bmp = PhotoPreviewActivity.getImageLoadEngine(activity).loadImage(strPath, imageView, new RotatingBitmapLoadListener(this, spinner, degree), 1.0F, PhotoPreviewActivity.getImageWidth(activity), PhotoPreviewActivity.getImageHeight(activity));

            if(bmp != null) {
                spinner.setVisibility(View.GONE);
                imageView.setImageBitmap(bmp);
            } else {
                spinner.setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.default_photo);
            }
        }

        imageView.setOnViewTapListener(new PhotoPreviewTapListener(this));

        // The same view must be added and returned, because isViewFromObject matches a page to its
        // key by identity.
        container.addView(imageLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return imageLayout;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
