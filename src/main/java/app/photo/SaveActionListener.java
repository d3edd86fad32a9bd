package app.photo;

import c.c.b.a.a.c_2;

import com.belvalor.firetextphoto.Save_Activity;

/**
 * Ad listener for Save_Activity; does nothing.
 */
public class SaveActionListener extends c_2 {
    public SaveActionListener(Save_Activity save_Activity) {
    }

    @Override
    public void s(int action) {
    }
}
