/*
 * Builds Compose-style UI by hand against a composer: a full-width shadowed surface with padded
 * icon content, a shadowed surface whose content rotates with an expanded flag, and a panel that
 * stacks a clickable dim scrim, an animated column of actions and the rotating toggle. Each draw
 * method opens a restart group and packs per-parameter change bits into a dirty mask. It then
 * either builds its content or skips to the group end, and stores a restart lambda holding the
 * values it used. The file also maps item models to ShapeInfo and makes read-only copies of lists
 * and maps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ComposeUiHelpers {
   /**
    * Each parameter owns three bits, starting at bit 1, in parameter order: first at 1-3, second
    * at 4-6, onClick at 7-9, modifier at 10-12, padding at 13-15. Inside a slot, 4 means changed
    * and 2 means unchanged, so onClick uses 256 and 128.
    */
   public static final void drawAnimatedIcon(int first, int second, ValueProducer onClick, Modifier2 modifier, ContentPadding padding, UiComposer composer, int changed) {
      UiComposerImpl impl = (UiComposerImpl) composer;
      impl.startRestartGroup(-457929900);
      // Only onClick is compared here. 0x6c00 sets both low bits of the modifier and padding slots
      // without comparing them, and the slots for first and second are taken from changed as
      // given.
      int dirty = changed | (impl.changedInstance(onClick) ? 256 : 128) | 0x6c00;
      Modifier2 usedModifier;
      ContentPadding usedPadding;
      // The mask keeps bit 0 plus the unchanged bit of each of the five slots. It equals 0x2492
      // only when all five read unchanged and bit 0 is clear, and shouldExecute then chooses
      // between running the body and keeping the previous output.
      if (impl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
         // This branch uses ModifierNone and a new 24/12/24/12 padding rather than the modifier
         // and padding arguments, and hands that padding and both ints to the content lambda.
         ContentPaddingValues defaultPadding = new ContentPaddingValues(24.0F, 12.0F, 24.0F, 12.0F);
         ModifierNone none = ModifierNone.INSTANCE;
         Modifier2 filled = SizeModifiers.fillWidth(none);
         CornerShape shape = ShapeDefaults.ROUNDED;
         Modifier2 shadowed = SizeModifier.shadow(filled, 4.0F, shape, 28);
         LocalKey colorsKey = LocalColors.COLORS;
         // dirty >> 6 & 0xe moves the onClick bits 7-9 down to bits 1-3, the slot of surface's
         // first argument.
         Surfaces.surface(onClick, shadowed, false, shape, ((AppColors) impl.consume(colorsKey)).containerColor, ((AppColors) impl.consume(colorsKey)).contentColor, 0.0F, 0.0F, null, null,
               ComposableLambdas.composableLambda(-253656663, new StringTypeAdapterFactory(defaultPadding, second, first), impl), impl, dirty >> 6 & 0xe, 964);
         usedModifier = none;
         usedPadding = defaultPadding;
      } else {
         impl.skipToGroupEnd();
         usedModifier = modifier;
         usedPadding = padding;
      }

      RestartScope scope = impl.endRestartGroup();
      // endRestartGroup may return null, and then no restart lambda is stored; otherwise the
      // lambda re-invokes this method with the values used here and the original changed.
      if (scope != null) {
         scope.onRestart = new IconDrawLambda(first, second, onClick, usedModifier, usedPadding, changed);
      }
   }

   /**
    * The slot order is expanded (bits 1-3), onClick (4-6), modifier (7-9), which is not the order
    * of the parameters, so callers must place bits by slot.
    */
   public static final void drawRotatingIcon(int changed, UiComposer composer, ValueProducer onClick, Modifier2 modifier, boolean expanded) {
      UiComposerImpl impl = (UiComposerImpl) composer;
      impl.startRestartGroup(-1314896935);
      int dirty;
      // expanded is compared only when the caller left its two low slot bits (mask 6) clear;
      // otherwise the caller's bits are kept.
      if ((changed & 6) == 0) {
         dirty = changed | (impl.changed(expanded) ? 4 : 2);
      } else {
         dirty = changed;
      }

      // onClick is handled the same way through mask 0x30, and 0x180 marks the modifier slot
      // without comparing it.
      int flags = ((changed & 0x30) == 0 ? dirty | (impl.changedInstance(onClick) ? 32 : 16) : dirty) | 0x180;
      Modifier2 usedModifier;
      if (impl.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
         // The animation target is 45 when expanded and 0 otherwise; the animated value and the
         // flag both go to ContentLambda3, which draws the content.
         AnimatedFloat rotation = Animations.animateFloat(expanded ? 45.0F : 0.0F, ComposeDefaults3.sizeKey(180, 0, null, 6), "createMeasureIconRotation", impl, 3120);
         usedModifier = ModifierNone.INSTANCE;
         Modifier2 filled = SizeModifiers.fillWidth(usedModifier);
         CornerShape shape = ShapeDefaults.ROUNDED;
         Modifier2 shadowed = SizeModifier.shadow(filled, 4.0F, shape, 28);
         LocalKey colorsKey = LocalColors.COLORS;
         // flags >> 3 & 0xe moves the onClick bits 4-6 to bits 1-3 for surface's first argument.
         // As in drawAnimatedIcon, ModifierNone is used instead of the modifier argument.
         Surfaces.surface(onClick, shadowed, false, shape, ((AppColors) impl.consume(colorsKey)).containerColor, ((AppColors) impl.consume(colorsKey)).contentColor, 0.0F, 0.0F, null, null,
               ComposableLambdas.composableLambda(-782777618, new ContentLambda3(rotation, (byte) 1, expanded), impl), impl, flags >> 3 & 0xe, 964);
      } else {
         impl.skipToGroupEnd();
         usedModifier = modifier;
      }

      RestartScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.onRestart = new RotatingIconLambda((byte) 0, changed, onClick, usedModifier, expanded);
      }
   }

   /**
    * defaults marks omitted parameters: bit 0 modifier, 0x8 first, 0x10 second, 0x20 third, 0x40
    * fourth; expanded and onToggle have no default bit. The change slots are modifier (1-3),
    * expanded (4-6), onToggle (7-9), then the four actions at 10-12, 13-15, 16-18 and 19-21.
    */
   public static final void drawPanel(Modifier2 modifier, boolean expanded, ValueHandler onToggle, ValueProducer firstAction, ValueProducer secondAction, ValueProducer thirdAction, ValueProducer fourthAction, UiComposer composer, int changed, int defaults) {
      UiComposerImpl impl = (UiComposerImpl) composer;
      impl.startRestartGroup(-489919407);
      int modifierDefault = defaults & 1;
      int dirty;
      Modifier2 usedModifier;
      // A defaulted modifier gets 6 so it is never compared; the actual default, ModifierNone, is
      // applied only inside the executing branch.
      if (modifierDefault != 0) {
         dirty = changed | 6;
         usedModifier = modifier;
      } else if ((changed & 6) == 0) {
         usedModifier = modifier;
         dirty = (impl.changedObject(modifier) ? 4 : 2) | changed;
      } else {
         usedModifier = modifier;
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= impl.changed(expanded) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= impl.changedInstance(onToggle) ? 256 : 128;
      }

      int firstDefault = defaults & 8;
      ValueProducer first;
      if (firstDefault != 0) {
         dirty |= 0xc00;
         first = firstAction;
      } else if ((changed & 0xc00) == 0) {
         first = firstAction;
         dirty |= impl.changedInstance(firstAction) ? 2048 : 1024;
      } else {
         first = firstAction;
      }

      int secondDefault = defaults & 0x10;
      ValueProducer second;
      if (secondDefault != 0) {
         dirty |= 0x6000;
         second = secondAction;
      } else if ((changed & 0x6000) == 0) {
         second = secondAction;
         dirty |= impl.changedInstance(secondAction) ? 16384 : 8192;
      } else {
         second = secondAction;
      }

      int thirdDefault = defaults & 0x20;
      ValueProducer third;
      if (thirdDefault != 0) {
         dirty |= 0x30000;
         third = thirdAction;
      } else {
         third = thirdAction;
         if ((changed & 0x30000) == 0) {
            dirty |= impl.changedInstance(thirdAction) ? 131072 : 65536;
         }
      }

      int fourthDefault = defaults & 0x40;
      if (fourthDefault != 0) {
         dirty |= 0x180000;
      } else if ((changed & 0x180000) == 0) {
         dirty |= impl.changedInstance(fourthAction) ? 1048576 : 524288;
      }

      ValueProducer usedFirst;
      ValueProducer usedSecond;
      ValueProducer usedThird;
      ValueProducer usedFourth;
      // 0x92493 keeps bit 0 and the unchanged bit of all seven slots, and 0x92492 is the pattern
      // in which every slot reads unchanged.
      if (impl.shouldExecute(dirty & 1, (dirty & 0x92493) != 599186)) {
         Modifier2 none = ModifierNone.INSTANCE;
         if (modifierDefault != 0) {
            usedModifier = none;
         }

         // Each defaulted action is created once and then kept through rememberedValue and
         // updateRememberedValue. Remembered values are read by position, so these reads must keep
         // their order.
         EmptyMarker empty = ComposerDefaults.EMPTY;
         if (firstDefault != 0) {
            Object remembered = impl.rememberedValue();
            if (remembered == empty) {
               remembered = new DefaultValueProvider((byte) 16);
               impl.updateRememberedValue(remembered);
            }

            first = (ValueProducer) remembered;
         }

         if (secondDefault != 0) {
            Object remembered = impl.rememberedValue();
            if (remembered == empty) {
               remembered = new DefaultValueProvider((byte) 13);
               impl.updateRememberedValue(remembered);
            }

            second = (ValueProducer) remembered;
         }

         if (thirdDefault != 0) {
            Object remembered = impl.rememberedValue();
            if (remembered == empty) {
               remembered = new DefaultValueProvider((byte) 14);
               impl.updateRememberedValue(remembered);
            }

            third = (ValueProducer) remembered;
         }

         if (fourthDefault != 0) {
            Object remembered = impl.rememberedValue();
            if (remembered == empty) {
               remembered = new DefaultValueProvider((byte) 15);
               impl.updateRememberedValue(remembered);
            }

            usedFourth = (ValueProducer) remembered;
         } else {
            usedFourth = fourthAction;
         }

         // Outer box filling the available size
         ModifierElement fillSize = SizeModifiers.DEFAULT_SHAPE;
         Modifier2 boxModifier = usedModifier.then(fillSize);
         LayoutPolicy boxPolicy = BoxLayouts.measurePolicy(ColorTokens.CENTER, false);
         int keyHash = Long.hashCode(impl.compoundKeyHash);
         LocalValues locals = impl.currentCompositionLocalScope();
         Modifier2 materialized = ModifierMaterializer.materialize(impl, boxModifier);
         UiNode.COMPANION.getClass();
         NodeConstructor constructor = ComposeUi.CONSTRUCTOR;
         // The box node is created while inserting and reused afterwards. Its measure policy,
         // locals, key hash and materialized modifier are then set on it, and APPLY_ON_SET runs
         // after the key hash.
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(constructor);
         } else {
            impl.useNode();
         }

         NodeSetter setPolicy = ComposeUi.SET_MEASURE_POLICY;
         NodeUpdater.set(impl, setPolicy, boxPolicy);
         NodeSetter setLocals = ComposeUi.SET_RESOLVED_LOCALS;
         NodeUpdater.set(impl, setLocals, locals);
         Integer keyHashValue = keyHash;
         NodeSetter setKeyHash = ComposeUi.SET_KEY_HASH;
         NodeUpdater.set(impl, setKeyHash, keyHashValue);
         NodeAction applyAction = ComposeUi.APPLY_ON_SET;
         NodeUpdater.run(impl, applyAction);
         NodeSetter setModifier = ComposeUi.SET_MODIFIER;
         NodeUpdater.set(impl, setModifier, materialized);
         // The scrim exists only while expanded; the empty replaceable group in the other branch
         // keeps the group structure matching between the two states.
         if (expanded) {
            impl.startReplaceableGroup(2013908680);
            // Dimmed scrim that toggles the panel when clicked
            Modifier2 scrim = Backgrounds.background(fillSize, ColorUtils.withAlpha(ColorUtils.BLACK, 0.48F), RectangleShapes.RECTANGLE);
            Object remembered = impl.rememberedValue();
            ChannelSource interactions = (ChannelSource) (remembered == empty ? ComposerUtils.createCallback(impl) : remembered);
            // (dirty & 0x380) == 256 means the onToggle slot reads changed, which forces a new
            // ClickLambda; otherwise the remembered handler is reused.
            int toggleChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object clickHandler = impl.rememberedValue();
            if (toggleChanged != 0 || clickHandler == empty) {
               clickHandler = new ClickLambda(onToggle, (byte) 0);
               impl.updateRememberedValue(clickHandler);
            }

            BoxLayouts.box(ObjectEquality.clickable(scrim, interactions, null, false, null, (ValueProducer) clickHandler, 28), impl, 0);
            impl.endReplaceableGroup(false);
         } else {
            impl.startReplaceableGroup(2014322871);
            impl.endReplaceableGroup(false);
         }

         AlignmentValue alignment = ColorTokens.START;
         // The action column is aligned to START inside the box, wraps its content without bound
         // and gets 16 as its fourth padding value.
         Modifier2 columnModifier = Paddings.padding(Sizing.wrap(BoxContentScope.INSTANCE.align(none, alignment), Sizing.UNBOUNDED), 0.0F, 0.0F, 0.0F, 16.0F, 7);
         HorizontalAlign horizontal = ColorTokens.CENTER_VERTICAL;
         ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, horizontal, impl, 54);
         int columnKeyHash = Long.hashCode(impl.compoundKeyHash);
         LocalValues columnLocals = impl.currentCompositionLocalScope();
         Modifier2 columnMaterialized = ModifierMaterializer.materialize(impl, columnModifier);
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(constructor);
         } else {
            impl.useNode();
         }

         NodeUpdater.set(impl, setPolicy, columnPolicy);
         NodeUpdater.set(impl, setLocals, columnLocals);
         ComposerUtils.setKeyHash(columnKeyHash, impl, setKeyHash, impl, applyAction);
         NodeUpdater.set(impl, setModifier, columnMaterialized);
         // Entry is a fade-in plus a slide whose offset comes from a remembered ValueFactory(25).
         // Exit is a fade-out plus a slide using a remembered ValueFactory(26).
         EnterEffect fadeIn = Transitions.fadeIn(ComposeDefaults3.sizeKey(160, 0, null, 6), 2);
         SizeKey enterSpec = ComposeDefaults3.sizeKey(180, 0, null, 6);
         Object enterOffset = impl.rememberedValue();
         if (enterOffset == empty) {
            enterOffset = new ValueFactory((byte) 25);
            impl.updateRememberedValue(enterOffset);
         }

         ValueHandler enterOffsetHandler = (ValueHandler) enterOffset;
         OffsetLambda offsetLambda = new OffsetLambda(enterOffsetHandler, (byte) 1);
         EnterEffect enter = fadeIn.plus(new EnterEffect(new EffectData(null, new SlideEffect(enterSpec, offsetLambda), null, null, null, 125)));
         int unchanged = 0;
         ExitEffect fadeOut = Transitions.fadeOut(ComposeDefaults3.sizeKey(120, 0, null, 6), 2);
         SizeKey exitSpec = ComposeDefaults3.sizeKey(140, 0, null, 6);
         Object exitOffset = impl.rememberedValue();
         if (exitOffset == empty) {
            exitOffset = new ValueFactory((byte) 26);
            impl.updateRememberedValue(exitOffset);
         }

         ExitEffect exit = fadeOut.plus(Transitions.slideOut(exitSpec, (ValueHandler) exitOffset));
         // The assignments inside this call also set usedFirst, usedSecond and usedThird for the
         // restart lambda.
         ComposableContent content = ComposableLambdas.composableLambda(1356348157, new PanelContentLambda(onToggle, usedFirst = first, usedSecond = second, usedThird = third, usedFourth, (byte) 0), impl);
         int expandedBits = dirty & 0x70;
         VisibilityAnimator.animatedVisibility(expanded, null, enter, exit, null, content, impl, 0x186c06 | expandedBits);
         // The icon handler is rebuilt when onToggle changed or expanded changed; for example,
         // expandedBits of 32 rebuilds it even if onToggle is unchanged.
         int iconChanged = ((dirty & 0x380) == 256 ? 1 : 0) | (expandedBits == 32 ? 1 : unchanged);
         Object iconHandler = impl.rememberedValue();
         if (iconChanged != 0 || iconHandler == empty) {
            iconHandler = new ShapeLambda(onToggle, expanded, (byte) 1);
            impl.updateRememberedValue(iconHandler);
         }

         // dirty >> 3 & 0xe moves the expanded bits 4-6 to bits 1-3, drawRotatingIcon's expanded
         // slot, so a changed value of 32 arrives as 4.
         drawRotatingIcon(dirty >> 3 & 0xe, impl, (ValueProducer) iconHandler, null, expanded);
         // These two ends close the column and then the box opened above.
         impl.endReplaceableGroup(true);
         impl.endReplaceableGroup(true);
      } else {
         // When skipped, the arguments as passed go to the restart lambda.
         impl.skipToGroupEnd();
         usedFourth = fourthAction;
         usedThird = third;
         usedFirst = first;
         usedSecond = second;
      }

      RestartScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.onRestart = new PanelLambda(usedModifier, expanded, onToggle, usedFirst, usedSecond, usedThird, usedFourth, changed, defaults);
      }
   }

   /**
    * POI items take getDescription and other items getDescriptionString. Coordinates come from the
    * distance, measured or POI type, and stay null for any other type.
    */
   public static final ShapeInfo toItemModel(ItemData model) {
      model.getClass();
      ItemType type = model.getType();
      long id = model.getId();
      String nameString = model.getNameString();
      boolean isPoi = model instanceof PoiItemType;
      String description = isPoi ? ((PoiItemType) model).getDescription() : model.getDescriptionString();
      ItemGroup groupModel = model.getGroupModel();
      String coordinates = null;
      Long groupId;
      // A missing group or an id of 0 or below gives a null groupId; for example, id 0 gives null
      // and id 7 gives 7.
      if (groupModel == null || (groupId = groupModel.getId()).longValue() <= 0L) {
         groupId = null;
      }

      if (model instanceof DistanceItemType) {
         coordinates = ((DistanceItemType) model).getCoordinates();
      } else if (model instanceof MeasuredItemType) {
         coordinates = ((MeasuredItemType) model).getCoordinates();
      } else if (isPoi) {
         coordinates = ((PoiItemType) model).getPointString();
      }

      Long itemCreationDate = model.getItemCreationDate();
      String customIcon = model.getCustomIcon();
      return new ShapeInfo(type, id, nameString, description, groupId, coordinates, itemCreationDate, customIcon);
   }

   /**
    * Size 0 returns the shared NoItemsList, size 1 a singleton list, and larger sizes an
    * unmodifiable wrapper around a new ArrayList copy, so later changes to the input do not show
    * through.
    */
   public static final List unmodifiableList(List list) {
      int size = list.size();
      if (size != 0) {
         if (size != 1) {
            return Collections.unmodifiableList(new ArrayList<>(list));
         }

         return Collections.singletonList(ListUtils.singleElement(list));
      }

      return NoItemsList.INSTANCE;
   }

   /**
    * Same scheme for maps: the LinkedHashMap copy keeps the input's iteration order, and a single
    * entry's key and value are copied into a singleton map.
    */
   public static final Map unmodifiableMap(Map map) {
      int size = map.size();
      if (size != 0) {
         if (size != 1) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(map));
         }

         Map.Entry entry = (Map.Entry) ListUtils.firstElement((Iterable) map.entrySet());
         return Collections.singletonMap(entry.getKey(), entry.getValue());
      }

      return NoEntriesMap.INSTANCE;
   }

   /**
    * Does nothing unless overridden, while isActive and onActiveChanged must be supplied by
    * subclasses.
    */
   public void onStateChanged(boolean state) {}

   public abstract boolean isActive();

   public abstract void onActiveChanged(boolean active);
}
