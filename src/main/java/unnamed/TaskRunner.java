/*
 * Runs a TaskProcessor on a shared cached thread pool and hands the payload it returns to a
 * TaskCallback on the main thread through a Handler. getInstance lazily creates a single runner,
 * so every task shares its pool and handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 异步任务执行器：process 在后台线程中执行，onResult 回到主线程
 */
public class TaskRunner {
    private static TaskRunner instance = null;

    private final Executor executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized TaskRunner getInstance() {
        if (instance == null) {
            instance = new TaskRunner();
        }
        return instance;
    }

    /**
     * @param tag       调用方标识（未使用，调用方均传 null）
     * @param processor 后台执行的步骤
     * @param callback  完成后在主线程回调，可为 null
     * @param params    放入 TaskPayload.params 的参数
     */
    public void executeAsync(Object tag, final TaskProcessor processor, final TaskCallback callback, Object... params) {
        // The varargs become the payload's params; a call with no extra arguments gives an empty
        // array.
        final TaskPayload payload = new TaskPayload(params);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The callback gets whatever process returns, which may be another payload or
                // null. If process throws, the runnable ends before the post and no callback is
                // made.
                final TaskPayload result = processor.process(payload);
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(result);
                        }
                    });
                }
            }
        });
    }
}
