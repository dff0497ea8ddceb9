/*
 * Holds the reused tag label; TagAdapter stores it as the view tag.
 */
package unnamed;

import android.widget.TextView;

/**
 * 标签view帮助类
 */
class TagViewHolder {
	final TagSelectDialog owner;
	TextView label;
	TagViewHolder(TagSelectDialog dialog) {
		this.owner = dialog;
	}

}
