/*
 * Builds the on-map overlay for drawing a distance or area by hand. It adds a bottom action bar
 * with undo, delete, next and back buttons, and a top calculations bar whose layout depends on the
 * shape type. setGui adds both bars, recalculates the shape, subscribes to marker-moving changes,
 * and switches map taps to drawing mode with a coordinate info window. clearGui reverses these
 * steps and puts back the free-mode map handlers. The next and back buttons walk the shape's
 * markers and set a shared add/delete state, which decides what the delete button does.
 */
package lt.bratero.fieldsareameasure.gui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.MapClick;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.analytics.FirebaseAnalytics;
import lt.bratero.fieldsareameasure.controllers.PoiController;
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface;
import lt.bratero.fieldsareameasure.models.ShapeType;
import lt.bratero.fieldsareameasure.states.add_delete_states.AddDeleteStatesController;
import lt.bratero.fieldsareameasure.states.add_delete_states.AddState;
import lt.bratero.fieldsareameasure.states.add_delete_states.DeleteState;
import lt.bratero.fieldsareameasure.utils.Animations;
import lt.bratero.fieldsareameasure.utils.Drawing;
import lt.bratero.fieldsareameasure.utils.MarkerMovingFacade;

public class ManualGui implements Gui, MarkerMovingFacade.OnMovingStateChanged{

    private LayoutInflater inflater;
    private View calculationsBar;
    private View actionButtonsBar;
    /**
     * Inflated on the first marker tap and then reused for every later marker, so each call
     * overwrites its texts.
     */
    private View infoView;
    private Context ctx;
    private FrameLayout rootView;
    /**
     * The same view as actionButtonsBar; onStateChagned shows or hides it.
     */
    private View guiManual;

