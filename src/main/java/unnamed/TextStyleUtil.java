/*
 * Looks up style extensions on several holder types by each extension's static key and casts the
 * result. It also compares a packed key value with a key code and writes a clamped float alpha to
 * a paint.
 */
package unnamed;

import android.text.TextPaint;
import android.view.KeyEvent;

public abstract class TextStyleUtil {
   public static final SpanStyleExtension getSpanExtension(SpanHolder holder) {
      ExtensionKey key = SpanStyleExtension.key;
      return (SpanStyleExtension)ExtensionUtils.get(holder.extensions, key);
   }

   public static final ParagraphStyleExtension getParagraphExtension(ComponentRegistry registry) {
      ExtensionKey key = ParagraphStyleExtension.key;
      return (ParagraphStyleExtension)ExtensionUtils.get(registry.extensions, key);
   }

   public static final CharacterStyleExtension getCharacterExtension(CharacterHolder holder) {
      ExtensionKey key = CharacterStyleExtension.key;
      return (CharacterStyleExtension)ExtensionUtils.get(holder.extensions, key);
   }

   public static final LineStyleExtension getLineExtension(LineHolder holder) {
      ExtensionKey key = LineStyleExtension.key;
      return (LineStyleExtension)ExtensionUtils.get(holder.extensions, key);
   }

   public static final boolean matchesKeyCode(int keyCode, KeyEvent event) {
      // The packed value from KeyEventUtils.getKey holds the compared code in its upper 32 bits;
      // the lower half is ignored.
      return (int)(KeyEventUtils.getKey(event) >> 32) == keyCode;
   }

   public static final void setClampedAlpha(TextPaint paint, float alpha) {
      // NaN leaves the paint untouched; other values clamp to 0..1 and scale to 255 with rounding,
      // so 0.5 gives 128, 1.7 gives 255 and -0.2 gives 0.
      if (!Float.isNaN(alpha)) {
         float clamped = alpha < 0.0F ? 0.0F : alpha;
         clamped = clamped > 1.0F ? 1.0F : clamped;
         int intAlpha = Math.round(clamped * 255.0F);
         paint.setAlpha(intAlpha);
      }

   }
}
