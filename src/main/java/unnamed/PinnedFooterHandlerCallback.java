/*
 * Turns the numbered footer messages of PinnedLoadMoreListView into visibility changes: 1 hides
 * both the load-more text and the loading layout, 2 shows only the loading layout, 3 shows only
 * the load-more text, and other codes change nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PinnedFooterHandlerCallback implements Handler.Callback {
    final PinnedLoadMoreListView owner;

    PinnedFooterHandlerCallback(PinnedLoadMoreListView listView) {
        owner = listView;
    }

    public boolean handleMessage(Message paramMessage) {
        int i;
        // The footer height is only written to the log, as 0 when there is no footer view.
        if (owner.footerView == null)
            i = 0;
        else
            i = owner.footerHeight;

        Logger.verbose("TAG", "msg.what=" + paramMessage.what + ",height=" + i);
        switch (paramMessage.what) {
            default:
                break;
            case 1:
                owner.loadMoreText.setVisibility(View.GONE);
                owner.loadingLayout.setVisibility(View.GONE);
                break;
            case 2:
                owner.loadMoreText.setVisibility(View.GONE);
                owner.loadingLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                owner.loadMoreText.setVisibility(View.VISIBLE);
                owner.loadingLayout.setVisibility(View.GONE);
        }

        // Returning false lets the Handler go on to its own handleMessage, which for a plain
        // Handler does nothing.
        return false;
    }
}
