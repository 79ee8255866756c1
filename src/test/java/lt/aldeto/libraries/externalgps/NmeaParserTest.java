/*
 * Feeds NmeaParser raw bytes and whole lines, then checks the decoded GPSLocation fields. One test
 * splits a GGA sentence after 25 bytes. The first part returns null and the rest completes the
 * line so its fix comes back, which shows the parser buffers partial input between parse calls.
 * The other test checks that S and W hemispheres give negative coordinates.
 */
package lt.aldeto.libraries.externalgps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import lt.aldeto.libraries.externalgps.parsers.NmeaParser;
import org.junit.Test;

/** The external GPS job: NMEA bytes from a device become locations. */
public class NmeaParserTest {

    @Test
    public void sentenceSplitAcrossReadsGivesItsFix() {
        NmeaParser parser = new NmeaParser();
        byte[] gga = "$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47\r\n"
                .getBytes(StandardCharsets.US_ASCII);
        assertNull(parser.parse(Arrays.copyOf(gga, 25)));
        GPSLocation location = parser.parse(Arrays.copyOfRange(gga, 25, gga.length));
        assertEquals(48.1173, location.lat, 1e-4);
        assertEquals(11.5167, location.lon, 1e-4);
        assertEquals(1, location.quality);
        assertEquals(8, location.sattelites);
    }

    @Test
    public void southAndWestAreNegative() {
        NmeaParser parser = new NmeaParser();
        // Worked values: 3352.000 S is -(33 + 52/60) ≈ -33.8667, and 15112.000 W is -(151 + 12/60)
        // = -151.2.
        GPSLocation location = parser.parseStringLine("$GNGGA,080000,3352.000,S,15112.000,W,1,05,1.2,10.0,M,0,M,,*00\r\n");
        assertEquals(-33.8667, location.lat, 1e-4);
        assertEquals(-151.2, location.lon, 1e-4);
    }
}
