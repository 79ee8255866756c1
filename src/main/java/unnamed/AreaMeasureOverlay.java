/*
 * Splits an editable map polygon into a grid of cells, keeping UI state in a StateHolder and
 * driving a GridSplitPainter that draws the cells and takes touches. The constructor copies the
 * polygon into the painter, measures a slightly padded bounding box in meters, picks area and
 * length units, then calls setMode to seed the cell values. The grid mode is handled by ordinal: 0
 * uses column and row counts, 1 a single cell area, 2 a cell width and height. Each edit updates
 * these fields, pushes a state copy through setState, checks isGridValid and then calls
 * updateRenderer, which turns the mode into a cell width and height for the painter.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.graphics.Color;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import lt.aldeto.libraries.basemap.Overlay;
import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.basemap.painter.FeaturePainter;
import lt.aldeto.libraries.basemap.painter.MapGestures;
import lt.aldeto.libraries.basemap.style.OverlayStyle;
import lt.aldeto.libraries.map.google.GMSOverlay;
import lt.aldeto.libraries.unitslibrary.Unit;
import lt.aldeto.libraries.unitslibrary.Units;

public final class AreaMeasureOverlay extends BaseMapEventListener {
   /**
    * Cell width in meters for mode ordinal 2; a non-positive value makes a cell span the whole
    * bounds width in isGridValid and Double.MAX_VALUE wide in updateRenderer.
    */
   public double cellWidth;
   public double cellHeight;
   public final CoroutineScope3 scope;
   public final EditablePolygon area;
   public final ProjectHolder settings;
   public final PreferencesViewModel prefs;
   public final UnitGroups unitRepository;
   public final Units units;
   public final String idKey;
   public final AnalyticsLogger callbacks;
   public final UIAnalytics.Event styleProvider;
   public final StateHolder state;
   public final GridSplitPainter renderer;
   /**
    * Same object as renderer; the map callbacks below go through this field while the grid setup
    * uses renderer.
    */
   public final GridSplitPainter painter;
   public List selectedFeatures;
   public GridMode gridMode;
   public int columns;
   public int rows;
   /**
    * Area of one cell in square meters for mode ordinal 1; updateRenderer turns it into square
    * cells of side sqrt(cellSize), so the starting 10000 gives 100 m sides.
    */
   public double cellSize;
   public SplitDirection axisMode;
   /**
    * Width and height in meters of the padded bounding box, measured along its southern and
    * western edges; they stay 0 when the polygon has no bounds.
    */
   public double boundsWidth;
   public double boundsHeight;
   /**
    * Area of the padded bounding rectangle, not of the polygon itself; a value of 0 turns off the
    * size check in isGridValid and makes formatAreaRange return null.
    */
   public double totalArea;
   /**
    * Chosen units; getValue is the divisor that turns square meters or meters into display
    * numbers, and a null unit divides by 1.
    */
   public Unit areaUnit;
   public Unit lengthUnit;

   public AreaMeasureOverlay(CoroutineScope3 scope, MapHost host, EditablePolygon area, ProjectHolder settings,
         PreferencesViewModel prefs, UnitGroups unitRepository, Units units, AnalyticsLogger callbacks) {
      super(host);
      // Each getClass() call throws NullPointerException on a null argument, so bad wiring fails
      // at construction instead of later.
      host.getClass();
      area.getClass();
      prefs.getClass();
      unitRepository.getClass();
      units.getClass();
      callbacks.getClass();
      String areaIdKey = area.getIdKey();
      this.scope = scope;
      this.area = area;
      this.settings = settings;
      this.prefs = prefs;
      this.unitRepository = unitRepository;
      this.units = units;
      this.idKey = areaIdKey;
      this.callbacks = callbacks;
      this.styleProvider = AnalyticsEventNames.DEFAULT;
      // Seeds the state with the count mode, a 2 by 2 grid and default unit names; the unit fields
      // are overwritten further down once real units are picked.
      this.state = StateHolders.create(new PresenterStateCopier(GridMode.BY_COUNT, 2, 2, "1.00", "ha", true, true, "",
            "", "m", false, null, false, false, false, false, EmptyItemList.INSTANCE, EmptyItemList.INSTANCE));
      this.renderer = new GridSplitPainter();
      this.painter = this.renderer;
      EmptyItemList empty = EmptyItemList.INSTANCE;
      this.selectedFeatures = empty;
      GridMode initialMode = this.gridMode = GridMode.BY_COUNT;
      this.columns = 2;
      this.rows = 2;
      this.cellSize = 10000.0;
      this.axisMode = SplitDirection.BOTH;

      // Parse the palette, skipping entries that are not valid colors
      String[] palette = UnitGroups.colorPalette();
      ArrayList<ColorPair> colors = new ArrayList<>();
      int index = 0;
      while (true) {
         Object parsed = null;
         // Only the first 20 entries are read, so the palette must hold at least that many. Parse
         // errors are caught as Throwable and wrapped in FailedResult, which the instanceof test
         // below filters out.
         if (index >= 20) {
            break;
         }
         String hex = palette[index];
         Object result;
         try {
            int color = Color.parseColor(hex);
            // Keeps both the opaque color and a copy with alpha 160 of 255; only the translucent
            // one reaches the painter.
            result = new ColorPair(color, ColorAlpha.withAlpha(color, 160));
         } catch (Throwable error) {
            result = new FailedResult(error);
         }
         if (!(result instanceof FailedResult)) {
            parsed = result;
         }
         ColorPair pair = (ColorPair) parsed;
         if (pair != null) {
            colors.add(pair);
         }
         index++;
      }
      // When no entry parses, the painter's palette is left as it was.
      if (!colors.isEmpty()) {
         GridSplitPainter target = this.renderer;
         ArrayList<Integer> fillColors = new ArrayList<>(CollectionSizes.sizeOrDefault(colors, 10));
         for (ColorPair pair : colors) {
            fillColors.add(Integer.valueOf(pair.translucent));
         }
         target.palette = fillColors;
      }
      // The two OverlayCallback instances differ only by their byte tag, one per painter event,
      // and both report back to this overlay.
      this.renderer.onSelectionChanged = new OverlayCallback(this, (byte) 0);
      this.renderer.onCellCountChanged = new OverlayCallback(this, (byte) 1);

      GridSplitPainter target = this.renderer;
      EditablePolygon source = this.area;
      String polygonIdKey = source.getIdKey();
      String summaryKey = source.getSummaryKey();
      List outerBoundary = source.getOuterBoundary();
      // Boundaries are copied into new lists so the painter holds mutable rings separate from the
      // polygon's own lists.
      ArrayList outer = new ArrayList<>(outerBoundary);
      List innerBoundaries = source.getInnerBoundaries();
      ArrayList inners = new ArrayList<>();
      for (Object inner : innerBoundaries) {
         inners.add(ListUtils.toMutableList((List) inner));
      }
      SplitPolygon polygon = target.polygon = new SplitPolygon(polygonIdKey, summaryKey, outer, inners);
      // Clears any previous grid: rotation back to 0, center from the polygon's bounds (null if it
      // has none), no cells or selection, gestures reset, and listeners told the cell count is 0.
      target.invalidate();
      target.angle = 0.0F;
      LatLngBounds polygonBounds = GridSplitPainter.boundsOf(polygon);
      target.center = polygonBounds != null ? polygonBounds.getCenter() : null;
      target.cells = empty;
      target.selectedCells = empty;
      target.gestureState.reset(true);
      target.onCellCountChanged.invoke(0);

      LatLngBounds areaBounds = this.area.getBounds();
      if (areaBounds != null) {
         LatLng southwest = areaBounds.southwest;
         southwest.getClass();
         LatLng northeast = areaBounds.northeast;
         northeast.getClass();
         // Pad the bounds slightly on both corners before measuring them
         double margin = SphericalMath.distanceBetween(southwest, northeast) * 0.005;
         LatLng paddedSouthwest = SphericalMath.offset(southwest, Math.sqrt(2.0) * margin, 225.0);
         LatLng paddedNortheast = SphericalMath.offset(northeast, Math.sqrt(2.0) * margin, 45.0);
         LatLngBounds padded = new LatLngBounds(paddedSouthwest, paddedNortheast);
         LatLng cornerSouthwest = padded.southwest;
         double south = cornerSouthwest.latitude;
         double west = cornerSouthwest.longitude;
         LatLng cornerNortheast = padded.northeast;
         // Width is taken along the southern latitude and height along the western longitude, so
         // totalArea treats the padded box as a flat rectangle.
         boundsWidth = SphericalMath.distanceBetween(new LatLng(south, west), new LatLng(south, cornerNortheast.longitude));
         this.boundsHeight = SphericalMath.distanceBetween(new LatLng(south, west), new LatLng(cornerNortheast.latitude, west));
         totalArea = boundsWidth * this.boundsHeight;
      }

      Units unitSet = this.units;
      UnitGroups groups = this.unitRepository;
      PreferencesViewModel preferences = this.prefs;
      // Prefers hectares or acres among the area units allowed by the current preference; the
      // do-while stops at the first such unit, and the first list entry is used when neither is
      // present.
      ArrayList areaUnits = groups.areaUnits(((Number) preferences.areaUnitSetting.current()).intValue());
      Iterator areaIterator = areaUnits.iterator();
      Object foundArea;
      Unit areaCandidate;
      do {
         if (!areaIterator.hasNext()) {
            foundArea = null;
            break;
         }
         foundArea = areaIterator.next();
         areaCandidate = (Unit) foundArea;
      } while (!Equality.areEqual(areaCandidate.getId(), unitSet.HECTARES.getId())
            && !Equality.areEqual(areaCandidate.getId(), unitSet.ACRE.getId()));
      Unit matchedArea = (Unit) foundArea;
      this.areaUnit = matchedArea == null ? (Unit) ListUtils.first(areaUnits) : matchedArea;
      // Same choice for length, preferring meters or feet.
      ArrayList lengthUnits = groups.lengthUnits(((Number) preferences.lengthUnitSetting.current()).intValue());
      Iterator lengthIterator = lengthUnits.iterator();
      Object foundLength;
      Unit lengthCandidate;
      do {
         if (!lengthIterator.hasNext()) {
            foundLength = null;
            break;
         }
         foundLength = lengthIterator.next();
         lengthCandidate = (Unit) foundLength;
      } while (!Equality.areEqual(lengthCandidate.getId(), unitSet.METER.getId())
            && !Equality.areEqual(lengthCandidate.getId(), unitSet.FEET.getId()));
      Unit matchedLength = (Unit) foundLength;
      this.lengthUnit = matchedLength == null ? (Unit) ListUtils.first(lengthUnits) : matchedLength;
      PresenterStateCopier current = getState();
      Unit areaUnitValue = this.areaUnit;
      String areaName;
      // Unit names fall back to "ha" and "m" when no unit was found or it has no name.
      if (areaUnitValue == null || (areaName = areaUnitValue.getName()) == null) {
         areaName = "ha";
      }
      Unit lengthUnitValue = this.lengthUnit;
      String lengthName;
      if (lengthUnitValue == null || (lengthName = lengthUnitValue.getName()) == null) {
         lengthName = "m";
      }
      // Publishes the chosen unit names and both unit lists so the UI can offer them.
      setState(PresenterStateCopier.copy(current, null, 0, 0, null, areaName, false, false, null, null, lengthName,
            false, null, false, false, false, false, areaUnits, lengthUnits, 65007));
      // Must come after the bounds measurement, since setMode derives the starting cell values
      // from boundsWidth, boundsHeight and totalArea.
      setMode(initialMode);
      ValueFlow unitChanges = this.prefs.unitChanges();
      SuspendBlock onUnitsChanged = new SuspendBlock(this, null, (byte) 24);
      // Collects preference unit changes on the supplied scope through a SuspendBlock bound to
      // this overlay.
      FlowLauncher.launchIn(new OnEachFlow(unitChanges, onUnitsChanged, (byte) 1), this.scope);
   }

   /**
    * Builds the allowed cell-size range shown to the user, from 10% of totalArea, the smallest
    * cell isGridValid accepts, up to totalArea. With totalArea 50000 m² and a unit value of 10000
    * it gives "0.50 - 5.00" followed by the unit name.
    */
   public final String formatAreaRange() {
      double total = this.totalArea;
      if (total <= 0.0) {
         return null;
      }
      String minStr = this.formatArea(0.1 * total);
      String maxStr = this.formatArea(total);
      Unit unit = this.areaUnit;
      String abbr;
      if (unit == null || (abbr = unit.getName()) == null) {
         abbr = "ha";
      }
      return StringBuilders.concat(minStr, " - ", maxStr, " ", abbr);
   }

   /**
    * Formats with Locale.US and two decimals, so the separator is always a point whatever the
    * device locale; 12345 m² with unit value 10000 gives "1.23".
    */
   public final String formatArea(double areaSqM) {
      Locale locale = Locale.US;
      Unit unit = this.areaUnit;
      return String.format(locale, "%.2f",
            Arrays.copyOf(new Object[]{Double.valueOf(areaSqM / (unit != null ? unit.getValue() : 1.0))}, 1));
   }

   /**
    * Same conversion for lengths, rounded to whole units: 150.4 m with unit value 1 gives "150".
    */
   public final String formatLength(double lengthM) {
      Locale locale = Locale.US;
      Unit unit = this.lengthUnit;
      return String.format(locale, "%.0f",
            Arrays.copyOf(new Object[]{Double.valueOf(lengthM / (unit != null ? unit.getValue() : 1.0))}, 1));
   }

   public final PresenterStateCopier getState() {
      return (PresenterStateCopier) this.state.getValue();
   }

   /**
    * Used by onHide; pushes a copy of the current state in which only one boolean argument is
    * true.
    */
   public final void resetState() {
      setState(PresenterStateCopier.copy(getState(), null, 0, 0, null, null, false, false, null, null, null, false,
            null, false, false, false, true, null, null, 229375));
   }

   /**
    * Both switches on gives BOTH, only splitVisible gives HORIZONTAL, only splitHorizontal gives
    * VERTICAL. With both off the direction is HORIZONTAL and splitVisible is forced back to true,
    * so the state never shows both switches off. The painter is redrawn only when the new setup
    * passes isGridValid.
    */
   public final void setAxis(boolean splitVisible, boolean splitHorizontal) {
      SplitDirection direction;
      if (splitVisible && splitHorizontal) {
         direction = SplitDirection.BOTH;
      } else {
         direction = SplitDirection.HORIZONTAL;
         if (!splitVisible) {
            if (splitHorizontal) {
               direction = SplitDirection.VERTICAL;
            } else {
               splitVisible = true;
            }
         }
      }
      this.axisMode = direction;
      setState(PresenterStateCopier.copy(getState(), null, 0, 0, null, null, splitVisible, splitHorizontal, null,
            null, null, false, null, false, false, false, false, null, null, 262047));
      if (this.isGridValid()) {
         this.updateRenderer();
      }
   }

   /**
    * Every state change goes through here, replacing the holder's value with the given copy.
    */
   public final void setState(PresenterStateCopier newState) {
      this.state.setValue(newState);
   }

   /**
    * Seeds the values for the new mode from the measured bounds and always redraws, without the
    * isGridValid check the other edits use.
    */
   public final void setMode(GridMode newMode) {
      this.gridMode = newMode;
      int ordinal = newMode.ordinal();
      if (ordinal != 0) {
         int minimum = 1;
         if (ordinal != 1) {
            if (ordinal != 2) {
               Errors.noWhenBranchMatched();
               return;
            }
            // Mode ordinal 2 starts with cells half the bounds size, rounded and at least 1 m: a
            // 300 m by 80 m box gives 150 m by 40 m cells.
            int width = MathUtils.roundToInt(boundsWidth / 2.0);
            this.cellWidth = width < 1 ? 1 : width;
            int height = MathUtils.roundToInt(boundsHeight / 2.0);
            this.cellHeight = height >= 1 ? height : minimum;
            PresenterStateCopier current = getState();
            String widthText = formatLength(this.cellWidth);
            String heightText = formatLength(this.cellHeight);
            Unit unit = this.lengthUnit;
            String name;
            if (unit == null || (name = unit.getName()) == null) {
               name = "m";
            }
            setState(PresenterStateCopier.copy(current, newMode, 0, 0, null, null, false, false, widthText, heightText,
                  name, false, null, false, false, false, false, null, null, 260222));
         } else {
            // Mode ordinal 1 starts with a cell of 20% of totalArea rounded to whole thousands of
            // square meters, at least 1000: 47000 m² gives 9400, rounded to 9, so 9000 m². It also
            // resets the direction to BOTH.
            int thousands = MathUtils.roundToInt(totalArea * 0.2 / 1000.0);
            this.cellSize = (thousands >= 1 ? thousands : minimum) * 1000.0;
            this.axisMode = SplitDirection.BOTH;
            PresenterStateCopier current = getState();
            String sizeText = formatArea(this.cellSize);
            Unit unit = this.areaUnit;
            String name;
            if (unit == null || (name = unit.getName()) == null) {
               name = "ha";
            }
            setState(PresenterStateCopier.copy(current, newMode, 0, 0, sizeText, name, true, true, null, null, null,
                  false, null, false, false, false, false, null, null, 258950));
         }
      } else {
         // Count mode always restarts at a 2 by 2 grid.
         this.columns = 2;
         this.rows = 2;
         setState(PresenterStateCopier.copy(getState(), newMode, this.columns, this.rows, null, null, false, false,
               null, null, null, false, null, false, false, false, false, null, null, 261112));
      }
      this.updateRenderer();
   }

   /**
    * Checks that one cell is at least 10% of totalArea and records the outcome in state; it
    * returns true whenever totalArea or the computed cell area is not positive.
    */
   public final boolean isGridValid() {
      double total = this.totalArea;
      if (!(total <= 0.0)) {
         int ordinal = this.gridMode.ordinal();
         double cellArea;
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  Errors.noWhenBranchMatched();
                  return false;
               }
               double width = this.cellWidth;
               // A non-positive side falls back to the full bounds side, matching the unbounded
               // cell updateRenderer uses on that axis.
               double effectiveWidth = !(width > 0.0) ? this.boundsWidth : width;
               double height = this.cellHeight;
               cellArea = effectiveWidth * (!(height > 0.0) ? this.boundsHeight : height);
            } else {
               cellArea = this.cellSize;
            }
         } else {
            // A zero count is treated as 1 to avoid dividing by zero. With totalArea 40000, 2 by 2
            // gives 10000 m² cells, above the 4000 limit, while 4 by 3 gives about 3333 and fails.
            int columnCount = this.columns;
            int safeColumns = columnCount == 0 ? 1 : columnCount;
            int rowCount = this.rows;
            cellArea = total / (safeColumns * (rowCount == 0 ? 1 : rowCount));
         }
         if (!(cellArea <= 0.0)) {
            GridMode byCellSize = GridMode.BY_CELL_SIZE;
            // On failure a state flag is set and, in the cell-size mode, the range from
            // formatAreaRange is added for display; on success in that mode another copy is pushed
            // with a null range argument.
            if (cellArea < total * 0.1) {
               setState(PresenterStateCopier.copy(getState(), null, 0, 0, null, null, false, false, null, null, null,
                     false, null, false, false, true, false, null, null, 245759));
               if (this.gridMode == byCellSize) {
                  setState(PresenterStateCopier.copy(getState(), null, 0, 0, null, null, false, false, null, null,
                        null, false, formatAreaRange(), false, false, false, false, null, null, 260095));
               }
               return false;
            }
            if (this.gridMode == byCellSize) {
               setState(PresenterStateCopier.copy(getState(), null, 0, 0, null, null, false, false, null, null, null,
                     false, null, false, false, false, false, null, null, 260095));
            }
         }
      }
      return true;
   }

   @Override
   public final void onReset() {
      // Clears the painter's grid when the map resets the overlay.
      GridSplitPainter target = this.painter;
      if (target != null) {
         target.clear();
      }
   }

   @Override
   public final OverlayStyle[] overlayStyles(Feature feature) {
      return BaseMapEventListener.stylesFor(feature);
   }

   @Override
   public final LatLngBounds getFeatureBounds() {
      // Returns the polygon's own bounds, not the padded ones used for measuring.
      LatLngBounds bounds = this.area.getBounds();
      getState();
      return bounds;
   }

   @Override
   public final UIAnalytics.Event createController() {
      return this.styleProvider;
   }

   @Override
   public final void mapClicked(LatLong where) {
      where.getClass();
   }

   @Override
   public final boolean getIsEditable() {
      return true;
   }

   @Override
   public final boolean overlayClicked(Overlay overlay) {
      // The cast expects every overlay passed here to be a GMSOverlay; any other Overlay type
      // throws ClassCastException.
      overlay.getClass();
      MapGestures gestures = this.painter;
      if (gestures != null) {
         return gestures.onOverlayTap((GMSOverlay) overlay);
      }
      return false;
   }

   @Override
   public final FeaturePainter getPainter() {
      return this.painter;
   }

   @Override
   public final boolean isInteractive() {
      return true;
   }

   @Override
   public final boolean rawTouchCancel(float x, float y) {
      // The four raw touch methods forward screen coordinates to the painter's gesture handling
      // and return its result.
      MapGestures gestures = this.painter;
      if (gestures != null) {
         return gestures.onTouchCancel(x, y);
      }
      return false;
   }

   @Override
   public final boolean rawTouchDown(float x, float y) {
      MapGestures gestures = this.painter;
      if (gestures != null) {
         return gestures.onTouchDown(x, y);
      }
      return false;
   }

   @Override
   public final boolean rawTouchMove(float x, float y) {
      MapGestures gestures = this.painter;
      if (gestures != null) {
         return gestures.onTouchMove(x, y);
      }
      return false;
   }

   @Override
   public final boolean rawTouchUp(float x, float y) {
      MapGestures gestures = this.painter;
      if (gestures != null) {
         return gestures.onTouchUp(x, y);
      }
      return false;
   }

   @Override
   public final void onHide() {
      this.resetState();
   }

   @Override
   public final List filterFeatures(List features) {
      features.getClass();
      // Filters map features by this polygon's id key through MapUtil.
      return MapUtil.filterFeatures(this.idKey, features);
   }

   /**
    * Changes columns or rows by delta, never below 0, then rolls back both counts and the shown
    * state when isGridValid rejects the result. From 3 by 3 over 40000 m², adding a column gives
    * cells near 3333 m², below 4000, so it reverts to 3 by 3. A count of 0 passes, since it counts
    * as 1 in the check.
    */
   public final void adjustCount(int delta, boolean isCol) {
      int oldColumns = this.columns;
      int oldRows = this.rows;
      if (isCol) {
         int newColumns = oldColumns + delta;
         this.columns = newColumns >= 0 ? newColumns : 0;
      } else {
         int newRows = oldRows + delta;
         this.rows = newRows >= 0 ? newRows : 0;
      }
      setState(PresenterStateCopier.copy(getState(), null, this.columns, this.rows, null, null, false, false, null,
            null, null, false, null, false, false, false, false, null, null, 262137));
      if (!this.isGridValid()) {
         this.columns = oldColumns;
         this.rows = oldRows;
         setState(PresenterStateCopier.copy(getState(), null, this.columns, this.rows, null, null, false, false, null,
               null, null, false, null, false, false, false, false, null, null, 262137));
         return;
      }
      this.updateRenderer();
   }

   /**
    * Converts the current mode into a cell width and height in meters, using Double.MAX_VALUE for
    * an axis that is not split, then has the painter rebuild and repaint its grid.
    */
   public final void updateRenderer() {
      double max = Double.MAX_VALUE;
      Double boxedMax = Double.MAX_VALUE;
      int ordinal = this.gridMode.ordinal();
      ValuePair size;
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               Errors.noWhenBranchMatched();
               return;
            }
            double width = this.cellWidth;
            double height = this.cellHeight;
            size = new ValuePair(!(width > 0.0) ? Double.MAX_VALUE : width, height > 0.0 ? height : max);
         } else {
            // Cells are squares of side sqrt(cellSize); by direction ordinal only the height (0),
            // only the width (1) or both (2) take that side, and the other axis stays unbounded.
            double side = Math.sqrt(this.cellSize);
            int axis = this.axisMode.ordinal();
            if (axis != 0) {
               if (axis != 1) {
                  if (axis != 2) {
                     Errors.noWhenBranchMatched();
                     return;
                  }
                  size = new ValuePair(side, side);
               } else {
                  size = new ValuePair(side, boxedMax);
               }
            } else {
               size = new ValuePair(boxedMax, side);
            }
         }
      } else {
         // Count mode divides the bounds evenly: 300 m over 3 columns gives 100 m cells, and a
         // count of 0 leaves that axis unbounded.
         int columnCount = this.columns;
         int rowCount = this.rows;
         size = new ValuePair(columnCount > 0 ? this.boundsWidth / columnCount : Double.MAX_VALUE,
               rowCount > 0 ? this.boundsHeight / rowCount : max);
      }
      double cellW = ((Number) size.first).doubleValue();
      double cellH = ((Number) size.second).doubleValue();
      GridSplitPainter target = this.renderer;
      target.cellWidth = cellW;
      target.cellHeight = cellH;
      target.rebuildGrid();
      target.paint();
   }
}
