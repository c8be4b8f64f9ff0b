// Stand-in for Play Core's AppUpdateOptions (the app only asks for the default, flexible update).
package update;

public final class UpdateOptions {
    private static final UpdateOptions FLEXIBLE = new UpdateOptions();

    private UpdateOptions() {
    }

    public static UpdateOptions defaults() {
        return FLEXIBLE;
    }
}
