// Stand-in for the AdMob ad loader builder (obfuscated c.f.b.b.g.a.hl2): holds the listener and options.
package c.f.b.b.g.a;

import android.os.RemoteException;

public class hl2 {
    public c5 listener;
    public k2 options;
    public rj2 adListener;

    public void N0(c5 listener) throws RemoteException {
        this.listener = listener;
    }

    public void e2(k2 options) throws RemoteException {
        this.options = options;
    }

    public void o1(rj2 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public hl2 O2() throws RemoteException {
        return this;
    }
}
