/*
 * Holds the child views of one inflated article row. The adapter stores it as the row's tag, so
 * recycled rows skip the findViewById lookups.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrono.doctor.ui.fragment.community.ArticleFragment;

public class ArticleViewHolder {
	RelativeLayout itemLayout;
	TextView titleView;
	TextView contentView;
	TextView browseCountView;
	TextView storeCountView;
	TextView updateDateView;
	
	final ArticleFragment fragment;
	
	ArticleViewHolder(ArticleFragment fragment) {
		this.fragment = fragment;
	}
}
