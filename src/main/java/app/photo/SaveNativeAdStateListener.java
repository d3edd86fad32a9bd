/*
 * Subclass of c_2 for Save_Activity whose s(int) override is empty, so calls to it do nothing.
 */
package app.photo;

import c.c.b.a.a.c_2;

import com.belvalor.firetextphoto.Save_Activity;

public class SaveNativeAdStateListener extends c_2 {
    public SaveNativeAdStateListener(Save_Activity activity) {
    }

    @Override
    public void s(int errorCode) {
    }
}
