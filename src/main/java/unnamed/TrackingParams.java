/*
 * Mutable holder for tracking settings, filled field by field after the empty constructor or
 * copied in one step from a TrackingParamsBuilder.
 */
package unnamed;

public final class TrackingParams {
    public int count, type, size, priority;
    public boolean enabled, visible;
    public Item[] items;
    public Bound leftBound;
    public Bound rightBound;
    public Source source;
    public long startTime, endTime, duration, lastUpdate;

    public TrackingParams() {
    }
    /**
     * Copies all fourteen fields from the builder. The items array is assigned by reference, so
     * the builder and this object share one array and a change to its elements shows through both.
     */
    public  TrackingParams(TrackingParamsBuilder trackingParamsBuilder) {
        this.type = trackingParamsBuilder.type;
        this.priority = trackingParamsBuilder.priority;
        this.startTime = trackingParamsBuilder.startTime;
        this.endTime = trackingParamsBuilder.endTime;
        this.lastUpdate = trackingParamsBuilder.lastUpdate;
        this.duration = trackingParamsBuilder.duration;
        this.source = trackingParamsBuilder.source;
        this.enabled = trackingParamsBuilder.enabled;
        this.items = trackingParamsBuilder.items;
        this.count = trackingParamsBuilder.count;
        this.leftBound = trackingParamsBuilder.leftBound;
        this.rightBound = trackingParamsBuilder.rightBound;
        this.visible = trackingParamsBuilder.visible;
        this.size = trackingParamsBuilder.size;
    }
}
