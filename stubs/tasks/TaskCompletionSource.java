// Stand-in for Play Core's TaskCompletionSource (the app's C1.f).
package tasks;

public final class TaskCompletionSource {
    public final UpdateTask a = new UpdateTask();

    public void setResult(Object result) {
        a.setResult(result);
    }

    public void setException(Exception exception) {
        a.setException(exception);
    }
}
