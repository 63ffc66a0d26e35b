package unnamed;

/**
 * 任务回调
 */
public interface TaskCallback {
}
