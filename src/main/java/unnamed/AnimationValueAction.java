/*
 * One function object whose classId picks its behaviour on a shared MapDialog. Ids 0 to 3 return
 * the current zoom, opacity, marker size or line width as a boxed float. Id 4 returns the dialog's
 * map view after detaching it from any parent. Ids 5 to 7 and the default store the new value,
 * push it to the theme, shapes or map state when those are non-null, and return Unit2.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class AnimationValueAction implements UnaryFunction {
   public final byte classId;
   public final MapDialog dialog;

   public AnimationValueAction(final MapDialog dialog, final byte classId) {
      this.classId = classId;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object value) {
      byte classId = this.classId;
      float result;
      Unit2 unit = Unit2.INSTANCE;
      MapDialog dialog = this.dialog;
      switch(classId) {
      case 0:
         ((Float)value).floatValue();
         result = dialog.zoomValue.getValue();
         break;
      case 1:
         ((Float)value).floatValue();
         result = dialog.opacityValue.getValue();
         break;
      case 2:
         ((Float)value).floatValue();
         result = dialog.markerSizeValue.getValue();
         break;
      case 3:
         ((Float)value).floatValue();
         result = dialog.lineWidthValue.getValue();
         break;
      case 4:
         ((Context)value).getClass();
         // An Android view can have only one parent, so the map view is removed from its current
         // one before it is returned for reuse.
         ViewParent parent = dialog.getMapView().getParent();
         ViewGroup group;
         if (parent instanceof ViewGroup) {
            group = (ViewGroup)parent;
         } else {
            group = null;
         }

         if (group != null) {
            group.removeView(dialog.getMapView());
         }

         return dialog.getMapView();
      case 5:
         float fraction = (Float)value;
         dialog.zoomValue.setValue(fraction);
         ColorAnimator theme = dialog.theme;
         if (theme != null) {
            // Alpha is 255 times the fraction, truncated, so 0.5 gives 127.
            theme.setColor(ColorUtil.withAlpha(-1170910, (int)(255.0F * fraction)));
         }

         return unit;
      case 6:
         result = (Float)value;
         dialog.markerSizeValue.setValue(result);
         theme = dialog.theme;
         if (theme != null) {
            theme.setMarkerSize(result);
         }

         return unit;
      case 7:
         result = (Float)value;
         dialog.lineWidthValue.setValue(result);
         ScaleAnimator shapes = dialog.shapes;
         if (shapes != null) {
            shapes.setLineWidth(result);
         }

         return unit;
      default:
         // Every id other than 0 to 7 lands here.
         result = (Float)value;
         dialog.opacityValue.setValue(result);
         GoogleMapHandle mapState = dialog.mapState;
         if (mapState != null) {
            dialog.animateZoom(mapState, result);
         }

         return unit;
      }

      return result;
   }
}
