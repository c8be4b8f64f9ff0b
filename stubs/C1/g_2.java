// Stand-in for Play Core's TaskExecutors: a is the main-thread executor.
package C1;

public final class g_2 {
    public static final C0.b_2 a = new C0.b_2();
}
