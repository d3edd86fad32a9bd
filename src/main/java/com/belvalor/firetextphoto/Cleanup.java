package com.belvalor.firetextphoto;

import app.photo.editor.util.DensityUtils;

/**
 * Releases the editor state shared through static fields when an editor closes.
 */
public class Cleanup {
    /**
     * Both static references are dropped, so the photo can be collected once nothing else holds
     * it.
     */
    public static void release() {
        DensityUtils.bitmap = null;
        Main_Activity.sharedBitmap = null;
    }
}
