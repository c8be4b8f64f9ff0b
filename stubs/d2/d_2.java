// Stand-in for Play Core's app update component: it builds the update manager once and hands it out through e.a().
package d2;

import android.content.Context;

import update.InstallHelper;

public final class d_2 {
    public final I0.k_2 e;

    public d_2(I0.k_2 module) {
        e = new I0.k_2(new InstallHelper((Context) module.a()), false);
    }
}
