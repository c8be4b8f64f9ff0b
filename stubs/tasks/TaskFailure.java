// Stand-in for the failure of a Play Core task (what an OnFailureListener receives).
package tasks;

public class TaskFailure extends Exception {
    public TaskFailure(String message) {
        super(message);
    }
}
