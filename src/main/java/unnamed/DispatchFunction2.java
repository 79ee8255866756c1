/*
 * Routes a two-argument call, by a byte fixed at construction, to map tap handlers,
 * Composer-driven widget calls, intrinsic-size queries, list-item keys or a state saver. Composer
 * branches take a Composer and an Integer, hand the Composer on and return the shared Unit2. Value
 * branches return what they compute from the arguments. Several branches only cast or null-check
 * their arguments and return Unit2, so a wrong argument type ends in a ClassCastException or
 * NullPointerException.
 */
package unnamed;

import android.graphics.PointF;

import com.aldeto.geocommons.LatLong;

import java.util.List;
import java.util.Map;

import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.basemap.painter.MainPainter;
import lt.aldeto.libraries.basemap.painter.PolygonEditCropPainter;
import lt.aldeto.libraries.map.google.GoogleMapComposeKt;
import lt.aldeto.libraries.map.google.GoogleMapController;

// Runs one of several two-argument callbacks, chosen by id.
public final class DispatchFunction2 implements Function2 {
    /**
     * Selects the branch in invoke: ids 0 to 28 have their own cases, and every other value,
     * negative bytes included, falls to the default branch.
     */
    public final byte id;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Used only by cases 12 and 13, which pass it as the modifier to ModifiedContent.Render.
        ModifierNone modifierNone = ModifierNone.INSTANCE;
        // Shared result of every branch that runs only for its side effects or its argument
        // checks.
        Unit2 unit2 = Unit2.INSTANCE;
        // Stays null unless the default branch builds a SavedSnapshot; case 6 also returns it when
        // the map is empty.
        Object obj3 = null;
        switch (this.id) {
            case 0:
                // Cases 0 and 1 forward a screen point and its map coordinate to the default tap
                // and arm-mode handlers and return their result.
                return GoogleMapComposeKt.defaultMapTap((PointF) obj, (LatLong) obj2);
            case 1:
                return GoogleMapController.defaultArmMode((PointF) obj, (LatLong) obj2);
            case 2:
                // Each Composer branch reads the Integer second argument only to check its type,
                // then calls the target with ChangedFlags.update(1) and the Composer.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeWidgets.Icon(ChangedFlags.update(1), composer);
                return unit2;
            case 3:
                ((Integer) obj2).intValue();
                return new GridSpan(1L);
            case 4:
                Integer[] integers = new Integer[2];
                ModelCollection modelCollection = (ModelCollection) obj2;
                // Builds a two-element list of index and offset; for example index 3 with offset
                // 40 gives [3, 40].
                integers[0] = modelCollection.getIndex();
                integers[1] = modelCollection.position.offset.getIntValue();
                return ListUtils.listOf(integers);
            case 5:
                Integer[] integers2 = new Integer[2];
                TextAttributes textAttributes = (TextAttributes) obj2;
                integers2[0] = textAttributes.getIndex();
                integers2[1] = textAttributes.getOffset();
                return ListUtils.listOf(integers2);
            case 6:
                Map map = ((GridAttributes) obj2).getValues();
                // An empty map becomes null, so callers get null rather than an empty map.
                return !map.isEmpty() ? map : obj3;
            case 7:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Icon2.Icon(ChangedFlags.update(1), composer2);
                return unit2;
            case 8:
                return MainPainter.onFeatureError((Feature) obj, (Throwable) obj2);
            case 9:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                Icon3.Icon(ChangedFlags.update(1), composer3);
                return unit2;
            case 10:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                Icon3.Preview(ChangedFlags.update(1), composer4);
                return unit2;
            case 11:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                Toggle4.TextWithSubtitle(ChangedFlags.update(1), composer5);
                return unit2;
            case 12:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                ModifiedContent.Render(modifierNone, composer9, ChangedFlags.update(1));
                return unit2;
            case 13:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                ModifiedContent.Render(modifierNone, composer10, ChangedFlags.update(1));
                return unit2;
            case 14:
                // Calling getClass on a null argument throws NullPointerException, so this branch
                // is only a non-null check on both arguments.
                obj.getClass();
                obj2.getClass();
                return unit2;
            case 15:
                ((List) obj2).getClass();
                return unit2;
            case 16:
                return unit2;
            case 17:
                ((Integer) obj).intValue();
                // The Integer first argument is only type-checked; the returned key comes from the
                // wrapped item.
                KeyedItem keyedItem = (KeyedItem) obj2;
                keyedItem.getClass();
                return keyedItem.item.getIdKey();
            case 18:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                UpgradeWidgets.UpgradeIcon(ChangedFlags.update(1), composer6);
                return unit2;
            case 19:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                UpgradeWidgets.UpgradeRequiredIcon(ChangedFlags.update(1), composer7);
                return unit2;
            case 20:
                obj.getClass();
                return unit2;
            case 21:
                ((Integer) obj).intValue();
                ((Integer) obj2).intValue();
                return unit2;
            case 22:
                obj.getClass();
                obj2.getClass();
                return unit2;
            case 23:
                // Cases 23 to 26 each ask the Measurable for one intrinsic size, passing obj2 as
                // the Integer argument.
                return ((Measurable) obj).minIntrinsicWidth((Integer) obj2);
            case 24:
                return ((Measurable) obj).maxIntrinsicWidth((Integer) obj2);
            case 25:
                return ((Measurable) obj).minIntrinsicHeight((Integer) obj2);
            case 26:
                return ((Measurable) obj).maxIntrinsicHeight((Integer) obj2);
            case 27:
                return PolygonEditCropPainter.overlay((PolygonEditCropPainter.EditMode) obj, (Integer) obj2);
            case 28:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                PaywallScreens.PricePlan(ChangedFlags.update(1), composer8);
                return unit2;
            default:
                // Accepts only a SnapshotChannelSink: its value goes through the default saver,
                // and a non-null saved value is paired with the sink's policy.
                SerializeContext serializeContext = (SerializeContext) obj;
                ChannelSink channelSink = (ChannelSink) obj2;
                if (channelSink instanceof SnapshotChannelSink) {
                    SnapshotChannelSink snapshotSink = (SnapshotChannelSink) channelSink;
                    Object value = snapshotSink.getValue();
                    Object saved = ((Function2) Savers.DEFAULT.save).invoke(serializeContext, value);
                    // A null from the saver leaves obj3 null, so invoke returns null and no
                    // SavedSnapshot is built.
                    if (saved != null) {
                        SnapshotPolicy policy = snapshotSink.getPolicy();
                        // The policy must be non-null; getClass throws otherwise.
                        policy.getClass();
                        obj3 = new SavedSnapshot(saved, policy);
                    }
                } else {
                    // Any other sink type goes to Errors.fail; if that call returns, invoke
                    // returns null.
                    Errors.fail("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()");
                }
                return obj3;
        }
    }

    public DispatchFunction2(byte b) {
        this.id = b;
    }

    /**
     * The int argument is not stored; only b decides the branch.
     */
    public DispatchFunction2(byte b, int i) {
        this.id = b;
    }
}
