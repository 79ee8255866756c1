/*
 * Copies the action's configured values onto each item's animation target from the store. Mode 0
 * sets the start/end pair and any other mode sets the alternate pair. Each side takes a direct
 * value first, then a resource, and falls back to zero.
 */
package unnamed;

import java.util.ArrayList;

public final class PropertyApplyAction extends BaseAction {
   /**
    * 0.5 leaves the target's own mix alone. Any other value goes to startMix in mode 0 and to
    * endMix otherwise.
    */
   public float mixRatio;
   public final byte mode;

   public PropertyApplyAction(EntityStore store, int id, byte mode) {
      super(store, id);
      this.mode = mode;
   }

   @Override
   public final void apply() {
      byte mode = this.mode;
      EntityStore store = this.store;
      ArrayList items = this.items;
      switch (mode) {
         case 0: {
            Integer zero = 0;
            // Every item gets the same settings; an empty list changes nothing.
            for (Object item : items) {
               AnimationTarget target = store.lookup(item);
               target.prepareStart();
               Object startValue = this.startValue;
               // A start value wins over a start resource. With neither set, the start becomes
               // Integer 0.
               if (startValue != null) {
                  target.setStartValue(startValue);
               } else {
                  Object startResource = this.startResource;
                  if (startResource != null) {
                     target.valueKind = 6;
                     target.startResource = startResource;
                  } else {
                     target.setStartValue(zero);
                  }
               }

               Object endValue = this.endValue;
               // A set endValue goes into the resource field with kind 7; only endRes goes through
               // setEndValue. Kind 7 overwrites any kind 6 set just above.
               if (endValue != null) {
                  target.valueKind = 7;
                  target.endResource = endValue;
               } else {
                  Object endRes = this.endRes;
                  if (endRes != null) {
                     target.setEndValue(endRes);
                  } else {
                     target.setEndValue(zero);
                  }
               }

               float mixRatio = this.mixRatio;
               if (mixRatio != 0.5F) {
                  target.startMix = mixRatio;
               }
            }
            return;
         }
         // Any mode other than 0 uses the alternate fields, with the same order of precedence.
         default: {
            Integer zero = 0;
            for (Object item : items) {
               AnimationTarget target = store.lookup(item);
               target.prepareAlt();
               Object altStartValue = this.altStartValue;
               if (altStartValue != null) {
                  target.setAltStartValue(altStartValue);
               } else {
                  Object altStartResource = this.altStartResource;
                  if (altStartResource != null) {
                     target.valueKind = 10;
                     target.altStartResource = altStartResource;
                  } else {
                     target.setAltStartValue(zero);
                  }
               }

               Object altEndValue = this.altEndValue;
               if (altEndValue != null) {
                  // Kind 12 overwrites any kind 10 set for the alternate start.
                  target.valueKind = 12;
                  target.altEndResource = altEndValue;
               } else {
                  Object altEndRes = this.altEndRes;
                  if (altEndRes != null) {
                     target.setAltEndValue(altEndRes);
                  } else {
                     target.setAltEndValue(zero);
                  }
               }

               float mixRatio = this.mixRatio;
               if (mixRatio != 0.5F) {
                  target.endMix = mixRatio;
               }
            }
            return;
         }
      }
   }
}
