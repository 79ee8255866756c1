/*
 * Mutable holder for one GPS reading whose public fields the NMEA parser overwrites in place. The
 * copy constructor gives a separate snapshot, and updatefix derives the fixed flag from quality.
 */
package lt.aldeto.libraries.externalgps;

public class GPSLocation {

    public float time=0;
    public float lat=0;
    public float lon=0;
    public boolean fixed=false;
    public int quality=0;
    public float dir=0;
    public float altitude=0;
    public float velocity=0;
    /**
     * Starts at -1 rather than 0, so a caller can tell that no dilution value has been parsed yet.
     */
    public float dilution=-1;
    public String messageType="";
    public int sattelites=0;


    public GPSLocation(){}

    public GPSLocation(GPSLocation op){
        this.time=op.time;
        this.lat=op.lat;
        this.lon=op.lon;
        this.fixed=op.fixed;
        this.quality=op.quality;
        this.dir=op.dir;
        this.altitude=op.altitude;
        this.velocity=op.velocity;
        this.dilution=op.dilution;
        this.messageType=op.messageType;
        this.sattelites=op.sattelites;
    }

    @Override
    public String toString() {
        return String.format("POSITION: lat: %f, lon: %f, time: %f, Q: %d, dir: %f, alt: %f, vel: %f", lat, lon, time, quality, dir, altitude,velocity);
    }

    /**
     * A quality of 0 means no fix, and any positive quality, such as 1, sets fixed to true.
     */
    public void updatefix(){
        this.fixed=(quality>0);
    }
}
