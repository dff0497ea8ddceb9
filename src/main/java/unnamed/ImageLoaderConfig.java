/*
 * Shared Universal Image Loader display options for round avatars and plain photos, plus access to
 * the loader singleton. Both option sets stretch to the view, cache in memory and on disk, apply
 * EXIF orientation and decode as RGB_565. The avatar set draws a corner radius of 100 times the
 * screen density, and that density is read once, when the class first loads. Only the photo set
 * shows a placeholder while loading.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;

/**
 * 共用的 Universal Image Loader 及显示选项（ImageLoader 在 DoctorApplication.initImageLoader 中初始化）
 */
public class ImageLoaderConfig {

    /** 圆形头像：缓存到内存和磁盘，空地址或失败时显示默认头像 */
    public static DisplayImageOptions roundPhotoOptions = new DisplayImageOptions.Builder()
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showImageForEmptyUri(R.drawable.default_user_photo2)
            .showImageOnFail(R.drawable.default_user_photo2)
            .displayer(new RoundedBitmapDisplayer((int) (100 * DoctorApplication.getScreenDensity())))
            .build();

    /** 普通图片：加载中、空地址或失败时显示默认图片 */
    public static DisplayImageOptions defaultPhotoOptions = new DisplayImageOptions.Builder()
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .showImageOnLoading(R.drawable.default_photo)
            .showImageForEmptyUri(R.drawable.default_photo)
            .showImageOnFail(R.drawable.default_photo)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new SimpleBitmapDisplayer())
            .build();

    /**
     * getInstance always returns the same loader, and displaying through it before
     * ImageLoader.init has run throws IllegalStateException.
     */
    public static ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }
}
