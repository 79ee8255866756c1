/*
 * Each instance binds one target object and one id. invoke casts both the target and the argument
 * to the types that id expects, runs that branch, and returns either a computed value or
 * Unit2.INSTANCE. Ids 0 to 28 each have their own case, and any other id falls to the
 * zoom-listener default. The larger branches build a bottom border path (1), consume a drag delta
 * against a lazy layout state (8 and 12), or return an edited copy of a map filter state (19, 20
 * and 22).
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RatingBar;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.basemap.painter.MainTileOverlayPainter;
import lt.aldeto.libraries.map.measure.adapter.MapMeasuresAdapter;
import lt.aldeto.libraries.shape_import_android.serialize.serializer.JOBMaker;

/* Single-argument callback; classId selects which behaviour runs on the captured target. */
public final class TaggedLambda implements UnaryFunction {
    /**
     * Fixed at construction. It picks the branch in invoke and therefore decides which types
     * target and the argument must have; a mismatched pair fails with ClassCastException.
     */
    public final byte classId;
    public final Object target;

    public TaggedLambda(Object target, byte classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        LazyMeasuredItem lazyMeasuredItem = null;
        LazyItem lazyItem = null;
        int kind = this.classId;
        // Stays zero when a scroll branch refuses the delta, so that branch reports nothing
        // consumed.
        float scrolled = 0.0f;
        DefaultValue defaultValue = GeometryType.companion;
        Object outcome = null;
        boolean defaultResult = true;
        Unit2 unit2 = Unit2.INSTANCE;
        Object captured = this.target;
        switch (kind) {
            // Maps the integer id to a geometry type and passes it to the theme's selection
            // callback. An id for which fromId returns null is ignored.
            case 0:
                SessionTheme sessionTheme = (SessionTheme) captured;
                int typeId = ((Integer) arg).intValue();
                defaultValue.getClass();
                GeometryType selectedType = DefaultValue.fromId(typeId);
                if (selectedType != null) {
                    sessionTheme.onTypeSelected.invoke(selectedType);
                }
                return unit2;
            // Draws a strip along the bottom of the shape. The shape's outline becomes one path, a
            // rectangle as tall as the border runs along the bottom edge of the drawing size, and
            // operation 1 combines the two before drawing through a ClickHandler.
            case 1:
                PaintState paintState = (PaintState) captured;
                DrawContext drawContext = (DrawContext) arg;
                float borderWidth = ((ComparableFloat) paintState.widthState.current()).value;
                // The border width is in density-independent units, so at density 3 a width of 2
                // gives a 6 pixel strip.
                float borderWidthPx = drawContext.getDensity() * borderWidth;
                PathHolder outlinePath = PathFactory.create();
                ClipShape shape = paintState.shape;
                // Without an explicit shape, the shape is resolved from the composition locals
                // together with ShapeDefaults.fallback.
                if (shape == null) {
                    ShapeSource shapeSource = (ShapeSource) CompositionLocals.resolve(paintState, ShapeResolver.localShapes);
                    ShapeDefaults shapeDefaults = ShapeDefaults.fallback;
                    shape = ShapeResolver.shapeFor(shapeSource, shapeDefaults);
                }
                ShapeOutline outline = shape.createOutline(drawContext.scope.getSize(), drawContext.scope.getLayoutDirection(), drawContext);
                // Rectangle, rounded-rectangle and path outlines are copied into outlinePath. Any
                // other outline kind goes to Unreachable.throwUnsupported.
                if (outline instanceof RectOutline) {
                    PathHolder.addRect(outlinePath, ((RectOutline) outline).rect);
                } else if (outline instanceof RoundRectOutline) {
                    PathHolder.addRoundRect(outlinePath, ((RoundRectOutline) outline).roundRect);
                } else {
                    if (!(outline instanceof PathOutline)) {
                        Unreachable.throwUnsupported();
                        return outcome;
                    }
                    PathHolder.addPath(outlinePath, ((PathOutline) outline).path);
                }
                PathHolder clipPath = PathFactory.create();
                // the size is packed as two floats: width in the high 32 bits, height in the low 32 bits
                float top = Float.intBitsToFloat((int) (drawContext.scope.getSize() & 0xffffffffL)) - borderWidthPx;
                float right = Float.intBitsToFloat((int) (drawContext.scope.getSize() >> 32));
                float bottom = Float.intBitsToFloat((int) (0xffffffffL & drawContext.scope.getSize()));
                if (Float.isNaN(0.0f) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
                    PathFactory.reportError("Invalid rectangle, make sure no value is NaN");
                }
                // The holder's RectF is created on first use and then reused.
                RectF clipRect = clipPath.rect;
                if (clipRect == null) {
                    clipRect = new RectF();
                    clipPath.rect = clipRect;
                }
                clipRect.set(0.0f, top, right, bottom);
                Path path = clipPath.path;
                RectF rectBounds = clipPath.rect;
                rectBounds.getClass();
                path.addRect(rectBounds, Path.Direction.CCW);
                PathHolder resultPath = PathFactory.create();
                resultPath.op(clipPath, outlinePath, 1);
                outcome = drawContext.drawWith(new ClickHandler(resultPath, paintState, (byte) 2));
                return outcome;
            // Builds a star rating bar for the given context and reports rating changes through a
            // RatingListener bound to the captured factory.
            case 2:
                GpsParserFactory factory = (GpsParserFactory) captured;
                Context context = (Context) arg;
                context.getClass();
                RatingBar ratingBar = new StarRatingBar(context, null);
                ratingBar.setOnRatingBarChangeListener(new RatingListener(factory));
                return ratingBar;
            case 3:
                return JOBMaker.b((JOBMaker) captured, (List) arg);
            case 4:
                ResizeListener resizeListener = (ResizeListener) captured;
                PackedSize packedSize = (PackedSize) arg;
                // Splits the packed value into its high and low 32 bits. For example, 1080 shifted
                // left by 32 plus 1920 yields the pair 1080 and 1920.
                resizeListener.onSizeChanged.invoke((int) (packedSize.packedValue >> 32), (int) (0xffffffffL & packedSize.packedValue));
                return unit2;
            // Stores the text in the error host's text state. A null text fails at getClass.
            case 5:
                ErrorHost errorHost = (ErrorHost) captured;
                String text = (String) arg;
                text.getClass();
                errorHost.textState.setValue(text);
                return unit2;
            // Checks only that the argument is a non-null Integer, then returns the captured
            // object itself.
            case 6:
                ((Integer) arg).getClass();
                return captured;
            case 7:
                return ((IndexMapper) captured).lookup((Integer) arg);
            // Applies one drag delta to the lazy layout state and returns the part it consumed.
            // The sign is flipped on the way in and again on the way out. A delta that points in a
            // direction the state cannot scroll is refused, and nothing is consumed.
            case 8:
                AnimationState animationState = (AnimationState) captured;
                float delta = -((Float) arg).floatValue();
                if ((!(delta < 0.0f) || animationState.canScrollBackward()) && (!(delta > 0.0f) || animationState.canScrollForward())) {
                    if (!(Math.abs(animationState.pendingScroll) <= 0.5f)) {
                        DebugChecks.report("entered drag with non-zero pending scroll");
                    }
                    // The delta is added to the fractional remainder left by earlier calls, and an
                    // offset is tried only once that total exceeds half a pixel. Example:
                    // remainders of 0.3 and then 0.4 give 0.7, which rounds to 1.
                    if (Math.abs(animationState.pendingScroll += delta) > 0.5f) {
                        float pending = animationState.pendingScroll;
                        int rounded = MathRounding.round(pending);
                        // The existing measurement is offset first. When a secondary result
                        // exists, it must offset as well. If either offset returns null, outcome
                        // stays null and the remeasure path below runs instead.
                        LazyMeasuredItem offsetItem = ((LazyMeasuredItem) animationState.measureResultState.getValue()).offsetBy(rounded, !animationState.lookahead);
                        if (offsetItem != null) {
                            LazyMeasuredItem secondary = animationState.secondaryResult;
                            if (secondary != null) {
                                LazyMeasuredItem offsetSecondary = secondary.offsetBy(rounded, true);
                                if (offsetSecondary != null) {
                                    animationState.secondaryResult = offsetSecondary;
                                    lazyMeasuredItem = offsetItem;
                                    outcome = lazyMeasuredItem;
                                }
                            } else {
                                lazyMeasuredItem = offsetItem;
                                outcome = lazyMeasuredItem;
                            }
                        } else {
                            lazyMeasuredItem = offsetItem;
                            outcome = lazyMeasuredItem;
                        }
                        // With an offset result, the new measurement is applied and the remeasure
                        // trigger is set; otherwise any pending remeasurement is reset. Both paths
                        // report the difference between the pending amount before and after the
                        // step.
                        if (outcome != null) {
                            animationState.applyMeasureResult(lazyMeasuredItem, animationState.lookahead, true);
                            animationState.remeasureTrigger.setValue(unit2);
                            animationState.notifyScrolled(pending - animationState.pendingScroll, lazyMeasuredItem);
                        } else {
                            RemeasureHandle remeasurement = animationState.remeasurement;
                            if (remeasurement != null) {
                                remeasurement.reset();
                            }
                            animationState.notifyScrolled(pending - animationState.pendingScroll, animationState.currentResult());
                        }
                    }
                    // Any amount still above half a pixel was not scrolled. It is subtracted from
                    // the delta and dropped, so it is not carried into the next call.
                    if (!(Math.abs(animationState.pendingScroll) <= 0.5f)) {
                        delta -= animationState.pendingScroll;
                        animationState.pendingScroll = 0.0f;
                    }
                    scrolled = delta;
                }
                return Float.valueOf(-scrolled);
            case 9:
                return new ConstantAdapter((FocusAdapter) captured, (byte) 8);
            case 10:
                return new ConstantAdapter((ClickAdapter) captured, (byte) 10);
            case 11:
                ItemHolder2 itemHolder = (ItemHolder2) captured;
                return itemHolder.getItem(((Integer) arg).intValue(), itemHolder.content);
            // Same drag handling as case 8 for a different state type, except that this branch
            // marks the drag as started and rounds with Math.round.
            case 12:
                ScrollAnimation scrollAnimation = (ScrollAnimation) captured;
                float scrollDelta = -((Float) arg).floatValue();
                if ((!(scrollDelta < 0.0f) || scrollAnimation.canScrollBackward()) && (!(scrollDelta > 0.0f) || scrollAnimation.canScrollForward())) {
                    if (!(Math.abs(scrollAnimation.pendingScroll) <= 0.5f)) {
                        DebugChecks.report("entered drag with non-zero pending scroll");
                    }
                    scrollAnimation.dragStarted = true;
                    if (Math.abs(scrollAnimation.pendingScroll += scrollDelta) > 0.5f) {
                        float scrollPending = scrollAnimation.pendingScroll;
                        int scrollRounded = Math.round(scrollPending);
                        LazyItem nextItem = ((LazyItem) scrollAnimation.measureResultState.getValue()).offsetBy(scrollRounded, !scrollAnimation.lookahead);
                        if (nextItem != null) {
                            LazyItem secondaryItem = scrollAnimation.secondaryResult;
                            if (secondaryItem != null) {
                                LazyItem nextSecondary = secondaryItem.offsetBy(scrollRounded, true);
                                if (nextSecondary != null) {
                                    scrollAnimation.secondaryResult = nextSecondary;
                                    lazyItem = nextItem;
                                    outcome = lazyItem;
                                }
                            } else {
                                lazyItem = nextItem;
                                outcome = lazyItem;
                            }
                        } else {
                            lazyItem = nextItem;
                            outcome = lazyItem;
                        }
                        if (outcome != null) {
                            scrollAnimation.applyMeasureResult(lazyItem, scrollAnimation.lookahead, true);
                            scrollAnimation.remeasureTrigger.setValue(unit2);
                            scrollAnimation.notifyScrolled(scrollPending - scrollAnimation.pendingScroll, lazyItem);
                        } else {
                            RemeasureHandle scrollRemeasurement = scrollAnimation.remeasurement;
                            if (scrollRemeasurement != null) {
                                scrollRemeasurement.reset();
                            }
                            scrollAnimation.notifyScrolled(scrollPending - scrollAnimation.pendingScroll, scrollAnimation.currentResult());
                        }
                    }
                    if (!(Math.abs(scrollAnimation.pendingScroll) <= 0.5f)) {
                        scrollDelta -= scrollAnimation.pendingScroll;
                        scrollAnimation.pendingScroll = 0.0f;
                    }
                    scrolled = scrollDelta;
                }
                return Float.valueOf(-scrolled);
            case 13:
                ViewHolder2 viewHolder = (ViewHolder2) captured;
                // When there is no holder, the predicate answers true.
                return viewHolder != null ? viewHolder.test(arg) : defaultResult;
            case 14:
                LoginViewModel2 viewModel = (LoginViewModel2) captured;
                EventItem event = (EventItem) arg;
                event.getClass();
                viewModel.eventSink.send(event);
                return unit2;
            case 15:
                return MainTileOverlayPainter.d((MainTileOverlayPainter) captured, (Feature) arg);
            // Builds an index entry from the given index and from the type key of the runtime
            // class of the holder's value.
            case 16:
                TypeHolder typeHolder = (TypeHolder) captured;
                int index = ((Integer) arg).intValue();
                Class valueClass = typeHolder.value.getClass();
                TypeKey typeKey = TypeRegistry.factory.typeOf(valueClass);
                return new TypeIndex(typeKey, index);
            case 17:
                MapState2 mapState = (MapState2) captured;
                ((String) arg).getClass();
                ((EventFlow) mapState.events).emit(unit2);
                return unit2;
            case 18:
                MapFilterState currentState = (MapFilterState) captured;
                MapFilterState incomingState = (MapFilterState) arg;
                incomingState.getClass();
                return currentState;
            // Returns a copy of the filter state in which each layer with the captured layer's id
            // has its enabled flag inverted, while other layers keep their order and value.
            // Example: layers a on and b off, with b captured, become a on and b on.
            case 19:
                LayerItem toggledLayer = (LayerItem) captured;
                MapFilterState layerState = (MapFilterState) arg;
                layerState.getClass();
                Iterable layers = layerState.layers;
                int capacity = IterableSizes.sizeOrDefault(layers, 10);
                ArrayList updatedLayers = new ArrayList(capacity);
                for (LayerItem layerItem : (Iterable<LayerItem>) layers) {
                    if (layerItem.id == toggledLayer.id) {
                        layerItem = LayerItem.withEnabled(layerItem, !layerItem.enabled);
                    }
                    updatedLayers.add(layerItem);
                }
                return MapFilterState.copyWith(layerState, null, updatedLayers, 0, 0, 0, null, null, 0L, 0L, 0L, 8189);
            // Adds the captured geometry type if the set lacks it and removes it if the set has
            // it. The result passes through MapFilterDefaults.normalize before it is stored in a
            // copy of the state.
            case 20:
                GeometryType toggledType = (GeometryType) captured;
                MapFilterState typeState = (MapFilterState) arg;
                typeState.getClass();
                Set types = typeState.geometryTypes;
                List defaultTypes = MapFilterDefaults.defaultTypes;
                types.getClass();
                return MapFilterState.copyWith(typeState, MapFilterDefaults.normalize(types.contains(toggledType) ? SetOperations.minus(types, toggledType) : SetOperations.plus(types, toggledType)), null, 0, 0, 0, null, null, 0L, 0L, 0L, 8190);
            // Shows a long toast saying the filter must be active. The layer argument is only
            // checked for null.
            case 21:
                MapFilterActivity activity = (MapFilterActivity) captured;
                ((LayerItem) arg).getClass();
                Toast.makeText(activity, R.string.filter_must_be_active, 1).show();
                return unit2;
            // Copies the range into the state's start and end values, using -1 for a missing
            // bound. For example, a range from null to 500 is stored as -1 and 500.
            case 22:
                RangeBounds range = (RangeBounds) captured;
                MapFilterState rangeState = (MapFilterState) arg;
                rangeState.getClass();
                Long start = (Long) range.first;
                long startValue = start != null ? start.longValue() : -1L;
                Long end = (Long) range.second;
                return MapFilterState.copyWith(rangeState, null, null, 0, 0, 0, null, null, startValue, end != null ? end.longValue() : -1L, 0L, 7807);
            // Same id-to-type lookup as case 0, but the type goes to the selection handler.
            // Unknown ids are ignored.
            case 23:
                SelectionHandler selectionHandler = (SelectionHandler) captured;
                int selectionId = ((Integer) arg).intValue();
                defaultValue.getClass();
                GeometryType geometryType = DefaultValue.fromId(selectionId);
                if (geometryType != null) {
                    selectionHandler.onSelect.invoke(geometryType);
                }
                return unit2;
            case 24:
                Map labels = (Map) captured;
                GeometryType labelType = (GeometryType) arg;
                labelType.getClass();
                String label = (String) labels.get(labelType);
                // A type without a label maps to the empty string rather than null.
                return label == null ? "" : label;
            case 25:
                MapEventHandler eventHandler = (MapEventHandler) captured;
                Integer value = (Integer) arg;
                value.getClass();
                // The optional change callback runs first. The value is then selected in the bound
                // selector even when no callback is set.
                IntCallback callback = eventHandler.onValueChanged;
                if (callback != null) {
                    callback.invoke(value);
                }
                eventHandler.binding.content.selector.select(value);
                return unit2;
            case 26:
                return MapMeasuresAdapter.c((MapMeasuresAdapter) captured, (Throwable) arg);
            case 27:
                ClickHandler clickHandler = (ClickHandler) captured;
                ItemGroup itemGroup = (ItemGroup) arg;
                itemGroup.getClass();
                clickHandler.invoke(itemGroup);
                return unit2;
            case 28:
                FeatureTouchListener touchListener = (FeatureTouchListener) captured;
                LatLng latLng = (LatLng) arg;
                latLng.getClass();
                touchListener.onLocation(latLng);
                return unit2;
            // Any id above 28 lands here and treats the target as a zoom listener that receives
            // the Double argument.
            default:
                ((ZoomListener) captured).onZoom((Double) arg);
                return unit2;
        }
    }
}
