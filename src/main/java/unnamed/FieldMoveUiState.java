/*
 * Immutable state for a move screen, holding area text, optional translate text and a flag that
 * hides other measures, with value-based equals, hashCode and toString and a mask-driven copy
 * helper.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FieldMoveUiState {
    public final String areaText;
    public final String translateText;
    public final boolean otherMeasuresHidden;

    public FieldMoveUiState(String areaText, String translateText, boolean otherMeasuresHidden) {
        this.areaText = areaText;
        this.translateText = translateText;
        this.otherMeasuresHidden = otherMeasuresHidden;
    }

    /**
     * Each set bit in mask keeps the current field instead of the argument: bit 1 keeps areaText,
     * bit 2 translateText and bit 4 otherMeasuresHidden, so mask 5 copies with only a new
     * translateText.
     */
    public static FieldMoveUiState copy$default(FieldMoveUiState fieldMoveUiState, String areaText, String translateText, boolean otherMeasuresHidden, int mask) {
        if ((mask & 1) != 0) {
            areaText = fieldMoveUiState.areaText;
        }
        if ((mask & 2) != 0) {
            translateText = fieldMoveUiState.translateText;
        }
        if ((mask & 4) != 0) {
            otherMeasuresHidden = fieldMoveUiState.otherMeasuresHidden;
        }
        return new FieldMoveUiState(areaText, translateText, otherMeasuresHidden);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldMoveUiState)) {
            return false;
        }
        FieldMoveUiState fieldMoveUiState = (FieldMoveUiState) other;
        // Intrinsics.areEqual compares without failing on null, so two null translateText values
        // count as equal.
        if (!Intrinsics.areEqual(this.areaText, fieldMoveUiState.areaText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.translateText, fieldMoveUiState.translateText)) {
            return false;
        }
        return this.otherMeasuresHidden == fieldMoveUiState.otherMeasuresHidden;
    }

    @Override
    public final int hashCode() {
        // areaText is hashed without a null check, so a null areaText makes hashCode throw
        // NullPointerException, while a null translateText contributes 0.
        int hashCode = this.areaText.hashCode() * 31;
        String translateText = this.translateText;
        return ((hashCode + (translateText == null ? 0 : translateText.hashCode())) * 31) + Boolean.hashCode(this.otherMeasuresHidden);
    }

    @Override
    public final String toString() {
        return "FieldMoveUiState(areaText=" + this.areaText + ", translateText=" + this.translateText + ", otherMeasuresHidden=" + this.otherMeasuresHidden + ")";
    }
}
