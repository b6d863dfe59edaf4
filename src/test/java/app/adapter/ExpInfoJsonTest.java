/*
 * Checks ExpInfoDeserializer and ExpInfoListDeserializer through Gson. The single deserializer
 * gets a name lookup that returns null for every name, plus a silent error callback, and reads one
 * experiment. The list deserializer reads a list of models. It keeps those whose HANDLER is
 * KINOPOISK_TVAPP and builds each experiment from that model's context config.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.experiments.ExpInfo;
import app.experiments.ExpSetting;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.junit.Test;

/** Experiments arrive as JSON; ExpInfoDeserializer reads each one, as the repository's Gson does. */
public class ExpInfoJsonTest {

    @Test
    public void unknownExperimentKeepsItsDataWithDisabledSetting() {
        // name -> null yields no setting for any name, so every experiment read here is unknown.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(ExpInfo.class, new ExpInfoDeserializer(name -> null, (error, message) -> { }))
                .create();

        ExpInfo info = gson.fromJson("{\"name\":\"x\",\"configJson\":{\"a\":1},\"testId\":\"t\"}", ExpInfo.class);

        assertEquals("x", info.getName());
        // An unknown name gets the shared DisabledSetting instance, which is checked by identity.
        assertSame(ExpSetting.DisabledSetting.instance, info.getConfig());
        assertEquals("t", info.getTestId());
        // configJson keeps the raw object, so a still reads as 1.
        assertEquals(1, info.getConfigJson().get("a").getAsInt());
    }

    @Test
    public void aListOfModelsKeepsTheTvAppsExperimentsEachNamedByItsConfig() {
        // The list adapter is registered for exactly List<ExpInfo>, so Gson uses it for that type.
        Type type = new TypeToken<List<ExpInfo>>() {}.getType();
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(type, new ExpInfoListDeserializer(name -> null, (error, message) -> { }))
                .create();

        // The single-quoted JSON is accepted because Gson's fromJson parses strings leniently.
        List<ExpInfo> infos = gson.fromJson("[{'HANDLER': 'KINOPOISK_TVAPP', 'TESTID': ['7', '8'], 'CONTEXT': {'MAIN': {'KINOPOISK_TVAPP': "
                + "{'exp_name': 'promo', 'promoblock': true}}}}, {'HANDLER': 'OTHER', 'TESTID': ['9'], 'CONTEXT': {'MAIN': {'KINOPOISK_TVAPP': "
                + "{'exp_name': 'other'}}}}]", type);

        // Another handler's model is left out; the name comes out of the config, and the first test id is the test.
        assertEquals(1, infos.size());
        assertEquals("promo", infos.get(0).getName());
        assertEquals("7", infos.get(0).getTestId());
        // exp_name is taken out of the config to become the name. Other keys, such as promoblock,
        // stay in configJson.
        assertFalse(infos.get(0).getConfigJson().has("exp_name"));
        assertTrue(infos.get(0).getConfigJson().get("promoblock").getAsBoolean());
    }
}
