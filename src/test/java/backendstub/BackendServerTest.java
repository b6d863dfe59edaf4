/*
 * Runs BackendServer on loopback against a small JSON data set and talks to it over
 * HttpURLConnection. Each test gets a fresh server and data file from start(), so what one test
 * sends never reaches another. The read tests check that paging, filters and lookups are computed
 * from the data. The write tests check that votes, bookmarks, not-interested marks, sub-profiles
 * and watched channels show up in later answers, and that payments are refused. get and json parse
 * a GET answer, while send returns only the status code.
 */
package backendstub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ru.syreno.data.model.updater.UpdateInfo;
import ru.syreno.data.model.user.UserSubprofile;

/** The backend stand-in over loopback: answers built from the data it is given, and what the app sends. */
public class BackendServerTest {
    /**
     * Single quotes keep the literal readable, and start() swaps them for double quotes before
     * writing. Films a and b share the genre drama, selection s1 lists b before a, only s2 has a
     * window, event m joins teams t1 and t2, and the one update has code 5.
     */
    private static final String DATA = "{'films': ["
            + "{'id': 'a', 'kpId': 1, 'type': 'ott-movie', 'title': 'Alpha', 'originalTitle': 'Alpha', 'genres': ['drama'], 'countries': [],"
            + " 'year': 2001, 'duration': 60, 'restrictionAge': 0, 'kpRating': 5.0, 'description': 'd', 'monetization': 'SVOD',"
            + " 'actors': [], 'directors': [], 'tracks': [], 'trailers': []},"
            + "{'id': 'b', 'kpId': 2, 'type': 'ott-movie', 'title': 'Beta', 'originalTitle': 'Beta', 'genres': ['drama'], 'countries': [],"
            + " 'year': 2002, 'duration': 90, 'restrictionAge': 0, 'kpRating': 6.0, 'description': 'd', 'monetization': 'AVOD',"
            + " 'actors': [], 'directors': [], 'tracks': [], 'trailers': []}],"
            + "'persons': [], 'selections': [{'id': 's1', 'title': 'First', 'items': ['b', 'a']}, {'id': 's2', 'title': 'Second', 'window': 'w', 'items': ['a']}],"
            + "'categories': [], 'channels': [{'id': 'c1', 'number': 1, 'title': 'One', 'programs': [{'title': 'News', 'minutes': 30}]},"
            + " {'id': 'c2', 'number': 2, 'title': 'Two', 'programs': [{'title': 'Film', 'minutes': 120}]}],"
            + "'sport': {'competitions': [{'id': 'l', 'name': 'L'}], 'teams': [{'id': 't1', 'name': 'T1'}, {'id': 't2', 'name': 'T2'}],"
            + " 'events': [{'id': 'm', 'competitionId': 'l', 'name': 'M', 'teams': ['t1', 't2'], 'state': 'LIVE', 'date': '2026-01-01T00:00:00Z'}]}, 'music': {'tracks': []}, 'config': {},"
            + "'updates': [{'targetId': 'tv', 'code': 5, 'name': '5', 'sizeBytes': 10}], 'experiments': []}";

    private BackendServer server;

    @Before
    public void start() throws IOException {
        // A temp file per test gives each server its own copy of the data, since the server takes
        // a file path rather than a string.
        Path data = Files.createTempFile("backend", ".json");
        Files.writeString(data, DATA.replace('\'', '"'));
        // 0 is passed as the port, and every request address is built from server.url(), so the
        // tests do not rely on a fixed port.
        server = BackendServer.start(0, data.toString());
    }

    @After
    public void stop() {
        // Stopped after each test so servers from earlier tests do not keep running.
        server.stop();
    }

