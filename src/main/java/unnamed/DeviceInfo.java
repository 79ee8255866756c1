/*
 * Message describing the device and app, filled through static setters that each set one presence
 * bit in bitField and then store a value, several reading android.os.Build directly. The default
 * instance is created and registered with LiteMessage at class load, and newBuilder derives
 * builders from it. Each field owns a distinct bit, from 0x1 for nameA to 0x4000 for mode.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfo extends LiteMessage {
  /**
   * Presence mask: calling setSdkLevel (0x8) and then setBrand (0x400) on a fresh message leaves
   * it at 0x408.
   */
  private int bitField;
  private int sdkLevel;
  private long timeA;
  private long timeB;
  private long stamp;
  private String packageName = "";
  private String brand = "";
  private String fingerprint = "";
  private String manufacturer = "";
  private String model = "";
  private int mode;
  private static final DeviceInfo DEFAULT_INSTANCE;

  @Override
  public final Object dynamicMethod(int n) {
    // n is shifted by one, so 1 returns the byte 1, 3 schema info, 4 a new DeviceInfo, 5 a
    // MessageBuilder3 and 6 the default; 2 and any other code throw a NullPointerException.
    switch (n - 1) {
      default: {
        throw null;
      }
      case 0: {
        return (byte)1;
      }
      case 2: {
        Object[] objectArray = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        DeviceInfo DeviceInfoVar = DEFAULT_INSTANCE;
        return new MessageInfo(DeviceInfoVar, "", objectArray);
      }
      case 3: {
        return new DeviceInfo();
      }
      case 4: {
        return new MessageBuilder3(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
    }
  }

  public static void setFingerprint(DeviceInfo DeviceInfoVar) {
    String string = Build.FINGERPRINT;
    // getClass acts as a null check: a null Build value throws here, before the bit or the field
    // changes.
    string.getClass();
    DeviceInfoVar.bitField |= 0x2000;
    DeviceInfoVar.fingerprint = string;
  }

  public static void setTimeB(DeviceInfo DeviceInfoVar, long l) {
    DeviceInfoVar.bitField |= 0x20;
    DeviceInfoVar.timeB = l;
  }

  public static void setEnabled(DeviceInfo DeviceInfoVar, boolean bl) {
    DeviceInfoVar.bitField |= 0x40;
    DeviceInfoVar.enabled = bl;
  }

  private String nameA = "";
  private boolean enabled;
  private int sizeA;
  private int sizeB;
  private String nameB = "";

  public static void setBrand(DeviceInfo DeviceInfoVar) {
    String string = Build.BRAND;
    string.getClass();
    DeviceInfoVar.bitField |= 0x400;
    DeviceInfoVar.brand = string;
  }

  public static void setPackageName(DeviceInfo DeviceInfoVar, String string) {
    // Unlike setNameB, a null name is rejected here before any state changes.
    string.getClass();
    DeviceInfoVar.bitField |= 4;
    DeviceInfoVar.packageName = string;
  }

  public static void setNameB(DeviceInfo DeviceInfoVar, String string) {
    DeviceInfoVar.bitField |= 2;
    DeviceInfoVar.nameB = string;
  }

  public static void setSdkLevel(DeviceInfo DeviceInfoVar, int n) {
    DeviceInfoVar.bitField |= 8;
    DeviceInfoVar.sdkLevel = n;
  }

  public static void setSizeA(DeviceInfo DeviceInfoVar, int n) {
    DeviceInfoVar.bitField |= 0x80;
    DeviceInfoVar.sizeA = n;
  }

  /**
   * Although the value is reset to its initial one, bit 0x1 is still set, so nameA counts as
   * present.
   */
  public static void clearNameA(DeviceInfo DeviceInfoVar) {
    DeviceInfoVar.bitField |= 1;
    DeviceInfoVar.nameA = "";
  }

  public static void setTimeA(DeviceInfo DeviceInfoVar, long l) {
    DeviceInfoVar.bitField |= 0x10;
    DeviceInfoVar.timeA = l;
  }

  public static void setModel(DeviceInfo DeviceInfoVar) {
    String string = Build.MODEL;
    string.getClass();
    DeviceInfoVar.bitField |= 0x800;
    DeviceInfoVar.model = string;
  }

  public static void setSizeB(DeviceInfo DeviceInfoVar, int n) {
    DeviceInfoVar.bitField |= 0x100;
    DeviceInfoVar.sizeB = n;
  }

  public static void setMode(DeviceInfo DeviceInfoVar, int n) {
    DeviceInfoVar.bitField |= 0x4000;
    DeviceInfoVar.mode = n;
  }

  /**
   * Stores a fixed constant, not a time read at call time.
   */
  public static void setStamp(DeviceInfo DeviceInfoVar) {
    DeviceInfoVar.bitField |= 0x200;
    DeviceInfoVar.stamp = 926300087L;
  }

  public static void setManufacturer(DeviceInfo DeviceInfoVar) {
    String string = Build.MANUFACTURER;
    string.getClass();
    DeviceInfoVar.bitField |= 0x1000;
    DeviceInfoVar.manufacturer = string;
  }

  /**
   * The cast expects the MessageBuilder3 that dynamicMethod(5) constructs over the default
   * instance.
   */
  public static MessageBuilder3 newBuilder() {
    return (MessageBuilder3) DEFAULT_INSTANCE.createBuilder();
  }

  static {
    DeviceInfo DeviceInfoVar;
    // DEFAULT_INSTANCE is assigned before registration so the field and the registered object are
    // the same instance.
    DEFAULT_INSTANCE = DeviceInfoVar = new DeviceInfo();
    LiteMessage.registerDefaultInstance(DeviceInfo.class, DeviceInfoVar);
  }
}
