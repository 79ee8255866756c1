/*
 * Lists the four Kotlin unsigned array classes, keeping for each the Name that
 * ClassIds.of(...).toName() builds from its class path.
 */
package unnamed;

public enum UnsignedArrayType {
    UBYTEARRAY(ClassIds.of("kotlin/UByteArray", false)),
    USHORTARRAY(ClassIds.of("kotlin/UShortArray", false)),
    UINTARRAY(ClassIds.of("kotlin/UIntArray", false)),
    ULONGARRAY(ClassIds.of("kotlin/ULongArray", false));
    public final Name classId;

    UnsignedArrayType(ClassId id) {
        classId = id.toName();
    }

}