    @Test
    public void catalogAnswerIsBuiltFromTheGivenData() throws IOException {
        // With selectionsLimit=1 and itemsLimit=1, the page holds one of the two selections and
        // one of its two items.
        JsonObject page = get("v13/selections?serviceId=25&selectionsLimit=1&selectionsOffset=0&itemsLimit=1");
        JsonObject selection = page.getAsJsonArray("collections").get(0).getAsJsonObject();
        assertEquals("First", selection.get("title").getAsString());
        assertEquals(1, selection.getAsJsonArray("data").size());
        // Items follow the selection's own order, b then a, not the film list, so the first is
        // Beta.
        assertEquals("Beta", selection.getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString());
        // One of two items is shown, so the selection has more; one of two selections is shown, so
        // the page has more too.
        assertTrue(selection.getAsJsonObject("pagingMeta").get("hasMore").getAsBoolean());
        assertTrue(page.getAsJsonObject("pagingMeta").get("hasMore").getAsBoolean());
        JsonObject window = get("v13/selections?serviceId=25&selectionWindowId=w&selectionsLimit=5&selectionsOffset=0&itemsLimit=5");
        // Only s2 carries window 'w', so the window filter keeps one selection.
        assertEquals(1, window.getAsJsonArray("collections").size());
        JsonObject second = get("v13/selections/s1?limit=5&offset=1");
        // Offset 1 in s1 skips b and starts at a.
        assertEquals("a", second.getAsJsonArray("data").get(0).getAsJsonObject().get("filmId").getAsString());
        // Of the two titles, only Alpha answers 'alp'.
        assertEquals(1, get("v13/suggested-data?query=alp").getAsJsonArray("films").size());
        // An unknown id gives 404; send reads only the code, so the error body is never parsed.
        assertEquals(404, send("GET", "v13/hd/content/zzz/metadata", null));
    }

    @Test
    public void whatTheAppSendsShowsInLaterAnswers() throws IOException {
        // The vote is sent to one path and read back from another, so both paths share the
        // server's state.
        assertEquals(200, send("PUT", "v13/films/a/vote", "{\"rate\": 8}"));
        assertEquals(8, get("v13/hd/content/a/vote").get("rate").getAsInt());
        assertEquals(200, send("POST", "v13/films-to-watch/a", null));
        assertTrue(get("v13/films-to-watch/a").get("exists").getAsBoolean());
        // After the bookmark, film a heads the my-kp selection.
        assertEquals("a", get("v13/selections/my-kp").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString());
        // Before any mark, a gets exactly one recommended item.
        assertEquals(1, get("v13/hd/content/a/recommendations").getAsJsonArray("recommendations").get(0).getAsJsonObject().getAsJsonArray("items").size());
        assertEquals(200, send("POST", "v13/profiles/me/not-interested-watch-status/b", null));
        // Marking b not interested empties a's recommendations, so the one item was b and the mark
        // filters recommendations.
        assertEquals(0, get("v13/hd/content/a/recommendations").getAsJsonArray("recommendations").get(0).getAsJsonObject().getAsJsonArray("items").size());
        // The sub-profile is sent with "ageRestrictionGroup", which the app's UserSubprofile model
        // reads back through getAgeRestriction.
        assertEquals(200, send("POST", "v13/sub-profiles?serviceId=25", "{\"name\": \"Kid\", \"ageRestrictionGroup\": 6}"));
        // The list answer is a JSON array, so it goes through json() rather than get(), which
        // expects an object.
        UserSubprofile[] subprofiles = new Gson().fromJson(json("v13/sub-profiles"), UserSubprofile[].class);
        assertEquals("Kid", subprofiles[0].getName());
        assertEquals(6, subprofiles[0].getAgeRestriction());
        assertEquals(200, send("POST", "v13/qos", "{\"timestamp\": 1, \"params\": {\"os\": \"Android\"}}"));
        // QoS posts are checked through the server's qosEvents list rather than through an answer.
        assertEquals(1, server.qosEvents.size());
        assertEquals(200, send("POST", "v13/tv/channels/c2/save-watched?serviceId=25", null));
        // The channel saved as watched is offered as the start channel.
        assertEquals("c2", get("v13/tv/channels/start-channel?serviceId=25").get("contentId").getAsString());
    }

