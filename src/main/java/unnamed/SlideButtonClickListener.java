/*
 * Toggles a row's slide area when its arrow is tapped, calling slideIn if the row's flag says it
 * is open and slideOut otherwise. It passes the position and holder captured when getView bound
 * the row.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.bean.consultation.ConsultationListViewItemInfo;

class SlideButtonClickListener implements View.OnClickListener {
    final ConsultationListAdapter adapter;
    final int position;
    final ConsultationListViewItemInfo info;
    final ConsultationItemHolder holder;

    SlideButtonClickListener(ConsultationListAdapter adapter, int position, ConsultationListViewItemInfo info, ConsultationItemHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Logger.debug("dev-------0------------>,position="+position);
        // The flag is read at tap time from info, which slideOut and slideIn update, so successive
        // taps alternate between opening and closing.
        if(info.buttonInOutFlag) {
            adapter.slideIn(position, holder);
        }else{
            adapter.slideOut(position, holder);
        }
    }
}
