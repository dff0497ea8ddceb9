package unnamed;

import android.view.View;

import com.solrono.doctor.bean.PictureBean;

import java.util.ArrayList;

/**
 * 图片项点击事件
 */
public interface OnPictureClickListener {
	/**
	 * 
	 * @param pictures
	 *            图片列表
	 * @param imageView
	 *            点击的Item中图片的缩略图视图对象
	 * @param index
	 *            被点击的Item位置
	 */
	public void onPictureClick(ArrayList<PictureBean> pictures, View imageView,
			int index);
}
