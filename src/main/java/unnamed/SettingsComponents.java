/*
 * Compose building blocks for a settings screen: tab and chip sections, a toggle row, a selectable
 * settings card and small label rows, plus static tab and chip item lists. Each composable opens a
 * restart group and folds per-argument change checks into a flags word. It then asks the composer
 * whether to run its body, and otherwise skips to the group end. Bodies that lay out directly emit
 * nodes through one sequence: start node, create or reuse it, set properties, end group. The
 * section composables delegate to Container, which wraps ContainerLayout.build. On exit each
 * stores an update object, holding its original arguments and changed value, in the restart
 * group's innerListener.
 */
package unnamed;

import java.util.List;

public abstract class SettingsComponents {

	/**
	 * Five TabItem entries built once in the static initializer, in the order written there; their
	 * first constructor arguments run 1, -1, 2, 3, 4.
	 */
	public static final List tabItems;
	/**
	 * Six ChipItem entries with first arguments 1 to 6. Only the first two receive the third and
	 * fourth constructor arguments; the other four pass null for both.
	 */
	public static final List chipItems;
	/**
	 * Set to 12.0f; it is the size of the trailing icon in IconLabel and Caption.
	 */
	public static final float defaultSpacing;

	static {
		defaultSpacing = 12.0f;
		tabItems = CollectionUtils.asList(new TabItem[]{
				new TabItem(1, 2132017509, 2131231225),
				new TabItem(-1, 2132017506, 2131231229),
				new TabItem(2, 2132017503, 2131231226),
				new TabItem(3, 2132017504, 2131231227),
				new TabItem(4, 2132017505, 2131231228)
		});
		chipItems = CollectionUtils.asList(new ChipItem[]{
				new ChipItem(1, 2132017855, 2132017212, 2132017213),
				new ChipItem(2, 2132018722, 2132018322, 2132018280),
				new ChipItem(3, 2132017853, null, null),
				new ChipItem(4, 2132017858, null, null),
				new ChipItem(5, 2132017857, null, null),
				new ChipItem(6, 2132017859, null, null)
		});
	}

