/*
 * Builds a grid-split settings screen from nested layout nodes driven by a composer object. The
 * file also holds unrelated helpers: a theme-based easing interpolator resolver, a support-email
 * builder, and small text and pixel utilities. FieldGridSplitScreen reads a FieldGridState's UI
 * state and wraps each of its handler methods in a cached reference object. It hands the state and
 * those callbacks to FieldGridContent, whose card content comes from GridContentLambda;
 * SplitGridCard, DimensionInputRow and CellSizeInputs build rows from LabeledTextField,
 * ChoiceDialog, MetricsToggleRow and CounterStepper. Each screen method follows one call order: Z
 * with a fixed key, a dirty bit mask from its arguments, a P test choosing between emitting nodes
 * and calling S, then an object stored in the scope returned by s() that carries the same
 * arguments.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import io.realm.RealmQuery;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel;

/**
 * Abstract with only static members, so it cannot be instantiated and serves purely as a holder
 * for these functions.
 */
public abstract class FieldGridDialogsKt {
    /**
     * Lays out one row: a column weighted 1.5 that holds a title above the cell-size text field
     * and the area-unit chooser, then two columns weighted 1.0 for the horizontal and vertical
     * line toggles. Text edits go to onCellSizeChanged, unit picks to onAreaUnitSelected, toggles
     * to the two line callbacks, and focus events to a CallbackAdapter2 around onTextFieldFocused.
     */
    public static final void SplitGridCard(PresenterStateCopier state, ab3 onCellSizeChanged, ab3 onAreaUnitSelected,
            ab3 onHorizontalLinesToggled, ab3 onVerticalLinesToggled, xa3 onTextFieldFocused, g51 composer0,
            int changed) {
        gd3 composer = (gd3) composer0;
        composer.Z(1915363191);
        // Each argument owns a three-bit slot starting at bit 1: state uses 2 to 8,
        // onCellSizeChanged 16 to 64, and so on. A slot gets its higher value (4, 32, 256, …) when
        // composer.g or composer.i returns true and its lower value (2, 16, 128, …) otherwise, and
        // all of this is ORed onto the caller's changed bits.
        int dirty = changed | (composer.g(state) ? 4 : 2) | (composer.i(onCellSizeChanged) ? 32 : 16)
                | (composer.i(onAreaUnitSelected) ? 256 : 128) | (composer.i(onHorizontalLinesToggled) ? 2048 : 1024)
                | (composer.i(onVerticalLinesToggled) ? 16384 : 8192)
                | (composer.i(onTextFieldFocused) ? 131072 : 65536);
        // Mask 0x12493 keeps bit 0 and the lower bit of all six slots, and 74898 is 0x12492.
        // Example: with changed 0 and every test false, dirty is 2|16|128|1024|8192|65536 = 74898,
        // so the second argument is false; any slot at its higher value makes it true.
        if (composer.P(dirty & 1, (0x12493 & dirty) != 74898)) {
            eu5 baseModifier = eu5.a;
            hu5 rowModifier = xwb.j(a88.d(baseModifier, 1.0F), 0.0F, 8.0F, 1);
            ub0 verticalAlignment = my3.t;
            fx horizontalArrangement = kx.a;
            un7 rowPolicy = tn7.a(horizontalArrangement, verticalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            fl6 localMap = composer.m();
            hu5 nodeModifier = ntd.g(composer, rowModifier);
            a61 nodeFactory = y41.b;
            // Every node here opens with b0, then calls l with the shared node factory or k0
            // depending on composer.S, then runs the qw5 setters in the order policy, locals, key
            // hash, apply, modifier. The three b0 calls in this method pair with the three q(true)
            // calls further down, so adding or removing a node needs both ends changed.
            composer.b0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            rm setPolicy = y41.f;
            qw5.f(composer, setPolicy, rowPolicy);
            rm setLocals = y41.e;
            qw5.f(composer, setLocals, localMap);
            Integer boxedKeyHash = keyHash;
            rm setKeyHash = y41.g;
            qw5.f(composer, setKeyHash, boxedKeyHash);
            pg applyNode = y41.h;
            qw5.d(composer, applyNode);
            rm setModifier = y41.d;
            qw5.f(composer, setModifier, nodeModifier);
            wn7 rowScope = wn7.a;
            // The same rowScope gives weight 1.5 to this column and 1.0 to the cell-size field and
            // to each toggle column later, all with the fill flag true.
            hu5 columnModifier = rowScope.a(baseModifier, 1.5F, true);
            w01 columnPolicy = v01.a(kx.c, my3.w, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            fl6 columnLocalMap = composer.m();
            hu5 columnNodeModifier = ntd.g(composer, columnModifier);
            composer.b0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            qw5.f(composer, setPolicy, columnPolicy);
            qw5.f(composer, setLocals, columnLocalMap);
            qw5.f(composer, setKeyHash, Integer.valueOf(columnKeyHash));
            qw5.d(composer, applyNode);
            qw5.f(composer, setModifier, columnNodeModifier);
            String title = n0h.i(2132017924, composer);
            cx8 titleStyle = ((da9) composer.k(fa9.a)).o;
            cw8.b(title, null, ((k01) composer.k(m01.a)).q, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    titleStyle, composer, 0, 0, 131066);
            un7 innerRowPolicy = tn7.a(horizontalArrangement, verticalAlignment, composer, 48);
            int innerRowKeyHash = Long.hashCode(composer.T);
            fl6 innerRowLocalMap = composer.m();
            hu5 innerRowNodeModifier = ntd.g(composer, baseModifier);
            composer.b0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            qw5.f(composer, setPolicy, innerRowPolicy);
            qw5.f(composer, setLocals, innerRowLocalMap);
            qw5.f(composer, setKeyHash, Integer.valueOf(innerRowKeyHash));
            qw5.d(composer, applyNode);
            qw5.f(composer, setModifier, innerRowNodeModifier);
            String cellSizeText = state.cellSizeText;
            hu5 fieldModifier = rowScope.a(baseModifier, 1.0F, true);
            // The onTextFieldFocused slot is bits 16 to 18 (mask 0x70000), and 131072 is the value
            // written when composer.i(onTextFieldFocused) returned true. The adapter is rebuilt in
            // that case, or when composer.M() returns the f51.a marker; otherwise the earlier
            // object is reused.
            boolean focusChanged = (dirty & 0x70000) == 131072;
            Object focusCallback = composer.M();
            if (focusChanged || focusCallback == f51.a) {
                focusCallback = new CallbackAdapter2(onTextFieldFocused, (byte) 3);
                composer.h0(focusCallback);
            }
            hu5 focusModifier = g6e.a(fieldModifier, (ab3) focusCallback);
            String unitText = state.cellSizeUnit;
            // A null state.cellSizeUnit yields hasUnit false and null unitContent. Otherwise the
            // unit text goes into a SectionHeaderUpdate wrapped by qrd.g.
            boolean hasUnit = unitText != null;
            u31 unitContent;
            if (unitText == null) {
                // Both branches call Y with their own key and close with q(false), so the call
                // sequence stays balanced whichever way the unit goes.
                composer.Y(2097248468);
                composer.q(false);
                unitContent = null;
            } else {
                composer.Y(2097248469);
                unitContent = qrd.g(1588997146, new SectionHeaderUpdate((byte) 6, unitText), composer);
                composer.q(false);
            }
            // dirty & 0x70 forwards only the onCellSizeChanged slot, which holds the same position
            // in this call's argument order, so no shift is needed.
            ikf.c(cellSizeText, onCellSizeChanged, focusModifier, false, null, null, unitContent, hasUnit, null,
                    new zg4(0, 9, 0, 123), null, true, 0, 0, null, textFieldColors(composer), composer, dirty & 0x70,
                    12779520, 4018168);
            // ChoiceDialog takes changed first, and its slots run selected (0xe), options (0x70),
            // onSelected (0x380). dirty & 0x380 passes the onAreaUnitSelected slot unshifted into
            // onSelected's place, and the two zero slots make ChoiceDialog test selected and
            // options itself.
            ChoiceDialog(dirty & 0x380, composer, onAreaUnitSelected, state.areaUnit, state.areaUnits);
            // Closes the inner row and then the weighted column, so the toggle columns that follow
            // become children of the outer row.
            composer.q(true);
            composer.q(true);
            // dirty >> 3 & 0x380 moves the onHorizontalLinesToggled slot (0x1c00) into
            // MetricsToggleRow's third slot (0x380), where onCheckedChange sits. The vertical call
            // below shifts by 6 to bring its slot down from 0xe000.
            MetricsToggleRow(n0h.i(2132017930, composer), state.horizontalLines, onHorizontalLinesToggled,
                    rowScope.a(baseModifier, 1.0F, true), composer, dirty >> 3 & 0x380);
            MetricsToggleRow(n0h.i(2132017936, composer), state.verticalLines, onVerticalLinesToggled,
                    rowScope.a(baseModifier, 1.0F, true), composer, dirty >> 6 & 0x380);
            // Closes the outer row, the last node opened by this method.
            composer.q(true);
        } else {
            composer.S();
        }
        // When s() returns null nothing is registered. Otherwise scope.d gets an object carrying
        // every argument plus the caller's original changed value, not the computed dirty mask.
        ma7 scope = composer.s();
        if (scope != null) {
            scope.d = new ScreenContent(state, onCellSizeChanged, onAreaUnitSelected, onHorizontalLinesToggled,
                    onVerticalLinesToggled, onTextFieldFocused, changed, (byte) 0);
        }
    }

    /**
     * Places two counter steppers side by side, rows first, each with weight 1 and the fill flag
     * true. Both buttons of a stepper route to the same callback, onAdjustRows or onAdjustCols,
     * through ArgumentAdapter objects that differ only in their byte tag: 7 and 4 for rows, 5 and
     * 6 for columns.
     */
    public static final void DimensionInputRow(int rowCount, int columnCount, ab3 onAdjustRows, ab3 onAdjustCols,
            g51 composer0, int changed) {
        gd3 composer = (gd3) composer0;
        composer.Z(1075982370);
        int dirty = changed | (composer.e(rowCount) ? 4 : 2) | (composer.e(columnCount) ? 32 : 16)
                | (composer.i(onAdjustRows) ? 256 : 128) | (composer.i(onAdjustCols) ? 2048 : 1024);
        // Four slots: rowCount and columnCount are tested with composer.e, and the two callbacks
        // with composer.i. 0x493 keeps bit 0 and each slot's low bit, and 1170 is 0x492.
        if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
            hu5 rowModifier = xwb.j(a88.d(eu5.a, 1.0F), 0.0F, 8.0F, 1);
            un7 rowPolicy = tn7.a(kx.a, my3.r, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            fl6 localMap = composer.m();
            hu5 nodeModifier = ntd.g(composer, rowModifier);
            a61 nodeFactory = y41.b;
            composer.b0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            qw5.f(composer, y41.f, rowPolicy);
            qw5.f(composer, y41.e, localMap);
            Integer boxedKeyHash = keyHash;
            qw5.f(composer, y41.g, boxedKeyHash);
            qw5.d(composer, y41.h);
            qw5.f(composer, y41.d, nodeModifier);
            String rowsLabel = n0h.i(2132017935, composer);
            // rowsBits isolates the onAdjustRows slot. Both row adapters are rebuilt together when
            // it equals 256, the value set when composer.i(onAdjustRows) returned true, or when M
            // returns the f51.a marker.
            int rowsBits = dirty & 0x380;
            boolean rowsChanged = rowsBits == 256;
            Object decreaseRowsRef = composer.M();
            rw5 empty = f51.a;
            if (rowsChanged || decreaseRowsRef == empty) {
                decreaseRowsRef = new ArgumentAdapter(onAdjustRows, (byte) 7);
                composer.h0(decreaseRowsRef);
            }
            xa3 decreaseRows = (xa3) decreaseRowsRef;
            boolean rowsChanged1 = rowsBits == 256;
            Object increaseRowsRef = composer.M();
            if (rowsChanged1 || increaseRowsRef == empty) {
                increaseRowsRef = new ArgumentAdapter(onAdjustRows, (byte) 4);
                composer.h0(increaseRowsRef);
            }
            xa3 increaseRows = (xa3) increaseRowsRef;
            if (!(1.0F > 0.0)) {
                u04.a("invalid weight; must be greater than zero");
            }
            vn4 rowsWeight = new vn4(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            float weight = 1.0F;
            // dirty << 3 & 0x70 moves the rowCount slot (bits 1 to 3) into CounterStepper's value
            // slot (bits 4 to 6), and the other slots stay 0 so CounterStepper tests them itself.
            CounterStepper(rowsLabel, rowCount, decreaseRows, increaseRows, rowsWeight, composer, dirty << 3 & 0x70);
            String columnsLabel = n0h.i(2132017926, composer);
            // The column adapters follow the same rule as the row adapters, keyed on 2048, the
            // value set when composer.i(onAdjustCols) returned true.
            int colsBits = dirty & 0x1c00;
            boolean colsChanged = colsBits == 2048;
            Object decreaseColsRef = composer.M();
            if (colsChanged || decreaseColsRef == empty) {
                decreaseColsRef = new ArgumentAdapter(onAdjustCols, (byte) 5);
                composer.h0(decreaseColsRef);
            }
            xa3 decreaseCols = (xa3) decreaseColsRef;
            boolean colsChanged1 = colsBits == 2048;
            Object increaseColsRef = composer.M();
            if (colsChanged1 || increaseColsRef == empty) {
                increaseColsRef = new ArgumentAdapter(onAdjustCols, (byte) 6);
                composer.h0(increaseColsRef);
            }
            xa3 increaseCols = (xa3) increaseColsRef;
            if (!(1.0F > 0.0)) {
                u04.a("invalid weight; must be greater than zero");
            }
            // dirty & 0x70 is passed unshifted because columnCount already occupies the value slot
            // position here.
            CounterStepper(columnsLabel, columnCount, decreaseCols, increaseCols,
                    new vn4(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), composer, dirty & 0x70);
            composer.q(true);
        } else {
            composer.S();
        }
        ma7 scope = composer.s();
        if (scope != null) {
            // The stored object carries both counts, both callbacks and the original changed bits
            // under byte tag 2.
            scope.d = new LambdaDispatcher2(rowCount, columnCount, onAdjustRows, onAdjustCols, changed, (byte) 2);
        }
    }

    /**
     * Shows width and height text fields side by side, each weighted 1. Both share
     * state.distanceUnit, state.distanceUnits, onDistanceUnitSelected and onTextFieldFocused, and
     * differ only in label, text and change callback.
     */
    public static final void CellSizeInputs(PresenterStateCopier state, ab3 onCellWidthChanged,
            ab3 onCellHeightChanged, ab3 onDistanceUnitSelected, xa3 onTextFieldFocused, g51 composer0, int changed) {
        gd3 composer = (gd3) composer0;
        composer.Z(-26415628);
        // Five slots: state via composer.g and four callbacks via composer.i. The test at the next
        // line compares mask 0x2493 with 9362 (0x2492), the value with bit 0 clear and every slot
        // at its lower setting.
        int dirty = changed | (composer.g(state) ? 4 : 2) | (composer.i(onCellWidthChanged) ? 32 : 16)
                | (composer.i(onCellHeightChanged) ? 256 : 128) | (composer.i(onDistanceUnitSelected) ? 2048 : 1024)
                | (composer.i(onTextFieldFocused) ? 16384 : 8192);
        if (composer.P(dirty & 1, (dirty & 0x2493) != 9362)) {
            eu5 baseModifier = eu5.a;
            float weight = 1.0F;
            hu5 rowModifier = xwb.j(a88.d(baseModifier, 1.0F), 0.0F, 8.0F, 1);
            un7 rowPolicy = tn7.a(kx.a, my3.r, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            fl6 localMap = composer.m();
            hu5 nodeModifier = ntd.g(composer, rowModifier);
            a61 nodeFactory = y41.b;
            composer.b0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            qw5.f(composer, y41.f, rowPolicy);
            qw5.f(composer, y41.e, localMap);
            Integer boxedKeyHash = keyHash;
            qw5.f(composer, y41.g, boxedKeyHash);
            qw5.d(composer, y41.h);
            qw5.f(composer, y41.d, nodeModifier);
            String widthLabel = n0h.i(2132017925, composer);
            String widthText = state.cellWidthText;
            String distanceUnit = state.distanceUnit;
            List distanceUnits = state.distanceUnits;
            if (!(1.0F > 0.0)) {
                u04.a("invalid weight; must be greater than zero");
            }
            vn4 widthWeight = new vn4(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            // LabeledTextField's slots run label, value, unit, units, onValueChange (0xe000),
            // onUnitSelected (0x70000), onFocused (0x380000), modifier. dirty << 9 & 0xe000 moves
            // onCellWidthChanged (0x70) into onValueChange's place. dirty << 6 moves
            // onDistanceUnitSelected (0x1c00) to 0x70000 and onTextFieldFocused (0xe000) to
            // 0x380000.
            int shifted = dirty << 6;
            LabeledTextField(widthLabel, widthText, distanceUnit, distanceUnits, onCellWidthChanged,
                    onDistanceUnitSelected, onTextFieldFocused, widthWeight, composer,
                    dirty << 9 & 0xe000 | 0x70000 & shifted | 0x380000 & shifted);
            String heightLabel = n0h.i(2132017923, composer);
            String heightText = state.cellHeightText;
            String distanceUnit1 = state.distanceUnit;
            List distanceUnits1 = state.distanceUnits;
            if (!(1.0F > 0.0)) {
                u04.a("invalid weight; must be greater than zero");
            }
            // shifted & 0x3fe000 takes three slots at once. onCellHeightChanged (0x380) lands on
            // 0xe000, and the two shared callbacks land where they did for the width field.
            LabeledTextField(heightLabel, heightText, distanceUnit1, distanceUnits1, onCellHeightChanged,
                    onDistanceUnitSelected, onTextFieldFocused,
                    new vn4(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), composer, shifted & 0x3fe000);
            composer.q(true);
        } else {
            composer.S();
        }
        ma7 scope = composer.s();
        if (scope != null) {
            scope.d = new ScreenLambda(state, onCellWidthChanged, onCellHeightChanged, onDistanceUnitSelected,
                    onTextFieldFocused, changed, (byte) 2);
        }
    }

    /**
     * Draws a column with the label above a row that holds the text field (weight 1, focus adapter
     * built from onFocused) and the unit ChoiceDialog. Unlike the callers above, it tests an
     * argument only when the caller left that argument's slot in changed at 0, so a caller can
     * pre-fill any slot to skip the test.
     */
    public static final void LabeledTextField(String label, String value, String unit, List units,
            ab3 onValueChange, ab3 onUnitSelected, xa3 onFocused, hu5 modifier, g51 composer0, int changed) {
        gd3 composer = (gd3) composer0;
        composer.Z(694562632);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(unit) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // For units, the third bit of the slot (0x1000) chooses composer.i instead of
            // composer.g.
            dirty |= ((changed & 0x1000) == 0 ? composer.g(units) : composer.i(units)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(onValueChange) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.i(onUnitSelected) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.i(onFocused) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.g(modifier) ? 8388608 : 4194304;
        }
        // 0x492493 keeps bit 0 and the low bit of all eight slots. 4793490 is 0x492492, the value
        // with bit 0 clear and every slot at its lower setting.
        if (composer.P(dirty & 1, (0x492493 & dirty) != 4793490)) {
            hu5 paddedModifier = xwb.j(modifier, 4.0F, 0.0F, 2);
            w01 columnPolicy = v01.a(kx.c, my3.w, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            fl6 localMap = composer.m();
            hu5 nodeModifier = ntd.g(composer, paddedModifier);
            a61 nodeFactory = y41.b;
            composer.b0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            rm setPolicy = y41.f;
            qw5.f(composer, setPolicy, columnPolicy);
            rm setLocals = y41.e;
            qw5.f(composer, setLocals, localMap);
            Integer boxedKeyHash = keyHash;
            rm setKeyHash = y41.g;
            qw5.f(composer, setKeyHash, boxedKeyHash);
            pg applyNode = y41.h;
            qw5.d(composer, applyNode);
            rm setModifier = y41.d;
            qw5.f(composer, setModifier, nodeModifier);
            cx8 labelStyle = ((da9) composer.k(fa9.a)).o;
            cw8.b(label, null, ((k01) composer.k(m01.a)).q, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    labelStyle, composer, dirty & 0xe, 0, 131066);
            ub0 verticalAlignment = my3.t;
            un7 rowPolicy = tn7.a(kx.a, verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            fl6 rowLocalMap = composer.m();
            hu5 rowNodeModifier = ntd.g(composer, eu5.a);
            composer.b0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            qw5.f(composer, setPolicy, rowPolicy);
            qw5.f(composer, setLocals, rowLocalMap);
            qw5.f(composer, setKeyHash, Integer.valueOf(rowKeyHash));
            qw5.d(composer, applyNode);
            qw5.f(composer, setModifier, rowNodeModifier);
            vn4 fieldWeight = new vn4(1.0F, true);
            // The onFocused slot is mask 0x380000, and 1048576 is the value written when
            // composer.i(onFocused) returned true. Only then, or when M returns the f51.a marker,
            // is a new CallbackAdapter2 built.
            boolean focusChanged = (dirty & 0x380000) == 1048576;
            Object focusCallback = composer.M();
            if (focusChanged || focusCallback == f51.a) {
                focusCallback = new CallbackAdapter2(onFocused, (byte) 2);
                composer.h0(focusCallback);
            }
            hu5 fieldModifier = g6e.a(fieldWeight, (ab3) focusCallback);
            zg4 keyboardOptions = new zg4(0, 9, 0, 123);
            rr8 colors = textFieldColors(composer);
            // shifted brings onValueChange (0xe000) down to 0x70 and onUnitSelected (0x70000) down
            // to 0x380. dirty >> 3 & 0xe moves value (0x70) into the first slot of the ikf.c call.
            int shifted = dirty >> 9;
            ikf.c(value, onValueChange, fieldModifier, false, null, null, null, false, null, keyboardOptions, null,
                    true, 0, 0, null, colors, composer, dirty >> 3 & 0xe | shifted & 0x70, 12779520, 4030456);
            // dirty >> 6 & 0x7e moves unit (0x380) and units (0x1c00) into ChoiceDialog's selected
            // and options slots, and shifted & 0x380 supplies onSelected. The units bit 0x1000
            // becomes 0x40 here, which ChoiceDialog reads to pick composer.i over composer.g.
            ChoiceDialog(dirty >> 6 & 0x7e | shifted & 0x380, composer, onUnitSelected, unit, units);
            // Closes the inner row, then the column; two nodes were opened above.
            composer.q(true);
            composer.q(true);
        } else {
            composer.S();
        }
        ma7 scope = composer.s();
        if (scope != null) {
            scope.d = new ContentLambda(label, value, unit, units, onValueChange, onUnitSelected, onFocused, modifier,
                    changed);
        }
    }

    /**
     * Draws a column with the label above hm8.a, which receives checked, onCheckedChange and a gm8
     * of sixteen color values. Arguments are tested only when their slot in changed is 0, and
     * checked is tested with composer.h.
     */
    public static final void MetricsToggleRow(String label, boolean checked, ab3 onCheckedChange, hu5 modifier,
            g51 composer0, int changed) {
        gd3 composer = (gd3) composer0;
        composer.Z(-439232668);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(checked) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onCheckedChange) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(modifier) ? 2048 : 1024;
        }
        if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
            tb0 horizontalAlignment = my3.x;
            w01 columnPolicy = v01.a(kx.c, horizontalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            fl6 localMap = composer.m();
            hu5 nodeModifier = ntd.g(composer, modifier);
            a61 nodeFactory = y41.b;
            composer.b0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            qw5.f(composer, y41.f, columnPolicy);
            qw5.f(composer, y41.e, localMap);
            Integer boxedKeyHash = keyHash;
            qw5.f(composer, y41.g, boxedKeyHash);
            qw5.d(composer, y41.h);
            qw5.f(composer, y41.d, nodeModifier);
            cx8 labelStyle = ((da9) composer.k(fa9.a)).o;
            dc2 colorsLocal = m01.a;
            cw8.b(label, null, ((k01) composer.k(colorsLocal)).q, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    labelStyle, composer, dirty & 0xe, 0, 131066);
            // The first three gm8 values are colorsLocal's p, then q twice. Five token colors from
            // m01.d follow.
            long backgroundColor = ((k01) composer.k(colorsLocal)).p;
            long contentColor = ((k01) composer.k(colorsLocal)).q;
            long contentColor1 = ((k01) composer.k(colorsLocal)).q;
            long tokenColor = m01.d(fcg.p, composer);
            long tokenColor1 = m01.d(fcg.w, composer);
            long tokenColor2 = m01.d(fcg.z, composer);
            long tokenColor3 = m01.d(fcg.v, composer);
            long tokenColor4 = m01.d(fcg.y, composer);
            // Each blended value takes a token color from m01.d, applies an alpha with f01.b, and
            // passes the result with colorsLocal's p to nfc.k. blendedColor1, 4 and 5 share
            // tokenAlpha (fcg.f), and f01.h is used unblended.
            long blendedColor = nfc.k(f01.b(m01.d(fcg.a, composer), fcg.b), ((k01) composer.k(colorsLocal)).p);
            long tokenColor5 = m01.d(fcg.e, composer);
            float tokenAlpha = fcg.f;
            long blendedColor1 = nfc.k(f01.b(tokenColor5, tokenAlpha), ((k01) composer.k(colorsLocal)).p);
            long fixedColor = f01.h;
            long blendedColor2 = nfc.k(f01.b(m01.d(fcg.c, composer), fcg.d), ((k01) composer.k(colorsLocal)).p);
            long blendedColor3 = nfc.k(f01.b(m01.d(fcg.g, composer), fcg.h), ((k01) composer.k(colorsLocal)).p);
            long blendedColor4 = nfc.k(f01.b(m01.d(fcg.k, composer), tokenAlpha), ((k01) composer.k(colorsLocal)).p);
            long blendedColor5 = nfc.k(f01.b(m01.d(fcg.l, composer), tokenAlpha), ((k01) composer.k(colorsLocal)).p);
            long blendedColor6 = nfc.k(f01.b(m01.d(fcg.i, composer), fcg.j), ((k01) composer.k(colorsLocal)).p);
            // dirty >> 3 & 0x7e moves checked (0x70) and onCheckedChange (0x380) down into the
            // first two slots (0xe, 0x70) of the hm8.a call.
            hm8.a(checked, onCheckedChange, null, false,
                    new gm8(backgroundColor, contentColor, contentColor1, tokenColor, tokenColor1, tokenColor2,
                            tokenColor3, tokenColor4, blendedColor, blendedColor1, fixedColor, blendedColor2,
                            blendedColor3, blendedColor4, blendedColor5, blendedColor6),
                    composer, dirty >> 3 & 0x7e);
            composer.q(true);
        } else {
            composer.S();
        }
        ma7 scope = composer.s();
        if (scope != null) {
            scope.d = new MetricsToggleLambda(label, checked, onCheckedChange, modifier, changed);
        }
    }

    /**
     * Top-level screen. It builds a box that holds a column and, when loading, an overlay. The
     * column holds the card, a weighted xxg.b and a bottom box with the optional save button.
     * After closing the box, it adds the too-small and cancel-confirmation dialogs when their
     * flags are set. Every action reaches the view model through a reference object built from the
     * method name and its JVM descriptor.
     */
    public static final void FieldGridSplitScreen(FieldGridState viewModel, hu5 modifier, g51 composer0,
            int changed) {
        gd3 composer = (gd3) composer0;
        composer.Z(522213410);
        // Only two slots: the view model (composer.i) and the modifier (composer.g). The test
        // compares mask 0x13 with 18 (0x12).
        int dirty = changed | (composer.i(viewModel) ? 4 : 2) | (composer.g(modifier) ? 32 : 16);
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            // saveVisible, loading, tooSmallDialogVisible and cancelDialogVisible are all read
            // from this one state object.
            PresenterStateCopier state = viewModel.getUiState();
            rj5 boxPolicy = eg0.c(my3.c, false);
            int keyHash = Long.hashCode(composer.T);
            fl6 localMap = composer.m();
            hu5 nodeModifier = ntd.g(composer, modifier);
            a61 nodeFactory = y41.b;
            composer.b0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            rm setPolicy = y41.f;
            qw5.f(composer, setPolicy, boxPolicy);
            rm setLocals = y41.e;
            qw5.f(composer, setLocals, localMap);
            Integer boxedKeyHash = keyHash;
            rm setKeyHash = y41.g;
            qw5.f(composer, setKeyHash, boxedKeyHash);
            pg applyNode = y41.h;
            qw5.d(composer, applyNode);
            rm setModifier = y41.d;
            qw5.f(composer, setModifier, nodeModifier);
            nw2 fillMaxSize = a88.c;
            w01 columnPolicy = v01.a(kx.c, my3.w, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            fl6 columnLocalMap = composer.m();
            hu5 columnNodeModifier = ntd.g(composer, fillMaxSize);
            composer.b0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            qw5.f(composer, setPolicy, columnPolicy);
            qw5.f(composer, setLocals, columnLocalMap);
            qw5.f(composer, setKeyHash, Integer.valueOf(columnKeyHash));
            qw5.d(composer, applyNode);
            qw5.f(composer, setModifier, columnNodeModifier);
            eu5 baseModifier = eu5.a;
            hu5 cardModifier = bc5.c(baseModifier, composer, 6);
            // viewModelBits equal to 4 means composer.i(viewModel) returned true at the top. If
            // not, composer.i(viewModel) is asked again for each callback before the M marker
            // check.
            int viewModelBits = dirty & 0xe;
            // Each callback is a remembered reference to a view model method, recreated when the view model changes
            boolean updateCancel = viewModelBits == 4 || composer.i(viewModel);
            Object cancelRef = composer.M();
            rw5 empty = f51.a;
            if (updateCancel || cancelRef == empty) {
                cancelRef = new ReferenceAction(0, viewModel, FieldGridState.class, "onCancelClicked",
                        "onCancelClicked()V", 0, (byte) 29);
                composer.h0(cancelRef);
            }
            te4 onCancel = (te4) cancelRef;
            boolean updateMode = viewModelBits == 4 || composer.i(viewModel);
            Object modeRef = composer.M();
            if (updateMode || modeRef == empty) {
                // The first constructor argument matches the descriptor's arity. It is 0 for the
                // no-argument methods, and 1 for onModeSelected (GridMode), the adjusters (int),
                // the text handlers (String), the unit handlers (Unit) and the toggles (boolean).
                // Each reference carries a distinct byte tag.
                modeRef = new FunctionAdapter(1, viewModel, FieldGridState.class, "onModeSelected",
                        "onModeSelected(Llt/bratero/fieldsareameasure/viewmodel/map/state/FieldGridSplitLocalMapState$GridMode;)V",
                        0, (byte) 10);
                composer.h0(modeRef);
            }
            te4 onModeSelected = (te4) modeRef;
            boolean updateRows = viewModelBits == 4 || composer.i(viewModel);
            Object rowsRef = composer.M();
            if (updateRows || rowsRef == empty) {
                rowsRef = new FunctionAdapter(1, viewModel, FieldGridState.class, "onAdjustRows", "onAdjustRows(I)V",
                        0, (byte) 11);
                composer.h0(rowsRef);
            }
            te4 onAdjustRows = (te4) rowsRef;
            boolean updateCols = viewModelBits == 4 || composer.i(viewModel);
            Object colsRef = composer.M();
            if (updateCols || colsRef == empty) {
                colsRef = new FunctionAdapter(1, viewModel, FieldGridState.class, "onAdjustCols", "onAdjustCols(I)V",
                        0, (byte) 12);
                composer.h0(colsRef);
            }
            te4 onAdjustCols = (te4) colsRef;
            boolean updateCellSize = viewModelBits == 4 || composer.i(viewModel);
            Object cellSizeRef = composer.M();
            if (updateCellSize || cellSizeRef == empty) {
                cellSizeRef = new FunctionAdapter(1, viewModel, FieldGridState.class, "onCellSizeTextChanged",
                        "onCellSizeTextChanged(Ljava/lang/String;)V", 0, (byte) 13);
                composer.h0(cellSizeRef);
            }
            te4 onCellSizeChanged = (te4) cellSizeRef;
            boolean updateAreaUnit = viewModelBits == 4 || composer.i(viewModel);
            Object areaUnitRef = composer.M();
            if (updateAreaUnit || areaUnitRef == empty) {
                areaUnitRef = new FunctionAdapter(1, viewModel, FieldGridState.class, "onAreaUnitSelected",
                        "onAreaUnitSelected(Llt/aldeto/libraries/unitslibrary/Unit;)V", 0, (byte) 14);
                composer.h0(areaUnitRef);
            }
            te4 onAreaUnitSelected = (te4) areaUnitRef;
            boolean updateHorizontal = viewModelBits == 4 || composer.i(viewModel);
            Object horizontalRef = composer.M();
            if (updateHorizontal || horizontalRef == empty) {
                horizontalRef = new FunctionAdapter(1, viewModel, FieldGridState.class, "onHorizontalLinesToggled",
                        "onHorizontalLinesToggled(Z)V", 0, (byte) 15);
                composer.h0(horizontalRef);
            }
            te4 onHorizontalLinesToggled = (te4) horizontalRef;
            boolean updateVertical = viewModelBits == 4 || composer.i(viewModel);
            Object verticalRef = composer.M();
            if (updateVertical || verticalRef == empty) {
                verticalRef = new FunctionAdapter(1, viewModel, FieldGridState.class, "onVerticalLinesToggled",
                        "onVerticalLinesToggled(Z)V", 0, (byte) 16);
                composer.h0(verticalRef);
            }
            te4 onVerticalLinesToggled = (te4) verticalRef;
            boolean updateCellWidth = viewModelBits == 4 || composer.i(viewModel);
            Object cellWidthRef = composer.M();
            if (updateCellWidth || cellWidthRef == empty) {
                cellWidthRef = new FunctionAdapter(1, viewModel, FieldGridState.class, "onCellWidthTextChanged",
                        "onCellWidthTextChanged(Ljava/lang/String;)V", 0, (byte) 17);
                composer.h0(cellWidthRef);
            }
            te4 onCellWidthChanged = (te4) cellWidthRef;
            boolean updateCellHeight = viewModelBits == 4 || composer.i(viewModel);
            Object cellHeightRef = composer.M();
            if (updateCellHeight || cellHeightRef == empty) {
                cellHeightRef = new FunctionAdapter(1, viewModel, FieldGridState.class, "onCellHeightTextChanged",
                        "onCellHeightTextChanged(Ljava/lang/String;)V", 0, (byte) 8);
                composer.h0(cellHeightRef);
            }
            te4 onCellHeightChanged = (te4) cellHeightRef;
            boolean updateDistanceUnit = viewModelBits == 4 || composer.i(viewModel);
            Object distanceUnitRef = composer.M();
            if (updateDistanceUnit || distanceUnitRef == empty) {
                distanceUnitRef = new FunctionAdapter(1, viewModel, FieldGridState.class, "onDistanceUnitSelected",
                        "onDistanceUnitSelected(Llt/aldeto/libraries/unitslibrary/Unit;)V", 0, (byte) 9);
                composer.h0(distanceUnitRef);
            }
            te4 onDistanceUnitSelected = (te4) distanceUnitRef;
            boolean updateFocus = viewModelBits == 4 || composer.i(viewModel);
            Object focusRef = composer.M();
            if (updateFocus || focusRef == empty) {
                focusRef = new FunctionReferenceAction(0, viewModel, FieldGridState.class, "onTextFieldFocused",
                        "onTextFieldFocused()V", 0, (byte) 0);
                composer.h0(focusRef);
            }
            te4 onTextFieldFocused = (te4) focusRef;
            boolean updateDone = viewModelBits == 4 || composer.i(viewModel);
            Object doneRef = composer.M();
            if (updateDone || doneRef == empty) {
                doneRef = new FunctionReferenceAction(0, viewModel, FieldGridState.class, "onDoneClicked",
                        "onDoneClicked()V", 0, (byte) 1);
                composer.h0(doneRef);
            }
            te4 onDone = (te4) doneRef;
            // The casts pick what each parameter expects: xa3 for the no-argument actions (cancel,
            // focus, done) and ab3 for the one-argument handlers. The three trailing zeros leave
            // every slot for FieldGridContent to compute, and defaults 0 means cardModifier is
            // used as given.
            FieldGridContent(state, cardModifier, (xa3) onCancel, (ab3) onModeSelected, (ab3) onAdjustRows,
                    (ab3) onAdjustCols, (ab3) onCellSizeChanged, (ab3) onAreaUnitSelected,
                    (ab3) onHorizontalLinesToggled, (ab3) onVerticalLinesToggled, (ab3) onCellWidthChanged,
                    (ab3) onCellHeightChanged, (ab3) onDistanceUnitSelected, (xa3) onTextFieldFocused, (xa3) onDone,
                    composer, 0, 0, 0);
            xxg.b(composer, new vn4(1.0F, true));
            hu5 bottomModifier = hgg.e(bc5.b(a88.d(baseModifier, 1.0F), composer, 6), hgg.b);
            vb0 centerAlignment = my3.k;
            rj5 bottomPolicy = eg0.c(centerAlignment, false);
            int bottomKeyHash = Long.hashCode(composer.T);
            fl6 bottomLocalMap = composer.m();
            hu5 bottomNodeModifier = ntd.g(composer, bottomModifier);
            composer.b0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            qw5.f(composer, setPolicy, bottomPolicy);
            qw5.f(composer, setLocals, bottomLocalMap);
            qw5.f(composer, setKeyHash, Integer.valueOf(bottomKeyHash));
            qw5.d(composer, applyNode);
            qw5.f(composer, setModifier, bottomNodeModifier);
            // With saveVisible false no button is emitted, but the bottom box itself is still
            // emitted, empty.
            if (state.saveVisible) {
                composer.Y(-661083994);
                boolean updateSave = viewModelBits == 4 || composer.i(viewModel);
                Object saveRef = composer.M();
                if (updateSave || saveRef == empty) {
                    saveRef = new FunctionReferenceAction(0, viewModel, FieldGridState.class, "onSaveClicked",
                            "onSaveClicked()V", 0, (byte) 2);
                    composer.h0(saveRef);
                }
                pq0.a((xa3) (te4) saveRef, xwb.h(baseModifier, 16.0F), false, null, null, null, null, null,
                        Icons.saveButtonLabel, composer, 805306416, 508);
                composer.q(false);
            } else {
                composer.Y(-660811070);
                composer.q(false);
            }
            // Closes the bottom box, then the column. The outer box stays open, so the loading
            // overlay below becomes its later child and sits over the column.
            composer.q(true);
            composer.q(true);
            if (state.loading) {
                composer.Y(862667189);
                // The overlay fills the box (fillMaxSize) with the nfc.c color and the g8g.a
                // shape, and centers fl8.a around Icons.progressContent.
                hu5 overlayModifier = ng3.b(fillMaxSize, nfc.c(1711276032), g8g.a);
                rj5 overlayPolicy = eg0.c(centerAlignment, false);
                int overlayKeyHash = Long.hashCode(composer.T);
                fl6 overlayLocalMap = composer.m();
                hu5 overlayNodeModifier = ntd.g(composer, overlayModifier);
                composer.b0();
                if (composer.S) {
                    composer.l(nodeFactory);
                } else {
                    composer.k0();
                }
                qw5.f(composer, setPolicy, overlayPolicy);
                qw5.f(composer, setLocals, overlayLocalMap);
                qw5.f(composer, setKeyHash, Integer.valueOf(overlayKeyHash));
                qw5.d(composer, applyNode);
                qw5.f(composer, setModifier, overlayNodeModifier);
                fl8.a(null, jn7.b(16.0F), ((k01) composer.k(m01.a)).p, 0L, 0.0F, null, Icons.progressContent,
                        composer, 12582912, 121);
                composer.q(true);
                composer.q(false);
            } else {
                composer.Y(863360070);
                composer.q(false);
            }
            // Closes the outer box, so both dialogs below are emitted after it rather than inside
            // it.
            composer.q(true);
            // Title, message and button text come from three string resources, and dismissal
            // routes to onTooSmallDialogDismissed.
            if (state.tooSmallDialogVisible) {
                composer.Y(891311588);
                String title0 = n0h.i(2132017929, composer);
                String message = n0h.i(2132017928, composer);
                String confirmText = n0h.i(2132017807, composer);
                boolean updateTooSmall = viewModelBits == 4 || composer.i(viewModel);
                Object tooSmallRef = composer.M();
                if (updateTooSmall || tooSmallRef == empty) {
                    tooSmallRef = new FunctionReferenceAction(0, viewModel, FieldGridState.class,
                            "onTooSmallDialogDismissed", "onTooSmallDialogDismissed()V", 0, (byte) 3);
                    composer.h0(tooSmallRef);
                }
                ScreenComponents.MessageDialog(confirmText, (xa3) (te4) tooSmallRef, null, title0, message, composer,
                        0);
                composer.q(false);
            } else {
                composer.Y(891621216);
                composer.q(false);
            }
            // Confirming routes to onCancelConfirmed and dismissing to onCancelDismissed; each is
            // rebuilt under the same view-model rule as the callbacks above.
            if (state.cancelDialogVisible) {
                composer.Y(891677636);
                String title1 = n0h.i(2132017423, composer);
                String message1 = n0h.i(2132017889, composer);
                String confirmText1 = n0h.i(2132017803, composer);
                boolean updateConfirm = viewModelBits == 4 || composer.i(viewModel);
                Object confirmRef = composer.M();
                if (updateConfirm || confirmRef == empty) {
                    confirmRef = new FunctionReferenceAction(0, viewModel, FieldGridState.class, "onCancelConfirmed",
                            "onCancelConfirmed()V", 0, (byte) 4);
                    composer.h0(confirmRef);
                }
                te4 onCancelConfirmed = (te4) confirmRef;
                boolean updateDismiss = viewModelBits == 4 || composer.i(viewModel);
                Object dismissRef = composer.M();
                if (updateDismiss || dismissRef == empty) {
                    dismissRef = new FunctionReferenceAction(0, viewModel, FieldGridState.class, "onCancelDismissed",
                            "onCancelDismissed()V", 0, (byte) 5);
                    composer.h0(dismissRef);
                }
                te4 onCancelDismissed = (te4) dismissRef;
                ScreenComponents.ConfirmationDialog(message1, (xa3) onCancelConfirmed, (xa3) onCancelDismissed, null,
                        title1, confirmText1, false, false, composer, 0, 424);
                composer.q(false);
            } else {
                composer.Y(892018016);
                composer.q(false);
            }
        } else {
            composer.S();
        }
        ma7 scope = composer.s();
        if (scope != null) {
            // The stored object carries only the view model, modifier and original changed bits,
            // under byte tag 24.
            scope.d = new LambdaDispatcher2Holder(viewModel, modifier, changed, (byte) 24);
        }
    }

    /**
     * Places a card, fl8.a, whose content is a GridContentLambda wrapped by qrd.g. This method
     * reads no state field itself. GridContentLambda takes state and all thirteen callbacks in its
     * own order (rows, cols, cell size, area unit, horizontal, vertical, focus, width, height,
     * distance unit, cancel, done, mode), which differs from this method's parameter order.
     */
    public static final void FieldGridContent(PresenterStateCopier state, hu5 modifier, xa3 onCancel,
            ab3 onModeSelected, ab3 onAdjustRows, ab3 onAdjustCols, ab3 onCellSizeChanged, ab3 onAreaUnitSelected,
            ab3 onHorizontalLinesToggled, ab3 onVerticalLinesToggled, ab3 onCellWidthChanged,
            ab3 onCellHeightChanged, ab3 onDistanceUnitSelected, xa3 onTextFieldFocused, xa3 onDone, g51 composer0,
            int changed, int changed1, int defaults) {
        gd3 composer = (gd3) composer0;
        composer.Z(-2092578456);
        // state is tested unconditionally, even if the caller set its slot in changed; the
        // callbacks are tested only when their slot is 0.
        int stateDirty = (composer.g(state) ? 4 : 2) | changed;
        // Bit 2 of defaults marks modifier as not supplied. Its slot is then forced to 0x30
        // without a test, and eu5.a replaces it only inside the drawing branch. The restart object
        // receives actualModifier and the unchanged defaults.
        int modifierDefault = defaults & 2;
        int dirty;
        hu5 actualModifier;
        if (modifierDefault != 0) {
            dirty = stateDirty | 0x30;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            dirty = stateDirty | (composer.g(modifier) ? 32 : 16);
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onCancel) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onModeSelected) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(onAdjustRows) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.i(onAdjustCols) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.i(onCellSizeChanged) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.i(onAreaUnitSelected) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.i(onHorizontalLinesToggled) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.i(onVerticalLinesToggled) ? 536870912 : 268435456;
        }
        // Ten slots fill bits 1 to 30 of dirty, so the last five callbacks go into a second mask,
        // dirty1. It is built from changed1 with the same layout restarting at bit 1.
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.i(onCellWidthChanged) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.i(onCellHeightChanged) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.i(onDistanceUnitSelected) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.i(onTextFieldFocused) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.i(onDone) ? 16384 : 8192;
        }
        // Either mask missing its target makes the second argument true. 306783378 is 0x12492492,
        // the ten lower-value bits with bit 0 clear, and 9362 (0x2492) plays the same role for the
        // five slots of dirty1. Only dirty's bit 0 goes in as the first argument.
        if (composer.P(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x2493) != 9362)) {
            if (modifierDefault != 0) {
                actualModifier = eu5.a;
            }
            fl8.a(owg.a(xwb.h(hgg.e(a88.d(actualModifier, 1.0F), hgg.a), 8.0F), 5.0F, jn7.b(22.0F), 28),
                    jn7.b(22.0F), ((k01) composer.k(m01.a)).p, 0L, 0.0F, null,
                    qrd.g(598104173, new GridContentLambda(state, onAdjustRows, onAdjustCols, onCellSizeChanged,
                            onAreaUnitSelected, onHorizontalLinesToggled, onVerticalLinesToggled, onTextFieldFocused,
                            onCellWidthChanged, onCellHeightChanged, onDistanceUnitSelected, onCancel, onDone,
                            onModeSelected), composer),
                    composer, 12582912, 120);
        } else {
            composer.S();
        }
        ma7 scope = composer.s();
        if (scope != null) {
            scope.d = new GridContentUpdate(state, actualModifier, onCancel, onModeSelected, onAdjustRows,
                    onAdjustCols, onCellSizeChanged, onAreaUnitSelected, onHorizontalLinesToggled,
                    onVerticalLinesToggled, onCellWidthChanged, onCellHeightChanged, onDistanceUnitSelected,
                    onTextFieldFocused, onDone, changed, changed1, defaults);
        }
    }

    /**
     * Draws a button labelled through LambdaDispatcher with the current mode, and a jj.a menu
     * whose open flag is the expanded holder. The menu content, a LambdaAction, receives
     * onModeSelected and the same holder.
     */
    public static final void GridModeSelector(GridMode mode, ab3 onModeSelected, g51 composer0, int changed) {
        gd3 composer = (gd3) composer0;
        composer.Z(889874284);
        // The mode is tested by ordinal with composer.e, so mode must not be null or ordinal()
        // throws; two modes with equal ordinals compare as unchanged.
        int dirty = (composer.e(mode.ordinal()) ? 4 : 2) | changed | (composer.i(onModeSelected) ? 32 : 16);
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            // The expanded holder starts from qxg.b(Boolean.FALSE). It is created only when M
            // returns the f51.a marker, so later passes read the stored holder.
            Object expandedRef = composer.M();
            rw5 empty = f51.a;
            if (expandedRef == empty) {
                expandedRef = qxg.b(Boolean.FALSE);
                composer.h0(expandedRef);
            }
            rz5 expanded = (rz5) expandedRef;
            rj5 boxPolicy = eg0.c(my3.c, false);
            int keyHash = Long.hashCode(composer.T);
            fl6 localMap = composer.m();
            hu5 nodeModifier = ntd.g(composer, eu5.a);
            a61 nodeFactory = y41.b;
            composer.b0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            qw5.f(composer, y41.f, boxPolicy);
            qw5.f(composer, y41.e, localMap);
            Integer boxedKeyHash = keyHash;
            qw5.f(composer, y41.g, boxedKeyHash);
            qw5.d(composer, y41.h);
            qw5.f(composer, y41.d, nodeModifier);
            // The click and dismiss actions are both StateHolderAction over the same expanded
            // holder, told apart only by tags 15 and 16. Both depend only on that holder, so they
            // are built only on the marker.
            Object onButtonClick = composer.M();
            if (onButtonClick == empty) {
                onButtonClick = new StateHolderAction(expanded, (byte) 15);
                composer.h0(onButtonClick);
            }
            pq0.c((xa3) onButtonClick, null, false, null, dropdownButtonColors(composer), null,
                    qrd.g(-748372881, new LambdaDispatcher(mode, (byte) 18), composer), composer, 805306374, 494);
            // isExpanded is read from the holder on each pass, so it follows whatever the click,
            // dismiss or menu actions last stored.
            boolean isExpanded = (Boolean) expanded.getValue();
            Object onMenuDismiss = composer.M();
            if (onMenuDismiss == empty) {
                onMenuDismiss = new StateHolderAction(expanded, (byte) 16);
                composer.h0(onMenuDismiss);
            }
            jj.a(isExpanded, (xa3) onMenuDismiss, null, 0L, null, null, null, 0L, 0.0F,
                    qrd.g(-18772265, new LambdaAction(onModeSelected, expanded, (byte) 0), composer), composer, 48,
                    2044);
            composer.q(true);
        } else {
            composer.S();
        }
        ma7 scope = composer.s();
        if (scope != null) {
            scope.d = new LambdaDispatcher2Holder(mode, onModeSelected, changed, (byte) 25);
        }
    }

