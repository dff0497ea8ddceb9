/*
 * Holds a task's arguments, plus a result field that a processor may fill.
 */
package unnamed;

/**
 * 后台任务的参数与结果
 */
public class TaskPayload {
    public Object[] params;
    public Object result;

    public TaskPayload(Object[] params) {
        this.params = params;
    }
}
