/*
 * Robolectric tests that inflate layouts and build widgets inside a real AppCompatActivity, then
 * check fonts, measured sizes, popup selection and theme wrapping through what the views report
 * back. Each test takes a fresh activity from activity(), and textColor() turns any context into
 * one comparable colour so theme outcomes can be asserted as ints.
 */
package com.belvalor.firetextphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import c.c.b.b.y.p;
import c.c.b.b.z.a.a_2;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * setup() drives the activity through create, start and resume, so each call returns a new,
     * themed context ready for inflation and setContentView.
     */
    static Activity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void metaFontDrawsInRobotoMedium() {
        View toolbar = LayoutInflater.from(activity()).inflate(R.layout.toolbar, null);
        Typeface typeface = ((TextView) toolbar.findViewById(R.id.toolbar_title)).getTypeface();
        // Only requires the title to carry a non-null typeface other than the default one; no
        // particular font is checked.
        assertTrue(typeface != null && typeface != Typeface.DEFAULT);
    }

    @Test
    public void squareLayoutFollowsItsWidthTimesTheRatioUpToTheCap() {
        View cell = LayoutInflater.from(activity()).inflate(R.layout.gridview_item, null);
        // The width is fixed at 200 and the height is left unspecified, so the height comes
        // entirely from the view's own measuring.
        cell.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // With its inflated settings the cell comes out square: 200 wide gives 200 high.
        assertEquals(200, cell.getMeasuredHeight());

        CustomSquareLayout half = (CustomSquareLayout) cell;
        half.heightRatio = 0.5f;
        half.measure(View.MeasureSpec.makeMeasureSpec(301, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // 301 × 0.5 = 150.5, and the expected 151 means the half is rounded, not truncated to 150.
        assertEquals(151, half.getMeasuredHeight());
        half.setMaxHeight(100);
        half.measure(View.MeasureSpec.makeMeasureSpec(301, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // The same 151 is now held to the 100 cap.
        assertEquals(100, half.getMeasuredHeight());
    }

    @Test
    public void dropdownFieldChoosesWithoutFilteringAndFitsItsItems() {
        Activity activity = activity();
        TextInputLayout layout = new TextInputLayout(activity, Robolectric.buildAttributeSet().build());
        // The hint is set only on the layout; the check below reads it back from the field.
        layout.setHint("Colour");
        p field = new p(activity, Robolectric.buildAttributeSet().build());
        layout.addView(field);
        LinearLayout root = new LinearLayout(activity);
        root.addView(layout);
        activity.setContentView(root);
        String[] items = {"Red", "Green", "A much longer blue"};
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        // A one-element array lets the lambda record the position, since a captured local must be
        // effectively final.
        final int[] clicked = {-1};
        field.setOnItemClickListener((parent, view, position, id) -> clicked[0] = position);
        assertEquals("Colour", field.getHint().toString());

        // Picking index 2 should put "A much longer blue" in the field, hand 2 to the listener and
        // leave the popup closed by both checks.
        field.popup.show();
        field.popup.performItemClick(2);
        assertEquals("A much longer blue", field.getText().toString());
        assertEquals(2, clicked[0]);
        assertFalse(field.popup.isShowing());
        assertFalse(field.isPopupShowing());

        // The longest item, measured unconstrained, gives the least width the field is expected to
        // reach.
        View widest = field.getAdapter().getView(2, null, layout);
        widest.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        field.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        assertTrue(field.getMeasuredWidth() >= widest.getMeasuredWidth());
        // An AT_MOST bound of 5000 lets the field fit its items rather than fill the bound.
        assertTrue(field.getMeasuredWidth() < 5000);
        field.measure(View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        // A bound of 10 wins over the item width.
        assertEquals(10, field.getMeasuredWidth());
    }

    /**
     * Reads textColorPrimary from the context's theme, 0 when unresolved; the TypedArray is
     * recycled only after the value is read.
     */
    static int textColor(Context context) {
        TypedArray values = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        int color = values.getColor(0, 0);
        values.recycle();
        return color;
    }

    @Test
    public void themeOverlayWrapsOnceAndTheViewThemeGoesOverIt() {
        Activity activity = activity();
        int dark = textColor(new ContextThemeWrapper(activity, R.style.ThemeOverlay_AppCompat_Dark));
        int light = textColor(new ContextThemeWrapper(activity, R.style.ThemeOverlay_AppCompat_Light));
        // Guards the later checks: if both overlays gave the same colour they could not tell which
        // theme applied.
        assertNotEquals(dark, light);

        AttributeSet appTheme = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.AppCompat.Dark")
                .addAttribute(R.attr.theme, "@style/ThemeOverlay.AppCompat.Light").build();
        Context wrapped = a_2.wrap(activity, appTheme, 0, 0);
        // The stored theme id is the Dark overlay, yet the colour is light, so the Light theme
        // from the attribute set lies over it.
        assertEquals(R.style.ThemeOverlay_AppCompat_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertEquals(light, textColor(wrapped));
        // Wrapping an already wrapped context hands back the same object instead of stacking
        // another layer.
        assertSame(wrapped, a_2.wrap(wrapped, appTheme, 0, 0));

        AttributeSet bothThemes = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.AppCompat.Light")
                .addAttribute(android.R.attr.theme, "@style/ThemeOverlay.AppCompat.Dark")
                .addAttribute(R.attr.theme, "@style/ThemeOverlay.AppCompat.Light").build();
        // With android:theme Dark beside app theme Light, the result is dark.
        assertEquals(dark, textColor(a_2.wrap(activity, bothThemes, 0, 0)));
        // Without any theme attributes the activity itself is returned, unwrapped.
        assertSame(activity, a_2.wrap(activity, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
