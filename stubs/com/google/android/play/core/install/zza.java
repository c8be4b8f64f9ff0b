// Stand-in for Play Core's InstallState implementation: a holds the install status (11 = downloaded).
package com.google.android.play.core.install;

public final class zza {
    public final int a;

    public zza(int installStatus) {
        this.a = installStatus;
    }
}
