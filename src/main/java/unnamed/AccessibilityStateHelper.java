/*
 * Derives accessibility facts from a semantics node's property maps: whether it is visible,
 * whether it carries toggle or selection state, the spoken state text, and its main text.
 * isImportant combines getText, getStateDescription and hasToggleOrSelection with the exclusion
 * and merge checks to decide whether a node is worth reporting. Most lookups read unmergedConfig,
 * while isVisible and the empty-field check read getConfig. The class also acts as the empty head
 * of a key/value chain, to which with adds a KeyedEntry for each non-null value.
 */
package unnamed;

import android.content.res.Resources;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import lt.aldeto.libraries.map.R;

public abstract class AccessibilityStateHelper {

	/**
	 * Visible unless the INVISIBLE key is present at all; the value stored under it is never read.
	 */
	public static final boolean isVisible(SemanticsNodeData node) {

		return !node.getConfig().properties.contains(SemanticsKeys.INVISIBLE);
	}

	public static final boolean hasToggleOrSelection(SemanticsNodeData node) {
		Object toggleValue = node.unmergedConfig.properties.get(SemanticsKeys.TOGGLE_STATE);
		ToggleState toggleState = (ToggleState) toggleValue;
		Object roleValue = node.unmergedConfig.properties.get(SemanticsKeys.ROLE);
		RoleInfo roleInfo = (RoleInfo) roleValue;
		boolean hasToggleState = toggleState != null;
		Object selectedValue = node.unmergedConfig.properties.get(SemanticsKeys.SELECTED);
		Boolean selected = (Boolean) selectedValue;
		// Selection counts only when the role is absent or its type is not 4; with a role of type
		// 4, a SELECTED value falls through to the toggle check.
		if (selected != null) {
			if (roleInfo == null || roleInfo.type != 4) {
				return true;
			}
		}

		return hasToggleState;
	}

	/**
	 * Priority: an explicit STATE_DESCRIPTION wins, then toggle text, then selection text, then
	 * progress text, and each step fills in only while result is still null. The editable-text
	 * step at the end is the exception and replaces result outright. Returns null when nothing
	 * applies.
	 */
	public static final String getStateDescription(SemanticsNodeData node, Resources res) {
		Object result = node.unmergedConfig.properties.get(SemanticsKeys.STATE_DESCRIPTION);

		Object toggleStateValue = node.unmergedConfig.properties.get(SemanticsKeys.TOGGLE_STATE);
		ToggleState toggleState = (ToggleState) toggleStateValue;

		Object infoObject = node.unmergedConfig.properties.get(SemanticsKeys.ROLE);
		RoleInfo info = (RoleInfo) infoObject;
		if (toggleState != null) {
			// Ordinals 0 and 1 give on/off text only for a role of type 2, while ordinal 2 gives
			// the indeterminate text for any role or none.
			switch (toggleState.ordinal()) {
				case 0:
					if (info != null) {
						if (info.type == 2 && result == null) {
							result = res.getString(R.string.state_on);
						}
					}
					break;
				case 1:
					if (info != null) {
						if (info.type == 2 && result == null) {
							result = res.getString(R.string.state_off);
						}
					}
					break;
				case 2:
					if (result == null) {
						result = res.getString(R.string.indeterminate);
					}
					break;
				default:
					// Any further ordinal goes to throwUnsupported, and the null return is reached
					// only if that call returns.
					MixedRoleAdapter.throwUnsupported();
					return null;
			}
		}

		Object selectedValue = node.unmergedConfig.properties.get(SemanticsKeys.SELECTED);
		Boolean selected = (Boolean) selectedValue;
		if (selected != null) {
			if ((info == null || info.type != 4) && result == null) {
				if (selected) {
					result = res.getString(R.string.selected);
				} else {
					result = res.getString(R.string.not_selected);
				}
			}
		}

		Object rangeValue = node.unmergedConfig.properties.get(SemanticsKeys.PROGRESS_RANGE);
		RangeState range = (RangeState) rangeValue;
		if (range != null) {
			if (range == RangeState.INDETERMINATE) {
				if (result == null) {
					result = res.getString(R.string.in_progress);
				}
			} else {
				if (result == null) {

					ProgressRange pr = range.range;


					// A zero-width range skips the division and reports 0%.
					float span = pr.end - pr.start;

					float relative;

					if (span == 0F) {
						relative = 0F;
					} else {
						relative = (range.current - pr.start) / (pr.end - pr.start);
					}

					if (relative < 0F) {
						relative = 0F;
					}

					if (relative > 1F) {
						relative = 1F;
					}

					int scaled;

					// Only the exact ends map to 0 and 100, and values in between are clamped to
					// 1..99. For example, current 0.3 in 0..100 gives 0.003, which rounds to 0 and
					// is raised to 1, while 50 in 0..200 gives 0.25 and prints 25.
					if (relative == 0F) {
						scaled = 0;
					} else if (relative == 1F) {
						scaled = 100;
					} else {
						scaled = MathUtils.clamp(Math.round(relative * 100F), 1, 99);
					}

					result = res.getString(R.string.template_percent, scaled);
				}
			}
		}


		// Editable fields only describe themselves as empty, based on the merged node.
		if (node.unmergedConfig.properties.contains(SemanticsKeys.EDITABLE_TEXT)) {
			PropertyMap props = new SemanticsNodeData(node.outerNode, true, node.layoutNode, node.unmergedConfig).getConfig().properties;

			String emptyState = null;

			Object descriptions = props.get(SemanticsKeys.CONTENT_DESCRIPTION);

			Collection values = (Collection) descriptions;

			// The field is empty only with no content description, no text, and an editable text
			// that is null or zero length.
			if (values == null || values.isEmpty()) {

				Object texts = props.get(SemanticsKeys.TEXT);

				Collection list = (Collection) texts;

				if (list == null || list.isEmpty()) {

					Object text = props.get(SemanticsKeys.EDITABLE_TEXT);

					if (((CharSequence) text == null || ((CharSequence) text).length() == 0)) {

						emptyState = res.getString(R.string.state_empty);
					}
				}
			}

			// This overwrites anything computed above, so an editable field with content returns
			// null even when it is selected, toggled or shows progress.
			result = emptyState;
		}

		return (String) result;
	}

