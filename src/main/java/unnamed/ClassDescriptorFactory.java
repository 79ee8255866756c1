/*
 * Turns the metadata in a ClassInfo header into descriptor objects. loadClassScope and
 * loadPackageScope choose the header's data, falling back to incompatibleData, and check its kind.
 * They parse it with the header strings and wrap the resulting name table and proto table together
 * with a ClassContext or ClassSourceElement. A version-limit check decides whether a parse failure
 * is rethrown or becomes a null result; createVersionData repeats the same check. The flag,
 * stability and version helpers read the components field through getComponents, so it must be set
 * before they run.
 */
package unnamed;

import java.util.Set;

public final class ClassDescriptorFactory {
    /**
     * Header kinds accepted by loadPackageScope.
     */
    public static final Set CLASS_KINDS = SetOperations.singleton(HeaderKind.CLASS);
    /**
     * Header kinds accepted by loadClassScope.
     */
    public static final Set FILE_KINDS = ArraySets.toSet(new HeaderKind[]{HeaderKind.FILE_FACADE, HeaderKind.MULTIFILE_CLASS_PART});
    /**
     * The exact version that, together with flag bit 2, makes hasSpecialFlag return true.
     */
    public static final MetadataVersion V1_1_11;
    public static final MetadataVersion V1_1_13;
    /**
     * Must be assigned before use, because getComponents throws while it is null.
     */
    public Components components;

    static {
        new MetadataVersion(false, new int[]{1, 1, 2});
        V1_1_11 = new MetadataVersion(false, new int[]{1, 1, 11});
        V1_1_13 = new MetadataVersion(false, new int[]{1, 1, 13});
    }

    public final Stability computeStability(ClassInfo kotlinClass) {
        Components components = getComponents();
        Object configuration = components.impl;
        // The cast and getClass call throw unless components.impl is a non-null ComponentsImpl;
        // the other helpers repeat this check.
        ComponentsImpl configurationComponentsImpl = (ComponentsImpl) configuration;
        configurationComponentsImpl.getClass();
        int flags = kotlinClass.header.flags;
        // UNSTABLE only when bit 16 is set and bit 32 is clear: flags 16 give UNSTABLE, while
        // flags 48 or 0 give STABLE.
        if ((flags & 16) != 0 && (flags & 32) == 0) {
            return Stability.UNSTABLE;
        }
        return Stability.STABLE;
    }

    /**
     * Fails through Checks.throwUninitialized while the field is null; the throw null ends that
     * branch should the helper return.
     */
    public final Components getComponents() {
        Components components = this.components;
        if (components == null) {
            Checks.throwUninitialized("components");
            throw null;
        }
        return components;
    }

    /**
     * Builds a VersionData only for metadata outside the supported range and returns null
     * otherwise. The report holds the actual version, LATEST, the current version, an expected
     * version and the class location.
     */
    public final VersionData createVersionData(ClassInfo kotlinClass) {
        Components components = getComponents();
        ComponentsImpl componentsImpl = (ComponentsImpl) components.impl;
        componentsImpl.getClass();
        MetadataVersion actualVersion = kotlinClass.header.version;
        MetadataVersion version = kotlinClass.header.version;
        VersionNumber limit = getLatestVersion();
        VersionNumber candidate;
        if (version.isPreRelease) {
            candidate = MetadataVersion.LATEST;
        } else {
            candidate = MetadataVersion.FALLBACK;
        }
        int candidateMajor = candidate.major;
        int limitMajor = limit.major;
        // The candidate replaces the limit only when it is strictly newer by major, or has the
        // same major and a higher minor; patch parts are never compared. With a limit of 1.4, a
        // candidate of 1.5 becomes the limit, while 1.4.9 leaves it unchanged.
        if (candidateMajor > limitMajor || candidateMajor >= limitMajor && candidate.minor > limit.minor) {
            limit = candidate;
        }
        int minor = version.minor;
        int major = version.major;
        int compatible = 0;
        // Versions 1.0 and 0.x count as incompatible, others only when newer than the limit
        if ((major != 1 || minor != 0) && major != 0) {
            int maxMajor = limit.major;
            if (major > maxMajor || major >= maxMajor && minor > limit.minor) {
                compatible = 1;
            }
            // After the flip, compatible is 1 when the version is not newer than the limit:
            // against a limit of 1.4, version 1.3 gives 1 and 1.5 gives 0, while 1.0 and 0.x never
            // enter the block and stay 0.
            compatible ^= 1;
        }
        // In-range metadata yields null, so only out-of-range versions reach the VersionData
        // below.
        if (compatible != 0) {
            return null;
        }
        MetadataVersion latest = MetadataVersion.LATEST;
        MetadataVersion currentVersion = getLatestVersion();
        MetadataVersion latestVersion = getLatestVersion();
        boolean preRelease = actualVersion.isPreRelease;
        MetadataVersion expected;
        if (preRelease) {
            expected = latest;
        } else {
            expected = MetadataVersion.FALLBACK;
        }
        int expectedMajor = expected.major;
        int latestMajor = latestVersion.major;
        // The expected version is the newer of the candidate and the latest version, compared by
        // the same major and minor rule as the limit.
        MetadataVersion expectedVersion = expectedMajor > latestMajor || expectedMajor >= latestMajor && expected.minor > latestVersion.minor ? expected : latestVersion;
        String location = kotlinClass.getLocation();
        return new VersionData(actualVersion, latest, currentVersion, expectedVersion, location);
    }

