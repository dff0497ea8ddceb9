/*
 * Feeds the article fragment's list into a ListView. Each method reads the list through the
 * fragment's static accessor on every call, so both setArticles and addAll show up after
 * notifyDataSetChanged. A new row inflates the layout once and keeps its child views in a holder
 * stored as the row's tag. A recycled row takes that tag back instead of looking its views up
 * again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.community.CommunityArticalListItem;
import com.solrono.doctor.ui.fragment.community.ArticleFragment;

public class ArticleListAdapter extends BaseAdapter {

	final ArticleFragment fragment;
		
	public ArticleListAdapter(ArticleFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CommunityArticalListItem articalItem = ArticleFragment.getArticles(fragment).get(position);
		ArticleViewHolder dataView = null;
		if (null == convertView) {
			// Giving parent with attachToRoot false keeps the root layout params from the item XML
			// without adding the row to the parent, which the ListView does itself.
			convertView = ArticleFragment.getInflater(fragment).inflate(
					R.layout.community_article_list_item_layout, parent, false);
			
			dataView = new ArticleViewHolder(fragment);
			dataView.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_layout);
			dataView.titleView = (TextView) convertView.findViewById(R.id.txt_title);
			dataView.contentView = (TextView) convertView.findViewById(R.id.txt_content);
			dataView.browseCountView = (TextView) convertView.findViewById(R.id.txt_browse_count);
			dataView.storeCountView = (TextView) convertView.findViewById(R.id.txt_store_count);
			dataView.updateDateView = (TextView) convertView.findViewById(R.id.txt_update_date);
			convertView.setTag(dataView);
		} else {
			dataView = (ArticleViewHolder) convertView.getTag();
		}
		dataView.titleView.setText(articalItem.articleTitle);
		dataView.contentView.setText(articalItem.articleContent);
		// The read and favorite counts are format arguments of string resources, so the resource
		// text decides how the numbers appear.
		dataView.browseCountView.setText(fragment.getString(
				R.string.xy_community_home_read,
				articalItem.readCount));
		dataView.storeCountView.setText(fragment.getString(
				R.string.xy_community_home_favor,
				articalItem.favoriteCount));
		// The update time is formatted by StringUtils to minute precision, for example 2015-03-08
		// 14:05.
		dataView.updateDateView.setText(StringUtils.formatDate(
				articalItem.updateDatetime,
				"yyyy-MM-dd HH:mm"));
		
		// A new listener is set on every bind, because a recycled row must open the article now at
		// this position, not the one it showed before.
		dataView.itemLayout.setOnClickListener(new ArticleItemClickListener(this, articalItem));
		return convertView;
	}
	
	@Override
	public long getItemId(int position) {
		// The position serves as the id, so an id refers to a slot and not to a given article once
		// the list is replaced.
		return position;
	}

	@Override
	public Object getItem(int position) {
		return ArticleFragment.getArticles(fragment).get(position);
	}

	@Override
	public int getCount() {
		Logger.verbose("TAG", "mDataSet.size()=" + ArticleFragment.getArticles(fragment).size());
		return ArticleFragment.getArticles(fragment).size();
	}
	
}
