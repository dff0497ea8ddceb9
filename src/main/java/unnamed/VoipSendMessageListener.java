/*
 * ECSDK send callback that forwards a message's send status to VoipHelper's registered callback. A
 * null message is only logged with the error's code and text. Otherwise the message is marked
 * outgoing and, for SENDING, SUCCESS or FAILED, the callback gets onCallStatus with 0, 1 or -1 and
 * a short text, then onMessage with the session id and message. Any other status, or no registered
 * callback, only leads to logging.
 */
package unnamed;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;

/*发送消息结果回调*/
class VoipSendMessageListener implements ECChatManager.OnSendMessageListener {
    final VoipHelper voip;

    VoipSendMessageListener(VoipHelper voipHelper) {
        voip = voipHelper;
    }

    @Override
    public void onSendMessageComplete(ECError error, ECMessage message) {
        VoipLogger.verbose("Voip------------>[send] 发送中");
        if (message == null) {
            // When message is null, error must be non-null because its fields are read.
            VoipLogger.verbose("Voip------------>[onSendMessageComplete] " + error.errorCode + "--->" + error.errorMsg);
        }
        else if (message != null) {
            VoipLogger.verbose("Voip------------>[sendECMessage] 333333");
            //发送状态
            message.setDirection(ECMessage.Direction.SEND);
            // Each branch checks registeredCallback on its own, so a missing callback skips
            // forwarding but not logging.
            if (message.getMsgStatus() == ECMessage.MessageStatus.SENDING) {
                VoipLogger.verbose("Voip------------>[SendMessageStatus] " + message.getMsgStatus().toString());
                if (voip.registeredCallback != null) {
                    VoipLogger.verbose("Voip------------>[SendMessageStatus] " + message.getMsgId() + "--->" + message.getId() + "--->" + message.getSessionId() + "--->" + message.getBody());
                    // 通知上层IM发送状态
                    voip.registeredCallback.onCallStatus(0, "IM sending");
                    voip.registeredCallback.onMessage(message.getSessionId(), message);
                }
            }
            else if (message.getMsgStatus() == ECMessage.MessageStatus.SUCCESS) {
                if (voip.registeredCallback != null) {
                    VoipLogger.verbose("Voip------------>[SendMessageStatus] " + message.getMsgId() + "--->" + message.getId() + "--->" + message.getSessionId() + "--->" + message.getBody().toString());
                    // 通知上层IM发送状态的变更
                    voip.registeredCallback.onCallStatus(1, "IM send success");
                    voip.registeredCallback.onMessage(message.getSessionId(), message);
                }
            }
            else if (message.getMsgStatus() == ECMessage.MessageStatus.FAILED) {
                if (voip.registeredCallback != null) {
                    VoipLogger.verbose("Voip------------>[SendMessageStatus] " + message.getMsgId() + "--->" + message.getId() + "--->" + message.getSessionId() + "--->" + message.getBody());
                    // 通知上层IM发送状态的变更
                    voip.registeredCallback.onCallStatus(-1, "IM send failed");
                    voip.registeredCallback.onMessage(message.getSessionId(), message);
                }
            }
            // Logged for every non-null message, whatever its status.
            VoipLogger.verbose("Voip------------>[SendMessage] " + message.getBody());
        }
    }

    @Override
    public void onProgress(String msgId, int totalByte, int progressByte) {
    }
}