    /**
     * Always returns MetadataVersion.LATEST after the components check; the components themselves
     * do not change the result.
     */
    public final MetadataVersion getLatestVersion() {
        Components components = getComponents();
        ComponentsImpl componentsImpl = (ComponentsImpl) components.impl;
        componentsImpl.getClass();
        return MetadataVersion.LATEST;
    }

    /**
     * True only when flag bit 2 is set and the version equals V1_1_11; flags 2 with any other
     * version give false.
     */
    public final boolean hasSpecialFlag(ClassInfo kotlinClass) {
        Components components = getComponents();
        ComponentsImpl componentsImpl = (ComponentsImpl) components.impl;
        componentsImpl.getClass();
        Components components2 = getComponents();
        ComponentsImpl componentsImpl2 = (ComponentsImpl) components2.impl;
        componentsImpl2.getClass();
        int i = kotlinClass.header.flags;
        boolean hasFlag = (i & 2) != 0;
        MetadataVersion version = kotlinClass.header.version;
        if (hasFlag && version.equals(V1_1_11)) {
            return true;
        }
        return false;
    }

    /**
     * Returns null when the header has no data, when its kind is outside FILE_KINDS, when strings
     * is missing, or when parsing fails for out-of-range metadata.
     */
    public final ClassDescriptorResult loadClassScope(ClassOwner descriptor, ClassInfo binaryClass) {
        ClassHeader classHeader = binaryClass.header;
        MetadataVersion version = classHeader.version;
        String[] data = classHeader.data;
        // If both data and incompatibleData are null, the method ends with null.
        if (data == null) {
            data = classHeader.incompatibleData;
        }
        if (data != null) {
            HeaderKind classKind = classHeader.kind;
            if (!FILE_KINDS.contains(classKind)) {
                data = null;
            }
        }
        if (data != null) {
            String[] strings = classHeader.strings;
            if (strings != null) {
                LatLongPair pair;
                try {
                    // Parse errors are wrapped with the class location. The outer catch then
                    // handles that wrapped exception and any other Throwable from the reader.
                    try {
                        pair = BinaryReader.readClassData(data, strings);
                    } catch (ParseException2 e) {
                        throw new IllegalStateException("Could not read data from ".concat(binaryClass.getLocation()), e);
                    }
                } catch (Throwable e1) {
                    ((ComponentsImpl) getComponents().impl).getClass();
                    VersionNumber limit = getLatestVersion();
                    VersionNumber candidate;
                    if (version.isPreRelease) {
                        candidate = MetadataVersion.LATEST;
                    } else {
                        candidate = MetadataVersion.FALLBACK;
                    }
                    int candidateMajor = candidate.major;
                    int limitMajor = limit.major;
                    if (candidateMajor > limitMajor || candidateMajor >= limitMajor && candidate.minor > limit.minor) {
                        limit = candidate;
                    }
                    int minor = version.minor;
                    int major = version.major;
                    int compatible = 0;
                    if ((major != 1 || minor != 0) && major != 0) {
                        int maxMajor = limit.major;
                        if (major > maxMajor || major >= maxMajor && minor > limit.minor) {
                            compatible = 1;
                        }
                        compatible ^= 1;
                    }
                    // Failures are rethrown only for compatible metadata versions
                    if (compatible != 0) {
                        throw e1;
                    }
                    // Out-of-range metadata that fails to parse is dropped, so the method returns
                    // null.
                    pair = null;
                }
                if (pair != null) {
                    NameTable nameTable = (NameTable) pair.first;
                    ProtoVersionTable protoTable = (ProtoVersionTable) pair.second;
                    createVersionData(binaryClass);
                    boolean specialFlag = hasSpecialFlag(binaryClass);
                    Stability stability = computeStability(binaryClass);
                    ClassContext classContext = new ClassContext(binaryClass, protoTable, nameTable, specialFlag, stability);
                    Components components = getComponents();
                    // The debug label joins the context and the descriptor with no separator.
                    String str2 = "scope for " + classContext + "" + descriptor;
                    // The result starts from Scope.EMPTY and keeps the header version alongside
                    // the parsed tables and context.
                    return new ClassDescriptorResult(descriptor, protoTable, nameTable, version, classContext, components,
                        str2,
                             Scope.EMPTY);
                }
            }
        }
        return null;
    }

