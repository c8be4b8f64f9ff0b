/*
 * Creates one Entry at class initialization and exposes it both alone and as the sole element of
 * the array.
 */
package app.shared;

import entries.Entry;

public abstract class SharedInstances {
    public static final Entry defaultInstance;
    public static final Entry[] instances;

    static {
        Entry entry = new Entry();
        defaultInstance = entry;
        instances = new Entry[]{entry};
    }
}
