/*
 * Pointer-input helpers: a shared empty event-data value, a factory that wraps a handler in tl8
 * with three null arguments, and a modifier that appends a keyed pointer-input element to an
 * existing modifier.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputModifiers {
    public static final PointerEventData EMPTY_POINTER_INPUT = new PointerEventData(EmptyList.INSTANCE, null);

    public static final tl8 createPointerInputModifier(PointerInputEventHandler handler) {
        return new tl8(null, null, null, handler);
    }

    public static final Modifier2 pointerInputWithKey(Modifier2 baseModifier, Object key, PointerInputEventHandler handler) {
        return baseModifier.then(new PointerInputElement(key, null, null, handler, 6));
    }
}
