/*
 * Defines a callback for warnings and errors, each reported with a numeric code and message.
 */
package unnamed;

public interface StatusListener {
	void onWarning(int code, String msg);
	void onError(int code, String msg);
}
