/*
 * Builds the map screen UI and its overlay entries around one state object, baseMapEventListener,
 * whose runtime type selects the overlays and some layout values. MapScreen packs per-parameter
 * change bits into dirty words. When its body runs, it caches derived values and lambdas through M
 * and h0 and tracks the previous state object to detect a type switch. It also animates control
 * insets and alpha, then hands everything to MapScreenComposable under a provided OverlayProvider.
 * addOverlayContent and addOverlayItem append overlay entries to an ArrayBuilder, numbered from
 * the count at entry, while MapPreview draws a plain labelled box.
 */
package unnamed;

import java.util.List;
import java.util.WeakHashMap;

import lt.aldeto.libraries.basemap.MapEventListener;
import lt.aldeto.libraries.basemap.camera.CameraTrackingMode;
import lt.aldeto.libraries.map.google.InitialCameraPosition;

public abstract class MapContentKt {

    public static final void MapScreen(final BaseMapEventListener baseMapEventListener, final List list, final MapEventListener mapEventListener, final InitialCameraPosition initialCameraPosition, final FlowSource flowSource, final FlowSource flowSource2, final FlowSource flowSource3, final UnaryFunction unaryFunction, final float firstFloat, final float secondFloat, final Float optionalFloat, final Double optionalDouble, final int intValue, final MapOptions mapOptions, final boolean enabled, final FlowSource flowSource4, final boolean trackingEnabled, final CameraTrackingMode cameraTrackingMode, final Float zoom, final UnaryFunction unaryFunction2, final MapType mapType, final ValueProducer valueProducer, final boolean providedFlag, final ValueProducer valueProducer2, final ValueProducer valueProducer3, final ValueProducer valueProducer4, final UnaryFunction unaryFunction3, final SuspendFunction2 canActivate, final boolean secondaryFlag, final OverlayState overlayState, final SuspendFunction2 suspendFunction2, final ValueProducer valueProducer5, final ValueProducer valueProducer6, final ValueProducer valueProducer7, final ValueProducer valueProducer8, final ValueProducer valueProducer9, final ValueProducer valueProducer10, final ValueProducer valueProducer11, final ValueProducer valueProducer12, final ValueProducer valueProducer13, final ValueProducer valueProducer14, final ValueProducer valueProducer15, final SuspendFunction2 suspendFunction22, Composer composer, final int changed) {
        // Throws NullPointerException at once if any of these three required arguments is null,
        // since getClass dereferences it.
        baseMapEventListener.getClass();
        list.getClass();
        mapEventListener.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Z(-330102865);
        // Change-tracking bits, one group per parameter
        int dirty;
        // Each parameter owns a three-bit group; for the first one the value bits are masked by 6
        // and bit 8 chooses between g and i. When the caller left the group at zero, the value is
        // tested and the group is set to 4 if the test returns true, or 2 if not. A group the
        // caller already filled is copied as is.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composerImpl.g(baseMapEventListener) : composerImpl.i(baseMapEventListener)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // These locals hold the value 2 of each successive group and are reused below when
        // building dirty3 and dirty4.
        int flag16 = 16;
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composerImpl.g(list) : composerImpl.i(list)) ? 32 : 16;
        }
        int flag128 = 128;
        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? composerImpl.g(mapEventListener) : composerImpl.i(mapEventListener)) ? 256 : 128;
        }
        int flag1024 = 1024;
        if ((changed & 3072) == 0) {
            dirty |= ((changed & 4096) == 0 ? composerImpl.g(initialCameraPosition) : composerImpl.i(initialCameraPosition)) ? 2048 : 1024;
        }
        int flag8192 = 8192;
        if ((changed & 24576) == 0) {
            dirty |= ((32768 & changed) == 0 ? composerImpl.g(flowSource) : composerImpl.i(flowSource)) ? 16384 : 8192;
        }
        int flag65536 = 65536;
        if ((196608 & changed) == 0) {
            dirty |= ((262144 & changed) == 0 ? composerImpl.g(flowSource2) : composerImpl.i(flowSource2)) ? 131072 : 65536;
        }
        int flag524288 = 524288;
        if ((1572864 & changed) == 0) {
            dirty |= ((2097152 & changed) == 0 ? composerImpl.g(flowSource3) : composerImpl.i(flowSource3)) ? 1048576 : 524288;
        }
        int flag4194304 = 4194304;
        if ((12582912 & changed) == 0) {
            dirty |= composerImpl.i(unaryFunction) ? 8388608 : 4194304;
        }
        int flag33554432 = 33554432;
        if ((changed & 100663296) == 0) {
            // The two floats are tested with d, and like the groups above only when the caller
            // left their group empty.
            dirty |= composerImpl.d(firstFloat) ? 67108864 : 33554432;
        }
        int flag268435456 = 268435456;
        if ((changed & 805306368) == 0) {
            dirty |= composerImpl.d(secondFloat) ? 536870912 : 268435456;
        }
        // Groups for the remaining parameters are computed without consulting changed. Enum
        // parameters are compared by ordinal, with null mapped to -1. The constant 100663296 sets
        // both bits of the zoom group (value 6), so zoom never reads as 4 here.
        int dirty1 = (composerImpl.g(optionalFloat) ? 4 : 2) | (composerImpl.g(optionalDouble) ? 32 : 16) | (composerImpl.e(intValue) ? 256 : 128) | (composerImpl.i(mapOptions) ? 2048 : 1024) | (composerImpl.h(enabled) ? 16384 : 8192) | (composerImpl.g(flowSource4) ? 131072 : 65536) | (composerImpl.h(trackingEnabled) ? 1048576 : 524288) | (composerImpl.e(cameraTrackingMode == null ? -1 : cameraTrackingMode.ordinal()) ? 8388608 : 4194304) | 100663296 | (composerImpl.i(unaryFunction2) ? 536870912 : 268435456);
        int dirty2 = (composerImpl.e(mapType != null ? mapType.ordinal() : -1) ? 4 : 2) | (composerImpl.i(valueProducer) ? 32 : 16) | (composerImpl.h(providedFlag) ? 256 : 128) | (composerImpl.i(valueProducer2) ? 2048 : 1024) | (composerImpl.i(valueProducer3) ? 16384 : 8192) | (composerImpl.i(valueProducer4) ? 131072 : 65536) | (composerImpl.i(unaryFunction3) ? 1048576 : 524288) | (composerImpl.i(canActivate) ? 8388608 : 4194304) | (composerImpl.h(secondaryFlag) ? 67108864 : 33554432) | (composerImpl.g(overlayState) ? 536870912 : 268435456);
        int dirty3 = (composerImpl.i(suspendFunction2) ? 4 : 2) | (composerImpl.i(valueProducer5) ? 32 : 16) | (composerImpl.i(valueProducer6) ? 256 : 128) | (composerImpl.i(valueProducer7) ? 2048 : flag1024) | (composerImpl.i(valueProducer8) ? 16384 : flag8192) | (composerImpl.i(valueProducer9) ? 131072 : flag65536) | (composerImpl.i(valueProducer10) ? 1048576 : flag524288) | (composerImpl.i(valueProducer11) ? 8388608 : flag4194304) | (composerImpl.i(valueProducer12) ? 67108864 : flag33554432) | (composerImpl.i(valueProducer13) ? 536870912 : flag268435456);
        int dirty4 = (composerImpl.i(valueProducer14) ? 4 : 2) | (composerImpl.i(valueProducer15) ? 32 : flag16) | (composerImpl.i(suspendFunction22) ? 256 : flag128);
        Float zoomValue;
        // Each test is false only when bit 0 is clear and every group has bit 1 set (value 2 or
        // 6); any group left at 4 makes it true. dirty4 has three groups, hence the masks 147 and
        // 146. P receives bit 0 and the combined result, and its answer picks the body or the else
        // branch.
        if (composerImpl.P(dirty & 1, (dirty & 306783379) != 306783378 || (dirty1 & 306783379) != 306783378 || (dirty2 & 306783379) != 306783378 || (dirty3 & 306783379) != 306783378 || (dirty4 & 147) != 146)) {
            composerImpl.U();
            // zoomValue falls back to 17.0F unless bit 0 of changed is set and z() returns false;
            // in that case S is called and the passed zoom is kept.
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.S();
                zoomValue = zoom;
            } else {
                zoomValue = 17.0F;
            }
            composerImpl.r();
            // listenerBits is the first group, where 4 means the listener tested as changed; with
            // bit 8 set, g is asked again.
            int listenerBits = dirty & 14;
            int listenerChanged = listenerBits != 4 && ((dirty & 8) == 0 || !composerImpl.g(baseMapEventListener)) ? 0 : 1;
            int inputsChanged = ((dirty & 112) != 32 && ((dirty & 64) == 0 || !composerImpl.g(list)) ? 0 : 1) | listenerChanged;
            Object cachedDerived = composerImpl.M();
            Object empty = ComposeDefaults.empty;
            // Every cached value below follows this pattern: the object from M() is kept unless it
            // is ComposeDefaults.empty or an input it depends on changed, and a rebuilt one is
            // passed to h0. Here both the listener and list groups feed the test.
            if (inputsChanged != 0 || cachedDerived == empty) {
                cachedDerived = ReflectionFactory.derive(new DispatchTask2(baseMapEventListener, list, (byte) 10));
                composerImpl.h0(cachedDerived);
            }
            DpValue derivedValue = (DpValue) cachedDerived;
            // lambdaBits is the suspendFunction22 group of dirty4, which is 256 when changed. The
            // header, side panel and controls wrappers also depend on valueProducer (dirty2 value
            // 32), valueProducer3 (16384) and valueProducer4 (131072). The legend and extra
            // wrappers depend only on suspendFunction22.
            int lambdaBits = dirty4 & 896;
            int headerChanged = ((dirty2 & 112) == 32 ? 1 : 0) | (lambdaBits == 256 ? 1 : 0);
            Object cachedHeader = composerImpl.M();
            if (headerChanged != 0 || cachedHeader == empty) {
                cachedHeader = new LambdaWrapper(suspendFunction22, valueProducer, (byte) 4);
                composerImpl.h0(cachedHeader);
            }
            ValueProducer headerContent = (ValueProducer) cachedHeader;
            int sidePanelChanged = (lambdaBits == 256 ? 1 : 0) | ((dirty2 & 57344) == 16384 ? 1 : 0);
            Object cachedSidePanel = composerImpl.M();
            if (sidePanelChanged != 0 || cachedSidePanel == empty) {
                cachedSidePanel = new LambdaWrapper(suspendFunction22, valueProducer3, (byte) 5);
                composerImpl.h0(cachedSidePanel);
            }
            ValueProducer sidePanelContent = (ValueProducer) cachedSidePanel;
            int controlsChanged = (lambdaBits == 256 ? 1 : 0) | ((dirty2 & 458752) == 131072 ? 1 : 0);
            Object cachedControls = composerImpl.M();
            if (controlsChanged != 0 || cachedControls == empty) {
                cachedControls = new LambdaWrapper(suspendFunction22, valueProducer4, (byte) 6);
                composerImpl.h0(cachedControls);
            }
            ValueProducer controlsContent = (ValueProducer) cachedControls;
            int legendChanged = lambdaBits == 256 ? 1 : 0;
            Object cachedLegend = composerImpl.M();
            if (legendChanged != 0 || cachedLegend == empty) {
                cachedLegend = new ConstantWrapper(suspendFunction22, (byte) 0);
                composerImpl.h0(cachedLegend);
            }
            ValueProducer legendContent = (ValueProducer) cachedLegend;
            int extraChanged = lambdaBits == 256 ? 1 : 0;
            Object cachedExtra = composerImpl.M();
            if (extraChanged != 0 || cachedExtra == empty) {
                cachedExtra = new ConstantWrapper(suspendFunction22, (byte) 1);
                composerImpl.h0(cachedExtra);
            }
            ValueProducer extraContent = (ValueProducer) cachedExtra;
            // ToolbarStyle is not cached and is built anew on each pass through the body.
            ToolbarStyle toolbarStyle = new ToolbarStyle(mapType, headerContent, sidePanelContent, controlsContent, unaryFunction3, legendContent, extraContent);
            int recordBits = 8 | listenerBits;
            Object cachedStates = composerImpl.M();
            // The one-element array and the IntState are created only when their slot is empty and
            // are never replaced, so the array still holds the listener seen by the previous
            // record.
            if (cachedStates == empty) {
                cachedStates = new BaseMapEventListener[1];
                composerImpl.h0(cachedStates);
            }
            BaseMapEventListener[] latestMapState = (BaseMapEventListener[]) cachedStates;
            Object cachedIdState = composerImpl.M();
            if (cachedIdState == empty) {
                cachedIdState = new IntState(0);
                composerImpl.h0(cachedIdState);
            }
            IntState nextId = (IntState) cachedIdState;
            int idValue = nextId.getIntValue();
            // Java binds & before ^, so the first test is ((recordBits & 14) ^ 6) > 4. Since
            // recordBits always has bit 8, a listener group of 2 gives 10 ^ 6 = 12 and asks g
            // about the listener. A group of 4 gives 12 ^ 6 = 10, which also asks g, and it
            // matches (12 & 6) == 4 directly. The non-short-circuit | always calls e with the
            // current id.
            boolean recordChanged = ((recordBits & 14 ^ 6) > 4 && composerImpl.g(baseMapEventListener) || (recordBits & 6) == 4) | composerImpl.e(idValue);
            Object cachedRecord = composerImpl.M();
            if (recordChanged || cachedRecord == empty) {
                // Keeps the previous state only when the state's class has changed
                BaseMapEventListener previousState = latestMapState[0];
                latestMapState[0] = baseMapEventListener;
                KClass previousClass;
                if (previousState != null) {
                    Class previousType = previousState.getClass();
                    previousClass = ReflectionFactory2.factory.getKotlinClass(previousType);
                } else {
                    previousClass = null;
                }
                Class currentType = baseMapEventListener.getClass();
                KClass currentClass = ReflectionFactory2.factory.getKotlinClass(currentType);
                ContentFlags contentFlags;
                // Example: a MapSearchViewModel replaced by a MeasureDetailsViewModel gives a
                // non-null, different Kotlin class, so the record keeps the old object and
                // typeChanged is true. On the first run previousState is null, and a new instance
                // of the same class also gives false and drops the old object.
                if (previousClass != null && !previousClass.equals(currentClass)) {
                    contentFlags = new ContentFlags(true, true);
                } else {
                    contentFlags = new ContentFlags(false, false);
                }
                BaseMapEventListener retainedState = !contentFlags.retainPrevious ? null : previousState;
                MapStateRecord record = new MapStateRecord(baseMapEventListener, retainedState, contentFlags.typeChanged);
                composerImpl.h0(record);
                cachedRecord = record;
            }
            MapStateRecord mapStateRecord = (MapStateRecord) cachedRecord;
            boolean recordUpdated = composerImpl.g(mapStateRecord);
            Object cachedEffect = composerImpl.M();
            // The effect lambda is rebuilt whenever g reports the record as changed and shares
            // nextId with the record step above. It is passed to launchedEffect together with the
            // listener.
            if (recordUpdated || cachedEffect == empty) {
                cachedEffect = new SwitchingSuspendLambda(mapStateRecord, nextId, null, (byte) 1);
                composerImpl.h0(cachedEffect);
            }
            Constants2.launchedEffect(composerImpl, (SuspendFunction2) cachedEffect, baseMapEventListener);
            // The mode follows typeChanged of the record currently cached, which stays the same
            // until the record is rebuilt.
            LayoutMode mode = mapStateRecord.typeChanged ? LayoutMode.CHANGED : LayoutMode.UNCHANGED;
            Object cachedPanel = composerImpl.M();
            // Panel and sheet state are created once, with Half and Expanded visibility, and
            // reused afterwards; later passes do not reset their visibility.
            if (cachedPanel == empty) {
                PanelState newPanelState = new PanelState();
                cachedPanel = newPanelState;
                newPanelState.visibility = ItemVisibility.Half;
                composerImpl.h0(cachedPanel);
            }
            final PanelState panelState = (PanelState) cachedPanel;
            Object cachedSheet = composerImpl.M();
            if (cachedSheet == empty) {
                SheetState newSheetState = new SheetState();
                cachedSheet = newSheetState;
                newSheetState.visibility = WidgetVisibility.Expanded;
                composerImpl.h0(cachedSheet);
            }
            final SheetState sheetState = (SheetState) cachedSheet;
            final Arrangement arrangement = (Arrangement) composerImpl.k(LocalDensity.key);
            Object cachedWidth = composerImpl.M();
            // Both sinks start at Dp(0) and false, are created only once, and are the same
            // instances that MapScreenComposable receives.
            if (cachedWidth == empty) {
                cachedWidth = LazyFactory2.create(new Dp(0.0F));
                composerImpl.h0(cachedWidth);
            }
            final ChannelSink normalizedTopOverlayWidth = (ChannelSink) cachedWidth;
            Object cachedRightOverlay = composerImpl.M();
            if (cachedRightOverlay == empty) {
                cachedRightOverlay = LazyFactory2.create(Boolean.FALSE);
                composerImpl.h0(cachedRightOverlay);
            }
            final ChannelSink hasRightOverlayState = (ChannelSink) cachedRightOverlay;
            // The toggle wrapper is rebuilt only when the enabled group (mask 57344) equals 16384.
            // It is passed to Constants2.sideEffect on each pass.
            int enabledChanged = (dirty1 & 57344) == 16384 ? 1 : 0;
            Object cachedToggle = composerImpl.M();
            if (enabledChanged != 0 || cachedToggle == empty) {
                cachedToggle = new ToggleWrapper((byte) 2, enabled);
                composerImpl.h0(cachedToggle);
            }
            Constants2.sideEffect((ValueProducer) cachedToggle, composerImpl);
            Object cachedOverlayStates = composerImpl.M();
            if (cachedOverlayStates == empty) {
                cachedOverlayStates = new OverlayStates();
                composerImpl.h0(cachedOverlayStates);
            }
            final OverlayStates overlayStates = (OverlayStates) cachedOverlayStates;
            WeakHashMap weakHashMap = WeakCache.cache;
            float topInset = ReflectionUtils.toPadding(InsetsProvider.current(composerImpl).topInsets, composerImpl).top();
            float bottomInset = ReflectionUtils.toPadding(InsetsProvider.current(composerImpl).bottomInsets, composerImpl).bottom();
            // The top overlay height minus the top inset, clamped at 0, is animated with a tween
            // of 220. Example: a height of 80 dp and an inset of 24 dp give 56 dp; a height of 0
            // gives -24, which is clamped to 0.
            float topOffset = ((Dp) overlayStates.topHeight.getValue()).a - topInset;
            DpValue controlsTopInset = AnimationHelper.animateDp(((Dp) MathUtils.atLeast(new Dp(topOffset), Dp.a(0.0F))).a, ComposeDefaults3.tween(220, 0, null, 6), "controlsTopInset", composerImpl, 432, 8);
            // For MeasureDetailsViewModel the value comes from normalizedTopOverlayWidth through
            // IconResources.normalize; other listeners use the bottom overlay height. Either way
            // the bottom inset is subtracted and the result is clamped at 0.
            DpValue rightControlsBottomInset = AnimationHelper.animateDp(baseMapEventListener instanceof MeasureDetailsViewModel ? ((Dp) MathUtils.atLeast(Dp.a(IconResources.normalize(((Dp) normalizedTopOverlayWidth.getValue()).a) - bottomInset), Dp.a(0.0F))).a : ((Dp) MathUtils.atLeast(Dp.a(((Dp) overlayStates.bottomHeight.getValue()).a - bottomInset), Dp.a(0.0F))).a, ComposeDefaults3.tween(220, 0, null, 6), "rightControlsBottomInset", composerImpl, 432, 8);
            // The right controls are hidden and faded to alpha 0 only for MapSearchViewModel; any
            // other listener gets alpha 1 with a tween of 200.
            boolean isSearch = baseMapEventListener instanceof MapSearchViewModel;
            boolean showRightControls = !isSearch;
            DpValue rightControlsAlpha = AnimationHelper.animateFloat(!isSearch ? 1.0F : 0.0F, ComposeDefaults3.tween(200, 0, null, 6), "rightControlsAlpha", composerImpl, 3120);
            // OverlayProvider carries optionalFloat, optionalDouble and providedFlag to the
            // content. The lambda receives zoomValue, so a defaulted zoom of 17.0F reaches the
            // map.
            ContentHost.provide(EmptyStateKt.local.provides(new OverlayProvider(optionalFloat, optionalDouble, providedFlag)), ComposableLambdas.composableLambda(1316961391, new MapScreenComposable(arrangement, baseMapEventListener, mapStateRecord, normalizedTopOverlayWidth, controlsTopInset, mode, secondaryFlag, valueProducer7, valueProducer8, valueProducer9, valueProducer10, overlayStates, panelState, sheetState, valueProducer11, valueProducer12, valueProducer13, valueProducer14, valueProducer15, canActivate, enabled, mapEventListener, initialCameraPosition, flowSource, unaryFunction, unaryFunction2, flowSource4, trackingEnabled, cameraTrackingMode, zoomValue, intValue, mapOptions, flowSource2, flowSource3, hasRightOverlayState, derivedValue, firstFloat, secondFloat, suspendFunction22, valueProducer2, overlayState, suspendFunction2, valueProducer6, valueProducer5, rightControlsAlpha, showRightControls, toolbarStyle, rightControlsBottomInset), composerImpl), composerImpl, 56);
        } else {
            // On this branch S is called and zoom is kept exactly as passed.
            composerImpl.S();
            zoomValue = zoom;
        }
        // The restart lambda captures zoomValue rather than zoom, plus the original changed bits,
        // so a restart reuses the same arguments, including the 17.0F default when it was applied.
        ViewSession session = composerImpl.s();
        if (session != null) {
            session.restartBlock = new MapContentLambda(baseMapEventListener, list, mapEventListener, initialCameraPosition, flowSource, flowSource2, flowSource3, unaryFunction, firstFloat, secondFloat, optionalFloat, optionalDouble, intValue, mapOptions, enabled, flowSource4, trackingEnabled, cameraTrackingMode, zoomValue, unaryFunction2, mapType, valueProducer, providedFlag, valueProducer2, valueProducer3, valueProducer4, unaryFunction3, canActivate, secondaryFlag, overlayState, suspendFunction2, valueProducer5, valueProducer6, valueProducer7, valueProducer8, valueProducer9, valueProducer10, valueProducer11, valueProducer12, valueProducer13, valueProducer14, valueProducer15, suspendFunction22, changed);
        }
    }

    /**
     * Draws a box with a fixed background colour and the text "Map preview" in the theme's
     * typography style. It uses the same change-bit scheme with a single parameter group.
     */
    public static final void MapPreview(final Modifier2 modifier, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Z(-1196755687);
        int dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        // The test (dirty & 3) != 2 is false only when the modifier group is 2 and bit 0 is clear.
        if (composerImpl.P(dirty & 1, (dirty & 3) != 2)) {
            Modifier2 backgroundModifier = CommonUtils.withTimeout(modifier, ColorKt2.toHighBits(4293457385L), ColorFilter2.instance);
            Alignment5 boxPolicy = BoxLayouts.policy(ColorTokens.alignment, false);
            int hashCode = Long.hashCode(composerImpl.T);
            LocalMap localMap = composerImpl.m();
            Modifier2 materializedModifier = ModifierMaterializer.materialize(composerImpl, backgroundModifier);
            ComposeHelpers2.instance.getClass();
            ApplierFunction factory = ComposeUi.factory;
            // S selects between l(factory) and k0. The updaters then set policy, locals, key hash,
            // refresh and modifier in that order before the text child is rendered, and q(true)
            // follows it.
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.k0();
            }
            ComposerUpdater.set(composerImpl, ComposeUi.setPolicy, boxPolicy);
            ComposerUpdater.set(composerImpl, ComposeUi.setLocals, localMap);
            Integer keyHash = hashCode;
            ComposerUpdater.set(composerImpl, ComposeUi.setKeyHash, keyHash);
            ComposerUpdater.apply(composerImpl, ComposeUi.refresh);
            ComposerUpdater.set(composerImpl, ComposeUi.setModifier, materializedModifier);
            TextLayout textStyle = ((TypographyTheme) composerImpl.k(LocalTypography.key)).style;
            Text.render("Map preview", null, ColorKt2.toHighBits(4281236786L), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 390, 0, 131066);
            composerImpl.q(true);
        } else {
            composerImpl.S();
        }
        ViewSession session = composerImpl.s();
        if (session != null) {
            session.restartBlock = new MapPreviewLambda(modifier, changed, (byte) 3);
        }
    }

    /**
     * Every check is an independent if, so a listener that implements several of these types gets
     * one item per match, appended in the order of the checks. isPanel is true for
     * MeasureDetailsViewModel, MapFeatureLayer, MapSearchViewModel, FieldEditLocalMapState and
     * ShiftHost, and false for the rest.
     */
    public static final void addOverlayContent(final ArrayBuilder arrayBuilder, BaseMapEventListener baseMapEventListener, final LayoutMode layoutMode, final float basePosition, final UnaryFunction unaryFunction, final OverlayStates overlayStates, final PanelState panelState, final SheetState sheetState, final ValueProducer header, final ValueProducer sidePanel, final ValueProducer controls, final ValueProducer legend, final ValueProducer extra) {
        // Offsets are measured from the count at entry, so items already in the builder do not
        // shift the numbering of the ones added here.
        final int firstOverlayIndex = arrayBuilder.count();
        // FieldMeasureToolController adds two items: its own content first, then one built from
        // the extra, header, side panel, controls and legend producers.
        if (baseMapEventListener instanceof FieldMeasureToolController) {
            addOverlayItem(arrayBuilder, firstOverlayIndex, unaryFunction, basePosition, layoutMode, overlayStates, false, new ComposableLambda2(256519213, true, new OverlayContentLambda(baseMapEventListener, (byte) 15)));
            addOverlayItem(arrayBuilder, firstOverlayIndex, unaryFunction, basePosition, layoutMode, overlayStates, false, new ComposableLambda2(1088868836, true, new OverlayStateLambda(extra, header, sidePanel, controls, legend, (byte) 2)));
        }
        // Within this method only the MeasureDetailsViewModel item receives panelState and only
        // the MapFeatureLayer item receives sheetState.
        if (baseMapEventListener instanceof MeasureDetailsViewModel) {
            addOverlayItem(arrayBuilder, firstOverlayIndex, unaryFunction, basePosition, layoutMode, overlayStates, true, new ComposableLambda2(1018085348, true, new FlowCollector(baseMapEventListener, layoutMode, panelState, (byte) 1)));
        }
        if (baseMapEventListener instanceof MapFeatureLayer) {
            addOverlayItem(arrayBuilder, firstOverlayIndex, unaryFunction, basePosition, layoutMode, overlayStates, true, new ComposableLambda2(-1021378139, true, new FlowCollector(baseMapEventListener, layoutMode, sheetState, (byte) 2)));
        }
        if (baseMapEventListener instanceof MapSearchViewModel) {
            addOverlayItem(arrayBuilder, firstOverlayIndex, unaryFunction, basePosition, layoutMode, overlayStates, true, new ComposableLambda2(1234125670, true, new OverlayParamLambda(baseMapEventListener, layoutMode, (byte) 2)));
        }
        if (baseMapEventListener instanceof FieldEditLocalMapState) {
            addOverlayItem(arrayBuilder, firstOverlayIndex, unaryFunction, basePosition, layoutMode, overlayStates, true, new ComposableLambda2(-805337817, true, new OverlayParamLambda(baseMapEventListener, layoutMode, (byte) 1)));
        }
        if (baseMapEventListener instanceof FieldCircleEditState) {
            addOverlayItem(arrayBuilder, firstOverlayIndex, unaryFunction, basePosition, layoutMode, overlayStates, false, new ComposableLambda2(1450165992, true, new OverlayContentLambda(baseMapEventListener, (byte) 11)));
        }
        if (baseMapEventListener instanceof PolygonHoleEditor) {
            addOverlayItem(arrayBuilder, firstOverlayIndex, unaryFunction, basePosition, layoutMode, overlayStates, false, new ComposableLambda2(-589297495, true, new OverlayContentLambda(baseMapEventListener, (byte) 12)));
        }
        if (baseMapEventListener instanceof PolygonEditOverlay) {
            addOverlayItem(arrayBuilder, firstOverlayIndex, unaryFunction, basePosition, layoutMode, overlayStates, false, new ComposableLambda2(1666206314, true, new OverlayContentLambda(baseMapEventListener, (byte) 13)));
        }
        if (baseMapEventListener instanceof DistanceEditLocalMapState) {
            addOverlayItem(arrayBuilder, firstOverlayIndex, unaryFunction, basePosition, layoutMode, overlayStates, false, new ComposableLambda2(-373257173, true, new OverlayContentLambda(baseMapEventListener, (byte) 14)));
        }
        if (baseMapEventListener instanceof MoveHandleOwner) {
            addOverlayItem(arrayBuilder, firstOverlayIndex, unaryFunction, basePosition, layoutMode, overlayStates, false, new ComposableLambda2(1882246636, true, new OverlayContentLambda(baseMapEventListener, (byte) 0)));
        }
        if (baseMapEventListener instanceof PoiEditLocalMapState) {
            addOverlayItem(arrayBuilder, firstOverlayIndex, unaryFunction, basePosition, layoutMode, overlayStates, false, new ComposableLambda2(1431319784, true, new OverlayContentLambda(baseMapEventListener, (byte) 1)));
        }
        if (baseMapEventListener instanceof ShiftHost) {
            addOverlayItem(arrayBuilder, firstOverlayIndex, unaryFunction, basePosition, layoutMode, overlayStates, true, new ComposableLambda2(-608143703, true, new OverlayParamLambda(baseMapEventListener, layoutMode, (byte) 0)));
        }
        if (baseMapEventListener instanceof MapMeasureViewModel) {
            addOverlayItem(arrayBuilder, firstOverlayIndex, unaryFunction, basePosition, layoutMode, overlayStates, false, new ComposableLambda2(1647360106, true, new OverlayContentLambda(baseMapEventListener, (byte) 2)));
        }
        if (baseMapEventListener instanceof SliderState) {
            addOverlayItem(arrayBuilder, firstOverlayIndex, unaryFunction, basePosition, layoutMode, overlayStates, false, new ComposableLambda2(-392103381, true, new OverlayContentLambda(baseMapEventListener, (byte) 3)));
        }
        if (baseMapEventListener instanceof GridSplitHost) {
            addOverlayItem(arrayBuilder, firstOverlayIndex, unaryFunction, basePosition, layoutMode, overlayStates, false, new ComposableLambda2(1863400428, true, new OverlayContentLambda(baseMapEventListener, (byte) 4)));
        }
        if (baseMapEventListener instanceof AreaMeasureOverlay) {
            addOverlayItem(arrayBuilder, firstOverlayIndex, unaryFunction, basePosition, layoutMode, overlayStates, false, new ComposableLambda2(-176063059, true, new OverlayContentLambda(baseMapEventListener, (byte) 5)));
        }
        if (baseMapEventListener instanceof MergeToolController) {
            addOverlayItem(arrayBuilder, firstOverlayIndex, unaryFunction, basePosition, layoutMode, overlayStates, false, new ComposableLambda2(2079440750, true, new OverlayContentLambda(baseMapEventListener, (byte) 6)));
        }
        if (baseMapEventListener instanceof MeasureTool) {
            addOverlayItem(arrayBuilder, firstOverlayIndex, unaryFunction, basePosition, layoutMode, overlayStates, false, new ComposableLambda2(39977263, true, new OverlayContentLambda(baseMapEventListener, (byte) 7)));
        }
        if (baseMapEventListener instanceof AreaProfileViewModel) {
            addOverlayItem(arrayBuilder, firstOverlayIndex, unaryFunction, basePosition, layoutMode, overlayStates, false, new ComposableLambda2(-1999486224, true, new OverlayContentLambda(baseMapEventListener, (byte) 8)));
        }
        if (baseMapEventListener instanceof EditStateViewModel) {
            addOverlayItem(arrayBuilder, firstOverlayIndex, unaryFunction, basePosition, layoutMode, overlayStates, false, new ComposableLambda2(256017585, true, new OverlayContentLambda(baseMapEventListener, (byte) 9)));
        }
        if (baseMapEventListener instanceof GroundOverlayController2) {
            addOverlayItem(arrayBuilder, firstOverlayIndex, unaryFunction, basePosition, layoutMode, overlayStates, false, new ComposableLambda2(-1662506169, true, new OverlayContentLambda(baseMapEventListener, (byte) 10)));
        }
    }

    public static final void addOverlayItem(ArrayBuilder arrayBuilder, int startIndex, UnaryFunction unaryFunction, float basePosition, LayoutMode layoutMode, OverlayStates overlayStates, boolean isPanel, ComposableLambda2 content) {
        // offset is the item's index among those this call has added. Example: with 3 items in the
        // builder at entry (startIndex 3), the first item gets offset 0 and position basePosition,
        // the second gets offset 1 and basePosition + 1. Each key comes from unaryFunction applied
        // to the offset.
        int offset = arrayBuilder.count() - startIndex;
        arrayBuilder.add(new OverlayItem(unaryFunction.invoke(Integer.valueOf(offset)), basePosition + offset, new ComposableLambda2(-2111598592, true, new OverlayItemContent(layoutMode, overlayStates, isPanel, content))));
    }
}