    @Test
    public void paymentsStayUnpaid() throws IOException {
        // A film order is made, but its payment is refused.
        assertEquals(200, send("POST", "v13/purchases", "{}"));
        // 402 is the HTTP Payment Required status.
        assertEquals(402, send("POST", "v13/payments", "{}"));
        JsonObject subscription = get("v13/profiles/me/subscription");
        // With the payment refused, there is no subscription key and no content packages.
        assertFalse(subscription.has("subscription"));
        assertEquals(0, subscription.getAsJsonArray("contentPackages").size());
        // Film a, marked SVOD in the data, gets no streams, while b, marked AVOD, is still
        // reported WATCHABLE.
        assertEquals(0, get("v13/hd/content/a/streams/metadata?serviceId=25").getAsJsonArray("streams").size());
        assertEquals("WATCHABLE", get("v13/hd/content/b/view-option?serviceId=25").get("watchability").getAsString());
    }

    @Test
    public void programmesCoverTheAskedWindow() throws IOException {
        // Both durations are 3600, one hour back and one hour ahead, which gives the two-hour
        // window.
        JsonObject one = get("v13/tv/channels/c1/programs?pastScheduleDuration=3600&scheduleDuration=3600&serviceId=25");
        // Half-hour programmes over two hours: four, or five when the window cuts one at each end.
        int count = one.getAsJsonArray("programs").size();
        // The count goes into the failure message, so a miss shows the actual number.
        assertTrue(String.valueOf(count), count == 4 || count == 5);
        // The answer also names the channel it was asked for.
        assertEquals("c1", one.getAsJsonObject("channel").get("contentId").getAsString());
    }

    @Test
    public void sportShowcaseFollowsTheAskedIdAndItemTypes() throws IOException {
        // Only event items are asked for, and the one event is LIVE, so the main showcase holds a
        // single LIVES collection.
        JsonObject main = get("v13/sport/showcase?serviceId=25&showcaseId=main&supportedItemTypes=SPORT_EVENT");
        assertEquals(1, main.getAsJsonArray("collections").size());
        assertEquals("LIVES", main.getAsJsonArray("collections").get(0).getAsJsonObject().get("collectionType").getAsString());
        // A team id as showcaseId gives that team's page, named after it and listing the event it
        // plays in.
        JsonObject team = get("v13/sport/showcase?serviceId=25&showcaseId=t2");
        assertEquals("T2", team.get("name").getAsString());
        assertEquals("m", team.getAsJsonArray("collections").get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject().get("contentId").getAsString());
    }

    @Test
    public void updateCheckReadsAsTheAppsUpdateInfo() throws IOException {
        // The answer is read into the app's UpdateInfo with a plain Gson, so its field names must
        // match that model; installed code 4 is below the data's code 5, so a regular update is
        // offered.
        UpdateInfo newer = new Gson().fromJson(get("v1/updates/android/tv/check/4?architecture=arm&sdk_version=28"), UpdateInfo.class);
        assertEquals(UpdateInfo.ActionType.UPDATE_REGULAR, newer.getActionType());
        assertEquals(5L, newer.getActualVersion().getCode());
        // At code 5 the app is already current and is told to hold.
        assertEquals(UpdateInfo.ActionType.HOLD, new Gson().fromJson(get("v1/updates/android/tv/check/5?architecture=arm&sdk_version=28"), UpdateInfo.class).getActionType());
    }

    private JsonObject get(String path) throws IOException {
        // Gson throws IllegalStateException if the answer is not a JSON object.
        return json(path).getAsJsonObject();
    }

    private JsonElement json(String path) throws IOException {
        // HttpURLConnection sends a GET by default, and getInputStream throws on error statuses,
        // so json() suits only paths expected to succeed.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private int send(String method, String path, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        // The method must be set before getOutputStream or getResponseCode opens the connection,
        // or HttpURLConnection refuses it.
        connection.setRequestMethod(method);
        if (body != null) {
            // Output is enabled only when there is a body, so body-less POSTs send no content.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getResponseCode sends the request if it has not gone yet and returns the status; the
        // body is left unread.
        return connection.getResponseCode();
    }
}
