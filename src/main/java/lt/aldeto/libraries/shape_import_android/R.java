package lt.aldeto.libraries.shape_import_android;


@SuppressWarnings("ALL")
public final class R {

	//Prevent instances


	private R()
	{

	}
}
