/*
 * Record of the inputs to a text layout together with the layout result produced from them. The
 * inputs are the text, annotations, composition, style, line flags, density, font scale,
 * direction, font resolver and constraints. copyFrom takes every field from another record of the
 * same class. createInstance returns a freshly initialized record rather than a copy. toString
 * lists all fields, with the constraints formatted as text.
 */
package unnamed;

import java.util.List;

public final class TextCacheRecord extends CacheRecordBase {
    public CharSequence visualText;
    public List annotations;
    public ComposeIntConstants composition;
    public TextLayout textStyle;
    public nm4 layoutDirection;
    public FontFamilyResolver fontFamilyResolver;
    public UiState layoutResult;
    public boolean singleLine;
    public boolean softWrap;
    public float densityValue;
    public float fontScale;
    public long constraints;

    public TextCacheRecord() {
        super(TextCacheSource.defaults().createDefault());
        // Density and font scale start as NaN, which compares unequal under == to every float,
        // itself included, until real values are copied in.
        this.densityValue = Float.NaN;
        this.fontScale = Float.NaN;
        this.constraints = ConstraintFactory.constraintsOf(0, 0, 0, 0, 15);
    }

    @Override
    public final void copyFrom(final CacheRecordBase cacheRecordBase) {
        // A null argument throws NullPointerException here, before the cast.
        cacheRecordBase.getClass();
        // Any record of another subclass throws ClassCastException.
        final TextCacheRecord cacheRecord = (TextCacheRecord) cacheRecordBase;
        // References are copied, not the objects, so both records share the same text, annotations
        // list and layout result afterwards.
        this.visualText = cacheRecord.visualText;
        this.annotations = cacheRecord.annotations;
        this.composition = cacheRecord.composition;
        this.textStyle = cacheRecord.textStyle;
        this.singleLine = cacheRecord.singleLine;
        this.softWrap = cacheRecord.softWrap;
        this.densityValue = cacheRecord.densityValue;
        this.fontScale = cacheRecord.fontScale;
        this.layoutDirection = cacheRecord.layoutDirection;
        this.fontFamilyResolver = cacheRecord.fontFamilyResolver;
        this.constraints = cacheRecord.constraints;
        this.layoutResult = cacheRecord.layoutResult;
    }

    @Override
    public final CacheRecordBase createInstance() {
        // Returns NaN density and font scale and the initial constraints, not this record's
        // values.
        return new TextCacheRecord();
    }

    @Override
    public final String toString() {
        final CharSequence visualText = this.visualText;
        final List annotations = this.annotations;
        final ComposeIntConstants composition = this.composition;
        final TextLayout textStyle = this.textStyle;
        final boolean singleLine = this.singleLine;
        final boolean softWrap = this.softWrap;
        final float densityValue = this.densityValue;
        final float fontScale = this.fontScale;
        final nm4 layoutDirection = this.layoutDirection;
        final FontFamilyResolver fontFamilyResolver = this.fontFamilyResolver;
        // The constraints long is turned into text by na1.l rather than printed as a raw number.
        final String format = na1.l(this.constraints);
        final UiState layoutResult = this.layoutResult;
        final StringBuilder sb = new StringBuilder("CacheRecord(visualText=");
        // Appended as an Object, so a null text prints as null instead of failing.
        sb.append((Object)visualText);
        sb.append(", annotations=");
        sb.append(annotations);
        sb.append(", composition=");
        sb.append(composition);
        sb.append(", textStyle=");
        sb.append(textStyle);
        sb.append(", singleLine=");
        sb.append(singleLine);
        sb.append(", softWrap=");
        sb.append(softWrap);
        sb.append(", densityValue=");
        sb.append(densityValue);
        sb.append(", fontScale=");
        sb.append(fontScale);
        sb.append(", layoutDirection=");
        sb.append(layoutDirection);
        sb.append(", fontFamilyResolver=");
        sb.append(fontFamilyResolver);
        sb.append(", constraints=");
        sb.append(format);
        sb.append(", layoutResult=");
        sb.append(layoutResult);
        sb.append(')');
        return sb.toString();
    }
}
