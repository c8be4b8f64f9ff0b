package entries;

/** The shared value object of SharedInstances. */
public final class Entry {
}