    @Override
    public void setGui(Context ctx, FrameLayout rootView, MeasurementModelInterface measurement) {

        // measurement must be non-null here: its type picks the calculations layout and its
        // helper's shape is recalculated.
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ctx = ctx;

        guiManual = inflater.inflate(R.layout.gui_manual, null);
        this.rootView = rootView;

        actionButtonsBar = guiManual;

        rootView.addView(actionButtonsBar);
        // If the type is neither DISTANCE nor AREA, no calculations bar is added, and
        // calculationsBar keeps its previous value (null on a fresh instance).
        addCalculationsBar(ctx, inflater, rootView, measurement.getType());

        Animations.bottomUp(this.ctx, actionButtonsBar);
        Animations.topDown(this.ctx, calculationsBar);

        measurement.getHelper().getShape().doCalculations();

        Data.getInstance().getMarkerMovingFacade().addOnMovingStateChangedListener(this);

        // When the map is not ready yet, its listeners and info window adapter are left unchanged.
        if(Data.getInstance().getMap() != null){
            Data.getInstance().getMap().setOnMapClickListener(MapClick.getDrawClick());
            // With the polygon and polyline listeners cleared, the draw click is the only tap
            // handler this GUI installs on the map.
            Data.getInstance().getMap().setOnPolygonClickListener(null);
            Data.getInstance().getMap().setOnPolylineClickListener(null);
            Data.getInstance().getMap().setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    if(infoView == null)
                        infoView = inflater.inflate(R.layout.marker_info_windows, null);
                    LatLng latLng = marker.getPosition();

                    TextView tvLat = infoView.findViewById(R.id.tv_lat);
                    TextView tvLng = infoView.findViewById(R.id.tv_lng);

                    tvLat.setText(ctx.getString(R.string.map_latitude_label)+": " + latLng.latitude);
                    tvLng.setText(ctx.getString(R.string.map_longitude_label)+": " + latLng.longitude);

                    return infoView;
                }

                // Google Maps calls this only when getInfoWindow returns null, which never happens
                // here, so this variant is unused.
                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });
        }

        setButtonListeners();
    }

    @Override
    public void clearGuiWithMeasure() {
        // Removes the shape itself from the map before the normal cleanup; this needs a current
        // measurement to be set.
        Data.getInstance().getCurrentMeasuring().getHelper().getShape().remove();
        clearGui();
    }

    @Override
    public void clearGui() {
        Animations.bottomDown(ctx, actionButtonsBar);
        Animations.topUp(ctx, calculationsBar);

        rootView.removeView(actionButtonsBar);
        rootView.removeView(calculationsBar);
        // Guarded because the measurement may already be gone. The edit markers and highlight are
        // removed, and the shared reference is dropped so the next GUI starts without one.
        if(Data.getInstance().getCurrentMeasuring() != null){
            Data.getInstance().getCurrentMeasuring().getHelper().getShape().removeMarkers();
            Data.getInstance().getCurrentMeasuring().getHelper().getShape().unmarkMeasure();
            Data.getInstance().setCurrentMeasuring(null);
        }
        if(Data.getInstance().getMap() != null) {
            // Restores the free-mode tap handlers and the POI info window that setGui replaced.
            Data.getInstance().getMap().setOnMapClickListener(MapClick.getFreeModeClick());
            Data.getInstance().getMap().setOnPolygonClickListener(MapClick.getFreeModeClickPolygon());
            Data.getInstance().getMap().setOnPolylineClickListener(MapClick.getFreeModeClickPolyline());
            Data.getInstance().getMap().setInfoWindowAdapter(PoiController.INSTANCE.getPoiWindowAdapter());
        }

        // Unsubscribing stops this discarded GUI from reacting to later moving-state changes.
        Data.getInstance().getMarkerMovingFacade().removeOnMovingStateChangedListener(this);
    }

    private void setButtonListeners() {
        // Handle undo button clicks
        ImageButton undoButton = rootView.findViewById(R.id.undo);
        undoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Undo acts on the current measurement's helper; with no measurement set it only
                // shows an error toast.
                if(Data.getInstance().getCurrentMeasuring() != null){
                    FirebaseAnalytics.INSTANCE.sendMapDrawBottomMenu("undo");
                    Data.getInstance().getCurrentMeasuring().getHelper().undoShape();
                }
                else {
                    Toast.makeText(ctx, R.string.error_happen, Toast.LENGTH_LONG).show();
                }
            }
        });

        ImageButton deleteButton = rootView.findViewById(R.id.delete);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalytics.INSTANCE.sendMapDrawBottomMenu("delete");
                // Delete passes the selected marker, which may be null, to whichever add/delete
                // state was last installed by setup or by the next and back buttons.
                Data.getInstance().getAddDeleteState().getState().doAction(Data.getInstance().getSelectedMarker());
            }
        });

        ImageButton nextButton = rootView.findViewById(R.id.next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Data.getInstance().getSelectedMarker() != null){
                    FirebaseAnalytics.INSTANCE.sendMapDrawBottomMenu("next");
                    // The marker's snippet picks the mode: "marker_mid" installs AddState,
                    // "marker" installs DeleteState, and any other snippet keeps the current state
                    // before the selection moves.
                    Marker nextMarker = Data.getInstance().getCurrentMeasuring().getHelper().getNextShapeMarker(Data.getInstance().getSelectedMarker());
                    if(nextMarker.getSnippet().equals("marker_mid")){
                        Data.getInstance().getAddDeleteState().setState(new AddState());
                    }
                    else if (nextMarker.getSnippet().equals("marker")){
                        Data.getInstance().getAddDeleteState().setState(new DeleteState());
                    }
                    Drawing.deselectMarker();
                    Drawing.selectMarker(nextMarker);
                }
                else {
                    Toast.makeText(ctx, ctx.getString(R.string.no_point_selected), Toast.LENGTH_LONG).show();
                }
            }
        });

        ImageButton backButton = rootView.findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Data.getInstance().getSelectedMarker() != null){
                    FirebaseAnalytics.INSTANCE.sendMapDrawBottomMenu("back");
                    MeasurementModelInterface current = Data.getInstance().getCurrentMeasuring();
                    if(current != null){
                        // Same snippet rule as for next, but walking backwards; here a missing
                        // current measurement makes the tap do nothing.
                        Marker prevMarker = Data.getInstance().getCurrentMeasuring().getHelper().getPrevShapeMarker(Data.getInstance().getSelectedMarker());
                        if(prevMarker.getSnippet().equals("marker_mid")){
                            Data.getInstance().getAddDeleteState().setState(new AddState());
                        }
                        else if (prevMarker.getSnippet().equals("marker")){
                            Data.getInstance().getAddDeleteState().setState(new DeleteState());
                        }
                        Drawing.deselectMarker();
                        Drawing.selectMarker(prevMarker);
                    }
                }
                else {
                    Toast.makeText(ctx, ctx.getString(R.string.no_point_selected), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Each setGui installs a new controller bound to this GUI's delete button, starting in
        // DeleteState. The listeners above fetch it from Data only when clicked, so creating it
        // last is fine.
        Data.getInstance().setAddDeleteState(new AddDeleteStatesController(deleteButton));
        Data.getInstance().getAddDeleteState().setState(new DeleteState());
    }

    private void addCalculationsBar(Context ctx, LayoutInflater inflater, FrameLayout rootView, ShapeType shapeType) {
        if(shapeType == ShapeType.DISTANCE) {
            calculationsBar = inflater.inflate(R.layout.manual_path_calculations, null);
            rootView.addView(calculationsBar);
        }
        else if(shapeType == ShapeType.AREA){
            calculationsBar = inflater.inflate(R.layout.manual_area_calculations, null);
            rootView.addView(calculationsBar);
        }
        }

    /**
     * Callback from MarkerMovingFacade: state 2 shows the action bar, and every other state hides
     * it.
     */
    @Override
    public void onStateChagned(int state) {
        // 2: marker moving in draw mode
        if(state == 2){
            guiManual.setVisibility(View.VISIBLE);
        }
        else {
            guiManual.setVisibility(View.GONE);
        }
    }

    @Override
    public int getType() {
        // 1 matches GuiFactory's manual drawing case.
        return 1;
    }

}
