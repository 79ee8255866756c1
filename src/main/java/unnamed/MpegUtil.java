/*
 * Static helpers kept in one place. They cover a frame length lookup driven by sample rate and
 * bitrate tables, and byte decoding through one of two ByteEncoding alphabets that reports failure
 * as null. They also cover a Matcher search wrapper and the lower and upper bounds of a type whose
 * classifier is either a range or a single bound.
 */
package unnamed;

import java.util.regex.Matcher;

public abstract class MpegUtil {

    public static final int[] frameBlockCounts = {1, 2, 3, 6};
    public static final int[] sampleRates = {48000, 44100, 32000};
    public static final int[] channelCounts = {2, 1, 2, 3, 3, 4, 4, 5};

    /**
     * Nineteen entries indexed by frameSizeCode >> 1, shared by the 48000 and 32000 branches of
     * getFrameLength.
     */
    public static final int[] bitrates = {
            32, 40, 48, 56,
            64, 80, 96, 112,
            128, 160, 192, 224,
            256, 320, 384, 448,
            512, 576, 640,
    };
    public static final int[] lowSampleRates = {24000, 22050, 16000};
    /**
     * Also nineteen entries with the same index, used only at 44100. There the low bit of the code
     * adds one before the count is doubled.
     */
    public static final int[] bitrates44100 = {
            69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393,
    };

    // Frame length in bytes for a sample rate index and frame size code, or -1 if either is out of range.
    public static int getFrameLength(int sampleRateIndex, int frameSizeCode) {
        // Valid inputs are sampleRateIndex 0 to 2 and frameSizeCode 0 to 37, since codes 38 and
        // above give halfCode 19 and fall through to -1.
        if (sampleRateIndex >= 0 && sampleRateIndex < 3 && frameSizeCode >= 0) {
            int halfCode = frameSizeCode >> 1;
            if (halfCode < 19) {
                int sampleRate = sampleRates[sampleRateIndex];
                if (sampleRate == 44100) {
                    // Example: frameSizeCode 1 at index 1 gives halfCode 0, then 69 + 1 = 70,
                    // doubled to 140; code 0 would give 138.
                    int words = bitrates44100[halfCode] + (frameSizeCode & 1);
                    return words + words;
                }
                int bitrate = bitrates[halfCode];
                if (sampleRate == 32000) {
                    // Example: code 0 at 32000 gives 32 * 6 = 192, while at 48000 the line below
                    // gives 32 * 4 = 128.
                    return bitrate * 6;
                }
                return bitrate * 4;
            }
        }
        return -1;
    }

    public static byte[] decodeBytes(String bytes, boolean fallback) {
        ByteEncoding encoding;
        if (fallback) {
            encoding = ByteEncoding.ALTERNATE;
            // If the alternate encoding has padding set, it is rebuilt on the same alphabet
            // without padding; otherwise it is used as is.
            if (encoding.padding != null) {
                encoding = new AlphabetEncoding(encoding.alphabet, null);
            }
        } else {
            encoding = ByteEncoding.STANDARD;
        }
        byte[] result = encoding.decode(bytes);
        // An empty result from non-empty input counts as a decode failure: it is logged and null
        // is returned. Empty input returns the empty array.
        if (result.length == 0 && bytes.length() > 0) {
            Logs.warn("Unable to decode ".concat(bytes));
            return null;
        }
        return result;
    }

    public static final MatcherMatchResult findMatchAt(Matcher matcher, int index, CharSequence sequence) {
        // Matcher.find(int) resets the matcher and searches from index, throwing
        // IndexOutOfBoundsException for an index outside the input; null means no match was found.
        if (!matcher.find(index)) {
            return null;
        }
        return new MatcherMatchResult(matcher, sequence);
    }

    public static final TypeBound getLowerBound(AbstractKotlinType type) {
        type.getClass();
        TypeClassifier it = type.getUnderlyingType();
        TypeBound lower;
        // A range type yields its own lower bound, and a bare TypeBound is its own lower and upper
        // bound; any other classifier goes to NoWhenBranch.fail.
        if (it instanceof RangeType) {
            lower = ((RangeType) it).lower;
        } else {
            if (!(it instanceof TypeBound)) {
                NoWhenBranch.fail();
                return null;
            }
            lower = (TypeBound) it;
        }
        return lower;
    }

    public static final TypeBound getUpperBound(AbstractKotlinType type) {
        type.getClass();
        TypeClassifier it = type.getUnderlyingType();
        TypeBound upper;
        // Mirror of getLowerBound that takes the upper end of a range instead.
        if (it instanceof RangeType) {
            upper = ((RangeType) it).upper;
        } else {
            if (!(it instanceof TypeBound)) {
                NoWhenBranch.fail();
                return null;
            }
            upper = (TypeBound) it;
        }
        return upper;
    }
}
