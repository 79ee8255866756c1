/*
 * One Function2 class stands in for many two-argument callbacks: the byte id given at construction
 * picks a case in invoke, and the two stored objects are the captured values that the case casts
 * to its own types. Most cases take a Composer and an Integer and call a composable again with
 * their captured arguments. The other cases filter and package import items for a screen, store an
 * ad timestamp in shared preferences, update floats and colours, measure a subcomposed layout,
 * convert an element's centre point, or fill an array slot through a counter. Case 7 builds a
 * second dispatcher with id 8 and hands it to subcomposition, so those two cases work as a pair.
 * Every case returns Unit.INSTANCE except case 7, which returns the result of measure.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import lt.taltavo.magicpreferences.MagicIntegerPreference;
import lt.bratero.fieldsareameasure.views.activities.ActivityImportSelection;

public final class LambdaDispatcher2 implements Function2 {
    // Selects which lambda body invoke() runs
    public final byte id;
    /**
     * Captured values for the chosen case. Each case casts them when it runs, so a wrong type
     * fails with ClassCastException at invoke time, not at construction.
     */
    public final Object first;
    public final Object second;

    /**
     * The int parameter is not stored. Apart from that, this constructor matches the
     * three-argument one.
     */
    public LambdaDispatcher2(Object obj, Object obj2, int i, byte b) {
        this.id = b;
        this.first = obj;
        this.second = obj2;
    }

    public LambdaDispatcher2(Object obj, Object obj2, byte b) {
        this.id = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Shared return value for every case except case 7.
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Restart callback: the incoming Integer is only unboxed, and the changed flags
                // passed on come from a constant fixed for each case (1 here, and 49, 9 or 7
                // elsewhere).
                TextContextMenu.SubscriptionSection((ContentScope) this.first, (SubscriptionInfo) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TextContextMenu.LabeledContent((String) this.first, (ComposableLambdaImpl) this.second, composer2, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                // Unlike the restart cases, this mask is read and decides whether the filtered
                // list is built at all.
                int intValue = ((Integer) obj2).intValue();
                ActivityImportSelection activityImportSelection = (ActivityImportSelection) this.first;
                MutableState mutableState = activityImportSelection.filterText;
                ContextMenuState contextMenuState = (ContextMenuState) this.second;
                int i = ActivityImportSelection.DEFAULT_FLAGS;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.P(intValue & 1, (intValue & 3) != 2)) {
                    String str = (String) mutableState.getValue();
                    Locale locale = Locale.getDefault();
                    locale.getClass();
                    String lowerCase = str.toLowerCase(locale);
                    lowerCase.getClass();
                    // The items are walked through the list's delegate iterator, so the loop ends
                    // when the delegate has no next element.
                    ItemList3 list = ListUtils.toItemList(activityImportSelection.getItems());
                    ArrayList arrayList = new ArrayList();
                    Iterator listIterator = list.iterator();
                    while (true) {
                        ListIterator2 listIterator2 = (ListIterator2) listIterator;
                        if (!listIterator2.delegate.hasNext()) {
                            break;
                        }
                        Object next = listIterator2.next();
                        ImportItem importItem = (ImportItem) next;
                        // An empty filter keeps every item. Otherwise an item is kept only when
                        // StringUtils.contains accepts its lowercased path together with the
                        // lowercased filter. For example, filter "Field" becomes "field" and is
                        // checked against "/sdcard/myfield.kml".
                        if (lowerCase.length() != 0) {
                            String uri = ((ImportEntry) importItem.image).path.toString();
                            Locale locale2 = Locale.getDefault();
                            locale2.getClass();
                            String lowerCase2 = uri.toLowerCase(locale2);
                            lowerCase2.getClass();
                            if (!StringUtils.contains(lowerCase2, lowerCase, false)) {
                                continue;
                            }
                        }
                        // Kept items stay in the list's original order.
                        arrayList.add(next);
                    }
                    // Each kept item becomes a SelectableItem built from its key and its image
                    // cast to ImportEntry, in the same order.
                    ArrayList arrayList2 = new ArrayList(CollectionUtils.capacityFor(arrayList, 10));
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ImportItem importItem2 = (ImportItem) it.next();
                        arrayList2.add(new SelectableItem(importItem2.key, (ImportEntry) importItem2.image));
                    }
                    // These reads take the current value of each observable field of the activity
                    // at the time of composition.
                    String str2 = (String) activityImportSelection.searchQuery.getValue();
                    boolean booleanValue = ((Boolean) activityImportSelection.selectAll.getValue()).booleanValue();
                    int h = activityImportSelection.offset.getIntValue();
                    int h2 = activityImportSelection.pageSize.getIntValue();
                    Set selectedIndices = activityImportSelection.getSelectedIndices();
                    boolean booleanValue2 = ((Boolean) activityImportSelection.loading.getValue()).booleanValue();
                    String str3 = (String) activityImportSelection.filterText.getValue();
                    Map map = (Map) activityImportSelection.selectedItemsByKey.getValue();
                    // Only entries whose value is true are copied, and LinkedHashMap keeps the
                    // source map's iteration order. For example, {a=true, b=false, c=true} gives
                    // the key set [a, c].
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (((Boolean) entry.getValue()).booleanValue()) {
                            linkedHashMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                    Set keySet = linkedHashMap.keySet();
                    // This flag is true when at least one index is selected, whether or not that
                    // item passed the filter.
                    boolean z = !activityImportSelection.getSelectedIndices().isEmpty();
                    // Measured after filtering, so a filter that matches nothing yields true even
                    // when the activity has items.
                    boolean isEmpty = arrayList2.isEmpty();
                    SelectionState selectionState = new SelectionState(str2, booleanValue, h, h2, arrayList2, selectedIndices, booleanValue2, str3, keySet, z, isEmpty);
                    ViewState2 viewState2 = activityImportSelection.reducer;
                    GeneratorState generatorState = activityImportSelection.generatorView;
                    // generatorView must be set before this content composes. If it is null,
                    // checkNotNull is called and throw null then guarantees an exception.
                    if (generatorState == null) {
                        ObjectEquality.checkNotNull("generatorView");
                        throw null;
                    }
                    int i2 = GeneratorState.flags;
                    // The assembled state, the reducer, the menu state and the generator go to the
                    // screen, with null as the fifth argument.
                    ComposeScreens.ScreenContent(selectionState, viewState2, contextMenuState, generatorState, null, composerImpl3, 4608);
                    return unit;
                }
                composerImpl3.skipToGroupEnd();
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                ItemHelper.ProfileScreen((AreaProfileViewModel) this.first, (Modifier2) this.second, composer4, RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
            case 4:
                // obj is a Boolean and obj2 a Long timestamp. If the Boolean is false, the first
                // callback runs. If it is true and the timestamp is positive, the timestamp is
                // saved. If it is true and the timestamp is zero or negative, nothing happens.
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                long longValue = ((Long) obj2).longValue();
                if (!booleanValue3) {
                    ((Callback2) this.first).invoke();
                } else if (longValue > 0) {
                    AdContext adContext = (AdContext) this.second;
                    Context context = adContext.context;
                    MagicIntegerPreference magicIntegerPreference = MeasureTypeStats.appOpenPreference;
                    // The value is written to the default shared preferences of the ad context's
                    // Context under "last_shown_on_app_open_ad". commit writes synchronously on
                    // the calling thread, and its boolean result is not checked.
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    edit.putLong("last_shown_on_app_open_ad", longValue);
                    edit.commit();
                }
                return unit;
            case 5:
                // The node is updated with the new value first, and the holder stores it
                // afterwards. Any code that reads the holder during update therefore still sees
                // the previous value.
                Float f2 = (Float) obj;
                float floatValue = ((Float) obj2).floatValue();
                ((ActionNode) this.first).update(f2.floatValue(), Float.valueOf(floatValue));
                ((FloatHolder) this.second).value = f2.floatValue();
                return unit;
            case 6:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((LayoutAlignment) this.first).AlignedContent((ComposableLambdaImpl) this.second, composer5, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            case 7:
                // Measuring happens in three steps. The scope and packed constraints are wrapped,
                // the content is subcomposed through a new dispatcher with id 8 keyed by Unit, and
                // alignment3 measures the resulting measurables under the same constraints.
                Alignment3 alignment3 = (Alignment3) this.first;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.second;
                LayoutScope layoutScope = (LayoutScope) obj;
                long j = ((Constraints) obj2).value;
                ScopeWrapper scopeWrapper = new ScopeWrapper(layoutScope, j);
                return alignment3.measure(layoutScope, layoutScope.subcompose(new ComposableLambdaImpl(-431986394, true, new LambdaDispatcher2(composableLambdaImpl, scopeWrapper, (byte) 8)), unit), j);
            case 8:
                Composer composer6 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) this.first;
                ScopeWrapper scopeWrapper2 = (ScopeWrapper) this.second;
                ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                // Same mask test as in case 2. When it passes, the captured content runs with the
                // ScopeWrapper as its first argument and flags 0.
                if (composerImpl6.P(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composableLambda.invoke(scopeWrapper2, composerImpl6, 0);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return unit;
            case 9:
                Function1 function1 = (Function1) this.first;
                ChannelSink channelSink = (ChannelSink) this.second;
                // The two floats become the first two components of the current HsvColor.
                float floatValue2 = ((Float) obj).floatValue();
                float floatValue3 = ((Float) obj2).floatValue();
                // copy$default receives mask 4, so the third component keeps its current value
                // rather than taking 0.0f.
                channelSink.setValue(HsvColor.copy$default((HsvColor) channelSink.getValue(), floatValue2, floatValue3, 0.0f, 4));
                // The callback gets the colour read back from the sink after setValue, so it sees
                // the updated HsvColor converted by toColor.
                function1.invoke(new Color(((HsvColor) channelSink.getValue()).toColor()));
                return unit;
            case 10:
                SizedElement sizedElement = (SizedElement) this.first;
                Function2 function2 = (Function2) this.second;
                DrawScope2 drawScope2 = (DrawScope2) obj;
                PointerInput pointerInput = (PointerInput) obj2;
                drawScope2.getClass();
                // Centre of the element: half of its packed width and height, packed again as an offset
                float halfWidth = (int) (((SizedElementNode) sizedElement).size >> 32) / 2.0f;
                float halfHeight = (int) (((SizedElementNode) sizedElement).size & 4294967295L) / 2.0f;
                // The two halves are packed as raw float bits, width in the high 32 bits and
                // height in the low. The low part is masked so that sign extension cannot
                // overwrite the high half. For a 200 by 100 size this packs 100.0f and 50.0f.
                long j3 = ((long) Float.floatToRawIntBits(halfWidth) << 32) | (Float.floatToRawIntBits(halfHeight) & 4294967295L);
                // The centre offset is converted through the draw scope's transform into a pair of
                // numbers.
                LatLongPair convertOffset = GeometryUtil.convertOffset(drawScope2.transform, j3);
                float floatValue4 = ((Number) convertOffset.first).floatValue();
                float floatValue5 = ((Number) convertOffset.second).floatValue();
                // The callback fires only when the second converted value is at most 1.0. Larger
                // values are dropped silently.
                if (floatValue5 <= 1.0f) {
                    function2.invoke(Float.valueOf(floatValue4), Float.valueOf(floatValue5));
                }
                return unit;
            case 11:
                // Each call stores the key in the next array slot. A counter starting at 0 fills
                // slots 0, 1, 2 and so on.
                CoroutineContextHolder[] coroutineContextHolderArr = (CoroutineContextHolder[]) this.first;
                IndexCounter indexCounter = (IndexCounter) this.second;
                Unit unit2 = (Unit) obj;
                CoroutineContextKey coroutineContextKey = (CoroutineContextKey) obj2;
                unit2.getClass();
                coroutineContextKey.getClass();
                int i3 = indexCounter.index;
                // The counter advances before the store. A call past the array's end therefore
                // throws ArrayIndexOutOfBoundsException with the counter already moved on.
                indexCounter.index = i3 + 1;
                coroutineContextHolderArr[i3] = coroutineContextKey;
                return unit;
            // Cases 12 to 15 follow the restart pattern of case 0: they call a method on the first
            // value with the second value and a constant flag.
            case 12:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((ClickHandler) this.first).handle((ClickState) this.second, composer7, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 13:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((CoordinateInputPanel) this.first).Caption((String) this.second, composer8, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            case 14:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((ActionHandler2) this.first).handle((ActionState) this.second, composer9, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 15:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((SheetPanel) this.first).Content((SpecState) this.second, composer10, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 16:
                Composer composer11 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                ContextMenuDataSource contextMenuDataSource = (ContextMenuDataSource) this.first;
                ContextMenuScope contextMenuScope = (ContextMenuScope) this.second;
                ComposerImpl composerImpl11 = (ComposerImpl) composer11;
                if (composerImpl11.P(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // The remembered reference is rebuilt only when the data source instance has
                    // changed or nothing has been remembered yet (ComposeDefaults.Empty).
                    // Otherwise the stored one is reused across recompositions.
                    boolean changedInstance = composerImpl11.changedInstance(contextMenuDataSource);
                    Object rememberedValue = composerImpl11.rememberedValue();
                    if (changedInstance || rememberedValue == ComposeDefaults.Empty) {
                        rememberedValue = ReflectionFactory.reference(new ActionDispatcher(0, contextMenuDataSource, ContextMenuDataSource.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, (byte) 11));
                        composerImpl11.updateRememberedValue(rememberedValue);
                    }
                    // The menu data is read through the remembered reference on each run, not
                    // captured once, and the result is cast to TextContextMenuData.
                    ComposeHelpersKt.ContextAwareContent(contextMenuScope, (TextContextMenuData) ((DpValue) rememberedValue).getValue(), composerImpl11, 0);
                } else {
                    composerImpl11.skipToGroupEnd();
                }
                return unit;
            // Cases 17 to 28 are restart callbacks too, each forwarding its two captured values
            // and a fixed flag to a different composable.
            case 17:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeHelpersKt.ContextAwareContent((ContextMenuScope) this.first, (TextContextMenuData) this.second, composer12, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 18:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppUtils.labeledField((String) this.first, (AuthState) this.second, composer13, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 19:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppUtils.EditScreen((DistanceEditLocalMapState) this.first, (Modifier2) this.second, composer14, RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
            case 20:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScrollUtils.ScrollContainer((MoveHandleOwner) this.first, (Modifier2) this.second, composer15, RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
            case 21:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                RecordingScreens.RecordingScreenWithViewModel((MapMeasureViewModel) this.first, (Modifier2) this.second, composer16, RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
            case 22:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                BottomSheetUtils.BottomSheetContent((BottomSheetState) this.first, (Modifier2) this.second, composer17, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            case 23:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                EditorComposables2.editorScreen((FieldCircleEditState) this.first, (Modifier2) this.second, composer18, RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
            case 24:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                FieldGridDialogsKt.FieldGridSplitScreen((AreaMeasureOverlay) this.first, (Modifier2) this.second, composer19, RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
            case 25:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                FieldGridDialogsKt.GridModeSelector((GridMode) this.first, (Function1) this.second, composer20, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 26:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                EditorComposables.holeScreen((PolygonHoleEditor) this.first, (Modifier2) this.second, composer21, RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
            case 27:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                SliderUtils.SliderScreen((SliderState) this.first, (Modifier2) this.second, composer22, RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
            case 28:
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeScreens2.MergeScreen((MergeToolController) this.first, (Modifier2) this.second, composer23, RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
            // Every id that no case names, including 29 and any negative byte, lands here and
            // shows the polygon edit content.
            default:
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                CheckboxUtils.PolygonEditContent((PolygonEditOverlay) this.first, (Modifier2) this.second, composer24, RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
        }
    }
}
