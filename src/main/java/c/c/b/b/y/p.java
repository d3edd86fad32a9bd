/*
 * Auto-complete field that can show its suggestions in its own modal ListPopupWindow anchored to
 * itself, and that works with an enclosing TextInputLayout. The constructor wraps the context
 * through a_2.wrap so a theme overlay applies, reads styled attributes, and builds the popup.
 * setAdapter keeps the popup's adapter in step with the view's. showDropDown chooses between the
 * normal dropdown and the popup. getHint, onAttachedToWindow and onMeasure each find the
 * TextInputLayout by walking up parents. Under an AT_MOST width, onMeasure widens the field to fit
 * the widest of up to 15 items.
 */
package c.c.b.b.y;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

import c.c.b.b.z.a.a_2;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.textfield.TextInputLayout;
import com.belvalor.firetextphoto.R;

import java.util.Locale;

public class p extends AppCompatAutoCompleteTextView {

    /**
     * List shown instead of the normal dropdown when showDropDown takes its accessibility branch;
     * the constructor and setAdapter give it the same adapter as getAdapter().
     */
    public final ListPopupWindow popup;
    /**
     * Can be null if the service lookup returns nothing; showDropDown checks for null before using
     * it.
     */
    public final AccessibilityManager accessibilityManager;
    /**
     * Scratch rect that onMeasure reuses to read the popup background's padding without allocating
     * on each pass.
     */
    public final Rect tempRect = new Rect();

    public p(Context context, AttributeSet attrs) {
        // The context passed to super is already overlay-wrapped, so getContext() below, not the
        // argument, supplies attributes, the accessibility service and the popup.
        super(
                a_2.wrap(context, attrs, R.attr.autoCompleteTextViewStyle, 0), attrs, R.attr.autoCompleteTextViewStyle);
        Context themedContext = getContext();
        TypedArray attr = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, R.styleable.MaterialAutoCompleteTextView, R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);


        // An android:inputType of none makes the field non-editable: removing the key listener
        // stops typing while the dropdown still works.
        if (attr.hasValue(R.styleable.MaterialAutoCompleteTextView_android_inputType)
                && attr.getInt(R.styleable.MaterialAutoCompleteTextView_android_inputType, InputType.TYPE_NULL) == InputType.TYPE_NULL) {
            this.setKeyListener(null);
        }

        accessibilityManager =
                (AccessibilityManager) themedContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        popup = new ListPopupWindow(themedContext, null, R.attr.listPopupWindowStyle, 0);
        popup.setModal(true);
        popup.setOnItemClickListener(new o(this));
        popup.setAnchorView(this);
        // INPUT_METHOD_NOT_NEEDED keeps the popup from being covered by, or resizing for, the soft
        // keyboard.
        popup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        // At this point the adapter is whatever the superclass constructor left; later changes
        // pass through the setAdapter override.
        popup.setAdapter(getAdapter());
        attr.recycle();
    }

    @Override
    public void showDropDown() {
        // A non-editable field under touch exploration shows the popup directly; every
        // other case uses the normal dropdown path.
        if (!(getInputType() == InputType.TYPE_NULL
                && accessibilityManager != null
                && accessibilityManager.isTouchExplorationEnabled())) {
            super.showDropDown();
        } else {
            popup.show();
        }
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        popup.setAdapter(getAdapter());
    }

    @Override
    public CharSequence getHint() {
        TextInputLayout textInputLayout = findTextInputLayout();
        // When the enclosing layout owns the hint (isHintEnabled), its hint is reported so accessibility
        // sees the floating label text.
        if (textInputLayout != null && textInputLayout.isHintEnabled()) {
            return textInputLayout.getHint();
        }
        return super.getHint();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextInputLayout textInputLayout = findTextInputLayout();
        // On Meizu devices an empty hint is set when the hint comes from the TextInputLayout
        if (textInputLayout != null
                && textInputLayout.isHintEnabled()
                && super.getHint() == null
                && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
            // The check uses super.getHint(), not this class's getHint, which would return the
            // layout's hint, so the empty hint is set only when the field has no hint of its own.
            setHint("");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only an AT_MOST width lets the field grow to fit its content; EXACTLY and UNSPECIFIED
        // keep the size super.onMeasure chose.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.AT_MOST) {
            final int originalWidth = getMeasuredWidth();
            int width = 0;
            final ListAdapter adapter = getAdapter();
            TextInputLayout layout = findTextInputLayout();

            if (adapter != null && layout != null) {
                int adapterCount = adapter.getCount();
                final int widthMeasureMode = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.UNSPECIFIED);
                final int heightMeasureMode = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);

                // The 15-item window ends at the selection when possible. With the popup showing,
                // selection 20 and 30 items: start 20, end min(30, 35) = 30, then start 30 - 15 =
                // 15, so items 15 to 29 are measured. When the popup is not showing, start is 0
                // and end is min(count, 15).
                int start = Math.max(0, !popup.isShowing() ? -1 : popup.getSelectedItemPosition());
                final int end = Math.min(adapterCount, start + 15);
                start = Math.max(0, end - 15);
                View itemView = null;
                int itemType = 0;
                for (int i = start; i < end; i++) {
                    final int positionType = adapter.getItemViewType(i);
                    // A row view is reused as convertView only for items of the same view type;
                    // when the type changes it is reset to null, so getView inflates a fresh view.
                    if (positionType != itemType) {
                        itemType = positionType;
                        itemView = null;
                    }
                    itemView = adapter.getView(i, itemView, layout);
                    if (itemView.getLayoutParams() == null) {
                        itemView.setLayoutParams(
                                new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    itemView.measure(widthMeasureMode, heightMeasureMode);
                    width = Math.max(width, itemView.getMeasuredWidth());
                }

                // Add background padding to measured width
                final Drawable popupBackground = popup.getBackground();
                if (popupBackground != null) {
                    popupBackground.getPadding(tempRect);
                    width += tempRect.left + tempRect.right;
                }
                width += layout.findViewById(R.id.text_input_end_icon).getMeasuredWidth();
            }
            // The larger of the original and content widths, capped by the spec. Example: original
            // 300, widest item 250 plus padding 16 and 16 plus icon 48 gives 330; spec 400 yields
            // 330, spec 320 yields 320.
            setMeasuredDimension(
                    Math.min(Math.max(originalWidth, width), View.MeasureSpec.getSize(widthMeasureSpec)),
                    getMeasuredHeight());
        }
    }

    public final TextInputLayout findTextInputLayout() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * Replaces the displayed text with the given item without starting filtering.
     */
    public static void updateText(p dropdown, Object item) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            dropdown.setText(dropdown.convertSelectionToString(item), false);
        } else {
            ListAdapter adapter = dropdown.getAdapter();
            // Older releases lack that overload, so the adapter is detached while the text
            // changes, leaving no filter to run, and then attached again.
            dropdown.setAdapter(null);
            dropdown.setText(dropdown.convertSelectionToString(item));
            dropdown.setAdapter((ListAdapter & Filterable) adapter);
        }
    }
}
