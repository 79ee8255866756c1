/*
 * Keeps value producers under string keys in two open-addressing tables. A static table is built
 * once from the constructor's map, and a dynamic table receives producers through register.
 * getFirst hands out values from the static table one at a time by writing back the remainder of a
 * key's list. getValues merges both tables into a HashMap, invoking every dynamic producer and
 * checking each result with the validator. getValues reads the tables' metadata and slot arrays
 * directly instead of going through lookups.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KeyedRegistry implements ns7 {

    public lz5 dynamicMap;
    public final ab3 validator;
    public final lz5 staticMap;

    /**
     * A null or empty map leaves staticMap null, which getFirst and getValues treat as having no
     * static entries; otherwise each entry is copied into a table sized to the map.
     */
    public KeyedRegistry(Map map, ab3 function1) {
        this.validator = function1;
        lz5 lz5;
        if(map != null && !map.isEmpty()){
            lz5 = new lz5(map.size());
            Set<Map.Entry> entrySet = map.entrySet();
            for(Map.Entry entry : entrySet ){
                lz5.m(entry.getKey(), entry.getValue());
            }
        }
        else{
            lz5 = null;
        }
        this.staticMap = lz5;
    }

    /**
     * Registration goes ahead at the first character for which zcb.d is false. A key with no such
     * character, the empty key included, reaches py2.f with the "empty or blank" message and gets
     * null.
     */
    @Override
    public final ms7 register(String key, ValueProducer producer) {
        int length = key.length();
        for (int i = 0; i < length; i++) {
            if (!zcb.d(key.charAt(i))) {
                lz5 dynamicMap = this.dynamicMap;
                // The dynamic table is created only on the first successful registration, so it
                // stays null until then.
                if (dynamicMap == null) {
                    long[] emptyGroup = bu7.a;
                    dynamicMap = new lz5();
                    this.dynamicMap = dynamicMap;
                }
                Object producers = dynamicMap.g(key);
                // Registering the same key again appends the producer to that key's list instead
                // of replacing the earlier one.
                if (producers == null) {
                    producers = new ArrayList<>();
                    dynamicMap.m(key, producers);
                }
                ((List) producers).add(producer);
                return new ufg(dynamicMap, key, producer, (byte) 20);
            }
        }
        py2.f("Registered key is empty or blank");
        return null;
    }

    @Override
    public final boolean validate(Object value) {
        // The validator's result is cast to Boolean and unboxed, so the validator must return a
        // Boolean.
        return ((Boolean)this.validator.invoke(value)).booleanValue();
    }

    @Override
    public Object getFirst(final String str) {
        List list;
        lz5 lz5 = this.staticMap;
        if (lz5 != null) {
            list = (List) lz5.k(str);
        }
        else {
            list = null;
        }
        if (list == null || list.isEmpty()) {
            return null;
        }
        else {
            // With more than one element, the tail is written back so the next call returns the
            // next element. A single-element list stays in place, so its only value is returned on
            // every call.
            if (list.size() > 1 && lz5 != null) {
                List<ValueProducer> subList = list.subList(1, list.size());
                // A negative index from f is complemented back to a slot position before the key
                // and value arrays are written.
                int index = lz5.f(str);
                if (index < 0) {
                    index = ~index;
                }
                // The key and the sublist are written straight into the table's slot arrays b and
                // c.
                Object[] values = lz5.c;
                lz5.b[index] = str;
                values[index] = subList;
            }
            return list.get(0);
        }
    }

    @Override
    public final Map getValues() {
        final lz5 staticMap = this.staticMap;
        // When neither table exists, the shared map EmptyLayout.a is returned instead of a new
        // HashMap.
        if (staticMap == null && this.dynamicMap == null) {
            return EmptyLayout.a;
        }
        int staticSize = staticMap != null ? staticMap.e : 0;
        final lz5 dynamicMap = this.dynamicMap;
        int dynamicSize = dynamicMap != null ? dynamicMap.e : 0;
        // Dynamic entries are put after static ones, so a key present in both tables ends up
        // holding the dynamic value.
        Map resultMap = new HashMap(staticSize + dynamicSize);

        // Both maps are scanned group by group; each metadata long holds 8 slot bytes,
        // and a byte below 0x80 marks an occupied slot.
        if (staticMap != null) {
            Object[] b1 = staticMap.b;
            Object[] c1 = staticMap.c;
            long[] a = staticMap.a;
            // n is the index of the last group scanned; the loop visits groups 0 through n.
            int n = a.length - 2;
            if (n >= 0) {
                int group = 0;
                for(;;) {
                    long l = a[group];
                    // A group is skipped only when every byte has its high bit set and its lowest
                    // bit clear, which is what equality with 0x8080808080808080
                    // (-9187201950435737472L) tests. No byte in such a group can mark an occupied
                    // slot.
                    if ((~l << 7 & l & 0x8080808080808080L) != -9187201950435737472L) {
                        // The expression gives 8 for every group before n and 7 for group n. For
                        // group 3 with n 5, ~(-2) is 1 and 1 >>> 31 is 0; for group n, ~0 >>> 31
                        // is 1. This is why the slots != 8 check ends the scan only on the last
                        // group.
                        int slots = 8 - (~(group - n) >>> 31);
                        for (int slot = 0; slot < slots; slot++) {
                            if ((l & 0xffL) < 128L) {
                                // The slot index is group times 8 plus slot, so group 2, slot 3
                                // reads entry 19.
                                int index = (group << 3) + slot;
                                String key = (String) b1[index];
                                List list = (List) c1[index];
                                // Static lists are copied over as they are; their elements are not
                                // invoked or validated.
                                resultMap.put(key, list);
                            }
                            l >>= 8;
                        }
                        if (slots != 8) {
                            break;
                        }
                    }
                    if(group == n){
                        break;
                    }
                    group += 1;
                }
            }
        }
        if (dynamicMap != null) {
            Object[] b1 = dynamicMap.b;
            final Object[] c2 = dynamicMap.c;
            final long[] a = dynamicMap.a;
            int n = a.length - 2;
            if (n >= 0) {
                int group = 0;
                for(;;) {
                    long l1 = a[group];
                    if ((~l1 << 7 & l1 & 0x8080808080808080L) != -9187201950435737472L) {
                        int slots = 8 - (~(group - n) >>> 31);
                        for (int slot = 0; slot < slots; slot++) {
                            if ((l1 & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                List list = (List) c2[index];
                                String key = (String) b1[index];
                                // A lone producer whose result is null leaves the key out
                                // entirely. A non-null result is stored wrapped by
                                // CollectionUtils.a.
                                if (list.size() == 1) {
                                    Object firstValue = ((ValueProducer) list.get(0)).invoke();
                                    if (firstValue != null) {
                                        if (!validate(firstValue)) {
                                            // Any result that fails validation is reported through
                                            // t36.g, and getValues returns null, so entries
                                            // already collected are discarded.
                                            t36.g(aig.d(firstValue));
                                            return null;
                                        }
                                        resultMap.put(key, CollectionUtils.a(firstValue));
                                    }
                                }
                                else {
                                    // With several producers, null results are kept in the list
                                    // without being validated, so the list always has one entry
                                    // per producer.
                                    int size = list.size();
                                    List podList = new ArrayList(size);
                                    for (int i4 = 0; i4 < size; i4++) {
                                        Object podItem = ((ValueProducer) list.get(i4)).invoke();
                                        if (podItem != null && !validate(podItem)) {
                                            t36.g(aig.d(podItem));
                                            return null;
                                        }
                                        podList.add(podItem);
                                    }
                                    resultMap.put(key, podList);
                                }
                            }
                            l1 >>= 8;
                        }
                        if (slots != 8) {
                            // The scan of the last group ends the method with the merged map.
                            return resultMap;
                        }
                    }
                    if(group == n){
                        return resultMap;
                    }
                    group += 1;
                }
            }
        }
        return resultMap;
    }
}
