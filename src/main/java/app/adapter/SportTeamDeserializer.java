/*
 * Builds a sport event's TeamInfo from a JSON object whose "teamId", "name" and "logoUrl" are all
 * required. Each is read through a_2.f with its own block, in that order, and the first one that
 * is missing or comes back null ends the read with a null result, so the later keys are never
 * looked at.
 */
package app.adapter;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.reporting.ErrorReporter;
import ru.syreno.data.adapter.SportTeamDeserializeSafe0;
import ru.syreno.data.adapter.SportTeamDeserializeSafe1;
import ru.syreno.data.adapter.SportTeamDeserializeSafe2;
import ru.syreno.data.model.sport.SportItem;

public final class SportTeamDeserializer extends ErrorReportingDeserializer<SportItem.Event.TeamInfo> {
    public SportTeamDeserializer(ErrorReporter errorReporter) {
        super(errorReporter);
    }

    @Override
    public SportItem.Event.TeamInfo deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = JsonHelper.requireJsonObject(json, "json", type, "typeOfT", context, "context");
        JsonElement teamIdElement = jsonObject.get("teamId");
        // Stays null unless all three values are present; that null is what the caller gets for an
        // incomplete team.
        SportItem.Event.TeamInfo info = null;
        String teamId = teamIdElement == null ? null : kotlin.random.a_2.f(context, teamIdElement, errorReporter, SportTeamDeserializeSafe0.INSTANCE);
        if (teamId != null) {
            JsonElement nameElement = jsonObject.get("name");
            String name = nameElement == null ? null : kotlin.random.a_2.f(context, nameElement, errorReporter, SportTeamDeserializeSafe1.INSTANCE);
            if (name != null) {
                JsonElement logoUrlElement = jsonObject.get("logoUrl");
                String logoUrl = logoUrlElement == null ? null : kotlin.random.a_2.f(context, logoUrlElement, errorReporter, SportTeamDeserializeSafe2.INSTANCE);
                if (logoUrl != null) {
                    // Example: {"teamId":"7","name":"Reds"} with no "logoUrl" never reaches this
                    // line, and the method returns null.
                    info = new SportItem.Event.TeamInfo(teamId, name, logoUrl);
                }
            }
        }
        return info;
    }
}
