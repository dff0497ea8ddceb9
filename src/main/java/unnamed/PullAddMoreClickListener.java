/*
 * Click handler for a load-more list: while the list's pull state is 4 a click does nothing; in
 * any other state it starts loading, then calls notifyRefresh.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.view.PullAddMoreListView;

public class PullAddMoreClickListener implements View.OnClickListener {
    final PullAddMoreListView listView;

    private PullAddMoreClickListener(PullAddMoreListView plv){
        listView = plv;
    }

    public PullAddMoreClickListener(PullAddMoreListView plv, PullAddMoreAccessor accessor){
        this(plv);
    }

    @Override
    public void onClick(View v) {
        if(PullAddMoreListView.getPullState(listView) != 4){
            listView.startLoading();
            listView.notifyRefresh();
        }

    }

}
