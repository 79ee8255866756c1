/*
 * Decodes a Kotlin Metadata annotation into class data plus a name resolver, then converts that
 * data into the stored descriptor.
 */
package unnamed;

import kotlin.Metadata;

/**
 * A {@link BaseDescriptorHolder} which reads metadata from the Kotlin annotation.
 */
public final class MetadataHolder extends BaseDescriptorHolder {
	public final ThreeListHolder descriptor;

	public MetadataHolder(Metadata metadata) {
		super();
		String[] data1 = MetadataReader.readData(metadata);
		LatLongPair nameAndClassProto =
			ProtoReader.readClassData(data1, metadata.d2());
		NameResolver nameResolver = (NameResolver) nameAndClassProto.first;
		// The boolean is true when the metadata version compares below 1.4.0, for example 1.3.x.
		ThreeListHolder result =
			ClassDataConverter.convert((ClassData) nameAndClassProto.second,
				nameResolver,
				new BinaryVersion(metadata.mv()).compareTo(new BinaryVersion(1, 4, 0)) < 0,
				4);
		new BinaryVersion(metadata.mv());
		metadata.xi();
		this.descriptor = result;
	}
}
