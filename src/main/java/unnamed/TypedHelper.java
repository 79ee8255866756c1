/*
 * Combines one switchable helper class with static utilities. Each instance carries a tag byte
 * that create, closeReader and toString branch on, and the shared instances below each fix one
 * tag. The static methods encode protocol names with length prefixes, map validation codes to
 * alert messages, test values against ranges, make a list field mutable in place, and run
 * JavaScript in a WebView. callOmidBridge builds a guarded bridge call and passes it to
 * runJavascript on the view's handler thread. The remaining interface methods return constants or
 * throw.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public class TypedHelper implements InstanceFactory, HierarchyErrorReporter, FormatDetector, ObjectHandler, DecaySpec, NameSelector, VisibilityReporter, DiagnosticContext, ValueSupplier {
	/**
	 * Set at construction and read by create, closeReader and toString to pick their behaviour.
	 */
	public final byte tag;

	public TypedHelper(byte b) {
		tag = b;
	}

	public static final IntTag sentinelOne = new IntTag(1);
	public static final IntTag sentinelTwo = new IntTag(2);

	public static final TypedHelper TAG_TWO = new TypedHelper((byte) 2);

	public static final TypedHelper TAG_FOUR = new TypedHelper((byte) 4);

	public static final TypedHelper TAG_FIVE = new TypedHelper((byte) 5);

	public static final TypedHelper TAG_SIX = new TypedHelper((byte) 6);

	public static final TypedHelper TAG_SEVEN = new TypedHelper((byte) 7);

	public static final TypedHelper TAG_EIGHT = new TypedHelper((byte) 8);

	public static final TypedHelper TAG_TWENTY_SEVEN = new TypedHelper((byte) 27);

	public static final TypedHelper TAG_TWENTY_EIGHT = new TypedHelper((byte) 28);

	/**
	 * Drops every HTTP_1_0 entry and returns the remaining protocols' names in input order. An
	 * empty input, or one holding only HTTP_1_0, yields an empty list.
	 */
	public static ArrayList toProtocolNames(List list) {
		List<Protocol> list2 = new ArrayList<>();

		Iterator iterator;
		Protocol protocol;
		// HTTP/1.0 is left out of the advertised protocols
		for (iterator = list.iterator();
				iterator.hasNext(); ) {
			protocol = (Protocol) iterator.next();
			if (protocol != Protocol.HTTP_1_0) {
				list2.add(protocol);
			}
		}

		ArrayList<String> arrayList =
				new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list2, 10));

		iterator = list2.iterator();
		while (true) {
			String protocol2;
			while (iterator.hasNext()) {
				protocol = (Protocol) iterator.next();
				protocol2 = protocol.name;
				arrayList.add(protocol2);
			}

			return arrayList;
		}
	}

	/**
	 * Concatenates the names from toProtocolNames into one byte array. For example, a name of 8
	 * characters contributes 9 bytes: its length byte, then the 8 characters.
	 */
	public static byte[] encodeProtocols(List list) {
		Buffer2 buffer2 = new Buffer2();
		Iterator iterator = toProtocolNames(list).iterator();

		// Each name is written as a length byte followed by its UTF-8 bytes
		while (true) {
			while (iterator.hasNext()) {
				String string = (String) iterator.next();
				buffer2.writeByte(string.length());
				buffer2.writeUtf8(string);
			}

			long row = buffer2.size;
			return buffer2.readByteArray(row);
		}
	}

	/**
	 * An empty map matches any group. Otherwise the group's id, or -1 for a null group, must map
	 * to a non-null value.
	 */
	public static boolean matchesFrame(ItemGroup itemGroup, HashMap hashMap) {
		return hashMap.isEmpty()
				|| (itemGroup == null ?
						hashMap.get(Long.valueOf(-1L)) != null :
						hashMap.get(Long.valueOf(itemGroup.getId())) != null);
	}

	/**
	 * Adds one ValidationError per recognised code in fieldNames, each carrying messageKey and an
	 * AlertMessage with a fixed resource id and no arguments. Unknown codes are skipped, and a
	 * null list adds nothing.
	 */
	public static void addValidationErrors(
			List fieldNames,
			String messageKey,
			ArrayList errors
	) {
		AlertMessage message;
		ValidationError validationError;
		if (fieldNames != null) {
			Iterator iterator = fieldNames.iterator();

			while (true) {
				while (iterator.hasNext()) {
					String string = (String) iterator.next();

					switch (string) {
						case "emailAddressDotAtom": {
							message = new AlertMessage(
									2132017487,
									ArrayUtils.toList(new String[0])
							);
							break;
						}
						case "emailAddressInvalidHostname": {
							message = new AlertMessage(
									2132017490,
									ArrayUtils.toList(new String[0])
							);
							break;
						}
						case "emailAddressInvalidLocalPart": {
							message = new AlertMessage(
									2132017491,
									ArrayUtils.toList(new String[0])
							);
							break;
						}
						case "emailAddressInvalidMxRecord": {
							message = new AlertMessage(
									2132017492,
									ArrayUtils.toList(new String[0])
							);
							break;
						}
						case "emailAddressInvalidSegment": {
							message = new AlertMessage(
									2132017493,
									ArrayUtils.toList(new String[0])
							);
							break;
						}
						case "emailAddressInvalid": {
							message = new AlertMessage(
									2132017488,
									ArrayUtils.toList(new String[0])
							);
							break;
						}
						case "emailAddressInvalidFormat": {
							message = new AlertMessage(
									2132017489,
									ArrayUtils.toList(new String[0])
							);
							break;
						}
						case "emailAddressLengthExceeded": {
							message = new AlertMessage(
									2132017494,
									ArrayUtils.toList(new String[0])
							);
							break;
						}
						case "emailAddressQuotedString": {
							message = new AlertMessage(
									2132017495,
									ArrayUtils.toList(new String[0])
							);
							break;
						}
						case "objectFound": {
							message = new AlertMessage(
									2132018311,
									ArrayUtils.toList(new String[0])
							);
							break;
						}
						case "regexErrorous": {
							message = new AlertMessage(
									2132018612,
									ArrayUtils.toList(new String[0])
							);
							break;
						}
						case "regexNotMatch": {
							message = new AlertMessage(
									2132018612,
									ArrayUtils.toList(new String[0])
							);
							break;
						}
						case "stringLengthInvalid": {
							message = new AlertMessage(
									2132018736,
									ArrayUtils.toList(new String[0])
							);
							break;
						}
						case "stringLengthTooLong": {
							message = new AlertMessage(
									2132018737,
									ArrayUtils.toList(new String[0])
							);
							break;
						}
						case "stringLengthTooShort": {
							message = new AlertMessage(
									2132018738,
									ArrayUtils.toList(new String[0])
							);
							break;
						}
						default: {
							message = null;
						}
					}

					if (message != null) {
						validationError = new ValidationError();
						validationError.key = messageKey;
						validationError.message = message;
						errors.add(validationError);
					}
				}

				return;
			}
		} else {
			return;
		}
	}

	/**
	 * Each closed bound is widened by 0.05. For example, with min 1 and max 2, a value of 2.04
	 * passes (2.04 <= 2.05) and 0.94 fails (0.95 > 0.94); two negative bounds accept any value.
	 */
	public static boolean isWithinTolerance(
			double value,
			float minValue,
			float maxValue
	) {
		// A negative bound means that side is open
		return minValue < 0.0F && maxValue < 0.0F ?
				true :
				(
						minValue < 0.0F ?
								value <= (double) maxValue + 0.05
								: (
								maxValue < 0.0F ?
										(double) minValue - 0.05D <= value
										: value <= (double) maxValue + 0.05
												&& (double) minValue - 0.05D <= value
								)
				);
	}

	/**
	 * Mode 1 matches phones only, 2 matches non-phones only, and 3 matches both; any other mode
	 * never matches.
	 */
	public static boolean matchesMode(int mode, boolean isPhone) {
		return isPhone && mode == 1
				|| !isPhone && mode == 2
				|| mode == 3;
	}

	/**
	 * When both bounds are -1 the check is off and even a null value passes. Otherwise null fails
	 * and both bounds are inclusive, so a single -1 acts as a real bound: min -1 with max 10
	 * accepts 0 and rejects 11.
	 */
	public static boolean isInRange(
			Long value,
			long min,
			long max
	) {
		return min == -1L && max == -1L ?
				true :
				value != null
						&& min <= value
						&& value <= max;
	}

	/**
	 * Reads the list stored at messageOffset in objectBuilder and returns a mutable one, writing a
	 * copy back into the field when the stored list is not mutable.
	 */
	public static final ProtoList getOrCreateList(
			long messageOffset,
			Object objectBuilder
	) {
		ProtoList listValue = (ProtoList) UnsafeAccess.getObject(
				messageOffset,
				objectBuilder
		);
		// An immutable list is replaced by a mutable copy with room to grow
		if (!((AbstractProtoList) listValue).isMutable) {
			int size = listValue.size();
			// Capacity is 10 for an empty list and double the size otherwise, so 4 elements give
			// room for 8.
			listValue = listValue.mutableCopyWithCapacity(size == 0 ?
					10 :
					size + size);
			UnsafeAccess.putObject(
					objectBuilder,
					messageOffset,
					listValue
			);
		}

		return listValue;
	}

	/**
	 * Does nothing for a null view or an empty script. If evaluateJavascript throws
	 * IllegalStateException, the script is loaded as a javascript: URL instead. Any other
	 * exception, including one from that fallback, is caught and its message discarded.
	 */
	public static final void runJavascript(
			WebView webView,
			String string
	) {
		if (webView != null
				&& !TextUtils.isEmpty(string)) {
			try {
				try {
					webView.evaluateJavascript(string, null);
				} catch (IllegalStateException illegalStateException) {
					webView.loadUrl("javascript: ".concat(String.valueOf(string)));
				}
			} catch (Exception exception) {
				exception.getMessage();
			}
		}
	}

	/**
	 * Tag 23 builds a ManagedExecutorService; every other tag builds a SpatialIndex over all
	 * IndexEntry components in the container.
	 */
	@Override
	public Object create(ValueContainer valueContainer) {
		switch (this.tag) {
			case 23: {
				return new ManagedExecutorService();
			}
			default: {
				Class componentType =
						IndexEntry.class;
				return new SpatialIndex(valueContainer.getAll(
						ComponentKey.of(componentType)));
			}
		}
	}

	/**
	 * Always throws, naming the class and the unresolved types.
	 */
	@Override
	public void reportUnresolved(ClassDescriptor dependency, ArrayList types) {
		throw new IllegalStateException(
				"Incomplete hierarchy for class "
						+ dependency.getName() + ", "
						+ "unresolved classes " + types
		);
	}

	/**
	 * Reads bytes 0 to 3 and, when they spell RIFF, bytes 8 to 11 as the form type. The array
	 * therefore needs at least 4 bytes, and 12 when it starts with RIFF. For example, RIFF then a
	 * size then WAVE gives Wav, while an unlisted form gives Riff.
	 */
	@Override
	public MediaFormat detectFormat(byte[] bytes) {
		String string = new String(bytes, 0, 4);
		if (!string.equals("RIFF")) {
			return MediaFormat.Unknown;
		} else {
			string = new String(bytes, 8, 4);
			if (string.equals("WAVE")) {
				return MediaFormat.Wav;
			} else if (string.equals("AVI ")) {
				return MediaFormat.Avi;
			} else {
				return string.equals("WEBP") ?
						MediaFormat.WebP :
						MediaFormat.Riff;
			}
		}
	}

	public List wrapExecutor(Executor executor) {
		return Collections.singletonList(new ExecutorCallAdapter(executor));
	}

	public List emptyList() {
		return Collections.EMPTY_LIST;
	}

	/**
	 * Tag 28 releases a ReaderHandle. Other tags treat the argument as a JsonErrorSink and report
	 * MalformedJson to it, so the argument must match the tag or the cast throws.
	 */
	@Override
	public void closeReader(Object reader) {
		switch (this.tag) {
			case 28: {
				((ReaderHandle) reader).release();
				break;
			}
			default: {
				((JsonErrorSink) reader).report("MalformedJson");
				break;
			}
		}

	}

	@Override
	public float getZero() {
		return 0.0F;
	}

	@Override
	public void inferVisibility(MutableItemCollection mutableItemCollection) {
		throw new IllegalStateException(
				"Cannot infer visibility for " + mutableItemCollection
		);
	}

	@Override
	public int getType() {
		return 12;
	}

	/**
	 * This method and the neighbouring duration, fraction and value methods return zero whatever
	 * the arguments.
	 */
	@Override
	public float interpolate(
			float start,
			float end,
			long time
	) {
		return 0.0F;
	}

	@Override
	public long getDuration(float start) {
		return 0L;
	}

	@Override
	public float computeFraction(
			float start,
			float end
	) {
		return 0.0F;
	}

	/**
	 * The item must be a NamedItem; its name field is returned as is.
	 */
	@Override
	public String getName(Object item) {
		return ((NamedItem) item).name;
	}

	@Override
	public float computeValue(
			long time,
			float start
	) {
		return 0.0F;
	}

	@Override
	public String toString() {
		switch (this.tag) {
			case 11:
				return "CompositionErrorContext";
			default:
				return super.toString();
		}
	}

	/**
	 * Does nothing for a null view. Otherwise it builds one statement that calls fn on
	 * window.omidBridge only when the bridge exists.
	 */
	public void callOmidBridge(
			WebView webView,
			String fn,
			Object... args
	) {
		if (webView != null) {
			StringBuilder statement = new StringBuilder(128);
			statement.append(
					"if(window.omidBridge!==undefined){omidBridge."
			);
			statement.append(fn);
			statement.append("(");
			Object[] arguments = args;
			int count = args.length;

			for (int index = 0; index < count; ++index) {
				Object argument = arguments[index];
				// A null argument becomes the literal null, and a non-string value is appended
				// through its string form. Every argument is followed by a comma.
				if (argument == null) {
					statement.append("null");
				} else if (argument instanceof String) {
					String s = argument.toString();
					// Strings starting with '{' are passed as JSON objects, others are quoted
					if (s.startsWith("{")) {
						statement.append(s);
					} else {
						statement.append('"');
						statement.append(s);
						statement.append('"');
					}
				} else {
					statement.append(argument);
				}

				statement.append(",");
			}

			// Removes the trailing comma when there are arguments: fn with "a" and 5 ends as
			// omidBridge.fn("a",5)}. With no arguments nothing is removed, and the call ends in
			// ()}.
			statement.setLength(statement.length() - (count > 0 ? 1 : 0));
			statement.append(")}");
			String str = statement.toString();
			Handler handler = webView.getHandler();
			if (handler == null) {
				handler = new Handler(Looper.getMainLooper());
			}

			// On the handler's own thread the script runs at once; from any other thread a
			// WebViewTask is posted to that handler, which falls back to a main-looper handler
			// when the view has none.
			if (Looper.myLooper() == handler.getLooper()) {
				runJavascript(webView, str);
			} else {
				handler.post(new WebViewTask(this, webView, str, (byte) 3));
			}

		}
	}

	@Override
	public Object getRefreshIntervalMillis() {
		List flagList = ConfigFlagList.flags;
		PhenotypeFlags.supplier.get();
		// Returns the value of the long flag
		// measurement.upload.refresh_blacklisted_config_interval, created with the arguments 34
		// and 604800000L.
		return (Long) FlagFactory.instance
				.createLong("measurement.upload.refresh_blacklisted_config_interval",
						34,
						604800000L
				).get();
	}
}
