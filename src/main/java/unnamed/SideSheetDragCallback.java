/*
 * Supplies the edge-specific geometry of a SideSheetBehavior drag: offsets, margins, slide
 * fraction and release decisions. Every method switches on variant and reads the behavior's
 * parentWidth, childWidth, innerMargin and related fields, so one DragCallback contract serves a
 * sheet on either side.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends DragCallback {
   // 0 for a sheet on the left edge, otherwise a sheet on the right edge
   public final byte variant;
   public final SideSheetBehavior behavior;

   public SideSheetDragCallback(SideSheetBehavior behavior, byte variant) {
      super();
      this.variant = variant;
      this.behavior = behavior;
   }

   @Override
   public final int getInnerMargin(ViewGroup.MarginLayoutParams params) {
      switch (variant) {
         case 0:
            return params.leftMargin;
         default:
            return params.rightMargin;
      }
   }

   @Override
   public final float getSlideFraction(int left) {
      switch (variant) {
         case 0: {
            float minOffset = getMinOffset();
            return (left - minOffset) / (getMaxOffset() - minOffset);
         }
         default: {
            float parentWidth = behavior.parentWidth;
            return (parentWidth - left) / (parentWidth - getMaxOffset());
         }
      }
   }

   @Override
   public final int getOuterMargin(ViewGroup.MarginLayoutParams params) {
      switch (variant) {
         case 0:
            return params.leftMargin;
         default:
            return params.rightMargin;
      }
   }

   @Override
   public final int getMaxOffset() {
      switch (variant) {
         case 0:
            return Math.max(0, behavior.parentInnerEdge + behavior.innerMargin);
         default:
            return Math.max(0, behavior.parentWidth - behavior.childWidth - behavior.innerMargin);
      }
   }

   @Override
   public final int getMinOffset() {
      switch (variant) {
         case 0:
            return -behavior.childWidth - behavior.innerMargin;
         default:
            return behavior.parentWidth;
      }
   }

   @Override
   public final int getExpandedOffset() {
      switch (variant) {
         case 0:
            return behavior.innerMargin;
         default:
            return behavior.parentWidth;
      }
   }

   @Override
   public final int getHiddenOffset() {
      switch (variant) {
         case 0:
            return -behavior.childWidth;
         // The right edge reports the same offset as getMaxOffset.
         default:
            return getMaxOffset();
      }
   }

   @Override
   public final int getViewEdge(View child) {
      switch (variant) {
         case 0:
            return child.getRight() + behavior.innerMargin;
         default:
            return child.getLeft() - behavior.innerMargin;
      }
   }

   @Override
   public final int getParentEdge(CoordinatorLayout parent) {
      switch (variant) {
         case 0:
            return parent.getLeft();
         default:
            return parent.getRight();
      }
   }

   @Override
   public final int getDirection() {
      switch (variant) {
         case 0:
            return 1;
         default:
            return 0;
      }
   }

   @Override
   public final boolean isFlingToward(float vx) {
      switch (variant) {
         case 0:
            return vx > 0.0F;
         default:
            return vx < 0.0F;
      }
   }

   @Override
   public final boolean shouldHide(View child) {
      switch (variant) {
         case 0:
            return child.getRight() < (getMaxOffset() - getMinOffset()) / 2;
         default: {
            int left = child.getLeft();
            int parentWidth = behavior.parentWidth;
            return left > (getMaxOffset() + parentWidth) / 2;
         }
      }
   }

   @Override
   public final boolean isFlingHorizontal(float velocityX, float velocityY) {
      switch (variant) {
         case 0:
            return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500.0F;
         default:
            return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500.0F;
      }
   }

   @Override
   public final boolean isReleaseToward(View child, float velocity) {
      switch (variant) {
         case 0: {
            float edge = child.getLeft();
            return Math.abs(velocity * behavior.hideFriction + edge) > 0.5F;
         }
         default: {
            float edge = child.getRight();
            return Math.abs(velocity * behavior.hideFriction + edge) > 0.5F;
         }
      }
   }

   @Override
   public final void setOuterMargin(ViewGroup.MarginLayoutParams params, int value) {
      switch (variant) {
         case 0:
            params.leftMargin = value;
            return;
         default:
            params.rightMargin = value;
            return;
      }
   }

   @Override
   public final void applyMargin(ViewGroup.MarginLayoutParams params, int left, int innerValue) {
      switch (variant) {
         case 0:
            if (left <= behavior.parentWidth) {
               params.leftMargin = innerValue;
            }
            return;
         default: {
            int parentWidth = behavior.parentWidth;
            if (left <= parentWidth) {
               params.rightMargin = parentWidth - left;
            }
            return;
         }
      }
   }
}
