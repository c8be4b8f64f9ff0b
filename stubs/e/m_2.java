// Stands in for an AppCompat class that the calculator's static block only loads (type of NightModeDelegate.d_3).
package e;

public final class m_2 {
}
