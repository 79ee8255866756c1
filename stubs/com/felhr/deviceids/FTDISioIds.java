// Stand-in for the felhr UsbSerial library's FTDISioIds (not on Maven Central): the FTDI USB ids this port serves, as sorted keys.
package com.felhr.deviceids;

public final class FTDISioIds {

    public static final long[] keys = Helpers.table(0x0403, 0x6001, 0x0403, 0x6010, 0x0403, 0x6011, 0x0403, 0x6014, 0x0403, 0x6015);

    private FTDISioIds() {
    }
}
