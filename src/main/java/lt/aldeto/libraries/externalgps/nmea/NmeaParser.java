/*
 * Turns NMEA text lines into a GPSLocation by splitting each sentence on commas, stripping the
 * talker prefix and dispatching on the sentence name. Each call writes into the same position
 * object and returns it, so fields from GGA, RMC and VTG sentences build up across calls instead
 * of being reset.
 */
package lt.aldeto.libraries.externalgps.nmea;

import java.util.HashMap;
import java.util.Map;

import lt.aldeto.libraries.externalgps.GPSLocation;

public class NmeaParser {

    interface SentenceParser {
        boolean parse(String sentence[], GPSLocation loc);
    }

    /**
     * Converts ddmm.mmmm to decimal degrees: "4916.45","N" gives 49 + 16.45/60 ≈ 49.274, and S
     * negates it. A field shorter than two characters returns 0, but an empty minutes part throws
     * NumberFormatException.
     */
    static float Latitude2Decimal(String lat, String NS) {
        float decimalDegrees = 0;
        try {
            String degrees = lat.substring(0, 2);
            String minutes = lat.substring(2);
            decimalDegrees = Float.parseFloat(degrees) + (Float.parseFloat(minutes) / 60);
            if (NS.startsWith("S")) {
                decimalDegrees = -decimalDegrees;
            }
        } catch (IndexOutOfBoundsException ex) {
            // field too short, fall back to 0
        }
        return decimalDegrees;
    }

    /**
     * Uses a three-digit degree part, so "12311.12","W" gives -(123 + 11.12/60) ≈ -123.185.
     */
    static float Longitude2Decimal(String lon, String EW) {
        float decimalDegrees = 0;

        try {
            String degrees = lon.substring(0, 3);
            String minutes = lon.substring(3);
            decimalDegrees = Float.parseFloat(degrees) + (Float.parseFloat(minutes) / 60);
            if (EW.startsWith("W")) {
                decimalDegrees = -decimalDegrees;
            }
        } catch (IndexOutOfBoundsException e) {
            // field too short, fall back to 0
        }
        return decimalDegrees;
    }

    static float parseFloat(String v) {
        try {
            return Float.parseFloat(v);
        } catch (NumberFormatException ex) {
            return (float) 0.0;
        }

    }

    /**
     * The map is static and shared by all instances, and each constructor call re-registers the
     * same three names.
     */
    private static final Map<String, SentenceParser> sentenceParsers = new HashMap<>();

    GPSLocation position = new GPSLocation();


    public NmeaParser() {

        sentenceParsers.put("GGA", new GGA());
        sentenceParsers.put("RMC", new RMC());
        sentenceParsers.put("VTG", new VTG());
    }

    public GPSLocation parse(String line) {

        if (line.startsWith("$")) {

            // The $ is dropped before splitting, so tokens[n] holds field n of the sentence.
            String[] tokens = line.substring(1).split(",");
            String sentenceName = tokens[0];

            // strip the two-letter talker id, e.g. GPGGA -> GGA
            if (sentenceName.length() == 5) {
                sentenceName = sentenceName.substring(2);
            }
            // Any exception from a sentence parser is printed and swallowed. This includes an
            // index error from a short token array or an empty integer field. Fields written
            // before the failure keep their new values, and updatefix is skipped.
            try {
                if (sentenceParsers.containsKey(sentenceName)) {
                    SentenceParser s = sentenceParsers.get(sentenceName);
                    s.parse(tokens, position);
                }
                position.updatefix();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // A line without a leading $ leaves position untouched but still returns it.
        return position;

    }


    class RMC implements SentenceParser {

        @Override
        public boolean parse(String[] a, GPSLocation op) {

            // The cast to long drops the fraction of the time, so "123519.50" becomes 123519.
            op.time = (long) (a[1].equalsIgnoreCase("") ? (float) 0.0 : parseFloat(a[1]));
            op.lat = Latitude2Decimal(a[3], a[4]);
            op.lon = Longitude2Decimal(a[5], a[6]);
            op.velocity = (a[7].equalsIgnoreCase("") ? (float) 0.0 : parseFloat(a[7]));
            op.dir = (a[8].equalsIgnoreCase("") ? (float) 0.0 : parseFloat(a[8]));
            op.messageType = "RMC";
            // Speed arrives in knots and is multiplied by 0.514444, so 10 knots becomes about 5.14
            // m/s. Zero and negative values are kept as parsed.
            float vel = op.velocity;
            // knots to m/s
            if (vel > 0)
                op.velocity = vel * (float) 0.514444;

            return true;
        }
    }

    class VTG implements SentenceParser {

        @Override
        public boolean parse(String[] a, GPSLocation op) {

            try {
                op.dir = parseFloat(a[1]);
                // Field 5 is the speed in knots, and field 1 is the track, which is stored as the
                // direction.
                op.velocity = (a[5].equalsIgnoreCase("") ? (float) 0.0 : parseFloat(a[5]));
                op.messageType = "VTG";
                float vel = op.velocity;
                // knots to m/s
                if (vel > 0)
                    op.velocity = vel * (float) 0.514444;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return true;
        }
    }

    class GGA implements SentenceParser {

        @Override
        public boolean parse(String[] a, GPSLocation op) {

            op.time = (long) (a[1].equalsIgnoreCase("") ? (float) 0.0 : parseFloat(a[1]));
            op.lat = Latitude2Decimal(a[2], a[3]);
            op.lon = Longitude2Decimal(a[4], a[5]);
            // Integer.parseInt throws on an empty field, after lat, lon and time have already been
            // written.
            op.quality = Integer.parseInt(a[6]);
            op.sattelites = Integer.parseInt(a[7]);
            // An empty dilution field gives 0, which replaces the -1 default.
            op.dilution = (a[8].equalsIgnoreCase("") ? (float) 0.0 : parseFloat(a[8]));
            op.altitude = (!a[9].equalsIgnoreCase("") ? parseFloat(a[9]) : 0);
            op.messageType = "GGA";

            return true;
        }
    }

    class RMZ implements SentenceParser {

        @Override
        public boolean parse(String[] a, GPSLocation op) {

            op.altitude = parseFloat(a[1]);
            op.messageType = "RMZ";

            return true;
        }
    }

    class GGL implements SentenceParser {

        @Override
        public boolean parse(String[] a, GPSLocation op) {

            // The position comes from fields 1 to 4 and the time from field 5, which is truncated
            // like the others.
            op.lat = Latitude2Decimal(a[1], a[2]);
            op.lon = Longitude2Decimal(a[3], a[4]);
            op.time = (long) parseFloat(a[5]);
            op.messageType = "GGL";
            return true;
        }
    }

}
