package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Base audio stage that tracks pending and active formats and reuses a direct output buffer. */
public abstract class BaseAudioProcessor implements AudioStage {

  /**
   * The current input audio format.
   */
  public AudioFormat2 inputAudioFormat;

  /**
   * The current output audio format.
   */
  public AudioFormat2 outputAudioFormat;

  /**
   * Pending formats are set by configure and become the active formats only at the next flush.
   */
  public AudioFormat2 pendingInputAudioFormat;
  public AudioFormat2 pendingOutputAudioFormat;
  public ByteBuffer buffer;
  public ByteBuffer outputBuffer;
  public boolean inputEnded;

  /**
   * Creates a new base audio processor.
   */
  public BaseAudioProcessor() {
    buffer = outputBuffer = EMPTY_BUFFER;
    inputAudioFormat = AudioFormat2.NOT_SET;
    outputAudioFormat = AudioFormat2.NOT_SET;
    pendingInputAudioFormat = AudioFormat2.NOT_SET;
    pendingOutputAudioFormat = AudioFormat2.NOT_SET;
  }

  /**
   * Records the given input format as pending and returns the configured output format, or
   * {@link AudioFormat2#NOT_SET} if this instance is not active.
   *
   * @param inputAudioFormat The format of audio that will be queued after the next flush.
   * @return The configured output audio format.
   * @throws UnhandledFormatException Thrown if the specified format can't be handled as input.
   */
  @Override
  public final AudioFormat2 configure(AudioFormat2 inputAudioFormat)
      throws UnhandledFormatException {
    pendingInputAudioFormat = inputAudioFormat;
    pendingOutputAudioFormat = onConfigure(inputAudioFormat);
    // Reports NOT_SET when onConfigure returned NOT_SET, which leaves the processor inactive.
    return isActive() ? pendingOutputAudioFormat : AudioFormat2.NOT_SET;
  }

  @Override
  public boolean isActive() {
    // Uses the pending format, so it reflects the latest configure call even before a flush.
    return pendingOutputAudioFormat != AudioFormat2.NOT_SET;
  }

  @Override
  public ByteBuffer getOutput() {
    // Each output buffer is handed out once; later calls return EMPTY_BUFFER until new output is
    // produced.
    ByteBuffer outputBuffer = this.outputBuffer;
    this.outputBuffer = EMPTY_BUFFER;
    return outputBuffer;
  }

  @Override
  public boolean isEnded() {
    // Ended only once end of stream is queued and all output has been taken.
    return inputEnded && outputBuffer == EMPTY_BUFFER;
  }

  @Override
  public final void queueEndOfStream() {
    inputEnded = true;
    onQueueEndOfStream();
  }

  @Override
  public final void flush(FlushOptions options) {
    outputBuffer = EMPTY_BUFFER;
    inputEnded = false;
    // Only here do pending formats become active; the allocated buffer is kept for reuse.
    inputAudioFormat = pendingInputAudioFormat;
    outputAudioFormat = pendingOutputAudioFormat;
    onFlush();
  }

  @Override
  public final void reset() {
    outputBuffer = EMPTY_BUFFER;
    inputEnded = false;
    // Unlike flush, reset also drops the reusable buffer and all formats.
    buffer = EMPTY_BUFFER;
    pendingInputAudioFormat = AudioFormat2.NOT_SET;
    pendingOutputAudioFormat = AudioFormat2.NOT_SET;
    inputAudioFormat = AudioFormat2.NOT_SET;
    outputAudioFormat = AudioFormat2.NOT_SET;
    onReset();
  }

  // Internal methods.
  /**
   * Ensures {@link #buffer} is at least {@code count} bytes long, makes it the output buffer and
   * returns it. The buffer's limit is set to its capacity.
   */
  public final ByteBuffer replaceOutputBuffer(int count) {
    if (buffer.capacity() < count) {
      // Allocated direct, in native order, with exactly count bytes; a reused buffer may be
      // larger, and clear discards its old contents.
      buffer = ByteBuffer.allocateDirect(count).order(ByteOrder.nativeOrder());
    } else {
      buffer.clear();
    }
    outputBuffer = buffer;
    return buffer;
  }

  /**
   * Called when the processor is configured for a new input format.
   *
   * @param inputAudioFormat The format of audio that will be queued after the next flush.
   * @return The configured output audio format if this instance is active.
   * @throws UnhandledFormatException Thrown if the specified format can't be handled as input.
   */
  public AudioFormat2 onConfigure(AudioFormat2 inputAudioFormat)
      throws UnhandledFormatException {
    if (inputAudioFormat.encoding != 2) {
      throw new UnhandledFormatException("Unhandled input format:", inputAudioFormat);
    }
    // A sample rate of -1 returns NOT_SET, making the processor inactive.
    return inputAudioFormat.sampleRate == -1 ? AudioFormat2.NOT_SET : inputAudioFormat;
  }

  /**
   * Called when the end of the input stream is queued.
   */
  public void onQueueEndOfStream() {
    // Do nothing.
  }

  /**
   * Called when the processor is flushed.
   */
  public void onFlush() {
    // Do nothing.
  }

  /**
   * Called when the processor is reset.
   */
  public void onReset() {
    // Do nothing.
  }
}
