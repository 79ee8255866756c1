/*
 * Maps one argument to a result through a switch on the stored byte. Each case first casts the
 * argument to the type it expects, so a wrong type fails with ClassCastException. Many cases only
 * perform that cast and return the UnitValue singleton. Others pack floats, negate booleans, read
 * the display density, query a database, measure text-cursor moves or rebuild saved text state.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

// 생성 시 받은 바이트 값에 따라 동작이 정해지는 단일 인자 함수.
public final class DispatchFunction implements UnaryFunction {
    /**
     * Selects the switch case. Values 0 to 28 have their own case, and any other value falls to
     * the default case.
     */
    public final byte switching_field;

    public DispatchFunction(byte b) {
        this.switching_field = b;
    }

    @Override
    public final Object invoke(Object p) {
        // Every throwable from a case, checked or not, leaves invoke unchanged through
        // sneakyThrow.
        try {
            UnitValue unit = UnitValue.INSTANCE;
            switch (switching_field) {
                case 0:
                    FloatPair floatPair = (FloatPair) p;
                    float f = floatPair.x;
                    float f2 = floatPair.y;
                    // Packs both floats into one long, with x's raw bits in the upper 32 and y's
                    // in the lower 32. The mask stops a negative y from sign-extending over x. For
                    // example, x=1.0f (0x3F800000) and y=-0.0f (0x80000000) give
                    // 0x3F80000080000000.
                    return new PointerInput((Float.floatToRawIntBits(f2) & 4294967295L) | ((long) Float.floatToRawIntBits(f) << 32));
                case 1:
                    StorageKey storageKey = (StorageKey) p;
                    return storageKey.iterator();
                case 2:
                    // True only when the argument itself is null.
                    return Boolean.valueOf(p == null);
                case 3:
                    // Cases 3 to 8 are identical negations. A null argument throws
                    // NullPointerException when it is unboxed.
                    return Boolean.valueOf(!((Boolean) p).booleanValue());
                case 4:
                    return Boolean.valueOf(!((Boolean) p).booleanValue());
                case 5:
                    return Boolean.valueOf(!((Boolean) p).booleanValue());
                case 6:
                    return Boolean.valueOf(!((Boolean) p).booleanValue());
                case 7:
                    return Boolean.valueOf(!((Boolean) p).booleanValue());
                case 8:
                    return Boolean.valueOf(!((Boolean) p).booleanValue());
                case 9:
                    IndexSetView indexSetView = (IndexSetView) p;
                    // Cases 9, 10, 13, 16, 18, 26 and the default keep only the cast as a type
                    // check. A null argument passes the cast and still yields unit.
                    return unit;
                case 10:
                    Placement placement = (Placement) p;
                    return unit;
                case 11:
                    Object[] objArr = new Object[1];
                    Byte b = (Byte) p;
                    objArr[0] = b;
                    return String.format("", Arrays.copyOf(objArr, 1));
                case 12:
                    ((PreferenceHolder) p).put(Keys.KEY, Boolean.TRUE);
                    return unit;
                case 13:
                    Dispatcher dispatcher = (Dispatcher) p;
                    return unit;
                case 14:
                    Context context = (Context) p;
                    // Case 14 ignores the context and always reports 1.0, while case 15 reads the
                    // real display density.
                    return Float.valueOf(1.0f);
                case 15:
                    Context context2 = (Context) p;
                    return Float.valueOf(context2.getResources().getDisplayMetrics().density);
                case 16:
                    Rect2 rect2 = (Rect2) p;
                    return unit;
                case 17:
                    SqliteDatabase1 sqliteDatabase1 = (SqliteDatabase1) p;
                    // Collects each distinct work_spec_id in cursor order. An empty table gives an
                    // empty list.
                    Cursor2 cursor2 = sqliteDatabase1.query("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                    try {
                        ArrayList arrayList = new ArrayList();
                        while (cursor2.moveToNext()) {
                            arrayList.add(cursor2.getString(0));
                        }
                        return arrayList;
                    } finally {
                        // Closing in finally releases the cursor even when reading a row throws.
                        cursor2.close();
                    }
                case 18:
                    Float floatValue18 = (Float) p;
                    return unit;
                case 19: {
                    TextFieldState textFieldState = (TextFieldState) p;
                    String text = textFieldState.annotated.text;
                    long j = textFieldState.selection;
                    // The low 32 bits of the packed selection serve as the cursor offset i.
                    int i = (int) (j & 4294967295L);
                    int offset;
                    if (i > 0) {
                        BreakIterator2 breakIterator = TextFieldDelegate.breakIterator();
                        if (breakIterator == null) {
                            // Without a break iterator, it steps back one code point. For example,
                            // i=5 gives 4 in plain ASCII text.
                            offset = Character.offsetByCodePoints(text, i, -1);
                        } else {
                            offset = breakIterator.following(text, i - 1);
                            // A negative result means the iterator found no boundary, so it falls
                            // back to the code-point step.
                            if (offset < 0) {
                                offset = Character.offsetByCodePoints(text, i, -1);
                            }
                        }
                    } else {
                        // At offset 0 there is nothing before the cursor, so -1 makes the case
                        // return null.
                        offset = -1;
                    }
                    if (offset != -1) {
                        // The distance moved backwards goes in the first component. For example,
                        // i=5 with offset 4 gives OffsetRange(1, 0).
                        return new OffsetRange((int) (textFieldState.selection & 4294967295L) - offset, 0);
                    }
                    return null;
                }
                case 20: {
                    TextFieldState textFieldState2 = (TextFieldState) p;
                    String text2 = textFieldState2.annotated.text;
                    long j2 = textFieldState2.selection;
                    // A result of -1 means no later boundary exists, and the case returns null.
                    int findNextBoundary = TextFieldDelegate.findNextBoundary((int) (j2 & 4294967295L), text2);
                    if (findNextBoundary != -1) {
                        // The distance moved forwards goes in the second component. For example, a
                        // boundary at 9 with the cursor at 5 gives OffsetRange(0, 4).
                        return new OffsetRange(0, findNextBoundary - (int) (textFieldState2.selection & 4294967295L));
                    }
                    return null;
                }
                case 21: {
                    TextFieldState textFieldState3 = (TextFieldState) p;
                    // Cases 21 to 24 follow one pattern. A null bound yields null, a bound before
                    // the cursor fills the first component, and a bound after it fills the second.
                    Number leadingOffset = textFieldState3.getLeadingOffset();
                    if (leadingOffset == null) {
                        return null;
                    }
                    return new OffsetRange((int) (textFieldState3.selection & 4294967295L) - leadingOffset.intValue(), 0);
                }
                case 22: {
                    TextFieldState textFieldState4 = (TextFieldState) p;
                    Number trailingOffset = textFieldState4.getTrailingOffset();
                    if (trailingOffset == null) {
                        return null;
                    }
                    return new OffsetRange(0, trailingOffset.intValue() - (int) (textFieldState4.selection & 4294967295L));
                }
                case 23: {
                    TextFieldState textFieldState5 = (TextFieldState) p;
                    Number startBound = textFieldState5.getStartBound();
                    if (startBound == null) {
                        return null;
                    }
                    return new OffsetRange((int) (textFieldState5.selection & 4294967295L) - startBound.intValue(), 0);
                }
                case 24: {
                    TextFieldState textFieldState6 = (TextFieldState) p;
                    Number endBound = textFieldState6.getEndBound();
                    if (endBound == null) {
                        return null;
                    }
                    return new OffsetRange(0, endBound.intValue() - (int) (textFieldState6.selection & 4294967295L));
                }
                case 25: {
                    List list = (List) p;
                    Object obj2 = list.get(1);
                    // Element 1 chooses the orientation, where true means Vertical. Element 0
                    // supplies the spacing value, and a null there fails on unboxing.
                    Orientation orientation = ((Boolean) obj2).booleanValue() ? Orientation.Vertical : Orientation.Horizontal;
                    Object obj = list.get(0);
                    float floatValue = (Float) obj;
                    return new Spacing(orientation, floatValue);
                }
                case 26:
                    TextSelectionChange textSelectionChange = (TextSelectionChange) p;
                    return unit;
                case 27:
                    // True only for a null argument. Any non-null object that is not a
                    // NullableValue throws at the cast.
                    return Boolean.valueOf(((NullableValue) p) == null);
                case 28: {
                    List savedList = (List) p;
                    Object obj3 = savedList.get(0);
                    StateSaver textSaver = StateSavers.annotatedTextSaver;
                    Boolean falseValue = Boolean.FALSE;
                    AnnotatedText annotatedText;
                    // A saved entry of FALSE or null means absent. Anything else goes through the
                    // saver's restore function.
                    if (Equality.areEqual(obj3, falseValue) || obj3 == null) {
                        annotatedText = null;
                    } else {
                        annotatedText = (AnnotatedText) ((UnaryFunction) textSaver.restore).invoke(obj3);
                    }
                    // An absent text entry therefore ends in NullPointerException rather than a
                    // partly built result.
                    Objects.requireNonNull(annotatedText);
                    Object obj4 = savedList.get(1);
                    StateSaver rangeSaver = StateSavers.selectionRangeSaver;
                    SelectionRange selectionRange;
                    if (Equality.areEqual(obj4, falseValue) || obj4 == null) {
                        selectionRange = null;
                    } else {
                        selectionRange = (SelectionRange) ((UnaryFunction) rangeSaver.restore).invoke(obj4);
                    }
                    // The selection entry must also be present. Only its packed value is passed
                    // on, with null as the third argument.
                    Objects.requireNonNull(selectionRange);
                    return new TextSelectionChange(annotatedText, selectionRange.packedValue, null);
                }
                default:
                    ImageGenerator imageGenerator = (ImageGenerator) p;
                    return unit;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally. The throw only lets the compiler accept the
            // catch block as ending the method.
            throw sneakyThrow(throwable);
        }
    }

    // 검사 예외를 선언 없이 그대로 다시 던진다.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets a checked
        // exception escape without a throws clause.
        throw (T) thrown;
    }
}
