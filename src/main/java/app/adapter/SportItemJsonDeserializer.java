/*
 * Turns one JSON object into a SportItem subtype for Gson, choosing the subtype from the
 * "contentType" string and, for editorial and event items, from a second key ("editorialType" or
 * "eventState"). Each branch reads its required keys in a fixed order and returns null as soon as
 * one is absent or its a_2.f result is null. It then reads optional keys that may stay null, and
 * finally calls the matching constructor. A missing or unknown contentType yields an
 * UnsupportedSportItem rather than null, while an unrecognised second key leads to an a_2.p call
 * and a null result. The errorReporter given to the constructor goes to ErrorReportingDeserializer
 * and is passed into every a_2.f and a_2.p call.
 */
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
import ru.syreno.data.adapter.AnnouncePromoSafe54;
import ru.syreno.data.adapter.AnnouncePromoSafe55;
import ru.syreno.data.adapter.AnnouncePromoSafe56;
import ru.syreno.data.adapter.AnnouncePromoSafe57;
import ru.syreno.data.adapter.ChannelProgramListSafe90;
import ru.syreno.data.adapter.ChannelProgramPromoSafe91;
import ru.syreno.data.adapter.ChannelProgramPromoSafe92;
import ru.syreno.data.adapter.ChannelProgramPromoSafe93;
import ru.syreno.data.adapter.ChannelProgramPromoSafe94;
import ru.syreno.data.adapter.ChannelProgramPromoSafe95;
import ru.syreno.data.adapter.ChannelProgramPromoSafe96;
import ru.syreno.data.adapter.ChannelProgramSafe86;
import ru.syreno.data.adapter.ChannelProgramSafe87;
import ru.syreno.data.adapter.ChannelProgramSafe88;
import ru.syreno.data.adapter.ChannelProgramSafe89;
import ru.syreno.data.adapter.CompetitionSafe82;
import ru.syreno.data.adapter.CompetitionSafe83;
import ru.syreno.data.adapter.DeserializeAnnounceLambda10;
import ru.syreno.data.adapter.DeserializeAnnounceLambda11;
import ru.syreno.data.adapter.DeserializeAnnounceLambda12;
import ru.syreno.data.adapter.DeserializeAnnounceLambda13;
import ru.syreno.data.adapter.DeserializeAnnounceLambda14;
import ru.syreno.data.adapter.DeserializeAnnounceLambda15;
import ru.syreno.data.adapter.DeserializeAnnounceLambda5;
import ru.syreno.data.adapter.DeserializeAnnounceLambda6;
import ru.syreno.data.adapter.DeserializeAnnounceLambda7;
import ru.syreno.data.adapter.DeserializeAnnounceLambda8;
import ru.syreno.data.adapter.DeserializeAnnounceLambda9;
import ru.syreno.data.adapter.DeserializeAnnouncePromoLambda45;
import ru.syreno.data.adapter.DeserializeAnnouncePromoLambda46;
import ru.syreno.data.adapter.DeserializeAnnouncePromoLambda47;
import ru.syreno.data.adapter.DeserializeAnnouncePromoLambda48;
import ru.syreno.data.adapter.DeserializeAnnouncePromoLambda49;
import ru.syreno.data.adapter.DeserializeAnnouncePromoLambda50;
import ru.syreno.data.adapter.DeserializeAnnouncePromoLambda51;
import ru.syreno.data.adapter.DeserializeAnnouncePromoLambda52;
import ru.syreno.data.adapter.DeserializeAnnouncePromoLambda53;
import ru.syreno.data.adapter.EditorialPromoBoolean;
import ru.syreno.data.adapter.EditorialPromoInteger42;
import ru.syreno.data.adapter.EditorialPromoSafe36;
import ru.syreno.data.adapter.EditorialPromoSafe37;
import ru.syreno.data.adapter.EditorialPromoSafe38;
import ru.syreno.data.adapter.EditorialPromoString41;
import ru.syreno.data.adapter.EditorialPromoString43;
import ru.syreno.data.adapter.EditorialPromoString44;
import ru.syreno.data.adapter.EditorialPromoTeamInfoList;
import ru.syreno.data.adapter.HighlightInteger7;
import ru.syreno.data.adapter.HighlightString1;
import ru.syreno.data.adapter.HighlightString2;
import ru.syreno.data.adapter.HighlightString3;
import ru.syreno.data.adapter.HighlightString4;
import ru.syreno.data.adapter.HighlightString5;
import ru.syreno.data.adapter.HighlightString6;
import ru.syreno.data.adapter.HighlightTeamInfoList;
import ru.syreno.data.adapter.LiveInteger21;
import ru.syreno.data.adapter.LiveMeta26Kt;
import ru.syreno.data.adapter.LivePromoBoolean62Kt;
import ru.syreno.data.adapter.LivePromoInt64Kt;
import ru.syreno.data.adapter.LivePromoLiveMeta69Kt;
import ru.syreno.data.adapter.LivePromoString58Kt;
import ru.syreno.data.adapter.LivePromoString59Kt;
import ru.syreno.data.adapter.LivePromoString60Kt;
import ru.syreno.data.adapter.LivePromoString63Kt;
import ru.syreno.data.adapter.LivePromoString65Kt;
import ru.syreno.data.adapter.LivePromoString66Kt;
import ru.syreno.data.adapter.LivePromoString67Kt;
import ru.syreno.data.adapter.LivePromoString68Kt;
import ru.syreno.data.adapter.LivePromoString70Kt;
import ru.syreno.data.adapter.LivePromoTeamInfoList61Kt;
import ru.syreno.data.adapter.LiveString16;
import ru.syreno.data.adapter.LiveString17;
import ru.syreno.data.adapter.LiveString18;
import ru.syreno.data.adapter.LiveString19;
import ru.syreno.data.adapter.LiveString22;
import ru.syreno.data.adapter.LiveString23Kt;
import ru.syreno.data.adapter.LiveString24Kt;
import ru.syreno.data.adapter.LiveString25Kt;
import ru.syreno.data.adapter.LiveTeamInfoList20;
import ru.syreno.data.adapter.RecordedPromoBoolean75;
import ru.syreno.data.adapter.RecordedPromoString71;
import ru.syreno.data.adapter.RecordedPromoString72;
import ru.syreno.data.adapter.RecordedPromoString73;
import ru.syreno.data.adapter.RecordedPromoString76;
import ru.syreno.data.adapter.RecordedPromoString77;
import ru.syreno.data.adapter.RecordedPromoString78;
import ru.syreno.data.adapter.RecordedPromoString79;
import ru.syreno.data.adapter.RecordedPromoString80;
import ru.syreno.data.adapter.RecordedPromoString81;
import ru.syreno.data.adapter.RecordedPromoTeamInfoList;
import ru.syreno.data.adapter.RecordedString27Kt;
import ru.syreno.data.adapter.RecordedString28Kt;
import ru.syreno.data.adapter.RecordedString29Kt;
import ru.syreno.data.adapter.RecordedString30Kt;
import ru.syreno.data.adapter.RecordedString32;
import ru.syreno.data.adapter.RecordedString33;
import ru.syreno.data.adapter.RecordedString34;
import ru.syreno.data.adapter.RecordedString35;
import ru.syreno.data.adapter.RecordedTeamInfoList;
import ru.syreno.data.adapter.ReviewString1;
import ru.syreno.data.adapter.ReviewString2;
import ru.syreno.data.adapter.ReviewString3;
import ru.syreno.data.adapter.ReviewString4;
import ru.syreno.data.adapter.ReviewTeamInfoList;
import ru.syreno.data.adapter.SportItemReviewGetValue5;
import ru.syreno.data.adapter.SportItemReviewGetValue6;
import ru.syreno.data.adapter.SportItemReviewGetValue7;
import ru.syreno.data.adapter.SportItemTeamDeserializeSafe84;
import ru.syreno.data.adapter.SportItemTeamDeserializeSafe85;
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
     * Hands the reporter to ErrorReportingDeserializer. The deserialize method below reads it back
     * through the inherited errorReporter field, so one reporter instance serves every item this
     * deserializer reads.
     */
    public SportItemJsonDeserializer(final ErrorReporter errorReporter) {
        super(errorReporter);
    }

    /**
     * Returns a SportItem subtype, an UnsupportedSportItem, or null. Null comes back when a second
     * key is not recognised or a required key is missing. UnsupportedSportItem comes back when
     * contentType matches no SportItemType, or when the matched type has no case of its own.
     * typeOfT is never read, so the choice of subtype depends on the JSON alone. Exceptions from
     * getAsJsonObject or getAsString are not caught here and propagate to the caller.
     */
    @Override
    public Object deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        // json.getAsJsonObject() throws IllegalStateException when the root is not a JSON object,
        // so arrays and primitives never reach the type lookup. JsonObject.get returns Java null
        // only for an absent key. An explicit "contentType": null comes back as JsonNull, which
        // takes the same null path.
        final JsonElement contentTypeJson = json.getAsJsonObject().get("contentType");
        // A present, non-null contentType is read with getAsString, so a JSON number such as 5
        // becomes the text "5" and is compared like any other string. A JSON object in this
        // position throws from getAsString instead of reaching the unsupported result.
        final String typeName = contentTypeJson == null || contentTypeJson.isJsonNull() ? null : contentTypeJson.getAsString();
        // Ищем тип элемента по имени типа из JSON
        SportItemType type = null;
        // With no usable name the scan is skipped, type stays null, and the check below returns an
        // UnsupportedSportItem.
        if (typeName != null) {
            // Linear scan in declaration order: the first constant whose getTypeName equals
            // typeName wins, and the break ends the search. The match is an exact, case-sensitive
            // String comparison. Objects.equals lets a constant whose getTypeName is null be
            // compared without a NullPointerException.
            for (final SportItemType candidate : SportItemType.values()) {
                if (Objects.equals(candidate.getTypeName(), typeName)) {
                    type = candidate;
                    break;
                }
            }
        }
        // An absent contentType, an explicit null, or a string that no constant's getTypeName
        // returns all end here. Unlike the null results further down, no a_2.p call is made and
        // the caller gets a non-null placeholder object.
        if (type == null) {
            return new SportItem.UnsupportedSportItem();
        }

        // Each case reads only the keys its constructor needs. Keys a case never mentions are
        // ignored, so extra fields in the JSON never stop an item from being built.
        switch (type) {
            // Both editorial content types share one parsing path. The matched constant stays in
            // type and is passed as the first constructor argument, so the built object still
            // records which of the two it came from.
            case EDITORIAL, VERTICAL_EDITORIAL -> {
                final JsonElement editorialTypeOptional =
                    json.getAsJsonObject().get("editorialType");
                // An explicit JSON null here is a JsonNull and getAsString throws on it. Only an
                // absent key gives the null path.
                final String editorialTypeName = editorialTypeOptional == null ? null : editorialTypeOptional.getAsString();
                // The result of findByTypeName is compared with null below, so a name it does not
                // recognise takes the same path as an absent key.
                final SportEditorialType editorialType = editorialTypeName == null ? null : SportEditorialType.Companion.findByTypeName(editorialTypeName);

                // Unlike an unknown contentType, the item is dropped here: a_2.p receives the
                // whole JSON, the reporter and a label, and the method returns null.
                if (editorialType == null) {
                    kotlin.random.a_2.p(json, errorReporter, "sportItem editorial type");
                    return null;
                }
                // Only REVIEW and HIGHLIGHT build an object. Any other SportEditorialType falls to
                // the default case, which makes the same a_2.p call with the same label and
                // returns null.
                switch (editorialType) {
                    // Required keys, in order: contentId, horizontalPosterUrl, verticalPosterUrl,
                    // name, teams. The first absent key, or the first whose a_2.f result is null,
                    // ends the method with null. Keys after that point are then not read at all,
                    // so no a_2.f call is made for them.
                    case REVIEW -> {
                        // The same getAsJsonObject call is repeated at the start of every case
                        // rather than shared across them.
                        final JsonObject jsonObject = json.getAsJsonObject();
                        final JsonElement contentIdJson = jsonObject.get("contentId");
                        // Each key passes a different final argument to a_2.f (ReviewString1 here,
                        // ReviewString2 for the next key). The result is cast to the type of the
                        // local it is stored in.
                        final String contentId = contentIdJson == null ? null : (String) kotlin.random.a_2.f(context, contentIdJson, errorReporter, ReviewString1.INSTANCE);
                        if (contentId == null) {
                            return null;
                        }
                        final JsonElement horizontalPosterUrlJson = jsonObject.get("horizontalPosterUrl");
                        final String horizontalPosterUrl = horizontalPosterUrlJson == null ? null : (String) kotlin.random.a_2.f(context, horizontalPosterUrlJson, errorReporter, ReviewString2.INSTANCE);
                        if (horizontalPosterUrl == null) {
                            return null;
                        }
                        final JsonElement verticalPosterUrlJson = jsonObject.get("verticalPosterUrl");
                        final String verticalPosterUrl = verticalPosterUrlJson == null ? null : (String) kotlin.random.a_2.f(context, verticalPosterUrlJson, errorReporter, ReviewString3.INSTANCE);
                        if (verticalPosterUrl == null) {
                            return null;
                        }
                        final JsonElement nameJson = jsonObject.get("name");
                        final String name = nameJson == null ? null : (String) kotlin.random.a_2.f(context, nameJson, errorReporter, ReviewString4.INSTANCE);
                        if (name == null) {
                            return null;
                        }
                        // teams is required: an absent teams key returns null even if every key
                        // before it was present. Whether an empty JSON array gets through depends
                        // only on whether the a_2.f result is non-null.
                        final JsonElement teamsJson = jsonObject.get("teams");
                        final List teams = teamsJson == null ? null : (List) kotlin.random.a_2.f(context, teamsJson, errorReporter, ReviewTeamInfoList.INSTANCE);
                        if (teams == null) {
                            return null;
                        }
                        // From here on the keys are optional: comment, coverUrl and duration stay
                        // null when absent and never end the method. Their final a_2.f arguments
                        // are SportItemReviewGetValue5 to 7 rather than ReviewString instances.
                        final JsonElement commentJson = jsonObject.get("comment");
                        final String comment = commentJson == null ? null : kotlin.random.a_2.f(context, commentJson, errorReporter, SportItemReviewGetValue5.INSTANCE);
                        final JsonElement coverUrlJson = jsonObject.get("coverUrl");
                        final String coverUrl = coverUrlJson == null ? null : kotlin.random.a_2.f(context, coverUrlJson, errorReporter, SportItemReviewGetValue6.INSTANCE);
                        final JsonElement durationJson = jsonObject.get("duration");
                        final Integer duration = durationJson == null ? null : kotlin.random.a_2.f(context, durationJson, errorReporter, SportItemReviewGetValue7.INSTANCE);
                        // ReviewEditorial takes type, contentId, teams, name, comment, coverUrl,
                        // horizontalPosterUrl, verticalPosterUrl, duration. The HighlightEditorial
                        // call below puts coverUrl after the two poster URLs, so argument lists
                        // cannot be copied between the two calls unchanged.
                        return new SportItem.Editorial.ReviewEditorial(type, contentId, teams, name, comment, coverUrl, horizontalPosterUrl, verticalPosterUrl, duration);
                    }
                    // Same required keys and order as REVIEW, each read with its own
                    // HighlightString or HighlightTeamInfoList object. For example, a HIGHLIGHT
                    // JSON missing verticalPosterUrl returns null after contentId and
                    // horizontalPosterUrl have been read, and name and teams are never touched.
                    case HIGHLIGHT -> {
                        final JsonObject jsonObject = json.getAsJsonObject();
                        final JsonElement contentIdJson = jsonObject.get("contentId");
                        final String contentId = contentIdJson == null ? null : (String) kotlin.random.a_2.f(context, contentIdJson, errorReporter, HighlightString1.INSTANCE);
                        if (contentId == null) {
                            return null;
                        }
                        final JsonElement horizontalPosterUrlJson = jsonObject.get("horizontalPosterUrl");
                        final String horizontalPosterUrl = horizontalPosterUrlJson == null ? null : (String) kotlin.random.a_2.f(context, horizontalPosterUrlJson, errorReporter, HighlightString2.INSTANCE);
                        if (horizontalPosterUrl == null) {
                            return null;
                        }
                        final JsonElement verticalPosterUrlJson = jsonObject.get("verticalPosterUrl");
                        final String verticalPosterUrl = verticalPosterUrlJson == null ? null : (String) kotlin.random.a_2.f(context, verticalPosterUrlJson, errorReporter, HighlightString3.INSTANCE);
                        if (verticalPosterUrl == null) {
                            return null;
                        }
                        final JsonElement nameJson = jsonObject.get("name");
                        final String name = nameJson == null ? null : (String) kotlin.random.a_2.f(context, nameJson, errorReporter, HighlightString4.INSTANCE);
                        if (name == null) {
                            return null;
                        }
                        final JsonElement teamsJson = jsonObject.get("teams");
                        final List teams = teamsJson == null ? null : (List) kotlin.random.a_2.f(context, teamsJson, errorReporter, HighlightTeamInfoList.INSTANCE);
                        if (teams == null) {
                            return null;
                        }
                        // comment, coverUrl and duration are optional here too. duration is read
                        // with HighlightInteger7 and stays null when the key is absent.
                        final JsonElement commentJson = jsonObject.get("comment");
                        final String comment = commentJson == null ? null : (String) kotlin.random.a_2.f(context, commentJson, errorReporter, HighlightString5.INSTANCE);
                        final JsonElement coverUrlJson = jsonObject.get("coverUrl");
                        final String coverUrl = coverUrlJson == null ? null : (String) kotlin.random.a_2.f(context, coverUrlJson, errorReporter, HighlightString6.INSTANCE);
                        final JsonElement durationJson = jsonObject.get("duration");
                        final Integer duration = durationJson == null ? null : (Integer) kotlin.random.a_2.f(context, durationJson, errorReporter, HighlightInteger7.INSTANCE);
                        // Arguments follow HighlightEditorial's parameter order: the two poster
                        // URLs come before coverUrl, and duration is last.
                        return new SportItem.Editorial.HighlightEditorial(type, contentId, teams, name, comment, horizontalPosterUrl, verticalPosterUrl, coverUrl, duration);
                    }
                    // Reached by any SportEditorialType other than REVIEW and HIGHLIGHT. It passes
                    // a_2.p the same label as the null case above, so the label alone does not
                    // separate an unknown name from an unhandled constant.
                    default -> {
                        kotlin.random.a_2.p(json, errorReporter, "sportItem editorial type");
                        return null;
                    }
                }
            }
            // Promo editorials use the same editorialType key. Instead of the matched content
            // type, the editorialType value itself is passed to the constructor.
            case EDITORIAL_PROMO -> {
                // An explicit JSON null here reaches getAsString as JsonNull and throws.
                final JsonElement editorialTypeJson = json.getAsJsonObject().get("editorialType");
                final String editorialTypeName = editorialTypeJson == null ? null : editorialTypeJson.getAsString();
                // An absent key, or a null result from findByTypeName, leaves editorialType null,
                // and the equality check below sends that to the else branch.
                final SportEditorialType editorialType = editorialTypeName == null ? null : SportEditorialType.Companion.findByTypeName(editorialTypeName);

                // One path covers both accepted editorial types. Reference comparison is enough
                // because these are enum constants, as the switch above shows. Any other value,
                // including null, goes to a_2.p and returns null.
                if (editorialType == SportEditorialType.REVIEW || editorialType == SportEditorialType.HIGHLIGHT) {
                    final JsonObject jsonObject = json.getAsJsonObject();
                    // Required keys, in order: contentId, competitionId, name, teams, autoplay. A
                    // promo JSON without autoplay returns null, even though REVIEW and HIGHLIGHT
                    // items never read that key.
                    final JsonElement contentIdJson = jsonObject.get("contentId");
                    // EditorialPromoSafe36 to 38 are obtained through Companion.getInstance(),
                    // while the later keys use INSTANCE fields. Both forms go into a_2.f as the
                    // last argument in the same way.
                    final String contentId = contentIdJson == null ? null : kotlin.random.a_2.f(context, contentIdJson, errorReporter, EditorialPromoSafe36.Companion.getInstance());
                    if (contentId == null) {
                        return null;
                    }
                    final JsonElement competitionIdJson = jsonObject.get("competitionId");
                    final String competitionId = competitionIdJson == null ? null : kotlin.random.a_2.f(context, competitionIdJson, errorReporter, EditorialPromoSafe37.Companion.getInstance());
                    if (competitionId == null) {
                        return null;
                    }
                    final JsonElement nameJson = jsonObject.get("name");
                    final String name = nameJson == null ? null : kotlin.random.a_2.f(context, nameJson, errorReporter, EditorialPromoSafe38.Companion.getInstance());
                    if (name == null) {
                        return null;
                    }
                    final JsonElement teamsJson = jsonObject.get("teams");
                    final List teams = teamsJson == null ? null : (List) kotlin.random.a_2.f(context, teamsJson, errorReporter, EditorialPromoTeamInfoList.INSTANCE);
                    if (teams == null) {
                        return null;
                    }
                    // autoplay must come back as a non-null Boolean. A false value passes the null
                    // check; only a missing key or a null a_2.f result stops the method.
                    final JsonElement autoplayJson = jsonObject.get("autoplay");
                    final Boolean autoplay = autoplayJson == null ? null : (Boolean) kotlin.random.a_2.f(context, autoplayJson, errorReporter, EditorialPromoBoolean.INSTANCE);
                    if (autoplay == null) {
                        return null;
                    }
                    // Optional keys: comment, duration, horizontalPosterUrl, coverUrl.
                    // horizontalPosterUrl is required for REVIEW and HIGHLIGHT but optional here,
                    // and verticalPosterUrl is not read at all for promos.
                    final JsonElement commentJson = jsonObject.get("comment");
                    final String comment = commentJson == null ? null : (String) kotlin.random.a_2.f(context, commentJson, errorReporter, EditorialPromoString41.INSTANCE);
                    final JsonElement durationJson = jsonObject.get("duration");
                    final Integer duration = durationJson == null ? null : (Integer) kotlin.random.a_2.f(context, durationJson, errorReporter, EditorialPromoInteger42.INSTANCE);
                    final JsonElement horizontalPosterUrlJson = jsonObject.get("horizontalPosterUrl");
                    final String horizontalPosterUrl = horizontalPosterUrlJson == null ? null : (String) kotlin.random.a_2.f(context, horizontalPosterUrlJson, errorReporter, EditorialPromoString43.INSTANCE);
                    final JsonElement coverUrlJson = jsonObject.get("coverUrl");
                    final String coverUrl = coverUrlJson == null ? null : (String) kotlin.random.a_2.f(context, coverUrlJson, errorReporter, EditorialPromoString44.INSTANCE);
                    // competitionId leads this constructor, whereas the editorial constructors
                    // start with type and contentId. Check the argument order against
                    // EditorialPromo itself before adding or moving a field.
                    return new SportItem.EditorialPromo(competitionId, contentId, editorialType, name, teams, horizontalPosterUrl, autoplay, comment, coverUrl, duration);
                } else {
                    // The label passed to a_2.p is the same one the EDITORIAL branch uses for its
                    // failures.
                    kotlin.random.a_2.p(json, errorReporter, "sportItem editorial type");
                    return null;
                }
            }
            // Event items are split on eventState instead of editorialType. findByStateName here
            // plays the role findByTypeName has in the editorial branches.
            case SPORT_EVENT -> {
                final JsonElement eventStateJson = json.getAsJsonObject().get("eventState");
                // As with editorialType, only an absent key gives the null path; a value present
                // in the JSON goes straight to getAsString.
                final String eventStateName = eventStateJson == null ? null : eventStateJson.getAsString();
                final SportEventState eventState = eventStateName == null ? null : SportEventState.Companion.findByStateName(eventStateName);

                // An absent eventState or a state name findByStateName does not recognise ends
                // here with an a_2.p call and null.
                if (eventState == null) {
                    kotlin.random.a_2.p(json, errorReporter, "sportItem event state");
                    return null;
                }
                switch (eventState) {
                    // Required keys, in order: competitionId, contentId, horizontalPosterUrl,
                    // name, teams, updateDelay, announceDate. competitionId is read before
                    // contentId here, the reverse of the editorial branches, which changes how
                    // many a_2.f calls run before an early null.
                    case ANNOUNCE -> {
                        final JsonObject jsonObject = json.getAsJsonObject();
                        final JsonElement competitionIdJson = jsonObject.get("competitionId");
                        final String competitionId = competitionIdJson == null ? null : (String) kotlin.random.a_2.f(context, competitionIdJson, errorReporter, DeserializeAnnounceLambda5.INSTANCE);
                        if (competitionId == null) {
                            return null;
                        }
                        final JsonElement contentIdJson = jsonObject.get("contentId");
                        final String contentId = contentIdJson == null ? null : (String) kotlin.random.a_2.f(context, contentIdJson, errorReporter, DeserializeAnnounceLambda6.INSTANCE);
                        if (contentId == null) {
                            return null;
                        }
                        final JsonElement horizontalPosterUrlJson = jsonObject.get("horizontalPosterUrl");
                        final String horizontalPosterUrl = horizontalPosterUrlJson == null ? null : (String) kotlin.random.a_2.f(context, horizontalPosterUrlJson, errorReporter, DeserializeAnnounceLambda7.INSTANCE);
                        if (horizontalPosterUrl == null) {
                            return null;
                        }
                        final JsonElement nameJson = jsonObject.get("name");
                        final String name = nameJson == null ? null : (String) kotlin.random.a_2.f(context, nameJson, errorReporter, DeserializeAnnounceLambda8.INSTANCE);
                        if (name == null) {
                            return null;
                        }
                        final JsonElement teamsJson = jsonObject.get("teams");
                        final List teams = teamsJson == null ? null : (List) kotlin.random.a_2.f(context, teamsJson, errorReporter, DeserializeAnnounceLambda9.INSTANCE);
                        if (teams == null) {
                            return null;
                        }
                        // updateDelay must be a non-null Integer. Zero passes the check, since
                        // only null ends the method.
                        final JsonElement updateDelayJson = jsonObject.get("updateDelay");
                        final Integer updateDelay = updateDelayJson == null ? null : (Integer) kotlin.random.a_2.f(context, updateDelayJson, errorReporter, DeserializeAnnounceLambda10.INSTANCE);
                        if (updateDelay == null) {
                            return null;
                        }
                        // announceDate is read as a Joda DateTime and is the last required key. An
                        // Announce without it is dropped even when every display field is present.
                        final JsonElement announceDateJson = jsonObject.get("announceDate");
                        final DateTime announceDate = announceDateJson == null ? null : (DateTime) kotlin.random.a_2.f(context, announceDateJson, errorReporter, DeserializeAnnounceLambda11.INSTANCE);
                        if (announceDate == null) {
                            return null;
                        }
                        // Optional display keys: comment, shortDescription, coverUrl,
                        // backgroundUrl. Each stays null when absent, and none of them can stop
                        // the build.
                        final JsonElement commentJson = jsonObject.get("comment");
                        final String comment = commentJson == null ? null : (String) kotlin.random.a_2.f(context, commentJson, errorReporter, DeserializeAnnounceLambda12.INSTANCE);
                        final JsonElement shortDescriptionJson = jsonObject.get("shortDescription");
                        final String shortDescription = shortDescriptionJson == null ? null : (String) kotlin.random.a_2.f(context, shortDescriptionJson, errorReporter, DeserializeAnnounceLambda13.INSTANCE);
                        final JsonElement coverUrlJson = jsonObject.get("coverUrl");
                        final String coverUrl = coverUrlJson == null ? null : (String) kotlin.random.a_2.f(context, coverUrlJson, errorReporter, DeserializeAnnounceLambda14.INSTANCE);
                        final JsonElement backgroundUrlJson = jsonObject.get("backgroundUrl");
                        final String backgroundUrl = backgroundUrlJson == null ? null : (String) kotlin.random.a_2.f(context, backgroundUrlJson, errorReporter, DeserializeAnnounceLambda15.INSTANCE);
                        // contentId precedes competitionId in the constructor although they were
                        // read in the opposite order. updateDelay and announceDate are the last
                        // two arguments.
                        return new SportItem.Event.Announce(contentId, competitionId, teams, name, comment, shortDescription, horizontalPosterUrl, coverUrl, backgroundUrl, updateDelay, announceDate);
                    }
                    // Required keys are the first six of ANNOUNCE, in the same order:
                    // competitionId, contentId, horizontalPosterUrl, name, teams, updateDelay.
                    // announceDate is not read, so a LIVE JSON that carries it has it ignored.
                    case LIVE -> {
                        final JsonObject jsonObject = json.getAsJsonObject();
                        final JsonElement competitionIdJson = jsonObject.get("competitionId");
                        final String competitionId = competitionIdJson == null ? null : (String) kotlin.random.a_2.f(context, competitionIdJson, errorReporter, LiveString16.INSTANCE);
                        if (competitionId == null) {
                            return null;
                        }
                        final JsonElement contentIdJson = jsonObject.get("contentId");
                        final String contentId = contentIdJson == null ? null : (String) kotlin.random.a_2.f(context, contentIdJson, errorReporter, LiveString17.INSTANCE);
                        if (contentId == null) {
                            return null;
                        }
                        final JsonElement horizontalPosterUrlJson = jsonObject.get("horizontalPosterUrl");
                        final String horizontalPosterUrl = horizontalPosterUrlJson == null ? null : (String) kotlin.random.a_2.f(context, horizontalPosterUrlJson, errorReporter, LiveString18.INSTANCE);
                        if (horizontalPosterUrl == null) {
                            return null;
                        }
                        final JsonElement nameJson = jsonObject.get("name");
                        final String name = nameJson == null ? null : (String) kotlin.random.a_2.f(context, nameJson, errorReporter, LiveString19.INSTANCE);
                        if (name == null) {
                            return null;
                        }
                        final JsonElement teamsJson = jsonObject.get("teams");
                        final List teams = teamsJson == null ? null : (List) kotlin.random.a_2.f(context, teamsJson, errorReporter, LiveTeamInfoList20.INSTANCE);
                        if (teams == null) {
                            return null;
                        }
                        final JsonElement updateDelayJson = jsonObject.get("updateDelay");
                        final Integer updateDelay = updateDelayJson == null ? null : (Integer) kotlin.random.a_2.f(context, updateDelayJson, errorReporter, LiveInteger21.INSTANCE);
                        if (updateDelay == null) {
                            return null;
                        }
                        // Optional keys: comment, shortDescription, coverUrl, backgroundUrl,
                        // liveMeta. Three of the string arguments come from LiveString23Kt to
                        // LiveString25Kt getters rather than INSTANCE fields, but they are passed
                        // to a_2.f the same way.
                        final JsonElement commentJson = jsonObject.get("comment");
                        final String comment = commentJson == null ? null : (String) kotlin.random.a_2.f(context, commentJson, errorReporter, LiveString22.INSTANCE);
                        final JsonElement shortDescriptionJson = jsonObject.get("shortDescription");
                        final String shortDescription = shortDescriptionJson == null ? null : kotlin.random.a_2.f(context, shortDescriptionJson, errorReporter, LiveString23Kt.getLiveString23());
                        final JsonElement coverUrlJson = jsonObject.get("coverUrl");
                        final String coverUrl = coverUrlJson == null ? null : kotlin.random.a_2.f(context, coverUrlJson, errorReporter, LiveString24Kt.getLiveString24());
                        final JsonElement backgroundUrlJson = jsonObject.get("backgroundUrl");
                        final String backgroundUrl = backgroundUrlJson == null ? null : kotlin.random.a_2.f(context, backgroundUrlJson, errorReporter, LiveString25Kt.getLiveString25());
                        // liveMeta is optional: an event without it is still built, and null is
                        // passed as the last constructor argument.
                        final JsonElement liveMetaJson = jsonObject.get("liveMeta");
                        final SportItem.Event.LiveMeta liveMeta = liveMetaJson == null ? null : kotlin.random.a_2.f(context, liveMetaJson, errorReporter, LiveMeta26Kt.getLiveMeta26());
                        return new SportItem.Event.LiveEvent(contentId, competitionId, teams, name, comment, shortDescription, horizontalPosterUrl, coverUrl, backgroundUrl, updateDelay, liveMeta);
                    }
                    // Required keys: competitionId, contentId, horizontalPosterUrl, name, teams.
                    // updateDelay is not read for recorded events, so a JSON without it still
                    // builds a RecordedEvent, whereas ANNOUNCE and LIVE would return null.
                    case RECORDED -> {
                        final JsonObject jsonObject = json.getAsJsonObject();
                        final JsonElement competitionIdJson = jsonObject.get("competitionId");
                        final String competitionId = competitionIdJson == null ? null : kotlin.random.a_2.f(context, competitionIdJson, errorReporter, RecordedString27Kt.getRecordedString27());
                        if (competitionId == null) {
                            return null;
                        }
                        final JsonElement contentIdJson = jsonObject.get("contentId");
                        final String contentId = contentIdJson == null ? null : kotlin.random.a_2.f(context, contentIdJson, errorReporter, RecordedString28Kt.getRecordedString28());
                        if (contentId == null) {
                            return null;
                        }
                        final JsonElement horizontalPosterUrlJson = jsonObject.get("horizontalPosterUrl");
                        String horizontalPosterUrl = horizontalPosterUrlJson == null ? null : kotlin.random.a_2.f(context, horizontalPosterUrlJson, errorReporter, RecordedString29Kt.getRecordedString29());
                        if (horizontalPosterUrl == null) {
                            return null;
                        }
                        final JsonElement nameJson = jsonObject.get("name");
                        final String name = nameJson == null ? null : kotlin.random.a_2.f(context, nameJson, errorReporter, RecordedString30Kt.getRecordedString30());
                        if (name == null) {
                            return null;
                        }
                        final JsonElement teamsJson = jsonObject.get("teams");
                        final List teams = teamsJson == null ? null : (List) kotlin.random.a_2.f(context, teamsJson, errorReporter, RecordedTeamInfoList.INSTANCE);
                        if (teams == null) {
                            return null;
                        }
                        // Optional keys: comment, shortDescription, coverUrl, backgroundUrl.
                        // RecordedEvent takes no liveMeta, updateDelay or announceDate.
                        final JsonElement commentJson = jsonObject.get("comment");
                        final String comment = commentJson == null ? null : (String) kotlin.random.a_2.f(context, commentJson, errorReporter, RecordedString32.INSTANCE);
                        final JsonElement shortDescriptionJson = jsonObject.get("shortDescription");
                        final String shortDescription = shortDescriptionJson == null ? null : (String) kotlin.random.a_2.f(context, shortDescriptionJson, errorReporter, RecordedString33.INSTANCE);
                        final JsonElement coverUrlJson = jsonObject.get("coverUrl");
                        final String coverUrl = coverUrlJson == null ? null : (String) kotlin.random.a_2.f(context, coverUrlJson, errorReporter, RecordedString34.INSTANCE);
                        final JsonElement backgroundUrlJson = jsonObject.get("backgroundUrl");
                        final String backgroundUrl = backgroundUrlJson == null ? null : (String) kotlin.random.a_2.f(context, backgroundUrlJson, errorReporter, RecordedString35.INSTANCE);
                        // Nine arguments, ending with coverUrl and backgroundUrl after
                        // horizontalPosterUrl. There is no state-specific trailing value as in
                        // Announce and LiveEvent.
                        return new SportItem.Event.RecordedEvent(contentId, competitionId, teams, name, comment, shortDescription, horizontalPosterUrl, coverUrl, backgroundUrl);
                    }
                    // Any SportEventState other than ANNOUNCE, LIVE and RECORDED ends here, with
                    // the same label as the missing-state case.
                    default -> {
                        kotlin.random.a_2.p(json, errorReporter, "sportItem event state");
                        return null;
                    }
                }
            }
            // Promo events split on eventState like SPORT_EVENT but build BaseSportEvent subtypes.
            // Each of the three promo states also requires autoplay and videoContentId. The label
            // passed to a_2.p differs from the non-promo one, so the two branches pass different
            // labels on failure.
            case SPORT_EVENT_PROMO -> {
                final JsonElement eventStateJson = json.getAsJsonObject().get("eventState");
                final String eventStateName = eventStateJson == null ? null : eventStateJson.getAsString();
                final SportEventState eventState = eventStateName == null ? null : SportEventState.Companion.findByStateName(eventStateName);

                if (eventState == null) {
                    kotlin.random.a_2.p(json, errorReporter, "sportItem promo event state");
                    return null;
                }
                switch (eventState) {
                    // Required keys, in order: competitionId, contentId, name, teams, autoplay,
                    // videoContentId, updateDelay, announceDate. Unlike the non-promo Announce,
                    // horizontalPosterUrl is not required; it is read last as an optional key.
                    case ANNOUNCE -> {
                        final JsonObject jsonObject = json.getAsJsonObject();
                        final JsonElement competitionIdJson = jsonObject.get("competitionId");
                        final String competitionId = competitionIdJson == null ? null : (String) kotlin.random.a_2.f(context, competitionIdJson, errorReporter, DeserializeAnnouncePromoLambda45.INSTANCE);
                        if (competitionId == null) {
                            return null;
                        }
                        final JsonElement contentIdJson = jsonObject.get("contentId");
                        final String contentId = contentIdJson == null ? null : (String) kotlin.random.a_2.f(context, contentIdJson, errorReporter, DeserializeAnnouncePromoLambda46.INSTANCE);
                        if (contentId == null) {
                            return null;
                        }
                        final JsonElement nameJson = jsonObject.get("name");
                        final String name = nameJson == null ? null : (String) kotlin.random.a_2.f(context, nameJson, errorReporter, DeserializeAnnouncePromoLambda47.INSTANCE);
                        if (name == null) {
                            return null;
                        }
                        final JsonElement teamsJson = jsonObject.get("teams");
                        final List teams = teamsJson == null ? null : (List) kotlin.random.a_2.f(context, teamsJson, errorReporter, DeserializeAnnouncePromoLambda48.INSTANCE);
                        if (teams == null) {
                            return null;
                        }
                        final JsonElement autoplayJson = jsonObject.get("autoplay");
                        final Boolean autoplay = autoplayJson == null ? null : (Boolean) kotlin.random.a_2.f(context, autoplayJson, errorReporter, DeserializeAnnouncePromoLambda49.INSTANCE);
                        if (autoplay == null) {
                            return null;
                        }
                        // videoContentId is required in each promo event state and is the last
                        // constructor argument in all three.
                        final JsonElement videoContentIdJson = jsonObject.get("videoContentId");
                        final String videoContentId = videoContentIdJson == null ? null : (String) kotlin.random.a_2.f(context, videoContentIdJson, errorReporter, DeserializeAnnouncePromoLambda50.INSTANCE);
                        if (videoContentId == null) {
                            return null;
                        }
                        final JsonElement updateDelayJson = jsonObject.get("updateDelay");
                        final Integer updateDelay = updateDelayJson == null ? null : (Integer) kotlin.random.a_2.f(context, updateDelayJson, errorReporter, DeserializeAnnouncePromoLambda51.INSTANCE);
                        if (updateDelay == null) {
                            return null;
                        }
                        // For example, a promo announce with every key except announceDate passes
                        // seven checks, reads none of the optional keys, and returns null at this
                        // step.
                        final JsonElement announceDateJson = jsonObject.get("announceDate");
                        final DateTime announceDate = announceDateJson == null ? null : (DateTime) kotlin.random.a_2.f(context, announceDateJson, errorReporter, DeserializeAnnouncePromoLambda52.INSTANCE);
                        if (announceDate == null) {
                            return null;
                        }
                        // Optional keys: comment, shortDescription, coverUrl, backgroundUrl,
                        // horizontalPosterUrl. The last four use AnnouncePromoSafe54 to 57 through
                        // Companion.getInstance() instead of INSTANCE fields.
                        final JsonElement commentJson = jsonObject.get("comment");
                        final String comment = commentJson == null ? null : (String) kotlin.random.a_2.f(context, commentJson, errorReporter, DeserializeAnnouncePromoLambda53.INSTANCE);
                        final JsonElement shortDescriptionJson = jsonObject.get("shortDescription");
                        final String shortDescription = shortDescriptionJson == null ? null : kotlin.random.a_2.f(context, shortDescriptionJson, errorReporter, AnnouncePromoSafe54.Companion.getInstance());
                        final JsonElement coverUrlJson = jsonObject.get("coverUrl");
                        final String coverUrl = coverUrlJson == null ? null : kotlin.random.a_2.f(context, coverUrlJson, errorReporter, AnnouncePromoSafe55.Companion.getInstance());
                        final JsonElement backgroundUrlJson = jsonObject.get("backgroundUrl");
                        final String backgroundUrl = backgroundUrlJson == null ? null : kotlin.random.a_2.f(context, backgroundUrlJson, errorReporter, AnnouncePromoSafe56.Companion.getInstance());
                        final JsonElement horizontalPosterUrlJson = jsonObject.get("horizontalPosterUrl");
                        final String horizontalPosterUrl = horizontalPosterUrlJson == null ? null : kotlin.random.a_2.f(context, horizontalPosterUrlJson, errorReporter, AnnouncePromoSafe57.Companion.getInstance());
                        // Argument order differs from read order. name and teams come before
                        // autoplay, followed by comment, backgroundUrl, coverUrl, shortDescription
                        // and horizontalPosterUrl. Then come updateDelay and announceDate, with
                        // videoContentId last.
                        return new SportItem.BaseSportEvent.AnnounceSportEvent(contentId, competitionId, name, teams, autoplay, comment, backgroundUrl, coverUrl, shortDescription, horizontalPosterUrl, updateDelay, announceDate, videoContentId);
                    }
                    // The same required keys and order as promo ANNOUNCE, without announceDate:
                    // competitionId, contentId, name, teams, autoplay, videoContentId,
                    // updateDelay.
                    case LIVE -> {
                        final JsonObject jsonObject = json.getAsJsonObject();
                        final JsonElement competitionIdJson = jsonObject.get("competitionId");
                        final String competitionId = competitionIdJson == null ? null : kotlin.random.a_2.f(context, competitionIdJson, errorReporter, LivePromoString58Kt.getLivePromoString58());
                        if (competitionId == null) {
                            return null;
                        }
                        final JsonElement contentIdJson = jsonObject.get("contentId");
                        final String contentId = contentIdJson == null ? null : kotlin.random.a_2.f(context, contentIdJson, errorReporter, LivePromoString59Kt.getLivePromoString59());
                        if (contentId == null) {
                            return null;
                        }
                        final JsonElement nameJson = jsonObject.get("name");
                        final String name = nameJson == null ? null : kotlin.random.a_2.f(context, nameJson, errorReporter, LivePromoString60Kt.getLivePromoString60());
                        if (name == null) {
                            return null;
                        }
                        final JsonElement teamsJson = jsonObject.get("teams");
                        final List teams = teamsJson == null ? null : kotlin.random.a_2.f(context, teamsJson, errorReporter, LivePromoTeamInfoList61Kt.getLivePromoTeamInfoList61());
                        if (teams == null) {
                            return null;
                        }
                        final JsonElement autoplayJson = jsonObject.get("autoplay");
                        final Boolean autoplay = autoplayJson == null ? null : kotlin.random.a_2.f(context, autoplayJson, errorReporter, LivePromoBoolean62Kt.getLivePromoBoolean62());
                        if (autoplay == null) {
                            return null;
                        }
                        final JsonElement videoContentIdJson = jsonObject.get("videoContentId");
                        final String videoContentId = videoContentIdJson == null ? null : kotlin.random.a_2.f(context, videoContentIdJson, errorReporter, LivePromoString63Kt.getLivePromoString63());
                        if (videoContentId == null) {
                            return null;
                        }
                        final JsonElement updateDelayJson = jsonObject.get("updateDelay");
                        final Integer updateDelay = updateDelayJson == null ? null : kotlin.random.a_2.f(context, updateDelayJson, errorReporter, LivePromoInt64Kt.getLivePromoInt64());
                        if (updateDelay == null) {
                            return null;
                        }
                        final JsonElement commentJson = jsonObject.get("comment");
                        final String comment = commentJson == null ? null : kotlin.random.a_2.f(context, commentJson, errorReporter, LivePromoString65Kt.getLivePromoString65());
                        final JsonElement shortDescriptionJson = jsonObject.get("shortDescription");
                        final String shortDescription = shortDescriptionJson == null ? null : kotlin.random.a_2.f(context, shortDescriptionJson, errorReporter, LivePromoString66Kt.getLivePromoString66());
                        final JsonElement coverUrlJson = jsonObject.get("coverUrl");
                        final String coverUrl = coverUrlJson == null ? null : kotlin.random.a_2.f(context, coverUrlJson, errorReporter, LivePromoString67Kt.getLivePromoString67());
                        final JsonElement backgroundUrlJson = jsonObject.get("backgroundUrl");
                        final String backgroundUrl = backgroundUrlJson == null ? null : kotlin.random.a_2.f(context, backgroundUrlJson, errorReporter, LivePromoString68Kt.getLivePromoString68());
                        // liveMeta is optional, as in the non-promo LIVE case. horizontalPosterUrl
                        // is read after it and is optional too.
                        final JsonElement liveMetaJson = jsonObject.get("liveMeta");
                        final SportItem.Event.LiveMeta liveMeta = liveMetaJson == null ? null : kotlin.random.a_2.f(context, liveMetaJson, errorReporter, LivePromoLiveMeta69Kt.getLivePromoLiveMeta69());
                        final JsonElement horizontalPosterUrlJson = jsonObject.get("horizontalPosterUrl");
                        final String horizontalPosterUrl = horizontalPosterUrlJson == null ? null : kotlin.random.a_2.f(context, horizontalPosterUrlJson, errorReporter, LivePromoString70Kt.getLivePromoString70());
                        // updateDelay and liveMeta come just before videoContentId, mirroring the
                        // promo ANNOUNCE layout with liveMeta in announceDate's place.
                        return new SportItem.BaseSportEvent.LiveSportEvent(contentId, competitionId, name, teams, autoplay, comment, backgroundUrl, coverUrl, shortDescription, horizontalPosterUrl, updateDelay, liveMeta, videoContentId);
                    }
                    // Required keys: competitionId, contentId, name, teams, autoplay,
                    // videoContentId. As in the non-promo RECORDED case, updateDelay is not read.
                    case RECORDED -> {
                        final JsonObject jsonObject = json.getAsJsonObject();
                        final JsonElement competitionIdJson = jsonObject.get("competitionId");
                        final String competitionId = competitionIdJson == null ? null : (String) kotlin.random.a_2.f(context, competitionIdJson, errorReporter, RecordedPromoString71.INSTANCE);
                        if (competitionId == null) {
                            return null;
                        }
                        final JsonElement contentIdJson = jsonObject.get("contentId");
                        final String contentId = contentIdJson == null ? null : (String) kotlin.random.a_2.f(context, contentIdJson, errorReporter, RecordedPromoString72.INSTANCE);
                        if (contentId == null) {
                            return null;
                        }
                        final JsonElement nameJson = jsonObject.get("name");
                        final String name = nameJson == null ? null : (String) kotlin.random.a_2.f(context, nameJson, errorReporter, RecordedPromoString73.INSTANCE);
                        if (name == null) {
                            return null;
                        }
                        final JsonElement teamsJson = jsonObject.get("teams");
                        final List teams = teamsJson == null ? null : (List) kotlin.random.a_2.f(context, teamsJson, errorReporter, RecordedPromoTeamInfoList.INSTANCE);
                        if (teams == null) {
                            return null;
                        }
                        final JsonElement autoplayJson = jsonObject.get("autoplay");
                        final Boolean autoplay = autoplayJson == null ? null : (Boolean) kotlin.random.a_2.f(context, autoplayJson, errorReporter, RecordedPromoBoolean75.INSTANCE);
                        if (autoplay == null) {
                            return null;
                        }
                        final JsonElement videoContentIdJson = jsonObject.get("videoContentId");
                        final String videoContentId = videoContentIdJson == null ? null : (String) kotlin.random.a_2.f(context, videoContentIdJson, errorReporter, RecordedPromoString76.INSTANCE);
                        if (videoContentId == null) {
                            return null;
                        }
                        // Optional keys: comment, shortDescription, coverUrl, backgroundUrl,
                        // horizontalPosterUrl, each with its own RecordedPromo argument to a_2.f.
                        final JsonElement commentJson = jsonObject.get("comment");
                        final String comment = commentJson == null ? null : (String) kotlin.random.a_2.f(context, commentJson, errorReporter, RecordedPromoString77.INSTANCE);
                        final JsonElement shortDescriptionJson = jsonObject.get("shortDescription");
                        final String shortDescription = shortDescriptionJson == null ? null : (String) kotlin.random.a_2.f(context, shortDescriptionJson, errorReporter, RecordedPromoString78.INSTANCE);
                        final JsonElement coverUrlJson = jsonObject.get("coverUrl");
                        final String coverUrl = coverUrlJson == null ? null : (String) kotlin.random.a_2.f(context, coverUrlJson, errorReporter, RecordedPromoString79.INSTANCE);
                        final JsonElement backgroundUrlJson = jsonObject.get("backgroundUrl");
                        final String backgroundUrl = backgroundUrlJson == null ? null : (String) kotlin.random.a_2.f(context, backgroundUrlJson, errorReporter, RecordedPromoString80.INSTANCE);
                        final JsonElement horizontalPosterUrlJson = jsonObject.get("horizontalPosterUrl");
                        final String horizontalPosterUrl = horizontalPosterUrlJson == null ? null : (String) kotlin.random.a_2.f(context, horizontalPosterUrlJson, errorReporter, RecordedPromoString81.INSTANCE);
                        // Eleven arguments, ending with horizontalPosterUrl and then
                        // videoContentId.
                        return new SportItem.BaseSportEvent.RecordedSportEvent(contentId, competitionId, name, teams, autoplay, comment, backgroundUrl, coverUrl, shortDescription, horizontalPosterUrl, videoContentId);
                    }
                    // Reached by a SportEventState other than the three handled above. The label
                    // matches the missing-state case of this promo branch.
                    default -> {
                        kotlin.random.a_2.p(json, errorReporter, "sportItem promo event state");
                        return null;
                    }
                }
            }
            // Both keys are required and nothing else is read. A JSON with competitionId but no
            // coverUrl returns null after a single a_2.f call, since the absent coverUrl skips its
            // own call.
            case COMPETITION -> {
                final JsonObject jsonObject = json.getAsJsonObject();
                final JsonElement competitionIdJson = jsonObject.get("competitionId");
                final String competitionId = competitionIdJson == null ? null : kotlin.random.a_2.f(context, competitionIdJson, errorReporter, CompetitionSafe82.Companion.getInstance());
                if (competitionId == null) {
                    return null;
                }
                final JsonElement coverUrlJson = jsonObject.get("coverUrl");
                final String coverUrl = coverUrlJson == null ? null : kotlin.random.a_2.f(context, coverUrlJson, errorReporter, CompetitionSafe83.Companion.getInstance());
                if (coverUrl == null) {
                    return null;
                }
                // Both values are non-null here because each passed its null check above.
                return new SportItem.Competition(competitionId, coverUrl);
            }
            // Same two-key shape as COMPETITION, keyed by teamId instead of competitionId.
            case TEAM -> {
                final JsonObject jsonObject = json.getAsJsonObject();
                final JsonElement teamIdJson = jsonObject.get("teamId");
                final String teamId = teamIdJson == null ? null : kotlin.random.a_2.f(context, teamIdJson, errorReporter, SportItemTeamDeserializeSafe84.INSTANCE);
                if (teamId == null) {
                    return null;
                }
                final JsonElement coverUrlJson = jsonObject.get("coverUrl");
                final String coverUrl = coverUrlJson == null ? null : kotlin.random.a_2.f(context, coverUrlJson, errorReporter, SportItemTeamDeserializeSafe85.INSTANCE);
                if (coverUrl == null) {
                    return null;
                }
                return new SportItem.Team(teamId, coverUrl);
            }
            // Channel program items use id and title rather than contentId and name. All five keys
            // (id, title, currentTime, tvChannelLogoUrl, tvPrograms) are required and read in that
            // order.
            case ITEM_CHANNEL_PROGRAM -> {
                final JsonObject jsonObject = json.getAsJsonObject();
                final JsonElement idJson = jsonObject.get("id");
                final String id = idJson == null ? null : kotlin.random.a_2.f(context, idJson, errorReporter, ChannelProgramSafe86.Companion.getInstance());
                if (id == null) {
                    return null;
                }
                final JsonElement titleJson = jsonObject.get("title");
                final String title = titleJson == null ? null : kotlin.random.a_2.f(context, titleJson, errorReporter, ChannelProgramSafe87.Companion.getInstance());
                if (title == null) {
                    return null;
                }
                // currentTime is a java.util.Date, whereas event announce dates are Joda DateTime
                // values. The two come from different a_2.f arguments and are not interchangeable.
                final JsonElement currentTimeJson = jsonObject.get("currentTime");
                final Date currentTime = currentTimeJson == null ? null : kotlin.random.a_2.f(context, currentTimeJson, errorReporter, ChannelProgramSafe88.Companion.getInstance());
                if (currentTime == null) {
                    return null;
                }
                final JsonElement tvChannelLogoUrlJson = jsonObject.get("tvChannelLogoUrl");
                final String tvChannelLogoUrl = tvChannelLogoUrlJson == null ? null : kotlin.random.a_2.f(context, tvChannelLogoUrlJson, errorReporter, ChannelProgramSafe89.Companion.getInstance());
                if (tvChannelLogoUrl == null) {
                    return null;
                }
                // tvPrograms is the last required key. The list is passed on without any check on
                // its elements or size, so a non-null empty list would be accepted.
                final JsonElement tvProgramsJson = jsonObject.get("tvPrograms");
                final List tvPrograms = tvProgramsJson == null ? null : kotlin.random.a_2.f(context, tvProgramsJson, errorReporter, ChannelProgramListSafe90.Companion.getInstance());
                if (tvPrograms == null) {
                    return null;
                }
                // Arguments follow the read order: id, title, currentTime, tvChannelLogoUrl,
                // tvPrograms.
                return new SportItem.ChannelProgram(id, title, currentTime, tvChannelLogoUrl, tvPrograms);
            }
            // Six required keys, in order: contentId, title, subtitle, currentTime, image,
            // tvProgram. This case has no optional keys, so any single absent key drops the item.
            case CHANNEL_PROGRAM_PROMO -> {
                final JsonObject jsonObject = json.getAsJsonObject();
                final JsonElement contentIdJson = jsonObject.get("contentId");
                final String contentId = contentIdJson == null ? null : kotlin.random.a_2.f(context, contentIdJson, errorReporter, ChannelProgramPromoSafe91.Companion.getInstance());
                if (contentId == null) {
                    return null;
                }
                final JsonElement titleJson = jsonObject.get("title");
                final String title = titleJson == null ? null : kotlin.random.a_2.f(context, titleJson, errorReporter, ChannelProgramPromoSafe92.Companion.getInstance());
                if (title == null) {
                    return null;
                }
                final JsonElement subtitleJson = jsonObject.get("subtitle");
                final String subtitle = subtitleJson == null ? null : kotlin.random.a_2.f(context, subtitleJson, errorReporter, ChannelProgramPromoSafe93.Companion.getInstance());
                if (subtitle == null) {
                    return null;
                }
                final JsonElement currentTimeJson = jsonObject.get("currentTime");
                final Date currentTime = currentTimeJson == null ? null : kotlin.random.a_2.f(context, currentTimeJson, errorReporter, ChannelProgramPromoSafe94.Companion.getInstance());
                if (currentTime == null) {
                    return null;
                }
                final JsonElement imageJson = jsonObject.get("image");
                final String image = imageJson == null ? null : kotlin.random.a_2.f(context, imageJson, errorReporter, ChannelProgramPromoSafe95.Companion.getInstance());
                if (image == null) {
                    return null;
                }
                // tvProgram is a single TvProgram rather than a list as in ITEM_CHANNEL_PROGRAM,
                // and it is the last required check.
                final JsonElement tvProgramJson = jsonObject.get("tvProgram");
                final TvProgram tvProgram = tvProgramJson == null ? null : kotlin.random.a_2.f(context, tvProgramJson, errorReporter, ChannelProgramPromoSafe96.Companion.getInstance());
                if (tvProgram == null) {
                    return null;
                }
                // Arguments follow the read order, with the TvProgram last.
                return new SportItem.ChannelProgramPromo(contentId, title, subtitle, currentTime, image, tvProgram);
            }
            // Any SportItemType constant without its own case lands here. Like an unknown
            // contentType, it yields an UnsupportedSportItem instead of null, with no a_2.p call.
            default -> {
                return new SportItem.UnsupportedSportItem();
            }
        }
    }
}
