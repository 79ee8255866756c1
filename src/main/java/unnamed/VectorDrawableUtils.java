/*
 * Unrelated static helpers plus an abstract slot lookup: attribute-id tables for vector drawable
 * elements, merging the scopes of several types into one source, finding an activity's root view,
 * heuristic emulator detection, and reading a count-prefixed list of ints. Subclasses supply
 * getSlotTable, which getSlotValue and getSlotKeyValue use to turn a global index into an entry
 * and a local index.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class VectorDrawableUtils {

    /**
     * Attribute ids for the root vector element; the group, path and clip-path tables below follow
     * the same pattern, and in each one the position of an id is its index in the array.
     */
    public static final int[] VECTOR_ATTRS = {
            android.R.attr.name,
            android.R.attr.tint,
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.alpha,
            android.R.attr.autoMirrored,
            android.R.attr.tintMode,
            android.R.attr.viewportWidth,
            android.R.attr.viewportHeight,
    };

    public static final int[] GROUP_ATTRS = {
            android.R.attr.name,
            android.R.attr.pivotX,
            android.R.attr.pivotY,
            android.R.attr.scaleX,
            android.R.attr.scaleY,
            android.R.attr.rotation,
            android.R.attr.translateX,
            android.R.attr.translateY,
    };

    public static final int[] PATH_ATTRS = {
            android.R.attr.name,
            android.R.attr.fillColor,
            android.R.attr.pathData,
            android.R.attr.strokeColor,
            android.R.attr.strokeWidth,
            android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit,
            android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha,
            android.R.attr.fillType,
    };

    public static final int[] CLIP_PATH_ATTRS = {
            android.R.attr.name,
            android.R.attr.pathData,
    };

    /**
     * Converts each type to its captured scope and collapses the list. None gives
     * EmptySource.EMPTY, and one gives that scope itself. Two or more give a CompositeSource under
     * label, wrapped again in a WrappedSource.
     */
    public static SourceNode chainScopes(String label, Collection types) {
        Iterable iterable = (Iterable) types;
        ArrayList convertedTypes = new ArrayList<>(
                CollectionUtils.sizeOrDefault(iterable, 10)
        );

        for (AbstractKotlinType type : (Iterable<AbstractKotlinType>) iterable) {
            convertedTypes.add(type.createCapturedScope());
        }

        SourceList sourceList = KeyHandle.wrap(convertedTypes);
        int size = sourceList.size;

        SourceNode result;
        if (size != 0) {
            if (size != 1) {
                result = new CompositeSource(
                        label,
                        (SourceNode[]) sourceList.toArray(new SourceNode[0])
                );
            } else {
                result = (SourceNode) sourceList.get(0);
            }
        } else {
            result = EmptySource.EMPTY;
        }

        return sourceList.size <= 1 ? result : new WrappedSource(result);
    }

    /**
     * Returns null instead of throwing when the class is disabled in ErrorReporter, the activity
     * is null, the window is missing, or anything fails. Only Throwables that are not Exceptions
     * are reported before the null is returned.
     */
    public static final View getRootView2(Activity activity) {
        if (ErrorReporter.disabledClasses.contains(VectorDrawableUtils.class)) {
            return null;
        }

        if (activity == null) {
            return null;
        }

        try {
            Window window = activity.getWindow();
            return window == null ? null : window.getDecorView().getRootView();
        } catch (Exception e) {
            return null;
        } catch (Throwable e) {
            ErrorReporter.report(VectorDrawableUtils.class, e);
            return null;
        }
    }

    /**
     * Returns true as soon as any check matches, testing in order the fingerprint prefixes, the
     * model substrings, the manufacturer, the brand and device prefixes together, and finally an
     * exact product match. The getClass() calls make a null build value throw
     * NullPointerException.
     */
    public static final boolean isEmulator() {
        String fingerprint = Build.FINGERPRINT;
        fingerprint.getClass();

        if (StringUtils.startsWith(fingerprint, "generic", false)
                || StringUtils.startsWith(fingerprint, "unknown", false)) {
            return true;
        }

        String model = Build.MODEL;
        model.getClass();

        if (StringMatching.contains(model, "google_sdk", false)
                || StringMatching.contains(model, "Emulator", false)
                || StringMatching.contains(model, "Android SDK built for x86", false)) {
            return true;
        }

        String manufacturer = Build.MANUFACTURER;
        manufacturer.getClass();

        if (StringMatching.contains(manufacturer, "Genymotion", false)) {
            return true;
        }

        String brand = Build.BRAND;
        brand.getClass();

        if (StringUtils.startsWith(brand, "generic", false)) {
            String device = Build.DEVICE;
            device.getClass();
            if (StringUtils.startsWith(device, "generic", false)) {
                return true;
            }
        }

        return "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * Reads a big-endian int count with DataInputStream, then one more int for each step of the
     * range from 1 to that count. A stream that ends early makes readInt throw EOFException. The
     * holder receives its own copy of the array.
     */
    public static IntArrayHolder readIntList(InputStream inputStream) throws IOException {
        DataInputStream dataInputStream = new DataInputStream(inputStream);

        IntSpan range = new IntRange2(1, dataInputStream.readInt(), 1);
        ArrayList<Integer> numbers = new ArrayList<>(
                CollectionUtils.sizeOrDefault(range, 10)
        );

        Iterator iterator = range.iterator();
        while (true) {
            IntStepIterator invocationHandler = (IntStepIterator) iterator;
            if (!invocationHandler.hasRemaining) {
                break;
            }

            invocationHandler.nextInt();
            numbers.add(dataInputStream.readInt());
        }

        int[] values = ListUtils.toIntArray(numbers);
        int[] copy = Arrays.copyOf(values, values.length);

        return new IntArrayHolder(Arrays.copyOf(copy, copy.length));
    }

    /**
     * findEntry maps the global index to an entry, and that entry's type function receives the
     * index relative to the entry's offset. Example: offset 10 and index 13 pass 3.
     */
    public Object getSlotValue(int index) {
        SlotEntry slot = getSlotTable().findEntry(index);
        int localIndex = index - slot.offset;
        return slot.entry.getType().invoke(localIndex);
    }

    /**
     * Uses the entry's key function with the local index when the function exists and returns
     * non-null. Otherwise it falls back to a ParcelableInt built from the global index, not the
     * local one.
     */
    public Object getSlotKeyValue(int index) {
        SlotEntry slot = getSlotTable().findEntry(index);
        int localIndex = index - slot.offset;

        UnaryFunction keyLookup = slot.entry.getKey();
        if (keyLookup != null) {
            Object value = keyLookup.invoke(localIndex);
            if (value != null) {
                return value;
            }
        }

        return new ParcelableInt(index);
    }

    /**
     * Supplies the table that both slot methods search; subclasses implement it.
     */
    public abstract FillStyle getSlotTable();
}
