/*
 * Lists the six states a task can be in; declaration order fixes each ordinal.
 */
package unnamed;

public enum TaskState {
    PENDING,
    RUNNING,
    WAITING_FOR_SIZE,
    COMPLETE,
    FAILED,
    CLEARED
}
