/*
 * Holds the views of one member row. They are found once when the row is inflated and reused when
 * MemberListAdapter recycles it; rightIcon reflects the member's prompt flag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MemberViewHolder
{
    final MemberListAdapter adapter;
    
    MemberViewHolder(final MemberListAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    RelativeLayout itemLayout;
    
    // 左边图标
    ImageView avatar;
    
    // 标题
    TextView title;
    
    // 描述内容
    TextView content;
    
    // 下面主账号
    TextView mainAccount;
    
    // 更新时间
    TextView updateDate;
    
    ImageView rightIcon;
}
