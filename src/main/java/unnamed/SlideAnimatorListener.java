/*
 * Listens to a slide animation on a ConsultationListAdapter row. When it starts, the content
 * layout becomes visible with alpha 0. When it ends, the call layout is removed and the arrow
 * changes to the slide-left image.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.solrono.doctor.R;

class SlideAnimatorListener extends AnimatorListenerAdapter {
    final ConsultationListAdapter owner;
    final ConsultationItemHolder holder;

    SlideAnimatorListener(ConsultationListAdapter owner, ConsultationItemHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.holder.contentLayout.setVisibility(View.VISIBLE);
        this.holder.contentLayout.setAlpha(0.0f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.holder.contentLayout.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the call layout also gives up its space in the row.
        this.holder.callLayout.setVisibility(View.GONE);
        this.holder.arrowImage.setBackgroundDrawable(this.owner.activity.getResources().getDrawable(R.drawable.slide_left_image));
    }
}
