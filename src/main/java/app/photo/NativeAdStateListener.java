/*
 * Subclass of c_2 whose s(int) override has an empty body, so calls to it do nothing.
 */
package app.photo;

import c.c.b.a.a.c_2;

import com.belvalor.firetextphoto.Main_Activity;

public class NativeAdStateListener extends c_2 {
    public NativeAdStateListener(Main_Activity activity) {
    }

    @Override
    public void s(int errorCode) {
    }
}
