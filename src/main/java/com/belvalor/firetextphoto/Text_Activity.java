/*
 * Activity that edits one text sticker's text, font, text colour, shadow colour and background.
 * onCreate reads the current values from the launching intent's extras and shows them in the
 * EditText and the preview. It also fills grids of fonts, colour swatches and built-in background
 * drawables, whose listeners update this activity's fields. Done copies the original extras,
 * overwrites them with the edited values and returns them as the RESULT_OK data, so any extra this
 * screen doesn't edit goes back unchanged.
 */
package com.belvalor.firetextphoto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import app.photo.BaseActivity;
import app.photo.BuiltinTextItemListener;
import app.photo.ColorPickerClickListener;
import app.photo.ColorPickerItemListener;
import app.photo.FontItemListener;
import app.photo.PlaceholderTextWatcher;
import app.photo.ShadowColorClickListener;
import app.photo.ShadowColorItemListener;
import app.photo.TextColorClickListener;
import app.photo.TextColorItemListener;
import app.photo.editor.util.DensityUtils;
import app.photo.font.FontList;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes or edits the text of a text sticker: its text, font, text colour, shadow colour and
 * background; Done returns them to the editor.
 */
public class Text_Activity extends BaseActivity {
    public EditText editText;
    public View hintView;
    public ImageView backgroundView;
    /**
     * Drawable resource name of the chosen background, or "0" for a plain colour fill; returned as
     * bgDrawable.
     */
    public String backgroundName;
    public int backgroundColor;
    public String fontPath;
    /**
     * Text and shadow colours as last applied; Done returns these fields, not values read back
     * from the EditText.
     */
    public int primaryColor;
    public int secondaryColor;
    /**
     * The launching intent's extras, kept so that Done can send every incoming key back and
     * applyColor can read shadowProg.
     */
    private Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        editText = findViewById(R.id.text_input);
        hintView = findViewById(R.id.text_hint);
        backgroundView = findViewById(R.id.text_background);

        // getExtras is null when the intent carries no extras, so this screen has to be started
        // with some.
        extras = getIntent().getExtras();
        // Added before setText so that the watcher also sees the initial text.
        editText.addTextChangedListener(new PlaceholderTextWatcher(this));
        editText.setText(extras.getString("text", ""));
        fontPath = extras.getString("fontName", "");
        if (!fontPath.isEmpty()) {
            editText.setTypeface(Typeface.createFromAsset(getAssets(), fontPath));
        }
        // Missing colours default to white text and a black shadow.
        applyColor(extras.getInt("tColor", Color.WHITE), 1);
        applyColor(extras.getInt("shadowColor", Color.BLACK), 2);
        // A new text sends bgDrawable as an int, which reads as no drawable.
        backgroundName = extras.getString("bgDrawable", "0");
        backgroundColor = extras.getInt("bgColor", 0);
        // A zero alpha hides the preview; otherwise a "0" name means a colour fill and any other
        // name means a drawable.
        if (extras.getInt("bgAlpha", 0) == 0) {
            backgroundView.setVisibility(View.GONE);
        } else if ("0".equals(backgroundName)) {
            backgroundView.setBackgroundColor(backgroundColor);
        } else {
            // A width and height of 0 keep the decoded drawable at its own size.
            backgroundView.setImageBitmap(decodeBitmap(this, getResources().getIdentifier(backgroundName, "drawable", getPackageName()), 0, 0));
        }

