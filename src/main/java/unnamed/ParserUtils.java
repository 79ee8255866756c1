/*
 * Static helpers that share no state and don't call each other: names for numeric codes,
 * camel-case splitting and first-letter capitalizing, hash-combining steps, StringBuilder append
 * chains, argument checks and thin wrappers over other helpers.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class ParserUtils {

  /**
   * Only 1 and 2 have names; every other mode maps to the four-letter string "null", not a null
   * reference.
   */
  public static String modeName(int layoutMode) {
    switch (layoutMode) {
      case 1:
        return "LEGACY";
      case 2:
        return "LATEST";
      default:
        return "null";
    }
  }

  /**
   * A separator goes before each uppercase character except at the very start, and no case is
   * changed. For example, '_' with "fooBarBaz" gives "foo_Bar_Baz", and "URL" gives "U_R_L".
   */
  public static String separateCamelCase(char separator, String camelCaseString) {
    StringBuilder stringBuilder = new StringBuilder();
    int len = camelCaseString.length();

    for (int i = 0; i < len; ++i) {
      char c = camelCaseString.charAt(i);
      if (Character.isUpperCase(c) && stringBuilder.length() != 0) {
        stringBuilder.append(separator);
      }

      stringBuilder.append(c);
    }

    return stringBuilder.toString();
  }

  /**
   * tokenTypeName and tokenTypeLabel map codes 1 to 10 to the same names; any other code gives the
   * string "null".
   */
  public static String tokenTypeName(int typeInt) {
    switch (typeInt) {
      case 1:
        return "BEGIN_ARRAY";
      case 2:
        return "END_ARRAY";
      case 3:
        return "BEGIN_OBJECT";
      case 4:
        return "END_OBJECT";
      case 5:
        return "NAME";
      case 6:
        return "STRING";
      case 7:
        return "NUMBER";
      case 8:
        return "BOOLEAN";
      case 9:
        return "NULL";
      case 10:
        return "END_DOCUMENT";
      default:
        return "null";
    }
  }

  /**
   * Leading non-letters are skipped, and only the first letter is uppercased if needed; for
   * example, "_foo" becomes "_Foo". A string with no letters, or whose first letter is already
   * uppercase, is returned as it is.
   */
  public static String capitalizeFirst(String name) {
    int len = name.length();
    for (int i = 0; i < len; i++) {
      char initialChar = name.charAt(i);
      if (Character.isLetter(initialChar)) {
        if (!Character.isUpperCase(initialChar)) {
          char uppercaseChar = Character.toUpperCase(initialChar);
          if (i == 0) {
            return uppercaseChar + name.substring(1);
          }
          return new StringBuilder(name.substring(0, i))
              .append(uppercaseChar)
              .append(name.substring(i + 1))
              .toString();
        } else {
          return name;
        }
      }
    }
    return name;
  }

  public static String tokenTypeLabel(int n) {
    switch (n) {
      case 1:
        return "BEGIN_ARRAY";
      case 2:
        return "END_ARRAY";
      case 3:
        return "BEGIN_OBJECT";
      case 4:
        return "END_OBJECT";
      case 5:
        return "NAME";
      case 6:
        return "STRING";
      case 7:
        return "NUMBER";
      case 8:
        return "BOOLEAN";
      case 9:
        return "NULL";
      case 10:
        return "END_DOCUMENT";
      default:
        return "null";
    }
  }

  /**
   * Codes 3 and 4 give true and codes 1 and 2 give false; any other code reaches throw null, which
   * throws NullPointerException.
   */
  public static boolean isSupported(int i) {
    if (i == 1) {
      return false;
    } else if (i == 2) {
      return false;
    } else if (i != 3) {
      if (i == 4) {
        return true;
      } else {
        throw null;
      }
    } else {
      return true;
    }
  }

  /**
   * Each hashCombine method adds the seed to the value's hash and then multiplies. For example,
   * hashCombineInt(5, 2, 31) is (5 + 2) * 31 = 217.
   */
  public static int hashCombineDouble(double value, int seed, int multiplier) {
    return (Double.hashCode(value) + seed) * multiplier;
  }

  public static int hashCombineFloat(int seed, float value, int multiplier) {
    return (Float.hashCode(value) + seed) * multiplier;
  }

  public static int hashCombineInt(int value, int seed, int multiplier) {
    return (Integer.hashCode(value) + seed) * multiplier;
  }

  /**
   * Example: computeOffset(5, 2, 10, 3) is (5 - 2) * 10 + 3 = 33.
   */
  public static int computeOffset(int m, int n, int p, int q) {
    return (m - n) * p + q;
  }

  /**
   * The string goes through ArgumentChecks.check, and then a new CodedError with code 12 is
   * returned, not thrown. The string is not put into the error.
   */
  public static CodedError wrapChecked(String str) {
    ArgumentChecks.check(str);
    return new CodedError((byte) 12);
  }

  /**
   * The input and the delegate's result are both null-checked with getClass. The returned position
   * comes only from the delegate, so latLng serves just the null check.
   */
  public static LatLng latLngOf(LatLng latLng, DelegateBase2 delegateBase2) {
    latLng.getClass();
    LatLng result = delegateBase2.getLatLng();
    result.getClass();
    return result;
  }

  /**
   * These append helpers change the caller's StringBuilder and return its whole contents, not just
   * the part they added.
   */
  public static String appendIntAndString(int i, String str, StringBuilder sb) {
    sb.append(i);
    sb.append(str);
    return sb.toString();
  }

  public static String appendLongAndString(long j, String str, StringBuilder sb) {
    sb.append(j);
    sb.append(str);
    return sb.toString();
  }

  public static String concatWithIntChar(
      String prefix, int count, char suffix) {
    StringBuilder sb = new StringBuilder(prefix);
    sb.append(count);
    sb.append(suffix);
    return sb.toString();
  }

  public static String concatWithFragment(
      String prefix, androidx.fragment.app.o fragment, String suffix) {
    return new StringBuilder(prefix).append(fragment).append(suffix).toString();
  }

  public static String concat3(String a, String b, String c) {
    return a + b + c;
  }

  public static String appendDoubleAndString(
      StringBuilder sb, double value, String suffix) {
    sb.append(value);
    sb.append(suffix);
    return sb.toString();
  }

  public static String appendBoolAndChar(
      StringBuilder sb, boolean flag, char ch) {
    sb.append(flag);
    sb.append(ch);
    return sb.toString();
  }

  public static StringBuilder newBuilderWithDouble(
      String prefix, double value, String suffix) {
    return new StringBuilder(prefix).append(value).append(suffix);
  }

  /**
   * The source list must be non-null, and a new empty ArrayList is returned.
   */
  public static ArrayList newArrayList(List sourceList) {
    sourceList.getClass();
    return new ArrayList();
  }

  /**
   * The five values go through ValueChecks.check in argument order.
   */
  public static void validateArgs(int a, int b, int c, int d, int e) {
    ValueChecks.check(a);
    ValueChecks.check(b);
    ValueChecks.check(c);
    ValueChecks.check(d);
    ValueChecks.check(e);
  }

  /**
   * The lambda runs with the composer and n before applyFlag is called with the flag.
   */
  public static void invokeThenSetFlag(
      int n, ComposableLambda2 lambda, UiComposer composer, boolean flag) {
    lambda.invoke(composer, n);
    composer.applyFlag(flag);
  }

  /**
   * Returns nothing; the caller reads the result from sb, which gets str1, then value, then str2.
   */
  public static void appendStringLongString(
      long value, String str1, String str2, StringBuilder sb) {
    sb.append(str1);
    sb.append(value);
    sb.append(str2);
  }

  /**
   * Null returns at once; any non-null object triggers Logger2.reportUnexpected.
   */
  public static void failIfNonNull(Object obj) {
    if (obj == null) return;
    Logger2.reportUnexpected();
  }

  public static void appendStringDoubleString(
      StringBuilder sb, String prefix, double value, String suffix) {
    sb.append(prefix);
    sb.append(value);
    sb.append(suffix);
  }

  /**
   * Strings already in the set, or repeated among the four, leave it unchanged, since HashSet.add
   * ignores duplicates.
   */
  public static void addAllFour(HashSet set, String a, String b, String c, String d) {
    set.add(a);
    set.add(b);
    set.add(c);
    set.add(d);
  }
}
