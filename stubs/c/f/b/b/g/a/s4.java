// Stand-in for the AdMob unified native ad (obfuscated c.f.b.b.g.a.s4) with placeholder texts; field a is
// its remote side, which destroy() releases.
package c.f.b.b.g.a;

import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class s4 extends UnifiedNativeAd {
    public final Remote a = new Remote();

    @Override
    public String getHeadline() {
        return "Sample ad";
    }

    @Override
    public String getBody() {
        return "A placeholder native ad.";
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public String getAdvertiser() {
        return "Advertiser";
    }

    public static class Remote {
        public void destroy() throws RemoteException {
        }
    }
}
