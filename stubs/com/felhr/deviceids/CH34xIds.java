// Stand-in for the felhr UsbSerial library's CH34xIds (not on Maven Central): the WCH CH34x USB ids this port serves, as sorted keys.
package com.felhr.deviceids;

public final class CH34xIds {

    public static final long[] keys = Helpers.table(0x1A86, 0x7523, 0x1A86, 0x5523, 0x1A86, 0x7522);

    private CH34xIds() {
    }
}
