/*
 * Handles three slider events for one j98 state, picked by mode. Mode 0 takes a new Float value,
 * clamps it to the state's range, snaps it to a step tick and reports it. Mode 1 stores a packed
 * size as two ints. Any other mode resets the state with a(0) and runs its o callback.
 */
package unnamed;

public final class SliderValueChangeHandler implements ab3 {
    public final byte mode;
    public final j98 sliderState;

    public SliderValueChangeHandler(j98 state, byte b) {
        this.mode = b;
        this.sliderState = state;
    }

    @Override
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        mc9 unit = mc9.a;
        j98 state = this.sliderState;
        switch (mode) {
            case 0:
                float floatValue = (Float) obj;
                xx0 range = state.c;
                mi6 current = state.d;
                float start = range.a;
                float end = range.b;
                float clampedValue = mcg.c(floatValue, start, end);
                byte steps = state.a;
                boolean changed = false;
                // Snap the value to the nearest step tick.
                if (steps > 0) {
                    // A step count of steps gives steps + 1 intervals, and the loop tries
                    // fractions index / (steps + 1) for index 0 to steps + 1; with steps 14 that
                    // is 0, 1/15, ..., 15/15. Because the comparison is <=, the later tick wins a
                    // tie.
                    int i3 = steps + 1;
                    if (i3 >= 0) {
                        float f = clampedValue;
                        float nearest = f;
                        int i4 = 0;
                        while (true) {
                            float tick = mcgLerp(range, end, i4, i3);
                            float diff = tick - clampedValue;
                            if (Math.abs(diff) <= f) {
                                f = Math.abs(diff);
                                nearest = tick;
                            }
                            if (i4 == i3) {
                                clampedValue = nearest;
                                break;
                            }
                            i4++;
                        }
                    }
                }
                // Only a value different from the current one is delivered: to onChange when it is
                // set, otherwise stored through state.c. Then b runs and true is returned. An
                // unchanged value returns false without calling anything.
                if (clampedValue != current.h()) {
                    if (clampedValue != current.h()) {
                        ab3 onChange = state.e;
                        if (onChange != null) {
                            onChange.invoke(clampedValue);
                        } else {
                            state.c(clampedValue);
                        }
                    }
                    xa3 onFinished = state.b;
                    if (onFinished != null) {
                        onFinished.invoke();
                    }
                    changed = true;
                }
                return changed;
            case 1:
                o34 size = (o34) obj;
                // The upper 32 bits go to k and the lower 32 to l, so a = (100L << 32) | 50 gives
                // 100 and 50.
                int i7 = (int) (size.a >> 32);
                state.k.i(i7);
                int i5 = (int) (size.a & 0xffffffffL);
                state.l.i(i5);
                return unit;
            default:
                q86 event = (q86) obj;
                state.a(0.0f);
                state.o.invoke();
                return unit;
        }
    }

    private static float mcgLerp(xx0 range, float end, int index, int count) {
        return wwb.c(range.a, end, (float) index / count);
    }
}
