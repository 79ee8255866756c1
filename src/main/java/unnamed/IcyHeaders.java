/*
 * Value object for stream header fields: bitrate, genre, name, url, a public flag and a metadata
 * interval. The constructor validates the interval. populateMediaMetadata copies name and genre
 * into a builder. equals and hashCode cover all six fields, while toString prints only name,
 * genre, bitrate and the interval.
 */
package unnamed;

import java.util.Objects;

public final class IcyHeaders implements MetadataSource {

	public final int bitrate;

	public final String genre;
	public final String name;
	public final String url;

	public final boolean isPublic;
	public final int metadataInterval;

	/**
	 * metadataInterval must be -1 or positive; checkArgument rejects 0 and every other negative
	 * value.
	 */
	public IcyHeaders(int bitrate, int metadataInterval, String genre, String name, String url, boolean isPublic) {
		boolean valid = true;
		if (!(metadataInterval == -1 || metadataInterval > 0)) {
			valid = false;
		}
		Assertions2.checkArgument(valid);
		this.bitrate = bitrate;
		this.genre = genre;
		this.name = name;
		this.url = url;
		this.isPublic = isPublic;
		this.metadataInterval = metadataInterval;
	}

	@Override
	public final void populateMediaMetadata(MediaMetadataBuilder builder) {
		if (this.name != null) {
			builder.name = this.name;
		}
		if (this.genre != null) {
			builder.genre = this.genre;
		}
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other != null) {
			// Requires the exact class, so a subclass instance never compares equal.
			Class otherClass = other.getClass();
			Class ownClass = IcyHeaders.class;
			if (ownClass == otherClass) {
				IcyHeaders that = (IcyHeaders) other;
				if (this.bitrate == that.bitrate && Objects.equals(this.genre, that.genre) && Objects.equals(this.name, that.name) && Objects.equals(this.url, that.url) && this.isPublic == that.isPublic && this.metadataInterval == that.metadataInterval) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		String genreValue = this.genre;
		int urlHash = 0;
		// Standard 31-multiplier hash seeded with 527 (17 × 31); null strings contribute 0.
		int hashCode = 31 * (31 * ((this.bitrate + 527) * 31 + (genreValue != null ? genreValue.hashCode() : 0)) + (this.name != null ? this.name.hashCode() : 0));
		String urlValue = this.url;
		if (urlValue != null) {
			urlHash = urlValue.hashCode();
		}
		return ((((hashCode + urlHash) * 31) + (this.isPublic ? 1 : 0)) * 31) + this.metadataInterval;
	}

	@Override
	public final String toString() {
		String name = this.name;
		String genre = this.genre;
		int bitrate = this.bitrate;
		int metadataInterval = this.metadataInterval;
		// Capacity is precomputed from each value's length plus the literal lengths 28, 11 and 19
		// of the fixed text pieces around them.
		StringBuilder sb = new StringBuilder(StringLengths.sum(String.valueOf(name).length(), 28, String.valueOf(genre).length(), 11, String.valueOf(bitrate).length()) + 19 + String.valueOf(metadataInterval).length());
		ComposerUtils.appendAll(sb, "IcyHeaders: name=\"", name, "\", genre=\"", genre);
		return StringBuilderUtils.appendPairs(sb, "\", bitrate=", bitrate, ", metadataInterval=", metadataInterval);
	}
}
