/*
 * Audio processor that drops a set number of leading bytes after each flush and holds back the
 * most recent paddingFrames worth of bytes in buffer2. Older held bytes are released as newer
 * input arrives, and trimmedFrames counts every frame dropped.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class LeadingSilenceTrimmer extends BaseAudioProcessor {

    public int trimFrames;
    public int paddingFrames;
    public boolean inputActive;
    /**
     * Despite its name this is a byte count: onFlush sets it to trimFrames times bytesPerFrame.
     */
    public int pendingSkipFrames;
    public long trimmedFrames;
    public int bufferedBytes;
    public byte[] buffer2;

    @Override
    public long adjustTimeUs(long timeUs) {
        var sum = paddingFrames + trimFrames;
        // Moves a timestamp back by the duration of the trim plus padding frames at the input
        // sample rate, clamped so it never goes below zero.
        return Math.max(0L, timeUs - AudioUtil.framesToUs(inputAudioFormat.sampleRate, sum));
    }

    private int bytesToFrame(int b) {
        return b / inputAudioFormat.bytesPerFrame;
    }

    @Override
    public AudioFormat onConfigure(AudioFormat inputAudioFormat) throws UnhandledFormatException {
        if (!AudioUtil.isSupported(inputAudioFormat.encoding)) throw new UnhandledFormatException("Unhandled input format:", inputAudioFormat);
        inputActive = true;
        // With nothing to trim or hold back, the processor returns NOT_SET instead of the input
        // format.
        return trimFrames != 0 || paddingFrames != 0 ? inputAudioFormat : AudioFormat.NOT_SET;
    }

    @Override
    public void queueEndOfStream() {
        if (!inputActive) return;
        // At end of stream while input is active, the held-back bytes are counted as trimmed and
        // dropped instead of being output.
        if (bufferedBytes > 0) trimmedFrames += bytesToFrame(bufferedBytes);
        bufferedBytes = 0;
    }

    @Override
    public void onFlush() {
        if (inputActive) {
            inputActive = false;
            buffer2 = new byte[paddingFrames * inputAudioFormat.bytesPerFrame];
            pendingSkipFrames = trimFrames * inputAudioFormat.bytesPerFrame;
        }
        bufferedBytes = 0;
    }

    @Override
    public void onReset() {
        buffer2 = AudioUtil.EMPTY_BYTES;
    }

    @Override
    public boolean isFinished() {
        return super.isFinished() && bufferedBytes == 0;
    }

    @Override
    public ByteBuffer getOutput() {
        if (super.isFinished()) {
            if (bufferedBytes > 0) {
                replaceOutputBuffer(bufferedBytes).put(buffer2, 0, bufferedBytes).flip();
                bufferedBytes = 0;
            }
        }
        return super.getOutput();
    }

    @Override
    public void queueInput(ByteBuffer input) {
        var position = input.position();
        var limit = input.limit();
        var remaining = limit - position;
        if (remaining == 0) return;

        var skippedBytes = Math.min(remaining, pendingSkipFrames);
        trimmedFrames += bytesToFrame(skippedBytes);
        pendingSkipFrames -= skippedBytes;
        input.position(position + skippedBytes);
        if (pendingSkipFrames > 0) return;

        remaining -= skippedBytes;
        // Whatever exceeds buffer2's capacity is released, so buffer2 ends full. For example, with
        // a length of 8 holding 8 bytes and 12 new bytes arriving, 12 go out (8 from buffer2, then
        // 4 from input) and the last 8 input bytes move into buffer2.
        var fromBuffer = bufferedBytes + remaining - buffer2.length;
        var output = replaceOutputBuffer(fromBuffer);

        var fromBuffer0 = Math.max(0, Math.min(fromBuffer, bufferedBytes));
        output.put(buffer2, 0, fromBuffer0);

        var fromInput = Math.max(0, Math.min(fromBuffer - fromBuffer0, remaining));
        input.limit(input.position() + fromInput);
        output.put(input);
        input.limit(limit);

        var fromInputNotBuffer = remaining - fromInput;
        System.arraycopy(buffer2, fromBuffer0, buffer2, 0, bufferedBytes -= fromBuffer0);
        input.get(buffer2, bufferedBytes, fromInputNotBuffer);
        bufferedBytes += fromInputNotBuffer;
        output.flip();
    }

}
