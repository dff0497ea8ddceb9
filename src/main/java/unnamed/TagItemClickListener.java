package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * 标签点击事件监听器
 */
public interface TagItemClickListener {
	/**
	 * 标签点击时触发该事件
	 * @param parent 适配器视图
	 * @param view 被点击view
	 * @param position 选中项的位置
	 * @param id	选中项的id
	 */
	void onTagItemClick(AdapterView<?> parent, View view, int position, long id);

}
