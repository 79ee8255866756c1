/*
 * Runs one interactive edit session for a polyline feature on the map. The constructor builds a
 * working line from the source, seeds or reuses the edit history, and wires a distance-labelling
 * line painter that also receives the gestures. Each input path edits editedFeature's coordinates
 * and then usually runs syncLineString, isValidLine and refreshUi in that order. Those inputs are
 * touches, map and overlay taps, vertex drags, and a whole coordinate list. Following that order
 * keeps the feature, the history and the published EditUiState in step with the edit. Results and
 * requests leave through the event bus given to the constructor.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.graphics.Color;
import android.graphics.PointF;
import android.util.Log;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import lt.aldeto.libraries.basemap.Overlay;
import lt.aldeto.libraries.basemap.gesture.ToolArmMode;
import lt.aldeto.libraries.basemap.gesture.ToolDragEvent;
import lt.aldeto.libraries.basemap.painter.FeaturePainter;
import lt.aldeto.libraries.basemap.painter.LineEditPainter;
import lt.aldeto.libraries.basemap.painter.LineEditPainterWithDistanceLabels;
import lt.aldeto.libraries.basemap.painter.MapGestures;
import lt.aldeto.libraries.basemap.painter.SelectedVertex;
import lt.aldeto.libraries.basemap.style.OverlayStyle;
import lt.aldeto.libraries.map.google.GMSOverlay;
import lt.aldeto.libraries.unitslibrary.Unit;
import lt.aldeto.libraries.unitslibrary.Units;

public final class MapTool extends BaseMapEventListener implements FeatureTouchListener, ListConsumer {
   /**
    * Passed to uig.d when the constructor starts the distance-unit task.
    */
   public final wx0 scope;
   public final FieldWithGroupPolyline feature;
   public final EditedFeature editedFeature;
   public final FeatureAccess featureAccess;
   public final qi6 busyFlow;
   public final LineEditPainterWithDistanceLabels linePainter;
   public final MeasurementRepository measurements;
   public final ChangeHolder changeHolder;
   public final Units units;
   public final MathHelper distanceCalculator;
   public final AppLocationProvider locationSource;
   public final DataHolder2 editHistory;
   public final EditState editState;
   /**
    * Holds the current EditUiState; setUiState writes it and currentState reads it back with a
    * cast, so only EditUiState values may be stored here.
    */
   public final qi6 stateFlow;
   /**
    * Set to the same object as linePainter, so the painter that draws the line is also the one
    * receiving touches and taps.
    */
   public final LineEditPainterWithDistanceLabels mapGestures;
   public final TextRecognizerDelegate dragHandler;
   /**
    * Set by drags, map clicks and accept; onFinish reads it together with the history's pending
    * changes to choose between leaving and flagging the state.
    */
   public boolean edited;
   /**
    * Starts as of2.a and is passed to editState.formatValue whenever the length text is built.
    */
   public List selection;
   /**
    * Taken from the source feature; filterFeatures hands it to MapUtil.filterFeatures.
    */
   public final String idKey;
   public final UIAnalytics.Event eventName;
   public final AnalyticsLogger analyticsLogger;
   /**
    * When true, onShow calls finishEditing immediately.
    */
   public final boolean saveOnExit;

   public MapTool(wx0 scope, MeasureEventBus eventBus, FieldWithGroupPolyline source, List coordinates, boolean edited, boolean saveOnExit, DataHolder2 editHistory, ChangeHolder changeHolder, PreferencesViewModel preferences, MeasurementRepository measurements, Units units, MathHelper distanceCalculator, FeatureAccess featureAccess, AppLocationProvider locationSource, AnalyticsLogger analyticsLogger) {
      super(eventBus);

      this.scope = scope;
      this.saveOnExit = saveOnExit;
      this.measurements = measurements;
      this.units = units;
      this.distanceCalculator = distanceCalculator;
      this.featureAccess = featureAccess;
      this.locationSource = locationSource;
      this.idKey = source.getIdKey();
      this.analyticsLogger = analyticsLogger;
      this.editHistory = editHistory;
      this.changeHolder = changeHolder;
      this.editState = new EditState((byte) 13);
      this.eventName = AnalyticsEvents.MAP_DISTANCE_EDIT;
      // Edits run on the record returned by source.field.clone(), not on source.field.
      GeometryRecord record = source.field.clone();
      // Non-null coordinates passed in take priority over the source geometry's points.
      List polyline = coordinates == null ? source.geometry.points : coordinates;

      List pictures = source.pictures;
      String coordinatesText = record.getCoordinates();
      // A record without coordinate text is parsed as an empty line, so the reader always gets
      // well-formed WKT.
      String wkt = coordinatesText == null ? "LINESTRING EMPTY" : coordinatesText;

      WktReader reader = new WktReader(wkt);
      FieldWithGroupPolyline line = new FieldWithGroupPolyline(record, pictures, reader);
      line.setPolylineCoordinates(zz0.g0(polyline));
      line.updateBounds();
      List linePoints = zz0.f0(line.getLineString());
      Object geometry = new LineGeometry2(linePoints);
      // An entry already kept in the edit history wins over the freshly parsed line
      Object current = editHistory.current;
      if (current == null) {
         editHistory.current = geometry;
      } else {
         geometry = current;
      }

      // Whichever geometry won, its points go into a new list, so the feature's line string and
      // the history entry do not share one list object.
      List historyPoints = ((LineGeometry2) geometry).points;
      line.setLineString(new ArrayList<>(historyPoints));
      this.feature = line;
      String featureIdKey = this.feature.getIdKey();
      String summaryKey = this.feature.getSummaryKey();
      List lineString = this.feature.getLineString();
      // editedFeature gets its own list too; all edits land there first and syncLineString copies
      // them back into the feature.
      ArrayList editedPoints = new ArrayList<>(lineString);
      this.editedFeature = new EditedFeature(featureIdKey, summaryKey, editedPoints, (byte) 0);
      this.linePainter = new LineEditPainterWithDistanceLabels<>();
      this.edited = edited;
      this.selection = of2.a;
      // Initial state, shown until the refreshUi call at the end of the constructor replaces it.
      EditUiState initialState = new EditUiState("0 m", null, false, false, false, Tier.NONE, false, false, false, false, false, false, false, false, true);
      this.stateFlow = qxg.b(initialState);
      this.linePainter.setEditedFeature(this.editedFeature);
      LineEditPainterWithDistanceLabels painter = this.linePainter;
      OverlayStyle[] lineStyle = new OverlayStyle[]{new OverlayStyle.ZIndex(11.0F), new OverlayStyle.StrokeColor(Color.argb(255, 0, 180, 0)), new OverlayStyle.StrokeWidth(8.0F), new OverlayStyle.Visibility(true)};
      painter.setLineStyle(lineStyle);
      this.linePainter.setVertexMarkerIconResId(2131231352);
      this.linePainter.setMidMarkerIconResId(2131231353);
      this.linePainter.setSelectedMarkerIconResId(2131231356);
      // The three MapToolCallback instances, told apart by their selector byte, supply distance
      // labels, listen to the drag handler and react to selection changes.
      this.linePainter.setDistanceLabelProvider(new MapToolCallback(this, (byte) 0));
      this.mapGestures = this.linePainter;
      TextRecognizerDelegate handler = new TextRecognizerDelegate();
      handler.listener = new MapToolCallback(this, (byte) 1);
      this.dragHandler = handler;
      this.busyFlow = qxg.b(Boolean.FALSE);
      this.mapGestures.setOnSelectionChanged(new MapToolCallback(this, (byte) 2));
      // Starts a task in scope over the observed distance-unit preference.
      bd0 distanceUnits = preferences.observeDistanceUnit();
      SuspendTaskContinuation2 task = new SuspendTaskContinuation2(this, null, (byte) 18);
      uig.d(new LaunchTask(distanceUnits, task, (byte) 1), scope);
      // Publishes a state computed from the loaded line instead of the initial "0 m" state.
      this.refreshUi();
   }

   /**
    * Syncs first, then converts each LatLong of the edited line into a LatLng and passes them all
    * to zoomToPoints.
    */
   public final void showWholeLine() {
      this.syncLineString();
      Iterable coordinates = this.editedFeature.coordinates;
      ArrayList points = new ArrayList<>(a01.d(coordinates, 10));
      for (LatLong point : (Iterable<LatLong>) coordinates) {
         points.add(new LatLng(point.getLatitude(), point.getLongitude()));
      }
      this.zoomToPoints(points);
   }

   /**
    * Logs the coordinate-list click, resets the UI state through EditUiState.copy, then sends the
    * feature's points to the event listener as a CoordinateListEvent.
    */
   public final void finishEditing() {
      UIAnalytics.Event event = AnalyticsEvents.MAP_DISTANCE_EDIT.plus(AnalyticsEvents.COORDINATE_LIST).plus(AnalyticsEvents.CLICK);
      this.analyticsLogger.log(event, null);
      this.setUiState(EditUiState.copy(this.currentState(), null, null, false, false, false, null, false, false, false, false, false, false, false, false, false, 24575));
      // Runs before the points are read below, so the feature carries editedFeature's latest
      // coordinates when the event is built.
      this.syncLineString();
      CoordinateListEvent listEvent = new CoordinateListEvent(zz0.f0(this.feature.geometry.points));
      MeasureEventBus bus = this.eventBus;
      ((ab3) bus.eventListener).invoke(listEvent);
   }

   /**
    * Publishes the same reset copy of the state that finishEditing uses; the painter's selected
    * vertex is not touched here.
    */
   public final void clearSelection() {
      this.setUiState(EditUiState.copy(this.currentState(), null, null, false, false, false, null, false, false, false, false, false, false, false, false, false, 24575));
   }

   /**
    * Wraps the current edited coordinates in a LineGeometry2 for editHistory.update and returns
    * update's result unchanged. rawTouchUp and rawTouchCancel use that result to decide whether to
    * refresh; every other caller ignores it.
    */
   public final boolean isValidLine() {
      List coordinates = this.editedFeature.coordinates;
      LineGeometry2 geometry = new LineGeometry2(zz0.f0(coordinates));
      return this.editHistory.update(geometry);
   }

   /**
    * Recomputes everything derived from the line and publishes it. That covers the formatted
    * length, the empty-line alert, undo and redo availability from the history stacks, the
    * selection tier and the vertex-dependent flags.
    */
   public final void refreshUi() {
      this.syncLineString();
      FieldWithGroupPolyline line = this.feature;
      int size = line.geometry.points.size();
      SelectedVertex selectedVertex = this.linePainter.getSelectedVertex();
      Object distance;
      // Any Throwable from computeDistance is wrapped in rk7 instead of propagating, and the check
      // below turns that case into a length of 0.0.
      try {
         distance = MathHelper.computeDistance(line.geometry.points).distance;
      } catch (Throwable e) {
         distance = new rk7(e);
      }

      Double meters = (Double) (distance instanceof rk7 ? null : distance);
      double length = meters != null ? meters.doubleValue() : 0.0D;
      EditUiState state = this.currentState();
      Unit unit = this.units.METER;
      List units = this.selection;
      String lengthText = this.editState.formatValue(length, unit, units);
      // The alert appears only when the line has no points; any other size gives null.
      AlertMessage alert = size == 0 ? new AlertMessage(2132018101) : null;
      DataHolder2 history = this.editHistory;
      Tier tier;
      // No selected vertex gives NONE, a selected midpoint gives MID, and a selected real vertex
      // gives MAIN.
      if (selectedVertex == null) {
         tier = Tier.NONE;
      } else if (selectedVertex.isMid()) {
         tier = Tier.MID;
      } else {
         tier = Tier.MAIN;
      }

      // The third vertex flag needs a selected real vertex and more than two points, so on a
      // two-point line it is false even with a vertex selected. The last flag is true while the
      // record id is zero or negative.
      this.setUiState(EditUiState.copy(state, lengthText, alert, !((mx) history.undoStack).isEmpty(), !((mx) history.redoStack).isEmpty(), size > 0, tier,
              selectedVertex != null && selectedVertex.isMid(),
              selectedVertex != null && !selectedVertex.isMid() && size > 2,
              selectedVertex != null && !selectedVertex.isMid(),
              selectedVertex != null && !selectedVertex.isMid(),
              !this.editedFeature.coordinates.isEmpty(), false, false, false, line.field.getId() <= 0L, 14336));
   }

   /**
    * Returns true when MEASUREMENT_TOOLS is accessible. Otherwise it posts a PhotoPickerEvent
    * carrying that feature id and returns false, so callers should not go on with the action.
    */
   public final boolean ensureMeasurementTools() {
      FeatureId featureId = FeatureId.MEASUREMENT_TOOLS;
      if (this.featureAccess.hasAccess(featureId)) {
         return true;
      }
      PhotoPickerEvent event = new PhotoPickerEvent(a01.j(featureId));
      MeasureEventBus bus = this.eventBus;
      ((ab3) bus.eventListener).invoke(event);
      return false;
   }

   public final void setUiState(EditUiState state) {
      this.stateFlow.setValue(state);
   }

   /**
    * Hands the feature a fresh list, so replacing or changing editedFeature's list later does not
    * reach the feature's line string.
    */
   public final void syncLineString() {
      List coordinates = this.editedFeature.coordinates;
      ArrayList copy = new ArrayList<>(coordinates);
      this.feature.setLineString(copy);
   }

   @Override
   public final void onVertexDragged(LatLng position) {
      LatLong point = new LatLong(position.latitude, position.longitude);
      if (this.linePainter.setSelectedVertexCoordinate(point)) {
         this.edited = true;
         this.syncLineString();
         this.isValidLine();
         this.refreshUi();
      }
   }

   @Override
   public final void accept(List positions) {
      this.edited = true;
      ArrayList coordinates = new ArrayList<>();
      for (LatLng position : (List<LatLng>) positions) {
         coordinates.add(new LatLong(position.latitude, position.longitude));
      }

      EditedFeature edited = this.editedFeature;
      // The new list goes onto the shared editedFeature, which is handed back to the painter and
      // repainted before the sync below copies it.
      edited.coordinates = coordinates;
      LineEditPainter painter = this.linePainter;
      painter.setEditedFeature(edited);
      painter.paint();
      this.syncLineString();
      this.isValidLine();
      FieldWithGroupPolyline line = this.feature;
      // Bounds are recomputed after the sync so they follow the new coordinates; a null result
      // sends nothing.
      line.updateBounds();
      LatLngBounds bounds = line.getBounds();
      if (bounds != null) {
         MeasureEventBus bus = this.eventBus;
         ((ab3) bus.boundsListener).invoke(bounds);
      }

      this.refreshUi();
   }

   @Override
   public final void onReset() {
      FeaturePainter painter = this.mapGestures;
      if (painter != null) {
         painter.clear();
      }
   }

   @Override
   public final LatLngBounds getLineBounds() {
      Iterable coordinates = this.editedFeature.coordinates;
      ArrayList points = new ArrayList<>(a01.d(coordinates, 10));
      for (LatLong point : (Iterable<LatLong>) coordinates) {
         points.add(new LatLng(point.getLatitude(), point.getLongitude()));
      }
      LatLngBounds bounds = MapUtil.boundsOf(points);
      this.currentState();
      return bounds;
   }

   @Override
   public final UIAnalytics.Event createController() {
      return this.eventName;
   }

   @Override
   public final void mapClicked(LatLong point) {
      point.getClass();
      this.edited = true;
      MapGestures gestures = this.mapGestures;
      if (gestures == null) {
         gestures = null;
      }

      if (gestures != null) {
         gestures.onMapClick(point);
      }

      this.syncLineString();
      this.isValidLine();
      this.refreshUi();
   }

   @Override
   public final boolean overlayClicked(Overlay overlay) {
      overlay.getClass();
      MapGestures gestures = this.mapGestures;
      if (gestures == null) {
         gestures = null;
      }

      boolean handled;
      if (gestures != null) {
         handled = gestures.onOverlayTap((GMSOverlay) overlay);
      } else {
         handled = false;
      }

      if (handled) {
         this.syncLineString();
         this.isValidLine();
         this.refreshUi();
      }

      return handled;
   }

   @Override
   public final FeaturePainter getPainter() {
      return this.mapGestures;
   }

   @Override
   public final boolean rawTouchCancel(float x, float y) {
      StringBuilder message = new StringBuilder();
      Log.d("DistanceEditLocalMapState", message.append("rawTouchCancel ").append(x).append(" ").append(y).toString());
      MapGestures gestures = this.mapGestures;
      if (gestures == null) {
         gestures = null;
      }

      boolean handled;
      if (gestures != null) {
         handled = gestures.onTouchCancel(x, y);
      } else {
         handled = false;
      }

      this.syncLineString();
      if (this.isValidLine() || handled) {
         this.refreshUi();
      }

      return handled;
   }

   @Override
   public final boolean rawTouchDown(float x, float y) {
      StringBuilder message = new StringBuilder();
      Log.d("DistanceEditLocalMapState", message.append("rawTouchDown ").append(x).append(" ").append(y).toString());
      MapGestures gestures = this.mapGestures;
      if (gestures == null) {
         gestures = null;
      }

      boolean handled;
      if (gestures != null) {
         handled = gestures.onTouchDown(x, y);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final boolean rawTouchMove(float x, float y) {
      StringBuilder message = new StringBuilder();
      Log.d("DistanceEditLocalMapState", message.append("rawTouchMove ").append(x).append(" ").append(y).toString());
      MapGestures gestures = this.mapGestures;
      if (gestures == null) {
         gestures = null;
      }

      boolean handled;
      if (gestures != null) {
         handled = gestures.onTouchMove(x, y);
      } else {
         handled = false;
      }

      if (handled) {
         this.syncLineString();
         this.refreshUi();
      }

      return handled;
   }

   @Override
   public final boolean rawTouchUp(float x, float y) {
      StringBuilder message = new StringBuilder();
      Log.d("DistanceEditLocalMapState", message.append("rawTouchUp ").append(x).append(" ").append(y).toString());
      MapGestures gestures = this.mapGestures;
      if (gestures == null) {
         gestures = null;
      }

      boolean handled;
      if (gestures != null) {
         handled = gestures.onTouchUp(x, y);
      } else {
         handled = false;
      }

      this.syncLineString();
      if (this.isValidLine() || handled) {
         this.refreshUi();
      }

      return handled;
   }

   @Override
   public final void onShow() {
      if (this.saveOnExit) {
         this.finishEditing();
      }
   }

   @Override
   public final void onHide() {
      this.onFinish();
   }

   @Override
   public final ToolArmMode getArmMode(PointF screenPoint, LatLong point) {
      if (this.dragHandler.armed) {
         return ToolArmMode.IMMEDIATE;
      }
      return ToolArmMode.LONG_PRESS;
   }

   @Override
   public final boolean onToolDrag(ToolDragEvent event) {
      ToolDragCallback callback = new ToolDragCallback(this, (byte) 29);
      return this.dragHandler.onDragEvent(event, callback);
   }

   @Override
   public final List filterFeatures(List features) {
      features.getClass();
      if (this.currentState().isUprightWithRotate) {
         return of2.a;
      }
      return MapUtil.filterFeatures(this.idKey, features);
   }

   /**
    * The cast relies on only EditUiState values being put into stateFlow, as the constructor and
    * setUiState do.
    */
   public final EditUiState currentState() {
      return (EditUiState) this.stateFlow.getValue();
   }

   /**
    * Logs the cancel click, then decides whether the tool can be left.
    */
   public final void onFinish() {
      UIAnalytics.Event event = AnalyticsEvents.MAP_DISTANCE_EDIT.plus(AnalyticsEvents.CANCEL).plus(AnalyticsEvents.CLICK);
      this.analyticsLogger.log(event, null);
      // With no edits and no pending history changes the tool asks confirmLeave, and if that
      // returns false it dispatches NoOpEvent with REPLACE. It returns in both cases without
      // touching the state.
      if (!this.edited && !this.editHistory.hasPendingChanges()) {
         MeasureEventBus bus = this.eventBus;
         if (!(Boolean) ((xa3) bus.confirmLeave).invoke()) {
            ((lb3) bus.dispatcher).invoke(NoOpEvent.INSTANCE, CollectionUpdateMode.REPLACE);
         }
         return;
      }

      // An edited session stays open and publishes a state copy with one flag set instead of
      // leaving.
      this.setUiState(EditUiState.copy(this.currentState(), null, null, false, false, false, null, false, false, false, false, false, false, true, false, false, 28671));
   }
}
