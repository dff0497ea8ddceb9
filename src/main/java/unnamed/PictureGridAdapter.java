/*
 * Grid adapter for pictures, each of which can carry one of eight tag types picked in a
 * TagSelectDialog. The pictures list is the shared state: setPictures fills it, and getView
 * renders each entry as view type 0, a picture with a non-empty imageUrl, or type 1, the add cell.
 * PictureClickListener and TagClickListener read the list by position. A tag click stores
 * selectedPosition and shows typeDialog; the dialog then calls onTagSelected, which writes the
 * chosen type into that picture and redraws the grid.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.PictureBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 显示图片网格的Adapter，可给图片加标签
 */
public class PictureGridAdapter extends BaseAdapter implements
		View.OnClickListener, TagSelectedListener {

	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Stretches images to the exact view size, shows default_photo while loading, for an empty URI
	 * and on failure, caches in memory only, and decodes as RGB_565 at 2 bytes per pixel.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			.showImageOnLoading(R.drawable.default_photo)
			.showImageForEmptyUri(R.drawable.default_photo)
			.showImageOnFail(R.drawable.default_photo).cacheInMemory(true)
			.cacheOnDisk(false).considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new SimpleBitmapDisplayer()).build();

	/**
	 * 图片列表
	 */
	ArrayList<PictureBean> pictures = null;

	/**
	 * Key: 标签类型<br>
	 * Value: 每种标签对应的标签名称和图标（R.drawable.XXX标识符）。如 pictureTypes.put(0, new
	 * Object[] { "血常规", R.drawable.xxx});
	 */
	private LinkedHashMap<Integer, Object[]> pictureTypes = null;
	/**
	 * 图片点击事件接口
	 */
	OnPictureClickListener onPictureClickListener = null;
	/**
	 * “添加”图片按钮的事件接口
	 */
	OnAddClickListener onAddClickListener = null;

	/**
	 * 是否允许编辑（加标签）
	 */
	private boolean editable = false;
	/**
	 * 是否允许添加图片
	 */
	private boolean showAddButton = false;
	/**
	 * “+”号图标
	 */
	private int addPictureIcon = R.drawable.add_picture;

	/**
	 * 标签对话框
	 */
	TagSelectDialog typeDialog = null;
	/**
	 * 上次选择的item position
	 */
	int selectedPosition = -1;
	/**
	 * 最大添加图片数量
	 */
	private final int maxPictureCount = 9;
	/**
	 * -1 keeps the layout's own size; any other value makes each cell itemWidth wide with a
	 * picture area itemWidth high.
	 */
	private int itemWidth = -1;

	/**
	 * The pictures list starts empty, so getCount is 0 and no add cell shows until setPictures is
	 * called, even when showAddButton is true.
	 */
	public PictureGridAdapter(Context context, boolean editable,
			boolean showAddButton, OnPictureClickListener listener) {
		super();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		pictures = new ArrayList<PictureBean>();
		pictureTypes = new LinkedHashMap<Integer, Object[]>();
		this.onPictureClickListener = listener;
		this.editable = editable;
		this.showAddButton = showAddButton;
		// The tag map is filled before the dialog is built, so the map handed to the dialog
		// already holds all eight tags.
		initPictureTypes(context);
		initTypeDialog(context);
	}

	public void setItemWidth(int width) {
		this.itemWidth = width;
	}

	private void initTypeDialog(Context context) {
		typeDialog = new TagSelectDialog(context);
		typeDialog.setTitle(null);
		typeDialog.setTags(pictureTypes);
		typeDialog.setOnTagSelectedListener(this);
	}

	/**
	 * 初始化标签名称和图标
	 * 
	 * @param context
	 */
	private void initPictureTypes(Context context) {
		// The array needs at least eight entries; names pair with icons by index, so reordering
		// the array changes which icon goes with which name.
		String[] keys = context.getResources().getStringArray(
				R.array.medical_history_picture_type);
		pictureTypes.put(0, new Object[] { keys[0],
				R.drawable.health_record_liver_function });
		pictureTypes.put(1, new Object[] { keys[1],
				R.drawable.health_record_routine_blood });
		pictureTypes.put(2, new Object[] { keys[2],
				R.drawable.health_record_routine_urine });
		pictureTypes.put(3, new Object[] { keys[3],
				R.drawable.health_record_brightness_mode });
		pictureTypes.put(4, new Object[] { keys[4],
				R.drawable.health_record_ecg });
		pictureTypes.put(5, new Object[] { keys[5],
				R.drawable.health_record_ct });
		pictureTypes.put(6, new Object[] { keys[6],
				R.drawable.health_record_mir });
		pictureTypes.put(7, new Object[] { keys[7],
				R.drawable.health_record_pathology });
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int itemViewType = getItemViewType(position);
		Object[] values = null;
		// A tagType of -1 or below means no tag, so values stays null; otherwise values holds the
		// tag name and its drawable id.
		if (pictures.get(position).tagType > -1) {
			values = pictureTypes.get(pictures.get(position).tagType);
			
			Logger.verbose("TAG", "values[0]=" + values[0] + ",values[1]=" + values[1]);
		}
		Logger.verbose("TAG", "position=" + position + ",convertView == null==" + (convertView == null));

		PictureGridViewHolder holder = null;
		if (convertView == null) {
			
			holder = new PictureGridViewHolder(this);
			// Inflated against the parent for its layout params but not attached; the grid
			// attaches it.
			convertView = inflater.inflate(
					R.layout.layout_health_record_picture, parent, false);
			holder.pictureView = (ImageView) convertView
					.findViewById(R.id.img_grid_view_item_pic);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.img_grid_view_item_name);
			holder.tagLayout = convertView.findViewById(R.id.layout_tag);
			holder.tagView = (ImageView) convertView.findViewById(R.id.img_tag_pic);
			convertView.setTag(holder);
		} else {
			holder = (PictureGridViewHolder) convertView.getTag();
		}
		// Recycled cells still carry the previous item's image, text, background and listener, so
		// all are cleared before rebinding.
		resetHolder(holder);

		holder.nameView.setText(values == null ? null : values[0].toString());
		
		

		if (values == null) {
			holder.nameView.setBackgroundDrawable(null);
		} else {
			holder.nameView.setBackgroundResource(Integer.valueOf(values[1].toString()));
		}
		holder.tagLayout.setVisibility(editable ? View.VISIBLE : View.GONE);
		/**
		 * set tag click listener
		 */
		holder.tagLayout.setOnClickListener(new TagClickListener (
				 this, values, position));

		if (itemViewType == 0) {
			holder.pictureView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Untagged pictures show the add icon on the tag area, tagged ones show the edit icon.
			holder.tagView
					.setImageResource(pictures.get(position).tagType == -1 ? R.drawable.btn_add_white
							: R.drawable.edit_tag);
			holder.pictureView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			if (pictures.get(position).imageUrl.startsWith("file://")) {
				// 本地图片
				imageLoader.displayImage(pictures.get(position).imageUrl,
						holder.pictureView, displayOptions);
			} else {
				// 从服务器下载的图片
				imageLoader.displayImage(
						ApiUrls.keepPath(pictures.get(position).thumbnailUrl),
						holder.pictureView, displayOptions);
			}
		} else if (1 == itemViewType) {
			// When the add cell is the only cell its tag area is removed entirely; otherwise
			// INVISIBLE keeps its space so the add cell matches the picture cells in height.
			holder.tagLayout.setVisibility(pictures.size() == 1 ? View.GONE
					: View.INVISIBLE);
			if (pictures.size() == 1) {
			}
			holder.pictureView.setImageResource(addPictureIcon);
			holder.pictureView.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		holder.pictureView.setOnClickListener(new PictureClickListener (this, position));
		// Example: setItemWidth(200) makes the cell 200 wide and the picture 200 high, filling the
		// cell's width, giving a square thumbnail.
		if (itemWidth != -1) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams (
					ViewGroup.LayoutParams.MATCH_PARENT, itemWidth);
			holder.pictureView.setLayoutParams(params);
			convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			
		}

		return convertView;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return pictures.get(position);
	}

	@Override
	public int getCount() {
		return pictures.size();
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// 0: 图片项，1: “添加”按钮项
		return !StringUtils.isEmpty(pictures.get(position).imageUrl) ? 0
				: 1;
	}

	/**
	 * A null list clears the current one and leaves only the add cell, when enabled. A non-null
	 * list is kept by reference, and the add placeholder is appended to that same list while it
	 * holds fewer than nine entries. For example, 8 pictures give 9 cells, the last being the add
	 * cell, while 9 pictures get no add cell.
	 */
	public void setPictures(ArrayList<PictureBean> pictures) {
		if (pictures == null) {
			this.pictures.clear();
			if (showAddButton) {
				this.pictures.add(new PictureBean());
			}
			notifyDataSetChanged();
		} else {
			this.pictures = pictures;
			if (showAddButton && this.pictures.size() < maxPictureCount) {
				this.pictures.add(new PictureBean());
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * The returned list includes the add placeholder when one was appended, so callers must skip
	 * entries with an empty imageUrl.
	 */
	public ArrayList<PictureBean> getPictures() {
		if (pictures == null) {
			pictures = new ArrayList<PictureBean>();
		}
		return pictures;
	}

	@Override
	public void onTagSelected(int type) {
		if (type > -1) {
			pictures.get(selectedPosition).tagType = type;
			notifyDataSetChanged();
		}
	}

	public void setOnPictureClickListener(OnPictureClickListener listener) {
		this.onPictureClickListener = listener;
	}

	public void setOnAddClickListener(OnAddClickListener listener) {
		this.onAddClickListener = listener;
	}

	private void resetHolder(PictureGridViewHolder holder) {
		if (holder != null) {
			if (holder.pictureView != null) {
				holder.pictureView.setImageDrawable(null);
			}
			if (holder.nameView != null) {
				holder.nameView.setText(null);
				holder.nameView.setBackgroundDrawable(null);
			}
			if (holder.tagLayout != null) {
				holder.tagLayout.setOnClickListener(null);
			}
		}
	}

	@Override
	public void onClick(View v) {
		Logger.verbose("TAG", "holder.tagView.setOnClickListener");
	}
}
