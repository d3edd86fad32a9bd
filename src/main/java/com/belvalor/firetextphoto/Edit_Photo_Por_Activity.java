/*
 * Edits one photo, starting from the shared bitmap in DensityUtils. Each tool button refills a
 * single horizontal RecyclerView with filter thumbnails, frame images or sticker-style images, and
 * taps in that strip go to FilterAdapter, FramePorClickListener or StickerPorClickListener. Text
 * goes through Text_Activity under request code 9082, and its result either adds a TextStickerView
 * to stickerLayer or, when onAddText has set editingText, updates the last child there. Saving
 * first hides all borders, then captures mainFrame's drawing cache, rescales it, writes it with
 * saveBitmap and opens Save_Activity with the file path.
 */
package com.belvalor.firetextphoto;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.BaseActivity;
import app.photo.FramePorClickListener;
import app.photo.StickerPorClickListener;
import app.photo.editor.filter.FilterAdapter;
import app.photo.editor.filter.FilterItem;
import app.photo.editor.filter.FilterList;
import app.photo.editor.touch.ZoomTouchListener;
import app.photo.editor.util.DensityUtils;
import app.photo.editor.view.StickerView;
import app.photo.editor.view.TextInfo;
import app.photo.editor.view.TextStickerView;

import com.bumptech.glide.Glide;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements three listener interfaces so that filter choices, touches on placed stickers and
 * requests to edit text all come back to this activity. The first FilterAdapter, every later
 * FilterAdapter and every TextStickerView created here are given this instance.
 */
@SuppressLint({"WrongConstant", "ResourceType", "LongLogTag", "NewApi", "StaticFieldLeak", "ClickableViewAccessibility", "SetTextI18n", "InlinedApi"})
public class Edit_Photo_Por_Activity extends BaseActivity implements FilterAdapter.Listener, StickerView.Listener, TextStickerView.Listener {
    public static final int DEFAULT_POSITION = 0;
    // mainFrame is the view whose drawing cache becomes the saved image. photoLayout's measured
    // size sets where a new text box starts.
    public RelativeLayout mainFrame, photoLayout;
    public ImageView addTextButton, effectButton, backgroundButton, stickerButton, sparkleButton, frameImage, photoView, textStyleButton;
    public TextView titleView;
    public RecyclerView optionList;
    // Created once in onCreate and reused for every filter choice, so it holds whichever filter
    // was set most recently.
    public GPUImage effectManager;
    // This list is handed to the FilterAdapter bound at the end of onCreate. FilterClickListener
    // builds its own list and does not use this one.
    public ArrayList<FilterItem> filterItems = new ArrayList<>();
    public FilterAdapter filterAdapter;
    public FrameAdapter frameAdapter;
    // The last view reported by onTouchDown. It is replaced only when a different view is touched.
    public View selectedView;
    public RelativeLayout backLayout;
    // Set by onAddText and cleared when request 9082 comes back, with or without RESULT_OK. While
    // it is set, the next text result replaces the info of the last child in stickerLayer instead
    // of adding a new sticker.
    public boolean editingText = false;
    // Parent of the placed TextStickerView and StickerView children. Its last child is treated as
    // the text being edited, and clearBorders walks all of its children.
    public RelativeLayout stickerLayer;
    // Shared by the text-style, sparkle and sticker strips, so it refers to the adapter of
    // whichever of those three was opened last.
    public StickerAdapter stickerAdapter;
    // Absolute path returned by saveBitmap on the most recent successful save. It is passed to
    // Save_Activity under the key ImagePath.
    public String savedImagePath;
    // Created and set up at the end of onCreate. requestNewInterstitial and showInterstitial read
    // it, and only showInterstitial checks it for null.
    public c.c.b.a.a.k interstitialAd;
    // Overwritten in both adapters' onBindViewHolder, so it holds the item bound most recently,
    // which follows scrolling and is not tied to a tap.
    public DensityUtils selectedSticker;


    // Calls Cleanup.release and then finish, without calling the superclass back handling. The
    // toolbar's navigation button calls this method too, so both ways out take the same path.
    @Override
    public void onBackPressed() {
        Cleanup.release();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_por);

        // Runs before any filter can be chosen, so FilterList.get in onEffectSelected is only
        // reached after this build step.
        FilterList.build(this);

        mainFrame = findViewById(R.id.main_frm);
        photoLayout = findViewById(R.id.rlphoto);
        photoView = findViewById(R.id.rlend);
        Toolbar toolbar = findViewById(R.id.toolbar);
        titleView = toolbar.findViewById(R.id.toolbar_title);
        toolbar.inflateMenu(R.menu.editmenu);

