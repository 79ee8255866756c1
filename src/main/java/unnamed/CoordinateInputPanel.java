/*
 * Lets the user enter a map coordinate in one of five formats (decimal degrees,
 * degrees-minutes-seconds, degrees with decimal minutes, UTM zone/easting/northing, or X/Y in a
 * proj4j coordinate system) and turns it into a LatLng. onStart fills every format's text fields
 * from latLng, or clears them, and then restores the saved format and projection from settings.
 * The rendering methods draw one radio row per format and show only the selected format's fields.
 * readLatLng validates the selected format, writing messages into each field's errorState, and
 * converts the fields with dmsToDegrees, utmToLatLng or the projector that applyCrs builds.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;

public final class CoordinateInputPanel extends ComposeDialog {
    /**
     * Hemisphere choices. Index 0 ("N" and "E") is the default for every hemisphere state, both in
     * the constructor and when onStart clears the fields.
     */
    public static final List latHemispheres = a01.k(new String[]{"N", "S"});
    public static final List lngHemispheres = a01.k(new String[]{"E", "W"});
    /**
     * Passed to CoordinateFormatter.formatDms in onStart when a latitude or longitude is split
     * into degree, minute and second texts.
     */
    public final DecimalFormat decimalFormat;
    /**
     * Read in onStart: locationFormat picks the initial format, and locationProjection names the
     * CRS to restore when that format is 5.
     */
    public final PreferencesViewModel settings;
    public final String placeholder;
    public final String blank;
    /**
     * Selected format number: 1 decimal, 2 DMS, 3 DDM, 4 UTM, 5 projected. readLatLng branches on
     * it, and each FormatOption row compares it with its index.
     */
    public final qi6 formatMode;
    /**
     * While true, Content draws the hint text under the options. onStart resets it to false.
     */
    public final qi6 showHint;
    /**
     * CrsEntry chosen for format 5, or null. readLatLng refuses format 5 while it is null, and
     * onStart clears it together with projector.
     */
    public final qi6 selectedCrs;
    /**
     * Text holders for the decimal-degree pair. Each MultiTypeHolder2 also carries an errorState
     * into which parseField and validateRange write messages.
     */
    public final MultiTypeHolder2 decimalLat;
    public final MultiTypeHolder2 decimalLng;
    public final MultiTypeHolder2 latDeg;
    public final MultiTypeHolder2 latMin;
    public final MultiTypeHolder2 latSec;
    public final qi6 latHemisphere;
    public final MultiTypeHolder2 lngDeg;
    public final MultiTypeHolder2 lngMin;
    public final MultiTypeHolder2 lngSec;
    public final qi6 lngHemisphere;
    /**
     * Degree and decimal-minute fields with their own hemisphere states, separate from the DMS
     * group. onStart fills both groups from the same LatLng.
     */
    public final MultiTypeHolder2 ddmLatDeg;
    public final MultiTypeHolder2 ddmLatMin;
    public final qi6 ddmLatHemisphere;
    public final MultiTypeHolder2 ddmLngDeg;
    public final MultiTypeHolder2 ddmLngMin;
    public final qi6 ddmLngHemisphere;
    /**
     * Zone text such as "34U" (a number followed by a band letter), followed by the easting and
     * northing fields.
     */
    public final MultiTypeHolder2 utmZone;
    public final MultiTypeHolder2 utmEasting;
    public final MultiTypeHolder2 utmNorthing;
    /**
     * X and Y in the units of the selected CRS. applyCrs writes them with two decimals, and
     * readLatLng reads them back for format 5.
     */
    public final MultiTypeHolder2 projectedX;
    public final MultiTypeHolder2 projectedY;
    /**
     * Coordinate the dialog starts from, or null. onStart converts it into every format, and
     * applyCrs projects it when a CRS is chosen.
     */
    public LatLng latLng;
    /**
     * Built by applyCrs from the selected CRS and cleared by onStart. readLatLng calls
     * fromProjected on it for format 5.
     */
    public ProjectionWrapper projector;
    public ab3 onChange;
    public Toast toast;

    public CoordinateInputPanel(DialogHost host, DecimalFormat decimalFormat, PreferencesViewModel settings) {
        super(host);
        this.decimalFormat = decimalFormat;
        this.settings = settings;
        placeholder = "";
        blank = "";
        // Starts at format 1 until onStart replaces it with the saved format.
        formatMode = qxg.b(1);
        showHint = qxg.b(Boolean.FALSE);
        selectedCrs = qxg.b(null);
        decimalLat = new MultiTypeHolder2((byte) 9);
        decimalLng = new MultiTypeHolder2((byte) 9);
        latDeg = new MultiTypeHolder2((byte) 9);
        latMin = new MultiTypeHolder2((byte) 9);
        latSec = new MultiTypeHolder2((byte) 9);
        latHemisphere = qxg.b(latHemispheres.get(0));
        lngDeg = new MultiTypeHolder2((byte) 9);
        lngMin = new MultiTypeHolder2((byte) 9);
        lngSec = new MultiTypeHolder2((byte) 9);
        lngHemisphere = qxg.b(lngHemispheres.get(0));
        ddmLatDeg = new MultiTypeHolder2((byte) 9);
        ddmLatMin = new MultiTypeHolder2((byte) 9);
        ddmLatHemisphere = qxg.b(latHemispheres.get(0));
        ddmLngDeg = new MultiTypeHolder2((byte) 9);
        ddmLngMin = new MultiTypeHolder2((byte) 9);
        ddmLngHemisphere = qxg.b(lngHemispheres.get(0));
        utmZone = new MultiTypeHolder2((byte) 9);
        utmEasting = new MultiTypeHolder2((byte) 9);
        utmNorthing = new MultiTypeHolder2((byte) 9);
        projectedX = new MultiTypeHolder2((byte) 9);
        projectedY = new MultiTypeHolder2((byte) 9);
    }

    /**
     * Converts degrees, minutes and seconds to signed decimal degrees. For 10°30'36": fraction =
     * (36/60 + 30)/60 = 0.51, and the total is 10.51. The absolute value of degrees is added, so
     * the sign is applied only once, at the end.
     */
    public static double dmsToDegrees(String hemisphere, double degrees, double minutes, double seconds) {
        double fraction = ((seconds / 60.0d) + minutes) / 60.0d;
        double total = Math.abs(degrees) + fraction;
        // The sign comes from the hemisphere or from a negative degrees value, so -10 with 30
        // minutes gives -10.5.
        return (degrees < 0.0d || qh8.n(hemisphere, "s") || qh8.n(hemisphere, "w")) ? 0.0d - total : total;
    }

    /**
     * True when the text is empty or holds only characters at or below ' ' (spaces, tabs, newlines
     * and other control characters), the same set String.trim strips. For an empty string length
     * starts at -1, both loops are skipped, and subSequence(0, 0) is empty, so the result is true.
     */
    public static boolean isBlank(MultiTypeHolder2 field) {
        String value = field.getText();
        int startIndex = 0;
        int length = value.length() - 1;

        // Find boundaries: skip whitespace from start and end
        while (startIndex <= length) {
            char c = value.charAt(startIndex);
            boolean isSpace = (c <= ' ');
            if (isSpace) {
                startIndex++;
            } else {
                break;
            }
        }

        // Bounded by startIndex, so a string of only spaces, where startIndex has already passed
        // length, is not scanned a second time.
        while (length >= startIndex) {
            char c = value.charAt(length);
            boolean isSpace = (c <= ' ');
            if (isSpace) {
                length--;
            } else {
                break;
            }
        }

        // Extract trimmed string and check if empty
        String trimmed = value.subSequence(startIndex, length + 1).toString();
        return trimmed.length() == 0;
    }

    // Inverse transverse Mercator on WGS84; the zone string ends with its latitude band letter
    public static LatLng utmToLatLng(double easting, double northing, String zone) {
        try {
            // Everything but the last character is the zone number, so "34U" gives 34. A
            // one-character zone or a non-numeric prefix throws here and ends in the catch, which
            // returns null.
            int zoneNumber = Integer.parseInt(zone.substring(0, zone.length() - 1));
            // The character taken from zone by jh8.G is upper-cased. A letter at or after 'N'
            // counts as northern; 'C' through 'M' count as southern.
            boolean northern = Character.toUpperCase(jh8.G(zone)) >= 'N';
            // Removes the 500000 m false easting, so the central meridian sits at x = 0.
            double x = easting - 500000.0;
            // Southern northings carry a 1E07 m false northing, which is removed before dividing
            // by the 0.9996 scale factor. mu then feeds the footpoint-latitude series below.
            double mu = (northern ? northing : northing - 1E07) / 0.9996 / 6.367449145919648E06;
            double e1 = (1.0 - Math.sqrt(0.9933056199841055)) / (Math.sqrt(0.9933056199841055) + 1.0);
            double phi1 = (3.0 * e1 / 2.0 - 27.0 * e1 * e1 * e1 / 32.0) * Math.sin(2.0 * mu) + mu;
            double phi2 = (21.0 * e1 * e1 / 16.0 - 55.0 * e1 * e1 * e1 * e1 / 32.0) * Math.sin(4.0 * mu) + phi1;
            double phi3 = 151.0 * e1 * e1 * e1 / 96.0 * Math.sin(6.0 * mu) + phi2;
            // Footpoint latitude
            double footLat = 1097.0 * e1 * e1 * e1 * e1 / 512.0 * Math.sin(8.0 * mu) + phi3;
            double cVal = 0.006739496768377895 * Math.cos(footLat) * Math.cos(footLat);
            double tVal = Math.tan(footLat) * Math.tan(footLat);
            double rVal = 6.335439327128563E06
                    / Math.pow(1.0 - Math.sin(footLat) * 0.006694380015894481 * Math.sin(footLat), 1.5);
            double nVal = 6.378137E06 / Math.sqrt(1.0 - 0.006694380015894481 * Math.sin(footLat) * Math.sin(footLat));
            double dVal = x / (nVal * 0.9996);
            double ratio = nVal * Math.tan(footLat) / rVal;
            double cSquared3 = 3.0 * cVal * cVal;
            // The decrement makes the next line (zone - 1) * 6 - 177. Zone 34 gives 33 * 6 - 177 =
            // 21 degrees, its central meridian.
            zoneNumber--;
            double centralMeridian = Math.toRadians(zoneNumber * 6 - 177);
            double lngRad = (dVal - (2.0 * tVal + 1.0 + cVal) * dVal * dVal * dVal / 6.0 + (24.0 * tVal * tVal
                    + (28.0 * tVal + (5.0 - 2.0 * cVal) - cSquared3 + 0.05391597414702316)) * dVal * dVal * dVal * dVal * dVal
                    / 120.0) / Math.cos(footLat) + centralMeridian;
            double latitude = Math.toDegrees(footLat - (dVal * dVal / 2.0 - (10.0 * cVal + (3.0 * tVal + 5.0)
                    - 4.0 * cVal * cVal - 0.06065547091540106) * dVal * dVal * dVal * dVal / 24.0 + (45.0 * tVal * tVal
                    + (298.0 * cVal + (90.0 * tVal + 61.0)) - 1.6983531856312297 - cSquared3) * dVal * dVal * dVal * dVal
                    * dVal * dVal / 720.0) * ratio);
            double longitude = Math.toDegrees(lngRad);
            // No range check is made on the result. readLatLng validates the zone, easting and
            // northing before calling this.
            return new LatLng(latitude, longitude);
        } catch (Exception e) {
            qy2.a().c(e);
            return null;
        }
    }

    @Override
    public final void Content(int changed, g51 composer) {
        gd3 gd = (gd3) composer;
        gd.Z(-452959692);
        // Bit 4 marks this instance as changed and bit 2 as unchanged; the caller's changed bits
        // are OR-ed in.
        int dirty = (gd.i(this) ? 4 : 2) | changed;
        if (gd.P(dirty & 1, (dirty & 3) != 2)) {
            String title = getContext().getString(2132017720);
            DialogComponents.Header(0, 2, gd, null, title);
            eu5 companion = eu5.a;
            hu5 columnModifier = u8g.c(a88.g(companion, 0.0F, 420.0F, 1), u8g.b(gd), true, true);
            w01 columnPolicy = v01.a(kx.c, my3.w, gd, 0);
            int compositeKeyHash = Long.hashCode(gd.T);
            fl6 localMap = gd.m();
            hu5 materialized = ntd.g(gd, columnModifier);
            a61 factory = y41.b;
            gd.b0();
            if (gd.S) {
                gd.l(factory);
            } else {
                gd.k0();
            }
            qw5.f(gd, y41.f, columnPolicy);
            qw5.f(gd, y41.e, localMap);
            qw5.f(gd, y41.g, Integer.valueOf(compositeKeyHash));
            qw5.d(gd, y41.h);
            qw5.f(gd, y41.d, materialized);
            String decimalLabel = getContext().getString(2132017385);
            u31 decimalContent = qrd.g(-461108733, new SectionContentLambda(this, (byte) 3), gd);
            // One mask for all five options. This method's dirty bits are shifted into
            // FormatOption's slot for this (0x1c00). The fixed 0x186 fills the index and content
            // slots so FormatOption skips comparing them, while the label is still compared.
            int optionChanged = dirty << 9 & 0x1c00 | 0x186;
            FormatOption(1, decimalLabel, decimalContent, gd, optionChanged);
            String dmsLabel = getContext().getString(2132018106);
            FormatOption(2, dmsLabel, qrd.g(-1730566612, new SectionContentLambda(this, (byte) 4), gd), gd, optionChanged);
            String ddmLabel = getContext().getString(2132017387);
            FormatOption(3, ddmLabel, qrd.g(1581407307, new SectionContentLambda(this, (byte) 5), gd), gd, optionChanged);
            String utmLabel = getContext().getString(2132017393);
            FormatOption(4, utmLabel, qrd.g(598413930, new SectionContentLambda(this, (byte) 0), gd), gd, optionChanged);
            String projectionLabel = getContext().getString(2132018331);
            FormatOption(5, projectionLabel, qrd.g(-384579447, new SectionContentLambda(this, (byte) 1), gd), gd,
                    optionChanged);
            gd.q(true);
            // The hint appears only while showHint is true. Its click action, ActionLambda tag 8,
            // is rebuilt only when this instance changed or gd.M() returned f51.a.
            if ((Boolean) showHint.getValue()) {
                gd.Y(670090311);
                String hint = getContext().getString(2132018645);
                hu5 fillWidth = a88.d(companion, 1.0F);
                boolean thisChanged = gd.i(this);
                Object onClick = gd.M();
                if (thisChanged || onClick == f51.a) {
                    onClick = new ActionLambda(this, (byte) 8);
                    gd.h0(onClick);
                }
                hu5 hintModifier = xwb.h(l54.g(15, (xa3) onClick, fillWidth, null, false), 16.0F);
                cx8 hintStyle = ((pp2) gd.k(k89.d)).c;
                cw8.b(hint, hintModifier, ((ro2) gd.k(px8.e)).i, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        hintStyle, gd, 0, 0, 131064);
                gd.q(false);
            } else {
                gd.Y(670445230);
                gd.q(false);
            }
            // The footer's content comes from FooterLambda tag 0 over this instance.
            DialogComponents.Footer(null, qrd.g(1865553339, new FooterLambda(this, (byte) 0), gd), gd, 48);
        } else {
            gd.S();
        }
        // When gd.s() returns a scope, its d field receives a lambda that holds this and the
        // original changed mask. Every rendering method below ends the same way with its own
        // arguments.
        ma7 scope = gd.s();
        if (scope != null) {
            scope.d = new SectionContentLambda(this, changed);
        }
    }

    /**
     * Shows str as a clickable label with a menu over list. Choosing an entry goes through
     * ListCallback to onSelect. The expanded flag is created once as qxg.b(FALSE) and reused while
     * gd.M() keeps returning it.
     */
    public final void DropdownSelector(int changed, g51 composer, ab3 onSelect, String str, List list) {
        gd3 gd = (gd3) composer;
        gd.Z(-811819807);
        int dirty = changed | (gd.g(list) ? 4 : 2) | (gd.g(str) ? 32 : 16) | (gd.i(onSelect) ? 256 : 128);
        // 0x93 keeps the low bit and the "unchanged" bits of list (2), str (16) and onSelect
        // (128). The value 146 means all three are unchanged and the low bit is clear, which is
        // the only case in which gd.P gets false.
        if (gd.P(dirty & 1, (dirty & 0x93) != 146)) {
            Object remembered = gd.M();
            rw5 empty = f51.a;
            if (remembered == empty) {
                remembered = qxg.b(Boolean.FALSE);
                gd.h0(remembered);
            }
            rz5 expanded = (rz5) remembered;
            rj5 boxPolicy = eg0.c(my3.c, false);
            int compositeKeyHash = Long.hashCode(gd.T);
            fl6 localMap = gd.m();
            eu5 companion = eu5.a;
            hu5 materialized = ntd.g(gd, companion);
            a61 factory = y41.b;
            gd.b0();
            if (gd.S) {
                gd.l(factory);
            } else {
                gd.k0();
            }
            qw5.f(gd, y41.f, boxPolicy);
            qw5.f(gd, y41.e, localMap);
            qw5.f(gd, y41.g, Integer.valueOf(compositeKeyHash));
            qw5.d(gd, y41.h);
            qw5.f(gd, y41.d, materialized);
            // The label click uses StateHolder tag 3 and dismissal uses tag 4. Both wrap the same
            // expanded state, and each is built only while its slot still holds f51.a.
            Object onOpen = gd.M();
            if (onOpen == empty) {
                onOpen = new StateHolder(expanded, (byte) 3);
                gd.h0(onOpen);
            }
            hu5 labelModifier = xwb.h(l54.g(15, (xa3) onOpen, companion, null, false), 8.0F);
            cx8 labelStyle = ((pp2) gd.k(k89.d)).f;
            cw8.b(str, labelModifier, ((AppColors) gd.k(LocalColors.colors)).textColor, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, labelStyle, gd, dirty >> 3 & 0xe, 0, 131064);
            // The menu's visibility comes from the current value of expanded, read at this point
            // on every pass through the body.
            boolean isExpanded = (Boolean) expanded.getValue();
            Object onDismiss = gd.M();
            if (onDismiss == empty) {
                onDismiss = new StateHolder(expanded, (byte) 4);
                gd.h0(onDismiss);
            }
            jj.a(isExpanded, (xa3) onDismiss, null, 0L, null, null, null, 0L, 0.0F,
                    qrd.g(1968196886, new ListCallback(list, onSelect, expanded, (byte) 0), gd), gd, 48, 2044);
            gd.q(true);
        } else {
            gd.S();
        }
        ma7 scope = gd.s();
        if (scope != null) {
            scope.d = new DispatchLambda(this, list, str, onSelect, changed);
        }
    }

    /**
     * One radio row per format. Both the whole row and the radio button select index through
     * OptionLambda (tags 0 and 1), and content is drawn beneath only when formatMode equals index.
     * An argument is compared only when the caller left its slot in changed at zero.
     */
    public final void FormatOption(int index, String str, u31 content, g51 composer, int changed) {
        gd3 gd = (gd3) composer;
        gd.Z(1494797546);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (gd.e(index) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= gd.g(str) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= gd.i(content) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= gd.i(this) ? 2048 : 1024;
        }
        // 1170 (0x492) is the pattern where index, label, content and this are all unchanged and
        // the low bit is clear. Only then is the second argument to gd.P false.
        if (gd.P(dirty & 1, (dirty & 0x493) != 1170)) {
            eu5 companion = eu5.a;
            hu5 fillWidth = a88.d(companion, 1.0F);
            boolean selected = currentFormat() == index;
            boolean thisChanged = gd.i(this);
            int indexBits = dirty & 0xe;
            // indexBits == 4 means index was seen as changed, so the select action is rebuilt with
            // the new index rather than reused.
            boolean shouldInvalidate = thisChanged | indexBits == 4;
            Object onSelect = gd.M();
            rw5 empty = f51.a;
            if (shouldInvalidate || onSelect == empty) {
                onSelect = new OptionLambda(this, index, (byte) 0);
                gd.h0(onSelect);
            }
            xa3 selectAction = (xa3) onSelect;
            hu5 rowModifier = xwb.j(fillWidth.C(new my7(selected, null, null, true, true, null, selectAction)), 16.0F,
                    0.0F, 2);
            ub0 centerVertically = my3.t;
            un7 rowPolicy = tn7.a(kx.a, centerVertically, gd, 48);
            int compositeKeyHash = Long.hashCode(gd.T);
            fl6 localMap = gd.m();
            hu5 materialized = ntd.g(gd, rowModifier);
            a61 factory = y41.b;
            gd.b0();
            if (gd.S) {
                gd.l(factory);
            } else {
                gd.k0();
            }
            qw5.f(gd, y41.f, rowPolicy);
            qw5.f(gd, y41.e, localMap);
            qw5.f(gd, y41.g, Integer.valueOf(compositeKeyHash));
            qw5.d(gd, y41.h);
            qw5.f(gd, y41.d, materialized);
            boolean radioSelected = currentFormat() == index;
            boolean radioInvalidate = indexBits == 4 | gd.i(this);
            Object onRadioClick = gd.M();
            if (radioInvalidate || onRadioClick == empty) {
                onRadioClick = new OptionLambda(this, index, (byte) 1);
                gd.h0(onRadioClick);
            }
            icg.a(radioSelected, (xa3) onRadioClick, null, false, null, gd, 0);
            hu5 labelModifier = xwb.l(companion, 8.0F, 0.0F, 0.0F, 0.0F, 14);
            cx8 labelStyle = ((pp2) gd.k(k89.d)).f;
            cw8.b(str, labelModifier, ((AppColors) gd.k(LocalColors.colors)).textColor, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, labelStyle, gd, dirty >> 3 & 0xe | 0x30, 0, 131064);
            gd.q(true);
            // Only the selected format shows its input fields
            if (currentFormat() == index) {
                gd.Y(1293612183);
                ParserUtils.renderContent(dirty >> 6 & 0xe, content, gd, false);
            } else {
                gd.Y(1293643896);
                gd.q(false);
            }
        } else {
            gd.S();
        }
        ma7 scope = gd.s();
        if (scope != null) {
            scope.d = new SuspendCallAdapter(this, index, str, content, changed);
        }
    }

    /**
     * Lays out a titled group. A column holds the title, drawn in textColor passed through f01.b
     * with 0.6F, and below it a full-width row, vertically centred, that content fills through
     * content.e.
     */
    public final void Section(String str, u31 content, g51 composer, int changed) {
        gd3 gd = (gd3) composer;
        gd.Z(-883156877);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (gd.g(str) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (gd.P(dirty & 1, (dirty & 0x13) != 18)) {
            eu5 companion = eu5.a;
            hu5 columnModifier = xwb.l(companion, 32.0F, 0.0F, 16.0F, 8.0F, 2);
            w01 columnPolicy = v01.a(kx.c, my3.w, gd, 0);
            int compositeKeyHash = Long.hashCode(gd.T);
            fl6 localMap = gd.m();
            hu5 materialized = ntd.g(gd, columnModifier);
            a61 factory = y41.b;
            gd.b0();
            if (gd.S) {
                gd.l(factory);
            } else {
                gd.k0();
            }
            rm setMeasurePolicy = y41.f;
            qw5.f(gd, setMeasurePolicy, columnPolicy);
            rm setLocalMap = y41.e;
            qw5.f(gd, setLocalMap, localMap);
            rm setKeyHash = y41.g;
            qw5.f(gd, setKeyHash, Integer.valueOf(compositeKeyHash));
            pg initNode = y41.h;
            qw5.d(gd, initNode);
            rm setModifier = y41.d;
            qw5.f(gd, setModifier, materialized);
            cx8 titleStyle = ((pp2) gd.k(k89.d)).j;
            cw8.b(str, null, f01.b(((AppColors) gd.k(LocalColors.colors)).textColor, 0.6F), 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, titleStyle, gd, dirty & 0xe, 0, 131066);
            hu5 fillWidth = a88.d(companion, 1.0F);
            ub0 centerVertically = my3.t;
            un7 rowPolicy = tn7.a(new ix(4.0F, true, new fv((byte) 21)), centerVertically, gd, 54);
            int rowKeyHash = Long.hashCode(gd.T);
            fl6 rowLocalMap = gd.m();
            hu5 rowMaterialized = ntd.g(gd, fillWidth);
            gd.b0();
            if (gd.S) {
                gd.l(factory);
            } else {
                gd.k0();
            }
            qw5.f(gd, setMeasurePolicy, rowPolicy);
            qw5.f(gd, setLocalMap, rowLocalMap);
            // The row's key hash, local map and modifier are set with the same setters the column
            // used above.
            ComposeSetter.setCompositeKeyHash(rowKeyHash, gd, setKeyHash, gd, initNode);
            qw5.f(gd, setModifier, rowMaterialized);
            content.e(wn7.a, gd, 54);
            // Two gd.q(true) calls, matching the two gd.b0() openings above: first the row's, then
            // the column's.
            gd.q(true);
            gd.q(true);
        } else {
            gd.S();
        }
        ma7 scope = gd.s();
        if (scope != null) {
            scope.d = new SectionLambda(this, str, content, changed);
        }
    }

    /**
     * Draws one numeric text field bound to field, through DetailRow, with the field's text, its
     * errorState message and FieldLambda tag 1 as the change handler. Bits 8, 0x10 and 0x20 of
     * defaults mean fractional, signed and compact were not supplied, and each is forced to false.
     */
    public final void CoordinateField(final MultiTypeHolder2 field, final String label, hu5 modifier, boolean fractional,
            boolean signed, boolean compact, g51 composer, int changed, int defaults) {
        gd3 gd = (gd3) composer;
        gd.Z(1281148142);
        int dirty = (gd.g(field) ? 4 : 2) | changed | (gd.g(modifier) ? 256 : 128);
        int fractionalDefault = defaults & 8;
        if (fractionalDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= gd.h(fractional) ? 2048 : 1024;
        }
        int signedDefault = defaults & 0x10;
        if (signedDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= gd.h(signed) ? 16384 : 8192;
        }
        int compactDefault = defaults & 0x20;
        if (compactDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= gd.h(compact) ? 131072 : 65536;
        }
        // 74898 (0x12492) is the all-unchanged pattern for field, modifier and the three flags.
        if (gd.P(dirty & 1, (0x12493 & dirty) != 74898)) {
            if (fractionalDefault != 0) {
                fractional = false;
            }
            if (signedDefault != 0) {
                signed = false;
            }
            if (compactDefault != 0) {
                compact = false;
            }
            String fieldValue = field.getText();
            boolean fieldChanged = (dirty & 0xe) == 4;
            Object onValueChange = gd.M();
            if (fieldChanged || onValueChange == f51.a) {
                // Create lambda to update the field's text
                onValueChange = new FieldLambda(field, (byte) 1);
                gd.h0(onValueChange);
            }
            String errorText = (String) ((qi6) field.errorState).getValue();
            // Keyboard type 3 is passed only when the field accepts neither fractions nor signs;
            // either flag selects 9.
            int keyboardType = !fractional && !signed ? 3 : 9;
            // Compact fields get no padding; all others get 26.
            float padding = compact ? 0.0F : 26.0F;
            DialogComponents.DetailRow(fieldValue, (ab3) onValueChange, modifier, null, label, errorText, keyboardType,
                    false, padding, gd, dirty & 0x380 | 0x6000, 136);
        } else {
            gd.S();
        }
        ma7 scope = gd.s();
        if (scope != null) {
            scope.d = new DmsFieldLambda(this, field, label, modifier, fractional, signed, compact, changed, defaults);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.showHint.setValue(false);
        LatLng target = this.latLng;
        if (target != null) {
            // Handle existing LatLng target
            double latDegrees = target.latitude;
            int direction;
            if (latDegrees < 0.0) {
                direction = -1;
            } else if (latDegrees == 0.0) {
                direction = 0;
            } else {
                direction = 1;
            }
            // A latitude of exactly 0 gets direction 0 and is treated as north; only negative
            // values give "S".
            String hemisphere2 = direction < 0 ? "S" : "N";
            double absLat = Math.abs(latDegrees);
            // formatDms receives the absolute value, because the hemisphere carries the sign. It
            // must return degree, minute and second texts separated by colons.
            String formatted = CoordinateFormatter.formatDms(absLat, this.decimalFormat);
            // Split formatted coordinate by colon into degrees, minutes, seconds
            Pattern pattern = Pattern.compile(":");
            jh8.P(0);
            Matcher matcher2 = pattern.matcher(formatted);
            List latParts;
            // Splits on ':' by hand, keeping empty pieces between adjacent colons. When no colon
            // is found, the list comes from a01.j(formatted) instead.
            if (!matcher2.find()) {
                latParts = a01.j(formatted.toString());
            } else {
                ArrayList splitResult = new ArrayList(10);
                int startIdx = 0;
                do {
                    splitResult.add(formatted.subSequence(startIdx, matcher2.start()).toString());
                    startIdx = matcher2.end();
                } while (matcher2.find());
                splitResult.add(formatted.subSequence(startIdx, formatted.length()).toString());
                latParts = splitResult;
            }
            // Elements 0 to 2 are read directly, so formatDms must produce at least two colons;
            // otherwise an ArrayIndexOutOfBoundsException is thrown.
            String[] latArray = (String[]) latParts.toArray(new String[0]);
            String degreeStr = latArray[0];
            String minuteStr = latArray[1];
            String secondStr = latArray[2];
            // Determine longitude hemisphere
            double lngDegrees = target.longitude;
            String longitudeHemisphere = lngDegrees < 0.0 ? "W" : "E";
            double absLngVal = Math.abs(lngDegrees);
            String lngFormatted = CoordinateFormatter.formatDms(absLngVal, this.decimalFormat);
            // Split longitude part
            Pattern lngPattern = Pattern.compile(":");
            jh8.P(0);
            Matcher lngMatcher = lngPattern.matcher(lngFormatted);
            List lngParts;
            if (!lngMatcher.find()) {
                lngParts = a01.j(lngFormatted.toString());
            } else {
                ArrayList lngSplitResult = new ArrayList(10);
                int lngStartIdx = 0;
                do {
                    lngSplitResult.add(lngFormatted.subSequence(lngStartIdx, lngMatcher.start()).toString());
                    lngStartIdx = lngMatcher.end();
                } while (lngMatcher.find());
                lngSplitResult.add(lngFormatted.subSequence(lngStartIdx, lngFormatted.length()).toString());
                lngParts = lngSplitResult;
            }
            String[] lngArray = (String[]) lngParts.toArray(new String[0]);
            String lngDegree = lngArray[0];
            String lngMinute = lngArray[1];
            String lngSecond = lngArray[2];
            // Update latitude state fields
            this.latDeg.setText(degreeStr);
            this.latMin.setText(minuteStr);
            this.latSec.setText(secondStr);
            this.latHemisphere.setValue(hemisphere2);

            // Update longitude state fields
            this.lngDeg.setText(lngDegree);
            this.lngMin.setText(lngMinute);
            this.lngSec.setText(lngSecond);
            this.lngHemisphere.setValue(longitudeHemisphere);
            // Convert to Degrees and Minutes format
            String ddmLatHemisphereStr = direction < 0 ? "S" : "N";
            String ddmLngHemisphereStr = lngDegrees < 0.0 ? "W" : "E";
            double absLatitude = Math.abs(latDegrees);
            double absLongitude = Math.abs(lngDegrees);
            // DDM keeps whole degrees and turns the rest into minutes. 48.8566 gives 48 and 0.8566
            // × 60 = 51.396, which is then passed to DatabaseMigrationHelper.round with 4.
            int latWhole = (int) Math.floor(absLatitude);
            double latMinutes = DatabaseMigrationHelper.round((absLatitude - latWhole) * 60.0, 4);
            int lngWhole = (int) Math.floor(absLongitude);
            double lngMinutes = DatabaseMigrationHelper.round((absLongitude - lngWhole) * 60.0, 4);
            String latDdmDegStr = String.valueOf(latWhole);
            String latDdmMinStr = String.valueOf(latMinutes);
            String lngDdmDegStr = String.valueOf(lngWhole);
            String lngDdmMinStr = String.valueOf(lngMinutes);
            this.ddmLatDeg.setText(latDdmDegStr);
            this.ddmLatMin.setText(latDdmMinStr);
            this.ddmLatHemisphere.setValue(ddmLatHemisphereStr);

            this.ddmLngDeg.setText(lngDdmDegStr);
            this.ddmLngMin.setText(lngDdmMinStr);
            this.ddmLngHemisphere.setValue(ddmLngHemisphereStr);
            // Store decimal degrees
            this.decimalLat.setText(String.valueOf(DatabaseMigrationHelper.round(latDegrees, 6)));
            this.decimalLng.setText(String.valueOf(DatabaseMigrationHelper.round(lngDegrees, 6)));
            // Calculate UTM Zone
            int utmZoneNum = (int) (Math.floor((lngDegrees + 180.0) / 6.0) + 1.0);
            if (utmZoneNum < 1) {
                utmZoneNum = 1;
            }
            if (utmZoneNum > 60) {
                utmZoneNum = 60;
            }
            // Norway special case: zone 32V
            if (latDegrees >= 56.0d && latDegrees < 64.0d && lngDegrees >= 3.0d && lngDegrees < 12.0d) {
                utmZoneNum = 32;
            } else if (latDegrees >= 72.0d && latDegrees < 84.0d) {
                // Svalbard special cases
                if (lngDegrees >= 0.0d && lngDegrees < 9.0d) {
                    utmZoneNum = 31;
                } else if (lngDegrees >= 9.0d && lngDegrees < 21.0d) {
                    utmZoneNum = 33;
                } else if (lngDegrees >= 21.0d && lngDegrees < 33.0d) {
                    utmZoneNum = 35;
                } else if (lngDegrees >= 33.0d && lngDegrees < 42.0d) {
                    utmZoneNum = 37;
                }
            }
            // The label is the zone number followed by a band letter; zone 34 at latitude 50.4
            // gives "34U". readLatLng's zone pattern and utmToLatLng accept this form.
            StringBuilder utmLabel = new StringBuilder();
            utmLabel.append(utmZoneNum);

            // Determine band letter based on latitude
            char bandLetter = latDegrees >= 72.0d ? 'X'
                    : latDegrees >= 64.0d ? 'W'
                    : latDegrees >= 56.0d ? 'V'
                    : latDegrees >= 48.0d ? 'U'
                    : latDegrees >= 40.0d ? 'T'
                    : latDegrees >= 32.0d ? 'S'
                    : latDegrees >= 24.0d ? 'R'
                    : latDegrees >= 16.0d ? 'Q'
                    : latDegrees >= 8.0d ? 'P'
                    : latDegrees >= 0.0d ? 'N'
                    : latDegrees >= -8.0d ? 'M'
                    : latDegrees >= -16.0d ? 'L'
                    : latDegrees >= -24.0d ? 'K'
                    : latDegrees >= -32.0d ? 'J'
                    : latDegrees >= -40.0d ? 'H'
                    : latDegrees >= -48.0d ? 'G'
                    : latDegrees >= -56.0d ? 'F'
                    : latDegrees >= -64.0d ? 'E'
                    : latDegrees >= -72.0d ? 'D' : 'C';
            // Latitudes of 72 and above all map to 'X', and anything below -72 maps to 'C'.
            utmLabel.append(bandLetter);

            // Forward transverse Mercator on WGS84
            double latRad = Math.toRadians(latDegrees);
            double lngRad = Math.toRadians(lngDegrees);
            // Decremented as in utmToLatLng, so the central meridian is (zone - 1) * 6 - 177
            // degrees. After the Norway rule, zone 32 centres on 31 * 6 - 177 = 9 degrees.
            utmZoneNum--;
            double centralMeridianRad = Math.toRadians(utmZoneNum * 6 - 177);
            double eccSin = Math.sin(latRad) * 0.006694380015894481;
            // N: radius of curvature in the prime vertical
            double nVal = 6.378137E06 / Math.sqrt(1.0 - Math.sin(latRad) * eccSin);
            double tan = Math.tan(latRad);
            double tVal = Math.tan(latRad) * tan;
            double eccCos = Math.cos(latRad) * 0.006694380015894481;
            // C = e'2 * cos2(lat)
            double cVal = Math.cos(latRad) * eccCos / 0.9933056199841055;
            // A is the longitude offset from the central meridian scaled by cos(lat); the easting
            // and northing series below are powers of it.
            double aVal = (lngRad - centralMeridianRad) * Math.cos(latRad);
            // M - Meridional Arc
            double meridianBase = 0.9983242984463407 * latRad - Math.sin(2.0 * latRad) * 0.002514607070208619;
            double meridianArc = (Math.sin(4.0 * latRad) * 2.6390466146930732e-06 + meridianBase
                    - Math.sin(6.0 * latRad) * 3.418046126043281e-09) * 6.378137E06;
            double tSquared = tVal * tVal;
            // UTM easting
            double eastingUtm = ((72.0 * cVal + (5.0 - 18.0 * tVal + tSquared) - 0.39089081256591796) * aVal * aVal
                    * aVal * aVal * aVal / 120.0 + ((1.0 - tVal + cVal) * aVal * aVal * aVal / 6.0 + aVal))
                    * (0.9996 * nVal) + 500000.0;
            // UTM northing
            double northingUtm = (((600.0 * cVal + (61.0 - 58.0 * tVal + tSquared) - 2.2240339335647055) * aVal * aVal
                    * aVal * aVal * aVal * aVal / 720.0 + ((4.0 * cVal * cVal + (9.0 * cVal + (5.0 - tVal))) * aVal
                    * aVal * aVal * aVal / 24.0 + aVal * aVal / 2.0)) * (Math.tan(latRad) * nVal) + meridianArc) * 0.9996;
            // Negative latitudes get the 1E07 m false northing, which utmToLatLng removes for band
            // letters before 'N'. Latitude 0 takes band 'N' and no offset, so both directions
            // agree.
            double finalNorthing = direction < 0 ? northingUtm + 1E07 : northingUtm;
            this.utmZone.setText(utmLabel.toString());
            // Easting and northing are written after DatabaseMigrationHelper.round with 1.
            this.utmEasting.setText(String.valueOf(DatabaseMigrationHelper.round(eastingUtm, 1)));
            this.utmNorthing.setText(String.valueOf(DatabaseMigrationHelper.round(finalNorthing, 1)));
            // The CRS, projector and projected pair are reset here; they are only filled again
            // when applyCrs runs.
            this.selectedCrs.setValue(null);
            this.projector = null;
            this.projectedX.setText("");
            this.projectedY.setText("");
        } else {
            this.latDeg.setText("");
            this.latMin.setText("");
            this.latSec.setText("");
            this.lngDeg.setText("");
            this.lngMin.setText("");
            this.lngSec.setText("");
            this.latHemisphere.setValue(latHemispheres.get(0));
            this.lngHemisphere.setValue(lngHemispheres.get(0));
            this.ddmLatDeg.setText("");
            this.ddmLatMin.setText("");
            this.ddmLatHemisphere.setValue(latHemispheres.get(0));
            this.ddmLngDeg.setText("");
            this.ddmLngMin.setText("");
            this.ddmLngHemisphere.setValue(lngHemispheres.get(0));
            this.decimalLat.setText("");
            this.decimalLng.setText("");
            this.utmZone.setText("");
            this.utmEasting.setText("");
            this.utmNorthing.setText("");
            this.selectedCrs.setValue(null);
            this.projector = null;
            this.projectedX.setText("");
            this.projectedY.setText("");
        }
        // Restore saved settings
        int savedFormat = ((Number) this.settings.locationFormat.get()).intValue();
        String longitude = (String) this.settings.locationProjection.get();
        int formatMode0;
        if (savedFormat != 1) {
            if (savedFormat != 2) {
                if (savedFormat != 3) {
                    if (savedFormat != 4) {
                        formatMode0 = savedFormat != 5 ? 1 : 5;
                    } else {
                        formatMode0 = 4;
                    }
                } else {
                    formatMode0 = 3;
                }
            } else {
                formatMode0 = 2;
            }
        } else {
            formatMode0 = 1;
        }
        this.formatMode.setValue(formatMode0);
        // Only format 5 with a non-empty saved projection restores a CRS. The string, held in the
        // local named longitude, is lower-cased with Locale.ROOT to form the map key. An unknown
        // key leaves selectedCrs null.
        if (this.currentFormat() == 5 && longitude.length() > 0) {
            Map map4 = (Map) CrsLookup.converter.getValue();
            String lookupKey = longitude.toLowerCase(Locale.ROOT);
            CrsEntry CrsEntryVal = (CrsEntry) map4.get(lookupKey);
            if (CrsEntryVal != null) {
                this.applyCrs(CrsEntryVal);
            }
        }
    }

    /**
     * Draws label as plain text in the theme's textColor.
     */
    public final void Label(String label, g51 composer, int changed) {
        gd3 gd = (gd3) composer;
        gd.Z(-186429935);
        if (gd.P(changed & 1, (changed & 3) != 2)) {
            cx8 labelStyle = ((pp2) gd.k(k89.d)).b;
            cw8.b(label, null, ((AppColors) gd.k(LocalColors.colors)).textColor, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, labelStyle, gd, 6, 0, 131066);
        } else {
            gd.S();
        }
        ma7 scope = gd.s();
        if (scope != null) {
            scope.d = new LambdaDispatcher2(this, label, changed, (byte) 13);
        }
    }

    /**
     * Zone text field. DetailRow receives the field text, FieldLambda tag 0 as the change handler,
     * the field's error message, and "34U" in the label slot, which shows the expected
     * number-plus-band form.
     */
    public final void UtmZoneField(MultiTypeHolder2 field, hu5 modifier, g51 composer, int changed) {
        gd3 gd = (gd3) composer;
        gd.Z(558597182);
        int dirty = changed | (gd.g(field) ? 4 : 2) | (gd.g(modifier) ? 256 : 128);
        if (gd.P(dirty & 1, (dirty & 0x93) != 146)) {
            String fieldData = field.getText();
            boolean fieldChanged = (dirty & 0xe) == 4;
            Object onValueChange = gd.M();
            if (fieldChanged || onValueChange == f51.a) {
                onValueChange = new FieldLambda(field, (byte) 0);
                gd.h0(onValueChange);
            }
            String str3 = "34U";
            DialogComponents.DetailRow(fieldData, (ab3) onValueChange, modifier, null, str3,
                    (String) ((qi6) field.errorState).getValue(), 0, false, 0.0F, gd, dirty & 0x380 | 0x6000, 456);
        } else {
            gd.S();
        }
        ma7 scope = gd.s();
        if (scope != null) {
            scope.d = new ActionPanelLambda((byte) 2, changed, this, field, modifier);
        }
    }

    /**
     * Selects a CRS for format 5. It stores the entry, builds a proj4j CRS from the lower-cased
     * code and wraps it as projector; if latLng is set, it then fills projectedX and projectedY.
     * Objects.requireNonNull throws a NullPointerException if createFromName returns null, and
     * nothing here catches it.
     */
    public final void applyCrs(CrsEntry CrsEntryVal) {
        final MultiTypeHolder2 projectedYHolder = this.projectedY;
        final MultiTypeHolder2 projectedXHolder = this.projectedX;
        this.selectedCrs.setValue(CrsEntryVal);
        CRSFactory crsFactory = new CRSFactory();
        String crsCode = CrsEntryVal.code.toLowerCase(Locale.ROOT);
        CoordinateReferenceSystem crs = crsFactory.createFromName(crsCode);
        this.projector = new ProjectionWrapper((CoordinateReferenceSystem) Objects.requireNonNull(crs));
        LatLng target = this.latLng;
        if (target != null) {
            try {
                oh6 projected = this.projector.toProjected(target);
                double projectedX = ((Number) projected.a).doubleValue();
                double projectedY = ((Number) projected.b).doubleValue();
                // BigDecimal with scale 2 and HALF_UP, printed without an exponent: 1234.5 becomes
                // "1234.50", and large values never appear in E notation.
                String xStr = new BigDecimal(projectedX).setScale(2, RoundingMode.HALF_UP).toPlainString();
                projectedXHolder.setText(xStr);
                String yStr = new BigDecimal(projectedY).setScale(2, RoundingMode.HALF_UP)
                    .toPlainString();
                projectedYHolder.setText(yStr);
            } catch (Exception e) {
                e.printStackTrace();
                qy2.a().c(e);
                projectedXHolder.setText("");
                projectedYHolder.setText("");
            }
        }
    }

    /**
     * Blank text counts as 0.0 rather than an error. Otherwise Double.parseDouble, which itself
     * ignores surrounding whitespace, reads the text. On failure the field's errorState gets the
     * invalid-number message and the exception is rethrown for the caller.
     */
    public final double parseField(MultiTypeHolder2 field) {
        try {
            if (isBlank(field)) {
                return 0.0;
            }
            return Double.parseDouble(field.getText());
        } catch (NumberFormatException e) {
            String invalidText = this.getContext().getString(2132017596);
            ((qi6) field.errorState).setValue(invalidText);
            throw e;
        }
    }

    public final int currentFormat() {
        return ((Number) this.formatMode.getValue()).intValue();
    }

    public final boolean validateRange(MultiTypeHolder2 field, double min, double max) {
        // Both bounds are inclusive. The field is parsed twice; non-numeric text fails validation
        // with the error message set by parseField.
        try {
            if (!(this.parseField(field) < min) && !(this.parseField(field) > max)) {
                return true;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        // An out-of-range value gets a different message from a parse failure. Both bounds pass,
        // so -85 and 85 are accepted latitudes.
        String string = this.getContext().getString(2132018333);
        ((qi6) field.errorState).setValue(string);
        return false;
    }

    // Validates the fields of the selected format; every check runs so all errors get shown
    public final LatLng readLatLng() {
        int mode = this.currentFormat();
        if (mode == 1) {
            // The non-short-circuit | makes every isBlank and validateRange call run, so each bad
            // field gets its message. A blank field passes validateRange as 0.0 but is still
            // rejected by isBlank.
            boolean invalid = isBlank(decimalLat) | isBlank(decimalLng) | !validateRange(decimalLat, -85.0, 85.0);
            if (!(!validateRange(decimalLng, -180.0, 180.0) | invalid)) {
                // parseField runs again here; validation has already shown that both values parse.
                return new LatLng(parseField(decimalLat), parseField(decimalLng));
            }
            return null;
        }
        if (mode == 2) {
            // The minute limit of 59 and the second limit of 59.9 are inclusive, so 59.95 seconds
            // is rejected. A negative degree value makes dmsToDegrees return a negative result
            // whichever hemisphere is chosen.
            boolean invalid = isBlank(latDeg) | isBlank(latMin) | isBlank(latSec) | isBlank(lngDeg) | isBlank(lngMin)
                    | isBlank(lngSec) | !validateRange(latDeg, -85.0, 85.0) | !validateRange(latMin, 0.0, 59.0)
                    | !validateRange(latSec, 0.0, 59.9) | !validateRange(lngDeg, -180.0, 180.0)
                    | !validateRange(lngMin, 0.0, 59.0) | !validateRange(lngSec, 0.0, 59.9);
            if (!invalid) {
                try {
                    double latDegrees = parseField(latDeg);
                    double latMinutes = parseField(latMin);
                    double latSeconds = parseField(latSec);
                    double lat = dmsToDegrees((String) latHemisphere.getValue(), latDegrees, latMinutes, latSeconds);
                    double lngDegrees = parseField(lngDeg);
                    double lngMinutes = parseField(lngMin);
                    double lngSeconds = parseField(lngSec);
                    double lng = dmsToDegrees((String) lngHemisphere.getValue(), lngDegrees, lngMinutes, lngSeconds);
                    return new LatLng(lat, lng);
                } catch (NumberFormatException e) {
                    qy2.a().c(e);
                }
            }
            return null;
        }
        if (mode == 3) {
            // DDM minutes are accepted up to 59.9999, the four-decimal precision that onStart
            // writes.
            boolean invalid = isBlank(ddmLatDeg) | isBlank(ddmLatMin) | isBlank(ddmLngDeg) | isBlank(ddmLngMin)
                    | !validateRange(ddmLatDeg, -85.0, 85.0) | !validateRange(ddmLatMin, 0.0, 59.9999)
                    | !validateRange(ddmLngDeg, -180.0, 180.0);
            if (!validateRange(ddmLngMin, 0.0, 59.9999) | invalid) {
                return null;
            }
            try {
                double latDegrees = parseField(ddmLatDeg);
                double latMinutes = parseField(ddmLatMin);
                String latHemisphereStr = (String) ddmLatHemisphere.getValue();
                // Same sign rule as dmsToDegrees, without seconds. -33 with 52.5 gives -(52.5 / 60
                // + 33) = -33.875.
                double lat = latMinutes / 60.0 + Math.abs(latDegrees);
                double signedLat = latDegrees < 0.0 || qh8.n(latHemisphereStr, "s") || qh8.n(latHemisphereStr, "w")
                        ? 0.0 - lat : lat;
                double lngDegrees = parseField(ddmLngDeg);
                double lngMinutes = parseField(ddmLngMin);
                String lngHemisphereStr = (String) ddmLngHemisphere.getValue();
                double lng = lngMinutes / 60.0 + Math.abs(lngDegrees);
                double signedLng = lngDegrees < 0.0 || qh8.n(lngHemisphereStr, "s") || qh8.n(lngHemisphereStr, "w")
                        ? 0.0 - lng : lng;
                return new LatLng(signedLat, signedLng);
            } catch (NumberFormatException e) {
                qy2.a().c(e);
                return null;
            }
        }
        if (mode == 4) {
            MultiTypeHolder2 zoneField = this.utmZone;
            boolean blankField = isBlank(zoneField);
            qi6 zoneError = (qi6) zoneField.errorState;
            blankField = blankField | isBlank(utmEasting);
            blankField = blankField | isBlank(utmNorthing);
            String zone = zoneField.getText();
            // The zone must be one or two digits and one letter, in either case: "34u" passes
            // here, and utmToLatLng upper-cases the letter. The number is then limited to 1 to 60,
            // so "0U" and "61N" get the zone error.
            Pattern pattern = Pattern.compile("^[0-9]{1,2}[A-Z]$", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            boolean zoneValid;
            if (!pattern.matcher(zone).matches()) {
                zoneError.setValue(getContext().getString(2132017563));
                zoneValid = false;
            } else {
                int zoneNumber = Integer.parseInt(zone.substring(0, zone.length() - 1));
                if (zoneNumber >= 1 && zoneNumber <= 60) {
                    zoneValid = true;
                } else {
                    zoneError.setValue(getContext().getString(2132017563));
                    zoneValid = false;
                }
            }
            // Easting must lie within 100000 to 900000 and northing within 0 to 1E07, both
            // inclusive.
            boolean invalid = blankField | !zoneValid | !validateRange(utmEasting, 100000.0, 900000.0);
            if (!validateRange(utmNorthing, 0.0, 1E07) | invalid) {
                return null;
            }
            try {
                String zoneText = zoneField.getText();
                // utmToLatLng reports its own failures as null, which gets the same toast as an
                // exception here.
                LatLng result = utmToLatLng(parseField(utmEasting), parseField(utmNorthing), zoneText);
                if (result == null) {
                    Toast.makeText(getContext(), getContext().getString(2132017542), Toast.LENGTH_LONG).show();
                    return null;
                }
                return result;
            } catch (Exception e) {
                qy2.a().c(e);
                Toast.makeText(getContext(), getContext().getString(2132017542), Toast.LENGTH_LONG).show();
                return null;
            }
        }
        if (mode == 5) {
            // Format 5 needs a selected CRS and non-blank X and Y. With a CRS but a blank field,
            // the method returns null without a message or field error.
            if (selectedCrs.getValue() != null) {
                boolean blankX = isBlank(projectedX);
                if (!(blankX | isBlank(projectedY))) {
                    try {
                        double x = parseField(projectedX);
                        double y = parseField(projectedY);
                        ProjectionWrapper wrapper = this.projector;
                        LatLng result;
                        // A null projector leads to the same failure toast as a null conversion.
                        if (wrapper != null) {
                            result = wrapper.fromProjected(x, y);
                        } else {
                            result = null;
                        }
                        if (result != null) {
                            return result;
                        }
                        Toast.makeText(getContext(), getContext().getString(2132017542), Toast.LENGTH_LONG).show();
                        return null;
                    } catch (Exception e) {
                        qy2.a().c(e);
                        Toast.makeText(getContext(), getContext().getString(2132017542), Toast.LENGTH_LONG).show();
                        return null;
                    }
                }
            }
            // The missing-CRS toast passes the string resource ID directly, as does the fallback
            // below.
            if (selectedCrs.getValue() == null) {
                Toast.makeText(getContext(), 2132017554, Toast.LENGTH_LONG).show();
            }
            return null;
        }
        // Reached only when formatMode is outside 1 to 5, since each of those branches returns
        // above.
        Toast.makeText(getContext(), 2132017554, Toast.LENGTH_LONG).show();
        return null;
    }
}
