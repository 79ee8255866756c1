/*
 * Turns key events into value changes within a ValueRange. On type 2 events, the arrow, Home/End
 * and Page keys compute a new value from currentValue and pass it to onValueChange. On type 1
 * events, the same keys call onDone. The step size comes from the range span and stepCount, and
 * reverse flips the arrow directions. invoke returns whether the event was used.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyboardScrollHandler implements Function1 {
    public final boolean enabled;
    public final Function1 onValueChange;
    public final ValueRange range;
    public final byte step;
    public final boolean reverse;
    public final float currentValue;
    public final ValueProducer onDone;
    private final int stepCount;

    public KeyboardScrollHandler(boolean z, Function1 function1, ValueRange valueRange, int i, boolean z2, float f, ValueProducer composableLambdaKt) {
        super();
        this.enabled = z;
        this.onValueChange = function1;
        this.range = valueRange;
        this.step = (byte)i;
        this.stepCount = i;
        this.reverse = z2;
        this.currentValue = f;
        this.onDone = composableLambdaKt;
    }

    @Override
    public final Object invoke(Object keyEvent) {
        KeyEvent keyEvent2 = ((KeyEventWrapper)keyEvent).keyEvent;
        ValueRange range = this.range;
        float end = range.end;
        // When disabled or without an onValueChange callback, the event is reported as unhandled
        // with Boolean.FALSE.
        if (!this.enabled) {
            return Boolean.FALSE;
        }
        Function1 onValueChange = this.onValueChange;
        if (onValueChange == null) {
            return Boolean.FALSE;
        }
        int eventType = KeyEventUtils.eventType(keyEvent2);
        boolean handled = false;
        // Type 2 events change the value; type 1 events only close the interaction for the same
        // set of keys.
        if (eventType == 2) {
            float start = range.start;
            float span = Math.abs(end - start);
            int steps = this.stepCount;
            int intervals;
            // stepCount k gives k + 1 intervals, and 0 or less falls back to 100. Example: range
            // 0..10 with 4 steps gives 5 intervals and an increment of 2.
            if (steps > 0) {
                intervals = steps + 1;
            } else {
                intervals = 100;
            }
            float increment = span / intervals;
            int direction;
            // reverse swaps the effect of the keys: right and up add direction * increment, left
            // and down subtract it, and every result is clamped to the range.
            if (this.reverse) {
                direction = -1;
            } else {
                direction = 1;
            }
            long key = KeyCodes.keyOf(keyEvent2.getKeyCode());
            boolean rightPressed = Keys.matches(key, Keys.DIRECTION_RIGHT);
            float value = this.currentValue;
            if (rightPressed) {
                onValueChange.invoke(MathUtils.clampToRange(direction * increment + value, range));
                handled = true;
            } else if (Keys.matches(key, Keys.DIRECTION_LEFT)) {
                onValueChange.invoke(MathUtils.clampToRange(value - direction * increment, range));
                handled = true;
            } else if (Keys.matches(key, Keys.DIRECTION_UP)) {
                onValueChange.invoke(MathUtils.clampToRange(direction * increment + value, range));
                handled = true;
            } else if (Keys.matches(key, Keys.DIRECTION_DOWN)) {
                onValueChange.invoke(MathUtils.clampToRange(value - direction * increment, range));
                handled = true;
            } else if (Keys.matches(key, Keys.MOVE_HOME)) {
                // Home and End jump straight to the range ends without clamping.
                onValueChange.invoke(start);
                handled = true;
            } else if (Keys.matches(key, Keys.MOVE_END)) {
                onValueChange.invoke(end);
                handled = true;
            } else if (Keys.matches(key, Keys.PAGE_UP)) {
                // Page keys move intervals / 10 steps, clamped to 1..10. That is 1 step with 5
                // intervals and 10 steps with 100. Page up lowers the value and page down raises
                // it, whatever reverse says.
                onValueChange.invoke(MathUtils.clampToRange(value - MathUtils.clamp(intervals / 10, 1, 10) * increment, range));
                handled = true;
            } else if (Keys.matches(key, Keys.PAGE_DOWN)) {
                onValueChange.invoke(MathUtils.clampToRange(MathUtils.clamp(intervals / 10, 1, 10) * increment + value, range));
                handled = true;
            }
        } else if (eventType == 1) {
            long key = KeyCodes.keyOf(keyEvent2.getKeyCode());
            if (Keys.matches(key, Keys.DIRECTION_RIGHT) || Keys.matches(key, Keys.DIRECTION_LEFT) || Keys.matches(key, Keys.DIRECTION_UP)
                    || Keys.matches(key, Keys.DIRECTION_DOWN) || Keys.matches(key, Keys.MOVE_HOME) || Keys.matches(key, Keys.MOVE_END)
                    || Keys.matches(key, Keys.PAGE_UP) || Keys.matches(key, Keys.PAGE_DOWN)) {
                // onDone is optional, and the key counts as handled either way.
                ValueProducer onDone = this.onDone;
                if (onDone != null) {
                    onDone.invoke();
                }
                handled = true;
            }
        }
        // Unrecognised keys and other event types return false.
        return handled;
    }
}
