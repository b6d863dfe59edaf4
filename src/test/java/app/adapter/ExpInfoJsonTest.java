package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.experiments.ExpInfo;
import app.experiments.ExpSetting;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

/** Experiments arrive as JSON; ExpInfoDeserializer reads each one, as the repository's Gson does. */
public class ExpInfoJsonTest {

    @Test
    public void unknownExperimentKeepsItsDataWithDisabledSetting() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(ExpInfo.class, new ExpInfoDeserializer(name -> null, (error, message) -> { }))
                .create();

        ExpInfo info = gson.fromJson("{\"name\":\"x\",\"configJson\":{\"a\":1},\"testId\":\"t\"}", ExpInfo.class);

        assertEquals("x", info.getName());
        assertSame(ExpSetting.DisabledSetting.instance, info.getConfig());
        assertEquals("t", info.getTestId());
        assertEquals(1, info.getConfigJson().get("a").getAsInt());
    }
}
