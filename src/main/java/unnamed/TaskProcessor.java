/*
 * TaskRunner runs this step on a pool thread and hands its return value to the callback.
 */
package unnamed;

/**
 * 后台任务的处理步骤，在非UI线程中执行
 */
public interface TaskProcessor {
    TaskPayload process(TaskPayload payload);
}
