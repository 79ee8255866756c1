/*
 * Turns NMEA text lines into one GPSPosition that the parser keeps changing in place and returns
 * on every call. parse strips the leading "$", splits on commas, and hands the tokens to the
 * SentenceParser registered for the first token. Only GPGGA and GPRMC are registered, and any
 * other sentence leaves the position untouched. Fields from different sentence types build up in
 * the same object, so the result mixes the latest values from each.
 */
package lt.bratero.fieldsareameasure.external_gps;

import com.crashlytics.android.Crashlytics;

import java.util.HashMap;
import java.util.Map;

// Nmea sentences are comma-separated, e.g.:
// $GPRMC,time,status,lat,N/S,lon,E/W,speed,course,date,...
// $GPGGA,time,lat,N/S,lon,E/W,quality,satellites,dilution,altitude,...

public class NmeaParser {

    /**
     * Static, so every NmeaParser instance shares it, and each constructor call puts fresh entries
     * under the same keys.
     */
    private static final Map<String, SentenceParser> sentenceParsers = new HashMap<>();
    private GPSPosition position;

    private interface SentenceParser {
        boolean parse(String[] tokens, GPSPosition pos);
    }

    private class GPRMC implements SentenceParser {
        public boolean parse(String[] tokens, GPSPosition pos) {
            // An empty time field becomes 0, which setTime turns into midnight UTC of the current
            // day.
            pos.setTime((tokens[1].equalsIgnoreCase("")) ? 0.0f : Float.parseFloat(tokens[1]));
            pos.lat = Latitude2Decimal(tokens[3], tokens[4]);
            pos.lon = Longitude2Decimal(tokens[5], tokens[6]);
            // Speed and course are stored as they appear in the sentence, and empty fields become
            // 0.
            pos.velocity = (tokens[7].equalsIgnoreCase("")) ? 0.0f : Float.parseFloat(tokens[7]);
            pos.dir = (!tokens[8].equalsIgnoreCase("")) ? Float.parseFloat(tokens[8]) : 0f;
            pos.messageType = "GPRMC";
            return true;
        }
    }
    private class GPGGL implements SentenceParser {
        public boolean parse(String[] tokens, GPSPosition pos) {
            pos.lat = Latitude2Decimal(tokens[1], tokens[2]);
            pos.lon = Longitude2Decimal(tokens[3], tokens[4]);
            pos.setTime(Float.parseFloat(tokens[5]));
            pos.messageType = "GPGGL";
            return true;
        }
    }

    private class GPGGA implements SentenceParser {
        public boolean parse(String[] tokens, GPSPosition pos) {
            pos.setTime( (tokens[1].equalsIgnoreCase("")) ? 0.0f : Float.parseFloat(tokens[1]));
            pos.lat = Latitude2Decimal(tokens[2], tokens[3]);
            pos.lon = Longitude2Decimal(tokens[4], tokens[5]);
            // Quality decides fixed later, through updateFix in parse.
            pos.quality = Integer.parseInt(tokens[6]);
            pos.sattelites = Integer.parseInt(tokens[7]);
            // An empty dilution field gives 0, not the -1 default that means no data.
            pos.dilution = (tokens[8].equalsIgnoreCase("")) ? 0.0f : Float.parseFloat(tokens[8]);
            pos.altitude = (!tokens[9].equalsIgnoreCase("")) ? Float.parseFloat(tokens[9]) : 0.f;
            pos.messageType = "GPGGA";
            return true;
        }
    }

    private class GPVTG implements SentenceParser {
        public boolean parse(String[] tokens, GPSPosition pos) {
            pos.dir = Float.parseFloat(tokens[3]);
            pos.messageType = "GPVTG";
            return true;
        }
    }

    private class GPRMZ implements SentenceParser {
        public boolean parse(String[] tokens, GPSPosition pos) {
            pos.altitude = Float.parseFloat(tokens[1]);
            pos.messageType = "GPRMZ";
            return true;
        }
    }

    public NmeaParser() {
        position = new GPSPosition();
        sentenceParsers.put("GPGGA", new GPGGA());
        sentenceParsers.put("GPRMC", new GPRMC());
    }

    /**
     * Splits NMEA ddmm.mmmm into whole degrees and minutes/60. For example, "4916.45" with "N"
     * gives 16.45/60 = 0.27417 plus 49 = 49.27417. A field shorter than two characters returns -1.
     */
    private static float Latitude2Decimal(String lat, String dir)  {
        float decimal = 0f;
        try {
            decimal = Float.parseFloat(lat.substring(2)) / 60;
            decimal = decimal + Float.parseFloat(lat.substring(0, 2));
            return dir.startsWith("S") ? -decimal : decimal;
        } catch (IndexOutOfBoundsException e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Same as latitude, but with three degree digits. For example, "12311.12" with "W" gives
     * 11.12/60 = 0.18533 plus 123 = 123.18533, negated to -123.18533.
     */
    private static float Longitude2Decimal(String lng, String dir) {
        float decimal;
        try {
            decimal = Float.parseFloat(lng.substring(3)) / 60;
            decimal = decimal + Float.parseFloat(lng.substring(0, 3));
            return dir.startsWith("W") ? -decimal : decimal;
        } catch (IndexOutOfBoundsException e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        }
        return -1;
    }

    public GPSPosition parse(String s) {
        if (s.startsWith("$")) {
            // After "$" is dropped, tokens[0] is the sentence type, such as "GPGGA", and the field
            // indices used by each parser count from there.
            String[] tokens = s.substring(1).split(",");
            String stp = tokens[0];
            // calls the correct sentence parser
            if (sentenceParsers.containsKey(stp)) {
                SentenceParser sp = sentenceParsers.get(stp);
                sp.parse(tokens, position);
            }
            // Runs for every "$" line, including unknown types, and uses whatever quality the last
            // GGA sentence left.
            position.updateFix();
        }
        // The same object is returned each time, so callers that keep a result across calls see it
        // change unless they copy it.
        return position;
    }

}
