/*
 * Suspend lambda that combines two lists in one of five ways chosen by kind. create makes a fresh
 * instance of the same kind, stores the two lists in left and right, and runs it at once.
 * invokeSuspend checks the incoming result and returns one combination: the pair itself, distances
 * joined with their photos, fields joined with their photos, a concatenation, or up to 20 icon
 * names ranked by use and padded with defaults.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel;

public final class PhotoJoinContinuation extends SuspendLambdaBase implements ComposableFunction3 {
    /**
     * Filled by create right before invokeSuspend reads them.
     */
    public List left;
    public List right;
    public final byte kind;

    public PhotoJoinContinuation(int i, Continuation continuation, byte i2) {
        this.kind = i2;
        super(i, continuation);
    }

    @Override
    public final Object create(Object obj, Object obj2, Object obj3) {
        Unit2 unit2 = Unit2.INSTANCE;
        List list = (List) obj;
        List list2 = (List) obj2;
        // Branches differ only in the kind copied to the new instance, so it keeps this kind, with
        // any kind other than 0 to 3 becoming 4.
        switch (this.kind) {
            case 0:
                PhotoJoinContinuation photoJoinContinuation = new PhotoJoinContinuation(3, (Continuation) obj3, (byte) 0);
                photoJoinContinuation.left = list;
                photoJoinContinuation.right = list2;
                return photoJoinContinuation.invokeSuspend(unit2);
            case 1:
                PhotoJoinContinuation photoJoinContinuation2 = new PhotoJoinContinuation(3, (Continuation) obj3, (byte) 1);
                photoJoinContinuation2.left = list;
                photoJoinContinuation2.right = list2;
                return photoJoinContinuation2.invokeSuspend(unit2);
            case 2:
                PhotoJoinContinuation photoJoinContinuation3 = new PhotoJoinContinuation(3, (Continuation) obj3, (byte) 2);
                photoJoinContinuation3.left = list;
                photoJoinContinuation3.right = list2;
                return photoJoinContinuation3.invokeSuspend(unit2);
            case 3:
                PhotoJoinContinuation photoJoinContinuation4 = new PhotoJoinContinuation(3, (Continuation) obj3, (byte) 3);
                photoJoinContinuation4.left = list;
                photoJoinContinuation4.right = list2;
                return photoJoinContinuation4.invokeSuspend(unit2);
            default:
                PhotoJoinContinuation photoJoinContinuation5 = new PhotoJoinContinuation(3, (Continuation) obj3, (byte) 4);
                photoJoinContinuation5.left = list;
                photoJoinContinuation5.right = list2;
                return photoJoinContinuation5.invokeSuspend(unit2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = this.left;
        List list2 = this.right;
        List list3 = EmptyList.INSTANCE;
        switch (this.kind) {
            case 0:
                // Each kind checks the incoming result before touching the lists.
                ResultChecks.throwOnFailure(obj);
                return new LatLongPair(list, list2);
            case 1:
                ResultChecks.throwOnFailure(obj);
                ArrayList arrayList = new ArrayList();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Photos are grouped by the local id of their distance, in first-seen order;
                // photos without a distance are skipped.
                for (RlDistancePhotoModel rlDistancePhotoModel : (Iterable<RlDistancePhotoModel>) list2) {
                    RlDistanceModel distance = rlDistancePhotoModel.getDistance();
                    if (distance != null) {
                        List list4 = (List) linkedHashMap.get(new Long(distance.getRlLocalId()));
                        if (list4 == null) {
                            list4 = new ArrayList();
                        }
                        list4.add(rlDistancePhotoModel);
                        linkedHashMap.put(new Long(distance.getRlLocalId()), list4);
                    }
                }
                // One entry per distance, in left order, with the shared empty list when a
                // distance has no photos. Example: distances with ids 1 and 2 and photos for ids
                // 1, 1 and 5 give [1: two photos, 2: none]; the id-5 photo is dropped.
                for (RlDistanceModel rlDistanceModel : (Iterable<RlDistanceModel>) list) {
                    List list5 = (List) linkedHashMap.get(new Long(rlDistanceModel.getRlLocalId()));
                    if (list5 == null) {
                        list5 = list3;
                    }
                    arrayList.add(new FieldWithGroupPolyline(rlDistanceModel, list5));
                }
                return arrayList;
            case 2:
                ResultChecks.throwOnFailure(obj);
                ArrayList arrayList2 = new ArrayList();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                // Same grouping as the distance case, keyed by each photo's field id.
                for (RlFieldPhotoModel rlFieldPhotoModel : (Iterable<RlFieldPhotoModel>) list2) {
                    RlFieldModel field = rlFieldPhotoModel.getField();
                    if (field != null) {
                        List list6 = (List) linkedHashMap2.get(new Long(field.getRlLocalId()));
                        if (list6 == null) {
                            list6 = new ArrayList();
                        }
                        list6.add(rlFieldPhotoModel);
                        linkedHashMap2.put(new Long(field.getRlLocalId()), list6);
                    }
                }
                // Every field in left gets one polygon entry; photos for fields not listed are
                // left out.
                for (RlFieldModel rlFieldModel : (Iterable<RlFieldModel>) list) {
                    List list7 = (List) linkedHashMap2.get(new Long(rlFieldModel.getRlLocalId()));
                    if (list7 == null) {
                        list7 = list3;
                    }
                    arrayList2.add(new FieldPolygon(rlFieldModel, list7));
                }
                return arrayList2;
            case 3:
                ResultChecks.throwOnFailure(obj);
                return ListUtils.concat(list, list2);
            default:
                // Counts each icon, orders the counts, then pads with default icons and drops duplicates
                ResultChecks.throwOnFailure(obj);
                ArrayList merged = ListUtils.toArrayList(ListUtils.concat(list, list2));
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                for (String str : (ArrayList<String>) merged) {
                    // The containsKey check tells a missing key from one mapped to null, so each
                    // name gets one counter, raised once per occurrence across both lists.
                    Object obj2 = linkedHashMap3.get(str);
                    if (obj2 == null && !linkedHashMap3.containsKey(str)) {
                        obj2 = new IndexCounter();
                    }
                    IndexCounter indexCounter = (IndexCounter) obj2;
                    indexCounter.count++;
                    linkedHashMap3.put(str, indexCounter);
                }
                // Each counter is swapped in place for its Integer count; entries carrying the
                // read-only marker but not the sink type raise a cast failure instead.
                for (Object obj3 : linkedHashMap3.entrySet()) {
                    if (obj3 instanceof ReadOnlyMarker) {
                        if (!(obj3 instanceof ConfigSink)) {
                            TypeCasts.failCast(obj3, "kotlin.collections.MutableMap.MutableEntry");
                            throw null;
                        }
                    }
                    ((Map.Entry) obj3).setValue(Integer.valueOf(((IndexCounter) ((Map.Entry) obj3).getValue()).count));
                }
                Iterable entrySet = (Iterable) TypeCasts.asMutable(linkedHashMap3).entrySet();
                // The comparator decides the order; the keys are then taken in that order.
                Iterable sorted = ListUtils.sortedWith(entrySet, new EntryComparator((byte) 4));
                // Only a capacity hint for the list below.
                int i = CollectionUtils.sizeOrDefault(sorted, 10);
                ArrayList arrayList4 = new ArrayList(i);
                Iterator it = sorted.iterator();
                while (it.hasNext()) {
                    arrayList4.add((String) ((Map.Entry) it.next()).getKey());
                }
                // At most 30 ranked names are kept, and the defaults are appended after them so
                // used icons come before defaults.
                List topIcons = ListUtils.take(arrayList4, 30);
                ArrayList arrayList5 = new ArrayList(topIcons);
                arrayList5.addAll(CollectionUtils.listOf(new String[]{"fam-icon-house", "fam-icon-flag", "fam-icon-chat-circle", "fam-icon-bulldozer", "fam-icon-camera", "fam-icon-thumbs-up", "fam-icon-shovel", "fam-icon-plant", "fam-icon-biohazard", "fam-icon-barn", "fam-icon-car-simple", "fam-icon-crosshair", "fam-icon-gitlab-logo", "fam-icon-heart", "fam-icon-lightning", "fam-icon-pepper", "fam-icon-play", "fam-icon-tractor", "fam-icon-wrench", "fam-icon-smiley", "fam-icon-smiley-sad"}));
                HashSet hashSet = new HashSet();
                ArrayList arrayList6 = new ArrayList();
                Iterator it2 = arrayList5.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    // HashSet.add returns false for a repeat, so the first occurrence wins: a used
                    // icon keeps its ranked slot and its default copy is dropped.
                    if (hashSet.add((String) next)) {
                        arrayList6.add(next);
                    }
                }
                // Example: with both lists empty, the 21 defaults pass through unchanged and the
                // cut to 20 drops only fam-icon-smiley-sad; with 20 or more distinct used names,
                // no default survives.
                return ListUtils.take(arrayList6, 20);
        }
    }
}
