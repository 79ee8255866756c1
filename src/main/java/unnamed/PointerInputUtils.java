/*
 * Static helpers: a composable that wires pointer input for a state, a namespace lookup over a
 * declaration container, an accessibility check across kinds of reflective callable, and a hit
 * test of a state's offset against its layout bounds. pointerInput follows the Compose
 * restart-group protocol. It works out which of its three parameters changed and skips when none
 * did. Otherwise it remembers a sink, a gesture detector and an event handler keyed on those
 * inputs, and it registers itself to be called again with the same arguments.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.util.Iterator;

public abstract class PointerInputUtils {
	public static final void pointerInput(boolean vertical, PointerSource source, final ListHolder2 state, Composer composer, final int changed) {
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(-1344558920);
		int dirty = changed;
		// Each parameter owns a 3-bit slot in the changed mask: vertical in bits 1-2, source in
		// 4-5 (32/16) and state in 7-8 (256/128). When the caller left a slot at zero, the
		// composer is asked, and the slot is set to 4 for changed or 2 for unchanged.
		if ((changed & 6) == 0) {
			dirty |= composerImpl.changed(vertical) ? 4 : 2;
		}

		if ((changed & 48) == 0) {
			dirty |= composerImpl.changed(source.ordinal()) ? 32 : 16;
		}

		if ((changed & 384) == 0) {
			dirty |= composerImpl.changed(state) ? 256 : 128;
		}

		// 147 masks bit 0 plus the two low bits of each slot. 146 means every slot says unchanged
		// (2 + 16 + 128) and bit 0 is clear, which allows skipping.
		boolean skipping = (dirty & 147) == 146;

		if (composerImpl.shouldExecute(dirty & 1, !skipping)) {
			int verticalBits = dirty & 14;
			final Object empty = ComposeDefaults.INSTANCE;

			// Remembered slots are read in call order, so the three remember blocks must keep this
			// order. The sink is rebuilt when vertical changed (slot value 4) or when the state is
			// a different instance.
			boolean sinkChanged = verticalBits == 4 | composerImpl.changedInstance(state);
			Object sinkValue = composerImpl.rememberedValue();
			if (sinkChanged || sinkValue == empty) {
				sinkValue = new StateSinkImpl(state, vertical);
				composerImpl.updateRememberedValue(sinkValue);
			}
			final Sink sink = (Sink) sinkValue;

			// changed compares the state by equality rather than identity, so an equal but
			// distinct state keeps the old detector.
			boolean detectorChanged = composerImpl.changed(state) | verticalBits == 4;
			Object detectorValue = composerImpl.rememberedValue();
			if (detectorChanged || detectorValue == empty) {
				detectorValue = new ElapsedTimeSource(state, vertical);
				composerImpl.updateRememberedValue(detectorValue);
			}

			final PointerGestureDetector pointerDetectedState = (PointerGestureDetector) detectorValue;
			final boolean displaySwitchable = ComposeIntConstants.isCollapsed(state.getConstraints().range);
			// The selection range packs two 32-bit offsets into one long
			final long maxWindowSize = vertical ? state.getConstraints().range >> 32 : state.getConstraints().range & 4294967295L;
			final GeometryLayout layout = state.layout;
			LayoutResultHolder layoutResult;
			float couplingGap;
			// Without a layout or a layout result, the measured offset falls back to 0.
			if (layout != null && (layoutResult = layout.getLayoutResult()) != null) {
				couplingGap = TextLayoutHelpers.measureOffset(layoutResult.result, (int) maxWindowSize);
			} else {
				couplingGap = 0.0F;
			}

			// The handler is keyed only on the sink, so it is recreated whenever the sink differs
			// from the one last seen.
			boolean handlerChanged = composerImpl.changed(sink);
			Object handlerValue = composerImpl.rememberedValue();

			if (handlerChanged || handlerValue == empty) {
				handlerValue = new PointerEventHandler(sink, (byte) 8);
				composerImpl.updateRememberedValue(handlerValue);
			}
			PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;

			// Shifts the slots up by one so vertical and source land in the child's second and
			// third parameter slots. Masking with 1008 keeps bits 4-9 and drops the state slot, so
			// dirty 146 becomes 1168 & 1008 = 144.
			int childChanged = dirty << 3 & 1008;

			PointerHandles.drawPointerInput(pointerDetectedState, vertical, source, displaySwitchable, 0L, couplingGap, PointerInputModifiers.pointerInputWithKey(ModifierNone.INSTANCE, sink, handler), composerImpl, childChanged, 16);
		} else {
			composerImpl.skipToGroupEnd();
		}

		ViewSession scope = composerImpl.endRestartGroup();
		if (scope != null) {
			// Registers the block that calls this function again with the original changed mask;
			// if the group produced no scope, nothing is registered.
			scope.updateBlock = new PointerInputBlock((byte) 5, changed, source, state, vertical);
		}
	}

	/**
	 * Linear scan that returns the first item whose namespace equals the matcher under null-safe
	 * equality, or null when nothing matches or the container is empty.
	 */
	public static MatchableItem findFirstMatching(ContainingDeclaration findByNamespace, Matcher namespace) {
		Iterator iterator = findByNamespace.iterator();
		while (true) {
			if (iterator.hasNext()) {
				Object item = iterator.next();
				if (!Intrinsics.areEqual(((MatchableItem) item).getNamespace(), namespace)) {
					continue;
				}
				return (MatchableItem) item;
			}
			return null;
		}
	}

	public static boolean containsMatching(ContainingDeclaration findByNamespace, Matcher namespace) {
		// Delegates to the container's own findFirst rather than the scan above.
		return findByNamespace.findFirst(namespace) != null;
	}

	/**
	 * Returns false as soon as any underlying Java field, getter, setter, method, caller member or
	 * constructor exists and is not accessible. Members that map to null are ignored, so a
	 * callable with none of them counts as accessible. A callable that is neither a known property
	 * kind nor a function reference throws UnsupportedOperationException.
	 */
	public static final boolean isAccessibleCallable(KFunctionReference callable) {
		// Must stay ahead of the PropertyReference branch: a ReflectiveProperty is also treated as
		// a PropertyReference, and only this branch checks the setter.
		if (callable instanceof ReflectiveProperty) {
			PropertyReference property = (PropertyReference) callable;
			AccessibleObject field = ReflectionMapping.getJavaField(property);
			if (field != null && !field.isAccessible()) {
				return false;
			}

			AccessibleObject getter = ReflectionMapping.getJavaMethod(property.getGetter());
			if (getter != null && !getter.isAccessible()) {
				return false;
			}

			AccessibleObject setter = ReflectionMapping.getJavaMethod(((ReflectiveProperty) callable).getSetter());
			if (setter != null && !setter.isAccessible()) {
				return false;
			}
		} else if (callable instanceof PropertyReference) {
			PropertyReference property = (PropertyReference) callable;
			AccessibleObject field = ReflectionMapping.getJavaField(property);
			if (field != null && !field.isAccessible()) {
				return false;
			}

			AccessibleObject getter = ReflectionMapping.getJavaMethod(property.getGetter());
			if (getter != null && !getter.isAccessible()) {
				return false;
			}
		} else if (callable instanceof ReflectiveFunctionWithOwner) {
			AccessibleObject field = ReflectionMapping.getJavaField(((ReflectiveFunctionWithOwner) callable).getOwner());
			if (field != null && !field.isAccessible()) {
				return false;
			}

			AccessibleObject method = ReflectionMapping.getJavaMethod((FunctionRef) callable);
			if (method != null && !method.isAccessible()) {
				return false;
			}
		} else if (callable instanceof ReflectiveFunctionBound) {
			AccessibleObject field = ReflectionMapping.getJavaField(((ReflectiveFunctionBound) callable).getOwner());
			if (field != null && !field.isAccessible()) {
				return false;
			}

			AccessibleObject method = ReflectionMapping.getJavaMethod((FunctionRef) callable);
			if (method != null && !method.isAccessible()) {
				return false;
			}
		} else {
			if (!(callable instanceof FunctionRef)) {
				throw new UnsupportedOperationException("Unknown callable: " + callable + " (" + callable.getClass() + ")");
			}

			FunctionRef function = (FunctionRef) callable;
			AccessibleObject method = ReflectionMapping.getJavaMethod(function);
			if (method != null && !method.isAccessible()) {
				return false;
			}

			// Plain functions also check the member behind the Kotlin function's caller, when one
			// exists, and then the constructor.
			KotlinFunction kotlinFunction = ReflectionUtil.getKotlinFunction(callable);
			KotlinMember caller;
			Member member;
			if (kotlinFunction != null && (caller = kotlinFunction.getCaller()) != null) {
				member = caller.getMember();
			} else {
				member = null;
			}
			AccessibleObject callerMember = member instanceof AccessibleObject ? (AccessibleObject) member : null;
			if (callerMember != null && !callerMember.isAccessible()) {
				return false;
			}

			AccessibleObject constructor = ReflectionMapping.getJavaConstructor(function);
			if (constructor != null && !constructor.isAccessible()) {
				return false;
			}
		}

		return true;
	}

	/**
	 * True only when the state has a layout with a node and the offset for the chosen axis lies
	 * inside that node's bounds; a missing layout or node gives false.
	 */
	public static final boolean matchesClassifier(ListHolder2 state, boolean vertical) {
		GeometryLayout layout = state.layout;
		if (layout != null) {
			GeometryNode node = layout.getNode();
			if (node != null) {
				BoundsRect bounds = GeometryUtils.boundsOf(node);
				return GeometryUtils.containsOffset(state.getOffset(vertical), bounds);
			}
		}
		return false;
	}
}
