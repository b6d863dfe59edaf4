package app.adapter;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.reporting.ErrorReporter;
import app.tv.model.TvProgram;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnounce$lambda_10$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnounce$lambda_11$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnounce$lambda_12$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnounce$lambda_13$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnounce$lambda_14$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnounce$lambda_15$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnounce$lambda_5$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnounce$lambda_6$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnounce$lambda_7$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnounce$lambda_8$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnounce$lambda_9$$inlined$deserializeListSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnouncePromo$lambda_45$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnouncePromo$lambda_46$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnouncePromo$lambda_47$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnouncePromo$lambda_48$$inlined$deserializeListSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnouncePromo$lambda_49$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnouncePromo$lambda_50$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnouncePromo$lambda_51$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnouncePromo$lambda_52$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnouncePromo$lambda_53$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnouncePromo$lambda_54$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnouncePromo$lambda_55$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnouncePromo$lambda_56$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeAnnouncePromo$lambda_57$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeChannelProgram$lambda_86$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeChannelProgram$lambda_87$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeChannelProgram$lambda_88$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeChannelProgram$lambda_89$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeChannelProgram$lambda_90$$inlined$deserializeListSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeChannelProgramPromo$lambda_91$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeChannelProgramPromo$lambda_92$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeChannelProgramPromo$lambda_93$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeChannelProgramPromo$lambda_94$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeChannelProgramPromo$lambda_95$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeChannelProgramPromo$lambda_96$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeCompetition$lambda_82$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeCompetition$lambda_83$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeEditorialPromo$lambda_36$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeEditorialPromo$lambda_37$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeEditorialPromo$lambda_38$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeEditorialPromo$lambda_39$$inlined$deserializeListSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeEditorialPromo$lambda_40$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeEditorialPromo$lambda_41$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeEditorialPromo$lambda_42$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeEditorialPromo$lambda_43$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeEditorialPromo$lambda_44$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeHighlight$$inlined$getList$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeHighlight$$inlined$getValue$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeHighlight$$inlined$getValue$2;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeHighlight$$inlined$getValue$3;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeHighlight$$inlined$getValue$4;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeHighlight$$inlined$getValue$5;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeHighlight$$inlined$getValue$6;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeHighlight$$inlined$getValue$7;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLive$lambda_16$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLive$lambda_17$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLive$lambda_18$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLive$lambda_19$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLive$lambda_20$$inlined$deserializeListSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLive$lambda_21$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLive$lambda_22$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLive$lambda_23$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLive$lambda_24$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLive$lambda_25$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLive$lambda_26$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLivePromo$lambda_58$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLivePromo$lambda_59$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLivePromo$lambda_60$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLivePromo$lambda_61$$inlined$deserializeListSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLivePromo$lambda_62$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLivePromo$lambda_63$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLivePromo$lambda_64$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLivePromo$lambda_65$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLivePromo$lambda_66$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLivePromo$lambda_67$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLivePromo$lambda_68$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLivePromo$lambda_69$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeLivePromo$lambda_70$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeRecorded$lambda_27$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeRecorded$lambda_28$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeRecorded$lambda_29$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeRecorded$lambda_30$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeRecorded$lambda_31$$inlined$deserializeListSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeRecorded$lambda_32$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeRecorded$lambda_33$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeRecorded$lambda_34$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeRecorded$lambda_35$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeRecordedPromo$lambda_71$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeRecordedPromo$lambda_72$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeRecordedPromo$lambda_73$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeRecordedPromo$lambda_74$$inlined$deserializeListSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeRecordedPromo$lambda_75$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeRecordedPromo$lambda_76$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeRecordedPromo$lambda_77$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeRecordedPromo$lambda_78$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeRecordedPromo$lambda_79$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeRecordedPromo$lambda_80$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeRecordedPromo$lambda_81$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeReview$$inlined$getList$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeReview$$inlined$getValue$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeReview$$inlined$getValue$2;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeReview$$inlined$getValue$3;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeReview$$inlined$getValue$4;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeReview$$inlined$getValue$5;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeReview$$inlined$getValue$6;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeReview$$inlined$getValue$7;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeTeam$lambda_84$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.SportItemDeserializer$deserializeTeam$lambda_85$$inlined$deserializeSafe$1;
import ru.syreno.data.model.sport.SportEditorialType;
import ru.syreno.data.model.sport.SportEventState;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.data.model.sport.SportItemType;

/**
 * Десериализатор для класса [[SportItem]].
 *
 * @param errorReporter репортер ошибок
 */
public final class SportItemJsonDeserializer extends ErrorReportingDeserializer {

    /**
     * The errorReporter used throughout deserialize is the one handed to the superclass here.
     */
    public SportItemJsonDeserializer(final ErrorReporter errorReporter) {
        super(errorReporter);
    }

    /**
     * Picks the SportItem subtype from contentType. For editorial kinds it also uses
     * editorialType, and for event kinds eventState. Returns UnsupportedSportItem when contentType
     * is unknown. Returns null when a known kind has an unrecognized subtype or lacks a required
     * field. Throws when the root is not a JSON object.
     */
    @Override
    public Object deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        // json.getAsJsonObject() throws IllegalStateException when the root is not a JSON object,
        // so arrays and primitives never reach the type lookup. JsonObject.get returns Java null
        // only for an absent key. An explicit "contentType": null comes back as JsonNull, and
        // getAsString on that throws instead of taking the null path.
        final JsonElement contentTypeJson = json.getAsJsonObject().get("contentType");
        final String typeName = contentTypeJson == null ? null : contentTypeJson.getAsString();
        // Ищем тип элемента по имени типа из JSON
        SportItemType type = null;
        if (typeName != null) {
            // The match against getTypeName is exact and case-sensitive. The first constant in
            // declaration order wins, so a later constant with the same name would never be
            // chosen.
            for (final SportItemType candidate : SportItemType.values()) {
                if (Objects.equals(candidate.getTypeName(), typeName)) {
                    type = candidate;
                    break;
                }
            }
        }
        // An absent or unmatched contentType gives a non-null UnsupportedSportItem. A known
        // contentType with a bad subtype or a missing required field gives null further down.
        // Callers can therefore tell an unknown kind from a broken item. The outer default branch
        // returns the same value, so keep the two in step.
        if (type == null) {
            return new SportItem.UnsupportedSportItem(null, null, 3);
        }

