// Stands in for the shrunk build's merged AndroidX ActivityResultContract; it is registered, never launched.
package androidx.fragment.app;

public final class D_2 {
    public D_2(int kind) {
    }
}
