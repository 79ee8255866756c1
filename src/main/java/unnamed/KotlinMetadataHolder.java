/*
 * Parses the d1 and d2 data of a Kotlin Metadata annotation into a string table and a class proto,
 * then builds a ClassDescription from them with a flag that depends on the version.
 */
package unnamed;

import kotlin.Metadata;

/**
 * Holds the class description read from a {@link Metadata} annotation.
 */
public final class KotlinMetadataHolder extends MetadataHolderBase {
    public final ClassDescription descriptor;

    public KotlinMetadataHolder(Metadata metadata) {
        AspectRatio nameResolverToProto = ProtoReader.readNameAndProto(ComposeHelpersKt2.getData1(metadata), metadata.d2());

        ProtoStrings nameResolver = (ProtoStrings) nameResolverToProto.first;

        // mv holds the metadata version numbers, which are compared with 1.4.0 below.
        VersionNumber strict = new VersionNumber(metadata.mv());

        // flag is set for metadata older than 1.4.0
        ClassDescription description = DescriptorReader.createDescriptor((ClassProto) nameResolverToProto.second, nameResolver, strict.compareTo(new VersionNumber(1, 4, 0)) < 0, 4);

        String extraString = metadata.xs();
        new VersionNumber(metadata.mv());
        metadata.xi();
        // Throws NullPointerException if the annotation's xs value is null.
        extraString.getClass();

        this.descriptor = description;
    }
}
