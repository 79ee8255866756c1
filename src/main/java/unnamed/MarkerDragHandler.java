/*
 * Handles one drag step for one of four map editors, chosen by the type byte given at
 * construction: a circle in ChartViewModel, a rotatable grid in GridSplitPainter, a movable,
 * scalable and rotatable shape in CirclePainter, and a selected feature in SelectionPainter. Each
 * call converts the screen point through the target's adapter and updates the target's fields
 * according to the ordinal of the mode argument. It repaints when something changed and returns a
 * DragMoveResult carrying the mode and that changed flag. All state between calls lives in the
 * target object; this handler keeps none.
 */
package unnamed;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

import lt.aldeto.libraries.basemap.painter.MarkerMoveManager;

public final class MarkerDragHandler implements FiveArgFunction {

    /**
     * Chooses the branch in invoke: 0, 1 and 2 are handled explicitly, and every other value falls
     * to the SelectionPainter branch.
     */
    public final byte type;
    /**
     * Cast inside invoke to the class that matches type; a mismatched pair fails there with
     * ClassCastException.
     */
    public final Object target;

    public MarkerDragHandler(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Arguments arrive untyped: mode is the enum for the chosen branch, and screenX and screenY
     * are unboxed from Float, so a null in either throws NullPointerException.
     */
    @Override
    public final Object invoke(Object mode, Object screenX, Object screenY, Object fourthValue, Object fifthValue) {
        byte type = this.type;
        Object target = this.target;

        switch (type) {
            case 0: {
                ChartViewModel viewModel = (ChartViewModel) target;
                ChartEvent eventType = (ChartEvent) mode;
                float x = (Float) screenX;
                float y = (Float) screenY;
                float latitude = (Float) fourthValue;
                Float longitude = (Float) fifthValue;
                eventType.getClass();

                boolean moved = false;
                // Ordinal 0 moves the circle's centre to the touched point. Ordinal 1 sets the
                // radius and start bearing measured from the current centre to the point. Any
                // other ordinal goes through WhenErrors.noBranchMatched and returns null.
                int ordinal = eventType.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        WhenErrors.noBranchMatched();
                        return null;
                    } else if (viewModel.adapter != null && viewModel.center != null) {
                        LatLong latLong = viewModel.getAdapter().fromScreenLocation(x, y);
                        if (latLong != null) {
                            LatLng point = new LatLng(latLong.getLatitude(), latLong.getLongitude());
                            LatLng center = viewModel.center;
                            double distance = GeoDistance.distance(center, point);

                            // A touch exactly on the centre gives distance 0 and leaves radius and
                            // bearing untouched, so the step reports no move.
                            if (!(distance <= 0.0D)) {
                                double bearing = GeoDistance.bearing(center, point);
                                Double currentRadius = viewModel.radiusMeters;
                                boolean changed = currentRadius == null
                                        || currentRadius != distance
                                        || viewModel.startBearing != bearing;
                                if (changed) {
                                    viewModel.radiusMeters = distance;
                                    viewModel.startBearing = bearing;
                                }
                                moved = changed;
                            }
                        }
                    }
                } else if (viewModel.adapter != null) {
                    LatLong latLong = viewModel.getAdapter().fromScreenLocation(x, y);
                    if (latLong != null) {
                        LatLng point = new LatLng(latLong.getLatitude(), latLong.getLongitude());
                        LatLng center = viewModel.center;
                        // Coordinates are compared exactly, so any difference counts as a change
                        // and triggers the callback and repaint below.
                        boolean changed = center == null
                                || center.latitude != point.latitude
                                || center.longitude != point.longitude;
                        if (changed) {
                            viewModel.center = point;
                        }
                        moved = changed;
                    }
                }

                // onCircleChanged receives the centre and radius after the update; the radius is
                // still null if only the centre has been set so far.
                if (moved) {
                    TwoArgFunction listener = viewModel.onCircleChanged;
                    if (listener != null) {
                        listener.invoke(viewModel.center, viewModel.radiusMeters);
                    }
                    viewModel.paint();
                }

                return new MarkerMoveManager.DragMoveResult<ChartEvent>(eventType, moved);
            }
            case 1: {
                GridSplitPainter painter = (GridSplitPainter) target;
                RotateMode rotateMode = (RotateMode) mode;
                float x = (Float) screenX;
                float y = (Float) screenY;
                float latitude = (Float) fourthValue;
                Float longitude = (Float) fifthValue;
                rotateMode.getClass();

                boolean moved = false;
                // Ordinal 1 rotates the grid using the bearing from the grid's bounds centre to
                // the touch. Ordinal 0 moves painter.center, kept inside the grid's expanded
                // bounds.
                int ordinal = rotateMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        WhenErrors.noBranchMatched();
                        return null;
                    } else if (painter.adapter != null) {
                        LatLngHolder grid = painter.grid;
                        LatLng gridCenter = null;
                        if (grid != null) {
                            LatLngBounds gridBounds = GridSplitPainter.boundsOf(grid);
                            if (gridBounds != null) {
                                gridCenter = gridBounds.getCenter();
                            }
                        }

                        if (gridCenter != null) {
                            LatLong latLong = painter.getAdapter().fromScreenLocation(x, y);
                            if (latLong != null) {
                                LatLng point = GridSplitPainter.toLatLng(latLong);
                                // Only the first touch of a rotation is recorded; later steps
                                // leave touchLatLng as it is.
                                if (painter.touchLatLng == null) {
                                    painter.touchLatLng = point;
                                }

                                double bearing = GeoDistance.bearing(gridCenter, point);
                                double tolerance = painter.tolerance;

                                // Trace: bearing 30 and tolerance 10 give offset 20 and
                                // pointerAngle 340, which is folded to -20. Bearing 5 gives offset
                                // -5, which is raised to 355, and pointerAngle 5. The new rotation
                                // is handleRadius plus that angle.
                                double offset = bearing - tolerance;
                                if (offset < 0.0D) {
                                    offset += 360.0D;
                                }

                                // Signed angle in (-180, 180]
                                double pointerAngle = 360.0D - offset;
                                if (pointerAngle > 180.0D) {
                                    pointerAngle -= 360.0D;
                                }

                                float nextRotation = (float) (painter.handleRadius + pointerAngle);
                                boolean changed = !(nextRotation == painter.rotation);
                                moved = changed;
                                if (changed) {
                                    painter.rotation = nextRotation;
                                }
                            }
                        }
                    }
                } else if (painter.adapter != null && painter.grid != null) {
                    LatLngHolder grid = painter.grid;
                    LatLong latLong = painter.getAdapter().fromScreenLocation(x, y);
                    if (latLong != null) {
                        LatLng point = GridSplitPainter.toLatLng(latLong);
                        LatLngBounds bounds = grid == null
                                ? null
                                : GridSplitPainter.boundsOf(grid);
                        if (bounds != null) {
                            // Containment is tested against the bounds after expandBounds, not
                            // against the raw grid bounds.
                            bounds = GridSplitPainter.expandBounds(painter, bounds);
                        }

                        // Keep the point inside the bounds by clamping it onto the nearest crossed side
                        if (bounds != null && !bounds.contains(point)) {
                            // Consecutive corners form the sides. The segment from the bounds
                            // centre to the touch is tested against each side, and the last
                            // intersection found replaces the point; if none is found, the point
                            // stays where it is.
                            ArrayList<LatLng> corners = SphericalGeometry.boundsCorners(bounds);
                            LatLng intersection = null;

                            int index = 0;

                            for (LatLng corner : corners) {
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    CollectionUtils.throwIndexOverflow();
                                    throw null;
                                }
                                // The final corner has no successor, so it serves only as the end
                                // of the previous side.
                                if (index < corners.size() - 1) {
                                    LatLng segmentStart = bounds.getCenter();
                                    LatLng segmentEnd = point;
                                    LatLng sideEnd = corners.get(nextIndex);
                                    LatLng found = SphericalGeometry.segmentIntersection(
                                            segmentStart,
                                            segmentEnd,
                                            corner,
                                            sideEnd
                                    );
                                    if (found != null) {
                                        intersection = found;
                                    }
                                }

                                index = nextIndex;
                            }

                            if (intersection != null) {
                                point = intersection;
                            }
                        }

                        LatLng currentCenter = painter.center;
                        boolean changed = currentCenter == null
                                || currentCenter.latitude != point.latitude
                                || currentCenter.longitude != point.longitude;
                        if (changed) {
                            painter.center = point;
                        }
                        moved = changed;
                    }
                }

                // rebuildGrid runs before paint, and both run only when the step changed the
                // centre or rotation.
                if (moved) {
                    painter.rebuildGrid();
                    painter.paint();
                }

                return new MarkerMoveManager.DragMoveResult<RotateMode>(rotateMode, moved);
            }
            case 2: {
                CirclePainter painter = (CirclePainter) target;
                ZoomMode zoomMode = (ZoomMode) mode;
                float x = (Float) screenX;
                float y = (Float) screenY;
                float latitude = (Float) fourthValue;
                Float longitude = (Float) fifthValue;
                zoomMode.getClass();

                // Ordinal 0 translates, 1 scales and 2 rotates. Each needs a converted point, plus
                // pendingPoint and touchDownPoint for 0 and 1 or a centre for 2. Each returns
                // false without painting when one of these is missing.
                int ordinal = zoomMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            WhenErrors.noBranchMatched();
                            return null;
                        } else {
                            LatLong latLong = painter.getAdapter().fromScreenLocation(x, y);
                            if (latLong != null) {
                                LatLng point = CirclePainter.toLatLng(latLong);
                                LatLng center = painter.center;
                                if (center != null) {
                                    double bearing = GeoDistance.bearing(center, point);
                                    // Trace: baseBearingOffset 350 and a bearing 20 degrees past
                                    // baseBearing give 370 % 360 = 10. baseBearingOffset 10 and an
                                    // offset of -30 give -20, which is raised to 340, so the
                                    // stored offset stays in [0, 360).
                                    double offset = bearing - painter.baseBearing;
                                    float nextBearing = (painter.baseBearingOffset + (float) offset) % 360.0F;
                                    painter.bearingOffset = nextBearing < 0.0F ? nextBearing + 360.0F : nextBearing;
                                } else {
                                    return new MarkerMoveManager.DragMoveResult<ZoomMode>(zoomMode, false);
                                }
                            } else {
                                return new MarkerMoveManager.DragMoveResult<ZoomMode>(zoomMode, false);
                            }
                        }
                    } else {
                        LatLong latLong = painter.getAdapter().fromScreenLocation(x, y);
                        if (latLong != null) {
                            LatLng point = CirclePainter.toLatLng(latLong);
                            LatLng pendingPoint = painter.pendingPoint;
                            LatLng touchDownPoint = painter.touchDownPoint;
                            if (pendingPoint != null && touchDownPoint != null) {
                                // The scale is the ratio of the current distance from pendingPoint
                                // to the distance at touch-down, clamped to [0.05, 50]; a zero
                                // base distance is rejected before the division. Trace: a base of
                                // 100 m and a current 250 m give scale 2.5, so width and height
                                // become 2.5 times baseWidth and baseHeight.
                                double baseDistance = GeoDistance.distance(pendingPoint, touchDownPoint);
                                if (baseDistance <= 0.0D) {
                                    return new MarkerMoveManager.DragMoveResult<ZoomMode>(zoomMode, false);
                                }

                                double distance = GeoDistance.distance(pendingPoint, point);
                                double scale = MathUtils.clamp(distance / baseDistance, 0.05D, 50.0D);
                                painter.width = painter.baseWidth * scale;
                                painter.height = painter.baseHeight * scale;
                            } else {
                                return new MarkerMoveManager.DragMoveResult<ZoomMode>(zoomMode, false);
                            }
                        } else {
                            return new MarkerMoveManager.DragMoveResult<ZoomMode>(zoomMode, false);
                        }
                    }
                } else {
                    LatLong latLong = painter.getAdapter().fromScreenLocation(x, y);
                    if (latLong != null) {
                        LatLng point = CirclePainter.toLatLng(latLong);
                        LatLng pendingPoint = painter.pendingPoint;
                        LatLng touchDownPoint = painter.touchDownPoint;
                        if (pendingPoint != null && touchDownPoint != null) {
                            // The centre is moved from pendingPoint by the same distance and
                            // bearing the touch has moved from touchDownPoint, so the shape
                            // follows the drag rather than jumping to the touch.
                            painter.center = GeoDistance.destination(
                                    pendingPoint,
                                    GeoDistance.distance(touchDownPoint, point),
                                    GeoDistance.bearing(touchDownPoint, point)
                            );
                        } else {
                            return new MarkerMoveManager.DragMoveResult<ZoomMode>(zoomMode, false);
                        }
                    } else {
                        return new MarkerMoveManager.DragMoveResult<ZoomMode>(zoomMode, false);
                    }
                }

                // Every path that reaches here reports a move, even when the new values equal the
                // old ones; paint runs before fallbackProvider.
                painter.paint();
                painter.fallbackProvider.invoke();

                return new MarkerMoveManager.DragMoveResult<ZoomMode>(zoomMode, true);
            }
            default: {
                SelectionPainter selectionPainter = (SelectionPainter) target;
                Unit2 inferredUnit = (Unit2) mode;
                float x = (Float) screenX;
                float y = (Float) screenY;
                float latitude = (Float) fourthValue;
                Float longitude = (Float) fifthValue;
                inferredUnit.getClass();

                boolean moved = false;
                if (selectionPainter.adapter != null) {
                    SelectedFeature selected = selectionPainter.selected;
                    if (selected != null) {
                        LatLong originalPoint = selected.position;
                        // Before conversion, the touch is shifted by the stored pendingX and
                        // pendingY, and y also gains 48.
                        float adjustedX = x - selectionPainter.pendingX;
                        float adjustedY = y - selectionPainter.pendingY - -48.0F;
                        LatLong updatedPoint = selectionPainter.getAdapter().fromScreenLocation(
                                adjustedX,
                                adjustedY
                        );

                        if (updatedPoint != null) {
                            boolean changed = originalPoint.getLatitude() != updatedPoint.getLatitude()
                                    || originalPoint.getLongitude() != updatedPoint.getLongitude();
                            if (changed) {
                                // A new SelectedFeature with the same id and label replaces the
                                // old one; the old object's position is not changed in place.
                                selectionPainter.selected = new SelectedFeature(
                                        selected.id,
                                        selected.label,
                                        updatedPoint
                                );
                            }
                            moved = changed;
                        }
                    }
                }

                if (moved) {
                    selectionPainter.paint();
                }

                return new MarkerMoveManager.DragMoveResult<Unit2>(inferredUnit, moved);
            }
        }
    }
}
