/*
 * Splits MatchSpec.text into the ranges that lie between successive matches of its matcher
 * function, plus a final range running to the end of the text. The state field is -1 when nothing
 * has been computed yet, 1 when a range is waiting and 0 when iteration is over. hasNext and next
 * compute lazily through computeNextMatch, and a positive limit caps how many ranges are produced.
 */
package unnamed;

import java.util.Iterator;

public final class RegexMatchIterator implements Iterator, MappedMarker
{
    public final MatchSpec input;
    public int state;
    public IntRange2 nextRange;
    /**
     * Start of the next range to return, which is the end of the last match found.
     */
    public int nextSearchIndex;
    /**
     * Position where the matcher searches next; -1 once the final range has been produced, which
     * makes the following computation end iteration.
     */
    public int searchPosition;
    public int matchCount;
    
    public RegexMatchIterator(final MatchSpec input) {
        super();
        this.input = input;
        this.state = -1;
        final int length = input.text.length();
        this.searchPosition = (this.nextSearchIndex = MathUtils.clamp(0, 0, length));
    }
    
    public final void computeNextMatch() {
        final MatchSpec input = this.input;
        final CharSequence text = input.text;
        final int searchPosition = this.searchPosition;
        if (searchPosition < 0) {
            this.state = 0;
            this.nextRange = null;
            return;
        }
        final int limit = input.limit;
        // The counter is pre-incremented, so with limit 2 the first call searches (1 < 2) and the
        // second yields the tail (2 < 2 fails), giving two ranges in total. A limit of 0 or less
        // means no cap.
        if ((limit <= 0 || ++this.matchCount < limit) && searchPosition <= text.length()) {
            // The matcher gets the text and the start position, and the returned pair carries the
            // match start and its length, or is null when nothing more matches.
            final LatLongPair latLongPair = (LatLongPair)input.matcher.invoke((Object)text, (Object)searchPosition);
            if (latLongPair == null) {
                final IntRange2 empty = IntRange2.EMPTY;
                final int nextSearchIndex = this.nextSearchIndex;
                text.getClass();
                // With no further match, the last range runs from nextSearchIndex to the final
                // character index, length - 1.
                this.nextRange = new IntRange2(nextSearchIndex, text.length() - 1, 1);
                this.searchPosition = -1;
            }
            else {
                final int intValue = ((Number)latLongPair.index).intValue();
                final int intValue2 = ((Number)latLongPair.length).intValue();
                // The range before the match is returned; e.g. for text "a,b" with "," matched at
                // index 1 and length 1, it starts at 0, and both nextSearchIndex and
                // searchPosition become 2.
                this.nextRange = MathUtils.range(this.nextSearchIndex, intValue);
                final int n2 = intValue + intValue2;
                this.nextSearchIndex = n2;
                final int searchPosition2 = n2;
                int n3;
                // an empty match advances by one so the search does not stall
                if (intValue2 == 0) {
                    n3 = 1;
                }
                else {
                    n3 = 0;
                }
                this.searchPosition = n3 + searchPosition2;
            }
        }
        else {
            final IntRange2 empty2 = IntRange2.EMPTY;
            final int nextSearchIndex2 = this.nextSearchIndex;
            text.getClass();
            this.nextRange = new IntRange2(nextSearchIndex2, text.length() - 1, 1);
            this.searchPosition = -1;
        }
        this.state = 1;
    }
    
    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            this.computeNextMatch();
        }
        return this.state == 1;
    }
    
    @Override
    public final Object next() {
        if (this.state == -1) {
            this.computeNextMatch();
        }
        // Handing out the range clears it and resets state to -1, so the next call searches again;
        // in state 0 ExceptionHelper throws instead.
        if (this.state != 0) {
            final IntRange2 nextRange = this.nextRange;
            nextRange.getClass();
            this.nextRange = null;
            this.state = -1;
            return nextRange;
        }
        ExceptionHelper.throwNoSuchElement();
        return null;
    }
    
    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
