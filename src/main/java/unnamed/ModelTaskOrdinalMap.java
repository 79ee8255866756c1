/*
 * Maps each ModelManager.Task ordinal to a switch case number: MTML_INTEGRITY_DETECT to 1,
 * MTML_APP_EVENT_PREDICTION to 2, and all others to 0. Each store catches NoSuchFieldError, so a
 * constant missing at runtime is skipped.
 */
package unnamed;

import com.facebook.appevents.ml.ModelManager;

public abstract class ModelTaskOrdinalMap {
    public static final int[] $SwitchMap$com$facebook$appevents$ml$ModelManager$Task;

    static {
        int[] ordinals = new int[ModelManager.Task.values().length];
        try {
            ordinals[ModelManager.Task.MTML_INTEGRITY_DETECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModelManager.Task.MTML_APP_EVENT_PREDICTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$facebook$appevents$ml$ModelManager$Task = ordinals;
    }
}
