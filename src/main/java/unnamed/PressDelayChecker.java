/*
 * Walks up the view hierarchy of a touch node's owning view and reports whether any ViewGroup
 * ancestor delays its children's pressed state; TAP_TIMEOUT is read once at class load.
 */
package unnamed;

import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class PressDelayChecker {
   public static final long TAP_TIMEOUT = (long)ViewConfiguration.getTapTimeout();

   public static final boolean hasPressDelayedParent(TouchNode node) {
      ViewParent parent = IconResources.ownerView(node).getParent();

      // The walk stops at the first parent that is null or not a ViewGroup.
      while(parent != null && parent instanceof ViewGroup) {
         if (((ViewGroup)parent).shouldDelayChildPressedState()) {
            return true;
         }

         parent = ((ViewGroup)parent).getParent();
      }

      return false;
   }
}
