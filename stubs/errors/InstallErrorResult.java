// Stand-in for Play Core's InstallException (the app's f2.a_2); -9 means the update API is not available.
package errors;

import tasks.TaskFailure;

public final class InstallErrorResult extends TaskFailure {
    public final int errorCode;

    public InstallErrorResult(int errorCode, int kind) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
