package lt.aldeto.libraries.shape_import_android;

public final class R {
	private R() {
	} /* Остановка создания класса R, R предназначен только для вывода ресурсов. */

	public static final class string {
		private string() {
		} /* Остановка создания класса R, R предназначен только для вывода ресурсов. */

		public static final int app_name = 0x7f110071;
	}
}
