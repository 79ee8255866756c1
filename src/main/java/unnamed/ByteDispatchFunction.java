/*
 * Maps one argument to a result by a kind fixed at construction. invoke switches on kind and casts
 * the argument to the type that branch expects, then calls a painter or helper, reads a field,
 * builds a view or returns a constant. An argument of the wrong type throws ClassCastException,
 * and kinds outside 0 to 28, negative bytes included, take the Unit branch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.basemap.painter.LineEditPainter;
import lt.aldeto.libraries.basemap.painter.LineEditPainterWithDistanceLabels;
import lt.aldeto.libraries.basemap.painter.MainTileOverlayPainter;
import lt.aldeto.libraries.basemap.painter.SelectedVertex;
import lt.aldeto.libraries.basemap.style.OverlayStyle;
import lt.aldeto.libraries.map.measure.adapter.MainPainter;
import lt.aldeto.libraries.map.measure.models.MapModelInterface;
import lt.aldeto.libraries.unitslibrary.Unit;

/**
 * Single-argument function whose behaviour is picked by {@code kind}.
 */
public final class ByteDispatchFunction implements SingleArgFunction {
   public final byte kind;

   // Date label formatter.
   public ByteDispatchFunction(DateLabelHost host) {
      // Pins this instance to kind 15, the date branch; host is not stored.
      this.kind = 15;
   }

   public ByteDispatchFunction(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      byte kind = this.kind;

      UnitValue unit = UnitValue.INSTANCE;
      switch (kind) {
         case 0:
            return LineEditPainter.ignoreSelectedVertex((SelectedVertex) value);
         case 1:
            return LineEditPainterWithDistanceLabels.formatDistance((Double) value);
         case 2: {
            // The parent is returned only when it is itself a KeyValueNode, so a root or a parent
            // of another type yields null.
            TreeNode parent = ((KeyValueNode) value).parent;
            return parent instanceof KeyValueNode ? (KeyValueNode) parent : null;
         }
         case 3: {
            KeyValueNode node = (KeyValueNode) value;
            // Joins key and value with an equals sign, e.g. key a and value 1 give a=1.
            return node.key + "=" + node.value;
         }
         case 4:
            return MatchedTextParser.parse(((MatchHolder) value).match.group());
         case 5:
            // Kinds 5, 7 and 21 to 24 all return the same UnitValue instance, whatever the
            // argument.
            return unit;
         case 6:
            return Boolean.FALSE;
         case 7:
            return unit;
         case 8:
            return MainPainter.idKeyOf((MapModelInterface) value);
         case 9:
            return MainPainter.idKeyOfAlt((MapModelInterface) value);
         case 10:
            return lt.aldeto.libraries.basemap.painter.MainPainter.defaultStyles((Feature) value);
         case 11:
            return lt.aldeto.libraries.basemap.painter.MainPainter.featureKeyOf((Feature) value);
         case 12:
            return lt.aldeto.libraries.basemap.painter.MainPainter.featureIdOf((Feature) value);
         case 13:
            return MainTileOverlayPainter.iconBitmap((OverlayStyle.IconSource) value);
         case 14:
            return MainTileOverlayPainter.featureIconOf((Feature) value);
         case 15: {
            // Unboxing a null value throws NullPointerException.
            long millis = (Long) value;
            String text;
            // Negative values mean "no date".
            if (millis > -1L) {
               // Style 2 is DateFormat.MEDIUM, applied in the default locale as it stands at call
               // time.
               DateFormat dateFormat = DateFormat.getDateInstance(2, Locale.getDefault());
               text = dateFormat.format(new Date(millis));
            } else {
               text = "";
            }
            return text;
         }
         case 16:
            return "";
         case 17:
            return String.format("", (Float) value);
         case 18:
            return String.format("", (Float) value);
         case 19:
            return ((LabelHolder) value).label;
         case 20: {
            // Each call builds a new view from the Context and sets it to the sans-serif typeface.
            FontTextView view = new FontTextView((Context) value);
            view.setTextFont(Typeface.SANS_SERIF);
            return view;
         }
         case 21:
            return unit;
         case 22:
            return unit;
         case 23:
            return unit;
         case 24:
            return unit;
         case 25:
            // Negates the value, e.g. 5 gives -5; Integer.MIN_VALUE overflows and stays unchanged.
            return -((Integer) value).intValue();
         case 26:
            return (Integer) value;
         case 27:
            return -((Integer) value).intValue();
         case 28:
            return ((ValueBox) value).value;
         default:
            // Any other kind treats the argument as a Unit and returns its name.
            return ((Unit) value).getName();
      }
   }
}
