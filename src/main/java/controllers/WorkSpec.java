package controllers;

/** A work item and the constraints it needs before it may run. */
public final class WorkSpec {
    // requiredNetworkType values
    public static final int NOT_REQUIRED = 0;
    public static final int CONNECTED = 1;
    public static final int UNMETERED = 2;
    public static final int NOT_ROAMING = 3;
    public static final int METERED = 4;

    public final String id;
    public boolean requiresCharging;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
    public int requiredNetworkType;

    public WorkSpec(String id) {
        this.id = id;
    }
}
