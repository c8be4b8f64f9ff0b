// Stand-in for Play Core's instance holder (context module of the update component): a() returns the held value.
package I0;

public final class k_2 {
    private final Object value;

    public k_2(Object value, boolean unused) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
