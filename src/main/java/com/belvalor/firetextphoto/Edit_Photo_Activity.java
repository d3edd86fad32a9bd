package com.belvalor.firetextphoto;

/**
 * The photo editor opened for a picked photo; the same editor as Edit_Photo_Por_Activity, so its
 * FrameAdapter and StickerAdapter are that editor's.
 */
public class Edit_Photo_Activity extends Edit_Photo_Por_Activity {
}
