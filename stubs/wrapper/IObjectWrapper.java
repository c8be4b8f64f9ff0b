// Stand-in for the Play Services dynamic IObjectWrapper binder interface.
package wrapper;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
