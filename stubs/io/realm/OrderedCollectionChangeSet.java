// Stand-in for Realm Java's OrderedCollectionChangeSet: what a commit did to a result list.
package io.realm;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Always returns UPDATE in this stub, where Realm reports INITIAL for the first notification and
 * ERROR when the query failed.
 */
public class OrderedCollectionChangeSet {

    public enum State {
        INITIAL,
        UPDATE,
        ERROR
    }

    /** A run of indices: startIndex and the number of items from it. */
    public static class Range {
        public final int startIndex;
        public final int length;

        public Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }
    }

    private final int[] deletions;
    private final int[] insertions;
    private final int[] changes;

    OrderedCollectionChangeSet(int[] deletions, int[] insertions, int[] changes) {
        this.deletions = deletions;
        this.insertions = insertions;
        this.changes = changes;
    }

    /** Deletions index the old list; insertions and changes index the new one. */
    static OrderedCollectionChangeSet between(List<Object> oldRows, List<List<Object>> oldValues, List<Object> newRows) {
        Map<Object, Integer> oldIndex = new IdentityHashMap<>();
        for (int i = 0; i < oldRows.size(); i++) oldIndex.put(oldRows.get(i), i);
        Map<Object, Integer> newIndex = new IdentityHashMap<>();
        for (int i = 0; i < newRows.size(); i++) newIndex.put(newRows.get(i), i);
        List<Integer> deleted = new ArrayList<>(), inserted = new ArrayList<>(), changed = new ArrayList<>();
        for (int i = 0; i < oldRows.size(); i++) {
            if (!newIndex.containsKey(oldRows.get(i))) deleted.add(i);
        }
        for (int i = 0; i < newRows.size(); i++) {
            Integer before = oldIndex.get(newRows.get(i));
            if (before == null) {
                inserted.add(i);
            } else if (!RealmStore.fingerprint(newRows.get(i)).equals(oldValues.get(before))) {
                changed.add(i);
            }
        }
        return new OrderedCollectionChangeSet(array(deleted), array(inserted), array(changed));
    }

    private static int[] array(List<Integer> list) {
        int[] a = new int[list.size()];
        for (int i = 0; i < a.length; i++) a[i] = list.get(i);
        return a;
    }

    private static Range[] ranges(int[] indices) {
        List<Range> out = new ArrayList<>();
        int i = 0;
        while (i < indices.length) {
            int start = indices[i], length = 1;
            while (i + length < indices.length && indices[i + length] == start + length) length++;
            out.add(new Range(start, length));
            i += length;
        }
        return out.toArray(new Range[0]);
    }

    boolean isEmpty() {
        return deletions.length == 0 && insertions.length == 0 && changes.length == 0;
    }

    public int[] getDeletions() {
        return deletions;
    }

    public int[] getInsertions() {
        return insertions;
    }

    public int[] getChanges() {
        return changes;
    }

    public Range[] getDeletionRanges() {
        return ranges(deletions);
    }

    public Range[] getInsertionRanges() {
        return ranges(insertions);
    }

    public Range[] getChangeRanges() {
        return ranges(changes);
    }

    public State getState() {
        return State.UPDATE;
    }

    public Throwable getError() {
        // Fixed to null in this stub, where Realm returns the cause of the failure when the state
        // is ERROR.
        return null;
    }

    public boolean isCompleteResult() {
        return true;
    }
}
