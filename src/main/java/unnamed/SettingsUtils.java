/*
 * Composable settings UI plus separate static helpers. SettingsContent lays out a full-screen
 * column: a status-bar-colored spacer, the ActionBarIcon top bar, a weighted scrolling column that
 * hosts SettingsScreen, and a navigation-bar area whose placement depends on inset height.
 * SettingsScreen reads one SettingsUiState and emits labeled rows wired to the matching
 * SettingsHandlers callbacks. Each composable follows the same pattern: open a restart group,
 * compute change bits, either emit or skip, and register a restarter on the returned scope. The
 * other helpers join unit names, add one menu item per queried activity, load the platform emoji
 * set by reflection and start ad debug logging updates.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.google.android.gms.maps.model.LatLng;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

import lt.aldeto.libraries.unitslibrary.Unit;
import lt.bratero.fieldsareameasure.data.PreferencesManager$Language;

public abstract class SettingsUtils {

     /**
      * Emits the settings rows for one state snapshot. flags carries caller-known change bits: 2/4
      * for state and 16/32 for handlers, where the larger value means changed and the smaller
      * means unchanged; when a pair is zero, this method computes it itself.
      */
     public static final void SettingsScreen(SettingsUiState state, SettingsHandlers handlers, UiComposer composer, int flags) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.beginRestartGroup(-1518221804);
        int dirty;
        // Bit 8 selects an identity comparison (changedInstance) instead of changed; for example,
        // flags 0 with an equal state yields dirty 2.
        if ((flags & 6) == 0) {
           dirty = (((flags & 8) == 0 ? impl.changed(state) : impl.changedInstance(state)) ? 4 : 2) | flags;
        } else {
           dirty = flags;
        }

        if ((flags & 0x30) == 0) {
           dirty |= impl.changed(handlers) ? 32 : 16;
        }

        // The second argument is false only when both parameters report unchanged (2 | 16 = 18)
        // and bit 1 is clear; in that case the composer may skip, and skipToGroupEnd keeps the
        // rows emitted last time.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
           // The context is read here only to describe optionValue further down.
           Context context = (Context) impl.consume(LocalResources.context);
           CardUi.plainText(0, impl, null, StringResourcesKt.stringResource(2132017976, impl));
           String languageLabel = StringResourcesKt.stringResource(2132017459, impl);
           PreferencesManager$Language language = state.language;
           boolean optionEnabled = state.optionEnabled;
           Locale locale;
           String displayLanguage;
           // Falls back to an empty string when no language is set or the locale gives no name;
           // otherwise the language is named in its own locale, as getDisplayLanguage(locale)
           // does.
           if (language == null || (locale = language.toLocale()) == null
                   || (displayLanguage = locale.getDisplayLanguage(locale)) == null) {
              displayLanguage = "";
           }

           CardUi.labeledChoice(languageLabel, handlers.onLanguageClick, null, displayLanguage, null, false, impl, 0, 52);
           CardUi.plainText(0, impl, null, StringResourcesKt.stringResource(2132017615, impl));
           CardUi.labeledChoice(StringResourcesKt.stringResource(2132017499, impl), handlers.onOptionToggle, null, null,
              optionEnabled, false, impl, 0, 44);
           // Each conditional opens a replace group in both branches with distinct keys, so
           // toggling optionEnabled swaps the settings row in or out without shifting the groups
           // that follow.
           if (optionEnabled) {
              impl.beginReplaceGroup(955608167);
              CardUi.labeledChoice(StringResourcesKt.stringResource(2132017623, impl),
                 handlers.onOptionSettingsClick, null, null, null, false, impl, 0, 60);
              impl.endGroup(false);
           } else {
              impl.beginReplaceGroup(955768654);
              impl.endGroup(false);
           }

           CardUi.plainText(0, impl, null, StringResourcesKt.stringResource(2132018850, impl));
           String primaryUnitsLabel = StringResourcesKt.stringResource(2132017244, impl);
           List primaryUnits = state.primaryUnits;
           // Unit lists become text through joinUnitNames, such as "m, ha."; a null list leaves
           // the row with no value text.
           String primaryUnitsText = primaryUnits != null ? joinUnitNames(primaryUnits) : null;
           CardUi.labeledChoice(primaryUnitsLabel, handlers.onPrimaryUnitsClick, null, primaryUnitsText, null, false, impl, 0, 52);
           String secondaryUnitsLabel = StringResourcesKt.stringResource(2132017461, impl);
           List secondaryUnits = state.secondaryUnits;
           String secondaryUnitsText = secondaryUnits != null ? joinUnitNames(secondaryUnits) : null;
           CardUi.labeledChoice(secondaryUnitsLabel, handlers.onSecondaryUnitsClick, null, secondaryUnitsText, null, false, impl, 0, 52);
           // Starts from a resource string that survives only for format 5 with no coordinate
           // system. Null clears it, codes 1 to 4 pick their own strings, 5 uses the CrsEntry
           // name, and any other code shows "N/A".
           String formatValue = StringResourcesKt.stringResource(2132018331, impl);
           Integer format = state.coordinateFormat;
           if (format == null) {
              impl.beginReplaceGroup(956335209);
              impl.endGroup(false);
              formatValue = null;
           } else if (format.intValue() == 1) {
              impl.beginReplaceGroup(1277776641);
              formatValue = StringResourcesKt.stringResource(2132017385, impl);
              impl.endGroup(false);
           } else if (format.intValue() == 3) {
              impl.beginReplaceGroup(1277779074);
              formatValue = StringResourcesKt.stringResource(2132017387, impl);
              impl.endGroup(false);
           } else if (format.intValue() == 2) {
              impl.beginReplaceGroup(1277781538);
              formatValue = StringResourcesKt.stringResource(2132017389, impl);
              impl.endGroup(false);
           } else if (format.intValue() == 4) {
              impl.beginReplaceGroup(1277784008);
              formatValue = StringResourcesKt.stringResource(2132017393, impl);
              impl.endGroup(false);
           } else if (format.intValue() == 5) {
              impl.beginReplaceGroup(956682875);
              impl.endGroup(false);
              CrsEntry crs = state.coordinateSystem;
              if (crs != null) {
                 formatValue = crs.name;
              }
           } else {
              impl.beginReplaceGroup(956825383);
              impl.endGroup(false);
              formatValue = "N/A";
           }

           // The coordinate format row and the optional map preview share a top-start box node.
           // The node is created on first insertion and reused afterwards, and its policy, locals,
           // key hash and modifier are written before the children are emitted.
           BoxLayoutPolicy boxPolicy = BoxLayouts.measurePolicy(ColorTokens.topStart, false);
           int keyHash = Long.hashCode(impl.compoundKeyHash);
           ComposerScope localMap = impl.currentLocalMap();
           Modifier2 boxModifier = BitMatrixUtils.materialize(impl, ModifierNone.instance);
           ApplierFunction factory = ComposeUiNodeCompanion.nodeFactory;
           impl.beginReusableNode();
           if (impl.inserting) {
              impl.createNode(factory);
           } else {
              impl.useNode();
           }

           ComposerUtils.set(impl, ComposeUiNodeCompanion.setMeasurePolicy, boxPolicy);
           ComposerUtils.set(impl, ComposeUiNodeCompanion.setLocalMap, localMap);
           Integer keyHashValue = keyHash;
           ComposerUtils.set(impl, ComposeUiNodeCompanion.setKeyHash, keyHashValue);
           ComposerUtils.run(impl, ComposeUiNodeCompanion.applyDeactivated);
           ComposerUtils.set(impl, ComposeUiNodeCompanion.setModifier, boxModifier);
           CardUi.labeledChoice(StringResourcesKt.stringResource(2132017381, impl), handlers.onCoordinateFormatClick, null,
              formatValue, null, false, impl, 0, 52);
           GeoPoint mapPosition = state.mapPosition;
           // The preview needs both the showMap switch and a position; the GeoPoint is copied into
           // a LatLng for the map call.
           if (state.showMap && mapPosition != null) {
              impl.beginReplaceGroup(644334867);
              SegmentedControl.mapPreview(
                 new LatLng(mapPosition.latitude, mapPosition.longitude),
                 state.coordinateSystem, handlers.onMapPositionChange, handlers.onCoordinateSystemChange, handlers.onMapOpen, impl, 0);
              impl.endGroup(false);
           } else {
              impl.beginReplaceGroup(644724072);
              impl.endGroup(false);
           }

           // Closes the box node that was opened before the coordinate format row.
           impl.endGroup(true);
           CardUi.plainText(0, impl, null, StringResourcesKt.stringResource(2132017786, impl));
           String optionValueLabel = StringResourcesKt.stringResource(2132018694, impl);
           Number optionValue = state.optionValue;
           // A null optionValue leaves the row without value text; otherwise ColorFilter2 turns
           // the int into text using the consumed context.
           String optionValueText = optionValue != null ? ColorFilter2.describe(context, optionValue.intValue()) : null;
           CardUi.labeledChoice(optionValueLabel, handlers.onOptionValueClick, null, optionValueText, null, false, impl, 0, 52);
           String descriptionLabel = StringResourcesKt.stringResource(2132018706, impl);
           String descriptionText = StringResourcesKt.stringResource(2132018707, impl);
           CardUi.labeledChoice(descriptionLabel, handlers.onDescriptionRowClick, null, descriptionText, null, false, impl, 0, 52);
           String firstLabel = StringResourcesKt.stringResource(2132018709, impl);
           String firstText = StringResourcesKt.stringResource(2132018708, impl);
           boolean firstToggle = state.firstToggle;
           // Toggle rows pass a state boolean as the fifth argument, which the text-only rows
           // leave null.
           CardUi.labeledChoice(firstLabel, handlers.onFirstToggle, null, firstText, firstToggle, false, impl, 0, 36);
           String secondLabel = StringResourcesKt.stringResource(2132018705, impl);
           String secondText = StringResourcesKt.stringResource(2132018704, impl);
           boolean secondToggle = state.secondToggle;
           CardUi.labeledChoice(secondLabel, handlers.onSecondToggle, null, secondText, secondToggle, false, impl, 0, 36);
           String thirdLabel = StringResourcesKt.stringResource(2132018703, impl);
           String thirdText = StringResourcesKt.stringResource(2132018702, impl);
           boolean thirdToggle = state.thirdToggle;
           CardUi.labeledChoice(thirdLabel, handlers.onThirdToggle, null, thirdText, thirdToggle, false, impl, 0, 36);
           String fourthLabel = StringResourcesKt.stringResource(2132018677, impl);
           boolean fourthToggle = state.fourthToggle;
           CardUi.labeledChoice(fourthLabel, handlers.onFourthToggle, null, null, fourthToggle, false, impl, 0, 44);
           CardUi.labeledChoice(StringResourcesKt.stringResource(2132018174, impl),
              handlers.onSettingsRowClick, null, null, null, false, impl, 0, 60);
           CardUi.plainText(0, impl, null, StringResourcesKt.stringResource(2132018331, impl));
           String helpLabel = StringResourcesKt.stringResource(2132018262, impl);
           String helpText = StringResourcesKt.stringResource(2132018261, impl);
           CardUi.labeledChoice(helpLabel, handlers.onHelpRowClick, null, helpText, null, false, impl, 0, 52);
           CardUi.labeledChoice(StringResourcesKt.stringResource(2132017827, impl),
              handlers.onLinkRowClick, null, null, null, false, impl, 0, 60);
           String infoLabel = StringResourcesKt.stringResource(2132017231, impl);
           String infoValue = state.infoValue;
           CardUi.labeledChoice(infoLabel, handlers.onInfoRowClick, null, infoValue, null, false, impl, 0, 52);
           impl.beginReplaceGroup(960133454);
           impl.endGroup(false);
           // The extra row appears only when showExtraRow is set, again with a replace group on
           // each branch.
           if (state.showExtraRow) {
              impl.beginReplaceGroup(960172607);
              CardUi.labeledChoice(StringResourcesKt.stringResource(2132018669, impl),
                 handlers.onExtraRowClick, null, null, null, false, impl, 0, 60);
              impl.endGroup(false);
           } else {
              impl.beginReplaceGroup(960340782);
              impl.endGroup(false);
           }
        } else {
           impl.skipToGroupEnd();
        }

        // When a scope is returned, it keeps a restarter holding state, handlers and the original
        // flags, so this function can be run again on its own with the same arguments.
        RecomposeHandle scope = impl.endRestartGroup();
        if (scope != null) {
           scope.block = new SettingsScreenRestarter(state, handlers, flags, (byte) 1);
        }

     }

     /**
      * Builds the full-screen layout around SettingsScreen, sizing the top and bottom areas from
      * the current system bar insets.
      */
     public static final void SettingsContent(SettingsUiState state, SettingsHandlers handlers, Modifier2 modifier, UiComposer composer, int flags) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.beginRestartGroup(567582162);
        int dirty;
        if ((flags & 6) == 0) {
           dirty = flags | (((flags & 8) == 0 ? impl.changed(state) : impl.changedInstance(state)) ? 4 : 2);
        } else {
           dirty = flags;
        }

        // Handler bits are computed as in SettingsScreen, and 0x180 is always set for the modifier
        // slot, so only state and handlers decide skipping: when both are unchanged, 2 | 16 | 128
        // = 146 under mask 0x93.
        int dirtyAll = ((flags & 0x30) == 0 ? dirty | (impl.changed(handlers) ? 32 : 16) : dirty) | 0x180;
        Modifier2 usedModifier;
        if (impl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
           ColorTokens0 density = (ColorTokens0) impl.consume(LocalDensity.density);
           WeakHashMap viewMap = InsetsRegistry.viewMap;
           InsetsSource statusBars = InsetsHolderAccess.current(impl).statusBars;
           // Both insets are converted from pixels to dp with the consumed density before they are
           // compared.
           float bottomInset = density.toDp(InsetsHolderAccess.current(impl).navigationBars.currentInsets().bottom);
           float topInset = density.toDp(statusBars.currentInsets().top);
           // Below 30 dp, for example a 24 dp gesture bar, the bottom inset becomes a plain spacer
           // inside the scrolling list; at 48 dp it becomes a fixed colored bar below the list.
           boolean narrow = DpValue.compare(bottomInset, 30.0F) < 0;
           FillModifier fill = SizeModifiers.fillMaxSize;
           long screenBackground = ((AppColors) impl.consume(LocalColors.colors)).screenBackground;
           ShapeSpec rectangle = ColorType.rectangle;
           // The outer column fills the screen with the theme's screen background color.
           Modifier2 outerModifier = BackgroundModifiers.background(fill, screenBackground, rectangle);
           ColumnAlignment start = ColorTokens.start;
           VerticalArrangement top = Arrangements.columnTop;
           ColumnPolicy outerPolicy = ColumnLayouts.measurePolicy(top, start, impl, 0);
           int keyHash = Long.hashCode(impl.compoundKeyHash);
           ComposerScope localMap = impl.currentLocalMap();
           Modifier2 outerMaterialized = BitMatrixUtils.materialize(impl, outerModifier);
           ApplierFunction factory = ComposeUiNodeCompanion.nodeFactory;
           impl.beginReusableNode();
           if (impl.inserting) {
              impl.createNode(factory);
           } else {
              impl.useNode();
           }

           NodeSetter setPolicy = ComposeUiNodeCompanion.setMeasurePolicy;
           ComposerUtils.set(impl, setPolicy, outerPolicy);
           NodeSetter setLocalMap = ComposeUiNodeCompanion.setLocalMap;
           ComposerUtils.set(impl, setLocalMap, localMap);
           Integer keyHashValue = keyHash;
           NodeSetter setKeyHash = ComposeUiNodeCompanion.setKeyHash;
           ComposerUtils.set(impl, setKeyHash, keyHashValue);
           ComposeSetter applyDeactivated = ComposeUiNodeCompanion.applyDeactivated;
           ComposerUtils.run(impl, applyDeactivated);
           NodeSetter setModifier = ComposeUiNodeCompanion.setModifier;
           ComposerUtils.set(impl, setModifier, outerMaterialized);
           ModifierNone none = ModifierNone.instance;
           // spacer behind the status bar
           IconColors0.spacer(impl, BackgroundModifiers.background(
              SizeModifiers.height(SizeModifiers.fillMaxWidth(none, 1.0F), topInset),
              ((TextStyleData) impl.consume(LocalAppColors.theme)).statusBarColor, rectangle));
           // The action bar sits between the status bar spacer and the scroll area, outside the
           // scroll, so it stays fixed.
           ActionBarIcon(handlers.onBack, impl, 0);
           // The weight lets the scrolling column take all the height left after the fixed top
           // pieces and the optional bottom bar.
           Modifier2 scrollModifier = ScrollModifiers.verticalScroll(new WeightModifier(1.0F, true),
              ScrollModifiers.rememberScrollState(impl), true, true);
           ColumnPolicy innerPolicy = ColumnLayouts.measurePolicy(top, start, impl, 0);
           int innerKeyHash = Long.hashCode(impl.compoundKeyHash);
           ComposerScope innerLocalMap = impl.currentLocalMap();
           Modifier2 innerMaterialized = BitMatrixUtils.materialize(impl, scrollModifier);
           impl.beginReusableNode();
           if (impl.inserting) {
              impl.createNode(factory);
           } else {
              impl.useNode();
           }

           ComposerUtils.set(impl, setPolicy, innerPolicy);
           ComposerUtils.set(impl, setLocalMap, innerLocalMap);
           ComposeHelpers.setKeyHashAndRun(innerKeyHash, impl, setKeyHash, impl, applyDeactivated);
           ComposerUtils.set(impl, setModifier, innerMaterialized);
           // The state bits (mask 0xe) and handler bits (mask 0x70) are already known here, so
           // neither pair is zero and SettingsScreen skips its own comparisons.
           SettingsScreen(state, handlers, impl, SettingsUiState.stability | dirtyAll & 0xe | dirtyAll & 0x70);
           if (narrow) {
              impl.beginReplaceGroup(-1287156066);
              IconColors0.spacer(impl, SizeModifiers.height(none, bottomInset));
              impl.endGroup(false);
           } else {
              impl.beginReplaceGroup(-1287088796);
              impl.endGroup(false);
           }

           // Closes the scrolling column, so the non-narrow bottom bar below is laid out after it
           // and outside the scroll.
           impl.endGroup(true);
           if (!narrow) {
              impl.beginReplaceGroup(-1647433576);
              IconColors0.spacer(impl, BackgroundModifiers.background(
                 SizeModifiers.height(SizeModifiers.fillMaxWidth(none, 1.0F), bottomInset),
                 ColorConstants.barColor, rectangle));
              impl.endGroup(false);
           } else {
              impl.beginReplaceGroup(-1647247142);
              impl.endGroup(false);
           }

           // Closes the outer full-screen column.
           impl.endGroup(true);
           usedModifier = none;
        } else {
           impl.skipToGroupEnd();
           // When the body is skipped, the restarter receives the modifier that was passed in;
           // after a run it receives ModifierNone.
           usedModifier = modifier;
        }

        RecomposeHandle scope = impl.endRestartGroup();
        if (scope != null) {
           scope.block = new ComposeSetter2((byte) 19, flags, state, handlers, usedModifier);
        }

     }

     /**
      * Draws the top bar: a 56 dp tappable icon box that calls button, a 16 dp gap and the title
      * text, all tinted with barContent on barBackground.
      */
     public static final void ActionBarIcon(ActionEntry button,
                                            UiComposer composer,
                                            int flags) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.beginRestartGroup(-1621285210);
        // The change bit for button is always recomputed by identity, even when flags already
        // holds one.
        int dirty = (impl.changedInstance(button) ? 4 : 2) | flags;
        if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
           Context context = (Context) impl.consume(LocalResources.context);
           boolean contextChanged = impl.changed(context);
           Object remembered = impl.rememberedValue();
           ComposerEmpty empty = ComposeDefaults.empty;
           // The bar height is cached in the composer slot and recomputed only on first use or
           // when the context changes.
           if (contextChanged || remembered == empty) {
              TypedValue value = new TypedValue();
              float barHeight;
              // The theme's action bar size is converted to whole pixels and then back to dp; for
              // example, 168 px at density 3.0 gives 56 dp. When the theme lacks the attribute, 56
              // dp is used.
              if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
                 DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                 barHeight = TypedValue.complexToDimensionPixelSize(value.data, displayMetrics) / displayMetrics.density;
              } else {
                 barHeight = 56.0F;
              }

              remembered = new DpValue(barHeight);
              impl.updateRememberedValue(remembered);
           }

           float actionBarHeight = ((DpValue) remembered).value;
           ModifierNone scope = ModifierNone.instance;
           // The bar spans the full width at that height with z-index 1 and a 6 dp shadow, so it
           // and its shadow draw above sibling content.
           Modifier2 barModifier = OutlineModifiers.shadow(
              LayerModifiers.zIndex(SizeModifiers.height(SizeModifiers.fillMaxWidth(scope, 1.0F), actionBarHeight), 1.0F),
              6.0F, null, 30);
           DimensionSource colors = LocalColors.colors;
           Modifier2 rowModifier = BackgroundModifiers.background(barModifier, ((AppColors) impl.consume(colors)).barBackground, ColorType.rectangle);
           HorizontalAlignment verticalAlignment = ColorTokens.centerVertically;
           RowMeasurePolicy rowPolicy = RememberHelper.rowMeasurePolicy(Arrangements.rowStart, verticalAlignment, impl, 48);
           int keyHash = Long.hashCode(impl.compoundKeyHash);
           ComposerScope localMap = impl.currentLocalMap();
           Modifier2 modifierMerged = BitMatrixUtils.materialize(impl, rowModifier);
           ApplierFunction factory = ComposeUiNodeCompanion.nodeFactory;
           impl.beginReusableNode();
           if (impl.inserting) {
              impl.createNode(factory);
           } else {
              impl.useNode();
           }

           NodeSetter setPolicy = ComposeUiNodeCompanion.setMeasurePolicy;
           ComposerUtils.set(impl, setPolicy, rowPolicy);
           NodeSetter setLocalMap = ComposeUiNodeCompanion.setLocalMap;
           ComposerUtils.set(impl, setLocalMap, localMap);
           Integer keyHashValue = keyHash;
           NodeSetter setKeyHash = ComposeUiNodeCompanion.setKeyHash;
           ComposerUtils.set(impl, setKeyHash, keyHashValue);
           ComposeSetter applyDeactivated = ComposeUiNodeCompanion.applyDeactivated;
           ComposerUtils.run(impl, applyDeactivated);
           NodeSetter setModifier = ComposeUiNodeCompanion.setModifier;
           ComposerUtils.set(impl, setModifier, modifierMerged);
           Modifier2 buttonModifier = SizeModifiers.size(scope, 56.0F);
           // The interaction source is reused from the slot when one was remembered; otherwise it
           // comes from ComposeHelpers.rememberInteractionSource.
           Object source = impl.rememberedValue();
           Modifier2 clickableModifier = ObjectEquality.clickable(buttonModifier,
              (ChannelSource) (source == empty ? ComposeHelpers.rememberInteractionSource(impl) : source),
              CompositionKind.ripple(24.0F, 4, 0L, false), false, null, button, 28);
           BoxLayoutPolicy boxPolicy = BoxLayouts.measurePolicy(ColorTokens.center, false);
           int boxKeyHash = Long.hashCode(impl.compoundKeyHash);
           ComposerScope boxLocalMap = impl.currentLocalMap();
           Modifier2 boxModifier = BitMatrixUtils.materialize(impl, clickableModifier);
           impl.beginReusableNode();
           if (impl.inserting) {
              impl.createNode(factory);
           } else {
              impl.useNode();
           }

           ComposerUtils.set(impl, setPolicy, boxPolicy);
           ComposerUtils.set(impl, setLocalMap, boxLocalMap);
           ComposeHelpers.setKeyHashAndRun(boxKeyHash, impl, setKeyHash, impl, applyDeactivated);
           ComposerUtils.set(impl, setModifier, boxModifier);
           Icon2 icon = IconResolver.painterResource(2131231116, impl, 6);
           long tint = ((AppColors) impl.consume(colors)).barContent;
           IconView.draw(icon, null, SizeModifiers.rectSize(scope, 25.0F, 24.0F), tint, impl, 440, 0);
           // Closes the icon box, so the spacer and title are emitted as its siblings in the row.
           impl.endGroup(true);
           IconColors0.spacer(impl, SizeModifiers.width(scope, 16.0F));
           String title = StringResourcesKt.stringResource(2132017473, impl);
           TextLayout titleStyle = TextStyles.title;
           TextLabel.show(title, null, ((AppColors) impl.consume(colors)).barContent,
                   0L, null, null, 0L,
                   null, null, 0L,
                   0, false, 0,
                   0, titleStyle, impl,
                   0, 0, 131066);
           // Closes the row node.
           impl.endGroup(true);
        } else {
           impl.skipToGroupEnd();
        }

        // As in the other composables, the restarter captures button and flags for a standalone
        // rerun.
        RecomposeHandle restartScope = impl.endRestartGroup();
        if (restartScope != null) {
           restartScope.block = new ComposeSetter3(button, flags, (byte)2);
        }

     }

     /**
      * Adds one menu item per activity returned by ComposerImpl2.activityQuery, with separators
      * before and after. Nothing is added when ModifierCompanion reports appId collapsed, when
      * countryCode is empty, or when the query returns no activities; countryCode must be
      * non-null. The list position becomes each item's key, and each item runs a ProcessTextAction
      * carrying all the inputs.
      */
     public static final void addAppOptions(ItemsBuilder builder, Context context, boolean withUnits, CharSequence countryCode, long appId) {
        if (!ModifierCompanion.isCollapsed(appId) && countryCode.length() != 0) {
           PackageManager pm = context.getPackageManager();
           List list = (List) ComposerImpl2.activityQuery.invoke(context);
           if (!list.isEmpty()) {
              builder.addSeparator();
              int size = list.size();

              for (int pos = 0; pos < size; ++pos) {
                 ResolveInfo ri = (ResolveInfo) list.get(pos);
                 MenuItemKey imageProvider = new MenuItemKey(pos);
                 // Labels come from each activity's own loadLabel through the package manager.
                 String label = ri.loadLabel(pm).toString();
                 ProcessTextAction action = new ProcessTextAction(context, ri, withUnits, countryCode, appId);
                 MenuItem option = new MenuItem(imageProvider, label, 0, action);
                 builder.items.add(option);
              }

              builder.addSeparator();
           }
        }

     }

     /**
      * Joins unit names with ", " and ends with "."; for example, units named m and ha give "m,
      * ha.". An empty list gives "", and every element must be a Unit or the cast fails.
      */
     public static final String joinUnitNames(List units) {
        StringBuilder sb = new StringBuilder();
        int size = units.size();

        for (int i = 0; i < size; ++i) {
           sb.append(((Unit) units.get(i)).getName());
           sb.append(i < units.size() - 1 ? ", " : ".");
        }

        return sb.toString();
     }

    /**
     * Reads the platform emoji consistency set by reflection, so a platform without
     * android.text.EmojiConsistency falls into the catch and gets an empty set. The set is
     * returned only if every element is an int[]; a null result, any other element type or any
     * thrown error yields an empty set.
     */
    public static Set loadEmojiConsistencySet() {
        Object result;
        try {
            Class emojiClass = Class.forName("android.text.EmojiConsistency");
            Method method = emojiClass.getMethod("getEmojiConsistencySet");
            result = method.invoke(null, null);
            if (result == null) return Collections.emptySet();

            Set set = (Set) result;
            Iterator iterator = set.iterator();

            Object element;
            // The loop either returns the set once the iterator is exhausted or exits on the first
            // element that is not an int[], which reaches the empty-set return below.
            do {
                if (!iterator.hasNext()) return set;

                element = iterator.next();
            } while(element instanceof int[]);

        } catch (Throwable e) {
            return Collections.emptySet();
        }

        return Collections.emptySet();
    }
    /**
     * Starts an ad debug logging update only when DebugLoggingFlags.flag is true, the global
     * development_settings_enabled setting is nonzero, and AdDebugState.enabled is still false.
     */
    public static void updateAdDebugLogging(Context context) {
        Object lock = AdDebugState.lock;
        if ((Boolean) DebugLoggingFlags.flag.get()) {
            int developmentSettings;
            try {
                // A missing setting reads as 0; a failed read is logged and ends the call without
                // any update.
                developmentSettings = Settings.Global.getInt(
                        context.getContentResolver(),
                        "development_settings_enabled",
                        0
                );
            } catch (Exception e) {
                AdLog.error("Fail to determine debug setting.", e);
                return;
            }

            if (developmentSettings != 0) {
                boolean alreadyEnabled;
                // The enabled flag is read under AdDebugState.lock; the update itself runs outside
                // the lock.
                synchronized (AdDebugState.lock) {
                    alreadyEnabled = AdDebugState.enabled;
                }

                if (!alreadyEnabled) {
                    Registration registration = new DebugLogUpdater(context).update();
                    int level = AdLog.level;
                    AdLog.info("Updating ad debug logging enablement.");
                    // The returned registration is handed to FutureLogging.watch on the background
                    // executor under the given label.
                    FutureLogging.watch(registration, "AdDebugLogUpdater.updateEnablement", AdExecutors.background);
                    return;
                }
            }
        }
    }
}
