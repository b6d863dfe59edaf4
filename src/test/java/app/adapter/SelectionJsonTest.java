package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.original.selection.ChannelProgramsSelection;
import app.original.selection.Selection;
import app.tv.model.TvProgram;
import kotlin.jvm.functions.Function0;

/** A selection as the repository's Gson reads it: its type picks its class, and a row that shows nothing is left out. */
public class SelectionJsonTest {
    private final List<String> reports = new ArrayList<>();

    /** The channel programs' flag on, the others off. */
    private Gson gson() {
        Function0<Boolean> off = () -> false;
        Function0<Boolean> channels = () -> true;
        return new GsonBuilder()
                .registerTypeAdapter(Selection.class, new SelectionDeserializer(() -> off, () -> off, () -> channels, (error, message) -> reports.add(message)))
                .registerTypeAdapter(TvProgram.class, new TvProgramDeserializer((error, message) -> reports.add(message)))
                .registerTypeAdapter(Date.class, new DateAdapter((error, message) -> reports.add(message)))
                .create();
    }

    private static final String NEWS = "{\"id\":1,\"title\":\"News\",\"startTime\":\"2026-12-18T10:00:00Z\",\"endTime\":\"2026-12-18T11:00:00Z\"}";

    /** Channel one with the given programmes, channel two with none. */
    private static String channels(String firstPrograms) {
        return "{\"selectionId\":\"on-air\",\"type\":\"CHANNEL_PROGRAMS\",\"title\":\"On air\",\"data\":["
                + "{\"id\":\"one\",\"title\":\"One\",\"tvPrograms\":" + firstPrograms + "},"
                + "{\"id\":\"two\",\"title\":\"Two\",\"tvPrograms\":[]}]}";
    }

    @Test
    public void channelProgramsKeepOnlyTheChannelsWithProgrammes() {
        ChannelProgramsSelection selection = (ChannelProgramsSelection) gson().fromJson(channels("[" + NEWS + "]"), Selection.class);
        assertEquals(1, selection.getData().size());
        assertEquals("one", selection.getData().get(0).getId());

        // With no channel left the row is dropped.
        assertNull(gson().fromJson(channels("[]"), Selection.class));
        assertEquals(0, reports.size());
    }

    @Test
    public void anUnknownTypeIsReportedAndLeftOut() {
        assertNull(gson().fromJson("{\"selectionId\":\"x\",\"type\":\"NO_SUCH_TYPE\",\"data\":[]}", Selection.class));
        assertEquals(1, reports.size());
    }
}
