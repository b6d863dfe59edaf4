/*
 * Wraps a single JSON scalar. Every constructor funnels into setValue, which keeps Numbers,
 * Booleans and Strings and turns a Character into a one-character String. Reads convert on demand,
 * and a String is parsed lazily when a number is asked for. Equality and hashing treat numbers by
 * value rather than by class: integral types are compared as long and other numbers as double.
 */
package json;

import com.google.gson.internal.LazilyParsedNumber;

import java.math.BigInteger;

/**
 * JsonPrimitive representing a simple value.
 *
 */
public final class JsonPrimitive extends JsonElement {

    /**
     * Primitive types, see {@link #setValue}.
     */
    public static final Class<?>[] PRIMITIVE_TYPES = {
            int.class, long.class, short.class, float.class, double.class, byte.class, boolean.class, char.class,
            Integer.class, Long.class, Short.class, Float.class, Double.class, Byte.class, Boolean.class, Character.class,
    };
    /**
     * Holds a Number, a Boolean or a String once set through setValue.
     */
    public Object value;

    public JsonPrimitive(Boolean bool) {
        setValue(bool);
    }

    public static boolean isIntegral(JsonPrimitive primitive) {
        if (primitive.value instanceof Number) {
            Number number = (Number) primitive.value;
            // BigInteger, Long, Integer, Short and Byte count as integral; floating types,
            // BigDecimal and numeric Strings do not.
            return number instanceof BigInteger || number instanceof Long || number instanceof Integer
                    || number instanceof Short || number instanceof Byte;
        }
        return false;
    }

    @Override
    public String getAsString() {
        if (value instanceof Number) {
            return getAsNumber().toString();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        }
        return (String) value;
    }

    public boolean getAsBoolean() {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // Non-Boolean values go through their string form, which parseBoolean reads
        // case-insensitively: "TRUE" gives true, while the number 1 becomes "1" and gives false.
        return Boolean.parseBoolean(getAsString());
    }

    public Number getAsNumber() {
        return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonPrimitive.class != obj.getClass()) {
            return false;
        }
        JsonPrimitive other = (JsonPrimitive) obj;
        if (value == null) {
            return other.value == null;
        }
        // Целые числа сравниваются как long
        if (isIntegral(this) && isIntegral(other)) {
            // Example: Integer 5 and Long 5L both widen to 5 and are equal.
            return getAsNumber().longValue() == other.getAsNumber().longValue();
        }
        if (value instanceof Number && other.value instanceof Number) {
            double a = getAsNumber().doubleValue();
            double b = other.getAsNumber().doubleValue();
            // Double.NaN is not equals to itself, so treat them as a special case
            return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }
        // The remaining cases compare with equals, so the String "5" never equals the number 5.
        return value.equals(other.value);
    }

    public void setValue(Object primitive) {
        // Char: сохраняем как String
        if (primitive instanceof Character) {
            value = String.valueOf(((Character) primitive).charValue());
        } else if (primitive instanceof Number || isPrimitiveOrString(primitive)) {
            value = primitive;
        } else {
            // Anything else, such as a List, is rejected.
            throw new IllegalArgumentException();
        }
    }

    private static boolean isPrimitiveOrString(Object target) {
        if (target instanceof String) {
            return true;
        }
        Class<?> classOfPrimitive = target.getClass();
        for (Class<?> standardPrimitive : PRIMITIVE_TYPES) {
            if (standardPrimitive.isAssignableFrom(classOfPrimitive)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }

        // Целые числа хешируются как long
        long longValue;
        if (isIntegral(this)) {
            longValue = getAsNumber().longValue();
        } else {
            if (value instanceof Number) {
                longValue = Double.doubleToLongBits(getAsNumber().doubleValue());
            } else {
                return value.hashCode();
            }
        }
        // Folds the 64 bits into 32 by XORing the high half onto the low half: 5 hashes to 5 and
        // -1L to 0.
        return (int) (longValue ^ (longValue >>> 32));
    }

    public JsonPrimitive(Number number) {
        setValue(number);
    }

    public JsonPrimitive(String string) {
        setValue(string);
    }

    public JsonPrimitive(Object object) {
        setValue(object);
    }
}
