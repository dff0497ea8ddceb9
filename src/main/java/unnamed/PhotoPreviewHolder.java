package unnamed;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.PhotoFileBean;
import com.solrono.doctor.common.util.AsyncImgLoadEngine;
import com.solrono.doctor.ui.view.PhotoSelectedPreview;
import com.solrono.doctor.ui.view.photoview.PhotoView;

/**
 * PhotoSelectedPreview's pages: one PhotoView per photo; a tap on it closes the preview.
 */
public class PhotoPreviewHolder extends PagerAdapter {
    final PhotoSelectedPreview preview;

    public PhotoPreviewHolder(PhotoSelectedPreview preview) {
        this.preview = preview;
    }

    @Override
    public int getCount() {
        return PhotoSelectedPreview.getPhotoFiles(preview).size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, so a deleted photo does not stay on screen.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoFileBean photo = PhotoSelectedPreview.getPhotoFiles(preview).get(position);
        PhotoView imageView = new PhotoView(container.getContext());
        imageView.setOnViewTapListener(new PhotoPreviewTouchListener(this));

        String path = photo.originalUrl;
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            // Server photos go through the image loader, local files through the engine.
            PhotoSelectedPreview.getImageLoader(preview).displayImage(path, imageView,
                    PhotoSelectedPreview.getDisplayOptions(preview));
        } else {
            AsyncImgLoadEngine engine = PhotoSelectedPreview.getImageLoadEngine(preview);
            Bitmap bmp = engine.loadImage(path, imageView, new ImageBitmapCallback(engine, null, false, imageView), 1.0F,
                    PhotoSelectedPreview.getPageWidth(preview), PhotoSelectedPreview.getPageHeight(preview));
            // A cached bitmap shows at once; otherwise the default photo stays until the callback.
            if (bmp != null) {
                imageView.setImageBitmap(bmp);
            } else {
                imageView.setImageResource(R.drawable.default_photo);
            }
        }

        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }
}