        FontList fonts = new FontList();
        String[] fontNames = new String[fonts.fontPaths.length];
        for (int i = 0; i < fontNames.length; i++) {
            // Display names drop the folder and the extension, so fonts/DejaVuSans-Bold.ttf shows
            // as DejaVuSans-Bold; the listener gets the FontList so it can map a position back to
            // the full path.
            fontNames[i] = fonts.fontPaths[i].replace("fonts/", "").replace(".ttf", "");
        }
        GridView fontList = findViewById(R.id.font_list);
        fontList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, fontNames));
        fontList.setOnItemClickListener(new FontItemListener(this, fonts));

        List<Integer> palette = new ArrayList<>();
        for (int color : getResources().getIntArray(R.array.palette)) {
            palette.add(color);
        }
        // Three adapters over the same palette list, one each for the text, shadow and background
        // colour grids, each with its own listener.
        SwatchAdapter textColors = new SwatchAdapter(this, palette, false);
        SwatchAdapter shadowColors = new SwatchAdapter(this, palette, false);
        SwatchAdapter backgroundColors = new SwatchAdapter(this, palette, false);
        setList(R.id.text_color_list, textColors).setOnItemClickListener(new TextColorItemListener(this, textColors));
        setList(R.id.shadow_color_list, shadowColors).setOnItemClickListener(new ShadowColorItemListener(this, shadowColors));
        setList(R.id.bg_color_list, backgroundColors).setOnItemClickListener(new ColorPickerItemListener(this, backgroundColors));
        findViewById(R.id.text_color_pick).setOnClickListener(new TextColorClickListener(this));
        findViewById(R.id.shadow_color_pick).setOnClickListener(new ShadowColorClickListener(this));
        findViewById(R.id.bg_color_pick).setOnClickListener(new ColorPickerClickListener(this));

        // The built-in backgrounds are the drawables btxt0, btxt1, ... in order.
        List<Integer> backgrounds = new ArrayList<>();
        int resId;
        // Stops at the first missing index, so a gap in the numbering hides every later drawable:
        // with btxt0, btxt1 and btxt3, only two are listed.
        while ((resId = getResources().getIdentifier("btxt" + backgrounds.size(), "drawable", getPackageName())) != 0) {
            backgrounds.add(resId);
        }
        setList(R.id.bg_image_list, new SwatchAdapter(this, backgrounds, true)).setOnItemClickListener(new BuiltinTextItemListener(this));

        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Copying the incoming extras first keeps keys this screen doesn't edit, such as
                // shadowProg; the puts below then overwrite the edited keys.
                data.putExtras(extras);
                data.putExtra("text", editText.getText().toString());
                data.putExtra("fontName", fontPath);
                data.putExtra("tColor", primaryColor);
                data.putExtra("shadowColor", secondaryColor);
                data.putExtra("bgDrawable", backgroundName);
                data.putExtra("bgColor", backgroundColor);
                // The background alpha comes back as all or nothing: an incoming alpha of 128 that
                // was shown returns as 255, and a hidden preview returns 0.
                data.putExtra("bgAlpha", backgroundView.getVisibility() == View.VISIBLE ? 255 : 0);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * Gives a grid its adapter and returns the grid so the caller can chain the click listener.
     */
    private GridView setList(int id, SwatchAdapter adapter) {
        GridView list = findViewById(id);
        list.setAdapter(adapter);
        return list;
    }

    /** Mode 1 sets the text colour, mode 2 the shadow colour. */
    public void applyColor(int color, int mode) {
        // Any mode other than 1 or 2 changes nothing.
        if (mode == 1) {
            primaryColor = color;
            editText.setTextColor(color);
        } else if (mode == 2) {
            secondaryColor = color;
            // The shadow radius is the incoming shadowProg extra, or 5 when it is absent; this
            // screen never changes it.
            editText.setShadowLayer(extras.getInt("shadowProg", 5), 0, 0, color);
        }
    }

    /** Decodes a drawable scaled to the given size, or at its own size when that size is 0. */
    public Bitmap decodeBitmap(Context context, int resId, int width, int height) {
        // decodeResource returns null when the resource can't be decoded as a bitmap, and that
        // null is passed back as it is.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null || width == 0 || height == 0) {
            return bitmap;
        }
        // Scaling ignores the aspect ratio: a 100x50 bitmap asked for at 64x64 is stretched to a
        // square, and filtering smooths the result.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Colour swatches, or drawable thumbnails, for the lists of this screen. */
    private static class SwatchAdapter extends ArrayAdapter<Integer> {
        /**
         * True shows each item as a drawable resource, false as a colour; the mode is fixed per
         * adapter, so a recycled view always comes from the same mode.
         */
        private final boolean drawables;

        SwatchAdapter(Context context, List<Integer> items, boolean drawables) {
            // Resource 0 is passed because getView is overridden and builds its own views.
            super(context, 0, items);
            this.drawables = drawables;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // This adapter only ever returns ImageViews, so the cast of a recycled view holds.
            ImageView view = convertView != null ? (ImageView) convertView : new ImageView(getContext());
            // Each cell fills the width and is 32 dp high: 84 px on a screen with a density of
            // 2.625.
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getContext(), 32)));
            if (drawables) {
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setImageResource(getItem(position));
            } else {
                view.setBackgroundColor(getItem(position));
            }
            return view;
        }
    }
}
