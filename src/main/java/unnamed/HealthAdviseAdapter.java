/*
 * Binds health advice entries to list rows through the base list adapter's convert hook. Each row
 * shows the advice name and practice text, and its image is loaded from the entry's URL by the
 * shared image loader.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.healthreport.HealthAdviseBean;

import java.util.List;

public class HealthAdviseAdapter extends BaseListAdapter<HealthAdviseBean> {

	private static final int MEMORY_CACHE_SIZE = 2 * 1024 * 1024;// 2M
	private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;// 50M

	private ImageLoader imageLoader = ImageLoaderConfig.getImageLoader();

	DisplayImageOptions imageOptions;

	/**
	 * Rounded-image options: stretch to the exact size, cache in memory and on disk, follow EXIF
	 * orientation, fall back to a default user photo on failure, and take the corner radius from a
	 * dimension resource when the adapter is built.
	 */
	private DisplayImageOptions roundedOptions = new DisplayImageOptions.Builder()
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).cacheInMemory(true).cacheOnDisk(true)
			.considerExifParams(true).showImageOnFail(R.drawable.default_user_photo2)
			.displayer(new RoundedBitmapDisplayer(
					DoctorApplication.getContextInstance().getResources().getDimensionPixelSize(R.dimen.circle_photo_angle_size)))
			.build();

	public HealthAdviseAdapter(Context context, List<HealthAdviseBean> list, int resId) {
		super(context, list, resId);
	}

	@Override
	public void convert(ListViewHolder holder, HealthAdviseBean bean) {

		holder.setText(R.id.tv_name, bean.name);
		holder.setText(R.id.tv_context, bean.practice);

		ImageView tv = (ImageView) holder.findView(R.id.img_advise_item);
		// The default advice drawable is set before the asynchronous load so that a recycled row
		// does not keep showing the previous entry's image while the new one arrives.
		tv.setImageResource(R.drawable.default_advise);
		imageLoader.displayImage(bean.imageUrl, tv, null, null);
	}
}
