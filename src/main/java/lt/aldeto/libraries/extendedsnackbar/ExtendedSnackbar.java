/*
 * Wraps a Material Snackbar and adds chainable helpers that reach into its content layout to
 * change the message TextView: compound drawables, appended styled text and inline images, colours
 * and line limits. The constructors and make factories build or adopt the wrapped Snackbar, and
 * each setter returns this so that calls can be chained before show. The styling helpers edit the
 * live message view directly, so text appended after setText builds on what setText left, and
 * setText discards earlier appends.
 */
package lt.aldeto.libraries.extendedsnackbar;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import lt.aldeto.libraries.extendedsnackbar.utils.ScreenHelper;

public class ExtendedSnackbar {
    /**
     * The single Snackbar that every method delegates to or whose view it edits; it is set once in
     * a constructor and never replaced.
     */
    private final Snackbar mWrappedSnackbar;

    /**
     * Fallback gap in dp between the message text and a compound drawable, used only when the
     * TextView's current padding is zero or negative.
     */
    public static final int DRAWABLE_PADDING = 4;

    public static final String TAG = "ExtendedSnackbar";

    public static ExtendedSnackbar from(Snackbar snackbar){
        return new ExtendedSnackbar(snackbar);
    }

    public static ExtendedSnackbar make(View view, CharSequence text, int duration) {
        return new ExtendedSnackbar(view, text, duration);
    }

    public static ExtendedSnackbar make(View view, int resId, int duration) {
        return new ExtendedSnackbar(view, resId, duration);
    }

    public static ExtendedSnackbar make(Activity activity, CharSequence text, int duration) {
        return new ExtendedSnackbar(activity, text, duration);
    }

    public static ExtendedSnackbar make(Activity activity, int resId, int duration) {
        return new ExtendedSnackbar(activity, resId, duration);
    }

    public ExtendedSnackbar(Snackbar snackbar) {
        mWrappedSnackbar = snackbar;
    }

    public ExtendedSnackbar(View view, CharSequence text, int duration) {
        mWrappedSnackbar = Snackbar.make(view, text, duration);
    }

    public ExtendedSnackbar(View view, int resId, int duration) {
        mWrappedSnackbar = Snackbar.make(view, view.getResources().getText(resId), duration);
    }

    public ExtendedSnackbar(Activity activity, CharSequence text, int duration) {
        // Anchors the snackbar to the activity's content view, the decor view child with id
        // android.R.id.content, so the caller needs no view of its own.
        View parentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        mWrappedSnackbar = Snackbar.make(parentView, text, duration);
    }

    public ExtendedSnackbar(Activity activity, int resId, int duration) {
        View parentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        mWrappedSnackbar = Snackbar.make(parentView, parentView.getResources().getText(resId), duration);
    }

    public View getView() {
        return mWrappedSnackbar.getView();
    }

    public TextView getMainTextView() {
        // Returns the content layout's message view; the cast fails if the first child is not a
        // SnackbarContentLayout.
        return (TextView)((SnackbarContentLayout)((ViewGroup) getView()).getChildAt(0)).getMessageView();
    }

    public Snackbar getSnackbar() {
        return mWrappedSnackbar;
    }

    public ExtendedSnackbar setDuration(@Duration int duration) {
        mWrappedSnackbar.setDuration(duration);
        return this;
    }

    @Duration
    public int getDuration() {
        return mWrappedSnackbar.getDuration();
    }

    public ExtendedSnackbar setAction(CharSequence text, final View.OnClickListener listener) {
        mWrappedSnackbar.setAction(text, listener);
        return this;
    }

    public ExtendedSnackbar setAction(int resId, final View.OnClickListener listener) {
        // The resource is resolved with the snackbar's own context before it is handed to the
        // wrapped setAction.
        mWrappedSnackbar.setAction(mWrappedSnackbar.getContext().getText(resId), listener);
        return this;
    }

    public ExtendedSnackbar setActionTextColor(ColorStateList colors) {
        // Reaches the action button the same way getMainTextView reaches the message, through the
        // first child cast to SnackbarContentLayout.
        TextView tv = (TextView)((SnackbarContentLayout)((ViewGroup) mWrappedSnackbar.getView()).getChildAt(0)).getActionView();
        tv.setTextColor(colors);
        return this;
    }

