/*
 * Turns one JSON object into a SportCollection by reading its "collectionType" string, matching it
 * against the type names of SportCollectionType, and building the matching collection from the
 * keys "collectionId", "name", "pagingMeta" and "items". Every field value goes through the same
 * helper call with the Gson context, the inherited error reporter and a deserializer for that
 * field; an absent key skips the call. A missing or unmatched type, vertical highlights with its
 * flag off, and enum constants without their own branch give an unsupported collection. A matched
 * type lacking its id, name or paging data gives null.
 */
package app.adapter;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;
import app.reporting.ErrorReporter;
import app.sport.SportCollection;
import app.sport.SportCollection.AnnouncesCollection;
import app.sport.SportCollection.ChannelProgramsCollection;
import app.sport.SportCollection.CompetitionsCollection;
import app.sport.SportCollection.HighlightsCollection;
import app.sport.SportCollection.LivesCollection;
import app.sport.SportCollection.PromosCollection;
import app.sport.SportCollection.RecordsCollection;
import app.sport.SportCollection.ReviewsCollection;
import app.sport.SportCollection.TeamsCollection;
import app.sport.SportCollection.UnsupportedSportCollection;
import app.sport.SportCollection.VerticalHighlightsCollection;

import ru.syreno.data.adapter.SportItemWithCoverListDeserializerKt;
import ru.syreno.data.adapter.AnnounceListDeserializerKt;
import ru.syreno.data.adapter.LiveEventListDeserializerKt;
import ru.syreno.data.adapter.PlayableEventListDeserializerKt;
import ru.syreno.data.adapter.ReviewEditorialListDeserializerKt;
import ru.syreno.data.adapter.HighlightEditorialListDeserializerKt;
import ru.syreno.data.adapter.HighlightEditorialListDeserializer2Kt;
import ru.syreno.data.adapter.CompetitionListDeserializerKt;
import ru.syreno.data.adapter.TeamListDeserializerKt;
import ru.syreno.data.adapter.ChannelProgramListDeserializerKt;
import ru.syreno.data.adapter.GiftButtonSafeString;
import ru.syreno.data.adapter.PagingMetaDeserializerKt;
import ru.syreno.data.model.selections.PagingMeta;
import ru.syreno.data.model.sport.SportCollectionType;

/**
 * Extends the raw base type, so deserialize is declared to return Object; the value it actually
 * returns is a SportCollection subtype or null.
 */
public final class SportCollectionAdapter extends ErrorReportingDeserializer {
    /**
     * Both the Provider and the Function0 it supplies are consulted on every vertical highlights
     * parse, so the flag value is read fresh per call rather than fixed when the adapter is built.
     */
    public final Provider<? extends Function0<Boolean>> verticalHighlightsFlag;

    /**
     * The error reporter is stored by the base constructor and shared with every helper call
     * below; the flag provider is kept but not queried until a vertical highlights collection
     * arrives.
     */
    public SportCollectionAdapter(Provider<? extends Function0<Boolean>> sportVerticalHighlightsFlag, ErrorReporter errorReporter) {
        super(errorReporter);
        Intrinsics.checkNotNullParameter(sportVerticalHighlightsFlag, "sportVerticalHighlightsFlag");
        Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
        // Only the Provider is stored; neither it nor the function it supplies is called here.
        this.verticalHighlightsFlag = sportVerticalHighlightsFlag;
    }