	/**
	 * Editable text takes precedence, then the first TEXT entry; null when neither is set.
	 */
	public static final AnnotatedText getText(SemanticsNodeData node) {
		Object textValue = node.unmergedConfig.properties.get(SemanticsKeys.EDITABLE_TEXT);
		AnnotatedText editable = (AnnotatedText) textValue;

		Object stateValue = node.unmergedConfig.properties.get(SemanticsKeys.TEXT);

		List list = (List) stateValue;
		AnnotatedText first = null;
		if (list != null) {
			first = (AnnotatedText) ListUtils.firstOrNull(list);
		}
		AnnotatedText result = editable;
		if (editable == null) {
			result = first;
		}

		return result;
	}

	/**
	 * Returns the stored value, or the supplied default when nothing non-null is stored; the
	 * default itself is returned as is, without copying.
	 */
	public static final Object getOrDefault(PreferenceStore store, ShareRequest key, Serializable serializable) {
		Object value = store.values.get(key);
		// Byte arrays are handed out as copies.
		if (value instanceof byte[]) {
			byte[] bytes = (byte[]) value;
			value = Arrays.copyOf(bytes, bytes.length);
		}

		if (value == null) {
			value = serializable;
		}

		return value;
	}

	/**
	 * Important when not excluded and either merging descendants, or merging is enabled and there
	 * is something to say: a first content description, text, a state description, or toggle or
	 * selection state.
	 */
	public static final boolean isImportant(SemanticsNodeData node, Resources res) {

		Object collectionValue = node.unmergedConfig.properties.get(SemanticsKeys.CONTENT_DESCRIPTION);
		List values = (List) collectionValue;
		boolean hasInfo = (values != null ? (String) ListUtils.firstOrNull(values) : null) != null
				|| getText(node) != null || getStateDescription(node, res) != null || hasToggleOrSelection(node);
		return !SemanticsChecks.isExcluded(node)
				&& (node.unmergedConfig.mergeDescendants || node.isMergingEnabled() && hasInfo);
	}

	/**
	 * The base of the chain holds no entries, so every key yields null here.
	 */
	public Object get(TypeKey type) {
		return null;
	}

	/**
	 * A null value leaves the chain unchanged; otherwise a new KeyedEntry is built with this
	 * passed as its third argument.
	 */
	public AccessibilityStateHelper with(TypeKey typeKey, Object object) {
		if (object != null) {
			return new KeyedEntry(typeKey, object, this);
		}
		return this;
	}
}
