/*
 * Turns one JSON object into a Selection by reading its "type" string, mapping it to a
 * SelectionType, and passing the element, the Gson context and the error reporter to a_2.f
 * together with the reader that matches that type. Three types are gated by feature flags that are
 * read on each call. Two types get extra filtering after they are read. Any path that cannot
 * produce a selection returns null, and a non-null result always leaves with its data list
 * stripped of null entries.
 */
package app.adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import kotlin.collections.CollectionsKt;
import kotlin.random.a_2;

import kotlin.jvm.functions.Function0;
import app.original.selection.ChannelProgramItem;
import app.original.selection.ChannelProgramsSelection;
import app.original.selection.PromoSelection;
import app.original.selection.Selection;
import app.original.selection.SimpleSelection;
import app.original.selection.StreamingSelection;
import app.reporting.ErrorReporter;
import logging.Logger;
import inject.Provider;
import ru.syreno.data.adapter.FeatureSelectionReader;
import ru.syreno.data.adapter.UpsaleSelectionReader;
import ru.syreno.data.adapter.SimpleSelectionReaderTwo;
import ru.syreno.data.adapter.SimpleSelectionReader;
import ru.syreno.data.adapter.ChannelProgramsSelectionReader;
import ru.syreno.data.adapter.OriginalSelectionReader;
import ru.syreno.data.adapter.PromoSelectionReader;
import ru.syreno.data.adapter.TopSelectionReader;
import ru.syreno.data.adapter.MultiSelectionReader;
import ru.syreno.data.adapter.FavoritesSelectionReader;
import ru.syreno.data.adapter.GenreSelectionReader;
import ru.syreno.data.model.selections.SelectionType;

public final class SelectionDeserializer extends ErrorReportingDeserializer {
    /**
     * The providers are stored, not resolved, here. Each deserialize call that reaches a gated
     * type calls get() and then invoke(), so the flag value is taken at parse time for every
     * element.
     */
    public final Provider<? extends Function0<Boolean>> announcesFlag;
    public final Provider<? extends Function0<Boolean>> channelProgramsFlag;
    public final Provider<? extends Function0<Boolean>> promoblockFlag;

