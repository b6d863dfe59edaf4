/*
 * Checks the Joda-Time adapters that Gson uses for DateTime and LocalDate. A valid ISO string is
 * read, and a bad one comes back as null. Both adapters add to one reports list through their
 * error callbacks, so the list's size counts the failures reported.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.adapter.DateTimeDeserializer;
import app.adapter.LocalDateDeserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.junit.Test;

/** Dates in API responses are read by the adapters; a bad one is reported and read as null. */
public class JsonDatesTest {
    private final List<String> reports = new ArrayList<>();
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(DateTime.class, new DateTimeDeserializer((error, message) -> reports.add(message)))
            .registerTypeAdapter(LocalDate.class, new LocalDateDeserializer((error, message) -> reports.add(message)))
            .create();

    @Test
    public void isoDatesAreRead() {
        DateTime time = gson.fromJson("\"2021-05-01T10:15:00+03:00\"", DateTime.class);
        // 10:15 at +03:00 is 07:15 UTC. Comparing millis checks that the offset was applied,
        // whatever zone the parsed DateTime carries.
        assertEquals(new DateTime(2021, 5, 1, 7, 15, DateTimeZone.UTC).getMillis(), time.getMillis());
        assertEquals(new LocalDate(2021, 5, 1), gson.fromJson("\"2021-05-01\"", LocalDate.class));
        assertEquals(0, reports.size());
    }

    @Test
    public void badDateIsReportedAndReadAsNull() {
        assertNull(gson.fromJson("\"yesterday\"", DateTime.class));
        assertEquals(1, reports.size());
        // An empty string also reads as null, but the count stays at one, so the LocalDate adapter
        // reports nothing for it.
        assertNull(gson.fromJson("\"\"", LocalDate.class));
        assertEquals(1, reports.size());
    }
}