    /**
     * Draws a column with the label above a row of three parts: a mae.a button with
     * Icons.decreaseIcon, the value as text from String.valueOf (-1 prints "-1"), and a mae.a
     * button with Icons.increaseIcon. Arguments are tested only when their slot in changed is 0.
     */
    public static final void CounterStepper(String label, int value, xa3 onDecrease, xa3 onIncrease, hu5 modifier,
            g51 composer0, int changed) {
        gd3 composer = (gd3) composer0;
        composer.Z(-946800112);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onDecrease) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onIncrease) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(modifier) ? 16384 : 8192;
        }
        // Five slots; 0x2493 keeps bit 0 and each slot's low bit, and 9362 is 0x2492.
        if (composer.P(dirty & 1, (dirty & 0x2493) != 9362)) {
            tb0 horizontalAlignment = my3.x;
            w01 columnPolicy = v01.a(kx.c, horizontalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            fl6 localMap = composer.m();
            hu5 nodeModifier = ntd.g(composer, modifier);
            a61 nodeFactory = y41.b;
            composer.b0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            rm setPolicy = y41.f;
            qw5.f(composer, setPolicy, columnPolicy);
            rm setLocals = y41.e;
            qw5.f(composer, setLocals, localMap);
            Integer boxedKeyHash = keyHash;
            rm setKeyHash = y41.g;
            qw5.f(composer, setKeyHash, boxedKeyHash);
            pg applyNode = y41.h;
            qw5.d(composer, applyNode);
            rm setModifier = y41.d;
            qw5.f(composer, setModifier, nodeModifier);
            dc2 typographyLocal = fa9.a;
            cx8 labelStyle = ((da9) composer.k(typographyLocal)).o;
            dc2 colorsLocal = m01.a;
            cw8.b(label, null, ((k01) composer.k(colorsLocal)).q, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    labelStyle, composer, dirty & 0xe, 0, 131066);
            ub0 verticalAlignment = my3.t;
            un7 rowPolicy = tn7.a(kx.a, verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            fl6 rowLocalMap = composer.m();
            eu5 baseModifier = eu5.a;
            hu5 rowNodeModifier = ntd.g(composer, baseModifier);
            composer.b0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            qw5.f(composer, setPolicy, rowPolicy);
            qw5.f(composer, setLocals, rowLocalMap);
            qw5.f(composer, setKeyHash, Integer.valueOf(rowKeyHash));
            qw5.d(composer, applyNode);
            qw5.f(composer, setModifier, rowNodeModifier);
            // dirty >> 6 & 0xe moves onDecrease (0x380) into the first slot of the mae.a call. The
            // increase button uses dirty >> 9 & 0xe for onIncrease (0x1c00).
            mae.a(onDecrease, a88.m(baseModifier, 36.0F), false, null, null, null, Icons.decreaseIcon, composer,
                    dirty >> 6 & 0xe | 0x180030, 60);
            String valueText = String.valueOf(value);
            hu5 valueModifier = a88.q(baseModifier, 40.0F);
            cx8 valueStyle = ((da9) composer.k(typographyLocal)).h;
            cw8.b(valueText, valueModifier, ((k01) composer.k(colorsLocal)).q, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, valueStyle, composer, 48, 0, 131064);
            mae.a(onIncrease, a88.m(baseModifier, 36.0F), false, null, null, null, Icons.increaseIcon, composer,
                    dirty >> 9 & 0xe | 0x180030, 60);
            // Closes the button row, then the labelled column.
            composer.q(true);
            composer.q(true);
        } else {
            composer.S();
        }
        ma7 scope = composer.s();
        if (scope != null) {
            scope.d = new CounterStepperLambda(label, value, onDecrease, onIncrease, modifier, changed);
        }
    }

    /**
     * The parameters are not in slot order. changed comes first, while slot 0 (0xe) is selected,
     * slot 1 (0x70) options and slot 2 (0x380) onSelected. The button shows selected through
     * ChoiceLabelLambda, and the menu lists options through ChoiceListLambda, which also receives
     * onSelected and the expanded holder.
     */
    public static final void ChoiceDialog(int changed, g51 composer0, ab3 onSelected, String selected, List options) {
        gd3 composer = (gd3) composer0;
        composer.Z(1567611519);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40, the third bit of the options slot, selects composer.i over composer.g.
            // LabeledTextField sets it from its own 0x1000 bit.
            dirty |= ((changed & 0x40) == 0 ? composer.g(options) : composer.i(options)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onSelected) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low bit of the three slots, and 146 is 0x92.
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            Object expandedRef = composer.M();
            rw5 empty = f51.a;
            if (expandedRef == empty) {
                expandedRef = qxg.b(Boolean.FALSE);
                composer.h0(expandedRef);
            }
            rz5 expanded = (rz5) expandedRef;
            rj5 boxPolicy = eg0.c(my3.c, false);
            int keyHash = Long.hashCode(composer.T);
            fl6 localMap = composer.m();
            hu5 nodeModifier = ntd.g(composer, eu5.a);
            a61 nodeFactory = y41.b;
            composer.b0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            qw5.f(composer, y41.f, boxPolicy);
            qw5.f(composer, y41.e, localMap);
            Integer boxedKeyHash = keyHash;
            qw5.f(composer, y41.g, boxedKeyHash);
            qw5.d(composer, y41.h);
            qw5.f(composer, y41.d, nodeModifier);
            // Click and dismiss are StateHolderAction objects over the same holder, with tags 13
            // and 14, built only when M returns the marker.
            Object onButtonClick = composer.M();
            if (onButtonClick == empty) {
                onButtonClick = new StateHolderAction(expanded, (byte) 13);
                composer.h0(onButtonClick);
            }
            pq0.c((xa3) onButtonClick, null, false, null, dropdownButtonColors(composer), null,
                    qrd.g(259703452, new ChoiceLabelLambda((byte) 0, selected), composer), composer, 805306374, 494);
            boolean isExpanded = (Boolean) expanded.getValue();
            Object onMenuDismiss = composer.M();
            if (onMenuDismiss == empty) {
                onMenuDismiss = new StateHolderAction(expanded, (byte) 14);
                composer.h0(onMenuDismiss);
            }
            jj.a(isExpanded, (xa3) onMenuDismiss, null, 0L, null, null, null, 0L, 0.0F,
                    qrd.g(-1037830348, new ChoiceListLambda(options, onSelected, expanded, (byte) 2), composer),
                    composer, 48, 2044);
            composer.q(true);
        } else {
            composer.S();
        }
        ma7 scope = composer.s();
        if (scope != null) {
            // The stored object's arguments run tag 8, changed, selected, options, onSelected,
            // matching neither the parameter order nor the slot order.
            scope.d = new ChoiceDialogLambda((byte) 8, changed, selected, options, onSelected);
        }
    }

    /**
     * Shared by GridModeSelector and ChoiceDialog, so both buttons pass colorsLocal's q as the
     * second argument of fj0.e, with 13 as the last.
     */
    public static final ej0 dropdownButtonColors(g51 composer0) {
        ig6 buttonDefaults = fj0.a;
        dc2 colorsLocal = m01.a;
        return fj0.e(0L, ((k01) ((gd3) composer0).k(colorsLocal)).q, composer0, 13);
    }

    /**
     * Builds text-field colors by calling a on D0 of the current colors. Six of its color slots
     * get colorsLocal's q, one gets q at 0.5 alpha, one gets null, and every other slot gets
     * f01.i.
     */
    public static final rr8 textFieldColors(g51 composer0) {
        dc2 colorsLocal = m01.a;
        gd3 composer = (gd3) composer0;
        long contentColor = ((k01) composer.k(colorsLocal)).q;
        long contentColor1 = ((k01) composer.k(colorsLocal)).q;
        long contentColor2 = ((k01) composer.k(colorsLocal)).q;
        long contentColor3 = ((k01) composer.k(colorsLocal)).q;
        long halfContentColor = f01.b(((k01) composer.k(colorsLocal)).q, 0.5F);
        long contentColor4 = ((k01) composer.k(colorsLocal)).q;
        long contentColor5 = ((k01) composer.k(colorsLocal)).q;
        long defaultColor = f01.i;
        return f75.D0((k01) composer.k(colorsLocal), composer0)
                .a(contentColor, contentColor1, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor,
                        defaultColor, contentColor2, defaultColor, null, contentColor3, halfContentColor,
                        defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor,
                        defaultColor, defaultColor, defaultColor, defaultColor, contentColor4, contentColor5,
                        defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor,
                        defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor,
                        defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor);
    }

    /**
     * Turns a stored filter mode into report text: 3 gives "all", 1 "with", 2 "without", and
     * anything else, 0 or negatives included, gives "-".
     */
    public static String filterModeName(int mode) {
        if (mode == 3) {
            return "all";
        }
        if (mode == 1) {
            return "with";
        }
        if (mode == 2) {
            return "without";
        }
        return "-";
    }

    /**
     * values[index] must exist or an ArrayIndexOutOfBoundsException is thrown. Non-numeric text
     * makes Float.parseFloat throw NumberFormatException; parseFloat trims surrounding whitespace,
     * so " 0.2" from "0.4, 0, 0.2, 1" parses. A value such as 1.5 is rejected, while 0 and 1
     * themselves pass.
     */
    public static float parseControlPoint(String[] values, int index) {
        float value = Float.parseFloat(values[index]);
        if (value < 0.0F || value > 1.0F) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: "
                    + value);
        }
        return value;
    }

    /**
     * "path(M 0,0 L 1,1)" matches name "path" because it starts with "path(" and ends with ")".
     * "cubic-bezier 0,0,1,1" fails for lacking the parenthesis.
     */
    public static boolean isEasingFunction(String value, String name) {
        return value.startsWith(name.concat("(")) && value.endsWith(")");
    }

    /**
     * Returns fallback only when the theme has no value for the attribute. A string value is
     * parsed or loaded as described below. Any other type is reported through StringStore.fail,
     * after which null is returned.
     */
    public static TimeInterpolator resolveInterpolator(Context context, int attribute, TimeInterpolator fallback) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attribute, value, true)) {
            return fallback;
        }
        // Type 3 is TypedValue.TYPE_STRING.
        if (value.type == 3) {
            String easing = String.valueOf(value.string);
            if (!isEasingFunction(easing, "cubic-bezier") && !isEasingFunction(easing, "path")) {
                // A string in neither form is treated as a resource and loaded by its resourceId
                // through AnimationUtils.loadInterpolator.
                return AnimationUtils.loadInterpolator(context, value.resourceId);
            }
            if (isEasingFunction(easing, "cubic-bezier")) {
                // 13 is the length of "cubic-bezier(", and the trailing ")" is dropped.
                // "cubic-bezier(0.4,0,0.2,1)" becomes "0.4,0,0.2,1", which splits into four
                // control points. Three or five points go to StringStore.failWithCount with that
                // count.
                String[] points = easing.substring(13, easing.length() - 1).split(",");
                if (points.length == 4) {
                    float x1 = parseControlPoint(points, 0);
                    float y1 = parseControlPoint(points, 1);
                    float x2 = parseControlPoint(points, 2);
                    float y2 = parseControlPoint(points, 3);
                    return new PathInterpolator(x1, y1, x2, y2);
                }
                StringStore.failWithCount(points.length,
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ");
                return null;
            }
            if (isEasingFunction(easing, "path")) {
                // 5 is the length of "path(". The text between the parentheses goes to zuf.l, and
                // its result builds the PathInterpolator.
                String pathData = easing.substring(5, easing.length() - 1);
                return new PathInterpolator(zuf.l(pathData));
            }
            StringStore.fail("Invalid motion easing type: ".concat(easing));
            return null;
        }
        StringStore.fail("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        return null;
    }

    /**
     * Builds a plain-text report in this order: app and device details, night mode, login, locale,
     * timestamp, record counts, subscription, purchases, filter preferences. It puts the report in
     * an ACTION_SEND intent, may attach a copy of the local database, and opens a chooser.
     * Database counts, filter preferences and the attachment each have their own catch and fall
     * back to defaults. An unmatched subscription status returns early, and the login-code lookup
     * is not guarded.
     */
    public static void sendSupportEmail(Context context, AccountManager2 accountManager, FileStore fileStore,
            ArrayList purchases) {
        CurrentPurchase currentPurchase = accountManager.currentPurchase();
        // Twelve counts start at zero and are filled one per query. The report prints the first
        // three as totals and the other nine under unsynced labels.
        RealmCounts counts = new RealmCounts(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L);
        t67 realm = null;
        Uri attachment = null;
        // A failed read keeps the counts gathered so far
        try {
            realm = t67.w0(fileStore.db.provider.configuration);
            // The last argument of each copy call has all twelve low bits set except the bit for
            // the slot being filled. 4094 clears bit 0 for the first count, 4093 bit 1, and so on
            // down to 2047, which clears bit 11 for the twelfth.
            counts = RealmCounts.copy(counts, realm.y0(RlFieldModel.class).b(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 4094);
            counts = RealmCounts.copy(counts, 0L, realm.y0(RlDistanceModel.class).b(), 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 4093);
            counts = RealmCounts.copy(counts, 0L, 0L, realm.y0(RlPoiModel.class).b(), 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 4091);
            // From here each query has o() applied before b(), and these nine results fill the
            // slots printed as unsynced counts.
            RealmQuery fieldQuery = realm.y0(RlFieldModel.class);
            fieldQuery.o();
            counts = RealmCounts.copy(counts, 0L, 0L, 0L, fieldQuery.b(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4087);
            RealmQuery distanceQuery = realm.y0(RlDistanceModel.class);
            distanceQuery.o();
            counts = RealmCounts.copy(counts, 0L, 0L, 0L, 0L, distanceQuery.b(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4079);
            RealmQuery poiQuery = realm.y0(RlPoiModel.class);
            poiQuery.o();
            counts = RealmCounts.copy(counts, 0L, 0L, 0L, 0L, 0L, poiQuery.b(), 0L, 0L, 0L, 0L, 0L, 0L, 4063);
            RealmQuery groupQuery = realm.y0(RlGroupModel.class);
            groupQuery.o();
            counts = RealmCounts.copy(counts, 0L, 0L, 0L, 0L, 0L, 0L, groupQuery.b(), 0L, 0L, 0L, 0L, 0L, 4031);
            RealmQuery fieldPhotoQuery = realm.y0(RlFieldPhotoModel.class);
            fieldPhotoQuery.o();
            counts = RealmCounts.copy(counts, 0L, 0L, 0L, 0L, 0L, 0L, 0L, fieldPhotoQuery.b(), 0L, 0L, 0L, 0L, 3967);
            RealmQuery distancePhotoQuery = realm.y0(RlDistancePhotoModel.class);
            distancePhotoQuery.o();
            counts = RealmCounts.copy(counts, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, distancePhotoQuery.b(), 0L, 0L, 0L,
                    3839);
            RealmQuery poiPhotoQuery = realm.y0(RlPoiPhotoModel.class);
            poiPhotoQuery.o();
            counts = RealmCounts.copy(counts, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, poiPhotoQuery.b(), 0L, 0L, 3583);
            RealmQuery noteQuery = realm.y0(RlNoteModel.class);
            noteQuery.o();
            counts = RealmCounts.copy(counts, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, noteQuery.b(), 0L, 3071);
            RealmQuery notePhotoQuery = realm.y0(RlNotePhotoModel.class);
            notePhotoQuery.o();
            counts = RealmCounts.copy(counts, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, notePhotoQuery.b(), 2047);
        } catch (Exception e) {
        } finally {
            // Closes the Realm instance whether the counts finished or an exception stopped them
            // partway.
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        String email;
        String userId;
        String subscriptionId;
        String status;
        String subscriptionType;
        // Without a current purchase, email, user id, status, subscription id and subscription
        // type all print N/A.
        if (currentPurchase != null) {
            UserEntitlement entitlement = currentPurchase.entitlement;
            userId = String.valueOf(entitlement.userId);
            // Ordinal 0 prints Trial Expired, 1 Trial and 2 Subscribed.
            switch (entitlement.status().ordinal()) {
                case 0: {
                    status = "Trial Expired";
                    break;
                }
                case 1: {
                    status = "Trial";
                    break;
                }
                case 2: {
                    status = "Subscribed";
                    break;
                }
                default: {
                    // Any other ordinal ends the method here, before any intent is built, so
                    // nothing is sent.
                    Unreachable.noMatchingBranch();
                    return;
                }
            }
            SubscriptionRecord subscription = entitlement.subscription();
            if (subscription != null) {
                // A missing subscription, or a blank type or id, prints N/A for that field.
                subscriptionType = orNotAvailable(subscription.type);
                subscriptionId = orNotAvailable(subscription.id);
            } else {
                subscriptionId = "N/A";
                subscriptionType = "N/A";
            }
            email = orNotAvailable(currentPurchase.user.getEmail());
        } else {
            email = "N/A";
            subscriptionId = "N/A";
            userId = "N/A";
            status = "N/A";
            subscriptionType = "N/A";
        }
        String purchaseInfo;
        // Each purchase is numbered from 1 because index is incremented before it is appended. A
        // null or empty list prints a single unnumbered block of N/A fields, and a null element
        // prints N/A for every field of its block.
        if (purchases != null && !purchases.isEmpty()) {
            StringBuilder purchaseBuilder = new StringBuilder();
            int index = 0;
            while (index < purchases.size()) {
                i27 purchase = (i27) purchases.get(index);
                String productId;
                if (purchase != null) {
                    purchase.b();
                    // Only the first element of purchase.b() is reported as the product id,
                    // trimmed through orNotAvailable.
                    if (!purchase.b().isEmpty()) {
                        productId = orNotAvailable((String) purchase.b().get(0));
                    } else {
                        productId = "N/A";
                    }
                } else {
                    productId = "N/A";
                }
                purchaseBuilder.append("\n\nPurchase #");
                index++;
                purchaseBuilder.append(index);
                purchaseBuilder.append("\nProduct ID: ");
                purchaseBuilder.append(productId);
                purchaseBuilder.append("\nOrder ID: ");
                String orderId;
                if (purchase == null) {
                    orderId = "N/A";
                } else {
                    // An empty orderId is turned into null, so orNotAvailable prints N/A for it as
                    // it would for a missing one.
                    String rawOrderId = purchase.c.optString("orderId");
                    if (TextUtils.isEmpty(rawOrderId)) {
                        rawOrderId = null;
                    }
                    orderId = orNotAvailable(rawOrderId);
                }
                purchaseBuilder.append(orderId);
                purchaseBuilder.append("\nPurchase token: ");
                purchaseBuilder.append(purchase == null ? "N/A" : orNotAvailable(purchase.a()));
                purchaseBuilder.append("\nPurchase time: ");
                String purchaseTime;
                if (purchase == null) {
                    purchaseTime = "N/A";
                } else {
                    long purchaseMillis = purchase.c.optLong("purchaseTime");
                    // A non-positive purchaseTime prints N/A. Otherwise the milliseconds are
                    // formatted in Locale.US with the same pattern as the report timestamp.
                    purchaseTime = purchaseMillis <= 0L ? "N/A"
                            : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
                                    .format(new Date(purchaseMillis));
                }
                purchaseBuilder.append(purchaseTime);
                purchaseBuilder.append("\nPurchase state: ");
                String purchaseState;
                if (purchase == null) {
                    purchaseState = "N/A";
                } else {
                    int stateCode;
                    // A missing purchaseState defaults to 1. Only 4 prints PENDING; every other
                    // value, 0 and 2 included, prints PURCHASED.
                    if (purchase.c.optInt("purchaseState", 1) != 4) {
                        stateCode = 1;
                    } else {
                        stateCode = 2;
                    }
                    purchaseState = stateCode == 1 ? "PURCHASED" : stateCode == 2 ? "PENDING" : String.valueOf(stateCode);
                }
                purchaseBuilder.append(purchaseState);
            }
            purchaseInfo = purchaseBuilder.toString();
        } else {
            purchaseInfo = "\n\nProduct ID: N/A\nOrder ID: N/A\nPurchase token: N/A\nPurchase time: N/A\nPurchase state: N/A";
        }
        // Used as is when any read below throws, for example a ClassCastException from
        // SharedPreferences when a key holds another type. filterState is assigned only after
        // every read succeeds, so the report never mixes partial values with defaults.
        String filterState = "\n\nArea range min: -1\nArea range max: -1\nLength range min: -1\nLength range max: -1\nFields enabled: true\nDistances enabled: true\nPois enabled: true\nDescription filter: 3\nPictures filter: 3\nNotes filter: 3\nNo group visible: true\nFiltered groups: []\nDate start: -1\nDate end: -1";
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            float areaMin = preferences.getFloat("filterAreaRangeMin", -1.0F);
            float areaMax = preferences.getFloat("filterAreaRangeMax", -1.0F);
            float lengthMin = preferences.getFloat("filterLengthRangeMin", -1.0F);
            float lengthMax = preferences.getFloat("filterLengthRangeMax", -1.0F);
            boolean fieldsEnabled = preferences.getBoolean("filterFieldsEnabled", true);
            boolean distancesEnabled = preferences.getBoolean("filterDistancesEnabled", true);
            boolean poisEnabled = preferences.getBoolean("filterPoisEnabled", true);
            int descriptionFilter = preferences.getInt("filterDescription", 3);
            int picturesFilter = preferences.getInt("filterPictures", 3);
            int notesFilter = preferences.getInt("filterNotes", 3);
            boolean noGroupVisible = preferences.getBoolean("no_group_visibility", true);
            long dateStart = preferences.getLong("filterDateStart", -1L);
            long dateEnd = preferences.getLong("filterDateEnd", -1L);
            // A missing groups set prints "[]"; otherwise the set's own toString output is
            // printed.
            Set<String> groups = preferences.getStringSet("filterGroups", Collections.EMPTY_SET);
            filterState = "\n\nArea range min: " + areaMin + "\nArea range max: " + areaMax + "\nLength range min: "
                    + lengthMin + "\nLength range max: " + lengthMax + "\nFields enabled: " + fieldsEnabled
                    + "\nDistances enabled: " + distancesEnabled + "\nPois enabled: " + poisEnabled
                    + "\nDescription filter: " + filterModeName(descriptionFilter) + "\nPictures filter: "
                    + filterModeName(picturesFilter) + "\nNotes filter: " + filterModeName(notesFilter)
                    + "\nNo group visible: " + noGroupVisible + "\nFiltered groups: "
                    + (groups == null ? "[]" : groups.toString()) + "\nDate start: " + dateStart + "\nDate end: "
                    + dateEnd;
        } catch (Exception e) {
        }
        StringBuilder builder = new StringBuilder("\nApp version: basicReleaseServer 6.0.4\nPhone model: ");
        builder.append(Build.MANUFACTURER);
        builder.append(" ");
        builder.append(Build.MODEL);
        builder.append("\nSystem version: Android ");
        builder.append(Build.VERSION.RELEASE);
        builder.append(" (API ");
        builder.append(Build.VERSION.SDK_INT);
        builder.append(")\nNight / day mode: ");
        // 0x30 is Configuration.UI_MODE_NIGHT_MASK, 16 is UI_MODE_NIGHT_NO and 32 is
        // UI_MODE_NIGHT_YES. An unset night mode prints undefined.
        switch (context.getResources().getConfiguration().uiMode & 0x30) {
            case 16: {
                builder.append("day");
                break;
            }
            case 32: {
                builder.append("night");
                break;
            }
            default: {
                builder.append("undefined");
            }
        }
        builder.append("\nLogin type: ");
        // providerCodes must contain accountManager.provider, since intValue() on a missing entry
        // throws a NullPointerException that nothing here catches. Codes 1 to 4 map to four
        // provider names, and any other code prints undefined.
        Number loginCode = AccountManager2.providerCodes.get(accountManager.provider);
        int loginType = loginCode.intValue();
        String loginName = "undefined";
        if (loginType == 1) {
            loginName = "google";
        } else if (loginType == 2) {
            loginName = "facebook";
        } else if (loginType == 3) {
            loginName = "email";
        } else if (loginType == 4) {
            loginName = "apple";
        }
        builder.append(loginName);
        builder.append("\nLogin email: ");
        builder.append(email);
        builder.append("\nUser ID: ");
        builder.append(userId);
        builder.append("\nRegion / language (locale): ");
        // The locale is written as a BCP 47 tag from toLanguageTag, for example en-US.
        builder.append(Locale.getDefault().toLanguageTag());
        builder.append("\nTimestamp: ");
        builder.append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date()));
        builder.append("\n\nData :\n\nFields count: ");
        builder.append(counts.fields);
        builder.append("\nLines count: ");
        builder.append(counts.lines);
        builder.append("\nMarkers count: ");
        builder.append(counts.markers);
        builder.append("\n\nNon synchronized:\n\nUnsynced fields count: ");
        builder.append(counts.unsyncedFields);
        builder.append("\nUnsynced lines count: ");
        builder.append(counts.unsyncedLines);
        builder.append("\nUnsynced markers count: ");
        builder.append(counts.unsyncedMarkers);
        builder.append("\nUnsynced groups count: ");
        builder.append(counts.unsyncedGroups);
        builder.append("\nUnsynced field photos count: ");
        builder.append(counts.unsyncedFieldPhotos);
        builder.append("\nUnsynced line photos count: ");
        builder.append(counts.unsyncedLinePhotos);
        builder.append("\nUnsynced marker photos count: ");
        builder.append(counts.unsyncedMarkerPhotos);
        builder.append("\nUnsynced notes count: ");
        builder.append(counts.unsyncedNotes);
        builder.append("\nUnsynced note photos count: ");
        builder.append(counts.unsyncedNotePhotos);
        builder.append("\n\nSubscription info:\n\nSubscription status: ");
        builder.append(status);
        builder.append("\nSubscription type: ");
        builder.append(subscriptionType);
        builder.append("\nSubscription ID: ");
        builder.append(subscriptionId);
        builder.append("\n\nPurchase info:");
        builder.append(purchaseInfo);
        builder.append("\n\nFilter state:");
        builder.append(filterState);
        builder.append("\n");
        // The type stays message/rfc822 unless an attachment is added below, which switches it to
        // application/octet-stream.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("message/rfc822");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mapping-app.example"});
        intent.putExtra("android.intent.extra.SUBJECT", "FAM support request");
        intent.putExtra("android.intent.extra.TEXT", builder.toString());
        // Attach a copy of the local database when it exists
        try {
            // The database is looked up in fileStore.context's files directory. The copy is
            // written to context's cache directory as contact_us_db_main_measurements.realm,
            // replacing any earlier copy because append is false.
            File databaseFile = new File(fileStore.context.getFilesDir(), "db_main_measurements.realm");
            if (!databaseFile.exists() || !databaseFile.isFile()) {
                databaseFile = null;
            }
            if (databaseFile != null) {
                File copyFile = new File(context.getCacheDir(), "contact_us_" + databaseFile.getName());
                FileInputStream input = null;
                FileOutputStream output = null;
                try {
                    input = new FileInputStream(databaseFile);
                    output = new FileOutputStream(copyFile, false);
                    // Copies in 8192-byte chunks until read returns -1; a 20000-byte file takes
                    // writes of 8192, 8192 and 3616.
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int read = input.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        output.write(buffer, 0, read);
                    }
                    output.flush();
                } catch (Throwable e) {
                    if (input != null) {
                        input.close();
                    }
                    if (output != null) {
                        output.close();
                    }
                    throw e;
                }
                input.close();
                output.close();
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // provider's configured paths. That case also ends in the outer catch with no
                // attachment.
                attachment = FileProvider.getUriForFile(context, "lt.bratero.fieldsareameasure.provider", copyFile);
            }
        } catch (Exception e) {
        }
        if (attachment != null) {
            intent.putExtra("android.intent.extra.STREAM", attachment);
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
            // the shared copy.
            intent.addFlags(1);
            intent.setType("application/octet-stream");
        }
        try {
            // When no app can handle the chooser, a toast with a resource message is shown at
            // duration 1, Toast.LENGTH_LONG.
            context.startActivity(Intent.createChooser(intent, context.getString(2132017376)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, 2132018283, 1).show();
        }
    }

    /**
     * Null or whitespace-only input gives "N/A"; anything else is returned trimmed, so "  abc "
     * becomes "abc".
     */
    public static String orNotAvailable(String value) {
        if (value == null) {
            return "N/A";
        }
        String trimmed = value.trim();
        if (trimmed.isEmpty()) {
            return "N/A";
        }
        return trimmed;
    }

    public static int dpToPx(Activity activity, int dp) {
        // Adding 0.5 before the int cast rounds non-negative results to nearest. Example: 10 dp at
        // density 2.625 gives 26.25 + 0.5 = 26.75, which truncates to 26.
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int screenHeightPx(Activity activity) {
        // Converts the configuration's screenHeightDp with dpToPx, so 800 dp at density 3.0 gives
        // 2400 px.
        return dpToPx(activity, activity.getResources().getConfiguration().screenHeightDp);
    }
}
