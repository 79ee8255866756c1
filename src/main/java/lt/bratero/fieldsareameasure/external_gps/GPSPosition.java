package lt.bratero.fieldsareameasure.external_gps;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Mutable fix record filled field by field by NmeaParser. The copy constructor is used to take
 * snapshots.
 */
public class GPSPosition {
    public long time = 0;
    public float lat = 0; // in decimal degrees
    public float lon = 0; // in decimal degrees
    public boolean fixed = false;
    public int quality = 0;
    public float dir = 0;
    public float altitude = 0; // in meters (GGA)
    public float velocity = 0;
    public float dilution = -1;  // Negative values represent no dilution data.
    public String messageType = "";
    public int sattelites = 0;

    public GPSPosition() {
    }

    /**
     * sourceTime is the NMEA hhmmss.sss UTC value. For example, 202101.1 gives 20 h, 21 min, 1 s
     * and about 100 ms. Float steps near 200000 are 1/64, so millis are only accurate to about 16
     * ms. The date comes from the device's current UTC day.
     */
    public void setTime(float sourceTime) {
        //time is in format 20:21:01.100
        int inSeconds = (int)sourceTime;
        int hours = inSeconds/10000;
        int mins = (int)(sourceTime % 10000)/100;
        int seconds = inSeconds % 100;
        int millis = (int)((sourceTime % 1) * 1000);

        long timeOfDay = hours * 1000*60*60 + mins * 1000*60 + seconds * 1000+millis;

        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(System.currentTimeMillis());

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int date = c.get(Calendar.DAY_OF_MONTH);

        c.set(year, month, date, 0,0,0);
        c.set(Calendar.MILLISECOND, 0);

        //at this point we have our time calendar set to today zero time,
        // but we need to adjust it to given time.
        time = c.getTimeInMillis() + timeOfDay;
    }

    public String toString() {
        return String.format("POSITION: lat: %f, lon: %f, time: %d, Q: %d, dir: %f, alt: %f, vel: %f", lat, lon, time, quality, dir, altitude, velocity);
    }

    /**
     * Any quality above 0 counts as a fix.
     */
    public void updateFix() {
        this.fixed = (this.quality > 0);
    }

    public GPSPosition(GPSPosition src) {
        this.time = src.time;
        this.lat = src.lat;
        this.lon = src.lon;
        this.fixed = src.fixed;
        this.quality = src.quality;
        this.dir = src.dir;
        this.altitude = src.altitude;
        this.velocity = src.velocity;
        this.dilution = src.dilution;
        this.messageType = src.messageType;
        this.sattelites = src.sattelites;
    }
}
