/*
 * Contract for a measurement screen: setGui attaches it to a root layout, clearGui and
 * clearGuiWithMeasure detach it, getType reports its kind.
 */
package lt.bratero.fieldsareameasure.gui;

import android.content.Context;
import android.widget.FrameLayout;

import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface;

public interface Gui {
    void clearGui();
    void clearGuiWithMeasure();
    void setGui(Context context, FrameLayout rootView, MeasurementModelInterface meas);
    int getType();
}
