/*
 * Measures one child and lays this node out at two sizes packed into a single long, anchorX in the
 * high 32 bits and anchorY in the low. Horizontal scopes use the packed value directly. Otherwise
 * the value is either cached as is or first remapped through a RangeResolver. resetState puts
 * cachedRange back to its sentinel.
 */
package unnamed;

public final class RangeSelectionSource extends RangeSource
{
    public long cachedRange;
    public ForwardingProvider dataSource;
    public RangeResolver rangeMapper;
    public ChannelSink tileSource;
    
    public RangeSelectionSource(final byte b) {
        super(b);
    }
    
    @Override
    public final void resetState() {
        // Both 32-bit halves hold Integer.MIN_VALUE.
        this.cachedRange = -9223372034707292160L;
    }
    
    @Override
    public final MeasureResult provideSegment(final MeasureResultScope measureResultScope, final Measurable measurable, long n) {
        final LayoutAnimator measure = measurable.measure(n);
        if (measureResultScope.isHorizontal()) {
            // For example, anchorX 100 and anchorY 40 pack to 100 << 32 | 40. The mask stops a
            // negative anchorY from spreading sign bits into the high half. This branch leaves
            // cachedRange unchanged.
            n = (long) measure.anchorX << 32 | measure.anchorY & 0xFFFFFFFFL;
        }
        else {
            final RangeResolver rangeMapper = this.rangeMapper;
            final int anchorX = measure.anchorX;
            if (rangeMapper == null) {
                n = (long) anchorX << 32 | measure.anchorY & 0xFFFFFFFFL;
                this.cachedRange = n;
            }
            else {
                n = measure.anchorY & 0xFFFFFFFFL | (long) anchorX << 32;
                // The two lookups differ only in their byte tag. The resolver's Floats value
                // replaces the packed size, and dataSource must be non-null.
                final ResolverResult resolve = rangeMapper.resolve(new RangeLookup(this, n, (byte)0), new RangeLookup(this, n, (byte)1));
                this.dataSource.getClass();
                n = ((Floats)resolve.getValue()).value;
                this.cachedRange = ((Floats)resolve.getValue()).value;
            }
        }
        // The high 32 bits become the first layout argument and the low 32 bits the second, so
        // packing and unpacking must stay in the same order.
        return measureResultScope.layout((int)(n >> 32), (int)(n & 0xFFFFFFFFL), EmptyLayout.EMPTY, new PlaceLambda(this, measure, n));
    }
}
