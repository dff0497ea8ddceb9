package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Turns the numbered footer messages of RefreshFooterListView into visibility changes: 1 hides
 * both the load-more text and the loading layout, 2 shows only the loading layout, and 3 shows
 * only the load-more text.
 */
class RefreshFooterHandlerCallback implements Handler.Callback {
    final RefreshFooterListView owner;

    RefreshFooterHandlerCallback(RefreshFooterListView listView) {
        owner = listView;
    }

    public boolean handleMessage(Message paramMessage) {

        switch (paramMessage.what) {
            // Any other message code leaves the footer as it is.
            default:
                break;
            case 1:
                this.owner.loadMoreText.setVisibility(View.GONE);
                this.owner.loadingLayout.setVisibility(View.GONE);
                break;
            case 2:
                this.owner.loadMoreText.setVisibility(View.GONE);
                this.owner.loadingLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                this.owner.loadMoreText.setVisibility(View.VISIBLE);
                this.owner.loadingLayout.setVisibility(View.GONE);
        }

        // Returning false passes the message on to the Handler's own handleMessage, which does
        // nothing here.
        return false;
    }
}
