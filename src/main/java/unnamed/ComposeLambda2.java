/*
 * Defines a two-argument composable function object that runs one of two bodies, chosen by kind,
 * and always returns Unit2.INSTANCE. The first constructor sets kind 0: when the two captured tool
 * modes are equal, it renders a three-option segmented selector whose selected option is the
 * captured flags value. The second constructor sets kind 1, which passes every captured value to
 * ComposeScreens2.ActionMenu. The fields are shared by both bodies, and the constructor decides
 * which types they hold.
 */
package unnamed;

import java.util.List;

public final class ComposeLambda2 implements Function2 {
	public final Object first;
	public final Object second;
	public final Object label;
	public final int flags;
	public final Object subtitle;
	public final Object caption;
	public final UnaryFunction onClick;
	public final Object callback;
	public final byte kind;

	@Override
	public final Object invoke(Object p1, Object p2) {
		byte kind = this.kind;
		Unit2 unit = Unit2.INSTANCE;
		int flags = this.flags;
		Object callback = this.callback;
		Object caption = this.caption;
		Object subtitle = this.subtitle;
		Object label = this.label;
		Object second = this.second;
		Object first = this.first;
		switch (kind) {
			case 0: {
				ToolMode currentMode = (ToolMode) first;
				ToolMode targetMode = (ToolMode) second;
				String firstLabel = (String) label;
				String secondLabel = (String) subtitle;
				String thirdLabel = (String) caption;
				UnaryFunction onSelect = (UnaryFunction) callback;
				Composer composer = (Composer) p1;
				int changedFlags = (Integer) p2;
				// The low two bits of the changed mask decide whether to render. A mask of 2 means
				// there is nothing to redraw, so the body is skipped through skipToGroupEnd unless
				// shouldExecute still asks for it.
				boolean shouldRender = (changedFlags & 3) != 2;
				int forceFlag = changedFlags & 1;
				ComposerImpl composerImpl = (ComposerImpl) composer;
				if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
					if (currentMode == targetMode) {
						composerImpl.startReplaceGroup(606207170);
						// An option is marked selected only when flags equals its index. For
						// example, flags 2 selects only the second option, and flags 0 selects
						// none.
						List tabs = CollectionUtils.listOf(new SegmentOption[] {
								new SegmentOption(firstLabel, 1, flags == 1),
								new SegmentOption(secondLabel, 2, flags == 2),
								new SegmentOption(thirdLabel, 3, flags == 3) });
						// The adapter around onSelect is kept in the composer's remembered slot.
						// It is rebuilt only when onSelect changes or the slot is empty, so
						// recompositions reuse the same ActionFunction instance.
						boolean invalid = composerImpl.changed(onSelect);
						Object cached = composerImpl.rememberedValue();
						if (invalid || cached == ComposerEmpty.EMPTY) {
							cached = new LambdaAdapter(onSelect, (byte) 13);
							composerImpl.updateRememberedValue(cached);
						}
						ActionFunction onOption = (ActionFunction) cached;
						SegmentedSelectorKt.SegmentedSelector(tabs, true, this.onClick, onOption, composerImpl, 48);
						composerImpl.endReplaceGroup(false);
					} else {
						// When the modes differ, an empty replace group is opened and closed, so
						// each branch still emits a balanced group.
						composerImpl.startReplaceGroup(606739564);
						composerImpl.endReplaceGroup(false);
					}
				} else {
					composerImpl.skipToGroupEnd();
				}
				break;
			}
			default: {
				MapState mapState = (MapState) first;
				ActionFunction onBack = (ActionFunction) second;
				ActionFunction modifier = (ActionFunction) label;
				ActionFunction onPage = (ActionFunction) subtitle;
				ActionFunction onZoom = (ActionFunction) caption;
				Modifier2 onRotate = (Modifier2) callback;
				Composer onResetRotation = (Composer) p1;
				((Integer) p2).getClass();
				// The lowest bit of the captured flags is set before BitUtil.updateChangedFlags
				// derives the value that ActionMenu receives.
				int invoke = BitUtil.updateChangedFlags(flags | 1);
				ComposeScreens2.ActionMenu(mapState, onBack, this.onClick, modifier, onPage, onZoom, onRotate, onResetRotation, invoke);
				break;
			}
		}
		return unit;
	}

	/**
	 * In the kind 0 body, flags holds the selected option index, and onClick is passed to the
	 * selector.
	 */
	public ComposeLambda2(ToolMode first, ToolMode second, String label, int flags, String subtitle, String caption, UnaryFunction
			onClick, UnaryFunction callback) {
		this.kind = 0;
		this.first = first;
		this.second = second;
		this.label = label;
		this.flags = flags;
		this.subtitle = subtitle;
		this.caption = caption;
		this.onClick = onClick;
		this.callback = callback;
	}

	/**
	 * In the kind 1 body, flags holds the caller's changed mask, and onClick goes to ActionMenu as
	 * its third argument.
	 */
	public ComposeLambda2(MapState first, ActionFunction second, UnaryFunction onClick, ActionFunction label, ActionFunction
			subtitle, ActionFunction caption, Modifier2 callback, int flags) {
		this.kind = 1;
		this.first = first;
		this.second = second;
		this.onClick = onClick;
		this.label = label;
		this.subtitle = subtitle;
		this.caption = caption;
		this.callback = callback;
		this.flags = flags;
	}
}
