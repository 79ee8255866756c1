/*
 * Routes map-screen callbacks by the mode byte fixed at construction, each mode casting its
 * argument to the type it expects. Mode 0 posts a picked point, mode 2 a selected coordinate and
 * any other mode a marker as an event on the screen view model's bus; the latter two then dismiss
 * the processor's dialog. Mode 1 logs a change of map type to analytics.
 */
package unnamed;

public final class MapEventHandler implements UnaryAction {
    public final byte mode;
    public final CoordinateGestureProcessor owner;

    public MapEventHandler(CoordinateGestureProcessor panel, byte mode) {
        this.mode = mode;
        this.owner = panel;
    }

    @Override
    public final Object invoke(Object value) {
        byte strategy = this.mode;
        CoordinateGestureProcessor processor;

        switch (strategy) {
            case 0:
                {
                    FieldValue action = (FieldValue) value;
                    processor = this.owner;

                    // The picked point's latitude, longitude and title are copied into a
                    // PointPickedEvent on the bus.
                    MeasureEventBus handler = processor.screen.getViewModel().eventBus;

                    MeasureEventBus.send(handler, new PointPickedEvent(action.latitude, action.longitude, action.title));

                    return Unit2.INSTANCE;
                }
            case 1:
                {
                    // Map type ids 1 to 4 give normal, satellite, terrain and hybrid, so 3 logs
                    // the type terrain.
                    int typeId = (Integer) value;
                    processor = this.owner;

                    String group;
                    MapScreen fragment = processor.screen;

                    if (typeId != 1) {
                        if (typeId != 2) {
                            if (typeId != 3) {
                                if (typeId != 4) {
                                    // Any other id is reported through RealmLog2.fail and null is
                                    // returned instead of Unit, with nothing logged.
                                    RealmLog2.fail(CrsGroup.concat(typeId, "there is no such map type (", ") in Google maps library"));
                                    return null;
                                }
                                group = "hybrid";
                            } else {
                                group = "terrain";
                            }
                        } else {
                            group = "satellite";
                        }
                    } else {
                        group = "normal";
                    }
                    fragment.logEvent(
                        AnalyticsEvents.MAP_TYPE, AnalyticsEvents.CHANGE, MapUtils.mapOf(new LatLongPair("type", group)));

                    return Unit2.INSTANCE;
                }
            case 2:
                {
                    FieldValue event = (FieldValue) value;
                    processor = this.owner;

                    MeasureEventBus pick = processor.screen.getViewModel().eventBus;

                    MeasureEventBus.send(pick, new PointSelectedEvent(event.coordinate));

                    // The dialog is dismissed only after the event is sent.
                    processor.dialog.dismiss();
                    return Unit2.INSTANCE;
                }
            default:
                {
                    ParcelableMarker landmark = (ParcelableMarker) value;
                    processor = this.owner;

                    MeasureEventBus pickEvent = processor.screen.getViewModel().eventBus;

                    MeasureEventBus.send(pickEvent, new MarkerEvent(landmark));

                    processor.dialog.dismiss();
                    return Unit2.INSTANCE;
                }
        }
    }
}
