package lt.aldeto.libraries.bitflags;

/**
 * Machine-generated class containing ID of Android project resources.
 * 
 */
public final class R {

	/**
	 * Machine-generated class containing ID of Android project resources (strings).
	 * 
	 */
	public static final class string {

		/**
		 * App's name.
		 */
		public static final int app_name = 2131689589;
	}
}
