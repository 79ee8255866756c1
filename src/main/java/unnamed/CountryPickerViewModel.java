/*
 * Builds and filters the list for a searchable country and projection picker dialog, and draws it
 * with a Compose-style composer (restart groups, remembered values, emitted nodes). The
 * constructor turns every country code known to CrsLookup into a CountryItem with a localized main
 * name and an optional secondary name. It sorts them, puts a GLOBAL entry in front and stores the
 * result in projections. applyFilter derives filteredItems from projections, searchQuery,
 * selectionMode and projectionItems, and renderContent reads those states to draw a header and one
 * ListItemRow per filtered item. A change to the query, mode or projection list reaches the screen
 * only after applyFilter runs again, which the constructor and onStart do.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps the picker state in MutableState holders that renderContent reads. The static
 * COUNTRY_BY_CODE table is filled by the static initializer before any instance is built, so the
 * constructor can look names up in it.
 */
public final class CountryPickerViewModel extends ComposeDialog {
    public final MutableState showProgress;
    /**
     * Shown as is when the mode is PROJECTION_SELECTION and the query is empty; within this class
     * only the constructor writes it, with an empty list.
     */
    public final MutableState projectionItems;
    /**
     * Output of applyFilter and the only list renderContent draws rows from; during a search it
     * mixes CountryItem and ProjectionItem entries.
     */
    public final MutableState filteredItems;
    public final MutableState selectionMode;
    public final MutableState searchQuery;
    /**
     * Code of the chosen country, or null when none is chosen; the value "GLOBAL" stands for the
     * global entry, which renderContent titles "Global Projections".
     */
    public final MutableState selectedCountryCode;
    /**
     * Holds CountryItem values only, GLOBAL first and then the sorted countries; applyFilter casts
     * every element to CountryItem.
     */
    public List projections;
    public Function1 dismissAction;