    /**
     * Mirrors loadClassScope for package data: same data fallback, same strings requirement and
     * same failure handling, but it accepts only CLASS_KINDS headers and parses through
     * readPackageData.
     */
    public final PackageDescriptor loadPackageScope(ClassInfo binaryClass) {
        ClassHeader classHeader = binaryClass.header;
        MetadataVersion version = classHeader.version;
        String[] data2 = classHeader.data;
        String[] data = data2;
        if (data2 == null) {
            data = classHeader.incompatibleData;
        }
        if (data != null) {
            HeaderKind classKind = classHeader.kind;
            if (!CLASS_KINDS.contains(classKind)) {
                data = null;
            }
        }
        if (data != null) {
            String[] strings = classHeader.strings;
            if (strings != null) {
                LatLongPair pair;
                try {
                    try {
                        pair = BinaryReader.readPackageData(data, strings);
                    } catch (ParseException2 e) {
                        throw new IllegalStateException("Could not read data from ".concat(binaryClass.getLocation()), e);
                    }
                } catch (Throwable e1) {
                    ((ComponentsImpl) getComponents().impl).getClass();
                    VersionNumber limit = getLatestVersion();
                    VersionNumber candidate;
                    if (version.isPreRelease) {
                        candidate = MetadataVersion.LATEST;
                    } else {
                        candidate = MetadataVersion.FALLBACK;
                    }
                    int candidateMajor = candidate.major;
                    int limitMajor = limit.major;
                    if (candidateMajor > limitMajor || candidateMajor >= limitMajor && candidate.minor > limit.minor) {
                        limit = candidate;
                    }
                    int minor = version.minor;
                    int major = version.major;
                    int compatible = 0;
                    if ((major != 1 || minor != 0) && major != 0) {
                        int maxMajor = limit.major;
                        if (major > maxMajor || major >= maxMajor && minor > limit.minor) {
                            compatible = 1;
                        }
                        compatible ^= 1;
                    }
                    // Failures are rethrown only for compatible metadata versions
                    if (compatible != 0) {
                        throw e1;
                    }
                    pair = null;
                }
                if (pair != null) {
                    NameTable nameTable = (NameTable) pair.first;
                    ProtoTypeTable typeTable = (ProtoTypeTable) pair.second;
                    createVersionData(binaryClass);
                    boolean specialFlag = hasSpecialFlag(binaryClass);
                    // Here the special flag is wrapped in SpecialFlagInfo before going into the
                    // source element.
                    SpecialFlagInfo flagInfo = new SpecialFlagInfo(specialFlag);
                    Stability stability = computeStability(binaryClass);
                    ClassSourceElement source = new ClassSourceElement(binaryClass, flagInfo, stability);
                    return new PackageDescriptor(nameTable, typeTable, version, source);
                }
            }
        }
        return null;
    }
}
