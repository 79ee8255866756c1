/*
 * Applies a scroll delta to a value read from an animation state, keeps the result within minValue
 * and maxValue, and pushes it to the target node.
 */
package unnamed;

public final class ClampedScrollAnimation implements ScrollAnimation {

    public final AnimationState2 source;
    public final float minValue;
    public final float maxValue;
    public final ActionNode target;

    public ClampedScrollAnimation(AnimationState2 source, float minValue, float maxValue, ActionNode target) {
        this.source = source;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.target = target;
    }

    @Override
    public float next(float delta) {
        float current = source.getValue();
        float clamped = MathUtils.clamp(current + delta, minValue, maxValue);
        ActionNode.apply(target, clamped);
        // Returns the part of the delta actually applied: with current 90, delta 20 and maxValue
        // 100, clamped is 100 and the result is 10.
        return clamped - current;
    }
}
