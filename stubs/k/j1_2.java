// Stands in for AppCompat's vector-drawable compat flag that the calculator's static block reads.
package k;

public final class j1_2 {
    public static int a;
}
