/*
 * Callback for request tags; the three default methods only forward to addRequestTag, so an
 * implementer needs to override just that one.
 */
package unnamed;

/**
 * 请求发出时回调，告知该请求的tag（用于按tag取消Volley请求）
 */
public interface RequestCallback {
    void addRequestTag(String tag);

    /** 各接口类通知请求发出时所用的名称，同 addRequestTag */
    default void onRequestStarted(String tag) {
        addRequestTag(tag);
    }

    default void onRequest(String tag) {
        addRequestTag(tag);
    }

    default void onRequestAdded(String tag) {
        addRequestTag(tag);
    }
}
