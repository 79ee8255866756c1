/*
 * Reports, as a short numeric code string, whether a class named by remote configuration declares
 * any method whose name matches a configured regular expression. getCachedValue is the entry
 * point. When the feature flag and all three config strings are present, it returns the cached
 * result. If the cache is still empty, it queues a ProbeTask on the executor and returns null.
 * checkClassMethods does the lookup, and reads both the class-name map and the method pattern
 * through xorDecode, which depends on the key flag.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClassProbe {
	public final TaskExecutor executor;
	public final Context context;

	public final ProbeConfig info;
	/**
	 * Starts as the empty string, which getCachedValue treats as no result yet; any non-empty
	 * value is returned as it is.
	 */
	public final AtomicReference cached = new AtomicReference("");

	public ClassProbe(Context context, ProbeConfig info, TaskExecutor executor) {
		this.context = context;
		this.info = info;
		this.executor = executor;
	}

	public final String getCachedValue() {
		FlagReader flags = ClientSingletons.INSTANCE.flags;
		// All four conditions must hold; if the flag is off or any config string is empty, the
		// method returns null without reading the cache or using the executor.
		if ((Boolean) flags.get(ConfigKeys.probeEnabled)
				&& !((String) flags.get(ConfigKeys.classNamesJson)).isEmpty()
				&& !((String) flags.get(ConfigKeys.methodPattern)).isEmpty()
				&& !((String) flags.get(ConfigKeys.xorKey)).isEmpty()) {
			String text = (String) cached.get();
			if (text.isEmpty()) {
				// Nothing cached yet: compute in the background and report no value for now
				Runnable task = new ProbeTask(this, (byte) 17);
				executor.execute(task);
				return null;
			} else {
				return text;
			}
		} else {
			return null;
		}
	}

	// Result codes: "1" match, "0" no match, "2" no class name, "3" no pattern, "4".."7" lookup errors
	public final String checkClassMethods() {
		String className;
		// A local probe checks a class of this module instead of the configured map. Otherwise the
		// name is read from the decoded JSON object under the decimal string of info.index, so
		// index 3 reads key "3".
		if (info.local) {
			className = SelfProbe.class.getName();
		} else {
			String jsonCString;
			try {
				JSONObject jsonObject = new JSONObject(xorDecode((String) ClientSingletons.INSTANCE.flags.get(ConfigKeys.classNamesJson)));
				jsonCString = (String) (jsonObject.get(Integer.toString(info.index)));
			} catch (IllegalArgumentException | JSONException | ClassCastException | NullPointerException e) {
				if ((Boolean) ClientSingletons.INSTANCE.flags.get(ConfigKeys.logErrors)) {
					AppServices.INSTANCE.logger.logException("SdkIE", e);
				}
				jsonCString = null;
			}
			className = jsonCString;
		}

		if (!TextUtils.isEmpty(className)) {

			String decode = null;
			try {
				decode = xorDecode((String) ClientSingletons.INSTANCE.flags.get(ConfigKeys.methodPattern));
			} catch (IllegalArgumentException e) {
				if ((Boolean) ClientSingletons.INSTANCE.flags.get(ConfigKeys.logErrors)) {
					AppServices.INSTANCE.logger.logException("SdkIE", e);
				}
			}
			// A Base64 failure leaves decode null, so an undecodable pattern and an empty one both
			// give "3".
			if (TextUtils.isEmpty(decode)) {
				return "3";
			} else {
				try {
					// Loads through the app context's class loader; each of the four failure kinds
					// below maps to its own code.
					Class probedClass = context.getClassLoader().loadClass(className);

					// getDeclaredMethods lists only the methods declared by this class itself, not
					// inherited ones.
					Method[] methods = probedClass.getDeclaredMethods();

					int count = methods.length;
					int index = 0;
					while (index < count) {
						Method method = methods[index];
						String methodName = method.getName();
						// String.matches requires the whole method name to match the pattern, not
						// just part of it; the first hit ends the scan with "1".
						if (methodName.matches(decode)) {
							return "1";
						}
						++index;
					}
					return "0";
				} catch (ClassNotFoundException e) {
					return "4";
				} catch (PatternSyntaxException e) {
					return "5";
				} catch (NoClassDefFoundError e) {
					return "6";
				} catch (SecurityException e) {
					return "7";
				}
			}
		} else {
			return "2";
		}
	}

	// Repeating-key XOR of the Base64-decoded payload with the configured key
	public static final String xorDecode(String encoded) {
		String key = new String(Base64.decode((String) ClientSingletons.INSTANCE.flags.get(ConfigKeys.xorKey), Base64.NO_WRAP | Base64.URL_SAFE), StandardCharsets.UTF_8);
		char[] result = new String(Base64.decode(encoded, Base64.DEFAULT)).toCharArray();
		StringCodec codec = Encodings.codec;
		for (int i = 0; i < result.length; i++) {
			result[i] ^= key.charAt(i % key.length());
		}
		return new String(result);
	}
}
