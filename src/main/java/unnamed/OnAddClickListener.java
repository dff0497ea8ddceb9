/*
 * PictureClickListener calls this when a grid cell with an empty imageUrl is clicked.
 */
package unnamed;

import android.view.View;

/**
 * “添加”图片按钮的点击事件
 */
public interface OnAddClickListener {
	public void onAddClick(View v);
}
