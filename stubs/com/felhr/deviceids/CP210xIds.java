// Stand-in for the felhr UsbSerial library's CP210xIds (not on Maven Central): the Silicon Labs CP210x USB ids this port serves, as sorted keys.
package com.felhr.deviceids;

public final class CP210xIds {

    public static final long[] keys = Helpers.table(0x10C4, 0xEA60, 0x10C4, 0xEA70, 0x10C4, 0xEA71);

    private CP210xIds() {
    }
}
