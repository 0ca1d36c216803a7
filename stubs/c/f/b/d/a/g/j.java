// Stand-in for the YouTube player's unchecked wrapper of a RemoteException (obfuscated c.f.b.d.a.g.j).
package c.f.b.d.a.g;

import android.os.RemoteException;

public class j extends RuntimeException {
    public j(RemoteException cause) {
        super(cause);
    }
}
