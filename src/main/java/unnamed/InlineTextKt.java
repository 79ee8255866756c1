/*
 * Composes text layout nodes with optional inline content and link spans, plus helpers for line
 * lookup and inline-child measurement. TextWithInlineContent scans the annotated text for
 * inline-content spans and links: with neither it emits one layout node directly, otherwise it
 * keeps the text in remembered state and delegates to InlineContentLayout, which prepares link
 * state, placeholders and a measure policy before emitting the node and its children.
 * AsyncTextWithInlineContent is the plain-string path and may queue pre-measurement on an
 * executor. Each composable packs per-argument change state into int bit fields and registers a
 * restart lambda for recomposition.
 */
package unnamed;

import android.text.Layout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public abstract class InlineTextKt {
    public static final float DefaultSize = 64.0f;

    /**
     * Entry composable for annotated text. i4 holds three bits per argument in argument order
     * (text at bits 1-3, modifier at 4-6, and so on), bit 0 goes to shouldExecute, and i5
     * continues into a second word; bits the caller left at zero are filled in by comparing each
     * argument with the value remembered from the previous composition.
     */
    public static final void TextWithInlineContent(TextRange textRange, Modifier2 modifier2, TextLayout textLayout, Function1 function1, int i, boolean z, int i2, int i3, Map map, Composer composer, int i4, int i5) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1343466571);
        // Change-tracking bits for each parameter
        int dirty;
        // A slot whose bits under the mask (6 here) are already non-zero was decided by the caller
        // and is kept; otherwise changed() writes 4 for changed or 2 for unchanged. Each later
        // argument uses the same values shifted left by 3, e.g. the modifier tests mask 48 and
        // writes 32 or 16.
        if ((i4 & 6) == 0) {
            dirty = (composerImpl.changed(textRange) ? 4 : 2) | i4;
        } else {
            dirty = i4;
        }
        if ((i4 & 48) == 0) {
            dirty |= composerImpl.changed(modifier2) ? 32 : 16;
        }
        if ((i4 & 384) == 0) {
            dirty |= composerImpl.changed(textLayout) ? 256 : 128;
        }
        if ((i4 & 3072) == 0) {
            dirty |= composerImpl.changedInstance(function1) ? 2048 : 1024;
        }
        if ((i4 & 24576) == 0) {
            dirty |= composerImpl.changed(i) ? 16384 : 8192;
        }
        if ((196608 & i4) == 0) {
            dirty |= composerImpl.changed(z) ? 131072 : 65536;
        }
        if ((1572864 & i4) == 0) {
            dirty |= composerImpl.changed(i2) ? 1048576 : 524288;
        }
        if ((12582912 & i4) == 0) {
            dirty |= composerImpl.changed(i3) ? 8388608 : 4194304;
        }
        // The map argument fills slot 8 (bits 25-27); 805306368 is 6 shifted left by 27, which
        // sets both high bits of slot 9 so that slot always reads as already decided.
        int dirty2 = ((100663296 & i4) == 0 ? dirty | (composerImpl.changedInstance(map) ? 67108864 : 33554432) : dirty) | 805306368;
        int dirty3;
        if ((i5 & 6) == 0) {
            dirty3 = i5 | (((i5 & 8) == 0 ? composerImpl.changed(null) : composerImpl.changedInstance(null)) ? 4 : 2);
        } else {
            dirty3 = i5;
        }
        // The body runs unless every argument is known unchanged: mask 306783379 selects bit 0
        // plus the lowest bit of each of the ten slots, and it equals 306783378 only when bit 0 is
        // clear and every slot has that bit set, which holds for 2 (unchanged) and 6 (preset) but
        // not for 4 (changed). The first slot of the second word must also read 2 to skip.
        if (composerImpl.shouldExecute(dirty2 & 1, (dirty2 & 306783379) != 306783378 || (dirty3 & 3) != 2)) {
            // The two line-count arguments are validated before any text work starts.
            SizeModifier.validateMinMaxLines(i3, i2);
            // When the inspection-mode local yields a non-null value the method logs through
            // Logger2.unsupported and returns immediately, so nothing after this point runs.
            if (composerImpl.consume(ComposeLocals.InspectionMode) != null) {
                Logger2.unsupported();
                return;
            }
            composerImpl.startReplaceGroup(1588759409);
            composerImpl.endGroup(false);
            LatLongPair emptyPair = ContentLayoutDrawer.EMPTY;
            int length = textRange.text.length();
            List spans = textRange.spans;
            boolean hasInlineContent;
            // hasInlineContent becomes true at the first span that is an InlineContentSpan tagged
            // with the inline-content key and overlapping [0, length); a null span list counts as
            // none. The labelled block lets that first match skip the fallback assignment of
            // false.
            found: {
                if (spans != null) {
                    int size = spans.size();
                    for (int j = 0; j < size; j++) {
                        SpanRange spanRange = (SpanRange) spans.get(j);
                        if (spanRange.span instanceof InlineContentSpan && ("androidx.compose.foundation.text.inlineContent".equals(spanRange.tag)
                                && DrawHolder.intersects(0, length, spanRange.start, spanRange.end))) {
                            hasInlineContent = true;
                            break found;
                        }
                    }
                }
                hasInlineContent = false;
            }
            boolean hasLinks = TextContentChecks.hasLinks(textRange);
            FontFamilyResolver fontFamilyResolver = (FontFamilyResolver) composerImpl.consume(UiLocals.fontFamilyResolver);
            // With no inline content and no links there is no remembered state, no placeholder
            // list and no link callback, so a single layout node is emitted with the shared
            // MeasurePolicyHolder and a modifier built with null lists and callbacks.
            if (!hasInlineContent && !hasLinks) {
                composerImpl.startReplaceGroup(1589006262);
                InlineMeasureHelper.prepareTextMeasure(textRange, textLayout, fontFamilyResolver, null, composerImpl);
                Modifier2 modifier = withInlineContentModifier(modifier2, textRange, textLayout, function1, i, z, i2, i3, fontFamilyResolver, null, null, null);
                MeasurePolicyHolder measurePolicy = MeasurePolicyHolder.INSTANCE;
                int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                Modifier2 materialize = BitMatrixUtils.composeOnceWithKey(composerImpl, modifier);
                CompositionLocalScope localScope = composerImpl.currentCompositionLocalScope();
                ComposeHelpers2.helper.getClass();
                ApplierFunction constructor = ComposeUi.constructor;
                // Node sequence: createNode builds a new node only while the composer is
                // inserting, otherwise useNode reuses the existing one; the setters then push
                // measure policy, locals, modifier and compound key hash, and endGroup(true)
                // closes the node group opened by startNode.
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.set(composerImpl, ComposeUi.setMeasurePolicy, measurePolicy);
                ComposerUpdater.set(composerImpl, ComposeUi.setLocalMap, localScope);
                ComposerUpdater.apply(composerImpl, ComposeUi.updateNode);
                ComposerUpdater.set(composerImpl, ComposeUi.setModifier, materialize);
                Integer numValueOf = hashCode;
                ComposerUpdater.set(composerImpl, ComposeUi.setCompositeKeyHash, numValueOf);
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(1590022070);
                // (dirty2 & 14) == 4 means the text slot reads changed, which replaces the
                // remembered state with a fresh one holding the new text; the empty marker means
                // this is the first composition at this position.
                boolean textChanged = (dirty2 & 14) == 4;
                Object rememberedValue = composerImpl.rememberedValue();
                EmptyMarker2 empty = ComposeDefaults.EMPTY;
                if (textChanged || rememberedValue == empty) {
                    rememberedValue = MutableStateFactory.create(textRange);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                ChannelSink textState = (ChannelSink) rememberedValue;
                // Layout uses the state's current value rather than the textRange argument, so
                // whatever the state holds at this composition is what gets laid out.
                TextRange value = (TextRange) textState.getValue();
                boolean stateChanged = composerImpl.changed(textState);
                Object rememberedValue2 = composerImpl.rememberedValue();
                // The StateWriter is rebuilt only when the state object itself changes, so
                // function12 stays the same instance across recompositions that keep the state.
                if (stateChanged || rememberedValue2 == empty) {
                    rememberedValue2 = new StateWriter(textState, (byte) 2);
                    composerImpl.updateRememberedValue(rememberedValue2);
                }
                Function1 function12 = (Function1) rememberedValue2;
                // Remaps change slots into InlineContentLayout's argument order: dirty2 >> 3 & 910
                // moves the modifier (bits 4-6) to slot 0 and function1 (bits 10-12) to slot 2,
                // dirty2 << 9 & 458752 moves textLayout from bits 7-9 to 16-18, and dirty2 >> 12 &
                // 57344 moves the map from bits 25-27 to 13-15. Slots left at zero, such as the
                // text and the inline-content flag, are compared inside the callee.
                int shifted = dirty2 << 6;
                InlineContentLayout(modifier2, value, function1, hasInlineContent, map, textLayout, i, z, i2, i3, fontFamilyResolver, function12, composerImpl,
                        dirty2 >> 3 & 910 | dirty2 >> 12 & 57344 | dirty2 << 9 & 458752 | 3670016 & shifted | 29360128 & shifted
                        | 234881024 & shifted | shifted & 1879048192, dirty2 >> 21 & 896 | 57344 & dirty3 << 12);
                composerImpl.endGroup(false);
            }
        } else {
            // Every argument is known unchanged, so the composer keeps everything recorded for
            // this group.
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope means this call can be recomposed on its own; the restart lambda
        // re-invokes the method with the same arguments and the original change words.
        ViewSession scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateBlock = new TextWithInlineContentRestart(textRange, modifier2, textLayout, function1, i, z, i2, i3, map, i4, i5);
        }
    }

    /**
     * Plain-string variant. i5 is a default mask: bits 8, 16, 32, 128 and 512 mark omitted
     * arguments, whose slots are preset to 6 without any comparison and whose values are replaced
     * inside the body; i2 has no default bit and is compared unless the caller preset it.
     */
    public static final void AsyncTextWithInlineContent(String str, Modifier2 modifier2, TextLayout textLayout, int i, boolean z, int i2, int i3, Composer composer, int i4, int i5) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1040751001);
        int i7;
        if ((i4 & 6) == 0) {
            i7 = (composerImpl.changed(str) ? 4 : 2) | i4;
        } else {
            i7 = i4;
        }
        if ((i4 & 48) == 0) {
            i7 |= composerImpl.changed(modifier2) ? 32 : 16;
        }
        if ((i4 & 384) == 0) {
            i7 |= composerImpl.changed(textLayout) ? 256 : 128;
        }
        if ((i5 & 8) != 0) {
            i7 |= 3072;
        } else if ((i4 & 3072) == 0) {
            i7 |= composerImpl.changedInstance(null) ? 2048 : 1024;
        }
        int overflowDefault = i5 & 16;
        if (overflowDefault != 0) {
            i7 |= 24576;
        } else if ((i4 & 24576) == 0) {
            i7 |= composerImpl.changed(i) ? 16384 : 8192;
        }
        int softWrapDefault = i5 & 32;
        if (softWrapDefault != 0) {
            i7 |= 196608;
        } else if ((196608 & i4) == 0) {
            i7 |= composerImpl.changed(z) ? 131072 : 65536;
        }
        if ((1572864 & i4) == 0) {
            i7 |= composerImpl.changed(i2) ? 1048576 : 524288;
        }
        int minLinesDefault = i5 & 128;
        if (minLinesDefault != 0) {
            i7 |= 12582912;
        } else if ((12582912 & i4) == 0) {
            i7 |= composerImpl.changed(i3) ? 8388608 : 4194304;
        }
        // Slot 8 is always preset (6 shifted left by 24); bit 512 of i5 presets slot 9 as well,
        // otherwise slot 9 compares a null argument, with bit 1073741824 of i4 choosing the
        // instance comparison.
        int dirty = 100663296 | i7;
        if ((i5 & 512) != 0) {
            dirty = i7 | 905969664;
        } else if ((805306368 & i4) == 0) {
            dirty |= ((1073741824 & i4) == 0 ? composerImpl.changed(null) : composerImpl.changedInstance(null)) ? 536870912 : 268435456;
        }
        if (composerImpl.shouldExecute(dirty & 1, (306783379 & dirty) != 306783378)) {
            // Defaults are applied only after the skip check and only to the locals, so the
            // restart lambda still receives the caller's values and masks: i becomes 1 when
            // overflowDefault is set, z becomes true, and i3 becomes 1.
            if (overflowDefault != 0) {
                i = 1;
            }
            if (softWrapDefault != 0) {
                z = true;
            }
            if (minLinesDefault != 0) {
                i3 = 1;
            }
            SizeModifier.validateMinMaxLines(i3, i2);
            if (composerImpl.consume(ComposeLocals.InspectionMode) != null) {
                Logger2.unsupported();
                return;
            }
            composerImpl.startReplaceGroup(356914239);
            composerImpl.endGroup(false);
            FontFamilyResolver fontFamilyResolver = (FontFamilyResolver) composerImpl.consume(UiLocals.fontFamilyResolver);
            Executor executor = (Executor) composerImpl.consume(InlineMeasureHelper.executorLocal);
            // Pre-measurement is queued only when an executor is provided through the local and
            // shouldMeasureInBackground accepts the string length; nothing in this method reads
            // the task's result.
            if (executor != null && InlineMeasureHelper.shouldMeasureInBackground(str.length())) {
                composerImpl.startReplaceGroup(1254298614);
                LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(UiLocals.layoutDirection);
                Density density = (Density) composerImpl.consume(UiLocals.density);
                try {
                    executor.execute(new BackgroundMeasureTask(textLayout, layoutDirection, str, density, fontFamilyResolver, (byte) 0));
                } catch (RejectedExecutionException e) {
                    // a rejected pre-measurement is skipped
                }
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(1255914055);
                composerImpl.endGroup(false);
            }
            composerImpl.startReplaceGroup(357875859);
            composerImpl.endGroup(false);
            // The string, style, font resolver and the four layout arguments travel in a
            // StringTextElement appended to the caller's modifier, while the node itself uses the
            // shared MeasurePolicyHolder.
            Modifier2 modifierThen = modifier2.then(new StringTextElement(str, textLayout, fontFamilyResolver, i, z, i2, i3));
            MeasurePolicyHolder measurePolicy = MeasurePolicyHolder.INSTANCE;
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            Modifier2 materialize = BitMatrixUtils.composeOnceWithKey(composerImpl, modifierThen);
            CompositionLocalScope localScope = composerImpl.currentCompositionLocalScope();
            ComposeHelpers2.helper.getClass();
            ApplierFunction constructor = ComposeUi.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composerImpl, ComposeUi.setMeasurePolicy, measurePolicy);
            ComposerUpdater.set(composerImpl, ComposeUi.setLocalMap, localScope);
            ComposerUpdater.apply(composerImpl, ComposeUi.updateNode);
            ComposerUpdater.set(composerImpl, ComposeUi.setModifier, materialize);
            Integer numValueOf = hashCode;
            ComposerUpdater.set(composerImpl, ComposeUi.setCompositeKeyHash, numValueOf);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ViewSession scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateBlock = new AsyncTextRestart(str, modifier2, textLayout, i, z, i2, i3, i4, i5);
        }
    }

    /**
     * Builds the node for text that has links or inline content. z tells whether inline content
     * was found by the caller's scan, function12 is the state callback from the caller, and i4/i5
     * follow the same three-bits-per-argument scheme, with fontFamilyResolver opening the second
     * word.
     */
    public static final void InlineContentLayout(Modifier2 modifier2, TextRange textRange, Function1 function1, boolean z, Map map, TextLayout textLayout, int i, boolean z2, int i2, int i3, FontFamilyResolver fontFamilyResolver, Function1 function12, Composer composer, int i4, int i5) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2118572703);
        int i9;
        if ((i4 & 6) == 0) {
            i9 = (composerImpl.changed(modifier2) ? 4 : 2) | i4;
        } else {
            i9 = i4;
        }
        if ((i4 & 48) == 0) {
            i9 |= composerImpl.changed(textRange) ? 32 : 16;
        }
        if ((i4 & 384) == 0) {
            i9 |= composerImpl.changedInstance(function1) ? 256 : 128;
        }
        if ((i4 & 3072) == 0) {
            i9 |= composerImpl.changed(z) ? 2048 : 1024;
        }
        if ((i4 & 24576) == 0) {
            i9 |= composerImpl.changedInstance(map) ? 16384 : 8192;
        }
        if ((196608 & i4) == 0) {
            i9 |= composerImpl.changed(textLayout) ? 131072 : 65536;
        }
        if ((1572864 & i4) == 0) {
            i9 |= composerImpl.changed(i) ? 1048576 : 524288;
        }
        if ((12582912 & i4) == 0) {
            i9 |= composerImpl.changed(z2) ? 8388608 : 4194304;
        }
        if ((100663296 & i4) == 0) {
            i9 |= composerImpl.changed(i2) ? 67108864 : 33554432;
        }
        if ((805306368 & i4) == 0) {
            i9 |= composerImpl.changed(i3) ? 536870912 : 268435456;
        }
        int i10;
        if ((i5 & 6) == 0) {
            i10 = i5 | (composerImpl.changedInstance(fontFamilyResolver) ? 4 : 2);
        } else {
            i10 = i5;
        }
        if ((i5 & 48) == 0) {
            i10 |= composerImpl.changedInstance(null) ? 32 : 16;
        }
        if ((i5 & 384) == 0) {
            i10 |= composerImpl.changedInstance(null) ? 256 : 128;
        }
        if ((i5 & 3072) == 0) {
            i10 |= composerImpl.changedInstance(function12) ? 2048 : 1024;
        }
        int dirty = (i5 & 24576) == 0 ? i10 | (((32768 & i5) == 0 ? composerImpl.changed(null) : composerImpl.changedInstance(null)) ? 16384 : 8192) : i10;
        // Beyond the first word, skipping also needs mask 9363 on the second word (bit 0 and the
        // low bit of its first five slots) to read 9362, i.e. bit 0 clear and each of those slots
        // unchanged or preset.
        if (composerImpl.shouldExecute(i9 & 1, (i9 & 306783379) != 306783378 || (dirty & 9363) != 9362)) {
            boolean hasLinks = TextContentChecks.hasLinks(textRange);
            EmptyMarker2 empty = ComposeDefaults.EMPTY;
            ContentSpanState linkScope;
            // Link state exists only when the text has links; it is recreated when the text slot
            // reads changed ((i9 & 112) == 32) and otherwise survives recomposition. Without links
            // linkScope stays null, and that null is what the later lambdas receive and what skips
            // the link-content group.
            if (hasLinks) {
                composerImpl.startReplaceGroup(145641571);
                boolean textChanged = (i9 & 112) == 32;
                Object rememberedValue = composerImpl.rememberedValue();
                if (textChanged || rememberedValue == empty) {
                    rememberedValue = new ContentSpanState(textRange);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                linkScope = (ContentSpanState) rememberedValue;
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(145707228);
                composerImpl.endGroup(false);
                linkScope = null;
            }
            ValueProducer textProducer;
            // textProducer supplies the text to lay out: with links it is built from linkScope and
            // the text, otherwise it captures only the text; both are keyed on the text slot, the
            // link one also on linkScope.
            if (TextContentChecks.hasLinks(textRange)) {
                composerImpl.startReplaceGroup(145905443);
                boolean zChanged = (i9 & 112) == 32 | composerImpl.changed(linkScope);
                Object rememberedValue = composerImpl.rememberedValue();
                if (zChanged || rememberedValue == empty) {
                    rememberedValue = new BiValueLambda(linkScope, textRange, (byte) 13);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                textProducer = (ValueProducer) rememberedValue;
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(146002721);
                boolean textChanged = (i9 & 112) == 32;
                Object rememberedValue = composerImpl.rememberedValue();
                if (textChanged || rememberedValue == empty) {
                    rememberedValue = new ValueLambda(textRange, (byte) 13);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                textProducer = (ValueProducer) rememberedValue;
                composerImpl.endGroup(false);
            }
            LatLongPair latLongPair;
            Function1 onPlaceholderLayout;
            // Placeholder setup when inline content exists. A non-empty map has its inline spans
            // copied into SpanRanges that carry each span's string value instead of the span
            // object; if the map returns non-null for any of those values the method logs through
            // Logger2.unsupported and returns. Otherwise the pair holds two empty lists. A null or
            // empty map yields ContentLayoutDrawer.EMPTY, and without inline content both lists
            // are null.
            if (z) {
                if (map != null) {
                    LatLongPair emptyPair = ContentLayoutDrawer.EMPTY;
                    if (!map.isEmpty()) {
                        int length = textRange.text.length();
                        List spans = textRange.spans;
                        List inlineSpans;
                        if (spans != null) {
                            int size = spans.size();
                            ArrayList filtered = new ArrayList<>(size);
                            inlineSpans = filtered;
                            int count = spans.size();
                            for (int j = 0; j < count; j++) {
                                SpanRange spanRange = (SpanRange) spans.get(j);
                                Object span = spanRange.span;
                                int end = spanRange.end;
                                int start = spanRange.start;
                                String tag = spanRange.tag;
                                if (span instanceof InlineContentSpan && "androidx.compose.foundation.text.inlineContent".equals(tag)
                                        && DrawHolder.intersects(0, length, start, end)) {
                                    Object inlineSpan = spanRange.span;
                                    inlineSpan.getClass();
                                    String value = ((InlineContentSpan) inlineSpan).value;
                                    filtered.add(new SpanRange(value, start, end, tag));
                                }
                            }
                        } else {
                            inlineSpans = EmptyListHolder.INSTANCE;
                        }
                        ArrayList arrayList = new ArrayList<>();
                        ArrayList arrayList2 = new ArrayList<>();
                        int size = inlineSpans.size();
                        for (int j = 0; j < size; j++) {
                            if (map.get(((SpanRange) inlineSpans.get(j)).span) != null) {
                                Logger2.unsupported();
                                return;
                            }
                        }
                        latLongPair = new LatLongPair(arrayList, arrayList2);
                    } else {
                        latLongPair = ContentLayoutDrawer.EMPTY;
                    }
                } else {
                    latLongPair = ContentLayoutDrawer.EMPTY;
                }
                onPlaceholderLayout = null;
            } else {
                onPlaceholderLayout = null;
                latLongPair = new LatLongPair(null, null);
            }
            // A null second list skips the inline-children group below, and the first list is what
            // prepareTextMeasure and the modifier receive as placeholders.
            List placeholders = (List) latLongPair.first;
            List inlineContents = (List) latLongPair.second;
            ChannelSink placeholderState;
            // The placeholder state is remembered without keys, so it is created on first
            // composition and kept for this position; onPlaceholderLayout is a StateWriter over
            // it, rebuilt only when the state instance changes. Without inline content both remain
            // null.
            if (z) {
                composerImpl.startReplaceGroup(146318828);
                Object rememberedValue = composerImpl.rememberedValue();
                if (rememberedValue == empty) {
                    rememberedValue = MutableStateFactory.create(null);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                placeholderState = (ChannelSink) rememberedValue;
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(146406588);
                composerImpl.endGroup(false);
                placeholderState = null;
            }
            if (z) {
                composerImpl.startReplaceGroup(146499837);
                boolean stateChanged = composerImpl.changed(placeholderState);
                Object rememberedValue = composerImpl.rememberedValue();
                if (stateChanged || rememberedValue == empty) {
                    rememberedValue = new StateWriter(placeholderState, (byte) 3);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                onPlaceholderLayout = (Function1) rememberedValue;
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(146571260);
                composerImpl.endGroup(false);
            }
            // i11 moves the text slot (bits 4-6) down to slot 0, the change word passed with the
            // text to inlineChildren.
            int i11 = i9 >> 3 & 14;
            InlineMeasureHelper.prepareTextMeasure(textRange, textLayout, fontFamilyResolver, placeholders, composerImpl);
            TextRange displayedText = (TextRange) textProducer.invoke();
            // The layout callback combines linkScope and function1 and is rebuilt when function1's
            // slot reads changed ((i9 & 896) == 256) or linkScope is a different instance.
            boolean layoutChanged = (i9 & 896) == 256 | composerImpl.changedInstance(linkScope);
            Object rememberedLayout = composerImpl.rememberedValue();
            if (layoutChanged || rememberedLayout == empty) {
                rememberedLayout = new LinkLayoutCallback(linkScope, function1, (byte) 0);
                composerImpl.updateRememberedValue(rememberedLayout);
            }
            Modifier2 modifier2WithInlineContentModifier = withInlineContentModifier(modifier2, displayedText, textLayout, (Function1) rememberedLayout, i, z2, i2, i3, fontFamilyResolver, placeholders, onPlaceholderLayout, function12);
            Object measurePolicy;
            // Both policies read link data through a remembered LinkScopeLambda; with inline
            // content a CombinedMeasurePolicy also reads the placeholder state through a
            // StateReader. The policy objects are new on every execution, while the lambdas they
            // wrap are remembered.
            if (!z) {
                composerImpl.startReplaceGroup(147750935);
                boolean scopeChanged = composerImpl.changedInstance(linkScope);
                Object rememberedValue = composerImpl.rememberedValue();
                if (scopeChanged || rememberedValue == empty) {
                    rememberedValue = new LinkScopeLambda(linkScope, (byte) 0);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                ValueProducer linkProducer = (ValueProducer) rememberedValue;
                measurePolicy = new TextMeasurePolicy(linkProducer, (byte) 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(147927697);
                boolean scopeChanged = composerImpl.changedInstance(linkScope);
                Object rememberedValue = composerImpl.rememberedValue();
                if (scopeChanged || rememberedValue == empty) {
                    rememberedValue = new LinkScopeLambda(linkScope, (byte) 1);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                ValueProducer linkProducer = (ValueProducer) rememberedValue;
                boolean stateChanged = composerImpl.changed(placeholderState);
                Object rememberedState = composerImpl.rememberedValue();
                if (stateChanged || rememberedState == empty) {
                    rememberedState = new StateReader(placeholderState, (byte) 2);
                    composerImpl.updateRememberedValue(rememberedState);
                }
                ValueProducer placeholderProducer = (ValueProducer) rememberedState;
                measurePolicy = new CombinedMeasurePolicy(linkProducer, placeholderProducer, (byte) 1);
                composerImpl.endGroup(false);
            }
            // The node group stays open after the setters, so link content and inline children are
            // composed as children of this node before endGroup(true) closes it.
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalScope localScope = composerImpl.currentCompositionLocalScope();
            Modifier2 materialize = BitMatrixUtils.composeOnceWithKey(composerImpl, modifier2WithInlineContentModifier);
            ComposeHelpers2.helper.getClass();
            ApplierFunction constructor = ComposeUi.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composerImpl, ComposeUi.setMeasurePolicy, measurePolicy);
            ComposerUpdater.set(composerImpl, ComposeUi.setLocalMap, localScope);
            Integer num = hashCode;
            ComposerUpdater.set(composerImpl, ComposeUi.setCompositeKeyHash, num);
            ComposerUpdater.apply(composerImpl, ComposeUi.updateNode);
            ComposerUpdater.set(composerImpl, ComposeUi.setModifier, materialize);
            // Each branch opens a differently keyed replace group, so gaining or losing links
            // swaps that group's content instead of reusing slots recorded for the other branch.
            if (linkScope == null) {
                composerImpl.startReplaceGroup(-433557001);
            } else {
                composerImpl.startReplaceGroup(-291080374);
                linkScope.content(0, composerImpl);
            }
            composerImpl.endGroup(false);
            // Inline children are composed only when the placeholder setup produced an
            // inlineContents list.
            if (inlineContents == null) {
                composerImpl.startReplaceGroup(-433506223);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-433506222);
                ContentLayoutDrawer.inlineChildren(textRange, inlineContents, composerImpl, i11);
                composerImpl.endGroup(false);
            }
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Registers a restart lambda carrying all arguments and both change words, so this layout
        // can recompose on its own.
        ViewSession scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateBlock = new InlineContentLayoutRestart(modifier2, textRange, function1, z, map, textLayout, i, z2, i2, i3, fontFamilyResolver, function12, i4, i5);
        }
    }

    public static final int adjustLineForOffset(Layout layout, int i, boolean z) {
        if (i <= 0) {
            return 0;
        }
        if (i >= layout.getText().length()) {
            return layout.getLineCount() - 1;
        }
        int lineForOffset = layout.getLineForOffset(i);
        if (layout.getLineStart(lineForOffset) != i && layout.getLineEnd(lineForOffset) != i) {
            return lineForOffset;
        }
        return layout.getLineStart(lineForOffset) == i ? z ? lineForOffset - 1 : lineForOffset : z ? lineForOffset : lineForOffset + 1;
    }

    /**
     * Measures each inline child to the box its text range occupies, or returns null when the
     * producer answers false; the producer must return a non-null Boolean because its result is
     * unboxed. Each entry pairs the Placeable with the rect provider built for that child.
     */
    public static final ArrayList measureInlineContents(List list, ValueProducer xa1Var) {
        if ((Boolean) xa1Var.invoke()) {
            ArrayList arrayList = new ArrayList<>(list.size());
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Measurable layoutElement = (Measurable) list.get(i);
                Object parentData = layoutElement.getParentData();
                // Each measurable must carry InlineParentData: getClass throws
                // NullPointerException on null parent data and the cast fails for other types. Its
                // data supplies the link state in second and the span range in third.
                parentData.getClass();
                Listener predicateAndTarget = ((InlineParentData) parentData).data;
                ContentSpanState contentSpanState = (ContentSpanState) predicateAndTarget.second;
                SpanRange spanRange = (SpanRange) predicateAndTarget.third;
                FontState resolvedFontState = (FontState) contentSpanState.layoutResultState.getValue();
                ParentRef pairVar;
                // With no layout result yet, or a range that rangeFor cannot map, the child gets a
                // 0 by 0 size and a fallback lambda (14 or 15); otherwise the path bounds of the
                // mapped range are rounded to an int rect whose width and height become the size.
                if (resolvedFontState == null) {
                    IndexedLambda rectLambda = new IndexedLambda((byte) 14);
                    pairVar = new ParentRef(0, 0, rectLambda, (byte) 7);
                } else {
                    SpanRange innerRange = ContentSpanState.rangeFor(spanRange, resolvedFontState);
                    if (innerRange == null) {
                        IndexedLambda rectLambda = new IndexedLambda((byte) 15);
                        pairVar = new ParentRef(0, 0, rectLambda, (byte) 7);
                    } else {
                        ReferenceRenderer referenceRenderer = TextLayoutHelper.roundToIntRect(resolvedFontState.getPathForRange(innerRange.start, innerRange.end).getBounds());
                        int width = referenceRenderer.getWidth();
                        int height = referenceRenderer.getHeight();
                        DispatchingAction2 dispatchingAction2 = new DispatchingAction2(referenceRenderer, (byte) 29);
                        pairVar = new ParentRef(width, height, dispatchingAction2, (byte) 7);
                    }
                }
                int width2 = pairVar.width;
                int height2 = pairVar.height;
                // fixedConstraints receives the same value twice for each axis, so the child is
                // measured to exactly that size, and a 0 by 0 child gets no space at all.
                Placeable placeable = layoutElement.measure(LayoutHelper.fixedConstraints(width2, width2, height2, height2));
                arrayList.add(new LatLongPair(placeable, (ValueProducer) pairVar.rectProvider));
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Appends ModifierNone and then one InlineContentModifier holding all text and layout
     * arguments to the caller's modifier; list, function12 and function13 may be null, as the fast
     * path in TextWithInlineContent passes them.
     */
    public static final Modifier2 withInlineContentModifier(Modifier2 modifier2, TextRange textRange, TextLayout textLayout, Function1 function1, int i, boolean z, int i2, int i3, FontFamilyResolver fontFamilyResolver, List list, Function1 function12, Function1 function13) {
        InlineContentModifier element = new InlineContentModifier(textRange, textLayout, fontFamilyResolver, function1, i, z, i2, i3, list, function12, function13);
        return modifier2.then(ModifierNone.INSTANCE).then(element);
    }
}
