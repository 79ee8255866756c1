/*
 * Steps through frames kept on a stack. Each call to next consumes the top frame, checks it
 * against the clock and lets the processor advance to the frame's timestamp. An empty Optional
 * means a frame was processed; a present value reports why stepping stopped.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Optional;

public final class FrameStepper {
    public final Clock clock;

    public final Processor processor;

    public final StackHolder stack;

    public FrameStepper(Clock clock, Processor processor) {
        this.clock = clock;
        this.processor = processor;
        stack = new StackHolder((byte) 0);
    }

    /**
     * The top frame is popped before any check, so a frame that is ahead of the clock is lost.
     * With clock time 5 and stop time 8, STOPPED is returned and the frame is gone from the stack.
     */
    public final Optional next() {
        found: {
            StepResult stopped;

            try {
                if (false) {
                    throw (ClockExhaustedException) null;
                }
                if (false) {
                    throw (DecodingException) null;
                }
                if (false) {
                    throw (UnsupportedException) null;
                }
                ArrayDeque frames = (ArrayDeque) stack.frames;
                if (frames.isEmpty()) {
                    throw new StackUnderflowException();
                }
                Frame frame = (Frame) frames.pop();
                long timestamp = frame.timestamp;
                long stopTime = frame.stopTime;
                long stepDelay = frame.stepDelay;

                Clock clock = this.clock;
                if (clock.time < stopTime) {
                    return Optional.of(StepResult.STOPPED);
                }

                processor.advance(timestamp);

                // without a step delay the clock is brought back to the frame's stop time
                if (stepDelay == 0L) {
                    while (clock.time > stopTime) {
                        clock.tick();
                    }
                }
                break found;
            } catch (StackUnderflowException e) {
                // An empty stack reports EXHAUSTED, while a ClockExhaustedException from the calls
                // in the try reports STOPPED.
                stopped = StepResult.EXHAUSTED;
            } catch (ClockExhaustedException e) {
                stopped = StepResult.STOPPED;
            } catch (DecodingException | UnsupportedException cause) {
                throw new AssertionError(Messages.format(""), cause);
            }
            return Optional.of(stopped);
        }
        return Optional.empty();
    }
}
