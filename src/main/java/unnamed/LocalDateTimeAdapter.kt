/*
 * Gson calls serialize and deserialize to turn LocalDateTime values into JSON strings and back,
 * with both formatters shared as companion constants. Reading is lenient and writing uses one
 * fixed pattern, so a value always comes back out in the plain form, whichever accepted form it
 * was read in.
 */
package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField

/**
 * Gson adapter for the server's date-times, "yyyy-MM-dd HH:mm:ss". Reading also takes an ISO "T"
 * separator and a fraction of seconds ("2024-05-01 10:30:00.000000"); writing always gives the
 * plain form.
 */
class LocalDateTimeAdapter : JsonSerializer<LocalDateTime>, JsonDeserializer<LocalDateTime> {

    override fun serialize(src: LocalDateTime, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(WRITE_FORMAT.format(src))

    /**
     * Surrounding whitespace is trimmed first, and text that fits neither form makes parse throw a
     * DateTimeParseException.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalDateTime =
        LocalDateTime.parse(json.asString.trim(), READ_FORMAT)

    companion object {
        private val WRITE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // The space and the T separator are separate optional sections, and the fraction takes
        // zero to nine digits after a decimal point. For example, "2024-05-01T10:30:00.5" reads as
        // 500000000 nanoseconds, and WRITE_FORMAT later writes it as "2024-05-01 10:30:00", with
        // the fraction dropped.
        private val READ_FORMAT: DateTimeFormatter = DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd")
            .optionalStart().appendLiteral(' ').optionalEnd()
            .optionalStart().appendLiteral('T').optionalEnd()
            .appendPattern("HH:mm:ss")
            .optionalStart().appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true).optionalEnd()
            .toFormatter()
    }
}
