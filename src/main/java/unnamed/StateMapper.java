/*
 * Two-argument function whose mode byte selects one behaviour out of thirty. Many modes take a
 * SerializeContext and a value and build a list of parts, passing each field through
 * FieldCodec.encode with its own key. Primitive fields are first wrapped in small value classes.
 * Several modes instead return a single field unwrapped from a holder. Modes 10 to 21 return a
 * copy of a SettingsUiState with one field replaced. Modes 23 to 26 forward an Integer to a method
 * of the first argument, and the default mode increments a counter.
 */
package unnamed;

import java.util.List;

import lt.bratero.fieldsareameasure.data.PreferencesManager$Language;

public final class StateMapper implements lb3 {
    public final byte mode;

    public StateMapper(byte b) {
        this.mode = b;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // o3 starts as the first argument. Modes that break instead of returning hand back o3:
        // modes 23 to 26 after reassigning it, and the default mode unchanged when its entry is
        // not a CounterKey.
        Object o3 = o;
        switch (this.mode) {
            case 0: {
                final SerializeContext serializeContext = (SerializeContext)o;
                final HeaderInfo headerInfo = (HeaderInfo)o2;
                // Encodes nine header fields in a fixed order. The int, count, long, float and
                // enum fields are wrapped in value objects first, while header, text, dimen and
                // enumEntry are encoded as they are.
                return CollectionUtils.listOf(FieldCodec.encode(new IntValue(headerInfo.intValue), FieldCodec.intValueKey, serializeContext), FieldCodec.encode(new CountValue(headerInfo.countValue), FieldCodec.countValueKey, serializeContext), FieldCodec.encode(new LongValue(headerInfo.longValue), FieldCodec.longKey, serializeContext), FieldCodec.encode(headerInfo.header, FieldCodec.headerKey, serializeContext), FieldCodec.encode(headerInfo.text, FieldCodecExtras.textKey, serializeContext), FieldCodec.encode(headerInfo.dimen, FieldCodec.dimenKey, serializeContext), FieldCodec.encode(new FloatValue(headerInfo.floatValue), FieldCodecExtras.floatKey, serializeContext), FieldCodec.encode(new EnumValue(headerInfo.enumValue), FieldCodec.enumValueKey, serializeContext), FieldCodec.encode(headerInfo.enumEntry, FieldCodecExtras.enumKey, serializeContext));
            }
            case 1: {
                final SerializeContext serializeContext2 = (SerializeContext)o;
                // Mode 1 returns the holder's value directly; the context goes unused, as in the
                // other unwrapping modes.
                return ((ValueHolder)o2).value;
            }
            case 2: {
                final SerializeContext serializeContext3 = (SerializeContext)o;
                final StyleInfo styleInfo = (StyleInfo)o2;
                final String fontName = styleInfo.fontName;
                // Mode 2 puts the Integer −1 and the raw font name into the list without encoding,
                // at zero-based positions 5 and 6. The first part is not a stored field: it comes
                // from calling now() on the style's clock, so it changes from call to call.
                final Integer value = -1;
                return CollectionUtils.listOf(FieldCodec.encode(new ColorAlpha(styleInfo.clock.now()), FieldCodec.colorAlphaKey, serializeContext3), FieldCodec.encode(new LongValue(styleInfo.letterSpacing), FieldCodec.longKey, serializeContext3), FieldCodec.encode(styleInfo.weight, FieldCodec.weightKey, serializeContext3), FieldCodec.encode(styleInfo.textAlign, FieldCodec.styleKey, serializeContext3), FieldCodec.encode(styleInfo.textDecoration, FieldCodec.familyKey, serializeContext3), value, fontName, FieldCodec.encode(new LongValue(styleInfo.lineHeight), FieldCodec.longKey, serializeContext3), FieldCodec.encode(styleInfo.shadow, FieldCodec.shadowKey, serializeContext3), FieldCodec.encode(styleInfo.background, FieldCodec.backgroundKey, serializeContext3), FieldCodec.encode(styleInfo.fontStyle, FieldCodec.fontStyleKey, serializeContext3), FieldCodec.encode(new ColorAlpha(styleInfo.fontSize), FieldCodec.colorAlphaKey, serializeContext3), FieldCodec.encode(styleInfo.localeList, FieldCodec.localeKey, serializeContext3), FieldCodec.encode(styleInfo.fontFamily, FieldCodec.fontFamilyKey, serializeContext3));
            }
            case 3: {
                final SerializeContext serializeContext4 = (SerializeContext)o;
                final StyleBundle styleBundle = (StyleBundle)o2;
                // All four bundle parts are encoded under the same keyset key, so only their list
                // position distinguishes them.
                return CollectionUtils.listOf(FieldCodec.encode(styleBundle.first, FieldCodec.keyset, serializeContext4), FieldCodec.encode(styleBundle.second, FieldCodec.keyset, serializeContext4), FieldCodec.encode(styleBundle.third, FieldCodec.keyset, serializeContext4), FieldCodec.encode(styleBundle.fourth, FieldCodec.keyset, serializeContext4));
            }
            case 4: {
                final SerializeContext serializeContext5 = (SerializeContext)o;
                final ImageInfo imageInfo = (ImageInfo)o2;
                // The content is placed as it is, while emojiMatch is wrapped in ye2 and encoded.
                return CollectionUtils.listOf(imageInfo.content, FieldCodec.encode(new ye2(imageInfo.emojiMatch), FieldCodecExtras.emojiKey, serializeContext5));
            }
            case 5: {
                final SerializeContext serializeContext6 = (SerializeContext)o;
                // Mode 5 returns the a field of the ye2 argument.
                return ((ye2)o2).a;
            }
            case 6: {
                final SerializeContext serializeContext7 = (SerializeContext)o;
                return ((FloatValue)o2).value;
            }
            case 7: {
                final SerializeContext serializeContext8 = (SerializeContext)o;
                final SizeInfo sizeInfo = (SizeInfo)o2;
                // The index is wrapped and encoded, and the value follows it unencoded.
                return CollectionUtils.listOf(FieldCodec.encode(new IntHolder(sizeInfo.index), FieldCodecExtras.indexKey, serializeContext8), sizeInfo.value);
            }
            case 8: {
                final SerializeContext serializeContext9 = (SerializeContext)o;
                return ((IntHolder)o2).value;
            }
            case 9: {
                final SerializeContext serializeContext10 = (SerializeContext)o;
                // Mode 9 calls build on the placeable's value and returns the result, so each call
                // yields what build produces at that moment.
                return ((Placeable2)o2).value.build();
            }
            case 10: {
                final SettingsUiState settingsUiState = (SettingsUiState)o;
                final boolean booleanValue = (boolean)o2;
                // getClass serves only as a null check here and in the other settings modes; a
                // null argument throws NullPointerException before any copy is made. Unboxing a
                // null Boolean fails the same way.
                settingsUiState.getClass();
                // Follows the Kotlin copy$default convention: a set mask bit keeps the current
                // value at that parameter position. 131071 has the low 17 bits set, and 130559 is
                // 131071 − 512, so only bit 9, the tenth value, takes booleanValue.
                return SettingsUiState.copy$default(settingsUiState, null, false, null, null, null, null, false, null, null, booleanValue, false, false, false, false, 130559);
            }
            case 11: {
                final SettingsUiState settingsUiState2 = (SettingsUiState)o;
                final boolean booleanValue2 = (boolean)o2;
                settingsUiState2.getClass();
                // 131071 − 1024 clears only bit 10, so the eleventh value becomes booleanValue2.
                return SettingsUiState.copy$default(settingsUiState2, null, false, null, null, null, null, false, null, null, false, booleanValue2, false, false, false, 130047);
            }
            case 12: {
                final SettingsUiState settingsUiState3 = (SettingsUiState)o;
                final boolean booleanValue3 = (boolean)o2;
                settingsUiState3.getClass();
                // 131071 − 2048 clears bit 11, replacing the twelfth value.
                return SettingsUiState.copy$default(settingsUiState3, null, false, null, null, null, null, false, null, null, false, false, booleanValue3, false, false, 129023);
            }
            case 13: {
                final SettingsUiState settingsUiState4 = (SettingsUiState)o;
                final boolean booleanValue4 = (boolean)o2;
                settingsUiState4.getClass();
                // 131071 − 4096 clears bit 12, replacing the thirteenth value.
                return SettingsUiState.copy$default(settingsUiState4, null, false, null, null, null, null, false, null, null, false, false, false, booleanValue4, false, 126975);
            }
            case 14: {
                final SettingsUiState settingsUiState5 = (SettingsUiState)o;
                final PreferencesManager$Language preferencesManager$Language = (PreferencesManager$Language)o2;
                settingsUiState5.getClass();
                preferencesManager$Language.getClass();
                // 131070 clears only bit 0, so the language in the first position is replaced and
                // everything else is kept.
                return SettingsUiState.copy$default(settingsUiState5, preferencesManager$Language, false, null, null, null, null, false, null, null, false, false, false, false, false, 131070);
            }
            case 15: {
                final SettingsUiState settingsUiState6 = (SettingsUiState)o;
                final boolean booleanValue5 = (boolean)o2;
                settingsUiState6.getClass();
                // 131071 − 8192 clears bit 13, replacing the fourteenth value.
                return SettingsUiState.copy$default(settingsUiState6, null, false, null, null, null, null, false, null, null, false, false, false, false, booleanValue5, 122879);
            }
            case 16: {
                final SettingsUiState settingsUiState7 = (SettingsUiState)o;
                final CrsEntry crsEntry = (CrsEntry)o2;
                settingsUiState7.getClass();
                // 131039 is 131071 − 32, which clears bit 5, so only the sixth value, the CRS
                // entry, is replaced.
                return SettingsUiState.copy$default(settingsUiState7, null, false, null, null, null, crsEntry, false, null, null, false, false, false, false, false, 131039);
            }
            case 17: {
                final SettingsUiState settingsUiState8 = (SettingsUiState)o;
                final boolean booleanValue6 = (boolean)o2;
                settingsUiState8.getClass();
                // 131069 clears bit 1, replacing the second value with booleanValue6.
                return SettingsUiState.copy$default(settingsUiState8, null, booleanValue6, null, null, null, null, false, null, null, false, false, false, false, false, 131069);
            }
            case 18: {
                final SettingsUiState settingsUiState9 = (SettingsUiState)o;
                final List list = (List)o2;
                settingsUiState9.getClass();
                list.getClass();
                // 131067 clears bit 2, replacing the third value with the list.
                return SettingsUiState.copy$default(settingsUiState9, null, false, list, null, null, null, false, null, null, false, false, false, false, false, 131067);
            }
            case 19: {
                final SettingsUiState settingsUiState10 = (SettingsUiState)o;
                final List list2 = (List)o2;
                settingsUiState10.getClass();
                list2.getClass();
                // 131063 clears bit 3, replacing the fourth value.
                return SettingsUiState.copy$default(settingsUiState10, null, false, null, list2, null, null, false, null, null, false, false, false, false, false, 131063);
            }
            case 20: {
                final SettingsUiState settingsUiState11 = (SettingsUiState)o;
                final Integer n = (Integer)o2;
                n.getClass();
                settingsUiState11.getClass();
                // 131055 clears bit 4, replacing the fifth value with n.
                return SettingsUiState.copy$default(settingsUiState11, null, false, null, null, n, null, false, null, null, false, false, false, false, false, 131055);
            }
            case 21: {
                final SettingsUiState settingsUiState12 = (SettingsUiState)o;
                final Integer n2 = (Integer)o2;
                n2.getClass();
                settingsUiState12.getClass();
                // 130815 is 131071 − 256, which clears bit 8, so n2 replaces the ninth value.
                return SettingsUiState.copy$default(settingsUiState12, null, false, null, null, null, null, false, null, n2, false, false, false, false, false, 130815);
            }
            case 22: {
                final SerializeContext serializeContext11 = (SerializeContext)o;
                // Mode 22 reads the current value of the swipe state's anchor holder and casts it
                // to AnchorValue; any other type throws ClassCastException.
                return (AnchorValue) ((SwipeState)o2).state.anchorState.getValue();
            }
            case 23: {
                // Modes 23 to 26 each call a different ci5 method with the Integer and break, so
                // the result leaves through the final return.
                o3 = ((ci5)o).m((Integer)o2);
                break;
            }
            case 24: {
                o3 = ((ci5)o).q((Integer)o2);
                break;
            }
            case 25: {
                o3 = ((ci5)o).N((Integer)o2);
                break;
            }
            case 26: {
                o3 = ((ci5)o).c((Integer)o2);
                break;
            }
            case 27: {
                final SerializeContext serializeContext12 = (SerializeContext)o;
                final ContainerState containerState = (ContainerState)o2;
                // Combines whether the scroll state is scrollable with whether the orientation
                // equals Vertical, and returns orientationMatches of the two flags.
                return CollectionUtils.orientationMatches(containerState.scrollState.isScrollable(), (md6) containerState.orientation.getValue() == md6.Vertical);
            }
            case 28: {
                final SerializeContext serializeContext13 = (SerializeContext)o;
                final TextSelectionChange textSelectionChange = (TextSelectionChange)o2;
                // The text is encoded as it is and the selection is wrapped first, giving a
                // two-part list.
                return CollectionUtils.listOf(FieldCodec.encode(textSelectionChange.text, FieldCodec.textKeyset, serializeContext13), FieldCodec.encode(new ComposeIntConstants(textSelectionChange.selection), FieldCodec.compositionKey, serializeContext13));
            }
            default: {
                // For a CounterKey, a first argument that is not an Integer (including null)
                // counts as 1, and a nonzero count is returned as count + 1. So null gives 2 and 3
                // gives 4, while 0 returns the key itself. Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE. A null second argument passes the cast but fails the
                // instanceof check.
                final CounterEntry second = (CounterEntry)o2;
                if (second instanceof CounterKey) {
                    Object value2;
                    if (o instanceof Integer) {
                        value2 = o;
                    }
                    else {
                        value2 = null;
                    }
                    int intValue = 1;
                    if (value2 != null) {
                        intValue = (int)value2;
                    }
                    value2 = ((intValue != 0) ? Integer.valueOf(intValue + 1) : second);
                    return value2;
                }
                break;
            }
        }
        // Common exit for the modes that break out of the switch.
        return o3;
    }
}
