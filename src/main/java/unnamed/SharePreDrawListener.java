/*
 * One-shot pre-draw hook: it removes itself, builds pictureView's drawing cache and passes it to
 * applyBlurBackground for rootLayout, returning true so the draw proceeds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

class SharePreDrawListener implements ViewTreeObserver.OnPreDrawListener{
    final SharePopupWindow owner;

    SharePreDrawListener(SharePopupWindow owner){this.owner = owner;}


	@Override
	public boolean onPreDraw() {
		owner.pictureView.getViewTreeObserver().removeOnPreDrawListener(this);

		owner.pictureView.buildDrawingCache();
		Bitmap bitmap = owner.pictureView.getDrawingCache();

		owner.applyBlurBackground(bitmap, owner.rootLayout);
		return true;
	}

}