        // The typeface is loaded from the assets folder on every onCreate and is applied only to
        // the toolbar title.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "robotomedium.ttf");
        titleView.setTypeface(typeface);
        stickerLayer = findViewById(R.id.txt_stkr_rel);
        frameImage = findViewById(R.id.ivframe);
        optionList = findViewById(R.id.rvselect);
        backLayout = findViewById(R.id.rlback);
        // Each tool button later replaces this layout manager with a new horizontal one before
        // swapping the adapter.
        optionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        backgroundButton = this.findViewById(R.id.icbackground);
        backgroundButton.setOnClickListener(new BackgroundClickListener());
        effectButton = this.findViewById(R.id.iceffect);
        effectButton.setOnClickListener(new FilterClickListener());
        stickerButton = findViewById(R.id.icsticker);
        stickerButton.setOnClickListener(new StickerClickListener());
        textStyleButton = findViewById(R.id.icabc);
        // The frame shown at start is fire_1, which is position 0 in the frame strip built by
        // BackgroundClickListener.
        frameImage.setImageResource(R.drawable.fire_1);
        // Touching the background hides every sticker border. Returning false leaves the event
        // unconsumed, so the view's normal touch handling still runs.
        backLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearBorders();
                return false;
            }
        });

        // Fills the strip with text-style images through a new StickerAdapter, so taps on them go
        // to StickerPorClickListener the same way as ordinary stickers.
        textStyleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearBorders();

                // 77 images. text_00015 is not in the list, so positions 0 to 13 hold name numbers
                // one above the position, and from position 14 the number is the position plus
                // two: position 14 holds text_00016 and position 76 holds text_00078.
                final ArrayList<DensityUtils> items = new ArrayList<DensityUtils>();
                items.add(new DensityUtils(R.drawable.text_00001));
                items.add(new DensityUtils(R.drawable.text_00002));
                items.add(new DensityUtils(R.drawable.text_00003));
                items.add(new DensityUtils(R.drawable.text_00004));
                items.add(new DensityUtils(R.drawable.text_00005));
                items.add(new DensityUtils(R.drawable.text_00006));
                items.add(new DensityUtils(R.drawable.text_00007));
                items.add(new DensityUtils(R.drawable.text_00008));
                items.add(new DensityUtils(R.drawable.text_00009));
                items.add(new DensityUtils(R.drawable.text_00010));
                items.add(new DensityUtils(R.drawable.text_00011));
                items.add(new DensityUtils(R.drawable.text_00012));
                items.add(new DensityUtils(R.drawable.text_00013));
                items.add(new DensityUtils(R.drawable.text_00014));
                items.add(new DensityUtils(R.drawable.text_00016));
                items.add(new DensityUtils(R.drawable.text_00017));
                items.add(new DensityUtils(R.drawable.text_00018));
                items.add(new DensityUtils(R.drawable.text_00019));
                items.add(new DensityUtils(R.drawable.text_00020));

                items.add(new DensityUtils(R.drawable.text_00021));
                items.add(new DensityUtils(R.drawable.text_00022));
                items.add(new DensityUtils(R.drawable.text_00023));
                items.add(new DensityUtils(R.drawable.text_00024));
                items.add(new DensityUtils(R.drawable.text_00025));
                items.add(new DensityUtils(R.drawable.text_00026));
                items.add(new DensityUtils(R.drawable.text_00027));
                items.add(new DensityUtils(R.drawable.text_00028));
                items.add(new DensityUtils(R.drawable.text_00029));
                items.add(new DensityUtils(R.drawable.text_00030));
                items.add(new DensityUtils(R.drawable.text_00031));
                items.add(new DensityUtils(R.drawable.text_00032));
                items.add(new DensityUtils(R.drawable.text_00033));
                items.add(new DensityUtils(R.drawable.text_00034));
                items.add(new DensityUtils(R.drawable.text_00035));

                items.add(new DensityUtils(R.drawable.text_00036));
                items.add(new DensityUtils(R.drawable.text_00037));
                items.add(new DensityUtils(R.drawable.text_00038));
                items.add(new DensityUtils(R.drawable.text_00039));
                items.add(new DensityUtils(R.drawable.text_00040));
                items.add(new DensityUtils(R.drawable.text_00041));
                items.add(new DensityUtils(R.drawable.text_00042));
                items.add(new DensityUtils(R.drawable.text_00043));
                items.add(new DensityUtils(R.drawable.text_00044));
                items.add(new DensityUtils(R.drawable.text_00045));
                items.add(new DensityUtils(R.drawable.text_00046));
                items.add(new DensityUtils(R.drawable.text_00047));
                items.add(new DensityUtils(R.drawable.text_00048));
                items.add(new DensityUtils(R.drawable.text_00049));
                items.add(new DensityUtils(R.drawable.text_00050));

                items.add(new DensityUtils(R.drawable.text_00051));
                items.add(new DensityUtils(R.drawable.text_00052));
                items.add(new DensityUtils(R.drawable.text_00053));
                items.add(new DensityUtils(R.drawable.text_00054));
                items.add(new DensityUtils(R.drawable.text_00055));
                items.add(new DensityUtils(R.drawable.text_00056));
                items.add(new DensityUtils(R.drawable.text_00057));
                items.add(new DensityUtils(R.drawable.text_00058));
                items.add(new DensityUtils(R.drawable.text_00059));
                items.add(new DensityUtils(R.drawable.text_00060));
                items.add(new DensityUtils(R.drawable.text_00061));
                items.add(new DensityUtils(R.drawable.text_00062));
                items.add(new DensityUtils(R.drawable.text_00063));
                items.add(new DensityUtils(R.drawable.text_00064));
                items.add(new DensityUtils(R.drawable.text_00065));

                items.add(new DensityUtils(R.drawable.text_00066));
                items.add(new DensityUtils(R.drawable.text_00067));
                items.add(new DensityUtils(R.drawable.text_00068));
                items.add(new DensityUtils(R.drawable.text_00069));
                items.add(new DensityUtils(R.drawable.text_00070));
                items.add(new DensityUtils(R.drawable.text_00071));
                items.add(new DensityUtils(R.drawable.text_00072));
                items.add(new DensityUtils(R.drawable.text_00073));
                items.add(new DensityUtils(R.drawable.text_00074));
                items.add(new DensityUtils(R.drawable.text_00075));
                items.add(new DensityUtils(R.drawable.text_00076));
                items.add(new DensityUtils(R.drawable.text_00077));
                items.add(new DensityUtils(R.drawable.text_00078));
                // A new adapter and layout manager replace whatever the strip showed. The list is
                // rebuilt on every click rather than kept between clicks.
                stickerAdapter = new StickerAdapter(items);
                optionList.setLayoutManager(new LinearLayoutManager(
                        Edit_Photo_Por_Activity.this, LinearLayoutManager.HORIZONTAL, false));
                optionList.setAdapter(stickerAdapter);
            }
        });
        sparkleButton = this.findViewById(R.id.icsparkle);
        // Same flow as the text-style button, with 85 sparkle images and no gaps, so position p
        // holds the sparkle whose number is p + 1.
        sparkleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearBorders();
                final ArrayList<DensityUtils> items = new ArrayList<DensityUtils>();
                items.add(new DensityUtils(R.drawable.sparkle_00001));
                items.add(new DensityUtils(R.drawable.sparkle_00002));
                items.add(new DensityUtils(R.drawable.sparkle_00003));
                items.add(new DensityUtils(R.drawable.sparkle_00004));
                items.add(new DensityUtils(R.drawable.sparkle_00005));
                items.add(new DensityUtils(R.drawable.sparkle_00006));
                items.add(new DensityUtils(R.drawable.sparkle_00007));
                items.add(new DensityUtils(R.drawable.sparkle_00008));
                items.add(new DensityUtils(R.drawable.sparkle_00009));
                items.add(new DensityUtils(R.drawable.sparkle_00010));
                items.add(new DensityUtils(R.drawable.sparkle_00011));
                items.add(new DensityUtils(R.drawable.sparkle_00012));
                items.add(new DensityUtils(R.drawable.sparkle_00013));
                items.add(new DensityUtils(R.drawable.sparkle_00014));
                items.add(new DensityUtils(R.drawable.sparkle_00015));
                items.add(new DensityUtils(R.drawable.sparkle_00016));
                items.add(new DensityUtils(R.drawable.sparkle_00017));
                items.add(new DensityUtils(R.drawable.sparkle_00018));
                items.add(new DensityUtils(R.drawable.sparkle_00019));
                items.add(new DensityUtils(R.drawable.sparkle_00020));

                items.add(new DensityUtils(R.drawable.sparkle_00021));
                items.add(new DensityUtils(R.drawable.sparkle_00022));
                items.add(new DensityUtils(R.drawable.sparkle_00023));
                items.add(new DensityUtils(R.drawable.sparkle_00024));
                items.add(new DensityUtils(R.drawable.sparkle_00025));
                items.add(new DensityUtils(R.drawable.sparkle_00026));
                items.add(new DensityUtils(R.drawable.sparkle_00027));
                items.add(new DensityUtils(R.drawable.sparkle_00028));
                items.add(new DensityUtils(R.drawable.sparkle_00029));
                items.add(new DensityUtils(R.drawable.sparkle_00030));
                items.add(new DensityUtils(R.drawable.sparkle_00031));
                items.add(new DensityUtils(R.drawable.sparkle_00032));
                items.add(new DensityUtils(R.drawable.sparkle_00033));
                items.add(new DensityUtils(R.drawable.sparkle_00034));
                items.add(new DensityUtils(R.drawable.sparkle_00035));

                items.add(new DensityUtils(R.drawable.sparkle_00036));
                items.add(new DensityUtils(R.drawable.sparkle_00037));
                items.add(new DensityUtils(R.drawable.sparkle_00038));
                items.add(new DensityUtils(R.drawable.sparkle_00039));
                items.add(new DensityUtils(R.drawable.sparkle_00040));
                items.add(new DensityUtils(R.drawable.sparkle_00041));
                items.add(new DensityUtils(R.drawable.sparkle_00042));
                items.add(new DensityUtils(R.drawable.sparkle_00043));
                items.add(new DensityUtils(R.drawable.sparkle_00044));
                items.add(new DensityUtils(R.drawable.sparkle_00045));
                items.add(new DensityUtils(R.drawable.sparkle_00046));
                items.add(new DensityUtils(R.drawable.sparkle_00047));
                items.add(new DensityUtils(R.drawable.sparkle_00048));
                items.add(new DensityUtils(R.drawable.sparkle_00049));
                items.add(new DensityUtils(R.drawable.sparkle_00050));

                items.add(new DensityUtils(R.drawable.sparkle_00051));
                items.add(new DensityUtils(R.drawable.sparkle_00052));
                items.add(new DensityUtils(R.drawable.sparkle_00053));
                items.add(new DensityUtils(R.drawable.sparkle_00054));
                items.add(new DensityUtils(R.drawable.sparkle_00055));
                items.add(new DensityUtils(R.drawable.sparkle_00056));
                items.add(new DensityUtils(R.drawable.sparkle_00057));
                items.add(new DensityUtils(R.drawable.sparkle_00058));
                items.add(new DensityUtils(R.drawable.sparkle_00059));
                items.add(new DensityUtils(R.drawable.sparkle_00060));
                items.add(new DensityUtils(R.drawable.sparkle_00061));
                items.add(new DensityUtils(R.drawable.sparkle_00062));
                items.add(new DensityUtils(R.drawable.sparkle_00063));
                items.add(new DensityUtils(R.drawable.sparkle_00064));
                items.add(new DensityUtils(R.drawable.sparkle_00065));

                items.add(new DensityUtils(R.drawable.sparkle_00066));
                items.add(new DensityUtils(R.drawable.sparkle_00067));
                items.add(new DensityUtils(R.drawable.sparkle_00068));
                items.add(new DensityUtils(R.drawable.sparkle_00069));
                items.add(new DensityUtils(R.drawable.sparkle_00070));
                items.add(new DensityUtils(R.drawable.sparkle_00071));
                items.add(new DensityUtils(R.drawable.sparkle_00072));
                items.add(new DensityUtils(R.drawable.sparkle_00073));
                items.add(new DensityUtils(R.drawable.sparkle_00074));
                items.add(new DensityUtils(R.drawable.sparkle_00075));
                items.add(new DensityUtils(R.drawable.sparkle_00076));
                items.add(new DensityUtils(R.drawable.sparkle_00077));
                items.add(new DensityUtils(R.drawable.sparkle_00078));
                items.add(new DensityUtils(R.drawable.sparkle_00079));
                items.add(new DensityUtils(R.drawable.sparkle_00080));

                items.add(new DensityUtils(R.drawable.sparkle_00081));
                items.add(new DensityUtils(R.drawable.sparkle_00082));
                items.add(new DensityUtils(R.drawable.sparkle_00083));
                items.add(new DensityUtils(R.drawable.sparkle_00084));
                items.add(new DensityUtils(R.drawable.sparkle_00085));

                stickerAdapter = new StickerAdapter(items);
                optionList.setLayoutManager(new LinearLayoutManager(
                        Edit_Photo_Por_Activity.this, LinearLayoutManager.HORIZONTAL, false));
                optionList.setAdapter(stickerAdapter);
            }
        });
        addTextButton = this.findViewById(R.id.ictext);
        // Opens Text_Activity with starting values for a new, empty text box. editingText is false
        // unless onAddText set it, so the result normally adds a new sticker in onActivityResult.
        addTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearBorders();
                try {
                    clearBorders();

                    Intent intent = new Intent(Edit_Photo_Por_Activity.this, Text_Activity.class);
                    Bundle bundle = new Bundle();
                    // X and Y place a 200 dp square at the center of photoLayout: half the layout
                    // size minus 100 dp. For a layout 1080 px wide where 100 dp is 300 px, X is
                    // 540 - 300 = 240.
                    bundle.putInt("X", (photoLayout.getWidth() / 2) - DensityUtils.dpToPx(Edit_Photo_Por_Activity.this, 100));
                    bundle.putInt("Y", (photoLayout.getHeight() / 2) - DensityUtils.dpToPx(Edit_Photo_Por_Activity.this, 100));
                    bundle.putInt("wi", DensityUtils.dpToPx(Edit_Photo_Por_Activity.this, 200));
                    bundle.putInt("he", DensityUtils.dpToPx(Edit_Photo_Por_Activity.this, 200));
                    // An empty text and font name, white text at tAlpha 100, a black shadow at
                    // level 5 and bgAlpha 0 are what Text_Activity receives for a new box. The
                    // view key is set to mosaic.
                    bundle.putString("text", "");
                    bundle.putString("fontName", "");
                    bundle.putInt("tColor", Color.WHITE);
                    bundle.putInt("tAlpha", 100);
                    bundle.putInt("shadowColor", Color.BLACK);
                    bundle.putInt("shadowProg", 5);
                    bundle.putInt("bgDrawable", 0);
                    bundle.putInt("bgColor", Color.BLACK);
                    bundle.putInt("bgAlpha", 0);
                    bundle.putFloat("rotation", 0.0F);
                    bundle.putString("view", "mosaic");

                    intent.putExtras(bundle);
                    // Request code 9082 is shared with onAddText, and onActivityResult tells a new
                    // text from an edited one only through editingText.
                    startActivityForResult(intent, 9082);

                } catch (OutOfMemoryError e) {
                    // Each of these is logged and the click does nothing more. The error happens
                    // before or inside startActivityForResult, so no text screen opens.
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException ae) {
                    ae.printStackTrace();
                } catch (Resources.NotFoundException nfe) {
                    nfe.printStackTrace();
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                } catch (StackOverflowError stackOverflowError) {
                    stackOverflowError.printStackTrace();
                } catch (IllegalArgumentException iae) {
                    iae.printStackTrace();
                }
            }
        });
        // The strip starts bound to a FilterAdapter over filterItems, with this activity as its
        // listener.
        optionList.setAdapter(new FilterAdapter(this, filterItems));
        effectManager = new GPUImage(this);
        // Touch gestures on the photo image are handled by ZoomTouchListener.
        photoView.setOnTouchListener(new ZoomTouchListener());
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The photo starts out as the shared cropped photo. Filters always render from that
        // same bitmap.
        photoView.setImageBitmap(DensityUtils.bitmap);
        // Only the save item is handled. The handler returns false for every item, the save item
        // included.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.save) {
                    try {
                        // Borders are hidden first, so no sticker's selection outline is drawn
                        // into the captured image.
                        clearBorders();

                        // The whole of mainFrame as currently drawn is what gets saved. If
                        // getDrawingCache returns null, reading its width throws
                        // NullPointerException, which the catch below logs.
                        mainFrame.setDrawingCacheEnabled(true);
                        Bitmap bitmap = mainFrame.getDrawingCache();

                        // Captures narrower than 1000 px are scaled up, keeping the aspect ratio
                        float bmpWidth = bitmap.getWidth();
                        float bmpHeight = bitmap.getHeight();
                        float rate = bmpWidth / bmpHeight;
                        bmpWidth = 1000;
                        bmpHeight = bmpWidth;
                        // Worked cases: a 720 x 1280 capture (rate 0.5625) becomes round(0.5625 *
                        // 1000) = 563 x 1000. An 800 x 600 capture (rate 1.333) becomes 1000 x
                        // round(1000 / 1.333) = 750. A square 500 x 500 capture takes the last
                        // branch and becomes 1000 x 1000. Captures 1000 px wide or more keep their
                        // size.
                        if (bitmap.getWidth() >= bmpWidth) {
                            bmpWidth = bitmap.getWidth();
                            bmpHeight = bitmap.getHeight();
                        } else if (bitmap.getWidth() < bitmap.getHeight()) {
                            bmpWidth = Math.round(rate * bmpWidth);
                        } else {
                            bmpHeight = Math.round(bmpHeight / rate);
                        }
                        // Each scale factor is target size over source size for that axis, so the
                        // matrix maps the capture onto the target size. For 800 x 600 both factors
                        // are 1.25. The true flag asks for filtering while scaling.
                        Matrix scaleMatrix = new Matrix();
                        scaleMatrix.postScale((bmpWidth) / bitmap.getWidth(),
                                (bmpHeight) / bitmap.getHeight());
                        Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), scaleMatrix, true);

                        // The app_name string serves both as the folder, inside saveBitmap, and as
                        // the file-name prefix passed here as the title.
                        savedImagePath = saveBitmap(Edit_Photo_Por_Activity.this, b, getResources().getString(R.string.app_name));

                        Intent saveIntent = new Intent(Edit_Photo_Por_Activity.this, Save_Activity.class);
                        saveIntent.putExtra("ImagePath", savedImagePath);
                        startActivity(saveIntent);
                        // showInterstitial checks the field itself, so a null interstitialAd only
                        // skips this step.
                        showInterstitial(Edit_Photo_Por_Activity.this);

                    } catch (Resources.NotFoundException e) {
                        // Each caught exception is only logged, and the editor stays on screen
                        // with no message to the user.
                        e.printStackTrace();
                    } catch (NoSuchMethodError e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });


        // Must be assigned before requestNewInterstitial runs, because that method calls methods
        // on this field without a null check.
        interstitialAd = new c.c.b.a.a.k(this);
        interstitialAd.e(getString(R.string.ad_id_interstitial));
        interstitialAd.d(new c.c.b.a.a.c_2() {
            @Override
            public void r() {
            }
        });
        requestNewInterstitial();
    }

    // Calls c with a new request only when both b() and a() return false, and otherwise does
    // nothing. It is called once, at the end of onCreate.
    private void requestNewInterstitial() {
        if (!interstitialAd.b()) {
            if (!interstitialAd.a()) {
                c.c.b.a.a.e_2 adRequest = new c.c.b.a.a.e_2(new c.c.b.a.a.e_2.a_2());
                interstitialAd.c(adRequest);
            }
        }
    }

    // This writes the bitmap as a full-quality JPEG under a folder named after the app on external
    // storage. The file name is the title, then a time stamp to the second. Two saves in the same
    // second use the same name, so the second save overwrites the first. A write that fails deletes
    // what it wrote and is thrown on as an IllegalStateException, so no path is returned for it.
    public static String saveBitmap(Context context, Bitmap bitmap, String title) {
        File pictureFileDir = null;
        // When external storage is not mounted, the path stays null. The FileOutputStream below
        // then throws a NullPointerException, which the IOException catch does not handle. The
        // save handler above catches both exceptions, and in either case neither the save screen
        // nor the ad is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The folder sits at the top of external storage and is named by the app_name string.
            // If mkdirs cannot create it, opening the stream below throws FileNotFoundException,
            // an IOException that the catch handles.
            pictureFileDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + context.getResources().getString(R.string.app_name));
            if (!pictureFileDir.exists()) pictureFileDir.mkdirs();
            // The formatter is built without a locale or time zone, so the stamp uses the device
            // defaults. It is fourteen digits from year to second, placed between the title plus
            // underscore and .jpg.
            pictureFileDir = new File(pictureFileDir.getAbsolutePath() + "/" + title + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg");
        }
        // Try-with-resources closes the stream on both the success and the failure path, and it is
        // closed before the catch block runs.
        try (FileOutputStream out = new FileOutputStream(pictureFileDir)) {
            // compress reports a failed write, such as a full storage, only by returning false.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) throw new IOException("JPEG not written");
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // delete removes the partly written file, and the original IOException is kept as the
            // cause of the rethrown exception.
            pictureFileDir.delete();
            throw new IllegalStateException(e);
        }
        // Asks the media scanner to add the finished file to the media database. It is reached
        // only after a write that did not throw.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(pictureFileDir)));
        return pictureFileDir.getAbsolutePath();
    }

    // Listener callback for a touched sticker view. It first hides every border, then records the
    // view as selectedView if it differs from the current one.
    @Override
    public void onTouchDown(View view) {
        clearBorders();
        if (view != selectedView) {
            clearBorders();
            selectedView = view;
        }
    }

    @Override
    public void onTouchUp(View view) {



    }

    // The filter for the chosen index is stored on the effect manager and queued on its renderer.
    // It is always applied to the shared cropped photo, not to the filtered result already on
    // screen, so filters never stack.
    @Override
    public void onEffectSelected(int index) {
        effectManager.setFilter(FilterList.get(Edit_Photo_Por_Activity.this, index));
        // The filtered result only goes to photoView. DensityUtils.bitmap itself is not reassigned
        // here, so the next filter again starts from the unfiltered photo.
        photoView.setImageBitmap(effectManager.getBitmapWithFilterApplied(DensityUtils.bitmap));
    }

    @Override
    public void onStickerUpdated(View view, String stickerName) {
    }

    @Override
    public void onStickerDeselected() {


    }

    // This fills the option strip with the frame images. They are handled by FrameAdapter and
    // FramePorClickListener.
    public class BackgroundClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clearBorders();

            // 26 frames, fire_1 to fire_26 with no gaps, so position p holds the frame whose
            // number is p + 1.
            final ArrayList<DensityUtils> items = new ArrayList<>();


            items.add(new DensityUtils(R.drawable.fire_1));
            items.add(new DensityUtils(R.drawable.fire_2));
            items.add(new DensityUtils(R.drawable.fire_3));
            items.add(new DensityUtils(R.drawable.fire_4));
            items.add(new DensityUtils(R.drawable.fire_5));
            items.add(new DensityUtils(R.drawable.fire_6));
            items.add(new DensityUtils(R.drawable.fire_7));
            items.add(new DensityUtils(R.drawable.fire_8));
            items.add(new DensityUtils(R.drawable.fire_9));
            items.add(new DensityUtils(R.drawable.fire_10));
            items.add(new DensityUtils(R.drawable.fire_11));
            items.add(new DensityUtils(R.drawable.fire_12));
            items.add(new DensityUtils(R.drawable.fire_13));
            items.add(new DensityUtils(R.drawable.fire_14));
            items.add(new DensityUtils(R.drawable.fire_15));
            items.add(new DensityUtils(R.drawable.fire_16));
            items.add(new DensityUtils(R.drawable.fire_17));
            items.add(new DensityUtils(R.drawable.fire_18));
            items.add(new DensityUtils(R.drawable.fire_19));
            items.add(new DensityUtils(R.drawable.fire_20));
            items.add(new DensityUtils(R.drawable.fire_21));
            items.add(new DensityUtils(R.drawable.fire_22));
            items.add(new DensityUtils(R.drawable.fire_23));
            items.add(new DensityUtils(R.drawable.fire_24));
            items.add(new DensityUtils(R.drawable.fire_25));
            items.add(new DensityUtils(R.drawable.fire_26));

            // frameAdapter is replaced on every click, and the strip shows only frames until
            // another tool button is pressed.
            frameAdapter = new FrameAdapter(items);
            optionList.setLayoutManager(new LinearLayoutManager(
                    Edit_Photo_Por_Activity.this, LinearLayoutManager.HORIZONTAL, false));
            optionList.setAdapter(frameAdapter);


        }
    }

    // Binds one image per frame and hands each tap to FramePorClickListener together with this
    // adapter and the row position. The public activity and items fields let code that holds the
    // adapter reach the activity and the frame list.
    public class FrameAdapter extends RecyclerView.Adapter {
        public Edit_Photo_Por_Activity activity = Edit_Photo_Por_Activity.this;

        public List<DensityUtils> items;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is inflated from item_frame with attachToRoot false, because RecyclerView
            // adds the row view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_frame, parent, false);
            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ImageHolder imageHolder = (ImageHolder) holder;
            // Overwritten on every bind, so after scrolling it holds the last row bound, not a
            // chosen frame.
            selectedSticker = items.get(position);
            // Glide loads the drawable resource into the row image asynchronously, and loading
            // into a recycled view replaces that view's earlier request.
            Glide.with(Edit_Photo_Por_Activity.this)
                    .load(selectedSticker.drawableRes)
                    .into(imageHolder.image);
            // A new listener is attached on every bind, so a recycled row always reports the
            // position it was last bound to.
            imageHolder.image.setOnClickListener(new FramePorClickListener(this, position));

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public FrameAdapter(List<DensityUtils> items) {
            this.items = items;
        }

        public class ImageHolder extends RecyclerView.ViewHolder {

            public ImageView image;

            public ImageHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.myimgSticker);
            }

        }

    }



    // Builds 21 filter entries with Original at position 0. The names and thumbnails only label
    // the rows. The effect applied comes from FilterList.get, using the index that
    // onEffectSelected receives.
    public class FilterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clearBorders();

            final ArrayList<FilterItem> filters = new ArrayList<FilterItem>();

            filters.add(new FilterItem(R.drawable.filter_thumb_1, "Original"));
            filters.add(new FilterItem(R.drawable.filter_thumb_2, "Tropic"));
            filters.add(new FilterItem(R.drawable.filter_thumb_3, "Valencia"));
            filters.add(new FilterItem(R.drawable.filter_thumb_4, "Nashville"));
            filters.add(new FilterItem(R.drawable.filter_thumb_5, "B&W"));
            filters.add(new FilterItem(R.drawable.filter_thumb_6, "Lomo"));
            filters.add(new FilterItem(R.drawable.filter_thumb_7, "Autumn"));
            filters.add(new FilterItem(R.drawable.filter_thumb_8, "Fresh"));
            filters.add(new FilterItem(R.drawable.filter_thumb_9, "Elegance"));
            filters.add(new FilterItem(R.drawable.filter_thumb_10, "Mellow"));
            filters.add(new FilterItem(R.drawable.filter_thumb_11, "Time"));
            filters.add(new FilterItem(R.drawable.filter_thumb_12, "Earlybird"));
            filters.add(new FilterItem(R.drawable.filter_thumb_13, "Dark"));
            filters.add(new FilterItem(R.drawable.filter_thumb_14, "Retro"));
            filters.add(new FilterItem(R.drawable.filter_thumb_15, "Twilight"));
            filters.add(new FilterItem(R.drawable.filter_thumb_16, "Inkwell"));
            filters.add(new FilterItem(R.drawable.filter_thumb_17, "Rise"));
            filters.add(new FilterItem(R.drawable.filter_thumb_18, "Myth"));
            filters.add(new FilterItem(R.drawable.filter_thumb_19, "Soft"));
            filters.add(new FilterItem(R.drawable.filter_thumb_20, "Sweet"));
            filters.add(new FilterItem(R.drawable.filter_thumb_21, "Forest"));


            // The adapter is given this activity as its listener, as in onCreate.
            filterAdapter = new FilterAdapter(Edit_Photo_Por_Activity.this, filters);
            optionList.setLayoutManager(new LinearLayoutManager(Edit_Photo_Por_Activity.this, LinearLayoutManager.HORIZONTAL, false));
            optionList.setAdapter(filterAdapter);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // A text screen left without Done (no RESULT_OK) takes the second branch, which
            // resets editingText.
            if (requestCode == 9082 && resultCode == RESULT_OK) {
                clearBorders();

                // If data or its extras is null, the resulting NullPointerException is caught and
                // logged, and no sticker is added or changed. In that case editingText keeps its
                // value, because the reset below is never reached.
                Bundle bundle = data.getExtras();
                TextInfo textInfo = new TextInfo();
                // Each key has a fallback when it is missing. The text and shadow color fallbacks
                // differ from the white and black that the add button sends, so they apply only
                // when Text_Activity leaves those keys out.
                textInfo.x = bundle.getInt("X", 0);
                textInfo.y = bundle.getInt("Y", 0);
                textInfo.width = bundle.getInt("wi",
                        DensityUtils.dpToPx(Edit_Photo_Por_Activity.this, 200));
                textInfo.height = bundle.getInt("he",
                        DensityUtils.dpToPx(Edit_Photo_Por_Activity.this, 200));
                textInfo.text = bundle.getString("text", "");
                textInfo.fontName = bundle.getString("fontName", "");
                textInfo.textColor = bundle.getInt("tColor", Color.parseColor("#4149b6"));
                textInfo.textAlpha = bundle.getInt("tAlpha", 100);
                textInfo.shadowColor = bundle.getInt("shadowColor", Color.parseColor("#7641b6"));
                textInfo.shadowProgress = bundle.getInt("shadowProg", 5);
                textInfo.bgColor = bundle.getInt("bgColor", 0);
                textInfo.bgDrawable = bundle.getString("bgDrawable", "0");
                textInfo.bgAlpha = bundle.getInt("bgAlpha", 255);
                textInfo.rotation = bundle.getFloat("rotation", 0.0f);


                // When editing, the info of the last child of stickerLayer is replaced; that is
                // the view onAddText read from. Otherwise a new TextStickerView is added on top of
                // the others, with its border hidden and this activity as its listener.
                if (editingText) {
                    TextStickerView currentTextStickerView = (TextStickerView) stickerLayer.getChildAt(stickerLayer.getChildCount() - 1);
                    currentTextStickerView.setTextInfo(textInfo);
                    editingText = false;
                } else {

                    clearBorders();
                    TextStickerView textStickerView = new TextStickerView(Edit_Photo_Por_Activity.this);
                    stickerLayer.addView(textStickerView);
                    textStickerView.setTextInfo(textInfo);
                    textStickerView.listener = this;
                    textStickerView.setBorderVisibility(false);
                }
            } else if (requestCode == 9082) {
                clearBorders();
                editingText = false;
            }
        } catch (OutOfMemoryError e) {
            // Each of these is logged and dropped, and the result from the text screen is then
            // lost.
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException ae) {
            ae.printStackTrace();
        } catch (Resources.NotFoundException nfe) {
            nfe.printStackTrace();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (StackOverflowError stackOverflowError) {
            stackOverflowError.printStackTrace();
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }
    }

    // Listener callback that reopens Text_Activity for the last text sticker, filled with its
    // current values. Setting editingText makes the returning result replace that sticker's info.
    // The x and y values are cast to int, so 12.7 is sent as 12, and each edit round trip drops
    // the fractional part.
    @Override
    public void onAddText() {
        clearBorders();
        editingText = true;

        // The last child is the topmost view in the layer, and the cast expects it to be a
        // TextStickerView.
        TextStickerView currentTextStickerView = (TextStickerView) stickerLayer.getChildAt(stickerLayer.getChildCount() - 1);
        TextInfo info = currentTextStickerView.getTextInfo();

        Intent intent = new Intent(Edit_Photo_Por_Activity.this, Text_Activity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("X", (int) info.x);
        bundle.putInt("Y", (int) info.y);
        bundle.putInt("wi", info.width);
        bundle.putInt("he", info.height);
        bundle.putString("text", info.text);
        bundle.putString("fontName", info.fontName);
        bundle.putInt("tColor", info.textColor);
        bundle.putInt("tAlpha", info.textAlpha);
        bundle.putInt("shadowColor", info.shadowColor);
        bundle.putInt("shadowProg", info.shadowProgress);
        bundle.putString("bgDrawable", info.bgDrawable);
        bundle.putInt("bgColor", info.bgColor);
        bundle.putInt("bgAlpha", info.bgAlpha);
        bundle.putFloat("rotation", info.rotation);
        intent.putExtras(bundle);
        startActivityForResult(intent, 9082);
    }

    // Static and takes the activity as a parameter. It calls g() on interstitialAd only when the
    // field is non-null and a() returns true, and otherwise does nothing.
    public static void showInterstitial(Edit_Photo_Por_Activity activity) {
        if (activity.interstitialAd != null) {
            if (activity.interstitialAd.a()) {
                activity.interstitialAd.g();
            }
        }
    }

    // 56 stickers. sticker_00011 to sticker_00017 are not in the list, so positions 0 to 9 hold
    // numbers one above the position, and from position 10 the number is the position plus eight:
    // position 10 holds sticker_00018 and position 55 holds sticker_00063.
    public class StickerClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clearBorders();
            final ArrayList<DensityUtils> items = new ArrayList<DensityUtils>();

            items.add(new DensityUtils(R.drawable.sticker_00001));
            items.add(new DensityUtils(R.drawable.sticker_00002));
            items.add(new DensityUtils(R.drawable.sticker_00003));
            items.add(new DensityUtils(R.drawable.sticker_00004));
            items.add(new DensityUtils(R.drawable.sticker_00005));
            items.add(new DensityUtils(R.drawable.sticker_00006));
            items.add(new DensityUtils(R.drawable.sticker_00007));
            items.add(new DensityUtils(R.drawable.sticker_00008));
            items.add(new DensityUtils(R.drawable.sticker_00009));
            items.add(new DensityUtils(R.drawable.sticker_00010));
            items.add(new DensityUtils(R.drawable.sticker_00018));
            items.add(new DensityUtils(R.drawable.sticker_00019));
            items.add(new DensityUtils(R.drawable.sticker_00020));
            items.add(new DensityUtils(R.drawable.sticker_00021));
            items.add(new DensityUtils(R.drawable.sticker_00022));

            items.add(new DensityUtils(R.drawable.sticker_00023));
            items.add(new DensityUtils(R.drawable.sticker_00024));
            items.add(new DensityUtils(R.drawable.sticker_00025));
            items.add(new DensityUtils(R.drawable.sticker_00026));
            items.add(new DensityUtils(R.drawable.sticker_00027));
            items.add(new DensityUtils(R.drawable.sticker_00028));
            items.add(new DensityUtils(R.drawable.sticker_00029));
            items.add(new DensityUtils(R.drawable.sticker_00030));
            items.add(new DensityUtils(R.drawable.sticker_00031));
            items.add(new DensityUtils(R.drawable.sticker_00032));
            items.add(new DensityUtils(R.drawable.sticker_00033));
            items.add(new DensityUtils(R.drawable.sticker_00034));
            items.add(new DensityUtils(R.drawable.sticker_00035));
            items.add(new DensityUtils(R.drawable.sticker_00036));
            items.add(new DensityUtils(R.drawable.sticker_00037));

            items.add(new DensityUtils(R.drawable.sticker_00038));
            items.add(new DensityUtils(R.drawable.sticker_00039));
            items.add(new DensityUtils(R.drawable.sticker_00040));
            items.add(new DensityUtils(R.drawable.sticker_00041));
            items.add(new DensityUtils(R.drawable.sticker_00042));
            items.add(new DensityUtils(R.drawable.sticker_00043));
            items.add(new DensityUtils(R.drawable.sticker_00044));
            items.add(new DensityUtils(R.drawable.sticker_00045));
            items.add(new DensityUtils(R.drawable.sticker_00046));
            items.add(new DensityUtils(R.drawable.sticker_00047));
            items.add(new DensityUtils(R.drawable.sticker_00048));
            items.add(new DensityUtils(R.drawable.sticker_00049));
            items.add(new DensityUtils(R.drawable.sticker_00050));
            items.add(new DensityUtils(R.drawable.sticker_00051));
            items.add(new DensityUtils(R.drawable.sticker_00052));

            items.add(new DensityUtils(R.drawable.sticker_00053));
            items.add(new DensityUtils(R.drawable.sticker_00054));
            items.add(new DensityUtils(R.drawable.sticker_00055));
            items.add(new DensityUtils(R.drawable.sticker_00056));
            items.add(new DensityUtils(R.drawable.sticker_00057));
            items.add(new DensityUtils(R.drawable.sticker_00058));
            items.add(new DensityUtils(R.drawable.sticker_00059));
            items.add(new DensityUtils(R.drawable.sticker_00060));
            items.add(new DensityUtils(R.drawable.sticker_00061));
            items.add(new DensityUtils(R.drawable.sticker_00062));
            items.add(new DensityUtils(R.drawable.sticker_00063));


            // Uses the same adapter type as the text styles and sparkles, so a tap here is handled
            // by StickerPorClickListener in the same way.
            stickerAdapter = new StickerAdapter(items);
            optionList.setLayoutManager(new LinearLayoutManager(
                    Edit_Photo_Por_Activity.this, LinearLayoutManager.HORIZONTAL, false));
            optionList.setAdapter(stickerAdapter);

        }
    }


    // Serves the text-style, sparkle and sticker strips. Rows are inflated from stickerstyle, and
    // each tap goes to StickerPorClickListener with this adapter and the row position. The public
    // items field lets that listener look up the tapped drawable.
    public class StickerAdapter extends RecyclerView.Adapter {
        public Edit_Photo_Por_Activity activity = Edit_Photo_Por_Activity.this;

        public List<DensityUtils> items;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.stickerstyle, parent, false);
            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ImageHolder imageHolder = (ImageHolder) holder;
            // As in FrameAdapter, this overwrites selectedSticker on every bind, so the field
            // tracks scrolling, not taps.
            selectedSticker = items.get(position);
            Glide.with(Edit_Photo_Por_Activity.this)
                    .load(selectedSticker.drawableRes)
                    .into(imageHolder.image);
            imageHolder.image.setOnClickListener(new StickerPorClickListener(this, position));

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public StickerAdapter(List<DensityUtils> items) {
            this.items = items;
        }

        public class ImageHolder extends RecyclerView.ViewHolder {
            public ImageView image;

            public ImageHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.myimgSticker);
            }
        }

    }

    // Hides the border of every TextStickerView and StickerView placed directly inside
    // stickerLayer. Other children are left alone, and on an empty layer the method does nothing.
    // Tool buttons, background touches, text results and the save handler all call it first, so no
    // border is left showing when a new action begins.
    public void clearBorders() {
        for (int index = 0; index < stickerLayer.getChildCount(); index++) {
            View child = stickerLayer.getChildAt(index);
            if (child instanceof TextStickerView) {
                TextStickerView textStickerView = (TextStickerView) child;

                textStickerView.setBorderVisibility(false);
            }
            if (child instanceof StickerView) {
                StickerView stickerView = (StickerView) child;

                stickerView.setBorderVisibility(false);
            }
        }
    }

}
