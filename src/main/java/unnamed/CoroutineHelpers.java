/*
 * Static helpers around continuations and synced model metadata. createCoroutine and start wrap a
 * two-argument block together with a completion continuation. When the completion's context is the
 * empty-context singleton, both use the restricted wrapper. intercept swaps a continuation for its
 * intercepted form when one exists. The other methods list the synchronized model classes, read a
 * class's collection name from its annotation, build a name with an optional extension, and map an
 * ordinal to a 1-based value; none of them share state.
 */
package unnamed;

import java.util.ArrayList;

import lt.aldeto.libraries.synchronization.annotations.SyncCollection;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel;

public abstract class CoroutineHelpers {
    /**
     * A block that is already a BaseContinuation builds its own continuation; any other block is
     * wrapped. The context test is by identity, so only the singleton selects the restricted form.
     */
    public static Continuation createCoroutine(Continuation receiver, Continuation completion, Function2 block) {
        // getClass() here only forces a NullPointerException on a null block before anything is
        // built.
        block.getClass();
        if (block instanceof BaseContinuation) {
            return ((BaseContinuation) block).create(receiver, completion);
        }
        CoroutineContextHolder context = completion.getContext();
        if (context == EmptyCoroutineContext.INSTANCE) {
            return new RestrictedLambdaContinuation(completion, receiver, block);
        }
        return new LambdaContinuation(completion, context, block, receiver);
    }

    public static String getCollectionName(Class cls) {
        return ((SyncCollection) cls.getAnnotation(SyncCollection.class)).collectionName();
    }

    /**
     * Builds a new list of the nine model classes on each call, in this fixed order, so callers
     * can change it freely.
     */
    public static ArrayList getSyncedModelTypes() {
        ArrayList arrayList = new ArrayList();
        ClassReflector reflector = ReflectionFactory2.ReflectionHolder;
        arrayList.add(reflector.getKotlinClass(RlDistanceModel.class));
        arrayList.add(reflector.getKotlinClass(RlFieldModel.class));
        arrayList.add(reflector.getKotlinClass(RlPoiModel.class));
        arrayList.add(reflector.getKotlinClass(RlGroupModel.class));
        arrayList.add(reflector.getKotlinClass(RlDistancePhotoModel.class));
        arrayList.add(reflector.getKotlinClass(RlFieldPhotoModel.class));
        arrayList.add(reflector.getKotlinClass(RlPoiPhotoModel.class));
        arrayList.add(reflector.getKotlinClass(RlNoteModel.class));
        arrayList.add(reflector.getKotlinClass(RlNotePhotoModel.class));
        return arrayList;
    }

    public static Continuation intercept(Continuation continuation) {
        ContinuationImpl3 continuationImpl3;
        continuation.getClass();
        if (continuation instanceof ContinuationImpl3) {
            continuationImpl3 = (ContinuationImpl3) continuation;
        } else {
            continuationImpl3 = null;
        }
        if (continuationImpl3 != null) {
            Continuation<Object> intercepted = continuationImpl3.intercepted();
            // A null intercepted() falls through, and the argument is returned unchanged.
            if (intercepted != null) {
                return intercepted;
            }
        }
        return continuation;
    }

    /**
     * A non-blank name wins outright and never gets the extension. Otherwise a non-blank fallback
     * is used, or else defaultName. For example, fallback "dir/report" with extension "pdf" gives
     * "dir/report.pdf", while fallback "dir/a.txt" stays as it is.
     */
    public static final String resolvePackageName(String name, String fallback, String extension, String defaultName) {
        String result = defaultName;
        if (name == null || StringUtils.isBlank(name)) {
            if (fallback != null) {
                if (StringUtils.isBlank(fallback)) {
                    fallback = null;
                }
                if (fallback != null) {
                    result = fallback;
                }
            }
            // append the extension only when the last path segment has none
            if (extension == null || extension.length() == 0 || StringUtils.contains(StringUtils.substringAfterLast('/', result, result), '.')) {
                return result;
            }
            return ComposeSetter.concat(result, ".", extension);
        }
        return name;
    }

    public static Object start(Function2 block, Object receiver, Continuation completion) {
        Object continuation;
        block.getClass();
        CoroutineContextHolder context = completion.getContext();
        if (context == EmptyCoroutineContext.INSTANCE) {
            continuation = new RestrictedStartContinuation(completion);
        } else {
            continuation = new StartContinuation(completion, context);
        }
        // The arity is checked only after the wrapper is built. Whatever the block returns is
        // passed straight back to the caller.
        FunctionArity.checkArity(2, block);
        return ((Function2) block).invoke(receiver, continuation);
    }

    /**
     * Maps ordinals 0 to 5 onto 1 to 6, so 3 gives 4. Any other ordinal, negative ones included,
     * gives 1.
     */
    public static int toEnumValue(int ordinal) {
        for (int value : new int[]{1, 2, 3, 4, 5, 6}) {
            if (value == 0) {
                throw null;
            }
            if ((value - 1) == ordinal) {
                return value;
            }
        }
        return 1;
    }
}
