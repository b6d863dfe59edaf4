/*
 * Converts enum constants to and from JSON strings for Gson. The constructor reads each constant's
 * SerializedName and Default annotations once, building two lookup tables and a fallback constant.
 * After that, read and write only consult those tables. Reading matches names ignoring case and
 * falls back to the Default-marked constant for null or unknown input. Writing emits the
 * serialized name, or JSON null.
 */
package app.gson

import com.google.gson.annotations.SerializedName
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.util.TreeMap
import ru.yandex.video.data.dto.Default

/**
 * Игнорирует регистр во время десериализации. Использует переопределённое `SerializedName` для
 * десериализации. Использует имя элемента как обычно, в противном случае.
 */
internal class EnumTypeAdapter<T>(enumClass: Class<T>) : TypeAdapter<T>() {
    /**
     * Because the TreeMap ignores case, "red" and "RED" hit the same entry, and a later put with a
     * case-equal key replaces the earlier constant.
     */
    private val nameToConstant = TreeMap<String, Enum<*>>(String.CASE_INSENSITIVE_ORDER)
    private val constantToName = HashMap<Enum<*>, String>()
    private var defaultConstant: Enum<*>? = null

    init {
        try {
            val constants = enumClass.enumConstants?.map { it as Enum<*> }
            for (constant in constants ?: emptyList()) {
                var name = constant.name
                val annotation = enumClass.getField(name).getAnnotation(
                    SerializedName::class.java
                )
                val defValueAnnotation = enumClass.getField(name).getAnnotation(Default::class.java)
                // The declared name is stored first, so a constant renamed by SerializedName can
                // still be read by its own name.
                nameToConstant[name] = constant
                if (annotation != null) {
                    name = if (annotation.value != null) annotation.value!! else name
                }
                constantToName[constant] = name
                if (annotation != null) {
                    nameToConstant[annotation.value] = constant
                    for (alternate in annotation.alternate) {
                        nameToConstant[alternate] = constant
                    }
                }
                // If several constants carry Default, the last one in declaration order becomes
                // the fallback.
                if (defValueAnnotation != null) defaultConstant = constant
            }
        } catch (e: NoSuchFieldException) {
            throw AssertionError("Missing field in " + enumClass.name, e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun read(reader: JsonReader): T {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            // When no constant carries Default, this returns null.
            return defaultConstant as T
        }
        // Any string with no matching name or alternate also yields the default constant.
        return (nameToConstant[reader.nextString()] ?: defaultConstant) as T
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: T) {
        out.value(if (value == null) null else constantToName[value as Enum<*>])
    }
}
