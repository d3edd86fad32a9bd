package app.photo.editor.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The editor's filters, by the index of its filter strip (0 is "Original").
 */
public class FilterList {
    /**
     * This list is shared and static. It is empty until build runs, and each build replaces the
     * filters of the previous one.
     */
    public static final List<GPUImageFilter> filters = new ArrayList<>();

    /** Builds the filters of one editor: each strip position gets its own GPUImage filter. */
    public static void build(Activity activity) {
        // Clearing first makes a rebuild replace the filters instead of appending, so there is one
        // filter per strip index, 0 to 20.
        filters.clear();
        // Original
        filters.add(new GPUImageFilter());
        // Tropic: vivid colours
        filters.add(new GPUImageVibranceFilter(1.2f));
        // Valencia: warm light
        filters.add(new GPUImageWhiteBalanceFilter(6500f, 0f));
        // Nashville: pink midtones
        GPUImageColorBalanceFilter nashville = new GPUImageColorBalanceFilter();
        // Midtone shift for red, green and blue. Adding 0.15 to red and 0.05 to blue gives the
        // pink cast.
        nashville.setMidtones(new float[]{0.15f, 0f, 0.05f});
        filters.add(nashville);
        // B&W
        filters.add(new GPUImageGrayscaleFilter());
        // Lomo: strong contrast, dark corners
        filters.add(new GPUImageFilterGroup(Arrays.<GPUImageFilter>asList(new GPUImageContrastFilter(1.4f),
                new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.75f))));
        // Autumn: orange tint
        filters.add(new GPUImageMonochromeFilter(0.6f, new float[]{1f, 0.55f, 0.15f, 1f}));
        // Fresh: brighter
        filters.add(new GPUImageBrightnessFilter(0.1f));
        // Elegance: lifted shadows, softened highlights
        filters.add(new GPUImageHighlightShadowFilter(0.3f, 0.85f));
        // Mellow: low contrast
        filters.add(new GPUImageContrastFilter(0.75f));
        // Time: old photo
        filters.add(new GPUImageSepiaToneFilter(1f));
        // Earlybird: faded blacks and warm highlights
        GPUImageToneCurveFilter earlybird = new GPUImageToneCurveFilter();
        // The points map input level to output level in 0..1. Black lifts to 0.1 and white drops
        // to 0.9, which fades both ends.
        earlybird.setRgbCompositeControlPoints(new PointF[]{new PointF(0f, 0.1f), new PointF(0.5f, 0.55f), new PointF(1f, 0.9f)});
        // Blue output sits lower than the composite curve (0.45 at mid against 0.55), which leaves
        // the image warmer.
        earlybird.setBlueControlPoints(new PointF[]{new PointF(0f, 0.05f), new PointF(0.5f, 0.45f), new PointF(1f, 0.85f)});
        filters.add(earlybird);
        // Dark
        filters.add(new GPUImageExposureFilter(-0.6f));
        // Retro: vintage colour matrix
        filters.add(new GPUImageColorMatrixFilter(1f, new float[]{
                0.9f, 0.3f, 0.1f, 0f,
                0.2f, 0.8f, 0.1f, 0f,
                0.1f, 0.2f, 0.6f, 0f,
                0f, 0f, 0f, 1f}));
        // Twilight: deep blue shadows, orange lights
        filters.add(new GPUImageFalseColorFilter(0.1f, 0.1f, 0.35f, 1f, 0.75f, 0.45f));
        // Inkwell: high contrast black and white
        filters.add(new GPUImageFilterGroup(Arrays.<GPUImageFilter>asList(new GPUImageGrayscaleFilter(),
                new GPUImageContrastFilter(1.6f))));
        // Rise: glowing midtones
        filters.add(new GPUImageGammaFilter(0.75f));
        // Myth: shifted hues
        filters.add(new GPUImageHueFilter(300f));
        // Soft: soft focus
        filters.add(new GPUImageGaussianBlurFilter(0.8f));
        // Sweet: pink tint
        filters.add(new GPUImageRGBFilter(1.1f, 0.9f, 1f));
        // Forest: greener midtones
        GPUImageLevelsFilter forest = new GPUImageLevelsFilter();
        // Green levels use black 0, mid 1.3 and white 1, which lifts green midtones and leaves the
        // ends alone.
        forest.setGreenMin(0f, 1.3f, 1f);
        filters.add(forest);
    }

    /** The filter for an index of the editor's filter strip. */
    public static GPUImageFilter get(Context context, int index) {
        // This throws for an index outside 0..20 or before build has run. context is not used.
        return filters.get(index);
    }
}
