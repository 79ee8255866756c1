/*
 * Defines shared event field keys, each built from a wire name, a value type and two boolean
 * flags. group_by and tags are built as beh and stored in seh fields, so beh is a subtype of seh;
 * the other keys are plain seh.
 */
package unnamed;

public abstract class EventFields {
    public static final seh cause;
    public static final seh ratelimitCount;
    public static final seh samplingCount;
    public static final seh ratelimitPeriod;
    public static final seh skipped;
    public static final seh groupBy;
    public static final seh forced;
    public static final seh tags;
    public static final seh stackSize;

    static {
        cause = new seh("cause", Throwable.class, false, false);
        ratelimitCount = new seh("ratelimit_count", Integer.class, false, false);
        samplingCount = new seh("sampling_count", Integer.class, false, false);
        ratelimitPeriod = new seh("ratelimit_period", hdh.class, false, false);
        skipped = new seh("skipped", Integer.class, false, false);
        // group_by is the only key with both flags true and the only one typed as Object; tags
        // sets just the second flag.
        beh groupByKey = new beh("group_by", Object.class, true, true);
        groupBy = groupByKey;
        forced = new seh("forced", Boolean.class, false, false);
        beh tagsKey = new beh("tags", wja.class, false, true);
        tags = tagsKey;
        stackSize = new seh("stack_size", jfh.class, false, false);
    }
}
