/*
 * Listens to the footer animation started by slideOut. It prepares the call area when the
 * animation starts and completes the open layout when it ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.solrono.doctor.R;

class SlideOutAnimatorListener extends AnimatorListenerAdapter {
    final ConsultationListAdapter adapter;
    final ConsultationItemHolder holder;

    SlideOutAnimatorListener(ConsultationListAdapter adapter, ConsultationItemHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animation){
        super.onAnimationStart(animation);
        // Setting callLayout visible at alpha 0 lets the separate fade-in animator bring it up
        // from fully transparent.
        holder.callLayout.setVisibility(View.VISIBLE);
        holder.callLayout.setAlpha(0f);
    }

    @Override
    public void onAnimationEnd(Animator animation){
        super.onAnimationEnd(animation);
        // Once the slide ends, contentLayout leaves the layout and the arrow switches to
        // slide_right_image, showing the row as open.
        holder.contentLayout.setVisibility(View.GONE);
        holder.callLayout.setVisibility(View.VISIBLE);
        holder.arrowImage.setBackgroundDrawable(adapter.activity.getResources().getDrawable(
                R.drawable.slide_right_image));
    }
}
