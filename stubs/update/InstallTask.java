// Stand-in for Play Core's update service requests (the app's d2.g_2): kind 0 asks for update info,
// kind 1 completes the update, kind 2 runs another request and fails its task if it throws.
package update;

import errors.InstallErrorResult;
import install.InstallServiceProvider;
import tasks.TaskCompletionSource;

public final class InstallTask implements Runnable {
    private final int kind;
    private final TaskCompletionSource source;
    private UpdateService service;
    private InstallServiceProvider provider;
    private InstallTask inner;

    /**
     * The packageName and result arguments are ignored, unlike Play Core's request, which passes
     * the package name to the update service.
     */
    public InstallTask(UpdateService service, TaskCompletionSource source, String packageName, TaskCompletionSource result) {
        this.kind = 0;
        this.service = service;
        this.source = source;
    }

    /**
     * The packageName and result arguments are ignored here too.
     */
    public InstallTask(UpdateService service, TaskCompletionSource source, TaskCompletionSource result, String packageName, int kind) {
        this.kind = kind;
        this.service = service;
        this.source = source;
    }

    public InstallTask(InstallServiceProvider provider, TaskCompletionSource source, TaskCompletionSource result, InstallTask inner, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.inner = inner;
        this.source = source;
    }

    @Override
    public void run() {
        if (kind == 2) {
            try {
                inner.run();
            } catch (RuntimeException e) {
                source.setException(new InstallErrorResult(-100, 2));
            }
            return;
        }
        InstallServiceProvider answers = service.serviceProvider;
        if (answers.errorCode != 0) {
            source.setException(new InstallErrorResult(answers.errorCode, 2));
        } else if (kind == 1) {
            answers.completeUpdateCalls++;
            source.setResult(null);
        } else {
            source.setResult(new UpdateInfo(answers.availability, answers.installStatus, answers.flowIntent));
        }
    }
}
