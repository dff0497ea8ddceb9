package unnamed;

/**
 * 后台任务完成后的回调，在UI线程中执行；参数为 process 的返回值（可能为 null）
 */
public interface TaskCallback {
    void onResult(TaskPayload payload);
}
