/*
 * Static packed R-tree for 2D envelopes. Items are collected with insert; on the first query or
 * ensureBuilt call they are ordered by the Hilbert index of their centers and packed into leaf
 * groups of 16, after which inserts are refused. The build fills nodeBoxes with a 4-double box per
 * node, level by level, with levelOffsets marking where each level starts. flattenEntries then
 * copies the items into the parallel itemBoxes/items arrays and drops the entry list. search walks
 * the top stored level and descends through searchNodes into searchLeaves, collecting items whose
 * boxes intersect the query.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class HilbertRTree {
    // Items (Leaf Nodes)
    public double[] itemBoxes; // 4 doubles per item: minX, minY, maxX, maxY
    /**
     * Item objects in the same sorted order as itemBoxes, so item i's box starts at itemBoxes[i *
     * 4].
     */
    public Object[] items;

    // Internal Nodes
    public double[] nodeBoxes;
    /**
     * Start offset, in doubles, of each stored level within nodeBoxes, with the leaf-parent level
     * first; the last element is the end of the level before it. Stays null when 16 or fewer items
     * were inserted.
     */
    public int[] levelOffsets;

    public ArrayList<Entry> entries = new ArrayList<>(); // released once the tree is built
    /**
     * Union of every inserted envelope. search skips the tree when the query misses it, and
     * sortAndPack scales the Hilbert grid to it.
     */
    public final Envelope extent = new Envelope();
    /**
     * Incremented in step with entries in insert, so it equals entries.size(); after the list is
     * released, searchLeaves uses it as the item bound.
     */
    public int itemCount = 0;
    /**
     * Volatile so the unlocked first check in ensureBuilt sees a build completed by another
     * thread.
     */
    public volatile boolean built = false;

    /**
     * Fan-out: a leaf group holds 16 consecutive sorted items, and an upper node spans up to 16
     * child nodes.
     */
    private static final int MAX_HILBERT_ENTRIES_PER_NODE = 16;

    /**
     * Valid only before the build; afterwards it reports through Errors.fail and returns without
     * adding the item.
     */
    public final void insert(Envelope envelope, Object item) {
        if (built) {
            Errors.fail("Cannot insert items after tree is built.");
            return;
        }
        itemCount++;
        Entry entry = new Entry();
        entry.envelope = envelope;
        entry.item = item;
        entries.add(entry);
        this.extent.expandToIncludeEnvelope(envelope);
    }

    /**
     * The tree is built on demand, so the first search pays for sorting and packing. With
     * levelOffsets null, the method scans items from index 0 directly. Otherwise it visits every
     * node of the top stored level, stepping 4 doubles per node.
     */
    public final ArrayList search(Envelope envelope) {
        ensureBuilt();
        if (!extent.intersects(envelope)) {
            return new ArrayList<>();
        }
        ResultCollector results = new ResultCollector((byte) 3, false);
        results.results = new ArrayList<>();

        // Ensure built
        ensureBuilt();

        if (extent.intersects(envelope)) {
            if (levelOffsets == null) { // Tree is a single leaf node
                searchLeaves(0, envelope, results);
            } else {
                // Example with 100 items: levelOffsets is [0, 28], so the root level index is 0
                // and the loop visits offsets 0, 4, ..., 24, the seven leaf-parent nodes.
                int rootLevelIndex = levelOffsets.length - 2;
                int rootNodeStart = levelOffsets[rootLevelIndex];
                int rootNodeEnd = levelOffsets[rootLevelIndex + 1];
                for (int i = 0; i < rootNodeEnd - rootNodeStart; i += 4) {
                    searchNodes(rootLevelIndex, i, envelope, results);
                }
            }
        }
        
        return (ArrayList) results.results;
    }

    /**
     * Double-checked locking on this. sortAndPack must run before flattenEntries, because
     * flattening copies the entries in their sorted order and then nulls the list that sorting
     * works on.
     */
    public final void ensureBuilt() {
        if (!built) {
            synchronized (this) {
                if (!built) {
                    sortAndPack();
                    flattenEntries();
                    built = true;
                }
            }
        }
    }

    /**
     * Boxes are laid out as minX, minY, maxX, maxY from offset. Because the comparisons are
     * strict, boxes whose edges merely touch count as intersecting.
     */
    public static boolean intersects(double[] boxes, int offset, Envelope envelope) {
        return !(envelope.maxX < boxes[offset] || envelope.maxY < boxes[offset + 1] ||
                 envelope.minX > boxes[offset + 2] || envelope.minY > boxes[offset + 3]);
    }

    /**
     * For 16 or fewer entries this returns at once, leaving levelOffsets and nodeBoxes null.
     */
    public final void sortAndPack() {
        if (entries.size() <= MAX_HILBERT_ENTRIES_PER_NODE) {
            return;
        }
        
        // 2^12 - 1 = 4095, so each envelope center maps to an integer cell from 0 to 4095 on each
        // axis of the extent.
        int n = (int) Math.pow(2.0, 12.0) - 1;
        double minX = extent.minX;
        double scaleX = extent.getWidth() / n;
        double minY = extent.minY;
        double scaleY = extent.getHeight() / n;

        int[] hilbertValues = new int[entries.size()];
        int i = 0;
        for (Entry entry : entries) {
            Envelope e = entry.envelope;
            // The envelope center's distance from the extent minimum is divided by the cell size;
            // a center on the extent's max edge lands on cell 4095.
            int hx = (int) ((e.getWidth() / 2 + e.minX - minX) / scaleX);
            int hy = (int) ((e.getHeight() / 2 + e.minY - minY) / scaleY);
            hilbertValues[i++] = hilbertEncode(hx, hy);
        }
        
        // hilbertQuickSort swaps entries and hilbertValues together, so the two stay parallel.
        hilbertQuickSort(0, entries.size() - 1, hilbertValues);
        
        int numNodes = itemCount;
        int[] levelCounts = new int[10];
        int levelIndex = 0;
        int offset = 0;
        // Each level's start offset is recorded before computing how many nodes the next level
        // needs, and the loop stops once that count reaches one. E.g. 1000 items give 63, then 4,
        // then 1 node, storing offsets 0, 252 and 268.
        while (true) {
            // Doubles the array when more than 10 levels are needed.
            if (levelIndex + 1 > levelCounts.length) {
                levelCounts = Arrays.copyOf(levelCounts, Math.max(levelIndex + 1, levelCounts.length * 2));
            }
            levelCounts[levelIndex++] = offset;
            numNodes = (int) Math.ceil((double) numNodes / MAX_HILBERT_ENTRIES_PER_NODE);
            offset += numNodes * 4;
            if (numNodes <= 1) {
                break;
            }
        }
        
        this.levelOffsets = Arrays.copyOf(levelCounts, levelIndex);

        // The last recorded offset divided by 4 is the number of stored nodes, e.g. 268 / 4 = 67
        // for 1000 items.
        int nodeCount = levelOffsets[levelOffsets.length - 1] / 4;
        this.nodeBoxes = new double[nodeCount * 4];
        for (int j = 0; j < nodeCount; j++) {
            // Boxes start inverted (min at MAX_VALUE, max at -MAX_VALUE), so the first expandNode
            // call replaces every coordinate.
            nodeBoxes[j * 4] = Double.MAX_VALUE;
            nodeBoxes[j * 4 + 1] = Double.MAX_VALUE;
            nodeBoxes[j * 4 + 2] = -Double.MAX_VALUE;
            nodeBoxes[j * 4 + 3] = -Double.MAX_VALUE;
        }

        // Fills the leaf-parent level. The node at offset j covers the sorted entries starting at
        // (j / 4) * 16, stopping at the end of the list.
        int itemOffset = levelOffsets[1];
        for(int j = 0; j < itemOffset; j += 4) {
            int parentIndex = j / 4;
            int childLeafStart = parentIndex * MAX_HILBERT_ENTRIES_PER_NODE;
            for (int k = 0; k <= MAX_HILBERT_ENTRIES_PER_NODE; k++) {
                int childIndex = childLeafStart + k;
                if (childIndex >= entries.size()) {
                    break;
                }
                Envelope e = entries.get(childIndex).envelope;
                expandNode(e.minX, e.minY, e.maxX, e.maxY, j);
            }
        }

        // Higher levels are filled bottom-up. The parent at offset k in level j takes its children
        // from offset k * 16 in level j - 1, stopping at the start of level j. The loop runs only
        // when there are three or more offsets.
        for(int j = 1; j < levelOffsets.length - 1; j++){
            int parentLevelStart = levelOffsets[j];
            int childLevelStart = levelOffsets[j-1];
            int nodesInLevel = levelOffsets[j+1] - parentLevelStart;
            for(int k = 0; k < nodesInLevel; k += 4){
                int childNodeStart = childLevelStart + (k * MAX_HILBERT_ENTRIES_PER_NODE);
                for (int m = 0; m <= MAX_HILBERT_ENTRIES_PER_NODE; m++) {
                    int childIndex = childNodeStart + (m * 4);
                    if (childIndex >= parentLevelStart) {
                        break;
                    }
                    expandNode(nodeBoxes[childIndex], nodeBoxes[childIndex+1], nodeBoxes[childIndex+2], nodeBoxes[childIndex+3], parentLevelStart + k);
                }
            }
        }
    }
    
    /**
     * Hoare-partition quicksort on Hilbert values that swaps entries in step. It recurses only
     * while low and high fall in different 16-entry blocks, so order inside a block is left as is;
     * e.g. the range 16..31 is not split further.
     */
    public final void hilbertQuickSort(int low, int high, int[] values) {
        if (low / MAX_HILBERT_ENTRIES_PER_NODE < high / MAX_HILBERT_ENTRIES_PER_NODE) {
            int p = values[(low + high) >> 1];
            int i = low - 1;
            int j = high + 1;
            while (true) {
                do { i++; } while (values[i] < p);
                do { j--; } while (values[j] > p);

                if (i >= j) {
                    break;
                }

                Entry temp = entries.get(i);
                entries.set(i, entries.get(j));
                entries.set(j, temp);
                int tempVal = values[i];
                values[i] = values[j];
                values[j] = tempVal;
            }
            hilbertQuickSort(low, j, values);
            hilbertQuickSort(j + 1, high, values);
        }
    }

    /**
     * Converts the temporary Entry list into the final primitive arrays.
     */
    public final void flattenEntries() {
        this.itemBoxes = new double[entries.size() * 4];
        this.items = new Object[entries.size()];
        int i = 0;
        int j = 0;
        // Keeps the sorted order, so items[i] matches itemBoxes[i * 4] and leaf group n owns the
        // items from n * 16 onward.
        for (Entry e : entries) {
            Envelope env = e.envelope;
            itemBoxes[i++] = env.minX;
            itemBoxes[i++] = env.minY;
            itemBoxes[i++] = env.maxX;
            itemBoxes[i++] = env.maxY;
            items[j++] = e.item;
        }
        this.entries = null; // Release the temporary list
    }

    /**
     * nodeStart is an item index. The method scans up to 16 items from it and stops at itemCount
     * for the last, partial group.
     */
    public final void searchLeaves(int nodeStart, Envelope envelope, ResultCollector results) {
        for (int i = 0; i < MAX_HILBERT_ENTRIES_PER_NODE; i++) {
            int itemIndex = nodeStart + i;
            if (itemIndex >= itemCount) {
                break;
            }
            if (intersects(itemBoxes, itemIndex * 4, envelope)) {
                results.add(items[itemIndex]);
            }
        }
    }

    /**
     * nodeStart is an offset in doubles within the given level, not an absolute index. At level 0,
     * a node at offset s owns the items from (s / 4) * 16. Higher up, its children start at offset
     * s * 16 in the level below, e.g. offset 8 leads to child offset 128, and the scan stops at
     * the end of that level.
     */
    public final void searchNodes(int levelIndex, int nodeStart, Envelope envelope, ResultCollector results) {
        // Calculate the node index from the box array offset
        int nodeIndex = levelOffsets[levelIndex] + nodeStart;
        if (intersects(nodeBoxes, nodeIndex, envelope)) {
            if (levelIndex == 0) {
                searchLeaves((nodeStart / 4) * MAX_HILBERT_ENTRIES_PER_NODE, envelope, results);
            } else {
                int childLevelStart = levelOffsets[levelIndex - 1];
                int childNodeStart = nodeStart * MAX_HILBERT_ENTRIES_PER_NODE;
                int childLevelEnd = levelOffsets[levelIndex];
                for (int i = 0; i < MAX_HILBERT_ENTRIES_PER_NODE; i++) {
                    int childIndex = childNodeStart + i * 4;
                    if (childLevelStart + childIndex >= childLevelEnd) {
                        break;
                    }
                    searchNodes(levelIndex - 1, childIndex, envelope, results);
                }
            }
        }
    }
    
    /**
     * Grows the box starting at nodeIndex, an offset in doubles, to cover the given rectangle, one
     * coordinate at a time.
     */
    public final void expandNode(double minX, double minY, double maxX, double maxY, int nodeIndex) {
        if (minX < nodeBoxes[nodeIndex]) nodeBoxes[nodeIndex] = minX;
        if (minY < nodeBoxes[nodeIndex + 1]) nodeBoxes[nodeIndex + 1] = minY;
        if (maxX > nodeBoxes[nodeIndex + 2]) nodeBoxes[nodeIndex + 2] = maxX;
        if (maxY > nodeBoxes[nodeIndex + 3]) nodeBoxes[nodeIndex + 3] = maxY;
    }

    // Computes the Hilbert curve index of the given cell coordinates.
    private static int hilbertEncode(int hx, int hy) {
        // The 12-bit cells are shifted left by 4 into a 16-bit space. The final >> 8 drops the low
        // 8 bits of the 32-bit interleaved value, leaving at most 24 bits.
        int x = hx << 4;
        int y = hy << 4;
        long mixed = x ^ y;
        long mixedInv = mixed ^ 0xffffL;
        long orInv = (hy | hx) << 4 ^ 0xffff;
        long xOnly = (y ^ 0xffff) & x;
        long firstA = mixed | mixedInv >> 1;
        long firstB = mixed >> 1 ^ mixed;
        long orInvShift = orInv >> 1;
        long xOnlyShift = xOnly >> 1;
        long firstC = orInvShift ^ mixedInv & xOnlyShift ^ orInv;
        long firstD = mixed & orInvShift ^ xOnlyShift ^ xOnly;
        long firstBShift = firstB >> 2;
        long secondA = firstA & firstA >> 2 ^ firstB & firstBShift;
        long firstAB = firstA ^ firstB;
        long secondB = firstA & firstBShift ^ firstB & firstAB >> 2;
        long firstCShift = firstC >> 2;
        long firstDShift = firstD >> 2;
        long secondC = firstC ^ (firstA & firstCShift ^ firstB & firstDShift);
        long secondD = firstD ^ (firstB & firstCShift ^ firstAB & firstDShift);
        long secondBShift = secondB >> 4;
        long thirdA = secondA & secondA >> 4 ^ secondB & secondBShift;
        long secondAB = secondA ^ secondB;
        long thirdB = secondA & secondBShift ^ secondB & secondAB >> 4;
        long secondCShift = secondC >> 4;
        long secondDShift = secondD >> 4;
        long thirdC = secondC ^ (secondA & secondCShift ^ secondB & secondDShift);
        long thirdD = secondD ^ (secondB & secondCShift ^ secondAB & secondDShift);
        long thirdCShift = thirdC >> 8;
        long thirdDShift = thirdD >> 8;
        long fourthC = thirdC ^ (thirdA & thirdCShift ^ thirdB & thirdDShift);
        long fourthD = thirdD ^ (thirdB & thirdCShift ^ (thirdA ^ thirdB) & thirdDShift);
        long oddBits = (mixed | fourthC ^ fourthC >> 1) ^ 0xffffL | fourthD ^ fourthD >> 1;
        // Spreads each 16-bit value so its bits sit in every other position. The odd-derived value
        // is then shifted up one place and merged with the even one to interleave them.
        long evenSpread8 = (mixed | mixed << 8) & 0xff00ffL;
        long evenSpread4 = (evenSpread8 | evenSpread8 << 4) & 0xf0f0f0fL;
        long evenSpread2 = (evenSpread4 | evenSpread4 << 2) & 0x33333333L;
        long oddSpread8 = (oddBits | oddBits << 8) & 0xff00ffL;
        long oddSpread4 = (oddSpread8 | oddSpread8 << 4) & 0xf0f0f0fL;
        long oddSpread2 = (oddSpread4 | oddSpread4 << 2) & 0x33333333L;
        return (int) ((((oddSpread2 | oddSpread2 << 1) & 0x55555555L) << 1 | (evenSpread2 | evenSpread2 << 1) & 0x55555555L) >> 8);
    }
}