    public ExtendedSnackbar setActionTextColor(int color) {
        TextView tv = (TextView)((SnackbarContentLayout)((ViewGroup) mWrappedSnackbar.getView()).getChildAt(0)).getActionView();
        tv.setTextColor(color);
        return this;
    }

    public ExtendedSnackbar setBackgroundColor(int color) {
        getView().setBackgroundColor(color);
        return this;
    }

    public ExtendedSnackbar setBackgroundColorResource(int resId) {
        return setBackgroundColor(getView().getContext().getColor(resId));
    }

    public ExtendedSnackbar setCallback(BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        // the callback is not forwarded to the wrapped snackbar
        return this;
    }

    public ExtendedSnackbar setDrawableLeft(Drawable drawable) {
        // grab current text view and its associated drawables
        TextView tv = getMainTextView();
        // getCompoundDrawables returns left, top, right and bottom in that order; the other three
        // are passed back unchanged, so only the left slot changes.
        Drawable[] drawables = tv.getCompoundDrawables();
        int padding = tv.getCompoundDrawablePadding();
        // Keeps any positive padding already set; otherwise converts DRAWABLE_PADDING dp to pixels
        // through ScreenHelper and truncates the result to an int.
        if (padding <= 0) {
            padding = (int)ScreenHelper.dpToPx(tv.getContext(), DRAWABLE_PADDING);
        }

        // override the left drawable
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3]);
        tv.setCompoundDrawablePadding(padding);
        return this;
    }

    public ExtendedSnackbar setDrawableRight(Drawable drawable) {
        // grab current text view and its associated drawables
        TextView tv = getMainTextView();
        Drawable[] drawables = tv.getCompoundDrawables();
        int padding = tv.getCompoundDrawablePadding();
        if (padding <= 0) {
            padding = (int)ScreenHelper.dpToPx(tv.getContext(), DRAWABLE_PADDING);
        }

        // override the right drawable
        tv.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawable, drawables[3]);
        tv.setCompoundDrawablePadding(padding);
        return this;
    }

    /**
     * Sets the gap in raw pixels with no conversion; a positive value set here survives later
     * setDrawableLeft or setDrawableRight calls, because they fall back only when the padding is
     * not positive.
     */
    public ExtendedSnackbar setDrawablePadding(int pixels) {
        TextView tv = getMainTextView();
        tv.setCompoundDrawablePadding(pixels);

        return this;
    }

    public ExtendedSnackbar setDrawableLeft(int resId) {
        return setDrawableLeft(getView().getContext().getDrawable(resId));
    }

    public ExtendedSnackbar setDrawableRight(int resId) {
        return setDrawableRight(getView().getContext().getDrawable(resId));
    }

    public ExtendedSnackbar appendText(int resId, int colorRes) {
        return appendText(getView().getContext().getString(resId), colorRes);
    }

    /**
     * The int is passed straight to ForegroundColorSpan, so it is used as a colour value, not
     * looked up as a resource.
     */
    public ExtendedSnackbar appendText(String data, int colorRes) {
        return appendText(data, colorRes, null, false, false, false, false);
    }

    /**
     * isInDp selects whether AbsoluteSizeSpan reads size as dp or as pixels; for example, 14 with
     * true means 14 dp.
     */
    public ExtendedSnackbar appendText(String data, int size, boolean isInDp) {
        return appendText(data, null, size, isInDp, false, false, false);
    }

    public ExtendedSnackbar appendText(int resId) {
        return appendText(getView().getContext().getString(resId));
    }

    public ExtendedSnackbar appendText(String data) {
        return appendText(data, null, null, false, false, false, false);
    }

    public ExtendedSnackbar appendText(String data, Integer colorRes, Integer textSize, boolean isInDp, boolean bold, boolean italic, boolean underlined) {
        TextView tv = getMainTextView();
        // Every span below covers the whole new string, from 0 to its length, and is exclusive at
        // both ends so it does not grow onto text appended later.
        SpannableString text = new SpannableString(data);
        if (colorRes != null) {
            text.setSpan(new ForegroundColorSpan(colorRes), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Bold and italic together need a single BOLD_ITALIC style span; otherwise the else
        // branches apply at most one of the two styles.
        if (bold && italic) {
            text.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (bold) {
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (italic) {
            text.setSpan(new StyleSpan(Typeface.ITALIC), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (underlined) {
            text.setSpan(new UnderlineSpan(), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // A null or non-positive size leaves the text at the view's own size.
        if (textSize != null && textSize > 0) {
            text.setSpan(new AbsoluteSizeSpan(textSize, isInDp), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // append keeps the existing text and its spans, so repeated calls build up the message
        // piece by piece.
        tv.append(text);

        return this;
    }

    public ExtendedSnackbar appendTextUsingResources(int resId, Integer colorRes, Integer textSizeRes, boolean bold, boolean italic, boolean underlined) {
        // The colour is resolved to a value with getColor and the size to whole pixels with
        // getDimensionPixelSize, which is why isInDp is false here.
        return appendText(getView().getContext().getString(resId),
                colorRes != null ? getView().getContext().getColor(colorRes) : null,
                textSizeRes != null ? getView().getContext().getResources().getDimensionPixelSize(textSizeRes) : null,
                false, bold, italic, underlined
        );
    }

    public ExtendedSnackbar appendTextUsingResources(int resId, Integer textSizeRes) {
        return appendTextUsingResources(resId, null, textSizeRes, false, false, false);
    }

    public ExtendedSnackbar appendTextUsingResources(int resId, int colorRes) {
        // The colour resource is resolved to a value here and then goes through the two-argument
        // appendText, which applies no other styling.
        return appendText(getView().getContext().getString(resId), getView().getContext().getColor(colorRes));
    }

    public ExtendedSnackbar appendImage(int resId) {
        return appendImage(getView().getContext().getDrawable(resId));
    }

    public ExtendedSnackbar appendImage(Drawable drawable) {
        TextView tv = getMainTextView();
        // An ImageSpan draws the drawable within its bounds, so they are set to the intrinsic size
        // first; a drawable with no intrinsic size reports -1.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The image sits on the middle of three spaces, leaving a plain space on each side so it
        // does not touch neighbouring text.
        builder.append(" ");
        // ALIGN_BASELINE puts the bottom of the image on the text baseline.
        builder.append(" ", new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(" ");

        tv.append(builder);

        return this;
    }

    public ExtendedSnackbar setMaxLines(int value) {
        // Zero or negative values are ignored, and the current line limit stays.
        if (value > 0) {
            TextView tv = getMainTextView();
            tv.setMaxLines(value);
        }

        return this;
    }

    public ExtendedSnackbar setTextColor(int color) {
        getMainTextView().setTextColor(color);
        return this;
    }

    public ExtendedSnackbar setTextColor(ColorStateList colors) {
        getMainTextView().setTextColor(colors);
        return this;
    }

    public ExtendedSnackbar setTextColorResource(int resId) {
        return setTextColor(getView().getContext().getColor(resId));
    }

    public ExtendedSnackbar setText(CharSequence message) {
        // Replaces the whole message, including any text, spans or images added by appendText and
        // appendImage.
        TextView tv = (TextView)((SnackbarContentLayout)((ViewGroup) mWrappedSnackbar.getView()).getChildAt(0)).getMessageView();
        tv.setText(message);
        return this;
    }

    public ExtendedSnackbar setText(int resId) {
        return setText(mWrappedSnackbar.getContext().getText(resId));
    }

    public void show() {
        mWrappedSnackbar.show();
    }

    public void dismiss() {
        mWrappedSnackbar.dismiss();
    }

    public boolean isShown() {
        return mWrappedSnackbar.isShown();
    }

    public boolean isShownOrQueued() {
        return mWrappedSnackbar.isShownOrQueued();
    }

    /**
     * Retained only in source and declaring no members, so it marks duration values for readers
     * without restricting which ints are accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Duration { }
}
