/*
 * Wraps one scalar, a Boolean, Number or String, and converts it on request to number, BigInteger,
 * double or string form. Equality and hashing compare numbers by value across types: integral
 * values by long or BigInteger, two BigDecimals by compareTo, other numbers by double, and
 * non-numbers by their own equals. The constructors reject null, so value is never null.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class PrimitiveValue extends ElementNode {
    public final Serializable value;

    /**
     * Only BigInteger, Long, Integer, Short and Byte count; BigDecimal, Double, Float and numeric
     * strings do not.
     */
    public static boolean isIntegral(PrimitiveValue primitiveValue) {
        Object obj = primitiveValue.value;
        if (!(obj instanceof Number)) {
            return false;
        }
        Number number = (Number) obj;
        if ((number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte)) {
            return true;
        }
        return false;
    }

    public final Number getAsNumber() {
        Object obj = this.value;
        if (obj instanceof Number) {
            return (Number) obj;
        }
        // Numeric strings are wrapped in a StringNumber; a Boolean reaches the failure call.
        if (obj instanceof String) {
            return new StringNumber((String) obj);
        }
        RealmLog2.fail("Primitive is neither a number nor a string");
        return null;
    }

    public final BigInteger getAsBigInteger() {
        Object obj = this.value;
        if (obj instanceof BigInteger) {
            return (BigInteger) obj;
        }
        // Integral values go through long, so Integer 42 becomes BigInteger 42; anything else is
        // parsed from its string form.
        if (isIntegral(this)) {
            return BigInteger.valueOf(getAsNumber().longValue());
        }
        String asString = getAsString();
        ModifierChain.validateNumber(asString);
        return new BigInteger(asString);
    }

    public final double getAsDouble() {
        if (this.value instanceof Number) {
            return getAsNumber().doubleValue();
        }
        // Strings are parsed, so "1.5" gives 1.5, while a non-numeric string or a Boolean ("true")
        // throws NumberFormatException.
        return Double.parseDouble(getAsString());
    }

    public final String getAsString() {
        Object obj = this.value;
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof Number) {
            return getAsNumber().toString();
        }
        if (obj instanceof Boolean) {
            return ((Boolean) obj).toString();
        }
        Unreachable.failAssert(obj.getClass(), "Unexpected value type: ");
        return null;
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits;
        // Integral values hash by their long value, so Integer 7 and Long 7 hash alike, matching
        // the long comparison in equals.
        if (isIntegral(this)) {
            doubleToLongBits = getAsNumber().longValue();
        } else {
            Object obj = this.value;
            if (!(obj instanceof Number)) {
                return obj.hashCode();
            }
            doubleToLongBits = Double.doubleToLongBits(getAsNumber().doubleValue());
        }
        // Folds the high 32 bits into the low ones, as Long.hashCode does.
        return (int) ((doubleToLongBits >>> 32) ^ doubleToLongBits);
    }

    @Override
    public final boolean equals(Object obj) {
        BigDecimal thisDecimal;
        if (this == obj) {
            return true;
        }
        if (obj != null && PrimitiveValue.class == obj.getClass()) {
            PrimitiveValue other = (PrimitiveValue) obj;
            Object otherValue = other.value;
            Object thisValue = this.value;
            if (isIntegral(this) && isIntegral(other)) {
                // A BigInteger on either side is compared exactly, avoiding the truncation
                // longValue would cause beyond the long range.
                if ((thisValue instanceof BigInteger) || (otherValue instanceof BigInteger)) {
                    return getAsBigInteger().equals(other.getAsBigInteger());
                }
                // Mixed integral types compare by long, so Integer 5 equals Long 5.
                return getAsNumber().longValue() == other.getAsNumber().longValue();
            } else if ((thisValue instanceof Number) && (otherValue instanceof Number)) {
                if ((thisValue instanceof BigDecimal) && (otherValue instanceof BigDecimal)) {
                    if (thisValue instanceof BigDecimal) {
                        thisDecimal = (BigDecimal) thisValue;
                    } else {
                        thisDecimal = ModifierChain.parseBigDecimal(getAsString());
                    }
                    if (!(otherValue instanceof BigDecimal)) {
                        otherValue = ModifierChain.parseBigDecimal(other.getAsString());
                    }
                    // compareTo ignores scale, so 1.0 and 1.00 are equal here although
                    // BigDecimal.equals would say no.
                    if (thisDecimal.compareTo((BigDecimal) otherValue) == 0) {
                        return true;
                    }
                    return false;
                }
                double asDouble = getAsDouble();
                double asDouble2 = other.getAsDouble();
                // Equal doubles match, and two NaNs are treated as equal, unlike the == operator.
                if (asDouble != asDouble2 && (!Double.isNaN(asDouble) || !Double.isNaN(asDouble2))) {
                    return false;
                }
                return true;
            } else {
                // Non-numbers, and a number against a string, fall back to the value's equals, so
                // "5" and Integer 5 differ.
                return thisValue.equals(otherValue);
            }
        }
        return false;
    }

    public PrimitiveValue(Boolean bool) {
        Objects.requireNonNull(bool);
        this.value = bool;
    }

    public PrimitiveValue(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    public PrimitiveValue(String str) {
        Objects.requireNonNull(str);
        this.value = str;
    }
}
