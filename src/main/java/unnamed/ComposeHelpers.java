/*
 * Holds composable helpers and three plain utilities. renderOverlay fills in pager defaults,
 * remembers a fling handler and a scroll connection built from the page state, and hands
 * everything to PagerLayout.render. bindCoordinatorLayout remembers two ChannelSink holders and
 * wires them to a subscription, a keyed effect and a run-once callback. Both open a restart group,
 * use change flags to decide whether to run or skip their body, and, when a scope is returned,
 * register a callback that calls them again with the values then in effect. calculateMaxOffset and
 * createDefaultState work on DecaySpec, and validateMarshaller throws MarshallerException when a
 * method's marshaller type does not match.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.Map;

public abstract class ComposeHelpers {

    /**
     * Emits the pager through PagerLayout.render. Bit 2 of defaults marks modifier as defaulted
     * and bit 0x10 marks beyondCount; changed carries the caller's change flags, which are merged
     * with this call's own comparisons.
     */
    public static final void renderOverlay(int beyondCount, int changed, int defaults, OverscrollHandle overscroll,
            ItemAlignment alignment, PageContent content, Composer composer, PageSizing pageSize, Modifier2 modifier,
            NestedScrollHandler scrollConnection, PaddingSpec padding, PageState state, FlingHandler fling,
            SnapAnchor snapAnchor, boolean scrollEnabled) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1860873769);
        // The low bits record whether state changed since the last composition (4) or not (2), and
        // the caller's flags are ORed in as they are.
        int flags = (impl.changed(state) ? 4 : 2) | changed;
        int modifierDefault = defaults & 2;
        Modifier2 currentModifier = modifier;
        // A defaulted modifier gets 0x30 without asking the composer; otherwise the modifier is
        // compared only when the caller left those bits at zero.
        if (modifierDefault != 0) {
            flags |= 0x30;
        } else if ((changed & 0x30) == 0) {
            flags |= impl.changed(modifier) ? 32 : 16;
        }
        // Constant bits are added here and in flags3 without any comparison; beyondCount, like
        // modifier, is compared only when it is not defaulted and the caller's bits are zero.
        int flags2 = flags | 0xd80;
        int countDefault = defaults & 0x10;
        if (countDefault != 0) {
            flags2 = flags | 0x6d80;
        } else if ((changed & 0x6000) == 0) {
            flags2 |= impl.changed(beyondCount) ? 16384 : 8192;
        }
        int flags3 = flags2 | 0x365b0000;
        OverscrollHandle currentOverscroll;
        ItemAlignment currentAlignment;
        PageSizing currentPageSize;
        NestedScrollHandler currentConnection;
        PaddingSpec currentPadding;
        FlingHandler currentFling;
        SnapAnchor currentAnchor;
        // shouldExecute gets the lowest flag bit and whether the masked flags differ from the
        // constant; when it returns false the passed arguments are kept unchanged.
        if (impl.shouldExecute(flags3 & 1, (0x12492493 & flags3) != 306783378)) {
            impl.startDefaults();
            int callFlags;
            // When the caller sets bit 1 and the defaults are still valid, no defaults are
            // computed and every argument is used as passed.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                // Clears three bits of flags3 before the word is repacked for PagerLayout.render.
                callFlags = flags3 & 0xfe3fffff;
                currentOverscroll = overscroll;
                currentAlignment = alignment;
                currentPageSize = pageSize;
                currentConnection = scrollConnection;
                currentPadding = padding;
                currentFling = fling;
                currentAnchor = snapAnchor;
            } else {
                // Only modifier and beyondCount consult defaults here; the remaining parameters
                // take the fixed values assigned below.
                currentModifier = modifierDefault != 0 ? ModifierNone.INSTANCE : currentModifier;
                FixedPadding noPadding = new FixedPadding(0.0F, 0.0F, 0.0F, 0.0F);
                currentPageSize = PageSizing.fill;
                beyondCount = countDefault != 0 ? 0 : beyondCount;
                currentAlignment = Alignments.centerVertical;
                int flingFlags = flags3 & 0xe | 0x30000;
                SnapDistance distance = new SnapDistance();
                DecaySpec decay = DecaySpecs.remember(impl);
                Map thresholds = AnimationMaps.thresholds;
                SpringConfig spring = AnimationSpecs.spring(0.0F, 400.0F, 1.0F, 1);
                ScreenDensity density = (ScreenDensity) impl.consume(CompositionLocals.density);
                LayoutDir direction = (LayoutDir) impl.consume(CompositionLocals.layoutDirection);
                // The non-short-circuit | makes every changed() call run on each composition.
                // Example with changed's low bits at zero: state changed gives 4, so (4 & 6) == 4
                // forces a rebuild; unchanged gives 2, and since 2 ^ 6 = 4 is not above 4 and 2 &
                // 6 is not 4, the stored handler is kept unless decay, spring, distance, density
                // or direction differ.
                boolean invalid = ((flingFlags & 0xe ^ 6) > 4 && impl.changed(state) || (flingFlags & 6) == 4)
                        | impl.changed(decay) | impl.changed(spring) | impl.changed(distance)
                        | impl.changed(density) | impl.changed(direction.ordinal());
                Object remembered = impl.rememberedValue();
                EmptyMarker empty = ComposeDefaults.EMPTY;
                // A first composition finds the EMPTY marker and builds the handler; later
                // compositions reuse the stored one unless invalid is true.
                if (invalid || remembered == empty) {
                    DirectionLambda directionLambda = new DirectionLambda(state, direction, (byte) 14);
                    SnapLayoutProvider provider = new SnapLayoutProvider();
                    provider.state = state;
                    provider.directionProvider = directionLambda;
                    FlingHandler handler = new FlingHandler(provider, decay, spring);
                    impl.updateRememberedValue(handler);
                    remembered = handler;
                }
                // Each remembered value is cast to the type stored at that point, so the order of
                // these remember blocks must stay the same between compositions.
                currentFling = (FlingHandler) remembered;
                callFlags = flags3 & 0xfe3fffff;
                int connectionFlags = flags3 & 0xe | 0x1b0;
                // The connection depends only on state and uses the same flag test as the fling
                // handler.
                boolean stateChanged = (connectionFlags & 0xe ^ 6) > 4 && impl.changed(state)
                        || (connectionFlags & 6) == 4;
                Object rememberedConnection = impl.rememberedValue();
                if (stateChanged || rememberedConnection == empty) {
                    rememberedConnection = new PagerScrollConnection(state);
                    impl.updateRememberedValue(rememberedConnection);
                }
                PagerScrollConnection connection = (PagerScrollConnection) rememberedConnection;
                PageSizing startPosition = PageSizing.startPosition;
                currentOverscroll = OverscrollDefaults.remember(impl);
                currentPadding = noPadding;
                currentConnection = connection;
                currentAnchor = startPosition;
                // On the defaults path scrollEnabled is forced to true, whatever the caller
                // passed.
                scrollEnabled = true;
            }
            // Both branches reach endDefaults, which closes the section opened by startDefaults
            // before the layout call.
            impl.endDefaults();
            // The flag word moves bits of callFlags into new positions and ORs in constants; the
            // resolved arguments, not the raw parameters, are passed on.
            PagerLayout.render(beyondCount,
                    callFlags >> 3 & 0xe | 0x6000 | callFlags << 3 & 0x70 | 0x180d80 | callFlags << 12 & 0xe000000
                            | 0x30000000,
                    1797510, currentOverscroll, currentAlignment, content, impl, currentPageSize, currentModifier,
                    currentConnection, currentPadding, state, currentFling, currentAnchor, scrollEnabled);
        } else {
            // If the condition isn't met, we must skip the group.
            impl.skipToGroupEnd();
            // These values go into the restart callback unchanged, so a skipped call replays the
            // caller's own arguments.
            currentAlignment = alignment;
            currentPageSize = pageSize;
            currentPadding = padding;
            currentFling = fling;
            currentAnchor = snapAnchor;
            currentOverscroll = overscroll;
            currentConnection = scrollConnection;
        }

        // When a scope is returned, the stored callback calls renderOverlay again with the
        // resolved values and the original changed and defaults.
        ViewSession scope = impl.endRestartGroup();

        if (scope != null) {
            scope.innerListener = new RenderOverlayCallback(beyondCount, changed, defaults, currentOverscroll,
                    currentAlignment, content, currentPageSize, currentModifier, currentConnection, currentPadding,
                    state, currentFling, currentAnchor, scrollEnabled);
        }
    }

    /**
     * Binds a CoordinatorLayout to content. The modifier argument matters only when the body is
     * skipped; when the body runs, the restart callback receives ModifierNone instead.
     */
    public static final void bindCoordinatorLayout(CoordinatorContent content, Modifier2 modifier, Composer composer,
            int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(909705770);

        // Bit 0x30 is always set, so modifier is never compared; content sets 4 when changed and 2
        // otherwise.
        int flags = (impl.changed(content) ? 4 : 2) | changed | 0x30;
        Modifier2 resultModifier;

        if (impl.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            Object remembered = impl.rememberedValue();
            EmptyMarker empty = ComposeDefaults.EMPTY;
            // Each ChannelSink holder is created once with a null argument to LazyFactory2.create
            // and then reused on every later composition.
            if (remembered == empty) {
                remembered = LazyFactory2.create(null);
                impl.updateRememberedValue(remembered);
            }
            ChannelSink layoutState = (ChannelSink) remembered;

            Object rememberedSink = impl.rememberedValue();
            if (rememberedSink == empty) {
                rememberedSink = LazyFactory2.create(null);
                impl.updateRememberedValue(rememberedSink);
            }
            ChannelSink sinkState = (ChannelSink) rememberedSink;

            FillModifier fill = SizeModifiers.defaultShape;
            Object factory = impl.rememberedValue();
            if (factory == empty) {
                factory = new SinkCollector(layoutState, (byte) 10);
                impl.updateRememberedValue(factory);
            }
            // The SinkCollector over layoutState (kind 10) is created once, so the same function
            // instance is handed to bleMonitor.SubscribeAdv each time, along with the default fill
            // modifier.
            bleMonitor.SubscribeAdv((Function1) factory, fill, null, impl, 6, 4);

            // The layout currently held by layoutState is read on each composition and keys the
            // effect below.
            CoordinatorLayout layout = (CoordinatorLayout) layoutState.getValue();
            // The effect is rebuilt when the layout instance changes or when content was marked
            // changed (low bits equal to 4).
            boolean invalid = impl.changedInstance(layout) | ((flags & 0xe) == 4);
            Object effect = impl.rememberedValue();
            if (invalid || effect == empty) {
                effect = new AttachLayoutEffect(layout, content, sinkState, null, (byte) 0);
                impl.updateRememberedValue(effect);
            }
            // Layout and content are both passed to launchEffect with the effect, which captures
            // sinkState.
            Constants2.launchEffect(layout, content, (Function2) effect, impl);

            Object disposer = impl.rememberedValue();
            if (disposer == empty) {
                disposer = new SinkCollector(sinkState, (byte) 11);
                impl.updateRememberedValue(disposer);
            }
            Function1 dispose = (Function1) disposer;
            // The SinkCollector over sinkState (kind 11) goes to runOnce with the constant Unit
            // key, which never changes between compositions.
            Constants2.runOnce(Unit2.INSTANCE, dispose, impl);
            // When the body runs, ModifierNone replaces the caller's modifier in the restart
            // callback.
            resultModifier = ModifierNone.INSTANCE;
        } else {
            impl.skipToGroupEnd();
            resultModifier = modifier;
        }

        ViewSession scope = impl.endRestartGroup();

        if (scope != null) {
            scope.innerListener = new BindCallback(content, resultModifier, changed, (byte) 1);
        }
    }

    /**
     * Calls the decay's offset function once per accumulator slot: slot 0 gets (radius, width) and
     * every other slot gets (0, 0). Returns the accumulator's value field after the loop. For
     * example, with a size of 2, slot 0 holds compute(radius, width) and slot 1 holds compute(0,
     * 0). The number of calls comes from the Accumulator, not from the arguments.
     */
    public static final float calculateMaxOffset(DecaySpec decay, float radius, float width) {
        OffsetFunction offsetFunction = decay.offsetFunction;
        Accumulator accumulator = new Accumulator(0.0F);
        int size = accumulator.size();
        for (int i = 0; i < size; i++) {
            accumulator.put(offsetFunction.compute(i == 0 ? radius : 0.0F, i == 0 ? width : 0.0F), i);
        }
        return accumulator.value;
    }

    /**
     * Each call builds a new DecaySpec over a new DensityConfig of kind 2.
     */
    public static DecaySpec createDefaultState() {
        DensityConfig config = new DensityConfig((byte) 2);
        return new DecaySpec(config);
    }

    /**
     * Checks that the request or response marshaller of method yields messages assignable to
     * expectedType, and throws MarshallerException carrying Status.ERROR otherwise. For example,
     * Object.class as expectedType accepts every marshaller, while a marshaller that is not a
     * ReflectableMarshaller is treated as Object and fails any narrower expectedType.
     */
    public static void validateMarshaller(MethodDescriptor method, Class expectedType, boolean isRequest)
            throws MarshallerException {
        MarshallerRef marker = isRequest ? method.getRequestMarshaller() : method.getResponseMarshaller();
        Class typeClass;
        boolean assumedObject;
        try {
            // Only a ReflectableMarshaller reports its message class
            typeClass = ((ReflectableMarshaller) marker).getType();
            assumedObject = false;
        } catch (ClassCastException e) {
            // A marshaller that is not reflectable falls back to Object.class, and the flag adds a
            // note about this to the error text.
            typeClass = Object.class;
            assumedObject = true;
        }

        if (!expectedType.isAssignableFrom(typeClass)) {
            String messageType;
            if (isRequest) {
                messageType = "request";
            } else {
                messageType = "response";
            }

            Status errorStatus = Status.ERROR;
            String methodName = method.getFullMethodName();
            String typeName = typeClass.getName();
            String assumption;
            if (assumedObject) {
                assumption = ", assumed because method doesn't use ReflectableMarshaller";
            } else {
                assumption = "";
            }
            String expectedName = expectedType.toString();
            // The capacity estimates are passed to the StringBuilder constructor, so they affect
            // only the initial allocation and not the message text.
            int capacity = LengthUtil.sum(messageType.length() + 52, 2, String.valueOf(methodName));
            int capacity2 = LengthUtil.sum(typeName.length() + capacity, 24, assumption);
            StringBuilder builder = new StringBuilder(capacity2 + expectedName.length());
            BuilderUtil.appendAll(builder, "AsyncClientInterceptor: The ", messageType, " message type of method ",
                    methodName);
            BuilderUtil.appendAll(builder, " (", typeName, assumption, ") must be a subclass of ");
            // The message reads: AsyncClientInterceptor: The request or response message type of
            // method name (type plus note) must be a subclass of expected.
            Status described = errorStatus.withDescription(builder.append(expectedName).toString());

            throw new MarshallerException(described);
        }
    }
}
