/*
 * Wraps one JSON scalar (a boolean, number or string) as a Gson element and defines value equality
 * across numeric types. The constructors store the value, and toNumber, toText and toBigInteger
 * convert it when asked. Both equals and hashCode use isIntegral to choose between long,
 * BigInteger, BigDecimal and double handling. Integral values that are equal as longs hash
 * equally, so Integer 1 and Long 1L behave as the same key.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.internal.NumberLimits;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement {

    /**
     * Holds a Boolean, Number or String. Each constructor rejects null with a
     * NullPointerException.
     */
    public final Serializable value;

    /** The value is immutable, so the copy is this element itself. */
    @Override
    public JsonPrimitive deepCopy() {
        return this;
    }

    public JsonPrimitive(Boolean value) {
        this.value = Objects.requireNonNull(value);
    }

    public JsonPrimitive(Number value) {
        this.value = Objects.requireNonNull(value);
    }

    public JsonPrimitive(String value) {
        this.value = Objects.requireNonNull(value);
    }

    /**
     * True only for BigInteger and the fixed-width integer boxes. A Double holding 2.0, a
     * BigDecimal and a numeric string all count as non-integral.
     */
    public static boolean isIntegral(final JsonPrimitive primitive) {
        final Serializable value = primitive.value;
        if (value instanceof Number) {
            final Number number = (Number) value;
            return number instanceof BigInteger
                    || number instanceof Long
                    || number instanceof Integer
                    || number instanceof Short
                    || number instanceof Byte
                    ;
        }
        return false;
    }

    /**
     * An integral value that is not a BigInteger is widened through long, so Integer 7 becomes
     * BigInteger 7. Any other value goes through its text: "123" parses, but text that is not an
     * integer cannot be parsed.
     */
    public final BigInteger toBigInteger() {
        final var value = this.value;
        if (value instanceof BigInteger) {
            return (BigInteger) value;
        } else if (isIntegral(this)) {
            return BigInteger.valueOf(toNumber().longValue());
        } else {
            final String text = toText();
            return NumberLimits.parseBigInteger(text);
        }
    }

    /**
     * A string is wrapped in a LazilyParsedNumber, so "12" is parsed only when one of its value
     * methods is called. A Boolean throws UnsupportedOperationException.
     */
    public final Number toNumber() {
        final var value = this.value;
        if (value instanceof Number) {
            return (Number) value;
        } else if (value instanceof String) {
            return new LazilyParsedNumber((String) value);
        } else {
            throw new UnsupportedOperationException("Primitive is neither a number nor a string");
        }
    }

    /**
     * Numbers print through their own toString, so Integer 5 gives "5" and Double 5.0 gives "5.0".
     */
    public final String toText() {
        final var value = this.value;
        if (value instanceof String) {
            return (String) value;
        } else if (value instanceof Number) {
            return this.toNumber().toString();
        } else if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        } else {
            throw new AssertionError("Unexpected value type: " + value.getClass());
        }
    }

    @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "ObjectEquality", "EqualsReplaceableByObjectsCall"})
    @Override
    public final boolean equals(final Object obj) {
        // Requires the exact class rather than a subclass, then hands off to the private overload
        // for the value comparison.
        return this == obj || obj != null && JsonPrimitive.class == obj.getClass() && equals((JsonPrimitive) obj);
    }

    private boolean equals(final JsonPrimitive other) {
        final var thisValue = this.value;
        final var otherValue = other.value;
        if (thisValue == null) {
            return otherValue == null;
        } else if (isIntegral(this) && isIntegral(other)) {
            if (thisValue instanceof BigInteger || otherValue instanceof BigInteger) {
                // If one of the operands is a big integer, compare both as big integers
                return this.toBigInteger().equals(other.toBigInteger());
            } else {
                // Otherwise compare as longs.
                return this.toNumber().longValue() == other.toNumber().longValue();
            }
        } else if (thisValue instanceof Number && otherValue instanceof Number) {
            // Only when both values are BigDecimal is the comparison done with compareTo, so 1.0
            // and 1.00 are equal even though their scales differ.
            if (thisValue instanceof BigDecimal && otherValue instanceof BigDecimal) {
                final BigDecimal thisDecimalValue = thisValue instanceof BigDecimal
                        ? (BigDecimal) thisValue
                        : NumberLimits.parseBigDecimal(toText());
                final BigDecimal otherDecimalValue = otherValue instanceof BigDecimal
                        ? (BigDecimal) otherValue
                        : NumberLimits.parseBigDecimal(other.toText());
                // mathematical comparison
                return thisDecimalValue.compareTo(otherDecimalValue) == 0;
            }
            // Floating point rule
            final double thisDoubleValue = thisValue instanceof Number
                    ? this.toNumber().doubleValue()
                    : Double.parseDouble(toText());
            final double otherDoubleValue = otherValue instanceof Number
                    ? other.toNumber().doubleValue()
                    : Double.parseDouble(other.toText());
            // Other number pairs compare as doubles, so Float 0.5 and Double 0.5 are equal. Two
            // NaN values also count as equal, which plain == would deny.
            return thisDoubleValue == otherDoubleValue
                    || Double.isNaN(thisDoubleValue) && Double.isNaN(otherDoubleValue);
        } else {
            // Strings and Booleans use their own equals, and a string never equals a number, so
            // "1" differs from 1.
            return thisValue.equals(otherValue);
        }
    }

    @Override
    public final int hashCode() {
        final Serializable value = this.value;
        if (value == null) {
            return 31;
        } else if (isIntegral(this)) {
            // Folds the 64-bit long into 32 bits by XOR of its two halves, the same scheme
            // Long.hashCode uses, so Integer 5 and Long 5L both hash to 5.
            final long longValue = toNumber().longValue();
            return (int) (longValue ^ (longValue >>> 32));
        } else {
            if (value instanceof Number) {
                // Non-integral numbers hash the bit pattern of their double value, matching the
                // double comparison in equals for pairs such as Float 0.5 and Double 0.5.
                final long longValue = Double.doubleToLongBits(this.toNumber().doubleValue());
                return (int) (longValue ^ (longValue >>> 32));
            } else {
                return value.hashCode();
            }
        }
    }

}
