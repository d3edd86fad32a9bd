// Stand-in for the ad service's native ad loader (no ads here, no network): a load completes at
// once with a blank native ad, handed to the loaded listener, and the ad listener hears D().
package c.c.b.a.e.a;

import android.os.RemoteException;

import c.c.b.a.a.u.k;

public class vk2 {
    public f5 loadedListener;
    public ej2 adListener;

    /** Sets the native-ad-loaded listener. */
    public void r5(f5 listener) throws RemoteException {
        loadedListener = listener;
    }

    /** Sets the ad listener. */
    public void N4(ej2 listener) throws RemoteException {
        adListener = listener;
    }

    /** Builds the loader. */
    public vk2 z5() throws RemoteException {
        return this;
    }

    /** Loads one blank native ad. */
    public void p5(mj2 request) throws RemoteException {
        if (loadedListener != null) {
            loadedListener.listener.a(new k());
        }
        if (adListener != null) {
            adListener.listener.D();
        }
    }
}
