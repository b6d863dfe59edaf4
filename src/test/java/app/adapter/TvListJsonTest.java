/*
 * Checks TvCategoryListDeserializer registered for List<TvCategory>. An entry that fails to read
 * is reported through the callback and skipped, and the remaining entries keep their order.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.tv.model.TvCategory;

/** The TV category list as the repository's Gson reads it: an entry that fails is reported and left out. */
public class TvListJsonTest {

    @Test
    public void failedEntryIsReportedAndSkippedKeepingOrder() {
        List<String> reports = new ArrayList<>();
        Type listType = new TypeToken<List<TvCategory>>() { }.getType();
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(listType, new TvCategoryListDeserializer((error, message) -> reports.add(message)))
                .create();

        // The middle entry has a string id where a number is read, so it is the one that fails.
        // The entries before and after it show that order is kept.
        List<TvCategory> categories = gson.fromJson(
                "[{\"id\":1,\"title\":\"Films\"},{\"id\":\"not a number\"},{\"id\":2,\"title\":\"Sport\"}]", listType);

        assertEquals(2, categories.size());
        assertEquals("Films", categories.get(0).title);
        assertEquals("Sport", categories.get(1).title);
        // One report for the one entry that was skipped.
        assertEquals(1, reports.size());
    }
}