        // Every branch reads its fields in a fixed order and returns null at the first required
        // field that is absent or comes back null. Fields after that one are never read, so
        // nothing past it reaches a_2.f. Required fields are only null-checked, so blank strings
        // pass. Optional fields go to the constructor as null.
        switch (type) {
            // Both editorial content types share one parser. The matched type is passed on to the
            // constructor, so the item keeps which of the two it came from.
            case EDITORIAL, VERTICAL_EDITORIAL -> {
                final JsonElement editorialTypeOptional =
                    json.getAsJsonObject().get("editorialType");
                // As with contentType, an explicit JSON null here is a JsonNull and getAsString
                // throws on it. Only an absent key gives the null path.
                final String editorialTypeName = editorialTypeOptional == null ? null : editorialTypeOptional.getAsString();
                final SportEditorialType editorialType = editorialTypeName == null ? null : SportEditorialType.Companion.fromString(editorialTypeName);

                // editorialType is null both when the key is absent and when fromString gives null
                // for the name. Either way a_2.p is called with the editorial label and the result
                // is null, not an UnsupportedSportItem.
                if (editorialType == null) {
                    kotlin.random.a_2.p(json, errorReporter, "sportItem editorial type");
                    return null;
                }
                switch (editorialType) {
                    // A review requires contentId, horizontalPosterUrl, verticalPosterUrl, name
                    // and teams. comment, coverUrl and duration are optional.
                    case REVIEW -> {
                        final JsonObject jsonObject = json.getAsJsonObject();
                        final JsonElement contentIdJson = jsonObject.get("contentId");
                        final String contentId = contentIdJson == null ? null : kotlin.random.a_2.f(context, contentIdJson, errorReporter, SportItemDeserializer$deserializeReview$$inlined$getValue$1.INSTANCE);
                        if (contentId == null) {
                            return null;
                        }
                        final JsonElement horizontalPosterUrlJson = jsonObject.get("horizontalPosterUrl");
                        final String horizontalPosterUrl = horizontalPosterUrlJson == null ? null : kotlin.random.a_2.f(context, horizontalPosterUrlJson, errorReporter, SportItemDeserializer$deserializeReview$$inlined$getValue$2.INSTANCE);
                        if (horizontalPosterUrl == null) {
                            return null;
                        }
                        final JsonElement verticalPosterUrlJson = jsonObject.get("verticalPosterUrl");
                        final String verticalPosterUrl = verticalPosterUrlJson == null ? null : kotlin.random.a_2.f(context, verticalPosterUrlJson, errorReporter, SportItemDeserializer$deserializeReview$$inlined$getValue$3.INSTANCE);
                        if (verticalPosterUrl == null) {
                            return null;
                        }
                        final JsonElement nameJson = jsonObject.get("name");
                        final String name = nameJson == null ? null : kotlin.random.a_2.f(context, nameJson, errorReporter, SportItemDeserializer$deserializeReview$$inlined$getValue$4.INSTANCE);
                        if (name == null) {
                            return null;
                        }
                        final JsonElement teamsJson = jsonObject.get("teams");
                        final List teams = teamsJson == null ? null : kotlin.random.a_2.f(context, teamsJson, errorReporter, SportItemDeserializer$deserializeReview$$inlined$getList$1.INSTANCE);
                        // Only a null result rejects the item; an empty team list passes this
                        // check.
                        if (teams == null) {
                            return null;
                        }
                        final JsonElement commentJson = jsonObject.get("comment");
                        final String comment = commentJson == null ? null : kotlin.random.a_2.f(context, commentJson, errorReporter, SportItemDeserializer$deserializeReview$$inlined$getValue$5.INSTANCE);
                        final JsonElement coverUrlJson = jsonObject.get("coverUrl");
                        final String coverUrl = coverUrlJson == null ? null : kotlin.random.a_2.f(context, coverUrlJson, errorReporter, SportItemDeserializer$deserializeReview$$inlined$getValue$6.INSTANCE);
                        final JsonElement durationJson = jsonObject.get("duration");
                        final Integer duration = durationJson == null ? null : kotlin.random.a_2.f(context, durationJson, errorReporter, SportItemDeserializer$deserializeReview$$inlined$getValue$7.INSTANCE);
                        // ReviewEditorial takes coverUrl before the two poster URLs.
                        // HighlightEditorial takes it after them. All three are Strings, so
                        // swapping them here still compiles; check against the constructor when
                        // editing.
                        return new SportItem.Editorial.ReviewEditorial(type, contentId, teams, name, comment, coverUrl, horizontalPosterUrl, verticalPosterUrl, duration);
                    }
                    // A highlight uses the same required and optional fields as a review; only the
                    // constructor differs.
                    case HIGHLIGHT -> {
                        final JsonObject jsonObject = json.getAsJsonObject();
                        final JsonElement contentIdJson = jsonObject.get("contentId");
                        final String contentId = contentIdJson == null ? null : kotlin.random.a_2.f(context, contentIdJson, errorReporter, SportItemDeserializer$deserializeHighlight$$inlined$getValue$1.INSTANCE);
                        if (contentId == null) {
                            return null;
                        }
                        final JsonElement horizontalPosterUrlJson = jsonObject.get("horizontalPosterUrl");
                        final String horizontalPosterUrl = horizontalPosterUrlJson == null ? null : kotlin.random.a_2.f(context, horizontalPosterUrlJson, errorReporter, SportItemDeserializer$deserializeHighlight$$inlined$getValue$2.INSTANCE);
                        if (horizontalPosterUrl == null) {
                            return null;
                        }
                        final JsonElement verticalPosterUrlJson = jsonObject.get("verticalPosterUrl");
                        final String verticalPosterUrl = verticalPosterUrlJson == null ? null : kotlin.random.a_2.f(context, verticalPosterUrlJson, errorReporter, SportItemDeserializer$deserializeHighlight$$inlined$getValue$3.INSTANCE);
                        if (verticalPosterUrl == null) {
                            return null;
                        }
                        final JsonElement nameJson = jsonObject.get("name");
                        final String name = nameJson == null ? null : kotlin.random.a_2.f(context, nameJson, errorReporter, SportItemDeserializer$deserializeHighlight$$inlined$getValue$4.INSTANCE);
                        if (name == null) {
                            return null;
                        }
                        final JsonElement teamsJson = jsonObject.get("teams");
                        final List teams = teamsJson == null ? null : kotlin.random.a_2.f(context, teamsJson, errorReporter, SportItemDeserializer$deserializeHighlight$$inlined$getList$1.INSTANCE);
                        if (teams == null) {
                            return null;
                        }
                        final JsonElement commentJson = jsonObject.get("comment");
                        final String comment = commentJson == null ? null : kotlin.random.a_2.f(context, commentJson, errorReporter, SportItemDeserializer$deserializeHighlight$$inlined$getValue$5.INSTANCE);
                        final JsonElement coverUrlJson = jsonObject.get("coverUrl");
                        final String coverUrl = coverUrlJson == null ? null : kotlin.random.a_2.f(context, coverUrlJson, errorReporter, SportItemDeserializer$deserializeHighlight$$inlined$getValue$6.INSTANCE);
                        final JsonElement durationJson = jsonObject.get("duration");
                        final Integer duration = durationJson == null ? null : kotlin.random.a_2.f(context, durationJson, errorReporter, SportItemDeserializer$deserializeHighlight$$inlined$getValue$7.INSTANCE);
                        // Here the poster URLs come before coverUrl, which is the reverse of the
                        // ReviewEditorial call. The values are read in the same order in both
                        // branches; only the argument order differs.
                        return new SportItem.Editorial.HighlightEditorial(type, contentId, teams, name, comment, horizontalPosterUrl, verticalPosterUrl, coverUrl, duration);
                    }
                    // Any other SportEditorialType constant is handled like an unrecognized name:
                    // a_2.p with the editorial label, then null.
                    default -> {
                        kotlin.random.a_2.p(json, errorReporter, "sportItem editorial type");
                        return null;
                    }
                }
            }
            // Only REVIEW and HIGHLIGHT are accepted for a promo. Unlike the editorial branches,
            // autoplay is required here, horizontalPosterUrl is optional, and verticalPosterUrl is
            // not read at all.
            case EDITORIAL_PROMO -> {
                // An explicit JSON null here reaches getAsString as JsonNull and throws, as with
                // contentType.
                final JsonElement editorialTypeJson = json.getAsJsonObject().get("editorialType");
                final String editorialTypeName = editorialTypeJson == null ? null : editorialTypeJson.getAsString();
                final SportEditorialType editorialType = editorialTypeName == null ? null : SportEditorialType.Companion.fromString(editorialTypeName);

                // Comparing enum constants with == is null-safe. An absent or unrecognized
                // editorialType therefore falls into the else branch without a separate null
                // check.
                if (editorialType == SportEditorialType.REVIEW || editorialType == SportEditorialType.HIGHLIGHT) {
                    final JsonObject jsonObject = json.getAsJsonObject();
                    final JsonElement contentIdJson = jsonObject.get("contentId");
                    final String contentId = contentIdJson == null ? null : kotlin.random.a_2.f(context, contentIdJson, errorReporter, SportItemDeserializer$deserializeEditorialPromo$lambda_36$$inlined$deserializeSafe$1.INSTANCE);
                    if (contentId == null) {
                        return null;
                    }
                    final JsonElement competitionIdJson = jsonObject.get("competitionId");
                    final String competitionId = competitionIdJson == null ? null : kotlin.random.a_2.f(context, competitionIdJson, errorReporter, SportItemDeserializer$deserializeEditorialPromo$lambda_37$$inlined$deserializeSafe$1.INSTANCE);
                    if (competitionId == null) {
                        return null;
                    }
                    final JsonElement nameJson = jsonObject.get("name");
                    final String name = nameJson == null ? null : kotlin.random.a_2.f(context, nameJson, errorReporter, SportItemDeserializer$deserializeEditorialPromo$lambda_38$$inlined$deserializeSafe$1.INSTANCE);
                    if (name == null) {
                        return null;
                    }
                    final JsonElement teamsJson = jsonObject.get("teams");
                    final List teams = teamsJson == null ? null : kotlin.random.a_2.f(context, teamsJson, errorReporter, SportItemDeserializer$deserializeEditorialPromo$lambda_39$$inlined$deserializeListSafe$1.INSTANCE);
                    if (teams == null) {
                        return null;
                    }
                    // Only an absent or null autoplay rejects the item. A present false passes.
                    final JsonElement autoplayJson = jsonObject.get("autoplay");
                    final Boolean autoplay = autoplayJson == null ? null : kotlin.random.a_2.f(context, autoplayJson, errorReporter, SportItemDeserializer$deserializeEditorialPromo$lambda_40$$inlined$deserializeSafe$1.INSTANCE);
                    if (autoplay == null) {
                        return null;
                    }
                    final JsonElement commentJson = jsonObject.get("comment");
                    final String comment = commentJson == null ? null : kotlin.random.a_2.f(context, commentJson, errorReporter, SportItemDeserializer$deserializeEditorialPromo$lambda_41$$inlined$deserializeSafe$1.INSTANCE);
                    final JsonElement durationJson = jsonObject.get("duration");
                    final Integer duration = durationJson == null ? null : kotlin.random.a_2.f(context, durationJson, errorReporter, SportItemDeserializer$deserializeEditorialPromo$lambda_42$$inlined$deserializeSafe$1.INSTANCE);
                    final JsonElement horizontalPosterUrlJson = jsonObject.get("horizontalPosterUrl");
                    final String horizontalPosterUrl = horizontalPosterUrlJson == null ? null : kotlin.random.a_2.f(context, horizontalPosterUrlJson, errorReporter, SportItemDeserializer$deserializeEditorialPromo$lambda_43$$inlined$deserializeSafe$1.INSTANCE);
                    final JsonElement coverUrlJson = jsonObject.get("coverUrl");
                    final String coverUrl = coverUrlJson == null ? null : kotlin.random.a_2.f(context, coverUrlJson, errorReporter, SportItemDeserializer$deserializeEditorialPromo$lambda_44$$inlined$deserializeSafe$1.INSTANCE);
                    // The parsed editorialType (REVIEW or HIGHLIGHT) is stored here. The editorial
                    // branches store the contentType instead.
                    return new SportItem.EditorialPromo(competitionId, contentId, editorialType, name, teams, horizontalPosterUrl, autoplay, comment, coverUrl, duration);
                } else {
                    kotlin.random.a_2.p(json, errorReporter, "sportItem editorial type");
                    return null;
                }
            }
            // All three event states require competitionId, contentId, horizontalPosterUrl, name
            // and teams. ANNOUNCE and LIVE also require updateDelay, and ANNOUNCE additionally
            // requires announceDate.
            case SPORT_EVENT -> {
                // An explicit JSON null for eventState throws at getAsString; only an absent key
                // is treated as a missing state.
                final JsonElement eventStateJson = json.getAsJsonObject().get("eventState");
                final String eventStateName = eventStateJson == null ? null : eventStateJson.getAsString();
                final SportEventState eventState = eventStateName == null ? null : SportEventState.Companion.fromString(eventStateName);

                // A missing or unrecognized state ends in a_2.p with the "sportItem event state"
                // label and a null result.
                if (eventState == null) {
                    kotlin.random.a_2.p(json, errorReporter, "sportItem event state");
                    return null;
                }
                switch (eventState) {
                    case ANNOUNCE -> {
                        final JsonObject jsonObject = json.getAsJsonObject();
                        final JsonElement competitionIdJson = jsonObject.get("competitionId");
                        final String competitionId = competitionIdJson == null ? null : kotlin.random.a_2.f(context, competitionIdJson, errorReporter, SportItemDeserializer$deserializeAnnounce$lambda_5$$inlined$deserializeSafe$1.INSTANCE);
                        if (competitionId == null) {
                            return null;
                        }
                        final JsonElement contentIdJson = jsonObject.get("contentId");
                        final String contentId = contentIdJson == null ? null : kotlin.random.a_2.f(context, contentIdJson, errorReporter, SportItemDeserializer$deserializeAnnounce$lambda_6$$inlined$deserializeSafe$1.INSTANCE);
                        if (contentId == null) {
                            return null;
                        }
                        final JsonElement horizontalPosterUrlJson = jsonObject.get("horizontalPosterUrl");
                        final String horizontalPosterUrl = horizontalPosterUrlJson == null ? null : kotlin.random.a_2.f(context, horizontalPosterUrlJson, errorReporter, SportItemDeserializer$deserializeAnnounce$lambda_7$$inlined$deserializeSafe$1.INSTANCE);
                        if (horizontalPosterUrl == null) {
                            return null;
                        }
                        final JsonElement nameJson = jsonObject.get("name");
                        final String name = nameJson == null ? null : kotlin.random.a_2.f(context, nameJson, errorReporter, SportItemDeserializer$deserializeAnnounce$lambda_8$$inlined$deserializeSafe$1.INSTANCE);
                        if (name == null) {
                            return null;
                        }
                        final JsonElement teamsJson = jsonObject.get("teams");
                        final List teams = teamsJson == null ? null : kotlin.random.a_2.f(context, teamsJson, errorReporter, SportItemDeserializer$deserializeAnnounce$lambda_9$$inlined$deserializeListSafe$1.INSTANCE);
                        if (teams == null) {
                            return null;
                        }
                        final JsonElement updateDelayJson = jsonObject.get("updateDelay");
                        // updateDelay is only null-checked. Zero or negative values pass
                        // unchanged.
                        final Integer updateDelay = updateDelayJson == null ? null : kotlin.random.a_2.f(context, updateDelayJson, errorReporter, SportItemDeserializer$deserializeAnnounce$lambda_10$$inlined$deserializeSafe$1.INSTANCE);
                        if (updateDelay == null) {
                            return null;
                        }
                        final JsonElement announceDateJson = jsonObject.get("announceDate");
                        // announceDate is a Joda DateTime, while the channel program branches read
                        // currentTime as java.util.Date. Keep each variable's type matched to its
                        // constructor parameter.
                        final DateTime announceDate = announceDateJson == null ? null : kotlin.random.a_2.f(context, announceDateJson, errorReporter, SportItemDeserializer$deserializeAnnounce$lambda_11$$inlined$deserializeSafe$1.INSTANCE);
                        if (announceDate == null) {
                            return null;
                        }
                        final JsonElement commentJson = jsonObject.get("comment");
                        final String comment = commentJson == null ? null : kotlin.random.a_2.f(context, commentJson, errorReporter, SportItemDeserializer$deserializeAnnounce$lambda_12$$inlined$deserializeSafe$1.INSTANCE);
                        final JsonElement shortDescriptionJson = jsonObject.get("shortDescription");
                        final String shortDescription = shortDescriptionJson == null ? null : kotlin.random.a_2.f(context, shortDescriptionJson, errorReporter, SportItemDeserializer$deserializeAnnounce$lambda_13$$inlined$deserializeSafe$1.INSTANCE);
                        final JsonElement coverUrlJson = jsonObject.get("coverUrl");
                        final String coverUrl = coverUrlJson == null ? null : kotlin.random.a_2.f(context, coverUrlJson, errorReporter, SportItemDeserializer$deserializeAnnounce$lambda_14$$inlined$deserializeSafe$1.INSTANCE);
                        final JsonElement backgroundUrlJson = jsonObject.get("backgroundUrl");
                        final String backgroundUrl = backgroundUrlJson == null ? null : kotlin.random.a_2.f(context, backgroundUrlJson, errorReporter, SportItemDeserializer$deserializeAnnounce$lambda_15$$inlined$deserializeSafe$1.INSTANCE);
                        return new SportItem.Event.Announce(contentId, competitionId, teams, name, comment, shortDescription, horizontalPosterUrl, coverUrl, backgroundUrl, updateDelay, announceDate);
                    }
                    case LIVE -> {
                        final JsonObject jsonObject = json.getAsJsonObject();
                        final JsonElement competitionIdJson = jsonObject.get("competitionId");
                        final String competitionId = competitionIdJson == null ? null : kotlin.random.a_2.f(context, competitionIdJson, errorReporter, SportItemDeserializer$deserializeLive$lambda_16$$inlined$deserializeSafe$1.INSTANCE);
                        if (competitionId == null) {
                            return null;
                        }
                        final JsonElement contentIdJson = jsonObject.get("contentId");
                        final String contentId = contentIdJson == null ? null : kotlin.random.a_2.f(context, contentIdJson, errorReporter, SportItemDeserializer$deserializeLive$lambda_17$$inlined$deserializeSafe$1.INSTANCE);
                        if (contentId == null) {
                            return null;
                        }
                        final JsonElement horizontalPosterUrlJson = jsonObject.get("horizontalPosterUrl");
                        final String horizontalPosterUrl = horizontalPosterUrlJson == null ? null : kotlin.random.a_2.f(context, horizontalPosterUrlJson, errorReporter, SportItemDeserializer$deserializeLive$lambda_18$$inlined$deserializeSafe$1.INSTANCE);
                        if (horizontalPosterUrl == null) {
                            return null;
                        }
                        final JsonElement nameJson = jsonObject.get("name");
                        final String name = nameJson == null ? null : kotlin.random.a_2.f(context, nameJson, errorReporter, SportItemDeserializer$deserializeLive$lambda_19$$inlined$deserializeSafe$1.INSTANCE);
                        if (name == null) {
                            return null;
                        }
                        final JsonElement teamsJson = jsonObject.get("teams");
                        final List teams = teamsJson == null ? null : kotlin.random.a_2.f(context, teamsJson, errorReporter, SportItemDeserializer$deserializeLive$lambda_20$$inlined$deserializeListSafe$1.INSTANCE);
                        if (teams == null) {
                            return null;
                        }
                        final JsonElement updateDelayJson = jsonObject.get("updateDelay");
                        final Integer updateDelay = updateDelayJson == null ? null : kotlin.random.a_2.f(context, updateDelayJson, errorReporter, SportItemDeserializer$deserializeLive$lambda_21$$inlined$deserializeSafe$1.INSTANCE);
                        if (updateDelay == null) {
                            return null;
                        }
                        final JsonElement commentJson = jsonObject.get("comment");
                        final String comment = commentJson == null ? null : kotlin.random.a_2.f(context, commentJson, errorReporter, SportItemDeserializer$deserializeLive$lambda_22$$inlined$deserializeSafe$1.INSTANCE);
                        final JsonElement shortDescriptionJson = jsonObject.get("shortDescription");
                        final String shortDescription = shortDescriptionJson == null ? null : kotlin.random.a_2.f(context, shortDescriptionJson, errorReporter, SportItemDeserializer$deserializeLive$lambda_23$$inlined$deserializeSafe$1.INSTANCE);
                        final JsonElement coverUrlJson = jsonObject.get("coverUrl");
                        final String coverUrl = coverUrlJson == null ? null : kotlin.random.a_2.f(context, coverUrlJson, errorReporter, SportItemDeserializer$deserializeLive$lambda_24$$inlined$deserializeSafe$1.INSTANCE);
                        final JsonElement backgroundUrlJson = jsonObject.get("backgroundUrl");
                        final String backgroundUrl = backgroundUrlJson == null ? null : kotlin.random.a_2.f(context, backgroundUrlJson, errorReporter, SportItemDeserializer$deserializeLive$lambda_25$$inlined$deserializeSafe$1.INSTANCE);
                        // liveMeta is optional, so a LiveEvent can be built with a null liveMeta.
                        final JsonElement liveMetaJson = jsonObject.get("liveMeta");
                        final SportItem.Event.LiveMeta liveMeta = liveMetaJson == null ? null : kotlin.random.a_2.f(context, liveMetaJson, errorReporter, SportItemDeserializer$deserializeLive$lambda_26$$inlined$deserializeSafe$1.INSTANCE);
                        return new SportItem.Event.LiveEvent(contentId, competitionId, teams, name, comment, shortDescription, horizontalPosterUrl, coverUrl, backgroundUrl, updateDelay, liveMeta);
                    }
                    // A recorded event reads no updateDelay, announceDate or liveMeta. Such keys
                    // in the JSON are ignored.
                    case RECORDED -> {
                        final JsonObject jsonObject = json.getAsJsonObject();
                        final JsonElement competitionIdJson = jsonObject.get("competitionId");
                        final String competitionId = competitionIdJson == null ? null : kotlin.random.a_2.f(context, competitionIdJson, errorReporter, SportItemDeserializer$deserializeRecorded$lambda_27$$inlined$deserializeSafe$1.INSTANCE);
                        if (competitionId == null) {
                            return null;
                        }
                        final JsonElement contentIdJson = jsonObject.get("contentId");
                        final String contentId = contentIdJson == null ? null : kotlin.random.a_2.f(context, contentIdJson, errorReporter, SportItemDeserializer$deserializeRecorded$lambda_28$$inlined$deserializeSafe$1.INSTANCE);
                        if (contentId == null) {
                            return null;
                        }
                        final JsonElement horizontalPosterUrlJson = jsonObject.get("horizontalPosterUrl");
                        String horizontalPosterUrl = horizontalPosterUrlJson == null ? null : kotlin.random.a_2.f(context, horizontalPosterUrlJson, errorReporter, SportItemDeserializer$deserializeRecorded$lambda_29$$inlined$deserializeSafe$1.INSTANCE);
                        if (horizontalPosterUrl == null) {
                            return null;
                        }
                        final JsonElement nameJson = jsonObject.get("name");
                        final String name = nameJson == null ? null : kotlin.random.a_2.f(context, nameJson, errorReporter, SportItemDeserializer$deserializeRecorded$lambda_30$$inlined$deserializeSafe$1.INSTANCE);
                        if (name == null) {
                            return null;
                        }
                        final JsonElement teamsJson = jsonObject.get("teams");
                        final List teams = teamsJson == null ? null : kotlin.random.a_2.f(context, teamsJson, errorReporter, SportItemDeserializer$deserializeRecorded$lambda_31$$inlined$deserializeListSafe$1.INSTANCE);
                        if (teams == null) {
                            return null;
                        }
                        final JsonElement commentJson = jsonObject.get("comment");
                        final String comment = commentJson == null ? null : kotlin.random.a_2.f(context, commentJson, errorReporter, SportItemDeserializer$deserializeRecorded$lambda_32$$inlined$deserializeSafe$1.INSTANCE);
                        final JsonElement shortDescriptionJson = jsonObject.get("shortDescription");
                        final String shortDescription = shortDescriptionJson == null ? null : kotlin.random.a_2.f(context, shortDescriptionJson, errorReporter, SportItemDeserializer$deserializeRecorded$lambda_33$$inlined$deserializeSafe$1.INSTANCE);
                        final JsonElement coverUrlJson = jsonObject.get("coverUrl");
                        final String coverUrl = coverUrlJson == null ? null : kotlin.random.a_2.f(context, coverUrlJson, errorReporter, SportItemDeserializer$deserializeRecorded$lambda_34$$inlined$deserializeSafe$1.INSTANCE);
                        final JsonElement backgroundUrlJson = jsonObject.get("backgroundUrl");
                        final String backgroundUrl = backgroundUrlJson == null ? null : kotlin.random.a_2.f(context, backgroundUrlJson, errorReporter, SportItemDeserializer$deserializeRecorded$lambda_35$$inlined$deserializeSafe$1.INSTANCE);
                        return new SportItem.Event.RecordedEvent(contentId, competitionId, teams, name, comment, shortDescription, horizontalPosterUrl, coverUrl, backgroundUrl);
                    }
                    // Any other SportEventState constant is handled like an unrecognized name.
                    default -> {
                        kotlin.random.a_2.p(json, errorReporter, "sportItem event state");
                        return null;
                    }
                }
            }
            // Promo events also require autoplay and videoContentId. horizontalPosterUrl becomes
            // optional and is read last. The label "sportItem promo event state" keeps these
            // failures apart from the plain event branch.
            case SPORT_EVENT_PROMO -> {
                // An explicit JSON null for eventState throws at getAsString here as well.
                final JsonElement eventStateJson = json.getAsJsonObject().get("eventState");
                final String eventStateName = eventStateJson == null ? null : eventStateJson.getAsString();
                final SportEventState eventState = eventStateName == null ? null : SportEventState.Companion.fromString(eventStateName);

                if (eventState == null) {
                    kotlin.random.a_2.p(json, errorReporter, "sportItem promo event state");
                    return null;
                }
                switch (eventState) {
                    case ANNOUNCE -> {
                        final JsonObject jsonObject = json.getAsJsonObject();
                        final JsonElement competitionIdJson = jsonObject.get("competitionId");
                        final String competitionId = competitionIdJson == null ? null : kotlin.random.a_2.f(context, competitionIdJson, errorReporter, SportItemDeserializer$deserializeAnnouncePromo$lambda_45$$inlined$deserializeSafe$1.INSTANCE);
                        if (competitionId == null) {
                            return null;
                        }
                        final JsonElement contentIdJson = jsonObject.get("contentId");
                        final String contentId = contentIdJson == null ? null : kotlin.random.a_2.f(context, contentIdJson, errorReporter, SportItemDeserializer$deserializeAnnouncePromo$lambda_46$$inlined$deserializeSafe$1.INSTANCE);
                        if (contentId == null) {
                            return null;
                        }
                        final JsonElement nameJson = jsonObject.get("name");
                        final String name = nameJson == null ? null : kotlin.random.a_2.f(context, nameJson, errorReporter, SportItemDeserializer$deserializeAnnouncePromo$lambda_47$$inlined$deserializeSafe$1.INSTANCE);
                        if (name == null) {
                            return null;
                        }
                        final JsonElement teamsJson = jsonObject.get("teams");
                        final List teams = teamsJson == null ? null : kotlin.random.a_2.f(context, teamsJson, errorReporter, SportItemDeserializer$deserializeAnnouncePromo$lambda_48$$inlined$deserializeListSafe$1.INSTANCE);
                        if (teams == null) {
                            return null;
                        }
                        // autoplay is required for every promo state. Only an absent or null value
                        // rejects the item; false passes.
                        final JsonElement autoplayJson = jsonObject.get("autoplay");
                        final Boolean autoplay = autoplayJson == null ? null : kotlin.random.a_2.f(context, autoplayJson, errorReporter, SportItemDeserializer$deserializeAnnouncePromo$lambda_49$$inlined$deserializeSafe$1.INSTANCE);
                        if (autoplay == null) {
                            return null;
                        }
                        // videoContentId is a separate key from contentId, and both are required
                        // for an announce promo.
                        final JsonElement videoContentIdJson = jsonObject.get("videoContentId");
                        final String videoContentId = videoContentIdJson == null ? null : kotlin.random.a_2.f(context, videoContentIdJson, errorReporter, SportItemDeserializer$deserializeAnnouncePromo$lambda_50$$inlined$deserializeSafe$1.INSTANCE);
                        if (videoContentId == null) {
                            return null;
                        }
                        final JsonElement updateDelayJson = jsonObject.get("updateDelay");
                        final Integer updateDelay = updateDelayJson == null ? null : kotlin.random.a_2.f(context, updateDelayJson, errorReporter, SportItemDeserializer$deserializeAnnouncePromo$lambda_51$$inlined$deserializeSafe$1.INSTANCE);
                        if (updateDelay == null) {
                            return null;
                        }
                        // Unlike the plain announce branch, this promo still requires
                        // announceDate. The LIVE and RECORDED promos do not read it.
                        final JsonElement announceDateJson = jsonObject.get("announceDate");
                        final DateTime announceDate = announceDateJson == null ? null : kotlin.random.a_2.f(context, announceDateJson, errorReporter, SportItemDeserializer$deserializeAnnouncePromo$lambda_52$$inlined$deserializeSafe$1.INSTANCE);
                        if (announceDate == null) {
                            return null;
                        }
                        final JsonElement commentJson = jsonObject.get("comment");
                        final String comment = commentJson == null ? null : kotlin.random.a_2.f(context, commentJson, errorReporter, SportItemDeserializer$deserializeAnnouncePromo$lambda_53$$inlined$deserializeSafe$1.INSTANCE);
                        final JsonElement shortDescriptionJson = jsonObject.get("shortDescription");
                        final String shortDescription = shortDescriptionJson == null ? null : kotlin.random.a_2.f(context, shortDescriptionJson, errorReporter, SportItemDeserializer$deserializeAnnouncePromo$lambda_54$$inlined$deserializeSafe$1.INSTANCE);
                        final JsonElement coverUrlJson = jsonObject.get("coverUrl");
                        final String coverUrl = coverUrlJson == null ? null : kotlin.random.a_2.f(context, coverUrlJson, errorReporter, SportItemDeserializer$deserializeAnnouncePromo$lambda_55$$inlined$deserializeSafe$1.INSTANCE);
                        final JsonElement backgroundUrlJson = jsonObject.get("backgroundUrl");
                        final String backgroundUrl = backgroundUrlJson == null ? null : kotlin.random.a_2.f(context, backgroundUrlJson, errorReporter, SportItemDeserializer$deserializeAnnouncePromo$lambda_56$$inlined$deserializeSafe$1.INSTANCE);
                        final JsonElement horizontalPosterUrlJson = jsonObject.get("horizontalPosterUrl");
                        final String horizontalPosterUrl = horizontalPosterUrlJson == null ? null : kotlin.random.a_2.f(context, horizontalPosterUrlJson, errorReporter, SportItemDeserializer$deserializeAnnouncePromo$lambda_57$$inlined$deserializeSafe$1.INSTANCE);
                        // The promo constructors put name before teams, where the Event
                        // constructors put teams before name. After comment, the String arguments
                        // run backgroundUrl, coverUrl, shortDescription, horizontalPosterUrl. That
                        // is a different order from the Event constructors, and since these are
                        // all Strings a mix-up compiles silently.
                        return new SportItem.EventPromo.AnnounceSportEvent(contentId, competitionId, name, teams, autoplay, comment, backgroundUrl, coverUrl, shortDescription, horizontalPosterUrl, updateDelay, announceDate, videoContentId);
                    }
                    case LIVE -> {
                        final JsonObject jsonObject = json.getAsJsonObject();
                        final JsonElement competitionIdJson = jsonObject.get("competitionId");
                        final String competitionId = competitionIdJson == null ? null : kotlin.random.a_2.f(context, competitionIdJson, errorReporter, SportItemDeserializer$deserializeLivePromo$lambda_58$$inlined$deserializeSafe$1.INSTANCE);
                        if (competitionId == null) {
                            return null;
                        }
                        final JsonElement contentIdJson = jsonObject.get("contentId");
                        final String contentId = contentIdJson == null ? null : kotlin.random.a_2.f(context, contentIdJson, errorReporter, SportItemDeserializer$deserializeLivePromo$lambda_59$$inlined$deserializeSafe$1.INSTANCE);
                        if (contentId == null) {
                            return null;
                        }
                        final JsonElement nameJson = jsonObject.get("name");
                        final String name = nameJson == null ? null : kotlin.random.a_2.f(context, nameJson, errorReporter, SportItemDeserializer$deserializeLivePromo$lambda_60$$inlined$deserializeSafe$1.INSTANCE);
                        if (name == null) {
                            return null;
                        }
                        final JsonElement teamsJson = jsonObject.get("teams");
                        final List teams = teamsJson == null ? null : kotlin.random.a_2.f(context, teamsJson, errorReporter, SportItemDeserializer$deserializeLivePromo$lambda_61$$inlined$deserializeListSafe$1.INSTANCE);
                        if (teams == null) {
                            return null;
                        }
                        final JsonElement autoplayJson = jsonObject.get("autoplay");
                        final Boolean autoplay = autoplayJson == null ? null : kotlin.random.a_2.f(context, autoplayJson, errorReporter, SportItemDeserializer$deserializeLivePromo$lambda_62$$inlined$deserializeSafe$1.INSTANCE);
                        if (autoplay == null) {
                            return null;
                        }
                        final JsonElement videoContentIdJson = jsonObject.get("videoContentId");
                        final String videoContentId = videoContentIdJson == null ? null : kotlin.random.a_2.f(context, videoContentIdJson, errorReporter, SportItemDeserializer$deserializeLivePromo$lambda_63$$inlined$deserializeSafe$1.INSTANCE);
                        if (videoContentId == null) {
                            return null;
                        }
                        final JsonElement updateDelayJson = jsonObject.get("updateDelay");
                        final Integer updateDelay = updateDelayJson == null ? null : kotlin.random.a_2.f(context, updateDelayJson, errorReporter, SportItemDeserializer$deserializeLivePromo$lambda_64$$inlined$deserializeSafe$1.INSTANCE);
                        if (updateDelay == null) {
                            return null;
                        }
                        final JsonElement commentJson = jsonObject.get("comment");
                        final String comment = commentJson == null ? null : kotlin.random.a_2.f(context, commentJson, errorReporter, SportItemDeserializer$deserializeLivePromo$lambda_65$$inlined$deserializeSafe$1.INSTANCE);
                        final JsonElement shortDescriptionJson = jsonObject.get("shortDescription");
                        final String shortDescription = shortDescriptionJson == null ? null : kotlin.random.a_2.f(context, shortDescriptionJson, errorReporter, SportItemDeserializer$deserializeLivePromo$lambda_66$$inlined$deserializeSafe$1.INSTANCE);
                        final JsonElement coverUrlJson = jsonObject.get("coverUrl");
                        final String coverUrl = coverUrlJson == null ? null : kotlin.random.a_2.f(context, coverUrlJson, errorReporter, SportItemDeserializer$deserializeLivePromo$lambda_67$$inlined$deserializeSafe$1.INSTANCE);
                        final JsonElement backgroundUrlJson = jsonObject.get("backgroundUrl");
                        final String backgroundUrl = backgroundUrlJson == null ? null : kotlin.random.a_2.f(context, backgroundUrlJson, errorReporter, SportItemDeserializer$deserializeLivePromo$lambda_68$$inlined$deserializeSafe$1.INSTANCE);
                        final JsonElement liveMetaJson = jsonObject.get("liveMeta");
                        // liveMeta is optional here, as in the plain live event.
                        final SportItem.Event.LiveMeta liveMeta = liveMetaJson == null ? null : kotlin.random.a_2.f(context, liveMetaJson, errorReporter, SportItemDeserializer$deserializeLivePromo$lambda_69$$inlined$deserializeSafe$1.INSTANCE);
                        final JsonElement horizontalPosterUrlJson = jsonObject.get("horizontalPosterUrl");
                        final String horizontalPosterUrl = horizontalPosterUrlJson == null ? null : kotlin.random.a_2.f(context, horizontalPosterUrlJson, errorReporter, SportItemDeserializer$deserializeLivePromo$lambda_70$$inlined$deserializeSafe$1.INSTANCE);
                        // The String arguments follow the same order as AnnounceSportEvent.
                        // liveMeta takes the slot that announceDate has there, and videoContentId
                        // is last in both.
                        return new SportItem.EventPromo.LiveSportEvent(contentId, competitionId, name, teams, autoplay, comment, backgroundUrl, coverUrl, shortDescription, horizontalPosterUrl, updateDelay, liveMeta, videoContentId);
                    }
                    // A recorded promo reads no updateDelay, announceDate or liveMeta.
                    case RECORDED -> {
                        final JsonObject jsonObject = json.getAsJsonObject();
                        final JsonElement competitionIdJson = jsonObject.get("competitionId");
                        final String competitionId = competitionIdJson == null ? null : kotlin.random.a_2.f(context, competitionIdJson, errorReporter, SportItemDeserializer$deserializeRecordedPromo$lambda_71$$inlined$deserializeSafe$1.INSTANCE);
                        if (competitionId == null) {
                            return null;
                        }
                        final JsonElement contentIdJson = jsonObject.get("contentId");
                        final String contentId = contentIdJson == null ? null : kotlin.random.a_2.f(context, contentIdJson, errorReporter, SportItemDeserializer$deserializeRecordedPromo$lambda_72$$inlined$deserializeSafe$1.INSTANCE);
                        if (contentId == null) {
                            return null;
                        }
                        final JsonElement nameJson = jsonObject.get("name");
                        final String name = nameJson == null ? null : kotlin.random.a_2.f(context, nameJson, errorReporter, SportItemDeserializer$deserializeRecordedPromo$lambda_73$$inlined$deserializeSafe$1.INSTANCE);
                        if (name == null) {
                            return null;
                        }
                        final JsonElement teamsJson = jsonObject.get("teams");
                        final List teams = teamsJson == null ? null : kotlin.random.a_2.f(context, teamsJson, errorReporter, SportItemDeserializer$deserializeRecordedPromo$lambda_74$$inlined$deserializeListSafe$1.INSTANCE);
                        if (teams == null) {
                            return null;
                        }
                        final JsonElement autoplayJson = jsonObject.get("autoplay");
                        final Boolean autoplay = autoplayJson == null ? null : kotlin.random.a_2.f(context, autoplayJson, errorReporter, SportItemDeserializer$deserializeRecordedPromo$lambda_75$$inlined$deserializeSafe$1.INSTANCE);
                        if (autoplay == null) {
                            return null;
                        }
                        final JsonElement videoContentIdJson = jsonObject.get("videoContentId");
                        final String videoContentId = videoContentIdJson == null ? null : kotlin.random.a_2.f(context, videoContentIdJson, errorReporter, SportItemDeserializer$deserializeRecordedPromo$lambda_76$$inlined$deserializeSafe$1.INSTANCE);
                        if (videoContentId == null) {
                            return null;
                        }
                        final JsonElement commentJson = jsonObject.get("comment");
                        final String comment = commentJson == null ? null : kotlin.random.a_2.f(context, commentJson, errorReporter, SportItemDeserializer$deserializeRecordedPromo$lambda_77$$inlined$deserializeSafe$1.INSTANCE);
                        final JsonElement shortDescriptionJson = jsonObject.get("shortDescription");
                        final String shortDescription = shortDescriptionJson == null ? null : kotlin.random.a_2.f(context, shortDescriptionJson, errorReporter, SportItemDeserializer$deserializeRecordedPromo$lambda_78$$inlined$deserializeSafe$1.INSTANCE);
                        final JsonElement coverUrlJson = jsonObject.get("coverUrl");
                        final String coverUrl = coverUrlJson == null ? null : kotlin.random.a_2.f(context, coverUrlJson, errorReporter, SportItemDeserializer$deserializeRecordedPromo$lambda_79$$inlined$deserializeSafe$1.INSTANCE);
                        final JsonElement backgroundUrlJson = jsonObject.get("backgroundUrl");
                        final String backgroundUrl = backgroundUrlJson == null ? null : kotlin.random.a_2.f(context, backgroundUrlJson, errorReporter, SportItemDeserializer$deserializeRecordedPromo$lambda_80$$inlined$deserializeSafe$1.INSTANCE);
                        final JsonElement horizontalPosterUrlJson = jsonObject.get("horizontalPosterUrl");
                        final String horizontalPosterUrl = horizontalPosterUrlJson == null ? null : kotlin.random.a_2.f(context, horizontalPosterUrlJson, errorReporter, SportItemDeserializer$deserializeRecordedPromo$lambda_81$$inlined$deserializeSafe$1.INSTANCE);
                        // The order matches the other promo constructors. There is no updateDelay,
                        // announceDate or liveMeta slot, so videoContentId follows
                        // horizontalPosterUrl directly.
                        return new SportItem.EventPromo.RecordedSportEvent(contentId, competitionId, name, teams, autoplay, comment, backgroundUrl, coverUrl, shortDescription, horizontalPosterUrl, videoContentId);
                    }
                    // Any other SportEventState constant gets the promo label and a null result.
                    default -> {
                        kotlin.random.a_2.p(json, errorReporter, "sportItem promo event state");
                        return null;
                    }
                }
            }
            // A competition needs only competitionId and coverUrl. coverUrl is required here,
            // while it is optional for events and editorials.
            case COMPETITION -> {
                final JsonObject jsonObject = json.getAsJsonObject();
                final JsonElement competitionIdJson = jsonObject.get("competitionId");
                final String competitionId = competitionIdJson == null ? null : kotlin.random.a_2.f(context, competitionIdJson, errorReporter, SportItemDeserializer$deserializeCompetition$lambda_82$$inlined$deserializeSafe$1.INSTANCE);
                if (competitionId == null) {
                    return null;
                }
                final JsonElement coverUrlJson = jsonObject.get("coverUrl");
                final String coverUrl = coverUrlJson == null ? null : kotlin.random.a_2.f(context, coverUrlJson, errorReporter, SportItemDeserializer$deserializeCompetition$lambda_83$$inlined$deserializeSafe$1.INSTANCE);
                if (coverUrl == null) {
                    return null;
                }
                return new SportItem.Competition(competitionId, coverUrl);
            }
            // A team is keyed by "teamId", not "contentId" or "competitionId". coverUrl is
            // required as for competitions.
            case TEAM -> {
                final JsonObject jsonObject = json.getAsJsonObject();
                final JsonElement teamIdJson = jsonObject.get("teamId");
                final String teamId = teamIdJson == null ? null : kotlin.random.a_2.f(context, teamIdJson, errorReporter, SportItemDeserializer$deserializeTeam$lambda_84$$inlined$deserializeSafe$1.INSTANCE);
                if (teamId == null) {
                    return null;
                }
                final JsonElement coverUrlJson = jsonObject.get("coverUrl");
                final String coverUrl = coverUrlJson == null ? null : kotlin.random.a_2.f(context, coverUrlJson, errorReporter, SportItemDeserializer$deserializeTeam$lambda_85$$inlined$deserializeSafe$1.INSTANCE);
                if (coverUrl == null) {
                    return null;
                }
                return new SportItem.Team(teamId, coverUrl);
            }
            // The channel program uses the keys "id" and "title" where other kinds use "contentId"
            // and "name". All five fields are required.
            case ITEM_CHANNEL_PROGRAM -> {
                final JsonObject jsonObject = json.getAsJsonObject();
                final JsonElement idJson = jsonObject.get("id");
                final String id = idJson == null ? null : kotlin.random.a_2.f(context, idJson, errorReporter, SportItemDeserializer$deserializeChannelProgram$lambda_86$$inlined$deserializeSafe$1.INSTANCE);
                if (id == null) {
                    return null;
                }
                final JsonElement titleJson = jsonObject.get("title");
                final String title = titleJson == null ? null : kotlin.random.a_2.f(context, titleJson, errorReporter, SportItemDeserializer$deserializeChannelProgram$lambda_87$$inlined$deserializeSafe$1.INSTANCE);
                if (title == null) {
                    return null;
                }
                final JsonElement currentTimeJson = jsonObject.get("currentTime");
                final Date currentTime = currentTimeJson == null ? null : kotlin.random.a_2.f(context, currentTimeJson, errorReporter, SportItemDeserializer$deserializeChannelProgram$lambda_88$$inlined$deserializeSafe$1.INSTANCE);
                if (currentTime == null) {
                    return null;
                }
                final JsonElement tvChannelLogoUrlJson = jsonObject.get("tvChannelLogoUrl");
                final String tvChannelLogoUrl = tvChannelLogoUrlJson == null ? null : kotlin.random.a_2.f(context, tvChannelLogoUrlJson, errorReporter, SportItemDeserializer$deserializeChannelProgram$lambda_89$$inlined$deserializeSafe$1.INSTANCE);
                if (tvChannelLogoUrl == null) {
                    return null;
                }
                final JsonElement tvProgramsJson = jsonObject.get("tvPrograms");
                // Only a null result rejects the item; an empty program list passes.
                final List tvPrograms = tvProgramsJson == null ? null : kotlin.random.a_2.f(context, tvProgramsJson, errorReporter, SportItemDeserializer$deserializeChannelProgram$lambda_90$$inlined$deserializeListSafe$1.INSTANCE);
                if (tvPrograms == null) {
                    return null;
                }
                return new SportItem.ChannelProgram(id, title, currentTime, tvChannelLogoUrl, tvPrograms);
            }
            // The channel program promo uses "contentId", unlike the plain channel program's "id".
            // It requires all six fields, including a single tvProgram rather than a list.
            case CHANNEL_PROGRAM_PROMO -> {
                final JsonObject jsonObject = json.getAsJsonObject();
                final JsonElement contentIdJson = jsonObject.get("contentId");
                final String contentId = contentIdJson == null ? null : kotlin.random.a_2.f(context, contentIdJson, errorReporter, SportItemDeserializer$deserializeChannelProgramPromo$lambda_91$$inlined$deserializeSafe$1.INSTANCE);
                if (contentId == null) {
                    return null;
                }
                final JsonElement titleJson = jsonObject.get("title");
                final String title = titleJson == null ? null : kotlin.random.a_2.f(context, titleJson, errorReporter, SportItemDeserializer$deserializeChannelProgramPromo$lambda_92$$inlined$deserializeSafe$1.INSTANCE);
                if (title == null) {
                    return null;
                }
                final JsonElement subtitleJson = jsonObject.get("subtitle");
                final String subtitle = subtitleJson == null ? null : kotlin.random.a_2.f(context, subtitleJson, errorReporter, SportItemDeserializer$deserializeChannelProgramPromo$lambda_93$$inlined$deserializeSafe$1.INSTANCE);
                if (subtitle == null) {
                    return null;
                }
                final JsonElement currentTimeJson = jsonObject.get("currentTime");
                final Date currentTime = currentTimeJson == null ? null : kotlin.random.a_2.f(context, currentTimeJson, errorReporter, SportItemDeserializer$deserializeChannelProgramPromo$lambda_94$$inlined$deserializeSafe$1.INSTANCE);
                if (currentTime == null) {
                    return null;
                }
                final JsonElement imageJson = jsonObject.get("image");
                final String image = imageJson == null ? null : kotlin.random.a_2.f(context, imageJson, errorReporter, SportItemDeserializer$deserializeChannelProgramPromo$lambda_95$$inlined$deserializeSafe$1.INSTANCE);
                if (image == null) {
                    return null;
                }
                final JsonElement tvProgramJson = jsonObject.get("tvProgram");
                final TvProgram tvProgram = tvProgramJson == null ? null : kotlin.random.a_2.f(context, tvProgramJson, errorReporter, SportItemDeserializer$deserializeChannelProgramPromo$lambda_96$$inlined$deserializeSafe$1.INSTANCE);
                if (tvProgram == null) {
                    return null;
                }
                return new SportItem.ChannelProgramPromo(contentId, title, subtitle, currentTime, image, tvProgram);
            }
            // Any SportItemType constant not listed above gets the same UnsupportedSportItem as an
            // unknown contentType, not null.
            default -> {
                return new SportItem.UnsupportedSportItem(null, null, 3);
            }
        }
    }
}
