/*
 * Groups ten callbacks for back, aspect ratio, map type, name and size labels, label and marker
 * scale, focus, export and preview area into one immutable value object. Equality, hashing and
 * text all walk the fields in constructor order.
 */
package unnamed;

public final class JpgExportActions {
    public final JpgExportAction onBack;
    public final JpgExportCallback onAspectRatioSelected;
    public final JpgExportCallback onMapTypeSelected;
    public final JpgExportAction onNameLabelsClick;
    public final JpgExportAction onSizeLabelsClick;
    public final JpgExportCallback onLabelScaleChange;
    public final JpgExportCallback onMarkerScaleChange;
    public final JpgExportAction onFocusClick;
    public final JpgExportAction onExportClick;
    public final PreviewCallback onPreviewAreaChanged;

    /**
     * References are stored as given with no null checks, so a null callback is accepted here and
     * only fails later in hashCode.
     */
    public JpgExportActions(JpgExportAction onBack, JpgExportCallback onAspectRatioSelected, JpgExportCallback onMapTypeSelected, JpgExportAction onNameLabelsClick, JpgExportAction onSizeLabelsClick, JpgExportCallback onLabelScaleChange, JpgExportCallback onMarkerScaleChange, JpgExportAction onFocusClick, JpgExportAction onExportClick, PreviewCallback onPreviewAreaChanged) {
        this.onBack = onBack;
        this.onAspectRatioSelected = onAspectRatioSelected;
        this.onMapTypeSelected = onMapTypeSelected;
        this.onNameLabelsClick = onNameLabelsClick;
        this.onSizeLabelsClick = onSizeLabelsClick;
        this.onLabelScaleChange = onLabelScaleChange;
        this.onMarkerScaleChange = onMarkerScaleChange;
        this.onFocusClick = onFocusClick;
        this.onExportClick = onExportClick;
        this.onPreviewAreaChanged = onPreviewAreaChanged;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JpgExportActions)) {
            return false;
        }
        JpgExportActions jpgExportActions = (JpgExportActions) obj;
        // Each callback is compared with == rather than equals, so two holders are equal only when
        // they share the very same callback instances. Reference-equal callbacks always have equal
        // hashes, which keeps this consistent with hashCode.
        return this.onBack == jpgExportActions.onBack && this.onAspectRatioSelected == jpgExportActions.onAspectRatioSelected && this.onMapTypeSelected == jpgExportActions.onMapTypeSelected && this.onNameLabelsClick == jpgExportActions.onNameLabelsClick && this.onSizeLabelsClick == jpgExportActions.onSizeLabelsClick && this.onLabelScaleChange == jpgExportActions.onLabelScaleChange && this.onMarkerScaleChange == jpgExportActions.onMarkerScaleChange && this.onFocusClick == jpgExportActions.onFocusClick && this.onExportClick == jpgExportActions.onExportClick && this.onPreviewAreaChanged == jpgExportActions.onPreviewAreaChanged;
    }

    @Override
    public final int hashCode() {
        // Folds the hashes in field order with multiplier 31: h = ((onBack*31 +
        // onAspectRatioSelected)*31 + ... + onExportClick)*31 + onPreviewAreaChanged, with int
        // overflow wrapping silently. For two fields with hashes 1 and 2 that gives 1*31 + 2 = 33.
        // A null callback throws NullPointerException here.
        return this.onPreviewAreaChanged.hashCode() + (this.onExportClick.hashCode() + ((this.onFocusClick.hashCode() + ((this.onMarkerScaleChange.hashCode() + ((this.onLabelScaleChange.hashCode() + ((this.onSizeLabelsClick.hashCode() + ((this.onNameLabelsClick.hashCode() + ((this.onMapTypeSelected.hashCode() + ((this.onAspectRatioSelected.hashCode() + (this.onBack.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31;
    }

    @Override
    public final String toString() {
        // Each callback appears through its own toString, in constructor order.
        return "JpgExportActions(onBack=" + this.onBack + ", onAspectRatioSelected=" + this.onAspectRatioSelected + ", onMapTypeSelected=" + this.onMapTypeSelected + ", onNameLabelsClick=" + this.onNameLabelsClick + ", onSizeLabelsClick=" + this.onSizeLabelsClick + ", onLabelScaleChange=" + this.onLabelScaleChange + ", onMarkerScaleChange=" + this.onMarkerScaleChange + ", onFocusClick=" + this.onFocusClick + ", onExportClick=" + this.onExportClick + ", onPreviewAreaChanged=" + this.onPreviewAreaChanged + ")";
    }
}