	/**
	 * Checks index itself (bits 0x4/0x2) and onSelect (0x100/0x80); contentView's slot 0x30 comes
	 * only from the caller's changed. Example: the caller passes 0x10 and neither index nor
	 * onSelect changed, so flags = 0x10 | 0x2 | 0x80 = 0x92. Then flags & 0x93 equals 146, and
	 * shouldExecute gets false as its second argument.
	 */
	public static final void TabSection(final int index, final ValueProducer contentView, final Function1 onSelect, final Composer composer, final int changed) {
		// A null contentView or onSelect throws NullPointerException here, before any group is
		// opened.
		contentView.getClass();
		onSelect.getClass();

		final ComposerImpl composerImpl = (ComposerImpl)composer;
		// The integer is this group's key. endRestartGroup below must be reached on every path so
		// that start and end calls stay paired.
		composerImpl.startRestartGroup(756806374);

		int flags = changed;
		if (composerImpl.changed(index)) {
			flags = (changed | 0x4);
		} else {
			flags = (changed | 0x2);
		}

		if (composerImpl.changedInstance(onSelect)) {
			flags |= 0x100;
		} else {
			flags |= 0x80;
		}

		// Mask 0x93 picks the force bit 0x1 and the low "unchanged" bit of the first three slots
		// (0x2, 0x10, 0x80). The second argument is false only when all three are set and 0x1 is
		// clear.
		if (composerImpl.shouldExecute(flags & 0x1, (flags & 0x93) != 146)) {
			// 438 is 0x1B6, which sets both bits of Container's first three slots, so Container
			// skips its own change checks. The inner lambda captures index and onSelect.
			Container(true, contentView, ComposableLambdas.composableLambda(-1442284395, new TabLambda(index, onSelect), composerImpl), composerImpl, 438);
		} else {
			composerImpl.skipToGroupEnd();
		}

		// endRestartGroup may return null. When it does not, the stored update carries the
		// caller's changed, not the local flags, so a restart redoes the checks from scratch.
		final ComposeHelpers endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.innerListener = new TabSectionUpdate(index, contentView, onSelect, changed, (byte) 23);
		}
	}

	/**
	 * Same shape as TabSection, but the checked slots are actionTarget (0x20/0x10) and
	 * secondaryContent (0x100/0x80). Content's slot 0x6 is taken from the caller only, and
	 * actionTarget is not null-checked.
	 */
	public static final void ChipSection(final ValueProducer content, final ActionTarget actionTarget, final ValueProducer secondaryContent, final Composer composer, final int changed) {
		content.getClass();
		secondaryContent.getClass();

		final ComposerImpl composerImpl = (ComposerImpl)composer;
		composerImpl.startRestartGroup(463629953);

		int flags = changed;
		if (composerImpl.changedInstance(actionTarget)) {
			flags = (changed | 0x20);
		} else {
			flags = (changed | 0x10);
		}

		if (composerImpl.changedInstance(secondaryContent)) {
			flags |= 0x100;
		} else {
			flags |= 0x80;
		}

		if (composerImpl.shouldExecute(flags & 0x1, (flags & 0x93) != 146)) {
			// The lambda keeps all three arguments, and content also becomes Container's
			// contentView.
			Container(true, content, ComposableLambdas.composableLambda(-1767458576, new ChipSectionLambda(content, actionTarget, secondaryContent), composerImpl), composerImpl, 438);
		} else {
			composerImpl.skipToGroupEnd();
		}

		final ComposeHelpers endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			// The same ChipSectionLambda type, given the caller's changed as a fourth argument,
			// serves as the restart update.
			endRestartGroup.innerListener = new ChipSectionLambda(content, actionTarget, secondaryContent, changed);
		}
	}

	/**
	 * Each slot is checked only when the caller left both of its bits clear. Every call in this
	 * class passes 438, which fills slots 0 to 2, so the changed and changedInstance calls are
	 * bypassed there.
	 */
	public static final void Container(final boolean enabled, final ValueProducer contentView, final ComposableLambda2 body, final Composer composer, final int changed) {
		final ComposerImpl composerImpl = (ComposerImpl)composer;
		composerImpl.startRestartGroup(333313256);

		int flags = 0;
		// Example: changed = 0 and enabled differing from last time gives flags = 4; if enabled is
		// unchanged, flags = 2.
		if ((changed & 0x6) == 0) {
			flags = (composerImpl.changed(enabled) ? 4 : 2);
			flags |= changed;
		} else {
			flags = changed;
		}

		// Example: changed = 438 already has bits in 0x30 and 0x180, so this block and the next
		// are skipped and flags stays 438.
		if ((changed & 0x30) == 0) {
			if (composerImpl.changedInstance(contentView)) {
				flags |= 0x20;
			} else {
				flags |= 0x10;
			}
		}

		if ((changed & 0x180) == 0) {
			if (composerImpl.changedInstance(body)) {
				flags |= 0x100;
			} else {
				flags |= 0x80;
			}
		}

		if (composerImpl.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
			// flags & 0x70 forwards contentView's slot bits as they are, and 0xD80 fills two later
			// slots with both bits set. The composable lambda wraps body.
			ContainerLayout.build(new FragmentationFlag((byte) 2, enabled), contentView, new SecurityFlags(30), ComposableLambdas.composableLambda(-1028505978, new ContainerLambda(body, (byte) 5), composerImpl), composerImpl, flags & 0x70 | 0xD80, 0);
		} else {
			composerImpl.skipToGroupEnd();
		}

		final ComposeHelpers endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.innerListener = new SectionUpdate((byte) 3, changed, contentView, body, enabled);
		}
	}

	/**
	 * Slots follow label (0x4/0x2), iconRes (0x20/0x10, checked only when the caller left 0x30
	 * clear), textColor (0x100/0x80) and contentView (0x800/0x400). With four slots, the skip test
	 * uses mask 0x493 against 1170 (0x492).
	 */
	public static final void LabelWithIcon(final int iconRes, final int changed, final long textColor, final Composer composer, final ValueProducer contentView, final String label) {
		final ComposerImpl composerImpl = (ComposerImpl)composer;
		composerImpl.startRestartGroup(-558404213);

		int flags = changed;
		if (composerImpl.changed(label)) {
			flags = (changed | 0x4);
		} else {
			flags = (changed | 0x2);
		}

		if ((changed & 0x30) == 0) {
			if (composerImpl.changed(iconRes)) {
				flags |= 0x20;
			} else {
				flags |= 0x10;
			}
		}

		if (composerImpl.changed(textColor)) {
			flags |= 0x100;
		} else {
			flags |= 0x80;
		}

		if (composerImpl.changedInstance(contentView)) {
			flags |= 0x800;
		} else {
			flags |= 0x400;
		}

		if (composerImpl.shouldExecute(flags & 0x1, (flags & 0x493) != 1170)) {
			final ModifierNone instance = ModifierNone.INSTANCE;
			final Modifier2 paddingAll = GeometryUtils.paddingAll(ObjectEquality.clickable(15, contentView, SizeModifiers.fillMaxWidth(instance, 1.0f), null, false), 10.0f);
			final HorizontalAlignment rowAlignment = ColorTokens.rowAlignment;
			final RowMeasurePolicy row = RememberHelper.rememberValue(ColorScheme2.labelArrangement, rowAlignment, composerImpl, 54);
			final int hashCode = Long.hashCode(composerImpl.currentCompositeKeyHash);
			final CompositionContext compositionContext = composerImpl.compositionContext();
			final Modifier2 composeOnceWithKey = BitMatrixUtils.composeOnceWithKey(composerImpl, paddingAll);
			ComposeHelpers2.helpers.getClass();
			final ApplierFunction constructor = ComposeUi.constructor;
			// On first composition (inserting) a node is built through constructor. Otherwise the
			// node already at this position is reused, and the setters below update it.
			composerImpl.startNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(constructor);
			} else {
				composerImpl.useNode();
			}

			final SemanticsMerger setMeasurePolicy = ComposeUi.setMeasurePolicy;
			final Object row2 = row;
			// Setters run in this order: measure policy, composition local map, composite key
			// hash, init block, then modifier. Every node emitted in this class is set up in the
			// same order.
			ComposerUpdater.set(composerImpl, setMeasurePolicy, row2);
			final SemanticsMerger setCompositionLocalMap = ComposeUi.setCompositionLocalMap;
			ComposerUpdater.set(composerImpl, setCompositionLocalMap, compositionContext);
			final SemanticsMerger setCompositeKeyHash = ComposeUi.setCompositeKeyHash;
			final Integer register = hashCode;
			ComposerUpdater.set(composerImpl, setCompositeKeyHash, register);
			final CompositionKind setInitBlock = ComposeUi.setInitBlock;
			ComposerUpdater.init(composerImpl, setInitBlock);
			final SemanticsMerger setModifier = ComposeUi.setModifier;
			final Object composeOnceWithKey2 = composeOnceWithKey;
			ComposerUpdater.set(composerImpl, setModifier, composeOnceWithKey2);
			final long color = ResourceColor.color(16);

			// Text.draw receives label's slot bits (flags & 0xE) and textColor's (flags & 0x380)
			// at the same positions. 0x6030 fills other slots.
			Text.draw(label, GeometryUtils.paddingFromDefault(instance, 12.0f, 8.0f, 0.0f, 8.0f, 4), textColor, color, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, (flags & 0xE) | 0x6030 | (flags & 0x380), 0, 262120);
			// flags >> 3 & 0xE moves iconRes's slot bits from 0x70 down into painterResource's
			// first slot; for example, 0x20 becomes 0x4.
			final Icon2 painterResource = IconResources.painterResource(iconRes, composerImpl, (flags >> 3 & 0xE) | 0x0);

			// flags << 3 & 0x1C00 moves textColor's bits from 0x380 up to the fourth slot,
			// matching textColor as IconButton.draw's fourth argument.
			IconButton.draw(painterResource, null, GeometryUtils.paddingFromDefault(instance, 16.0f, 0.0f, 16.0f, 0.0f, 10), textColor, composerImpl, 0x1B8 | (flags << 3 & 0x1C00), 0);
			// Closes the row node opened by startNode.
			composerImpl.endGroup(true);
		} else {
			composerImpl.skipToGroupEnd();
		}

		final ComposeHelpers endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.innerListener = new LabelWithIconUpdate(iconRes, changed, textColor, contentView, label);
		}
	}

	/**
	 * Slots map label to 0x6, selected to 0x30 and onClick to 0x180, whatever the parameter order.
	 * Each is checked only when the caller left its bits clear.
	 */
	public static final void IconLabel(final int changed, final Composer composer, final ValueProducer onClick, final String label, final boolean selected) {
		final ComposerImpl composerImpl = (ComposerImpl)composer;
		composerImpl.startRestartGroup(635750391);

		int flags;
		if ((changed & 0x6) == 0) {
			flags = (composerImpl.changed(label) ? 4 : 2);
			flags |= changed;
		} else {
			flags = changed;
		}

		if ((changed & 0x30) == 0) {
			if (composerImpl.changed(selected)) {
				flags |= 0x20;
			} else {
				flags |= 0x10;
			}
		}

		if ((changed & 0x180) == 0) {
			if (composerImpl.changedInstance(onClick)) {
				flags |= 0x100;
			} else {
				flags |= 0x80;
			}
		}

		if (composerImpl.shouldExecute(flags & 0x1, (flags & 0x93) != 146)) {
			final ModifierNone instance = ModifierNone.INSTANCE;
			final Modifier2 paddingFrom = GeometryUtils.paddingFrom(ObjectEquality.clickable(15, onClick, SizeModifiers.fillMaxWidth(instance, 1.0f), null, false), 22.0f, 12.0f, 26.0f, 12.0f);
			final HorizontalAlignment rowAlignment = ColorTokens.rowAlignment;
			final RowMeasurePolicy row = RememberHelper.rememberValue(ColorScheme2.iconLabelArrangement, rowAlignment, composerImpl, 54);
			final int hashCode = Long.hashCode(composerImpl.currentCompositeKeyHash);
			final CompositionContext compositionContext = composerImpl.compositionContext();
			final Modifier2 composeOnceWithKey = BitMatrixUtils.composeOnceWithKey(composerImpl, paddingFrom);
			ComposeHelpers2.helpers.getClass();
			final ApplierFunction constructor = ComposeUi.constructor;
			composerImpl.startNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(constructor);
			} else {
				composerImpl.useNode();
			}

			final SemanticsMerger setMeasurePolicy = ComposeUi.setMeasurePolicy;
			final Object row2 = row;
			ComposerUpdater.set(composerImpl, setMeasurePolicy, row2);
			final SemanticsMerger setCompositionLocalMap = ComposeUi.setCompositionLocalMap;
			ComposerUpdater.set(composerImpl, setCompositionLocalMap, compositionContext);
			final SemanticsMerger setCompositeKeyHash = ComposeUi.setCompositeKeyHash;
			final Integer register = hashCode;
			ComposerUpdater.set(composerImpl, setCompositeKeyHash, register);
			final CompositionKind setInitBlock = ComposeUi.setInitBlock;
			ComposerUpdater.init(composerImpl, setInitBlock);
			final SemanticsMerger setModifier = ComposeUi.setModifier;
			final Object composeOnceWithKey2 = composeOnceWithKey;
			ComposerUpdater.set(composerImpl, setModifier, composeOnceWithKey2);
			// The text style and both colors come from composerImpl.consume rather than from
			// arguments. Only label's own slot bits are passed to Text.draw.
			final TextLayout labelStyle = ((TextStyles2)composerImpl.consume(LocalTextColor.textStyles)).labelStyle;

			final Codec key = ColorsLocal.key;
			Text.draw(label, null, ((AppColors)composerImpl.consume(key)).textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, flags & 0xE, 0, 131066);
			// selected picks one of two drawable ids; Caption uses the same pair.
			final Icon2 painterResource = IconResources.painterResource(selected ? 2131231284 : 2131231283, composerImpl, 0x0);
			final long textColor = ((AppColors)composerImpl.consume(key)).textColor;

			IconButton.draw(painterResource, null, SizeModifiers.size(instance, SettingsComponents.defaultSpacing), textColor, composerImpl, 0x1B8, 0);

			composerImpl.endGroup(true);
		} else {
			composerImpl.skipToGroupEnd();
		}

		final ComposeHelpers endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.innerListener = new IconLabelUpdate(label, selected, onClick, changed);
		}
	}

	/**
	 * Checks value (0x4/0x2), enabled (0x20/0x10) and screenActionHandler (0x800/0x400). Content's
	 * slot 0x180 comes only from the caller, and the skip test covers four slots through mask
	 * 0x493.
	 */
	public static final void ToggleRow(final int value, final boolean enabled, final ValueProducer content, final ScreenActionHandler screenActionHandler, final Composer composer, final int changed) {
		content.getClass();

		final ComposerImpl composerImpl = (ComposerImpl)composer;
		composerImpl.startRestartGroup(-938779284);

		int flags = changed;
		if (composerImpl.changed(value)) {
			flags = (changed | 0x4);
		} else {
			flags = (changed | 0x2);
		}

		if (composerImpl.changed(enabled)) {
			flags |= 0x20;
		} else {
			flags |= 0x10;
		}

		if (composerImpl.changedInstance(screenActionHandler)) {
			flags |= 0x800;
		} else {
			flags |= 0x400;
		}

		if (composerImpl.shouldExecute(flags & 0x1, (flags & 0x493) != 1170)) {
			// The three rememberedValue calls read consecutive slots in a fixed order, so
			// reordering them or making one conditional would hand one slot's object to another
			// reader. The Empty marker means a fresh slot, where the object is created once and
			// stored.
			Object rememberedValue = composerImpl.rememberedValue();
			final EmptyMarker2 empty = ComposeDefaults.Empty;

			if (rememberedValue == empty) {
				// Both IntState objects start at 0.
				rememberedValue = new IntState(0);
				composerImpl.updateRememberedValue(rememberedValue);
			}

			final IntState firstState = (IntState)rememberedValue;
			Object rememberedValue2 = composerImpl.rememberedValue();

			if (rememberedValue2 == empty) {
				rememberedValue2 = new IntState(0);
				composerImpl.updateRememberedValue(rememberedValue2);
			}

			final IntState secondState = (IntState)rememberedValue2;
			final Integer currentValue = secondState.getValue();

			Object rememberedValue3 = composerImpl.rememberedValue();
			if (rememberedValue3 == empty) {
				// The task is built only while its slot is empty, so it keeps the content and
				// secondState it was first created with.
				rememberedValue3 = new SuspendTask(content, secondState, null, (byte) 22);
				composerImpl.updateRememberedValue(rememberedValue3);
			}

			// The effect receives the remembered task and the value of secondState read just
			// above.
			Constants2.launchedEffect(composerImpl, (Function2)rememberedValue3, currentValue);
			// Container gets enabled = false here, unlike the tab and chip sections. The lambda
			// shares both IntState objects with the row content.
			Container(false, content, ComposableLambdas.composableLambda(-2094172261, new ToggleRowLambda(value, enabled, screenActionHandler, firstState, secondState), composerImpl), composerImpl, 438);
		} else {
			composerImpl.skipToGroupEnd();
		}

		final ComposeHelpers endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.innerListener = new SectionUpdate(value, enabled, content, screenActionHandler, changed);
		}
	}

	/**
	 * Seven arguments take seven 3-bit slots, from title at 0x6 to onSelect at 0x380000. Mask
	 * 0x92493 takes each slot's low "unchanged" bit plus 0x1. 599186 is 0x92492, meaning all seven
	 * are unchanged and there is no force bit.
	 */
	public static final void SettingsCard(final String title, final String firstText, final String secondText, final Boolean selection, final boolean expanded, final ValueProducer content, final Function1 onSelect, final Composer composer, final int changed) {
		final String text2 = secondText;
		final ComposerImpl composerImpl = (ComposerImpl)composer;
		composerImpl.startRestartGroup(1405306271);

		int flags = changed;
		if (composerImpl.changed(title)) {
			flags = (changed | 0x4);
		} else {
			flags = (changed | 0x2);
		}

		if (composerImpl.changed(firstText)) {
			flags |= 0x20;
		} else {
			flags |= 0x10;
		}

		if (composerImpl.changed(secondText)) {
			flags |= 0x100;
		} else {
			flags |= 0x80;
		}

		if (composerImpl.changed(selection)) {
			flags |= 0x800;
		} else {
			flags |= 0x400;
		}

		if (composerImpl.changed(expanded)) {
			flags |= 0x4000;
		} else {
			flags |= 0x2000;
		}

		if (composerImpl.changedInstance(content)) {
			flags |= 0x20000;
		} else {
			flags |= 0x10000;
		}

		if (composerImpl.changedInstance(onSelect)) {
			flags |= 0x100000;
		} else {
			flags |= 0x80000;
		}

		if (composerImpl.shouldExecute(flags & 0x1, (0x92493 & flags) != 599186)) {
			final ModifierNone instance = ModifierNone.INSTANCE;
			// Outer column node spanning the full width; it holds the header row and, when
			// expanded, the option column.
			final Modifier2 defaultSize = ModifierHelpers.withSize(SizeModifiers.fillMaxWidth(instance, 1.0f), ComposeDefaults3.defaultSize(150, 0, null, 6), 0x2);
			final Alignment2 columnAlignment = ColorTokens.columnAlignment;
			final VerticalArrangement columnArrangement = ColorScheme2.columnArrangement;
			final IconColors measurePolicy = ContentColorProvider.measurePolicy(columnArrangement, columnAlignment, composerImpl, 0x0);
			final int hashCode = Long.hashCode(composerImpl.currentCompositeKeyHash);
			final CompositionContext compositionContext = composerImpl.compositionContext();
			final Modifier2 composeOnceWithKey = BitMatrixUtils.composeOnceWithKey(composerImpl, defaultSize);
			ComposeHelpers2.helpers.getClass();
			final ApplierFunction constructor = ComposeUi.constructor;
			composerImpl.startNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(constructor);
			} else {
				composerImpl.useNode();
			}

			final SemanticsMerger setMeasurePolicy = ComposeUi.setMeasurePolicy;
			final Object measurePolicy2 = measurePolicy;
			ComposerUpdater.set(composerImpl, setMeasurePolicy, measurePolicy2);
			final SemanticsMerger setCompositionLocalMap = ComposeUi.setCompositionLocalMap;
			ComposerUpdater.set(composerImpl, setCompositionLocalMap, compositionContext);
			final Integer register = hashCode;
			final SemanticsMerger setCompositeKeyHash = ComposeUi.setCompositeKeyHash;
			ComposerUpdater.set(composerImpl, setCompositeKeyHash, register);
			final CompositionKind setInitBlock = ComposeUi.setInitBlock;
			ComposerUpdater.init(composerImpl, setInitBlock);
			final SemanticsMerger setModifier = ComposeUi.setModifier;
			final Object composeOnceWithKey2 = composeOnceWithKey;
			ComposerUpdater.set(composerImpl, setModifier, composeOnceWithKey2);
			// The header row is a child of the column and reuses the constructor and setter
			// objects fetched for the column.
			final Modifier2 paddingAll = GeometryUtils.paddingAll(ObjectEquality.clickable(15, content, SizeModifiers.fillMaxWidth(instance, 1.0f), null, false), 10.0f);
			final HorizontalAlignment rowAlignment = ColorTokens.rowAlignment;
			final RowMeasurePolicy row = RememberHelper.rememberValue(ColorScheme2.labelArrangement, rowAlignment, composerImpl, 54);
			final int hashCode2 = Long.hashCode(composerImpl.currentCompositeKeyHash);
			final CompositionContext compositionContext2 = composerImpl.compositionContext();
			final Modifier2 composeOnceWithKey3 = BitMatrixUtils.composeOnceWithKey(composerImpl, paddingAll);
			composerImpl.startNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(constructor);
			} else {
				composerImpl.useNode();
			}

			final Object row2 = row;
			ComposerUpdater.set(composerImpl, setMeasurePolicy, row2);
			final Object compositionContext3 = compositionContext2;
			ComposerUpdater.set(composerImpl, setCompositionLocalMap, compositionContext3);

			// This call takes the key-hash setter and the init block together, replacing the
			// separate set and init calls used for the outer node.
			ComposeSetter.setCompositeKey(hashCode2, composerImpl, setCompositeKeyHash, composerImpl, setInitBlock);

			final Object composeOnceWithKey3Obj = composeOnceWithKey3;
			ComposerUpdater.set(composerImpl, setModifier, composeOnceWithKey3Obj);

			final long color = ResourceColor.color(16);
			final Codec key = ColorsLocal.key;
			final long textColor = ((AppColors)composerImpl.consume(key)).textColor;

			// Only title's slot bits go to Text.draw; the text color comes from AppColors.
			Text.draw(title, GeometryUtils.paddingFromDefault(instance, 12.0f, 8.0f, 0.0f, 8.0f, 4), textColor, color, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, (flags & 0xE) | 0x6030, 0, 262120);

			final Alignment3 boxAlignment = ColorTokens.boxAlignment;
			final Modifier2 paddingFromDefault2 = GeometryUtils.paddingFromDefault(instance, 16.0f, 0.0f, 16.0f, 0.0f, 10);
			// Box node holding the caption or captions, laid out by boxPolicy.
			final BoxScopeInstance boxPolicy = BoxLayouts.boxPolicy(boxAlignment, false);
			final int hashCode3 = Long.hashCode(composerImpl.currentCompositeKeyHash);

			final CompositionContext compositionContext4 = composerImpl.compositionContext();
			final Modifier2 composeOnceWithKey4 = BitMatrixUtils.composeOnceWithKey(composerImpl, paddingFromDefault2);
			composerImpl.startNode();

			if (composerImpl.inserting) {
				composerImpl.createNode(constructor);
			} else {
				composerImpl.useNode();
			}

			ComposerUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
			final Object compositionContext5 = compositionContext4;
			ComposerUpdater.set(composerImpl, setCompositionLocalMap, compositionContext5);

			ComposeSetter.setCompositeKey(hashCode3, composerImpl, setCompositeKeyHash, composerImpl, setInitBlock);
			final Object composeOnceWithKey4Obj = composeOnceWithKey4;
			ComposerUpdater.set(composerImpl, setModifier, composeOnceWithKey4Obj);

			// The longer of both texts reserves the width of the value box
			String text3 = text2;
			// On equal lengths secondText is kept. Example: "On" against "Off" gives 2 > 3, which
			// is false, so "Off" is chosen.
			if (firstText.length() > secondText.length()) {
				text3 = firstText;
			}

			// 432 is 0x1B0, which fills Caption's selected and modifier slots, so Caption checks
			// only label. selected is passed as true whatever selection holds.
			Caption(text3, true, OffsetModifier.weight(instance, 0.0f), composerImpl, 432, 0);

			// Each branch opens its own keyed group so that the null and non-null layouts occupy
			// different groups. The empty group in the else branch keeps the structure parallel.
			if (selection != null) {
				composerImpl.startGroup(1237865216);

				String text4;
				if (selection.booleanValue()) {
					text4 = firstText;
				} else {
					text4 = text2;
				}

				// flags >> 6 & 0x70 shifts selection's bits from 0x1C00 to Caption's selected slot
				// 0x70. defaults 4 with a null modifier makes Caption use ModifierNone. A true
				// selection shows firstText, a false one secondText.
				Caption(text4, selection, null, composerImpl, (flags >> 6 & 0x70), 4);
				composerImpl.endGroup(false);
			} else {
				composerImpl.startGroup(1238083363);
				composerImpl.endGroup(false);
			}

			// These close the box node and then the header row node.
			composerImpl.endGroup(true);
			composerImpl.endGroup(true);

			if (expanded) {
				composerImpl.startGroup(1778597715);

				final Modifier2 switchModifier = CommonUtils.withTimeout(instance, ((AppColors)composerImpl.consume(key)).surfaceColor, ColorFilter2.DEFAULT);

				final IconColors measurePolicy3 = ContentColorProvider.measurePolicy(columnArrangement, columnAlignment, composerImpl, 0x0);
				final int hashCode4 = Long.hashCode(composerImpl.currentCompositeKeyHash);

				final CompositionContext compositionContext6 = composerImpl.compositionContext();
				final Modifier2 composeOnceWithKey5 = BitMatrixUtils.composeOnceWithKey(composerImpl, switchModifier);
				composerImpl.startNode();

				if (composerImpl.inserting) {
					composerImpl.createNode(constructor);
				} else {
					composerImpl.useNode();
				}

				ComposerUpdater.set(composerImpl, setMeasurePolicy, measurePolicy3);

				final Object compositionContext7 = compositionContext6;
				ComposerUpdater.set(composerImpl, setCompositionLocalMap, compositionContext7);

				ComposeSetter.setCompositeKey(hashCode4, composerImpl, setCompositeKeyHash, composerImpl, setInitBlock);
				final Object composeOnceWithKey5Obj = composeOnceWithKey5;
				ComposerUpdater.set(composerImpl, setModifier, composeOnceWithKey5Obj);

				// selectFlags equals 0x100000 only when onSelect was found changed and the caller
				// set no other bit of that slot. In that case both adapters are rebuilt; otherwise
				// each one is kept from its slot once created.
				final int selectFlags = flags & 0x380000;
				boolean b3 = false;
				if (selectFlags == 0x100000) {
					b3 = true;
				}

				Object rememberedValue = composerImpl.rememberedValue();
				final EmptyMarker2 empty = ComposeDefaults.Empty;
				if (b3 || rememberedValue == empty) {
					// The two adapters wrap the same onSelect and differ only in their byte
					// argument, 3 here and 4 below.
					rememberedValue = new ActionAdapter(onSelect, (byte) 3);
					composerImpl.updateRememberedValue(rememberedValue);
				}

				// flags >> 3 & 0xE moves firstText's bits from 0x70 into IconLabel's label slot,
				// and 0x30 fills the selected slot because the value is a constant. The first
				// option always gets selected = true and the second false.
				IconLabel((flags >> 3 & 0xE) | 0x30, composerImpl, (ValueProducer)rememberedValue, firstText, true);

				boolean b5 = false;
				if (selectFlags == 0x100000) {
					b5 = true;
				}

				Object rememberedValue2 = composerImpl.rememberedValue();
				if (b5 || rememberedValue2 == empty) {
					rememberedValue2 = new ActionAdapter(onSelect, (byte) 4);
					composerImpl.updateRememberedValue(rememberedValue2);
				}

				// flags >> 6 & 0xE moves secondText's bits from 0x380 into the label slot.
				IconLabel((flags >> 6 & 0xE) | 0x30, composerImpl, (ValueProducer)rememberedValue2, secondText, false);

				// Closes the option column node and then the expanded group.
				composerImpl.endGroup(true);
				composerImpl.endGroup(false);
			} else {
				composerImpl.startGroup(1778868717);
				composerImpl.endGroup(false);
			}

			// Closes the outer column node.
			composerImpl.endGroup(true);
		} else {
			composerImpl.skipToGroupEnd();
		}

		final ComposeHelpers endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.innerListener = new SettingsCardUpdate(title, firstText, secondText, selection, expanded, content, onSelect, changed);
		}
	}

	/**
	 * Slots: label 0x6, selected 0x30, modifier 0x180. Each is checked only when the caller left
	 * its bits clear.
	 */
	public static final void Caption(final String label, final boolean selected, final Modifier2 modifier, final Composer composer, final int changed, final int defaults) {
		final ComposerImpl composerImpl = (ComposerImpl)composer;
		composerImpl.startRestartGroup(-1295748271);

		int flags;
		if ((changed & 0x6) == 0) {
			flags = (composerImpl.changed(label) ? 4 : 2);
			flags |= changed;
		} else {
			flags = changed;
		}

		if ((changed & 0x30) == 0) {
			if (composerImpl.changed(selected)) {
				flags |= 0x20;
			} else {
				flags |= 0x10;
			}
		}

		// Bit 0x4 of defaults means the modifier argument was left out
		final int defaultModifier = defaults & 0x4;
		Modifier2 actualModifier;
		// A defaulted modifier gets both slot bits, so it never counts as changed. ModifierNone is
		// substituted only inside the executing branch, so the update below receives the raw
		// modifier plus defaults and applies the default again on restart.
		if (defaultModifier != 0x0) {
			flags |= 0x180;
			actualModifier = modifier;
		} else if ((changed & 0x180) == 0x0) {
			actualModifier = modifier;
			flags |= (composerImpl.changed(modifier) ? 256 : 128);
		} else {
			actualModifier = modifier;
		}

		if (composerImpl.shouldExecute(flags & 0x1, (flags & 0x93) != 146)) {
			final ModifierNone instance = ModifierNone.INSTANCE;
			if (defaultModifier != 0x0) {
				actualModifier = instance;
			}

			final HorizontalAlignment rowAlignment = ColorTokens.rowAlignment;
			final RowMeasurePolicy row = RememberHelper.rememberValue(ColorScheme2.captionArrangement, rowAlignment, composerImpl, 48);
			final int hashCode = Long.hashCode(composerImpl.currentCompositeKeyHash);
			final CompositionContext compositionContext = composerImpl.compositionContext();
			final Modifier2 composeOnceWithKey = BitMatrixUtils.composeOnceWithKey(composerImpl, actualModifier);
			ComposeHelpers2.helpers.getClass();
			final ApplierFunction constructor = ComposeUi.constructor;
			composerImpl.startNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(constructor);
			} else {
				composerImpl.useNode();
			}

			final SemanticsMerger setMeasurePolicy = ComposeUi.setMeasurePolicy;
			final Object row2 = row;
			ComposerUpdater.set(composerImpl, setMeasurePolicy, row2);
			final SemanticsMerger setCompositionLocalMap = ComposeUi.setCompositionLocalMap;
			ComposerUpdater.set(composerImpl, setCompositionLocalMap, compositionContext);
			final SemanticsMerger setCompositeKeyHash = ComposeUi.setCompositeKeyHash;
			final Integer register = hashCode;
			ComposerUpdater.set(composerImpl, setCompositeKeyHash, register);
			final CompositionKind setInitBlock = ComposeUi.setInitBlock;
			ComposerUpdater.init(composerImpl, setInitBlock);
			final SemanticsMerger setModifier = ComposeUi.setModifier;
			final Object composeOnceWithKey2 = composeOnceWithKey;
			ComposerUpdater.set(composerImpl, setModifier, composeOnceWithKey2);
			// Style and color come from the text-style and content-color locals, not from
			// AppColors as in IconLabel.
			final TextLayout captionStyle = ((TextStyles2)composerImpl.consume(LocalTextColor.textStyles)).captionStyle;
			final Codec key = LocalContentColor.key;
			Text.draw(label, null, ((TextStyleData)composerImpl.consume(key)).contentColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composerImpl, flags & 0xE, 0, 131066);
			final Icon2 painterResource = IconResources.painterResource(selected ? 2131231284 : 2131231283, composerImpl, 0);
			final long contentColor = ((TextStyleData)composerImpl.consume(key)).contentColor;

			IconButton.draw(painterResource, null, SizeModifiers.size(instance, SettingsComponents.defaultSpacing), contentColor, composerImpl, 0x1B8, 0);
			composerImpl.endGroup(true);
		} else {
			composerImpl.skipToGroupEnd();
		}

		final ComposeHelpers endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.innerListener = new CaptionUpdate(label, selected, actualModifier, changed, defaults);
		}
	}
}
