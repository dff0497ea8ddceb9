/*
 * Drop-down of past search keywords, saved in AppPreferences under historyKey as one '-'-joined
 * string with the newest first. Construction inflates the search layout and splits the saved
 * string into historyItems. updateVisibility then shows or hides the list, divider and footer and
 * caps the list at five rows. addHistory prepends a new keyword to both the list and the saved
 * string, skipping duplicates, and the clear button wipes both. Tapping a row closes the popup and
 * passes that keyword to the OnHistorySelectListener, if one is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solrono.doctor.R;

import java.util.ArrayList;

/**
 * <p>
 * 搜索历史记录的下拉菜单（没有内容的时候隐藏列表）。<br/>
 * 历史记录已经绑定了事件监听器，如果没有新增的事件监听器的话，可以直接new并显示。
 * 
 */
public class SearchHistoryPopup extends PopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {
	// 历史记录SharedPreference的key
	private String historyKey = null;
//	 将XML转换为view
	private View contentView = null;

//	 历史记录的Listview
	private ListView listView = null;

	// 清除历史记录的Button
	private Button clearButton = null;

	// 搜索历史的项目列表
	ArrayList<String> historyItems = new ArrayList<String>();

	// SearchHistoryItem的孵化器
	LayoutInflater inflater = null;

	Context context = null;
	
	private final int normalMode = 0;
	private final int compactMode = 1;
	
	// 被搜索的内容（以-分隔）
	private String historyText = null;
	
	private View footerView = null;
	private View dividerView = null;

	private OnHistorySelectListener itemListener = null;

	private boolean showFooter = true;
	
	private BaseAdapter adapter = null;
	
	/**
	 * Original list height from its layout params, recorded at the first five-row cap and null
	 * until then; it is restored when five or fewer items remain.
	 */
	private Integer listDefaultHeight = null;
	
	public SearchHistoryPopup(Context context, String historyKey, OnHistorySelectListener listener, BaseAdapter adapter, boolean showFooter) {
		super(context);
		this.context = context;
		this.historyKey = historyKey;
		this.itemListener = listener;
		this.adapter = adapter;
		this.showFooter = showFooter;
		// initView reads adapter and showFooter, so both are stored first; the shorter
		// constructors pass null for the listener or the adapter.
		initView(context);
	}
	
	public SearchHistoryPopup(Context context, String historyKey, OnHistorySelectListener listener) {
		this(context, historyKey, listener, null, true);
	}

	public SearchHistoryPopup(Context context, String historyKey, BaseAdapter adapter, boolean showFooter) {
		this(context, historyKey, null, adapter, showFooter);
	}

	private void initView(Context context) {
		if (this.adapter == null){
			this.adapter = new HistoryItemAdapter(this);
		}
		// 孵化器
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		contentView = inflater.inflate(R.layout.layout_search, null);

		listView = (ListView)contentView.findViewById(R.id.lv_search_result);
		listView.setAdapter(this.adapter);
		listView.setOnItemClickListener(this);
		clearButton = (Button)contentView.findViewById(R.id.btn_clear_content);
		clearButton.setOnClickListener(this);
		
		footerView = contentView.findViewById(R.id.layout_search_footer);
		dividerView = contentView.findViewById(R.id.split_view);
		this.setContentView(contentView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 点击弹窗外部关闭窗口
		this.setBackgroundDrawable(new ColorDrawable());
		this.setInputMethodMode(INPUT_METHOD_NEEDED);  
	    this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);       
		
		// Loading comes after footerView, dividerView and listView are found, since
		// updateVisibility touches all three.
		loadHistory();
		this.setFocusable(true);
	}

	/**
	 * 查找历史记录
	 */
	private void loadHistory() {
		historyItems.clear();

		historyText = AppPreferences.getSearchKeyword(historyKey);

		Logger.verbose("TAG", "mContent="+ historyText);

		if (!StringUtils.isEmpty(historyText)) {
			// e.g. a saved "c-b-a" yields [c, b, a], newest first.
			String[] arrays = historyText.split("-");

			for (int i = 0; i < arrays.length; i++) {
				historyItems.add(arrays[i]);
			}
		}
		
		updateVisibility();
	}
	
	/**
	 * Empty keywords are ignored, and a keyword already in the saved string is not moved up; e.g.
	 * saved "b-a" plus "c" gives "c-b-a" and list [c, b, a].
	 */
	public void addHistory(String keyword) {
		if (StringUtils.isEmpty(keyword)) {
			return;
		}

		String newText;
		if (!StringUtils.isEmpty(historyText)) {
			String[] arrays = historyText.split("-");
			for (int i = 0; i < arrays.length; i++) {
				if (keyword.equals(arrays[i])) {
					return;
				}
			}
			
			newText = keyword + "-" + historyText;
		} else {
			newText = keyword;
		}
		
		historyItems.add(0, keyword);
		
		// The list is updated and redrawn before the string is saved, keeping both in the same
		// newest-first order.
		updateVisibility();
		
		historyText = newText;
		AppPreferences.saveSearchKeyword(historyText, historyKey);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// 清除历史记录
			case R.id.btn_clear_content:
				// Only the clear button is handled; the list is emptied before updateVisibility so
				// the list, divider and footer hide.
				historyItems.clear();
				clearHistory();
				updateVisibility();
				break;
			default:
				break;
		}
	}
	
	/**
	 * 清除历史记录。
	 */
	private void clearHistory() {
		AppPreferences.clearSearchKeyword(historyKey);
		// Resetting historyText keeps addHistory from treating cleared keywords as duplicates or
		// prepending to the old string.
		historyText = null;
	}

	
	private void updateVisibility() {
		// With one item or more the list and divider show and the footer follows showFooter; with
		// none all three hide.
		if (historyItems != null && historyItems.size() >= 1) {
			footerView.setVisibility(showFooter ? View.VISIBLE : View.GONE);

			listView.setVisibility(View.VISIBLE);
			dividerView.setVisibility(View.VISIBLE);
			// Over five items the list is held at five rows plus four dividers, e.g. 48 px rows
			// and 1 px dividers give 5*48+4 = 244 px.
			if(historyItems.size() > 5) {
				int itemHeight = this.context.getResources().getDimensionPixelSize(R.dimen.user_baseinfo_list_item_height);
				int divideHeight = listView.getDividerHeight() * 4;
				ViewGroup.LayoutParams param = listView.getLayoutParams();
				if (listDefaultHeight == null) {
					listDefaultHeight = param.height;
				}
				param.height = itemHeight * 5 + divideHeight;
				listView.setLayoutParams(param);
			} else if (listDefaultHeight != null) {
				ViewGroup.LayoutParams param = listView.getLayoutParams();
				param.height = listDefaultHeight;
				listView.setLayoutParams(param);
			}
		} else {
			footerView.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			dividerView.setVisibility(View.GONE);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Closes first, then passes the keyword at the tapped position; with no listener a tap
		// only closes.
		this.dismiss();
		
		if (this.itemListener != null){
			this.itemListener.onSelected(historyItems.get(position));
		}
	}

	public void setShowFooter(boolean showFooter) {
		// Takes effect at once, even with no history; the stored flag is used by later
		// updateVisibility calls.
		this.footerView.setVisibility(showFooter ? View.VISIBLE : View.GONE);
		this.showFooter = showFooter;
	}
}
