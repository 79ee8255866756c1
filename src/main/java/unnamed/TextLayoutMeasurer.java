/*
 * Measures one text with one paint and direction and caches each result in its fields. getMetrics
 * checks whether the text fits a single boring line, stripCharacterStyles removes spans that
 * cannot change measurements, and getDesiredWidth combines the two: it uses the boring width when
 * there is one, otherwise measures the stripped text, then pads for letter spacing. Each value is
 * computed at most once per instance, so a later change to the paint does not show in the results.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextLayoutMeasurer {
    public final CharSequence text;
    public final TextPaint paint;

    public BoringLayout.Metrics metrics;
    public boolean metricsComputed;
    public final int textDirection;
    public CharSequence ellipsizedText;
    public float cachedWidth;
    public float cachedDesiredWidth;

    public TextLayoutMeasurer(CharSequence text, TextPaint paint, int textDirection) {
        this.text = text;
        this.paint = paint;
        this.textDirection = textDirection;
        // NaN marks a width that is not yet computed, because any real width, zero included, is a
        // valid cached value.
        this.cachedWidth = Float.NaN;
        this.cachedDesiredWidth = Float.NaN;
    }

    public final BoringLayout.Metrics getMetrics() {
        // The flag, not the field, records that metrics were computed, so a null result is cached
        // too and not measured again.
        if (!this.metricsComputed) {
            TextDirectionHeuristic heuristic = TextDirections.toHeuristic(this.textDirection);

            BoringLayout.Metrics result =  null;
            CharSequence text = this.text;
            TextPaint paint = this.paint;
            // From API 33 the direction heuristic is passed to measureBoring; earlier versions
            // leave metrics null for RTL text and measure the rest with isBoring, which takes no
            // heuristic.
            if (Build.VERSION.SDK_INT >= 33) {
                result = CompatUtil.measureBoring(text, paint, heuristic);
            } else {
                boolean isRtl = heuristic.isRtl(text, 0, text.length());
                if (!isRtl) {
                    text = this.text;
                    result = BoringLayout.isBoring(text, paint, null);
                }
            }

            this.metrics = result;
            this.metricsComputed = true;
        }

        return this.metrics;
    }

    // Drops spans that do not affect text metrics; the result is cached.
    public final CharSequence stripCharacterStyles() {
        CharSequence text = this.ellipsizedText;
        if(text == null) {
            text = this.text;
            if(text instanceof Spanned) {
                Spanned spanned = (Spanned)text;
                if(SpanChecks.hasSpan(spanned, CharacterStyle.class)) {
                    CharacterStyle[] spans = spanned.getSpans(0, text.length(), CharacterStyle.class);
                    if(spans != null && spans.length != 0) {
                        int count = spans.length;
                        SpannableString stripped = null;
                        for(int i = 0; i < count; ++i) {
                            CharacterStyle span = spans[i];
                            // MetricAffectingSpan instances are kept; the copy is made only at the
                            // first removable span, so text without such spans is returned as it
                            // is.
                            if(!(span instanceof MetricAffectingSpan)) {
                                if(stripped == null) {
                                    stripped = new SpannableString(text);
                                }

                                stripped.removeSpan(span);
                            }
                        }

                        if(stripped != null) {
                            text = (CharSequence)stripped;
                        }
                    }
                }
            }

            this.ellipsizedText = text;
            return text;
        }
        text.getClass();
        return text;
    }

    public final float getDesiredWidth() {
        float width;
        if(!Float.isNaN(this.cachedWidth)) {
            return this.cachedWidth;
        }

        BoringLayout.Metrics metrics = this.getMetrics();

        if(metrics == null) {
            width = -1;
        }
        else {
            width = metrics.width;
        }

        TextPaint p = this.paint;
        // A null or negative boring width falls back to measuring the stripped text, rounded up:
        // 41.2 becomes 42. The second stripCharacterStyles call returns the cached value.
        if(((float)width) < 0f) {
            int length = this.stripCharacterStyles().length();
            width = (float)Math.ceil(Layout.getDesiredWidth(((CharSequence)this.stripCharacterStyles()), 0, length, p));
        }

        // A nonzero width gets 0.5 added once when the text has a SpacingSpan or TrackingSpan or
        // the paint has letter spacing, so 42 becomes 42.5; a zero width is left at 0.
        if(width != 0f) {
            CharSequence source = this.text;
            if(source instanceof Spanned) {
                Spanned boldSpans = (Spanned)source;
                if(SpanChecks.hasSpan(boldSpans, SpacingSpan.class) || SpanChecks.hasSpan(boldSpans, TrackingSpan.class)) {
                    width += 0.5f;
                    this.cachedWidth = width;
                    return width;
                }
            }

            if(p.getLetterSpacing() != 0f) {
                width += 0.5f;
            }
        }

        this.cachedWidth = width;
        return width;
    }
}
