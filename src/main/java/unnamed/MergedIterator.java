/*
 * Walks two iterators in sequence and drains the first before the second. The two-argument
 * constructor sets mode 1 and returns elements unchanged; the three-argument one sets mode 0 and
 * wraps each element in a KeyEntry, turning Integers from the first iterator into their decimal
 * string.
 */
package unnamed;

import java.util.Iterator;

public final class MergedIterator implements Iterator {

 public final byte mode;
 public final Iterator first;
 public final Iterator second;

 public MergedIterator(Iterator first, Iterator second) {
     this.mode = 1;
     this.first = first;
     this.second = second;
 }

 // Mode 0: integer keys from the first iterator, then string keys from the second.
 public MergedIterator(KeySource source, Iterator first, Iterator second) {
     super();
     this.mode = 0;
     this.first = first;
     this.second = second;
 }

 @Override
 public boolean hasNext() {
     byte next = mode;
     boolean second;

     if (next != 0) {
         second = first.hasNext();
         if (second) {
             second = true;
         } else {
             second = this.second.hasNext();
         }
     } else {
         second = first.hasNext() ? true : this.second.hasNext();
     }
     return second;
 }

 @Override
 public Object next() {
     byte mode2 = mode;
     Object res;

    // When both iterators are empty, mode 0 reaches throwNoSuchElement; res = null only completes
    // the branch.
    if(mode2 == 0) {
        if(first.hasNext()) {
            return new KeyEntry(((Integer)first.next()).toString());
        }
        else if(second.hasNext()) {
            return new KeyEntry((String)second.next());
        }

        ExceptionHelper.throwNoSuchElement();
        res = null;
    }
    else {
        // Mode 1 leaves the empty case to second.next(), so callers see whatever that iterator
        // does once it is exhausted.
        res = first.hasNext() ? first.next() : second.next();
    }

    return res;
 }
}
