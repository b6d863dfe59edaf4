/*
 * JSON null as a shared singleton; every JsonNull instance counts as equal and has the same
 * constant hash.
 */
package json;

public final class JsonNull extends JsonElement {

    public static final JsonNull INSTANCE = new JsonNull();

    @Override
    public boolean equals(Object o) {
        return (this == o) || (o instanceof JsonNull);
    }

    @Override
    public int hashCode() {
        return JsonNull.class.hashCode();
    }
}
