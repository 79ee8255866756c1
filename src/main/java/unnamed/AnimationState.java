/*
 * Holds the state of a running animation: the current value in a state holder, the velocity in the
 * converter's vector form, frame and finish timestamps in nanoseconds, and a running flag. The
 * main constructor builds the velocity vector, and getVelocity turns it back into a value through
 * the same converter. For that round trip to give the velocity back, toVector and fromVector must
 * undo each other. toString reads both the value and the converted velocity.
 */
package unnamed;

public final class AnimationState implements ValueHolder {
   public final ValueConverter typeConverter;
   public final qi6 value;
   public VectorData velocityVector;
   public long lastFrameTimeNanos;
   public long finishedTimeNanos;
   public boolean isRunning;

   public AnimationState(ValueConverter typeConverter, Object initialValue, VectorData initialVelocity, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
      this.typeConverter = typeConverter;
      this.value = LazyFactory2.stateOf(initialValue);
      VectorData velocity;
      // With no initial velocity, a vector is built from the initial value and then reset, so the
      // value's own components are not taken as a velocity.
      if (initialVelocity != null) {
         velocity = Vectors.copy(initialVelocity);
      } else {
         velocity = (VectorData)typeConverter.toVector.invoke(initialValue);
         velocity.reset();
      }

      this.velocityVector = velocity;
      this.lastFrameTimeNanos = lastFrameTimeNanos;
      this.finishedTimeNanos = finishedTimeNanos;
      this.isRunning = isRunning;
   }

   @Override
   public final Object getValue() {
      return this.value.getValue();
   }

   public final Object getVelocity() {
      return this.typeConverter.fromVector.invoke(this.velocityVector);
   }

   @Override
   public final String toString() {
      return "AnimationState(value=" + this.value.getValue() + ", velocity=" + this.getVelocity() + ", isRunning=" + this.isRunning
            + ", lastFrameTimeNanos=" + this.lastFrameTimeNanos + ", finishedTimeNanos=" + this.finishedTimeNanos + ")";
   }

   // bit 4 of the mask means no initial velocity was passed
   public AnimationState(ValueConverter typeConverter, Object initialValue, VectorData initialVelocity, int mask) {
      // Both timestamps start at Long.MIN_VALUE and isRunning at false. For example, mask 5 still
      // drops the velocity because 5 & 4 = 4, while mask 3 keeps it.
      this(typeConverter, initialValue, (mask & 4) != 0 ? null : initialVelocity, Long.MIN_VALUE, Long.MIN_VALUE, false);
   }
}
