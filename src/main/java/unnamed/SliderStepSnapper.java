/*
 * Snaps a dragged value for one end of a two-ended slider and writes it into the slider state:
 * kind 0 moves the end value, any other kind the start value. The value is clamped to the range,
 * snapped to the nearest step point when steps are set, and then either handed to the state's
 * listener as a packed range or stored directly through setEnd and setStart. invoke returns
 * whether the snapped value differs from that end's current value.
 */
package unnamed;

public final class SliderStepSnapper implements Function1 {
    public final byte kind;
    public final FloatRange valueRange;
    public final ColorSpec sliderState;

    public SliderStepSnapper(FloatRange floatRange, ColorSpec colorSpec, byte b) {
        this.kind = b;
        this.valueRange = floatRange;
        this.sliderState = colorSpec;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                FloatRange range = this.valueRange;
                ColorSpec state = this.sliderState;
                float floatValue = ((Float) obj).floatValue();
                float min = range.min;
                float max = range.max;
                float clamped = MathUtils.clamp(floatValue, min, max);
                int i = 0;
                // With getEndSteps() = n, the loop visits n + 2 evenly spaced points lerp(min,
                // max, i / (n + 1)) for i from 0 to n + 1. Example: min 0, max 10, n 4 gives
                // points 0, 2, 4, 6, 8, 10; a value of 5 has distances 5, 3, 1, 1, 3, 5, and
                // because the comparison is <=, the later of tied points wins, so 6 is chosen.
                if (state.getEndSteps() > 0) {
                    int endSteps = state.getEndSteps() + 1;
                    float closestValue = clamped;
                    float closestDist = clamped;
                    if (i <= endSteps) {
                        while (true) {
                            final float lerp = Interpolation.lerp(min, max, (float) i / (state.getEndSteps() + 1));
                            final float n = lerp - clamped;
                            if (Math.abs(n) <= closestDist) {
                                closestDist = Math.abs(n);
                                closestValue = lerp;
                            }
                            if (i == endSteps) {
                                break;
                            }
                            i++;
                        }
                    }
                    clamped = closestValue;
                }
                boolean changed = true;
                // An unchanged end value returns false without touching the state or the listener.
                if (clamped == state.endValue.get()) {
                    changed = false;
                } else {
                    long packed = RangePacker.pack(state.startValue.get(), clamped);
                    long current = RangePacker.pack(state.startValue.get(), state.endValue.get());
                    int stableFlags = SliderRange.DefaultFlags;
                    // With a listener, the new range is only reported and the state is left for
                    // the listener to update; without one, end is set before start.
                    if (packed != current) {
                        Function1 function1 = state.listener;
                        if (function1 != null) {
                            function1.invoke(new SliderRange(packed));
                        } else {
                            state.setEnd(SliderRange.unpackEnd(packed));
                            state.setStart(SliderRange.unpackStart(packed));
                        }
                    }
                }
                return Boolean.valueOf(changed);
            }
            default: {
                FloatRange range = this.valueRange;
                ColorSpec state = this.sliderState;
                float floatValue = ((Float) obj).floatValue();
                float min = range.min;
                float max = range.max;
                float clamped = MathUtils.clamp(floatValue, min, max);
                int j = 0;
                // Same snapping as kind 0, but the number of step points comes from
                // getStartSteps().
                if (state.getStartSteps() > 0) {
                    int startSteps = state.getStartSteps() + 1;
                    float closestValue = clamped;
                    float closestDist = clamped;
                    if (j <= startSteps) {
                        while (true) {
                            final float lerp = Interpolation.lerp(min, max, (float) j / (state.getStartSteps() + 1));
                            final float n = lerp - clamped;
                            if (Math.abs(n) <= closestDist) {
                                closestDist = Math.abs(n);
                                closestValue = lerp;
                            }
                            if (j == startSteps) {
                                break;
                            }
                            j++;
                        }
                    }
                    clamped = closestValue;
                }
                boolean changed = true;
                if (clamped == state.startValue.get()) {
                    changed = false;
                } else {
                    // Only the start is replaced; the end is taken unchanged from the state.
                    long packed = RangePacker.pack(clamped, state.endValue.get());
                    long current = RangePacker.pack(state.startValue.get(), state.endValue.get());
                    int stableFlags = SliderRange.DefaultFlags;
                    if (packed != current) {
                        Function1 function1 = state.listener;
                        if (function1 != null) {
                            function1.invoke(new SliderRange(packed));
                        } else {
                            state.setEnd(SliderRange.unpackEnd(packed));
                            state.setStart(SliderRange.unpackStart(packed));
                        }
                    }
                }
                return Boolean.valueOf(changed);
            }
        }
    }
}
