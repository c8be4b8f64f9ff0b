// Stand-in for Play Core's Task implementation (the app's C1.n_2): completing it serves its listener queue.
package tasks;

public final class UpdateTask {
    public final ListenerQueue b = new ListenerQueue();
    public boolean complete;
    public Object result;
    public Exception exception;

    public void setResult(Object result) {
        this.result = result;
        complete = true;
        b.flush(this);
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete = true;
        b.flush(this);
    }

    /** Serves the queued listeners if the task is already complete. */
    public void g() {
        if (complete) {
            b.flush(this);
        }
    }
}
