/*
 * Writes a message as indented text by reflection. appendMessageFields finds public no-argument
 * getters and has-methods, prints each non-default field through appendField, and then prints
 * extension values and unknown fields. appendField recurses into lists, maps, nested messages and
 * map entries, turns camel-case names into snake case, and quotes strings and bytes. appendIndent
 * supplies spaces from a shared 80-space buffer.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextPrinter {

  public static final int DEFAULT_FLAGS = 0;

  /**
   * Prints one value per line: a newline, the indent spaces, the snake-case name, then ": value"
   * or a braced block. For example, name "fooBar", value 5 and indent 2 give "\n  foo_bar: 5".
   */
  public static void appendField(StringBuilder buffer, int indent, String fieldName, Object object) {
    // Lists and maps add no header of their own: each element is printed under the same name, and
    // an empty one prints nothing.
    if (object instanceof List) {
      for (Object listItemo : (List<?>) object) {
        appendField(buffer, indent, fieldName, listItemo);
      }
    } else if (object instanceof Map) {
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
        appendField(buffer, indent, fieldName, entry);
      }
    } else {
      buffer.append('\n');
      appendIndent(buffer, indent);
      // An empty name is written unchanged, which also keeps charAt(0) from failing.
      if (!fieldName.isEmpty()) {
        // Convert the camel case name to snake case.
        StringBuilder builder = new StringBuilder();
        // "fooBarBaz" becomes "foo_bar_baz"; each upper-case letter gets its own underscore, so
        // "URL" becomes "u_r_l".
        builder.append(Character.toLowerCase(fieldName.charAt(0)));
        for (int i = 1; i < fieldName.length(); ++i) {
          char ch = fieldName.charAt(i);
          if (Character.isUpperCase(ch)) {
            // Put '_' before any upper case letter.
            builder.append("_");
          }
          builder.append(Character.toLowerCase(ch));
        }
        fieldName = builder.toString();
      }
      buffer.append(fieldName);
      if (object instanceof String) {
        buffer.append(": \"");
        String stringVal = (String) object;
        boolean escapeBackslash = false;
        boolean escapeSingleQuote = false;
        boolean escapeDoubleQuote = false;
        for (int i = 0; i < stringVal.length(); ++i) {
          char ch = stringVal.charAt(i);
          // One character outside printable ASCII switches the whole string to escaped UTF-8
          // bytes, and the quote flags are cleared so that result is not escaped again.
          if (ch < 0x20 || ch > 0x7e) {
            stringVal = TextEscaper.escapeBytes(stringVal.getBytes(StandardCharsets.UTF_8));
            escapeBackslash = escapeSingleQuote = escapeDoubleQuote = false;
            break;
          } else if (ch == '"') {
            escapeDoubleQuote = true;
          } else if (ch == '\'') {
            escapeSingleQuote = true;
          } else if (ch == '\\') {
            escapeBackslash = true;
          }
        }
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // stay single: a'b\ becomes a\'b\\.
        if (escapeBackslash) {
          stringVal = stringVal.replace("\\", "\\\\");
        }
        if (escapeSingleQuote) {
          stringVal = stringVal.replace("'", "\\'");
        }
        if (escapeDoubleQuote) {
          stringVal = stringVal.replace("\"", "\\\"");
        }
        buffer.append(stringVal);
        buffer.append("\"");
      } else if (object instanceof ByteSequence) {
        buffer.append(": \"");
        ByteSequence byteString = (ByteSequence) object;
        int length = byteString.size();
        byte[] bytes;
        if (length == 0) {
          bytes = ByteArrays.EMPTY;
        } else {
          bytes = new byte[length];
          byteString.copyTo(length, bytes);
        }
        buffer.append(TextEscaper.escapeBytes(bytes));
        buffer.append("\"");
      } else if (object instanceof GeneratedMessageBase) {
        // Nested fields go two spaces deeper, and the closing brace returns to this level.
        buffer.append(" {");
        appendMessageFields((GeneratedMessageBase) object, buffer, indent + 2);
        buffer.append("\n");
        appendIndent(buffer, indent);
        buffer.append("}");
      } else if (object instanceof Map.Entry) {
        // A map entry prints as a block with "key" and "value" lines, each two spaces deeper.
        buffer.append(" {");
        @SuppressWarnings("unchecked")
        Map.Entry<Object, Object> entry = (Map.Entry<Object, Object>) object;
        appendField(buffer, indent + 2, "key", entry.getKey());
        appendField(buffer, indent + 2, "value", entry.getValue());
        buffer.append("\n");
        appendIndent(buffer, indent);
        buffer.append("}");
      } else {
        // Other values use their string form, so null prints "null".
        buffer.append(": ").append(object);
      }
    }
  }

  public static void appendMessageFields(final GeneratedMessageBase messageToPrint, StringBuilder buffer, int indentLevel) {
    // Build a set of getter and setter methods.
    Set<String> setters = new HashSet<>();
    Map<String, Method> hazzers = new HashMap<>();
    // The TreeMap sorts getters by name, so fields print in alphabetical order of their getter
    // names; only methods declared on the runtime class are examined.
    Map<String, Method> getters = new TreeMap<>();
    for (Method method : messageToPrint.getClass().getDeclaredMethods()) {
      // Static methods and names shorter than three characters are skipped; setter names are
      // recorded whatever their visibility or parameters.
      if (Modifier.isStatic(method.getModifiers())
          || method.getName().length() < 3) {
        continue;
      }
      if (method.getName().startsWith("set")) {
        setters.add(method.getName());
      } else if (Modifier.isPublic(method.getModifiers())
          && method.getParameterTypes().length == 0) {
        if (method.getName().startsWith("has")) {
          hazzers.put(method.getName(), method);
        } else if (method.getName().startsWith("get")) {
          getters.put(method.getName(), method);
        }
      }
    }
    for (Map.Entry<String, Method> entry : getters.entrySet()) {
      final String suffix = entry.getKey().substring(3);
      // A getter such as getTagsList that returns exactly List prints each element as "tags";
      // OrBuilderList getters and a bare getList are not handled here.
      if (suffix.endsWith("List")
          && !suffix.endsWith("OrBuilderList")
          && !suffix.equals("List")) {
        Method getter = entry.getValue();
        if (getter != null && getter.getReturnType().equals(List.class)) {
          appendField(
              buffer,
              indentLevel,
              suffix.substring(0, suffix.length() - "List".length()),
              GeneratedMessageBase.invokeMethod(getter, messageToPrint));
          continue;
        }
      }
      // A getter such as getLabelsMap prints each entry as a "labels" block, but only if it
      // returns exactly Map, is public and is not deprecated.
      if (suffix.endsWith("Map") && !suffix.equals("Map")) {
        Method getter = entry.getValue();
        if (getter != null && getter.getReturnType().equals(Map.class)
            && !getter.isAnnotationPresent(Deprecated.class)
            && Modifier.isPublic(getter.getModifiers())) {
          appendField(buffer, indentLevel, suffix.substring(0, suffix.length() - "Map".length()),
              GeneratedMessageBase.invokeMethod(getter, messageToPrint));
          continue;
        }
      }
      // From here on a getter counts as a field only when a matching set method exists; the list
      // and map getters handled above never reach this test.
      if (!setters.contains("set" + suffix)) {
        continue;
      }
      // Example: when getName and getNameBytes both exist, only getName is printed.
      if (suffix.endsWith("Bytes") && getters.containsKey(
          "get" + suffix.substring(0, suffix.length() - "Bytes".length()))) {
        // bytes are printed as strings, don't print it twice
        continue;
      }
      Method getter = entry.getValue();
      Method hazzer = hazzers.get("has" + suffix);
      if (getter != null) {
        Object value = GeneratedMessageBase.invokeMethod(getter, messageToPrint);
        // A has-method, when present, decides alone, so a set field equal to its default still
        // prints; without one, isDefaultValue decides, and an Integer 0, for instance, is skipped.
        boolean defaultField = (hazzer == null) ? isDefaultValue(value)
            : !(boolean) GeneratedMessageBase.invokeMethod(hazzer, messageToPrint);
        if (!defaultField) {
          appendField(buffer, indentLevel, suffix, value);
        }
      }
    }

    // Every extension value is printed under the same fixed name, with one appendField call per
    // entry.
    if (messageToPrint instanceof ExtendableMessage) {
      Iterator<?> iter =
          ((ExtendableMessage) messageToPrint).extensions.entryIterator();
      while (iter.hasNext()) {
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iter.next();
        final ExtensionDescriptor fd = (ExtensionDescriptor) entry.getKey();
        final Object value = entry.getValue();
        appendField(
            buffer,
            indentLevel,
            "[525004180]",
            value);
      }
    }

    UnknownFields unknownFields = messageToPrint.unknownFields;
    if (unknownFields != null) {
      unknownFields.printTo(buffer, indentLevel);
    }
  }

  /**
   * Float and double compare raw bits, so -0.0 and NaN count as set. Long values count as default
   * when zero.
   */
  private static boolean isDefaultValue(Object o) {
    if (o instanceof Boolean) {
      return !(Boolean) o;
    } else if (o instanceof Integer) {
      return (Integer) o == 0;
    } else if (o instanceof Long) {
      return (Long) o == 0L;
    } else if (o instanceof Float) {
      return Float.floatToRawIntBits((Float) o) == 0;
    } else if (o instanceof Double) {
      return Double.doubleToRawLongBits((Double) o) == 0;
    } else if (o instanceof String) {
      return o.equals("");
    } else if (o instanceof ByteSequence) {
      return o.equals(ByteSequence.EMPTY);
    } else if (o instanceof ProtoMessage) {
      // Compares by reference with the instance that runMethod(6, null) returns, so an equal but
      // separate message counts as set.
      return o == ((GeneratedMessageBase) o).runMethod(6, null);
    } else if (o instanceof Enum) {
      return ((Enum<?>) o).ordinal() == 0;
    }
    // Any other type, such as a List, counts as set and is printed.
    return false;
  }

  /**
   * Appends at most 80 spaces per pass: indent 170 gives 80, 80, then 10, and zero or a negative
   * indent appends nothing.
   */
  public static void appendIndent(StringBuilder buffer, int indent) {
    while (indent > 0) {
      int spaces = indent > INDENT_BUFFER.length ? INDENT_BUFFER.length : indent;
      buffer.append(INDENT_BUFFER, 0, spaces);
      indent -= spaces;
    }
  }

  private static final char[] INDENT_BUFFER = new char[80];
  static {
    Arrays.fill(INDENT_BUFFER, ' ');
  }
}
