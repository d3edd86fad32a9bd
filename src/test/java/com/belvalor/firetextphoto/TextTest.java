/*
 * Tests the round trip between the photo editor and Text_Activity. The editor starts the text
 * screen for result under request code 9082. The test sets text, font and colours there, presses
 * Done, and feeds the result into the editor's onActivityResult by hand. The editor must then add
 * a TextStickerView, or update the selected one when the screen was opened by tapping it. A
 * separate test checks the text screen's hint, background image and colour dialogs on their own.
 */
package com.belvalor.firetextphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import app.photo.editor.view.TextInfo;
import app.photo.editor.view.TextStickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TextTest {
    /** Opens Text_Activity as the editor asked for it. */
    static Text_Activity textScreen(Edit_Photo_Por_Activity editor) {
        // The text screen is built from the editor's own intent, so when an existing sticker is
        // edited its current values arrive with it.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(9082, request.requestCode);
        return Robolectric.buildActivity(Text_Activity.class, request.intent).setup().get();
    }

    static void pick(Text_Activity text, int list, int position) {
        GridView grid = text.findViewById(list);
        // performItemClick is given the child view at that position, so that position must already
        // be laid out in the grid; the position is also passed as the id.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** Presses Done and hands the result back to the editor. */
    static Intent done(Text_Activity text, Edit_Photo_Por_Activity editor) {
        text.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        Intent data = shadowOf(text).getResultIntent();
        // Robolectric does not deliver the result back, so it is passed to onActivityResult
        // directly with the same request code.
        editor.onActivityResult(9082, Activity.RESULT_OK, data);
        return data;
    }

    static void tap(View view) {
        // A down and an up at (5,5) with no move between them count as a tap rather than a drag.
        view.dispatchTouchEvent(EditorTest.touch(MotionEvent.ACTION_DOWN, 5, 5));
        view.dispatchTouchEvent(EditorTest.touch(MotionEvent.ACTION_UP, 5, 5));
    }

    @Test
    public void addedTextComesBackAsATextSticker() {
        Edit_Photo_Por_Activity editor = EditorTest.open(Edit_Photo_Por_Activity.class);
        editor.findViewById(R.id.ictext).performClick();
        Text_Activity text = textScreen(editor);
        text.editText.setText("Hot");
        pick(text, R.id.font_list, 1);
        pick(text, R.id.text_color_list, 2);
        pick(text, R.id.shadow_color_list, 6);
        pick(text, R.id.bg_color_list, 4);
        Intent data = done(text, editor);
        for (String key : new String[]{"X", "Y", "wi", "he", "text", "fontName", "tColor", "tAlpha", "shadowColor",
                "shadowProg", "bgDrawable", "bgColor", "bgAlpha", "rotation"}) {
            // Every field the editor reads to rebuild a sticker must be present as an extra,
            // whatever was picked.
            assertTrue(key, data.hasExtra(key));
        }

        TextStickerView sticker = (TextStickerView) editor.stickerLayer.getChildAt(0);
        TextInfo info = sticker.getTextInfo();
        assertEquals("Hot", info.text);
        // Font position 1, text colour 2, shadow colour 6 and background colour 4 are expected to
        // give these values. Picking a background colour leaves bgDrawable at "0" and alpha at
        // 255.
        assertEquals("fonts/DejaVuSans-Bold.ttf", info.fontName);
        assertEquals(Color.RED, info.textColor);
        assertEquals(0xFF2196F3, info.shadowColor);
        assertEquals(0xFFFFEB3B, info.bgColor);
        assertEquals("0", info.bgDrawable);
        assertEquals(255, info.bgAlpha);
        // The sticker is placed and sized from the X and wi extras, so the text screen and the
        // sticker agree on position and width.
        assertEquals(data.getIntExtra("X", -1), sticker.getX(), 0);
        assertEquals(data.getIntExtra("wi", -1), sticker.getLayoutParams().width);
    }

    @Test
    public void tappingASelectedTextEditsThatText() {
        Edit_Photo_Por_Activity editor = EditorTest.open(Edit_Photo_Por_Activity.class);
        editor.findViewById(R.id.ictext).performClick();
        Text_Activity first = textScreen(editor);
        first.editText.setText("Hot");
        done(first, editor);
        TextStickerView sticker = (TextStickerView) editor.stickerLayer.getChildAt(0);

        // The first tap only selects the sticker and shows its border. A second tap on a selected
        // sticker opens the text screen for it.
        tap(sticker);
        assertTrue(sticker.borderVisible);
        tap(sticker);
        Text_Activity second = textScreen(editor);
        assertEquals("Hot", second.editText.getText().toString());
        second.editText.setText("Cold");
        pick(second, R.id.bg_image_list, 1);
        done(second, editor);
        // The edit replaces the sticker's content in place: there is still one sticker, now with
        // text Cold and background image btxt1 from position 1.
        assertEquals(1, editor.stickerLayer.getChildCount());
        assertEquals("Cold", sticker.getTextInfo().text);
        assertEquals("btxt1", sticker.getTextInfo().bgDrawable);

        // Leaving the text screen without Done returns no data: nothing changes, and the next
        // new text is added beside it.
        tap(sticker);
        tap(sticker);
        Text_Activity third = textScreen(editor);
        third.onBackPressed();
        editor.onActivityResult(9082, shadowOf(third).getResultCode(), shadowOf(third).getResultIntent());
        assertEquals(1, editor.stickerLayer.getChildCount());
        assertEquals("Cold", sticker.getTextInfo().text);
        // After the abandoned edit, the text button must add a new sticker rather than edit the
        // old one.
        editor.findViewById(R.id.ictext).performClick();
        Text_Activity fourth = textScreen(editor);
        fourth.editText.setText("Second");
        done(fourth, editor);
        assertEquals(2, editor.stickerLayer.getChildCount());
        assertEquals("Cold", sticker.getTextInfo().text);
        assertEquals("Second", ((TextStickerView) editor.stickerLayer.getChildAt(1)).getTextInfo().text);
    }

    @Test
    public void hintBackgroundsAndColourDialogs() {
        Edit_Photo_Por_Activity editor = EditorTest.open(Edit_Photo_Por_Activity.class);
        editor.findViewById(R.id.ictext).performClick();
        Text_Activity text = textScreen(editor);
        // The hint shows while the text is empty, and the background view stays hidden until a
        // background is picked.
        assertEquals(View.VISIBLE, text.hintView.getVisibility());
        assertEquals(View.GONE, text.backgroundView.getVisibility());
        text.editText.setText("A");
        assertEquals(View.GONE, text.hintView.getVisibility());
        text.editText.setText("");
        assertEquals(View.VISIBLE, text.hintView.getVisibility());

        pick(text, R.id.bg_image_list, 2);
        // Picking a background image sets its name and resets backgroundColor to 0, so an image
        // and a colour are not both applied.
        assertEquals("btxt2", text.backgroundName);
        assertEquals(0, text.backgroundColor);
        assertEquals(View.VISIBLE, text.backgroundView.getVisibility());
        assertTrue(text.backgroundView.getDrawable() != null);

        // Each dialog starts from the screen's colour and applies what OK returns.
        text.primaryColor = Color.GREEN;
        okInColourDialog(text, R.id.text_color_pick);
        assertEquals(Color.GREEN, text.editText.getCurrentTextColor());
        text.secondaryColor = Color.MAGENTA;
        okInColourDialog(text, R.id.shadow_color_pick);
        assertEquals(Color.MAGENTA, text.editText.getShadowColor());
        text.backgroundColor = Color.CYAN;
        okInColourDialog(text, R.id.bg_color_pick);
        // Choosing a background colour sets the image name back to "0", the reverse of picking an
        // image.
        assertEquals("0", text.backgroundName);
        assertEquals(Color.CYAN, ((ColorDrawable) text.backgroundView.getBackground()).getColor());
    }

    static void okInColourDialog(Text_Activity text, int button) {
        text.findViewById(button).performClick();
        // The latest alert dialog is the colour picker that was just opened; its OK handler runs
        // once the looper is idled.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
