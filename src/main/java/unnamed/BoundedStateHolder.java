/*
 * Keeps an animatable value in a MotionState, and runWithTransform and setValue run their change
 * blocks through one MutationLock, one at a time. The constructor picks default lower and upper
 * bound vectors that match the dimension of the store's velocity vector, and the active bounds
 * start equal to them. clampToRange converts a value to a vector and clamps components only when
 * the active bounds differ from the defaults. reset clears velocity and frame time and disables
 * the holder.
 */
package unnamed;

/**
 * A value holder that animates towards target values and can clamp values to its bounds.
 *
 * @param value The initial value for the [BoundedStateHolder].
 * @param converter Used to convert the holder's value type to a [ValueVector].
 * @param threshold Passed to the default spring used when no animation spec is given.
 */

public final class BoundedStateHolder {
   public final VectorConverter converter;
   public final Object threshold;
   public final MotionState store;
   public final ValueVector defaultLowerBound;
   public final ValueVector defaultUpperBound;
   public final ValueVector lowerBound;
   public final ValueVector upperBound;
   public final MutableValue enabled;
   public final MutableValue currentState;
   public final MutationLock mutex;
   public final DefaultSpring sharedScope;

   public  BoundedStateHolder(Object value, VectorConverter converter, Object threshold) {
      this.converter = converter;
      this.threshold = threshold;

      this.store = new MotionState(this.converter, value, null, 60);
      this.enabled = StateFactory.create(false);
      this.currentState = StateFactory.create(value);
      this.mutex = new MutationLock();
      this.sharedScope = new DefaultSpring(threshold, 3);
      // The velocity vector's concrete class picks the matching bound constants for 1D to 3D, and
      // any other type falls back to the 4D ones.
      ValueVector vector = this.store.velocityVector;
      ValueVector bound;
      if (vector instanceof Vector1D) {
         bound = VectorBounds.LOWER_1D;
      } else if (vector instanceof Vector2D) {
         bound = VectorBounds.LOWER_2D;
      } else if (vector instanceof Vector3D) {
         bound = VectorBounds.LOWER_3D;
      } else {
         bound = VectorBounds.LOWER_4D;
      }

      this.defaultLowerBound = bound;
      if (vector instanceof Vector1D) {
         bound = VectorBounds.UPPER_1D;
      } else if (vector instanceof Vector2D) {
         bound = VectorBounds.UPPER_2D;
      } else if (vector instanceof Vector3D) {
         bound = VectorBounds.UPPER_3D;
      } else {
         bound = VectorBounds.UPPER_4D;
      }

      this.defaultUpperBound = bound;
      // The active bounds start as the default vectors.
      this.lowerBound = this.defaultLowerBound;
      this.upperBound = this.defaultUpperBound;
   }

   public  BoundedStateHolder(Object value, VectorConverter converter, Object threshold, int mask) {
      // Bit 4 of mask drops the threshold and passes null instead: mask 4 or 6 gives null, while
      // mask 2 keeps it.
      this(value, converter, (mask & 4) != 0 ? null : threshold);
   }
   /**
    * Bit 2 of mask replaces the given animationSpec with the shared default spring. The current
    * velocity and value are read before locking, then an AnimateToBlock runs under the mutex with
    * a TargetMotion from the current value to targetValue and the store's last frame time, and
    * completion is passed on for resumption.
    */
   public static Object runWithTransform(BoundedStateHolder boundedStateHolder, Object targetValue, MotionSpec animationSpec, Resumable completion, int mask) {
      if ((mask & 2) != 0) {
         animationSpec = boundedStateHolder.sharedScope;
      }

      Object curVelocity = boundedStateHolder.converter.fromVector.invoke(boundedStateHolder.store.velocityVector);
      Object curValue = boundedStateHolder.getCurrentValue();
      VectorConverter converter = boundedStateHolder.converter;
      return MutationLock.runLocked(boundedStateHolder.mutex,
            new AnimateToBlock(boundedStateHolder, curVelocity, new TargetMotion(animationSpec, converter, curValue,  targetValue, (ValueVector)converter.toVector.invoke(curVelocity)), boundedStateHolder.store.lastFrameTimeNanos, null),  completion);
   }

   public final Object getCurrentValue() {
      return this.store.value.getValue();
   }

   /**
    * Runs a SetValueBlock under the mutex. If the lock call reports suspension, that marker is
    * returned so the caller suspends; otherwise the unit value is returned.
    */
   public final Object setValue(Resumable completion, Object value) {
      Object result = MutationLock.runLocked(this.mutex,
            new SetValueBlock(this, value, null),  completion);
      return result == SuspendState.COROUTINE_SUSPENDED? result : UnitValue.INSTANCE;
   }

   public final Object clampToRange(Object value) {
      // Clamping is skipped when both active bounds equal the defaults, and the input is returned
      // as is.
      if (!ObjectEquality.areEqual(this.lowerBound, this.defaultLowerBound) || !ObjectEquality.areEqual(this.upperBound, this.defaultUpperBound)) {
         boolean valueWasClamped = false;
         ValueVector typeConverted = (ValueVector)this.converter.toVector.invoke(value);
         int size = typeConverted.size();

         // Each component outside the lower and upper bound at the same index is clamped in place.
         // With bounds 0 and 10, a component of 12 becomes 10 and marks the value as clamped.
         for(int index = 0; index < size; ++index) {
            if (typeConverted.get(index) < this.lowerBound.get(index) || typeConverted.get(index) > this.upperBound.get(index)) {
               typeConverted.set(RangeMath.clamp(typeConverted.get(index), this.lowerBound.get(index), this.upperBound.get(index)), index);
               valueWasClamped = true;
            }
         }

         // Only a clamped vector is converted back; otherwise the original object is returned.
         return valueWasClamped ? this.converter.fromVector.invoke(typeConverted) : value;
      } else {
         return value;
      }
   }

   /**
    * Clears the velocity, sets the last frame time to Long.MIN_VALUE and sets enabled to false,
    * leaving the current value untouched.
    */
   public final void reset() {
      this.store.velocityVector.reset();
      this.store.lastFrameTimeNanos = Long.MIN_VALUE;
      this.enabled.setValue(false);
   }

}
