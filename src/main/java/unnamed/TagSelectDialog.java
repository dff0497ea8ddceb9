/*
 * Dialog that shows tags in a grid through TagAdapter, which reads the package-private tags map.
 * Clicking a tag records its position and dismisses the dialog. It then tells TagSelectedListener
 * the position and passes the full click details to TagItemClickListener. setTags swaps the map
 * that the adapter reads.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.solrono.doctor.R;

import java.util.LinkedHashMap;

/**
 * 标签选择控件
 */
public class TagSelectDialog extends Dialog implements AdapterView.OnItemClickListener {
	/**
	 * 标签集合
	 */
	LinkedHashMap<Integer, Object[]> tags = null;
	private LayoutInflater inflater = null;
	/**
	 * 标签离点击监听器
	 */
	private TagItemClickListener itemListener = null;
	/**
	 * 选中事件监听器
	 */
	private TagSelectedListener tagSelectedListener = null;

	/**
	 * Stays -1 until a tag is clicked.
	 */
	private int selectedPosition = -1;
	/**
	 * The adapter is created before the constructor body runs, while tags is still null; it reads
	 * tags only when asked.
	 */
	private BaseAdapter adapter = new TagAdapter(this);
	Context context;

	public TagSelectDialog(Context context) {	
			this(context, R.style.customer_dialog_style);	
	}

	public TagSelectDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		// Runs before initView so that the grid's first count request finds an empty map rather
		// than null.
		initTags();
		initView(context);
		this.setTitle(null);
	}

	private void initView(Context context) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(
				R.layout.layout_health_record_tag_select, null);
		GridView gridView = (GridView) rootView.findViewById(R.id.grid_view);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		// The content spans the full window width and wraps its height.
		this.getWindow().setContentView(rootView,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}



	private void initTags() {
		tags = new LinkedHashMap<Integer, Object[]>();

	}

	private void dismissAndNotify() {
		// Dismisses before notifying, and the selection listener runs before the item-click
		// listener.
		dismiss();
		if (tagSelectedListener != null) {
			tagSelectedListener.onTagSelected(selectedPosition);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		selectedPosition = position;
		dismissAndNotify();
		if (itemListener != null) {
			itemListener.onTagItemClick(parent, view, position, id);
		}

	}

	public void setOnItemClickListener(TagItemClickListener listener) {
		this.itemListener = listener;
	}

	public void setOnTagSelectedListener(TagSelectedListener listener) {
		this.tagSelectedListener = listener;
	}

	/**
	 * 设置标签.
	 * 
	 * @param map
	 *            标签key值 文本name描述text背景bg
	 */
	public void setTags(LinkedHashMap<Integer, Object[]> map) {
		// The adapter is not notified here, so the grid shows the new map the next time it asks
		// for data.
		this.tags = map;
	}

	/**
	 * Clears text and background so that a reused cell carries nothing from its previous tag.
	 */
	void resetHolder(TagViewHolder holder) {
		if (holder != null) {
			holder.label.setText(null);
			holder.label.setBackgroundDrawable(null);
		}
	}
}
