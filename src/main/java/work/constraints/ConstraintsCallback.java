package work.constraints;

import java.util.List;

/** Hears the ids of the work items whose constraints are not met. */
public interface ConstraintsCallback {
    void onConstrained(List workIds);
}