    public CountryPickerViewModel(Context context) {
        super(context);
        // Starts in country selection, where an empty query lists every country except GLOBAL.
        selectionMode = LazyFactory2.mutableStateOf(SelectionMode.COUNTRY_SELECTION);
        selectedCountryCode = LazyFactory2.mutableStateOf(null);
        projections = EmptyList.INSTANCE;
        projectionItems = LazyFactory2.mutableStateOf(EmptyList.INSTANCE);
        filteredItems = LazyFactory2.mutableStateOf(EmptyList.INSTANCE);
        searchQuery = LazyFactory2.mutableStateOf("");
        showProgress = LazyFactory2.mutableStateOf(Boolean.FALSE);

        // Read once, so the choice between English and native names stays fixed for this instance
        // even if the default locale changes later.
        Locale defaultLocale = Locale.getDefault();
        Iterable codes = CrsLookup.BY_COUNTRY.keySet();
        ArrayList countries = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(codes, 10));
        for (String code : (Iterable<String>) codes) {
            LatLongPair names = (LatLongPair) COUNTRY_BY_CODE.get(code);
            if (names == null) {
                // Fall back to the platform's English and native country names
                String da = new Locale("", code).getDisplayCountry(Locale.ENGLISH);
                // A blank English name becomes the code itself, so a code with no platform name
                // still shows as its two letters.
                String en = da;
                if (StringUtils.isBlank(da)) {
                    en = null;
                }
                if (en == null) {
                    en = code;
                }
                // Asks the locale to name its own country; when that is blank the English result
                // above is reused, so s is blank only when en is.
                String da2 = new Locale("", code).getDisplayCountry(new Locale("", code));
                String s = da2;
                if (StringUtils.isBlank(da2)) {
                    s = null;
                }
                if (s == null) {
                    s = en;
                }
                names = new LatLongPair(en, s);
            }
            String component1 = (String) names.first;
            String component2 = (String) names.second;
            // Only the language is compared, so any English locale (en-GB, en-US) takes the
            // English name. Example: for ("Germany", "Deutschland") the display name is "Germany"
            // under "en" and "Deutschland" under "de".
            String displayName = ObjectEquality.areEqual(defaultLocale.getLanguage(), "en") ? component1 : component2;
            String secondaryName = component1;
            // When the English name was chosen, the native name becomes the secondary line, even
            // when the two are equal, as for ("Canada", "Canada"); otherwise the English name is
            // the secondary line unless it is blank.
            if (ObjectEquality.areEqual(displayName, component1)) {
                secondaryName = component2;
            } else if (StringUtils.isBlank(component1) || component1.equals(displayName)) {
                secondaryName = null;
            }
            countries.add(new CountryItem(code, displayName, secondaryName));
        }
        // Sorted with CountryComparator before GLOBAL is added, so GLOBAL stays first whatever
        // order the comparator gives.
        List list = ListUtils.sortedWith(countries, new CountryComparator((byte) 1));
        List plus = ListUtils.plus(CollectionUtils.listOf(new CountryItem("GLOBAL", "Global Projections", null)), list);
        this.projections = plus;
        // Has to run after projections is assigned; if it ran earlier it would filter the empty
        // initial list and leave filteredItems empty.
        applyFilter();
    }

    /**
     * Re-derives filteredItems each time the dialog starts, picking up any mode, query or
     * projectionItems change made since the last applyFilter call.
     */
    @Override
    public final void onStart() {
        super.onStart();
        applyFilter();
    }

    /**
     * Draws the header, the filtered rows and a trailing content column inside a restart group, so
     * the composer can re-run just this method through ContentRestartLambda with the same changed
     * flags.
     */
    @Override
    public final void renderContent(int changed, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1746042584);
        // Bits 1–2 record whether this instance changed: 4 when changedInstance reports a
        // different instance, 2 when not, ORed with the caller's flags.
        int dirty = (composerImpl.changedInstance(this) ? 4 : 2) | changed;
        // The second argument is false only when (dirty & 3) == 2. That holds when changed is 0
        // and the same instance is seen again (dirty = 2), and then skipToGroupEnd keeps the
        // previous output.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            String title;
            String text;
            // The title depends on the mode's ordinal: 0 reads a string resource, 1 names the
            // selected country, and any other ordinal goes to throwUnsupported and returns.
            int ordinal = ((SelectionMode) selectionMode.getValue()).ordinal();
            if (ordinal == 0) {
                title = getContext().getString(2132017380);
            } else if (ordinal != 1) {
                MixedRoleAdapter.throwUnsupported();
                return;
            } else {
                String value = (String) selectedCountryCode.getValue();
                if (value != null) {
                    if (value.equals("GLOBAL")) {
                        text = "Global Projections";
                    } else {
                        // Linear search of projections by code; a null selection, or a code not in
                        // the list, ends as an empty title rather than null.
                        Iterator iterator = projections.iterator();
                        Object found;
                        while (true) {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            Object next = iterator.next();
                            if (ObjectEquality.areEqual(((CountryItem) next).code, value)) {
                                found = next;
                                break;
                            }
                        }
                        CountryItem entry = (CountryItem) found;
                        if (entry != null) {
                            text = entry.displayName;
                        } else {
                            text = null;
                        }
                    }
                    if (text == null) {
                        text = "";
                    }
                    title = text;
                } else {
                    title = "";
                }
            }
            text = title;
            // The progress flag, two remembered callbacks and the current search query are handed
            // to ActionButtons together with the title.
            boolean z = ((Boolean) showProgress.getValue()).booleanValue();
            boolean z2 = composerImpl.changedInstance(this);
            Object rememberedValue = composerImpl.rememberedValue();
            Object obj = ComposeDefaults.EMPTY;
            // Each PickerCallback is rebuilt only when this instance changed or its slot is still
            // empty, so the same object is passed across recompositions. The two rememberedValue
            // calls read consecutive slots, so they must stay in this order.
            if (z2 || rememberedValue == obj) {
                rememberedValue = new PickerCallback(this, (byte) 0);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            String value2 = (String) searchQuery.getValue();
            boolean z3 = composerImpl.changedInstance(this);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (z3 || rememberedValue2 == obj) {
                rememberedValue2 = new PickerCallback(this, (byte) 1);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            ScreenComponents.ActionButtons(text, z, function1, value2, (Function1) rememberedValue2, null, null, composerImpl, 0, 96);
            // Caps the list container at a width of 400 with a minimum of 0, then
            // applyScrollLayout makes it scrollable with both flags set.
            Modifier2 widthIn = SizeModifiers.widthIn(Modifier$Companion.Defaults, 0.0f, 400.0f, 1);
            Modifier2 modifierProcessor = ViewUtils.applyScrollLayout(widthIn, ViewUtils.getOrCreateScope(composerImpl), true, true);
            IconColors colors = ContentColorProvider.colors(ColorScheme2.surfaceContainer, ColorTokens.surface, composerImpl, 0);
            int i = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalValues composerCompositionContext = composerImpl.getCompositionContext();
            Modifier2 combinedModifier = BitMatrixUtils.composeOnceWithKey(composerImpl, modifierProcessor);
            // Node emission follows a fixed order: start the node, create it on first insertion or
            // reuse it otherwise, then set measure policy, composition context and key hash, run
            // the init block and set the modifier. ListItemRow repeats the same sequence for its
            // own nodes.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeUiNodeCompanion.Constructor);
            } else {
                composerImpl.useNode();
            }

            ComposerUpdater.set(composerImpl, ComposeUiNodeCompanion.SetMeasurePolicy, colors);
            ComposerUpdater.set(composerImpl, ComposeUiNodeCompanion.SetCompositionContext, composerCompositionContext);
            Integer valueOf = Integer.valueOf(i);
            ComposerUpdater.set(composerImpl, ComposeUiNodeCompanion.SetCompositeKeyHash, valueOf);
            ComposerUpdater.init(composerImpl, ComposeUiNodeCompanion.InitBlock);
            ComposerUpdater.set(composerImpl, ComposeUiNodeCompanion.SetModifier, combinedModifier);
            // The row loop sits in its own replaceable group, so a changing number of rows does
            // not shift slots outside it.
            composerImpl.startReplaceableGroup(920732629);
            Iterator iterator2 = ((List) filteredItems.getValue()).iterator();
            while (iterator2.hasNext()) {
                // (dirty << 3) & 112 moves this instance's flags from bits 1–2 to bits 4–5, the
                // slot ListItemRow reads for this. For example, dirty = 4 becomes 32, marking the
                // instance as changed, while the item bits stay 0 so ListItemRow checks each item
                // itself.
                ListItemRow((ListItem) iterator2.next(), composerImpl, (dirty << 3) & 112);
            }
            // The first endGroup closes the replaceable group and the second, with true, closes
            // the node started above; reversing them would unbalance the composer's groups.
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            ScreenComponents.ContentColumn(null, ComposableLambdas.composableLambda(-633982097, new SelectionListener(this, (byte) 17), composerImpl), composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }

        // When a restart scope is returned, the lambda set on it re-invokes renderContent with the
        // original changed flags.
        SelectionAnchor endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.innerListener = new ContentRestartLambda(this, changed, (byte) 26);
        }
    }

    /**
     * Draws one clickable row: the item's key as the main line, a CountryItem's secondary name
     * under it when present, and a trailing icon only for CountryItem entries.
     */
    public final void ListItemRow(final ListItem item, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1188962089);
        int i;
        // Bits 1–2 (mask 6) carry the item's change state and bits 4–5 (mask 48) carry this
        // instance's state. A slot the caller left at 0 is filled here, with 4 or 32 for changed
        // and 2 or 16 for unchanged. Bit 3 (value 8) switches the item check from changed to
        // changedInstance.
        if ((changed & 6) == 0) {
            i = changed | (((changed & 8) == 0 ? composerImpl.changed(item) : composerImpl.changedInstance(item)) ? 4 : 2);
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= composerImpl.changedInstance(this) ? 32 : 16;
        }
        // (i & 19) == 18 means bit 0 is clear and both slots read unchanged (2 | 16). For example,
        // changed = 0 with the same item and instance gives i = 18, so the body can be skipped.
        if (composerImpl.shouldExecute(i & 1, (i & 19) != 18)) {
            String secondaryName = null;
            // Only CountryItem supplies a secondary name, so ProjectionItem rows show the key
            // alone.
            CountryItem countryItem = item instanceof CountryItem ? (CountryItem) item : null;
            if (countryItem != null) {
                secondaryName = countryItem.secondaryName;
            }
            Modifier$Companion companion = Modifier$Companion.Defaults;
            Modifier2 fillMaxWidth = SizeModifiers.fillMaxWidth(companion, 1.0f);
            boolean changedThis = composerImpl.changedInstance(this);
            // The click callback is rebuilt when the item slot reads changed (value 4), when bit 8
            // is set and the item instance differs, or when this changed. Otherwise the remembered
            // ItemClickCallback, bound to the item it was built with, is reused.
            boolean z = ((i & 14) == 4 || (i & 8) != 0 && composerImpl.changedInstance(item)) | changedThis;

            Object rememberedValue = composerImpl.rememberedValue();
            if (z || rememberedValue == ComposeDefaults.EMPTY) {
                rememberedValue = new ItemClickCallback(this, item, (byte) 0);
                composerImpl.updateRememberedValue(rememberedValue);
            }

            // The modifier chain is full width, then clickable, then symmetric padding of 26 and
            // 12.
            Modifier2 paddingSymmetric = GeometryUtils.paddingSymmetric(ObjectEquality.clickable(15, (ValueProducer) rememberedValue, fillMaxWidth, null, false), 26.0f, 12.0f);
            LinearAlignment centerStart = ColorTokens.centerStart;

            // Row measure policy with centerStart alignment, obtained through RememberHelper so it
            // is kept across recompositions.
            ColorSchemeColorTokens rowMeasurePolicy = RememberHelper.rememberValue(ColorScheme2.surfaceDefault, centerStart, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalValues composerCompositionContext = composerImpl.getCompositionContext();
            Modifier2 composed = BitMatrixUtils.composeOnceWithKey(composerImpl, paddingSymmetric);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeUiNodeCompanion.Constructor);
            } else {
                composerImpl.useNode();
            }

            ComposerUpdater.set(composerImpl, ComposeUiNodeCompanion.SetMeasurePolicy, rowMeasurePolicy);
            ComposerUpdater.set(composerImpl, ComposeUiNodeCompanion.SetCompositionContext, composerCompositionContext);
            Integer valueOf = Integer.valueOf(hashCode);
            ComposerUpdater.set(composerImpl, ComposeUiNodeCompanion.SetCompositeKeyHash, valueOf);
            ComposerUpdater.init(composerImpl, ComposeUiNodeCompanion.InitBlock);
            ComposerUpdater.set(composerImpl, ComposeUiNodeCompanion.SetModifier, composed);

            // The text column takes weight 1 with fill, so the 24-wide icon keeps its size at the
            // end of the row.
            ColumnWeight weighted = new ColumnWeight(1.0f, true);
            IconColors columnMeasurePolicy = ContentColorProvider.colors(ColorScheme2.surfaceContainer, ColorTokens.surface, composerImpl, 0);
            int compoundKeyHash2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalValues compositionContext2 = composerImpl.getCompositionContext();
            Modifier2 modifierProcessor2 = BitMatrixUtils.composeOnceWithKey(composerImpl, weighted);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeUiNodeCompanion.Constructor);
            } else {
                composerImpl.useNode();
            }

            ComposerUpdater.set(composerImpl, ComposeUiNodeCompanion.SetMeasurePolicy, columnMeasurePolicy);
            ComposerUpdater.set(composerImpl, ComposeUiNodeCompanion.SetCompositionContext, compositionContext2);
            // Does the same key-hash and init steps as the outer node, through a single helper
            // call.
            KeyHashUpdater.updateCompositeKeyHash(compoundKeyHash2, composerImpl, ComposeUiNodeCompanion.SetCompositeKeyHash, composerImpl, ComposeUiNodeCompanion.InitBlock);
            ComposerUpdater.set(composerImpl, ComposeUiNodeCompanion.SetModifier, modifierProcessor2);

            // The main line shows key(), the same string applyFilter uses as the dedup key for
            // items that are neither CountryItem nor ProjectionItem.
            String key = item.key();

            TextLayout textLayout = ((TextStyles2) composerImpl.consume(LocalTextColor.LOCAL_TEXT_STYLE)).bodyMedium;

            // The main text uses the theme text color with alpha 0.8, while the secondary text and
            // the icon use 0.4, giving two levels of emphasis.
            long withAlpha = ColorUtils.withAlpha(((AppColors) composerImpl.consume(LocalColors.LOCAL_APP_COLORS)).text, 0.8f);

            Text.text(key, null, withAlpha, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textLayout, composerImpl, 0, 0, 131066);
            // Checks null first, so isBlank is never called on null. Each branch opens a
            // replaceable group with its own key, so gaining or losing a secondary line swaps
            // whole groups instead of misaligning slots.
            if (secondaryName == null || StringUtils.isBlank(secondaryName)) {
                composerImpl.startReplaceableGroup(1651346565);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(1651124977);

                TextLayout textLayout2 = ((TextStyles2) composerImpl.consume(LocalTextColor.LOCAL_TEXT_STYLE)).bodySmall;

                long withAlpha2 = ColorUtils.withAlpha(((AppColors) composerImpl.consume(LocalColors.LOCAL_APP_COLORS)).text, 0.4f);

                Text.text(secondaryName, null, withAlpha2, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textLayout2, composerImpl, 0, 0, 131066);
                composerImpl.endGroup(false);
            }
            // Closes the text column node; the icon that follows is placed in the row, not the
            // column.
            composerImpl.endGroup(true);
            // Country rows get a 24-wide trailing icon, and other rows get an empty group under a
            // separate key so the slot layout stays consistent.
            if (item instanceof CountryItem) {
                composerImpl.startReplaceableGroup(-37633060);
                IconPainter icon = IconResources.resolve(2131231266, composerImpl, 6);
                long withAlpha3 = ColorUtils.withAlpha(((AppColors) composerImpl.consume(LocalColors.LOCAL_APP_COLORS)).text, 0.4f);

                IconButton.Icon(icon, null, SizeModifiers.size(companion, 24.0f), withAlpha3, composerImpl, 440, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-37354897);
                composerImpl.endGroup(false);
            }
            // Closes the row node opened at the top of this method.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }

        SelectionAnchor selectionAnchor = composerImpl.endRestartGroup();
        if (selectionAnchor != null) {
            // The restart lambda captures item and changed, so a restart redraws the same row with
            // the same flags.
            selectionAnchor.innerListener = new ListItemRowLambda(this, item, changed, (byte) 29);
        }
    }

    /**
     * Recomputes filteredItems from scratch. It reads searchQuery, selectionMode, projections and
     * projectionItems, and writes only filteredItems.
     */
    public final void applyFilter() {
        List list;
        Iterable countryItems = this.projections;
        // Any non-empty query, even one of only spaces, starts a search that ignores selectionMode
        // and searches countries and projections together.
        if (((String) searchQuery.getValue()).length() > 0) {
            // Lowercasing both the query and the candidates with Locale.ROOT keeps matching
            // independent of the device locale; for example, "I" lowercases to "i" even under a
            // Turkish default.
            String str = ((String) searchQuery.getValue()).toLowerCase(Locale.ROOT);

            ArrayList destination = new ArrayList();
            ArrayList countryMatches = new ArrayList();
            Iterator it = countryItems.iterator();
            while (it.hasNext()) {
                Object projection = it.next();
                CountryItem countryItem = (CountryItem) projection;
                // A country matches when its display name, secondary name or code contains the
                // query; for example, "de" matches the code "DE" and the name "Deutschland". The
                // break below adds each country at most once.
                ArrayList names = ArrayUtils.toArrayList(new String[]{countryItem.displayName, countryItem.secondaryName, countryItem.code});
                if (names.isEmpty()) {
                    continue;
                }
                for (Object element : names) {
                    String lowercase = ((String) element).toLowerCase(Locale.ROOT);
                    if (StringUtils.contains(lowercase, str, false)) {
                        countryMatches.add(projection);
                        break;
                    }
                }
            }
            destination.addAll(countryMatches);

            // Global projections first, then those of each country
            ArrayList entries = new ArrayList();
            for (CrsEntry system : (List<CrsEntry>) CrsLookup.GLOBAL_SYSTEMS) {
                entries.add(new ProjectionItem(system, "GLOBAL"));
            }
            // Country codes come from projections, so only countries in the list are searched. The
            // GLOBAL item is skipped because its systems were already added from GLOBAL_SYSTEMS,
            // and a null result from findByCountry adds nothing.
            for (Object element : countryItems) {
                String countryCode = ((CountryItem) element).code;
                if (!ObjectEquality.areEqual(countryCode, "GLOBAL")) {
                    Iterable systems = CrsLookup.findByCountry(countryCode);
                    if (systems != null) {
                        for (CrsEntry system : (Iterable<CrsEntry>) systems) {
                            entries.add(new ProjectionItem(system, countryCode));
                        }
                    }
                }
            }

            ArrayList projectionMatches = new ArrayList();
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                Object entry = iterator.next();
                CrsEntry crsEntry = ((ProjectionItem) entry).entry;
                // A projection matches on its name or its code, using the same containment test as
                // countries.
                List names = CollectionUtils.asList(new String[]{crsEntry.name, crsEntry.code});
                if (names.isEmpty()) {
                    continue;
                }
                Iterator it2 = names.iterator();
                while (it2.hasNext()) {
                    String lowercase = ((String) it2.next()).toLowerCase(Locale.ROOT);
                    if (StringUtils.contains(lowercase, str, false)) {
                        projectionMatches.add(entry);
                        break;
                    }
                }
            }
            // destination now holds country matches first, then projection matches in the order
            // built above; that order is what the user sees.
            destination.addAll(projectionMatches);

            // Drop duplicates, keeping the first occurrence of each key
            HashSet seen = new HashSet();
            ArrayList unique = new ArrayList();
            list = unique;
            for (Object element : destination) {
                ListItem listItem = (ListItem) element;
                // Keys carry a kind prefix, so a country and a projection with the same code text
                // stay distinct. A projection listed under GLOBAL and a country, or under two
                // countries, has one key, "projection:" plus its code, so only its first copy
                // survives, GLOBAL's when present.
                if (seen.add(listItem instanceof CountryItem ? StringUtils2.prefixed("country:", ((CountryItem) listItem).code)
                        : listItem instanceof ProjectionItem ? "projection:".concat(((ProjectionItem) listItem).entry.code) : listItem.key())) {
                    unique.add(element);
                }
            }
        } else {
            // With an empty query, country mode lists every country without the GLOBAL entry,
            // projection mode shows projectionItems as is, and any other mode shows nothing.
            if ((SelectionMode) selectionMode.getValue() == SelectionMode.COUNTRY_SELECTION) {
                ArrayList destination = new ArrayList();
                for (Object element : countryItems) {
                    if (!ObjectEquality.areEqual(((CountryItem) element).code, "GLOBAL")) {
                        destination.add(element);
                    }
                }
                list = destination;
            } else {
                list = (SelectionMode) selectionMode.getValue() == SelectionMode.PROJECTION_SELECTION ? (List) projectionItems.getValue() : EmptyList.INSTANCE;
            }
        }
        // Setting the state is what makes renderContent draw the new rows on its next pass.
        filteredItems.setValue(list);
    }

    // Country code to (English name, native name)
    public static final Map COUNTRY_BY_CODE;

    static {
        // Built from code-to-names pairs, with the English name first and the native name second,
        // the order the constructor reads as component1 and component2. Some names appear under
        // two codes, such as "EL" and "GR", or "GB" and "UK". Codes from CrsLookup.BY_COUNTRY that
        // are missing here fall back to the platform's locale names.
        COUNTRY_BY_CODE = ZeroSampleProcessor.mapOf(new LatLongPair[]{
                new LatLongPair("AD", new LatLongPair("Andorra", "Andorra")),
                new LatLongPair("AE", new LatLongPair("United Arab Emirates",
                        "\u0627\u0644\u0625\u0645\u0627\u0631\u0627\u062a \u0627\u0644\u0639\u0631\u0628\u064a\u0629 \u0627\u0644\u0645\u062a\u062d\u062f\u0629")),
                new LatLongPair("AF", new LatLongPair("Afghanistan", "\u0627\u0641\u063a\u0627\u0646\u0633\u062a\u0627\u0646")),
                new LatLongPair("AL", new LatLongPair("Albania", "Shqip\u00ebria")),
                new LatLongPair("AM", new LatLongPair("Armenia", "\u0540\u0561\u0575\u0561\u057d\u057f\u0561\u0576")),
                new LatLongPair("AR", new LatLongPair("Argentina", "Argentina")),
                new LatLongPair("AT", new LatLongPair("Austria", "\u00d6sterreich")),
                new LatLongPair("AU", new LatLongPair("Australia", "Australia")),
                new LatLongPair("AZ", new LatLongPair("Azerbaijan", "Az\u0259rbaycan")),
                new LatLongPair("BA", new LatLongPair("Bosnia and Herzegovina", "Bosna i Hercegovina")),
                new LatLongPair("BD", new LatLongPair("Bangladesh", "\u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6")),
                new LatLongPair("BE", new LatLongPair("Belgium", "Belgi\u00eb")),
                new LatLongPair("BG", new LatLongPair("Bulgaria", "\u0411\u044a\u043b\u0433\u0430\u0440\u0438\u044f")),
                new LatLongPair("BN", new LatLongPair("Brunei", "Brunei")),
                new LatLongPair("BO", new LatLongPair("Bolivia", "Bolivia")),
                new LatLongPair("BR", new LatLongPair("Brazil", "Brasil")),
                new LatLongPair("BT", new LatLongPair("Bhutan", "Druk Yul")),
                new LatLongPair("BY", new LatLongPair("Belarus", "\u0411\u0435\u043b\u0430\u0440\u0443\u0441\u044c")),
                new LatLongPair("CA", new LatLongPair("Canada", "Canada")),
                new LatLongPair("CH", new LatLongPair("Switzerland", "Schweiz")),
                new LatLongPair("CI", new LatLongPair("C\u00f4te d'Ivoire", "C\u00f4te d\u2019Ivoire")),
                new LatLongPair("CL", new LatLongPair("Chile", "Chile")),
                new LatLongPair("CN", new LatLongPair("China", "\u4e2d\u56fd")),
                new LatLongPair("CO", new LatLongPair("Colombia", "Colombia")),
                new LatLongPair("CU", new LatLongPair("Cuba", "Cuba")),
                new LatLongPair("CY", new LatLongPair("Cyprus", "\u039a\u03cd\u03c0\u03c1\u03bf\u03c2")),
                new LatLongPair("CZ", new LatLongPair("Czechia", "\u010cesko")),
                new LatLongPair("DE", new LatLongPair("Germany", "Deutschland")),
                new LatLongPair("DK", new LatLongPair("Denmark", "Danmark")),
                new LatLongPair("DO", new LatLongPair("Dominican Republic", "Rep\u00fablica Dominicana")),
                new LatLongPair("DZ", new LatLongPair("Algeria", "\u0627\u0644\u062c\u0632\u0627\u0626\u0631")),
                new LatLongPair("EC", new LatLongPair("Ecuador", "Ecuador")),
                new LatLongPair("EE", new LatLongPair("Estonia", "Eesti")),
                new LatLongPair("EG", new LatLongPair("Egypt", "\u0645\u0635\u0631")),
                new LatLongPair("EL", new LatLongPair("Greece", "\u0395\u03bb\u03bb\u03ac\u03b4\u03b1")),
                new LatLongPair("ES", new LatLongPair("Spain", "Espa\u00f1a")),
                new LatLongPair("ET", new LatLongPair("Ethiopia", "\u12a2\u1275\u12ee\u1335\u12eb")),
                new LatLongPair("FI", new LatLongPair("Finland", "Suomi")),
                new LatLongPair("FJ", new LatLongPair("Fiji", "Fiji")),
                new LatLongPair("FO", new LatLongPair("Faroe Islands", "F\u00f8royar")),
                new LatLongPair("FR", new LatLongPair("France", "France")),
                new LatLongPair("GB", new LatLongPair("United Kingdom", "United Kingdom")),
                new LatLongPair("GE", new LatLongPair("Georgia", "\u10e1\u10d0\u10e5\u10d0\u10e0\u10d7\u10d5\u10d4\u10da\u10dd")),
                new LatLongPair("GH", new LatLongPair("Ghana", "Ghana")),
                new LatLongPair("GL", new LatLongPair("Greenland", "Kalaallit Nunaat")),
                new LatLongPair("GR", new LatLongPair("Greece", "\u0395\u03bb\u03bb\u03ac\u03b4\u03b1")),
                new LatLongPair("HK", new LatLongPair("Hong Kong", "\u9999\u6e2f")),
                new LatLongPair("HR", new LatLongPair("Croatia", "Hrvatska")),
                new LatLongPair("HT", new LatLongPair("Haiti", "Haiti")),
                new LatLongPair("HU", new LatLongPair("Hungary", "Magyarorsz\u00e1g")),
                new LatLongPair("ID", new LatLongPair("Indonesia", "Indonesia")),
                new LatLongPair("IE", new LatLongPair("Ireland", "\u00c9ire")),
                new LatLongPair("IL", new LatLongPair("Israel", "\u05d9\u05e9\u05e8\u05d0\u05dc")),
                new LatLongPair("IN", new LatLongPair("India", "\u092d\u093e\u0930\u0924")),
                new LatLongPair("IQ", new LatLongPair("Iraq", "\u0627\u0644\u0639\u0631\u0627\u0642")),
                new LatLongPair("IR", new LatLongPair("Iran", "\u0627\u06cc\u0631\u0627\u0646")),
                new LatLongPair("IS", new LatLongPair("Iceland", "\u00cdsland")),
                new LatLongPair("IT", new LatLongPair("Italy", "Italia")),
                new LatLongPair("JM", new LatLongPair("Jamaica", "Jamaica")),
                new LatLongPair("JO", new LatLongPair("Jordan", "\u0627\u0644\u0623\u0631\u062f\u0646")),
                new LatLongPair("JP", new LatLongPair("Japan", "\u65e5\u672c")),
                new LatLongPair("KE", new LatLongPair("Kenya", "Kenya")),
                new LatLongPair("KG", new LatLongPair("Kyrgyzstan", "\u041a\u044b\u0440\u0433\u044b\u0437\u0441\u0442\u0430\u043d")),
                new LatLongPair("KH", new LatLongPair("Cambodia", "\u1780\u1798\u17d2\u1796\u17bb\u1787\u17b6")),
                new LatLongPair("KP", new LatLongPair("North Korea", "\uc870\uc120\ubbfc\uc8fc\uc8fc\uc758\uc778\ubbfc\uacf5\ud654\uad6d")),
                new LatLongPair("KR", new LatLongPair("South Korea", "\ub300\ud55c\ubbfc\uad6d")),
                new LatLongPair("KW", new LatLongPair("Kuwait", "\u0627\u0644\u0643\u0648\u064a\u062a")),
                new LatLongPair("KZ", new LatLongPair("Kazakhstan", "\u049a\u0430\u0437\u0430\u049b\u0441\u0442\u0430\u043d")),
                new LatLongPair("LA", new LatLongPair("Laos", "\u0ea5\u0eb2\u0ea7")),
                new LatLongPair("LB", new LatLongPair("Lebanon", "\u0644\u0628\u0646\u0627\u0646")),
                new LatLongPair("LI", new LatLongPair("Liechtenstein", "Liechtenstein")),
                new LatLongPair("LK", new LatLongPair("Sri Lanka", "\u0dc1\u0dca\u200d\u0dbb\u0dd3 \u0dbd\u0d82\u0d9a\u0dcf\u0dc0")),
                new LatLongPair("LT", new LatLongPair("Lithuania", "Lietuva")),
                new LatLongPair("LU", new LatLongPair("Luxembourg", "L\u00ebtzebuerg")),
                new LatLongPair("LV", new LatLongPair("Latvia", "Latvija")),
                new LatLongPair("LY", new LatLongPair("Libya", "\u0644\u064a\u0628\u064a\u0627")),
                new LatLongPair("MA", new LatLongPair("Morocco", "\u0627\u0644\u0645\u063a\u0631\u0628")),
                new LatLongPair("MC", new LatLongPair("Monaco", "Monaco")),
                new LatLongPair("MD", new LatLongPair("Moldova", "Moldova")),
                new LatLongPair("ME", new LatLongPair("Montenegro", "Crna Gora")),
                new LatLongPair("MG", new LatLongPair("Madagascar", "Madagasikara")),
                new LatLongPair("MK", new LatLongPair("North Macedonia",
                        "\u0421\u0435\u0432\u0435\u0440\u043d\u0430 \u041c\u0430\u043a\u0435\u0434\u043e\u043d\u0438\u0458\u0430")),
                new LatLongPair("MM", new LatLongPair("Myanmar", "\u1019\u103c\u1014\u103a\u1019\u102c")),
                new LatLongPair("MN", new LatLongPair("Mongolia", "\u041c\u043e\u043d\u0433\u043e\u043b \u0423\u043b\u0441")),
                new LatLongPair("MO", new LatLongPair("Macau", "\u6fb3\u9580")),
                new LatLongPair("MT", new LatLongPair("Malta", "Malta")),
                new LatLongPair("MV", new LatLongPair("Maldives",
                        "\u078b\u07a8\u0788\u07ac\u0780\u07a8\u0783\u07a7\u0787\u07b0\u0796\u07ad\u078e\u07ac")),
                new LatLongPair("MX", new LatLongPair("Mexico", "M\u00e9xico")),
                new LatLongPair("MY", new LatLongPair("Malaysia", "Malaysia")),
                new LatLongPair("NC", new LatLongPair("New Caledonia", "Nouvelle-Cal\u00e9donie")),
                new LatLongPair("NG", new LatLongPair("Nigeria", "Nigeria")),
                new LatLongPair("NL", new LatLongPair("Netherlands", "Nederland")),
                new LatLongPair("NO", new LatLongPair("Norway", "Norge")),
                new LatLongPair("NP", new LatLongPair("Nepal", "\u0928\u0947\u092a\u093e\u0932")),
                new LatLongPair("NZ", new LatLongPair("New Zealand", "Aotearoa")),
                new LatLongPair("OM", new LatLongPair("Oman", "\u0639\u064f\u0645\u0627\u0646")),
                new LatLongPair("PE", new LatLongPair("Peru", "Per\u00fa")),
                new LatLongPair("PG", new LatLongPair("Papua New Guinea", "Papua Niugini")),
                new LatLongPair("PH", new LatLongPair("Philippines", "Pilipinas")),
                new LatLongPair("PK", new LatLongPair("Pakistan", "\u067e\u0627\u06a9\u0633\u062a\u0627\u0646")),
                new LatLongPair("PL", new LatLongPair("Poland", "Polska")),
                new LatLongPair("PR", new LatLongPair("Puerto Rico", "Puerto Rico")),
                new LatLongPair("PS", new LatLongPair("Palestine", "\u0641\u0644\u0633\u0637\u064a\u0646")),
                new LatLongPair("PT", new LatLongPair("Portugal", "Portugal")),
                new LatLongPair("PY", new LatLongPair("Paraguay", "Paraguay")),
                new LatLongPair("QA", new LatLongPair("Qatar", "\u0642\u0637\u0631")),
                new LatLongPair("RO", new LatLongPair("Romania", "Rom\u00e2nia")),
                new LatLongPair("RS", new LatLongPair("Serbia", "Srbija")),
                new LatLongPair("RU", new LatLongPair("Russia", "\u0420\u043e\u0441\u0441\u0438\u044f")),
                new LatLongPair("SA", new LatLongPair("Saudi Arabia",
                        "\u0627\u0644\u0645\u0645\u0644\u0643\u0629 \u0627\u0644\u0639\u0631\u0628\u064a\u0629 \u0627\u0644\u0633\u0639\u0648\u062f\u064a\u0629")),
                new LatLongPair("SB", new LatLongPair("Solomon Islands", "Solomon Islands")),
                new LatLongPair("SE", new LatLongPair("Sweden", "Sverige")),
                new LatLongPair("SG", new LatLongPair("Singapore", "Singapore")),
                new LatLongPair("SI", new LatLongPair("Slovenia", "Slovenija")),
                new LatLongPair("SK", new LatLongPair("Slovakia", "Slovensko")),
                new LatLongPair("SM", new LatLongPair("San Marino", "San Marino")),
                new LatLongPair("SN", new LatLongPair("Senegal", "S\u00e9n\u00e9gal")),
                new LatLongPair("SY", new LatLongPair("Syria", "\u0633\u0648\u0631\u064a\u0627")),
                new LatLongPair("TH", new LatLongPair("Thailand", "\u0e1b\u0e23\u0e30\u0e40\u0e17\u0e28\u0e44\u0e17\u0e22")),
                new LatLongPair("TJ", new LatLongPair("Tajikistan", "\u0422\u043e\u04b7\u0438\u043a\u0438\u0441\u0442\u043e\u043d")),
                new LatLongPair("TL", new LatLongPair("Timor-Leste", "Timor-Leste")),
                new LatLongPair("TM", new LatLongPair("Turkmenistan", "T\u00fcrkmenistan")),
                new LatLongPair("TN", new LatLongPair("Tunisia", "\u062a\u0648\u0646\u0633")),
                new LatLongPair("TO", new LatLongPair("Tonga", "Tonga")),
                new LatLongPair("TR", new LatLongPair("Turkey", "T\u00fcrkiye")),
                new LatLongPair("TT", new LatLongPair("Trinidad and Tobago", "Trinidad and Tobago")),
                new LatLongPair("TW", new LatLongPair("Taiwan", "\u81fa\u7063")),
                new LatLongPair("TZ", new LatLongPair("Tanzania", "Tanzania")),
                new LatLongPair("UA", new LatLongPair("Ukraine", "\u0423\u043a\u0440\u0430\u0457\u043d\u0430")),
                new LatLongPair("UG", new LatLongPair("Uganda", "Uganda")),
                new LatLongPair("UK", new LatLongPair("United Kingdom", "United Kingdom")),
                new LatLongPair("US", new LatLongPair("United States", "United States")),
                new LatLongPair("UY", new LatLongPair("Uruguay", "Uruguay")),
                new LatLongPair("UZ", new LatLongPair("Uzbekistan", "O\u02bbzbekiston")),
                new LatLongPair("VA", new LatLongPair("Vatican City", "Citt\u00e0 del Vaticano")),
                new LatLongPair("VE", new LatLongPair("Venezuela", "Venezuela")),
                new LatLongPair("VN", new LatLongPair("Vietnam", "Vi\u1ec7t Nam")),
                new LatLongPair("VU", new LatLongPair("Vanuatu", "Vanuatu")),
                new LatLongPair("WS", new LatLongPair("Samoa", "Samoa")),
                new LatLongPair("XK", new LatLongPair("Kosovo", "Kosova")),
                new LatLongPair("ZA", new LatLongPair("South Africa", "South Africa"))
        });
    }
}
