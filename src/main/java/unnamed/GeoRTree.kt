/*
 * Stores items in a tree whose node rectangles each cover everything beneath them, so a viewport
 * query only visits branches whose rectangle meets the viewport. insert calls chooseLeaf to
 * descend to the leaf whose rectangle grows least, appends the entry there, and then
 * adjustTreeAfterInsertion follows parent links upward, refreshing rectangles and splitting any
 * node that holds more than maxEntries. A split keeps one group in the original node and returns
 * the other group as a new sibling for the parent to adopt. Splitting the root adds a level to the
 * tree. Each item's bounds are read once at insert, and search tests only that stored rectangle.
 */
package unnamed

/**
 * [GeoRTree] implements an R-Tree for 2D objects with bounding boxes (MBRs).
 * Uses the quadratic split strategy.
 *
 * @property maxEntries maximum entries before a node splits
 * @property minEntries minimum entries in a node after split (recommended: maxEntries / 2)
 */
class GeoRTree<T : GeoBounded>(
    private val maxEntries: Int = 8,
    private val minEntries: Int = maxOf(2, maxEntries / 2)
) {
    /**
     * Pairs the rectangle captured at insert time with its item; leaves hold these, and search
     * tests only rect.
     */
    data class Entry<T>(val rect: GeoBounds, val item: T)

    /**
     * Inner, so it can read the tree's maxEntries. A leaf uses only entries and an internal node
     * uses only children. mbr stays null while the node holds nothing.
     */
    inner class Node(val leaf: Boolean) {
        var mbr: GeoBounds? = null
        val entries: MutableList<Entry<T>> = arrayListOf()
        val children: MutableList<Node> = arrayListOf()
        /**
         * Set by addChild and followed upward by adjustTreeAfterInsertion; it stays null for the
         * root.
         */
        var parent: Node? = null

        /**
         * Rebuilds the rectangle from scratch as the union of all members. This is needed after a
         * split removes members, since addEntry and addChild can only grow the rectangle.
         */
        fun updateMBR() {
            mbr =
                if (leaf && entries.isNotEmpty()) entries.map { it.rect }.reduce { a, b -> a.union(b) }
                else if (!leaf && children.isNotEmpty()) children.mapNotNull { it.mbr }.reduce { a, b -> a.union(b) }
                else null
        }

        fun addEntry(e: Entry<T>) {
            require(leaf)
            entries.add(e)
            mbr = mbr?.union(e.rect) ?: e.rect
        }

        fun addChild(c: Node) {
            require(!leaf)
            c.parent = this
            children.add(c)
            // Only grows the box, so the child must already have a rectangle; a child with a null
            // mbr throws on the !!.
            mbr = mbr?.union(c.mbr!!) ?: c.mbr
        }

        /**
         * A node may briefly hold maxEntries + 1 members, because insert adds the entry first and
         * this check triggers the split afterwards.
         */
        fun isOverflown(): Boolean = if (leaf) entries.size > maxEntries else children.size > maxEntries

        fun size(): Int = if (leaf) entries.size else children.size
    }

    init {
        // Together these enforce 2 <= minEntries < maxEntries; for example, the default maxEntries
        // of 8 gives minEntries 4.
        require(maxEntries >= 4) { "maxEntries >= 4 recommended" }
        require(minEntries >= 2 && minEntries < maxEntries)
    }

    private var root: Node = Node(true)
    private var itemCount = 0

    val size: Int
        get() = itemCount

    fun isEmpty() = itemCount == 0

    fun insert(item: T) {
        val entry = Entry(item.bounds, item)
        val leaf = chooseLeaf(root, entry.rect)
        leaf.addEntry(entry)
        itemCount++
        adjustTreeAfterInsertion(leaf)
    }

    fun insertAll(items: Iterable<T>) = items.forEach { insert(it) }

    fun search(viewport: GeoBounds): List<T> {
        // An empty tree has a null root rectangle and returns no items. A viewport that misses the
        // root's box also returns early.
        val r = root.mbr ?: return emptyList()
        if (!r.intersects(viewport)) return emptyList()
        val out = mutableListOf<T>()
        // Depth-first traversal with an explicit stack instead of recursion. Results come out in
        // stack order, not in any spatial order.
        val stack = ArrayDeque<Node>()
        stack.addLast(root)
        while (stack.isNotEmpty()) {
            val node = stack.removeLast()
            // Leaves test each stored rectangle. Internal nodes push only the children whose box
            // meets the viewport, which prunes whole subtrees.
            if (node.leaf) node.entries.forEach { e ->
                if (e.rect.intersects(viewport)) out.add(e.item)
            }
            else node.children.forEach { c ->
                if (c.mbr!!.intersects(viewport)) stack.addLast(c)
            }
        }
        return out
    }

    /**
     * Descends one level per loop. At each level it picks the child with the smallest
     * enlargedAreaToFit for r, breaking ties by the smaller current area and then by fewer
     * members.
     */
    private fun chooseLeaf(startNode: Node, r: GeoBounds): Node {
        var n = startNode
        while (!n.leaf) {
            var best: Node? = null
            var bestEnl = Double.POSITIVE_INFINITY
            var bestArea = Double.POSITIVE_INFINITY
            var bestFill = Int.MAX_VALUE
            for (c in n.children) {
                val after = c.mbr!!.enlargedAreaToFit(r)
                val before = c.mbr!!.areaApprox
                val fill = c.size()
                if (after < bestEnl || (after == bestEnl && before < bestArea) || (after == bestEnl && before == bestArea && fill < bestFill)) {
                    best = c; bestEnl = after; bestArea = before; bestFill = fill
                }
            }
            // Because the comparisons are strict, the earliest child wins when all three keys tie.
            n = best!!
        }
        return n
    }

    /**
     * Walks from the leaf to the root. When a node overflows, it is split, the sibling is added to
     * its parent, and the loop resumes at that parent. There the parent's rectangle is recomputed,
     * and the parent may overflow in turn. Without overflow, the walk only refreshes each
     * ancestor's rectangle.
     */
    private fun adjustTreeAfterInsertion(start: Node) {
        var n: Node? = start
        while (n != null) {
            n.updateMBR()
            if (n.isOverflown()) {
                val sibling = split(n)
                val parent = n.parent
                // Splitting the root creates a new internal root over both halves. Nothing above
                // it needs refreshing, so the walk stops.
                if (parent == null) {
                    val newRoot = Node(false)
                    n.parent = newRoot; sibling.parent = newRoot
                    newRoot.addChild(n); newRoot.addChild(sibling)
                    root = newRoot
                    newRoot.updateMBR()
                    break
                } else {
                    parent.addChild(sibling)
                    n = parent
                    continue
                }
            }
            n = n.parent
        }
    }

    private fun split(node: Node): Node {
        if (node.leaf) return splitLeaf(node)
        return splitInternal(node)
    }

    private fun splitInternal(node: Node): Node {
        // The seeds are the two children whose combined box wastes the most area, so they start in
        // separate groups.
        val (s1, s2) = pickSeedsForChildren(node.children)
        val a = Node(false)
        val b = Node(false)
        a.addChild(node.children[s1])
        b.addChild(node.children[s2])
        // Indices are tracked so the seeds are excluded by position. remove(bestIdx) removes that
        // index value from the list, not the element at that position.
        val remaining = node.children.indices.filterNot { it == s1 || it == s2 }.toMutableList()
        while (remaining.isNotEmpty()) {
            val na = a.mbr!!
            val nb = b.mbr!!
            var bestIdx = -1
            var bestDiff = -1.0
            var bestEa = 0.0
            var bestEb = 0.0
            // Each round scans every remaining child and takes the one with the largest gap
            // between growing a and growing b, which is the child with the strongest preference.
            remaining.forEach { idx ->
                val r = node.children[idx].mbr!!
                val ea = na.enlargedAreaToFit(r)
                val eb = nb.enlargedAreaToFit(r)
                val diff = kotlin.math.abs(ea - eb)
                if (diff > bestDiff) {
                    bestIdx = idx
                    bestDiff = diff
                    bestEa = ea
                    bestEb = eb
                }
            }
            val childIdx = bestIdx
            val child = node.children[childIdx]
            val targetLeaf: Node
            // The child goes to the group that grows less. On a tie it goes to the group with the
            // smaller box, then to the group with fewer children.
            if (bestEa < bestEb) targetLeaf = a
            else if (bestEb < bestEa) targetLeaf = b
            else {
                val aArea = na.areaApprox
                val bArea = nb.areaApprox
                targetLeaf = if (aArea < bArea) a
                else if (bArea < aArea) b
                else if (a.children.size <= b.children.size) a else b
            }
            targetLeaf.addChild(child)
            remaining.remove(bestIdx)
            // a.size + remaining never rises and falls by at most one per round, so this equality
            // is reached exactly. Example: with 9 children and minEntries 4, once a holds 1 with 3
            // left, all 3 go to a, giving 4.
            if (a.children.size + remaining.size == minEntries) {
                remaining.forEach { a.addChild(node.children[it]) }
                remaining.clear(); break
            }
            if (b.children.size + remaining.size == minEntries) {
                remaining.forEach { b.addChild(node.children[it]) }
                remaining.clear(); break
            }
        }
        // The original node object keeps group a, so its parent link and the parent's reference to
        // it stay valid, while b becomes the new sibling.
        node.children.clear()
        node.children.addAll(a.children)
        // children were re-parented to the temporary node while distributing
        node.children.forEach { it.parent = node }
        node.updateMBR()
        // b takes the same parent. The caller then either adds b to that parent or places both
        // nodes under a new root.
        b.parent = node.parent
        b.updateMBR()
        return b
    }

    /**
     * Uses the same distribution as splitInternal, applied to leaf entries. Entries carry no
     * parent links, so no re-parenting follows.
     */
    private fun splitLeaf(node: Node): Node {
        val (s1, s2) = pickSeedsForEntries(node.entries)
        val a = Node(true)
        val b = Node(true)
        a.addEntry(node.entries[s1])
        b.addEntry(node.entries[s2])
        val remaining = node.entries.indices.filterNot { it == s1 || it == s2 }.toMutableList()
        while (remaining.isNotEmpty()) {
            val na = a.mbr!!
            val nb = b.mbr!!
            var bestIdx = -1
            var bestDiff = -1.0
            var bestEa = 0.0
            var bestEb = 0.0
            remaining.forEach { idx ->
                val r = node.entries[idx].rect
                val ea = na.enlargedAreaToFit(r)
                val eb = nb.enlargedAreaToFit(r)
                val diff = kotlin.math.abs(ea - eb)
                if (diff > bestDiff) {
                    bestIdx = idx
                    bestDiff = diff
                    bestEa = ea
                    bestEb = eb
                }
            }
            val childIdx = bestIdx
            val child = node.entries[childIdx]
            val targetLeaf: Node
            if (bestEa < bestEb) targetLeaf = a
            else if (bestEb < bestEa) targetLeaf = b
            else {
                val aArea = na.areaApprox
                val bArea = nb.areaApprox
                targetLeaf = if (aArea < bArea) a
                else if (bArea < aArea) b
                else if (a.entries.size <= b.entries.size) a else b
            }
            targetLeaf.addEntry(child)
            remaining.remove(bestIdx)
            if (a.entries.size + remaining.size == minEntries) {
                remaining.forEach { a.addEntry(node.entries[it]) }
                remaining.clear(); break
            }
            if (b.entries.size + remaining.size == minEntries) {
                remaining.forEach { b.addEntry(node.entries[it]) }
                remaining.clear(); break
            }
        }
        node.entries.clear()
        node.entries.addAll(a.entries)
        node.updateMBR()
        b.parent = node.parent
        b.updateMBR()
        return b
    }

    /**
     * Checks every pair, which is quadratic in size, and keeps the pair whose union exceeds the
     * two areas by the most. Starting from negative infinity ensures some pair is chosen, and ties
     * keep the earliest pair.
     */
    private fun pickSeedsForEntries(entries: List<Entry<T>>): Pair<Int, Int> {
        var seed1 = 0; var seed2 = 1
        var maxWaste = Double.NEGATIVE_INFINITY
        for (i in 0 until entries.size - 1) {
            val a = entries[i].rect
            for (j in i + 1 until entries.size) {
                val b = entries[j].rect
                val u = a.union(b)
                val waste = u.areaApprox - a.areaApprox - b.areaApprox
                if (waste > maxWaste) { maxWaste = waste; seed1 = i; seed2 = j }
            }
        }
        return seed1 to seed2
    }

    /**
     * Applies the same seed rule to child rectangles.
     */
    private fun pickSeedsForChildren(children: List<Node>): Pair<Int, Int> {
        var seed1 = 0; var seed2 = 1
        var maxWaste = Double.NEGATIVE_INFINITY
        for (i in 0 until children.size - 1) {
            val a = children[i].mbr!!
            for (j in i + 1 until children.size) {
                val b = children[j].mbr!!
                val u = a.union(b)
                val waste = u.areaApprox - a.areaApprox - b.areaApprox
                if (waste > maxWaste) { maxWaste = waste; seed1 = i; seed2 = j }
            }
        }
        return seed1 to seed2
    }
}
