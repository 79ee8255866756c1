/*
 * Orders Wi-Fi scan results by signal level with the strongest first, because the arguments are
 * swapped. Levels -40 and -70 compare as -70 - (-40) = -30, so -40 sorts ahead.
 */
package unnamed;

import android.net.wifi.ScanResult;

import java.util.Comparator;

public final class ScanLevelComparator implements Comparator {
    static final ScanLevelComparator INSTANCE = new ScanLevelComparator();

    @Override
    public final int compare(Object arg1, Object arg2) {
        ScanResult a = (ScanResult) arg2;
        ScanResult b = (ScanResult) arg1;
        return a.level - b.level;
    }
}
