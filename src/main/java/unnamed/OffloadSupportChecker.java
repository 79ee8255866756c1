/*
 * Answers whether a stream format can be played through audio offload on this device, and
 * separately lets a stored duration-scale listener be unregistered. getOffloadSupport passes
 * through a chain of gates: platform level, known sample rate, a supported encoding and its
 * minimum level, a channel mask and a buildable AudioFormat. It then asks AudioManager using the
 * query that matches the platform level. The variable-rate answer is read once from AudioManager
 * and cached for later calls. Any failed gate returns OffloadResult.UNSUPPORTED.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.os.Build;

public final class OffloadSupportChecker {

    public Object cachedVariableRateSupport;
    /**
     * Holds the application context from the Context constructor; getOffloadSupport reads it as a
     * Context and release reads it as a DurationScaleListener.
     */
    public Object context;

    public OffloadSupportChecker() {
    }

    public OffloadSupportChecker(Context context) {
        // Stores the application context rather than the one passed in; a null context stays null.
        Context applicationContext = (context == null) ? null : context.getApplicationContext();
        this.context = applicationContext;
    }

    /**
     * Returns true only when context holds a DurationScaleListener and ValueAnimator reports it
     * removed. context is cleared in every case, so a later getOffloadSupport with nothing cached
     * yet caches false for variable rate.
     */
    public final boolean release() {
        DurationScaleListener durationScaleChangeListener = (this.context instanceof DurationScaleListener)
                ? (DurationScaleListener) this.context : null;

        boolean success = durationScaleChangeListener != null
                && ValueAnimator.unregisterDurationScaleChangeListener(durationScaleChangeListener);

        this.context = null;

        return success;
    }

    public final OffloadResult getOffloadSupport(PlaybackContext playbackContext, StreamFormat format) {
        format.getClass();

        if (Build.VERSION.SDK_INT < 29) {
            return OffloadResult.UNSUPPORTED;
        }

        int sampleRate = format.sampleRate;
        if (sampleRate == -1) return OffloadResult.UNSUPPORTED;

        Context applicationContext = (Context) this.context;
        Object cachedDurationSupport = this.cachedVariableRateSupport;

        boolean durationSupport;

        // The cache is filled on the first call, with false too when no context exists, and is
        // never recomputed.
        if (cachedDurationSupport != null) {
            durationSupport = (boolean) cachedDurationSupport;
        } else {
            Boolean support = Boolean.FALSE;

            if (applicationContext != null) {
                AudioManager audioManager = RecordingScreens.getAudioManager(applicationContext);
                String parameters = audioManager.getParameters("offloadVariableRateSupported");
                // Only the exact reply "offloadVariableRateSupported=1" counts as supported; null
                // or any other reply gives false.
                support = parameters != null && parameters.equals("offloadVariableRateSupported=1");

                this.cachedVariableRateSupport = support;
            } else {
                this.cachedVariableRateSupport = support;
            }

            durationSupport = (boolean) support;
        }

        String mimeType = format.sampleMimeType;
        mimeType.getClass();

        // 0 means the MIME type and codecs map to no encoding.
        int isOffloaded = EncodingUtil.getEncoding(mimeType, format.codecs);
        if (isOffloaded == 0) return OffloadResult.UNSUPPORTED;

        // Lowest API level that supports the encoding.
        int requiredVersion;

        switch (isOffloaded) {
            case 2:
            case 3:
                requiredVersion = 3;
                break;

            case 4:
            case 5:
            case 6:
                requiredVersion = 21;
                break;

            case 7:
            case 8:
                requiredVersion = 23;
                break;

            case 9:
            case 10:
            case 11:
            case 12:
            case 15:
            case 16:
            case 17:
            case 18:
                requiredVersion = 28;
                break;

            case 14:
                requiredVersion = 25;
                break;

            case 20:
                requiredVersion = 30;
                break;

            case 21:
            case 22:
                requiredVersion = 31;
                break;

            case 30:
            case 31:
                requiredVersion = 34;
                break;

            default:
                requiredVersion = Integer.MAX_VALUE;
                break;
        }

        // An encoding without a listed level requires Integer.MAX_VALUE, so it is always rejected.
        if (Build.VERSION.SDK_INT < requiredVersion) return OffloadResult.UNSUPPORTED;

        int channelCount = format.channelMask;
        // -1 means no mask was given, so one is derived from the channel count; a result of 0
        // means no usable mask.
        if (channelCount == -1) {
            channelCount = AudioUtil.getChannelConfig(format.channelCount);
        }
        if (channelCount == 0) return OffloadResult.UNSUPPORTED;

        AudioFormat audioFormat = null;
        try {
            audioFormat = new AudioFormat.Builder().
                    setSampleRate(sampleRate).
                    setChannelMask(channelCount).
                    setEncoding(isOffloaded).
                    build();
        } catch (IllegalArgumentException ignored) {
            // The builder rejects invalid rate, mask or encoding combinations by throwing, and
            // that is reported as unsupported.
            return OffloadResult.UNSUPPORTED;
        }

        if (Build.VERSION.SDK_INT >= 33) {
            AudioAttributes audioAttributes = playbackContext.getPlatformAttributes();
            int directPlaybackSupport = AudioManager.getDirectPlaybackSupport(audioFormat, audioAttributes);

            // Bit 1 must be set for offload at all. The secondary flag needs both of the two
            // lowest bits, so a value of 1 gives false and 3 gives true.
            boolean isOffloadSupported = (directPlaybackSupport & 1) != 0;
            if (!isOffloadSupported) {
                return OffloadResult.UNSUPPORTED;
            }

            boolean isOffloadSecondarySupported = (directPlaybackSupport & 3) == 3;

            OffloadCapabilities builder = new OffloadCapabilities();
            builder.formatSupported = true;
            builder.secondaryOffloadSupported = isOffloadSecondarySupported;
            builder.secondaryRenderSupported = durationSupport;

            return builder.build();
        }

        if (Build.VERSION.SDK_INT >= 31) {
            AudioAttributes attributes = playbackContext.getPlatformAttributes();
            int playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, attributes);
            // 0 means offload is not supported for this format and these attributes.
            if (playbackOffloadSupport == 0) return OffloadResult.UNSUPPORTED;

            boolean isOffloadSecondarySupported =
                    Build.VERSION.SDK_INT > 32 &&
                    playbackOffloadSupport == 2;

            OffloadCapabilities builder = new OffloadCapabilities();
            builder.formatSupported = true;
            builder.secondaryOffloadSupported = isOffloadSecondarySupported;
            builder.secondaryRenderSupported = durationSupport;

            return builder.build();
        }

        // Below level 31 only a yes-or-no answer is available, so the secondary offload flag keeps
        // its default.
        boolean formatSupported =
                AudioManager.isOffloadedPlaybackSupported(
                        audioFormat,
                        playbackContext.getPlatformAttributes());

        if (!formatSupported) return OffloadResult.UNSUPPORTED;

        OffloadCapabilities builder = new OffloadCapabilities();
        builder.formatSupported = true;
        builder.secondaryRenderSupported = durationSupport;

        return builder.build();
    }
}
