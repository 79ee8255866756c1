/*
 * Turns a message into indented text by reflection. appendMessage scans the class's declared
 * methods for getters, has-methods and setters, then prints list and map getters, fields that have
 * a setter and are either set or non-default, and unknown fields named by field number.
 * appendField writes one name and value line, turns camel-case names into snake case, expands
 * lists and maps into repeated entries, and wraps nested messages and map entries in brace blocks
 * indented two more spaces.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Builds a readable text representation of a message for debugging.
 */
public abstract class ProtoTextPrinter {

    /**
     * A fixed run of spaces, so indentation is appended in chunks instead of one character at a
     * time.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    public static void appendIndent(StringBuilder builder, int indent) {
        // Example: an indent of 100 appends 80 spaces and then 20; zero or a negative indent
        // appends nothing.
        while (indent > 0) {
            int n = Math.min(SPACES.length, indent);
            builder.append(SPACES, 0, n);
            indent -= n;
        }
    }

    public static void appendField(StringBuilder builder, int indentLevel,
                                   String name, Object value) {
        if (value instanceof List) {
            // Each element is printed as its own field under the same name, and an empty list
            // prints nothing.
            for (Object object : (List<?>) value) {
                appendField(builder, indentLevel, name, object);
            }
            return;
        }

        if (value instanceof Map) {
            // Each entry goes through the Map.Entry branch and prints as a block holding key and
            // value.
            for (Object object : ((Map<?, ?>) value).entrySet()) {
                appendField(builder, indentLevel, name, object);
            }
            return;
        }

        builder.append('\n');
        appendIndent(builder, indentLevel);
        // Example: "FooBar" becomes "foo_bar"; the first character is lowercased without an
        // underscore, and an empty name is written as is.
        if (!name.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append(Character.toLowerCase(name.charAt(0)));
            for (int i = 1; i < name.length(); i++) {
                char ch = name.charAt(i);
                if (Character.isUpperCase(ch)) {
                    sb.append("_");
                }
                sb.append(Character.toLowerCase(ch));
            }
            name = sb.toString();
        }
        builder.append(name);
        if (value instanceof String) {
            builder.append(": \"");
            // Strings are encoded to UTF-8 bytes and escaped the same way as byte sequences.
            builder.append(ByteEscapes.escape(new ByteSequence(((String) value).getBytes(TextEncoding.UTF_8))));
            builder.append('"');
        } else if (value instanceof ByteSequence) {
            builder.append(": \"");
            builder.append(ByteEscapes.escape((ByteSequence) value));
            builder.append('"');
        } else if (value instanceof LiteMessage) {
            builder.append(" {");
            appendMessage((LiteMessage) value, builder, indentLevel + 2);
            builder.append("\n");
            appendIndent(builder, indentLevel);
            builder.append("}");
        } else if (value instanceof Map.Entry) {
            builder.append(" {");
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
            appendField(builder, indentLevel + 2, "key", entry.getKey());
            appendField(builder, indentLevel + 2, "value", entry.getValue());
            builder.append("\n");
            appendIndent(builder, indentLevel);
            builder.append("}");
        } else {
            // Any other value uses its string form, and null prints as "null".
            builder.append(": ").append(value);
        }
    }

    public static void appendMessage(LiteMessage messageOrBuilder,
                                     final StringBuilder builder,
                                     int indentLevel) {

        final Set<String> setters = new HashSet<String>();
        final Map<String, Method> hasMethods = new HashMap<String, Method>();
        // A TreeMap keeps the getters sorted by name, which fixes the output order.
        final Map<String, Method> getters = new TreeMap<String, Method>();

        // Build a sorted map of the methods we are interested in
        {
            Class<?> clazz = messageOrBuilder.getClass();

            for (final Method method : clazz.getDeclaredMethods()) {

                // not interested in static methods
                if (Modifier.isStatic(method.getModifiers())) {
                    continue;
                }

                final String name = method.getName();

                // not interested in any methods with short names
                if (name.length() < 3) {
                    continue;
                }

                // track setters with names for easy lookup
                if (method.getName().startsWith("set")) {
                    // Setters are recorded before the public and no-parameter check, so setters
                    // with parameters still count.
                    setters.add(method.getName());
                    continue;
                }

                // only interested in public methods with no params
                if (!Modifier.isPublic(method.getModifiers())
                        || method.getParameterTypes().length != 0) {
                    continue;
                }

                if (name.startsWith("has")) {
                    hasMethods.put(method.getName(), method);
                } else if (name.startsWith("get")) {
                    getters.put(method.getName(), method);
                }
            }
        }

        // Output the fields in order of their getter names
        for (final Map.Entry<String, Method> getter : getters.entrySet()) {
            String suffix = getter.getKey().substring(3);
            // Example: "getTagsList" returning List prints under "Tags"; "getList" and
            // "OrBuilderList" getters are excluded, and lists skip the setter check.
            if (suffix.endsWith("List") && !suffix.endsWith("OrBuilderList")
                    && !suffix.equals("List")) {
                Method getList = getter.getValue();
                if (getList != null && getList.getReturnType().equals(List.class)) {
                    String resolvedName =
                            suffix.substring(0, suffix.length() - "List".length());

                    Object value = LiteMessage.invokeMethod(getList, messageOrBuilder);
                    appendField(builder, indentLevel, resolvedName, value);
                    continue;
                }
            }
            if (suffix.endsWith("Map") && !suffix.equals("Map")) {
                Method getMap = getter.getValue();
                // A map getter is used only if it is public, returns Map and is not deprecated.
                if (getMap != null
                    && getMap.getReturnType().equals(Map.class)
                    && !getMap.isAnnotationPresent(Deprecated.class)
                    && Modifier.isPublic(getMap.getModifiers())) {
                    String resolvedName =
                        suffix.substring(0, suffix.length() - "Map".length());

                    Object value = LiteMessage.invokeMethod(getMap, messageOrBuilder);
                    appendField(builder, indentLevel, resolvedName, value);
                    continue;
                }
            }
            // Getters without a matching setter are not printed.
            if (!setters.contains("set" + suffix)) {
                continue;
            }

            // Example: "getNameBytes" is skipped when "getName" exists, so the string is not
            // printed twice.
            if (suffix.endsWith("Bytes")
                && getters.containsKey(
                "get" + suffix.substring(0, suffix.length() - "Bytes".length()))) {
                // bytes that are part of a string field
                continue;
            }

            Method getter2 = getter.getValue();
            Method haster = hasMethods.get("has" + suffix);
            if (getter2 == null) {
                continue;
            }

            Object value = LiteMessage.invokeMethod(getter2, messageOrBuilder);
            boolean showArray;

            // Without a has-method, presence is judged by whether the value is non-default; with
            // one, its result alone decides.
            if (haster == null) {
                showArray = !isDefaultValue(value);
            } else {
                showArray = (Boolean) LiteMessage.invokeMethod(haster, messageOrBuilder);
            }

            if (showArray) {
                appendField(builder, indentLevel, suffix, value);
            }
        }
        // Output unknown fields.
        UnknownFields unknownFields = messageOrBuilder.unknownFields;
        if (unknownFields != null) {
            for (int i = 0; i < unknownFields.count; ++i) {
                // Shifting the tag right by 3 drops its low three bits, so tag 82 is printed under
                // the name "10".
                String result = String.valueOf(unknownFields.tags[i] >>> 3);
                appendField(builder, indentLevel, result,
                    unknownFields.values[i]);
            }
        }
    }

    private static boolean isDefaultValue(Object o) {
        if (o instanceof Boolean) {
            return !((boolean) o);
        } else if (o instanceof Integer) {
            return ((Integer) o == 0);
        } else if (o instanceof Long) {
            return ((Long) o == 0L);
        } else if (o instanceof Float) {
            // Comparing raw bits makes only +0.0 a default; -0.0 and NaN count as set and are
            // printed.
            return (Float.floatToRawIntBits((float) o) == 0);
        } else if (o instanceof Double) {
            return (Double.doubleToRawLongBits((double) o) == 0L);
        } else if (o instanceof String) {
            return o.equals("");
        } else if (o instanceof ByteSequence) {
            return o.equals(ByteSequence.EMPTY);
        } else if (o instanceof MessageBase) {
            // A message counts as default only when it is the same object that callDynamic(6)
            // returns.
            return (o == ((LiteMessage) (MessageBase) o).callDynamic(6));
        } else if (o instanceof Enum) {
            return (((Enum<?>) o).ordinal() == 0);
        }

        // Any other type is treated as set and is always printed.
        return false;
    }

}
