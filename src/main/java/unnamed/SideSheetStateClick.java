/*
 * Click listener that moves a side sheet to a fixed state and reports the click as handled.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetStateClick implements ViewClickListener {
   public final SideSheetBehavior behavior;
   public final byte state;

   public SideSheetStateClick(SideSheetBehavior behavior, int state) {
      this.behavior = behavior;
      // Stored as a byte, so the state must fit in -128..127; 300 would wrap to 44.
      this.state = (byte) state;
   }

   @Override
   public final boolean onViewClicked(View view) {
      this.behavior.setState(this.state);
      return true;
   }
}