    /**
     * The parameter order is announces, promoblock, channelPrograms, which differs from the field
     * order. All three share one type, so the compiler cannot catch a swapped argument.
     */
    public SelectionDeserializer(Provider<? extends Function0<Boolean>> announcesFlag, Provider<? extends Function0<Boolean>> promoblockFlag, Provider<? extends Function0<Boolean>> channelProgramsFlag, ErrorReporter errorReporter) {
        super(errorReporter);
        this.announcesFlag = announcesFlag;
        this.promoblockFlag = promoblockFlag;
        this.channelProgramsFlag = channelProgramsFlag;
    }

    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        SelectionType selectionType;
        Selection selection;
        String str;
        // A missing "type" field leaves selectionType null, exactly as a lookup that yields no
        // SelectionType does.
        JsonElement jsonElement2 = jsonElement.getAsJsonObject().get("type");
        if (jsonElement2 == null || (str = jsonElement2.getAsString()) == null) {
            selectionType = null;
        } else {
            selectionType = SelectionType.Companion.findByTypeName(str);
        }
        // A null type sends the element to a_2.p with the label "selection" and returns null
        // without trying any reader.
        if (selectionType == null) {
            a_2.p(jsonElement, this.errorReporter, "selection");
            selection = null;
        } else {
            // Each case passes the same element, context and reporter to a_2.f and differs only in
            // the reader singleton. ORIGINAL and NEW_YEAR_HOT share one reader, as do TOP10 and
            // TOP_YEAR.
            switch (selectionType) {
                case FEATURE:
                    selection = a_2.f(jsonDeserializationContext, jsonElement, this.errorReporter, FeatureSelectionReader.INSTANCE);
                    break;
                case SELECTION:
                    SimpleSelection simpleSelection = a_2.f(jsonDeserializationContext, jsonElement, this.errorReporter, SimpleSelectionReader.INSTANCE);
                    // A null read result skips the channel scan below and leaves selection null.
                    if (simpleSelection == null) {
                        selection = null;
                        break;
                    }
                    // Selections that contain channel items are reported and dropped
                    boolean hasChannelItem = false;
                    // The scan stops at the first item whose type name is "ITEM_CHANNEL", and one
                    // match rejects the whole selection, not just that item. For example, with
                    // three items where the second is ITEM_CHANNEL, the loop ends after two items
                    // and null is returned. A null or empty list is kept as is.
                    List<StreamingSelection> items = simpleSelection.getData();
                    if (items != null && !items.isEmpty()) {
                        Iterator<StreamingSelection> iterator = items.iterator();
                        while (iterator.hasNext()) {
                            if (Objects.equals(iterator.next().getType().getTypeName(), "ITEM_CHANNEL")) {
                                hasChannelItem = true;
                                break;
                            }
                        }
                    }
                    if (hasChannelItem) {
                        // This rejection uses a_2.o with its own label rather than a_2.p, which
                        // keeps it apart from the unknown-type path.
                        a_2.o(jsonElement, this.errorReporter, "selection ITEM_CHANNEL");
                        selection = null;
                    } else {
                        selection = simpleSelection;
                    }
                    break;
                case CHANNEL_PROGRAMS:
                    // With the flag off, no reader runs at all: the message is logged and null is
                    // returned.
                    if (this.channelProgramsFlag.get().invoke().booleanValue()) {
                        ChannelProgramsSelection channelProgramsSelection = a_2.f(jsonDeserializationContext, jsonElement, this.errorReporter, ChannelProgramsSelectionReader.INSTANCE);
                        if (channelProgramsSelection == null) {
                            selection = null;
                            break;
                        }
                        // Keeps only channel items whose tvPrograms list is non-empty, in their
                        // original order. For example, three channels where two have empty program
                        // lists leave a one-item list. A null data list stays null rather than
                        // becoming empty.
                        List<ChannelProgramItem> channelItems = channelProgramsSelection.getData();
                        ArrayList<ChannelProgramItem> arrayList;
                        if (channelItems == null) {
                            arrayList = null;
                        } else {
                            arrayList = new ArrayList<>();
                            for (ChannelProgramItem channelProgramItem : channelItems) {
                                if (!channelProgramItem.getTvPrograms().isEmpty()) {
                                    arrayList.add(channelProgramItem);
                                }
                            }
                        }
                        // The filtered list goes into a copy of the read selection, and only that
                        // copy is used from here on.
                        ChannelProgramsSelection filteredSelection = ChannelProgramsSelection.copy$default(channelProgramsSelection, null, null, false, null, null, null, arrayList, null, null, 447);
                        Collection filteredItems = filteredSelection.getData();
                        // A selection whose channels all lacked programs, or whose data was null,
                        // is dropped entirely instead of being returned with nothing in it.
                        if (filteredItems == null || filteredItems.isEmpty()) {
                            selection = null;
                        } else {
                            selection = filteredSelection;
                        }
                    } else {
                        Logger.logger.log("Channel Programs are disabled by feature toggle");
                        selection = null;
                    }
                    break;
                case ORIGINAL:
                case NEW_YEAR_HOT:
                    selection = a_2.f(jsonDeserializationContext, jsonElement, this.errorReporter, OriginalSelectionReader.INSTANCE);
                    break;
                case PROMO:
                    // This uses the same gating as channel programs: the provider is resolved on
                    // each call, and when the flag is off the element is logged and not read. The
                    // cast narrows the result to PromoSelection.
                    if (this.promoblockFlag.get().invoke().booleanValue()) {
                        selection = (PromoSelection) a_2.f(jsonDeserializationContext, jsonElement, this.errorReporter, PromoSelectionReader.INSTANCE);
                    } else {
                        Logger.logger.log("Promoblock are disabled by feature toggle");
                        selection = null;
                    }
                    break;
                case TOP10:
                case TOP_YEAR:
                    selection = a_2.f(jsonDeserializationContext, jsonElement, this.errorReporter, TopSelectionReader.INSTANCE);
                    break;
                case MULTISELECTION:
                    selection = a_2.f(jsonDeserializationContext, jsonElement, this.errorReporter, MultiSelectionReader.INSTANCE);
                    break;
                case FAVORITES:
                    selection = a_2.f(jsonDeserializationContext, jsonElement, this.errorReporter, FavoritesSelectionReader.INSTANCE);
                    break;
                case GENRE:
                    selection = a_2.f(jsonDeserializationContext, jsonElement, this.errorReporter, GenreSelectionReader.INSTANCE);
                    break;
                case UPSALE:
                    selection = a_2.f(jsonDeserializationContext, jsonElement, this.errorReporter, UpsaleSelectionReader.INSTANCE);
                    break;
                case ANNOUNCE:
                    // ANNOUNCE uses SimpleSelectionReaderTwo rather than SimpleSelectionReader,
                    // and it is not put through the ITEM_CHANNEL scan that SELECTION gets.
                    if (this.announcesFlag.get().invoke().booleanValue()) {
                        selection = (SimpleSelection) a_2.f(jsonDeserializationContext, jsonElement, this.errorReporter, SimpleSelectionReaderTwo.INSTANCE);
                    } else {
                        Logger.logger.log("Announces are disabled by feature toggle");
                        selection = null;
                    }
                    break;
                default:
                    // Any SelectionType constant not named above, such as ITEM_CONTENT or
                    // ITEM_FEATURE, ends here the same way as a missing type.
                    a_2.p(jsonElement, this.errorReporter, "selection");
                    selection = null;
                    break;
            }
        }
        // This runs after every branch, so the SELECTION scan and the CHANNEL_PROGRAMS emptiness
        // check see the list before nulls are removed. filterNotNull builds a new list, so [a,
        // null, b] becomes [a, b], while a null list stays null. The raw List type lets this one
        // step serve every Selection subtype.
        if (selection != null) {
            List data = selection.getData();
            List list;
            if (data == null) {
                list = null;
            } else {
                list = CollectionsKt.filterNotNull(data);
            }
            selection.setData(list);
        }
        return selection;
    }
}
