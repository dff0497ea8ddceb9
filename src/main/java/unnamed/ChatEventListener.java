/*
 * Callback contract for call-state changes and incoming chat messages from the messaging SDK.
 */
package unnamed;

import com.yuntongxun.ecsdk.ECMessage;

public interface ChatEventListener {
	public void onCallStatus(int state, String cardId) ;
	/**
	 * 收到新消息
	 */
	public abstract void onMessage(String userId, ECMessage msg);

}
