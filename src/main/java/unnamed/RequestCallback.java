package unnamed;

/**
 * 请求发出时回调，告知该请求的tag（用于按tag取消Volley请求）
 */
public interface RequestCallback {
    void addRequestTag(String tag);
}
