package unnamed;

/**
 * Boolean test on a ScrollRange, returned boxed. Mode 0 compares with the maximum; any other mode
 * compares with zero.
 */
public final class ComparisonPredicate implements ActionFunction {
    public final byte mode;
    public final ScrollRange target;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // true while the current value is below the limit
                return this.target.current.getFloatValue() < this.target.maximum.getFloatValue();
            default:
                // true while the current value is above zero
                return this.target.current.getFloatValue() > 0.0F;
        }
    }

    /**
     * The range comes first here, although mode is the first field.
     */
    public ComparisonPredicate(ScrollRange range, byte mode) {
        this.mode = mode;
        this.target = range;
    }
}
