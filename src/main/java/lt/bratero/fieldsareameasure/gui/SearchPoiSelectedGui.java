/*
 * Shows the measurement-selected action bar for a point of interest found by search, and swaps in
 * the search-specific info window adapter. clearGui removes that bar, unmarks and drops the
 * current measuring, and restores the free-mode listeners and the regular POI adapter. setGui must
 * be called before clearGui, because clearGui uses the root view and bar that setGui stores.
 */
package lt.bratero.fieldsareameasure.gui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.MapClick;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.controllers.PoiController;
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface;

public class SearchPoiSelectedGui implements Gui {
    private LayoutInflater inflater;
    private FrameLayout rootView;
    private View infoView;
    private View actionButtonsBar;

    @Override
    public void setGui(Context context, FrameLayout rootView, MeasurementModelInterface measurementModel) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View measurementControlLayout = inflater.inflate(R.layout.gui_measure_selected, null);

        this.rootView = rootView;
        // Kept so that clearGui can detach exactly the view that was added.
        this.actionButtonsBar = measurementControlLayout;

        Data.getInstance().getMap().setInfoWindowAdapter(PoiController.INSTANCE.getSearchPoiWindowAdapter());

        rootView.addView(measurementControlLayout);
    }

    /**
     * Does nothing; all teardown goes through clearGui.
     */
    @Override
    public void clearGuiWithMeasure() {
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public void clearGui() {
        rootView.removeView(actionButtonsBar);

        // The highlight is taken off the shape on the map before the shared reference is cleared;
        // once cleared, that shape could no longer be reached from Data.
        if(Data.getInstance().getCurrentMeasuring() != null) {
            Data.getInstance().getCurrentMeasuring().getHelper().getShape().unmarkMeasure();
            Data.getInstance().setCurrentMeasuring(null);
        }

        // The listeners are only reset while a map still exists.
        if(Data.getInstance().getMap() != null) {
            Data.getInstance().getMap().setOnMapClickListener(MapClick.getFreeModeClick());
            Data.getInstance().getMap().setOnPolygonClickListener(MapClick.getFreeModeClickPolygon());
            Data.getInstance().getMap().setOnPolylineClickListener(MapClick.getFreeModeClickPolyline());
            Data.getInstance().getMap().setInfoWindowAdapter(PoiController.INSTANCE.getPoiWindowAdapter());
        }
    }


}