    @Override // com.google.gson.JsonDeserializer
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Assigned on every path through the type lookup and the switch, and returned unchanged at
        // the end.
        SportCollection sportCollection;
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        // These checks throw before any key is read if Gson passes a null argument.
        Intrinsics.checkNotNullParameter(context, "context");
        // A missing key gives Java null here. An explicit "collectionType": null gives a JsonNull
        // element instead, which also goes to the unsupported path. A
        // numeric value is turned into its string form, so 5 becomes "5" and then matches no type
        // name unless one equals "5".
        JsonElement jsonElement = json.getAsJsonObject().get("collectionType");
        // Stays null when the key is absent, is JsonNull or names no known type, and that null
        // selects the unsupported path below.
        SportCollectionType sportCollectionType = null;
        // An object value, or an array not holding exactly one element, makes getAsString throw
        // rather than return, ending deserialize with that exception.
        String typeName = jsonElement == null || jsonElement.isJsonNull() ? null : jsonElement.getAsString();
        if (typeName != null) {
            // Only verifies that the companion exists; the lookup below reads the enum directly
            // and does not use it.
            Objects.requireNonNull(SportCollectionType.Companion);
            Intrinsics.checkNotNullParameter(typeName, "typeName");
            // Linear scan in declaration order; values() hands back a fresh copy of the constants,
            // so indexing it has no effect on the enum.
            SportCollectionType[] values = SportCollectionType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                // Reaching the end without a match leaves the type unknown, for example a name
                // that differs from a constant's type name only in letter case.
                if (i >= length) {
                    sportCollectionType = null;
                    break;
                }
                SportCollectionType sportCollectionType2 = values[i];
                // Exact, case-sensitive string equality; if two constants shared a type name, the
                // earlier one in declaration order would win because the loop breaks on the first
                // hit.
                if (Intrinsics.areEqual(sportCollectionType2.getTypeName(), typeName)) {
                    sportCollectionType = sportCollectionType2;
                    break;
                }
                i++;
            }
        }
        // Key names shared by every branch, so each collection reads its id, title and paging data
        // from the same keys.
        String str2 = "pagingMeta";
        String str3 = "name";
        String str4 = "collectionId";
        // Missing or unrecognized collection types become an unsupported collection.
        if (sportCollectionType == null) {
            // All five fields are left null here; the same constructor call with the same
            // arguments appears for flag-off vertical highlights and for the default branch, so
            // those paths give identical objects.
            sportCollection = new UnsupportedSportCollection(null, null, null, null, null, 31);
        } else {
            // Each listed branch, and VERTICAL_HIGHLIGHTS while its flag is on, follows one shape:
            // id, then name, then paging data are each required in that order, and items falls
            // back to an empty list.
            switch (sportCollectionType) {
                // Trace: with collectionId "a", name "b", a pagingMeta object, no items, and the
                // helper returning non-null values, the result is PromosCollection("a", "b",
                // EmptyList, meta). Drop name instead and the result is null, with pagingMeta and
                // items never read.
                case PROMOS:
                    // Already known to be an object, since the type lookup above would otherwise
                    // have thrown.
                    JsonObject jsonObject = json.getAsJsonObject();
                    // Holds the parsed items list; it stays null when items is absent or the
                    // helper yields null.
                    List str5 = null;
                    // Gson's get returns null for an absent key but a JsonNull element for an
                    // explicit null, and only the first case skips the helper.
                    JsonElement jsonElement2 = jsonObject.get(str4);
                    // A present element is handed to the helper with the GiftButtonSafeString
                    // deserializer and the result is cast to String; a null result counts the same
                    // as a missing key.
                    String str6 = jsonElement2 == null ? null : (String) kotlin.random.a_2.f(context, jsonElement2, this.errorReporter, GiftButtonSafeString.INSTANCE);
                    // Without an id the branch stops here and the whole method returns null, not
                    // an unsupported collection.
                    if (str6 != null) {
                        // Name is read only once the id is present, so an object lacking both
                        // never has its name parsed.
                        JsonElement jsonElement3 = jsonObject.get(str3);
                        String str7 = jsonElement3 == null ? null : (String) kotlin.random.a_2.f(context, jsonElement3, this.errorReporter, GiftButtonSafeString.INSTANCE);
                        if (str7 != null) {
                            // Read only after both strings are present; the PagingMeta
                            // deserializer object is fetched through a getter on each call.
                            JsonElement jsonElement4 = jsonObject.get(str2);
                            PagingMeta pagingMeta = jsonElement4 == null ? null : (PagingMeta) kotlin.random.a_2.f(context, jsonElement4, this.errorReporter, PagingMetaDeserializerKt.getPagingMetaDeserializer());
                            if (pagingMeta != null) {
                                // Items is the only optional key: its absence never turns the
                                // result into null.
                                JsonElement jsonElement5 = jsonObject.get("items");
                                if (jsonElement5 != null) {
                                    // Parsed with the sport-item-with-cover list deserializer; the
                                    // List cast is unchecked, so the element types are whatever
                                    // that deserializer produces.
                                    str5 = (List) kotlin.random.a_2.f(context, jsonElement5, this.errorReporter, SportItemWithCoverListDeserializerKt.getSportItemWithCoverListDeserializer());
                                }
                                // Kotlin's shared read-only empty list, used so the collection
                                // never holds a null items list.
                                List list = EmptyList.INSTANCE;
                                if (str5 != null) {
                                    list = str5;
                                }
                                // Argument order is id, name, items, paging data, matching every
                                // other collection built in this switch.
                                sportCollection = new PromosCollection(str6, str7, list, pagingMeta);
                                break;
                            } else {
                                // Missing paging data yields null even though id and name were
                                // already parsed; items is then never read.
                                sportCollection = null;
                                break;
                            }
                        } else {
                            sportCollection = null;
                            break;
                        }
                    } else {
                        // The break leaves the switch with null, which becomes the method result.
                        sportCollection = null;
                        break;
                    }
                // Same rules as PROMOS; only the items deserializer (announce list) and the
                // resulting AnnouncesCollection differ.
                case ANNOUNCES:
                    JsonObject jsonObject2 = json.getAsJsonObject();
                    List str8 = null;
                    JsonElement jsonElement6 = jsonObject2.get(str4);
                    // As in PROMOS, collectionId goes through the GiftButtonSafeString
                    // deserializer before name is looked at.
                    String str9 = jsonElement6 == null ? null : (String) kotlin.random.a_2.f(context, jsonElement6, this.errorReporter, GiftButtonSafeString.INSTANCE);
                    if (str9 != null) {
                        JsonElement jsonElement7 = jsonObject2.get(str3);
                        String str10 = jsonElement7 == null ? null : (String) kotlin.random.a_2.f(context, jsonElement7, this.errorReporter, GiftButtonSafeString.INSTANCE);
                        if (str10 != null) {
                            JsonElement jsonElement8 = jsonObject2.get(str2);
                            // The same PagingMeta deserializer serves every branch of this switch.
                            PagingMeta pagingMeta2 = jsonElement8 == null ? null : (PagingMeta) kotlin.random.a_2.f(context, jsonElement8, this.errorReporter, PagingMetaDeserializerKt.getPagingMetaDeserializer());
                            if (pagingMeta2 != null) {
                                JsonElement jsonElement9 = jsonObject2.get("items");
                                if (jsonElement9 != null) {
                                    str8 = (List) kotlin.random.a_2.f(context, jsonElement9, this.errorReporter, AnnounceListDeserializerKt.getAnnounceListDeserializer());
                                }
                                List list2 = EmptyList.INSTANCE;
                                if (str8 != null) {
                                    list2 = str8;
                                }
                                // Built only when id, name and paging data are all non-null; items
                                // may be the empty list.
                                sportCollection = new AnnouncesCollection(str9, str10, list2, pagingMeta2);
                                break;
                            } else {
                                sportCollection = null;
                                break;
                            }
                        } else {
                            sportCollection = null;
                            break;
                        }
                    } else {
                        sportCollection = null;
                        break;
                    }
                // Same required fields as PROMOS; items are parsed as live events and wrapped in a
                // LivesCollection.
                case LIVES:
                    JsonObject jsonObject3 = json.getAsJsonObject();
                    List str11 = null;
                    JsonElement jsonElement10 = jsonObject3.get(str4);
                    String str12 = jsonElement10 == null ? null : (String) kotlin.random.a_2.f(context, jsonElement10, this.errorReporter, GiftButtonSafeString.INSTANCE);
                    if (str12 != null) {
                        JsonElement jsonElement11 = jsonObject3.get(str3);
                        String str13 = jsonElement11 == null ? null : (String) kotlin.random.a_2.f(context, jsonElement11, this.errorReporter, GiftButtonSafeString.INSTANCE);
                        if (str13 != null) {
                            JsonElement jsonElement12 = jsonObject3.get(str2);
                            PagingMeta pagingMeta3 = jsonElement12 == null ? null : (PagingMeta) kotlin.random.a_2.f(context, jsonElement12, this.errorReporter, PagingMetaDeserializerKt.getPagingMetaDeserializer());
                            if (pagingMeta3 != null) {
                                JsonElement jsonElement13 = jsonObject3.get("items");
                                if (jsonElement13 != null) {
                                    // A missing items key and a null helper result both end up as
                                    // an empty list on the next lines.
                                    str11 = (List) kotlin.random.a_2.f(context, jsonElement13, this.errorReporter, LiveEventListDeserializerKt.getLiveEventListDeserializer());
                                }
                                List list3 = EmptyList.INSTANCE;
                                if (str11 != null) {
                                    list3 = str11;
                                }
                                sportCollection = new LivesCollection(str12, str13, list3, pagingMeta3);
                                break;
                            } else {
                                sportCollection = null;
                                break;
                            }
                        } else {
                            sportCollection = null;
                            break;
                        }
                    } else {
                        sportCollection = null;
                        break;
                    }
                // Same rules again; items are parsed with the playable event list deserializer
                // into a RecordsCollection.
                case RECORDS:
                    JsonObject jsonObject4 = json.getAsJsonObject();
                    List str14 = null;
                    JsonElement jsonElement14 = jsonObject4.get(str4);
                    String str15 = jsonElement14 == null ? null : (String) kotlin.random.a_2.f(context, jsonElement14, this.errorReporter, GiftButtonSafeString.INSTANCE);
                    if (str15 != null) {
                        JsonElement jsonElement15 = jsonObject4.get(str3);
                        String str16 = jsonElement15 == null ? null : (String) kotlin.random.a_2.f(context, jsonElement15, this.errorReporter, GiftButtonSafeString.INSTANCE);
                        if (str16 != null) {
                            JsonElement jsonElement16 = jsonObject4.get(str2);
                            PagingMeta pagingMeta4 = jsonElement16 == null ? null : (PagingMeta) kotlin.random.a_2.f(context, jsonElement16, this.errorReporter, PagingMetaDeserializerKt.getPagingMetaDeserializer());
                            if (pagingMeta4 != null) {
                                JsonElement jsonElement17 = jsonObject4.get("items");
                                if (jsonElement17 != null) {
                                    str14 = (List) kotlin.random.a_2.f(context, jsonElement17, this.errorReporter, PlayableEventListDeserializerKt.getPlayableEventListDeserializer());
                                }
                                List list4 = EmptyList.INSTANCE;
                                if (str14 != null) {
                                    list4 = str14;
                                }
                                sportCollection = new RecordsCollection(str15, str16, list4, pagingMeta4);
                                break;
                            } else {
                                sportCollection = null;
                                break;
                            }
                        } else {
                            sportCollection = null;
                            break;
                        }
                    } else {
                        sportCollection = null;
                        break;
                    }
                // Reviews use the review editorial list deserializer for items; the required
                // fields are unchanged.
                case REVIEWS:
                    JsonObject jsonObject5 = json.getAsJsonObject();
                    List str17 = null;
                    JsonElement jsonElement18 = jsonObject5.get(str4);
                    String str18 = jsonElement18 == null ? null : (String) kotlin.random.a_2.f(context, jsonElement18, this.errorReporter, GiftButtonSafeString.INSTANCE);
                    if (str18 != null) {
                        JsonElement jsonElement19 = jsonObject5.get(str3);
                        String str19 = jsonElement19 == null ? null : (String) kotlin.random.a_2.f(context, jsonElement19, this.errorReporter, GiftButtonSafeString.INSTANCE);
                        if (str19 != null) {
                            JsonElement jsonElement20 = jsonObject5.get(str2);
                            // Paging data is required for reviews as for all other branches;
                            // without it the method returns null.
                            PagingMeta pagingMeta5 = jsonElement20 == null ? null : (PagingMeta) kotlin.random.a_2.f(context, jsonElement20, this.errorReporter, PagingMetaDeserializerKt.getPagingMetaDeserializer());
                            if (pagingMeta5 != null) {
                                JsonElement jsonElement21 = jsonObject5.get("items");
                                if (jsonElement21 != null) {
                                    str17 = (List) kotlin.random.a_2.f(context, jsonElement21, this.errorReporter, ReviewEditorialListDeserializerKt.getReviewEditorialListDeserializer());
                                }
                                List list5 = EmptyList.INSTANCE;
                                if (str17 != null) {
                                    list5 = str17;
                                }
                                sportCollection = new ReviewsCollection(str18, str19, list5, pagingMeta5);
                                break;
                            } else {
                                sportCollection = null;
                                break;
                            }
                        } else {
                            sportCollection = null;
                            break;
                        }
                    } else {
                        sportCollection = null;
                        break;
                    }
                // Regular highlights use the first highlight editorial list deserializer, while
                // VERTICAL_HIGHLIGHTS below uses the second, so the two item shapes are parsed by
                // different deserializers.
                case HIGHLIGHTS:
                    JsonObject jsonObject6 = json.getAsJsonObject();
                    List str20 = null;
                    JsonElement jsonElement22 = jsonObject6.get(str4);
                    String str21 = jsonElement22 == null ? null : (String) kotlin.random.a_2.f(context, jsonElement22, this.errorReporter, GiftButtonSafeString.INSTANCE);
                    if (str21 != null) {
                        JsonElement jsonElement23 = jsonObject6.get(str3);
                        String str22 = jsonElement23 == null ? null : (String) kotlin.random.a_2.f(context, jsonElement23, this.errorReporter, GiftButtonSafeString.INSTANCE);
                        if (str22 != null) {
                            JsonElement jsonElement24 = jsonObject6.get(str2);
                            PagingMeta pagingMeta6 = jsonElement24 == null ? null : (PagingMeta) kotlin.random.a_2.f(context, jsonElement24, this.errorReporter, PagingMetaDeserializerKt.getPagingMetaDeserializer());
                            if (pagingMeta6 != null) {
                                JsonElement jsonElement25 = jsonObject6.get("items");
                                if (jsonElement25 != null) {
                                    str20 = (List) kotlin.random.a_2.f(context, jsonElement25, this.errorReporter, HighlightEditorialListDeserializerKt.getHighlightEditorialListDeserializer());
                                }
                                List list6 = EmptyList.INSTANCE;
                                if (str20 != null) {
                                    list6 = str20;
                                }
                                sportCollection = new HighlightsCollection(str21, str22, list6, pagingMeta6);
                                break;
                            } else {
                                sportCollection = null;
                                break;
                            }
                        } else {
                            sportCollection = null;
                            break;
                        }
                    } else {
                        sportCollection = null;
                        break;
                    }
                case VERTICAL_HIGHLIGHTS:
                    // Vertical highlights are only parsed while the feature flag is on.
                    if (this.verticalHighlightsFlag.get().invoke().booleanValue()) {
                        // With the flag on, the branch applies the same required-field rules as
                        // the others, so missing id, name or paging data still yields null.
                        JsonObject jsonObject7 = json.getAsJsonObject();
                        List str23 = null;
                        JsonElement jsonElement26 = jsonObject7.get(str4);
                        String str24 = jsonElement26 == null ? null : (String) kotlin.random.a_2.f(context, jsonElement26, this.errorReporter, GiftButtonSafeString.INSTANCE);
                        if (str24 != null) {
                            JsonElement jsonElement27 = jsonObject7.get(str3);
                            String str25 = jsonElement27 == null ? null : (String) kotlin.random.a_2.f(context, jsonElement27, this.errorReporter, GiftButtonSafeString.INSTANCE);
                            if (str25 != null) {
                                JsonElement jsonElement28 = jsonObject7.get(str2);
                                PagingMeta pagingMeta7 = jsonElement28 == null ? null : (PagingMeta) kotlin.random.a_2.f(context, jsonElement28, this.errorReporter, PagingMetaDeserializerKt.getPagingMetaDeserializer());
                                if (pagingMeta7 != null) {
                                    JsonElement jsonElement29 = jsonObject7.get("items");
                                    if (jsonElement29 != null) {
                                        // Uses HighlightEditorialListDeserializer2, unlike the
                                        // HIGHLIGHTS branch.
                                        str23 = (List) kotlin.random.a_2.f(context, jsonElement29, this.errorReporter, HighlightEditorialListDeserializer2Kt.getHighlightEditorialListDeserializer2());
                                    }
                                    List list7 = EmptyList.INSTANCE;
                                    if (str23 != null) {
                                        list7 = str23;
                                    }
                                    sportCollection = new VerticalHighlightsCollection(str24, str25, list7, pagingMeta7);
                                    break;
                                } else {
                                    sportCollection = null;
                                    break;
                                }
                            } else {
                                sportCollection = null;
                                break;
                            }
                        } else {
                            sportCollection = null;
                            break;
                        }
                    } else {
                        // With the flag off the body is never read, so even an object missing
                        // every field gives an unsupported collection rather than null.
                        sportCollection = new UnsupportedSportCollection(null, null, null, null, null, 31);
                        break;
                    }
                // Competitions follow the same required-field rules; items go through the
                // competition list deserializer.
                case COMPETITIONS:
                    JsonObject jsonObject8 = json.getAsJsonObject();
                    List str26 = null;
                    JsonElement jsonElement30 = jsonObject8.get(str4);
                    String str27 = jsonElement30 == null ? null : (String) kotlin.random.a_2.f(context, jsonElement30, this.errorReporter, GiftButtonSafeString.INSTANCE);
                    if (str27 != null) {
                        JsonElement jsonElement31 = jsonObject8.get(str3);
                        String str28 = jsonElement31 == null ? null : (String) kotlin.random.a_2.f(context, jsonElement31, this.errorReporter, GiftButtonSafeString.INSTANCE);
                        if (str28 != null) {
                            JsonElement jsonElement32 = jsonObject8.get(str2);
                            // Competitions without paging data give null, like every other branch.
                            PagingMeta pagingMeta8 = jsonElement32 == null ? null : (PagingMeta) kotlin.random.a_2.f(context, jsonElement32, this.errorReporter, PagingMetaDeserializerKt.getPagingMetaDeserializer());
                            if (pagingMeta8 != null) {
                                JsonElement jsonElement33 = jsonObject8.get("items");
                                if (jsonElement33 != null) {
                                    str26 = (List) kotlin.random.a_2.f(context, jsonElement33, this.errorReporter, CompetitionListDeserializerKt.getCompetitionListDeserializer());
                                }
                                List list8 = EmptyList.INSTANCE;
                                if (str26 != null) {
                                    list8 = str26;
                                }
                                sportCollection = new CompetitionsCollection(str27, str28, list8, pagingMeta8);
                                break;
                            } else {
                                sportCollection = null;
                                break;
                            }
                        } else {
                            sportCollection = null;
                            break;
                        }
                    } else {
                        sportCollection = null;
                        break;
                    }
                // Teams follow the same rules with the team list deserializer.
                case TEAMS:
                    JsonObject jsonObject9 = json.getAsJsonObject();
                    List str29 = null;
                    JsonElement jsonElement34 = jsonObject9.get(str4);
                    String str30 = jsonElement34 == null ? null : (String) kotlin.random.a_2.f(context, jsonElement34, this.errorReporter, GiftButtonSafeString.INSTANCE);
                    if (str30 != null) {
                        JsonElement jsonElement35 = jsonObject9.get(str3);
                        String str31 = jsonElement35 == null ? null : (String) kotlin.random.a_2.f(context, jsonElement35, this.errorReporter, GiftButtonSafeString.INSTANCE);
                        if (str31 != null) {
                            JsonElement jsonElement36 = jsonObject9.get(str2);
                            PagingMeta pagingMeta9 = jsonElement36 == null ? null : (PagingMeta) kotlin.random.a_2.f(context, jsonElement36, this.errorReporter, PagingMetaDeserializerKt.getPagingMetaDeserializer());
                            if (pagingMeta9 != null) {
                                JsonElement jsonElement37 = jsonObject9.get("items");
                                if (jsonElement37 != null) {
                                    str29 = (List) kotlin.random.a_2.f(context, jsonElement37, this.errorReporter, TeamListDeserializerKt.getTeamListDeserializer());
                                }
                                List list9 = EmptyList.INSTANCE;
                                if (str29 != null) {
                                    list9 = str29;
                                }
                                sportCollection = new TeamsCollection(str30, str31, list9, pagingMeta9);
                                break;
                            } else {
                                sportCollection = null;
                                break;
                            }
                        } else {
                            sportCollection = null;
                            break;
                        }
                    } else {
                        sportCollection = null;
                        break;
                    }
                // This enum constant maps to ChannelProgramsCollection and keeps the same id, name
                // and paging requirements.
                case SPORT_CHANNEL_PROGRAMS:
                    JsonObject jsonObject10 = json.getAsJsonObject();
                    List str32 = null;
                    JsonElement jsonElement38 = jsonObject10.get(str4);
                    String str33 = jsonElement38 == null ? null : (String) kotlin.random.a_2.f(context, jsonElement38, this.errorReporter, GiftButtonSafeString.INSTANCE);
                    if (str33 != null) {
                        JsonElement jsonElement39 = jsonObject10.get(str3);
                        String str34 = jsonElement39 == null ? null : (String) kotlin.random.a_2.f(context, jsonElement39, this.errorReporter, GiftButtonSafeString.INSTANCE);
                        if (str34 != null) {
                            JsonElement jsonElement40 = jsonObject10.get(str2);
                            PagingMeta pagingMeta10 = jsonElement40 == null ? null : (PagingMeta) kotlin.random.a_2.f(context, jsonElement40, this.errorReporter, PagingMetaDeserializerKt.getPagingMetaDeserializer());
                            if (pagingMeta10 != null) {
                                JsonElement jsonElement41 = jsonObject10.get("items");
                                if (jsonElement41 != null) {
                                    // Items here are channel programs; as elsewhere, the list
                                    // deserializer is fetched through a getter at each call.
                                    str32 = (List) kotlin.random.a_2.f(context, jsonElement41, this.errorReporter, ChannelProgramListDeserializerKt.getChannelProgramListDeserializer());
                                }
                                List list10 = EmptyList.INSTANCE;
                                if (str32 != null) {
                                    list10 = str32;
                                }
                                sportCollection = new ChannelProgramsCollection(str33, str34, list10, pagingMeta10);
                                break;
                            } else {
                                sportCollection = null;
                                break;
                            }
                        } else {
                            sportCollection = null;
                            break;
                        }
                    } else {
                        sportCollection = null;
                        break;
                    }
                // Catches enum constants that have no case above, so any such constant is treated
                // like an unknown type name rather than producing null.
                default:
                    sportCollection = new UnsupportedSportCollection(null, null, null, null, null, 31);
                    break;
            }
        }
        // Null, a typed collection or an unsupported one; callers have to handle the null case.
        return sportCollection;
    }
}
