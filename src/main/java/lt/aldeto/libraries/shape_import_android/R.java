package lt.aldeto.libraries.shape_import_android;


@SuppressWarnings("ALL")
public final class R {

	//Prevent instances


	private R()
	{

	}

	public static final class string {
		private string() {
		}
		public static final int app_name = 0x7f110071;
	}
}
