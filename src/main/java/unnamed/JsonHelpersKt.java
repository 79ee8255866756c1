/*
 * Static helpers for three separate jobs: building a filtered context-menu item list from a flow,
 * testing a text layout's line style, and shaping JSON parse errors, both a trailing-comma failure
 * and an excerpt of the input around an error position. No state is shared between them; each
 * works only on its arguments.
 */
package unnamed;

public abstract class JsonHelpersKt {
    /**
     * Collects the flow into a FilterSet through the dispatch lambdas, then walks the collected
     * includes list. An entry equal to Sentinel.EMPTY acts as a separator and is never run through
     * the excludes predicates, while every other entry is kept only if each predicate returns true
     * for it. The kept list is returned through the builder's ListView.
     */
    public static final TextContextMenuData filterFlow(AttachedDelegate flow) {
        FilterSet filters = new FilterSet();
        ReceiverDispatchFunction predicate = new ReceiverDispatchFunction(1, filters, FilterSet.class, "addFilter", "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, (byte) 24);
        DispatchingLambda2 mutator = new DispatchingLambda2(filters, (byte) 25);
        DispatchingLambda2 callback = new DispatchingLambda2(mutator, predicate, (byte) 26);
        FlowCollectors.collectInto(flow, FilterTarget.INSTANCE, callback);
        ListBuilder listBuilder = new ListBuilder();
        ListBuilder components = filters.includes;
        Object[] componentItems = components.items;
        int componentCount = components.size;
        int index = 0;
        boolean isFirst = true;
        UnaryIdentity previousValue = null;
        Sentinel separator;
        while (true) {
            // Reloaded on each pass, so separator still holds Sentinel.EMPTY after the loop exits
            // and can be used for the trailing check below.
            separator = Sentinel.EMPTY;
            if (index >= componentCount) {
                break;
            }
            UnaryIdentity value = (UnaryIdentity) componentItems[index];
            // Leading and repeated separators are dropped; other entries must pass every filter
            if (!isFirst || value != separator) {
                // For [EMPTY, a, EMPTY, EMPTY, b], the first EMPTY is skipped while isFirst is
                // true, the second is kept after a, and the third is dropped because previousValue
                // is already EMPTY, giving [a, EMPTY, b].
                if (value != separator || previousValue != separator) {
                    boolean accepted = true;
                    if (value != separator) {
                        ListBuilder predicates = filters.excludes;
                        Object[] predicateItems = predicates.items;
                        int predicateCount = predicates.size;
                        for (int predicateIndex = 0; predicateIndex < predicateCount; predicateIndex++) {
                            if (!(Boolean) ((Function1) predicateItems[predicateIndex]).invoke(value)) {
                                accepted = false;
                                break;
                            }
                        }
                    }
                    // previousValue moves only on accepted entries, so a rejected entry between
                    // two separators still lets the second separator be dropped.
                    if (accepted) {
                        listBuilder.add(value);
                        previousValue = value;
                    }
                }
                isFirst = false;
            }
            index++;
        }
        // Repeated separators were already dropped, so at most one trailing separator can remain
        // and a single removal is enough.
        UnaryIdentity element = (UnaryIdentity) (!listBuilder.isEmpty() ? listBuilder.items[listBuilder.size - 1] : null);
        if (element == separator) {
            // A trailing separator is removed
            listBuilder.removeAt(listBuilder.size - 1);
        }
        ListView listView = listBuilder.view;
        // A view already stored on the builder is reused; otherwise one is created and stored
        // there.
        if (listView == null) {
            listView = new ListView(listBuilder, (byte) 0);
            listBuilder.view = listView;
        }
        return new TextContextMenuData(listView);
    }

    /**
     * Returns false only when the span style and its line style are both present and the line
     * style's value is 1; a missing style or any other value gives true.
     */
    public static final boolean isNotSingleStep(TextLayout layout) {
        SpanStyle textStyle = layout.spanStyle;
        EmojiSupportMatch internalEmojiSupportMatch = null;
        if (textStyle != null) {
            LineStyle textForegroundStyle = textStyle.lineStyle;
            if (textForegroundStyle != null) {
                internalEmojiSupportMatch = new EmojiSupportMatch(textForegroundStyle.value);
            }
        }
        if (internalEmojiSupportMatch != null && internalEmojiSupportMatch.value == 1) {
            return false;
        }
        return true;
    }

    /**
     * Reports the error at the character just before the current position, with a hint naming the
     * allowTrailingCommas option; throw null ends the method with a NullPointerException if fail
     * returns.
     */
    public static final void throwTrailingComma(CachedLayout layout, String str) {
        layout.fail(layout.position - 1, "Trailing comma before the end of JSON ".concat(str), "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingCommas = true' in 'Json {}' builder to support them.");
        throw null;
    }

    /**
     * Shortens long input for error messages; text under 200 characters comes back whole. With
     * position -1 only the last 60 characters are kept, behind a ..... marker. Otherwise a window
     * of up to 30 characters on each side of position is cut, with ..... added on each side where
     * text was removed: for length 500 and position 100 the result is ..... plus characters 70 to
     * 129 plus ......
     */
    public static final CharSequence abbreviateAround(CharSequence charSequence, int position) {
        if (charSequence.length() < 200) {
            return charSequence;
        }
        if (position == -1) {
            int start = charSequence.length() - 60;
            if (start <= 0) {
                return charSequence;
            }
            return "....." + charSequence.subSequence(start, charSequence.length()).toString();
        }
        int startIndex = position - 30;
        int endIndex = position + 30;
        // Start and end are clamped to the text bounds; with position 10 the start clamps to 0 and
        // no leading marker is added.
        return new StringBuilder(startIndex <= 0 ? "" : ".....").append(charSequence.subSequence(startIndex < 0 ? 0 : startIndex, endIndex > charSequence.length() ? charSequence.length() : endIndex).toString()).append(endIndex < charSequence.length() ? "....." : "").toString();
    }
}
