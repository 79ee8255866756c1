/*
 * Decides how far a pager scroll should travel by adjusting another easing function's target to
 * page boundaries. When the target is zero or the movement has not crossed the velocity bound, it
 * returns a correction derived from the current scroll offset, clamped to that bound. Otherwise it
 * steps by whole pages until it reaches the target.
 */
package unnamed;

import java.util.Map;

public final class OverscrollOffsetCalculator implements EasingFunction {
   public final PagerLayoutState layoutInfo;
   public final EasingFunction easing;
   public final LayoutDirection layoutDirection;

   public OverscrollOffsetCalculator(PagerLayoutState layoutInfo, EasingFunction easing, LayoutDirection layoutDirection) {
      super();
      this.layoutInfo = layoutInfo;
      this.easing = easing;
      this.layoutDirection = layoutDirection;
   }

   @Override
   public final float calculate(float totalDelta, float scrolledSoFar, float velocity) {
      float target = this.easing.calculate(totalDelta, scrolledSoFar, velocity);
      int crossed = 0;
      // crossed is set when totalDelta plus scrolledSoFar goes past velocity moving forward, or
      // reaches -velocity moving backward.
      if(totalDelta > 0.0F) {
         if(totalDelta + scrolledSoFar > velocity) {
            crossed = 1;
         }
      } else {
         Map weights = SegmentWeightMap.weights;
         if(totalDelta + scrolledSoFar <= -velocity) {
            crossed = 1;
         }
      }

      float absTarget = Math.abs(target);
      LayoutDirection rtl = LayoutDirection.Rtl;
      Orientation horizontal = Orientation.Horizontal;
      LayoutDirection direction = this.layoutDirection;
      PagerLayoutState state = this.layoutInfo;
      if(absTarget == 0.0F || crossed == 0) {
         int offset = state.scrollOffset;
         ObservableState reverseLayout = state.reverseLayoutState;
         if(Math.abs(offset) < 1e-06) {
            return 0.0F;
         }
         int position;
         // In right-to-left horizontal layouts the offset is mirrored as pageSpan minus
         // scrollOffset.
         if(direction == rtl && state.currentLayout().orientation == horizontal) {
            int negatedOffset = -state.scrollOffset;
            position = state.pageSpan() + negatedOffset;
         } else {
            position = state.scrollOffset;
         }
         float result = position * -1.0F;
         int span;
         if(direction == rtl && state.currentLayout().orientation == horizontal) {
            // pageSpan is added when reverse layout is off in an RTL horizontal layout, or when it
            // is on in any other layout.
            if(!(Boolean)reverseLayout.getValue()) {
               span = state.pageSpan();
               result += (float)span;
            }
         } else if((Boolean)reverseLayout.getValue()) {
            span = state.pageSpan();
            result += (float)span;
         }
         // For example, with scrollOffset 30, LTR, no reverse and velocity 20, the result is -30,
         // clamped to -20.
         return RangeUtils.coerceIn(result, -velocity, velocity);
      }
      int position;
      if(direction == rtl && state.currentLayout().orientation == horizontal) {
         int negatedOffset = -state.scrollOffset;
         position = state.pageSpan() + negatedOffset;
      } else {
         position = state.scrollOffset;
      }
      float result;
      // Step by whole pages until the target is reached.
      for(result = position * -1.0F; target > 0.0F && result < target; result += (float)state.pageSpan()) {}
      for(; target < 0.0F && result > target; result -= (float)state.pageSpan()) {}
      return result;
   }
}
