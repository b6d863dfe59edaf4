/*
 * Holds one page of sport events as deserialized by Gson, accepting the list under either the
 * "items" or the "events" key. Paging offset and whether more pages exist are delegated to
 * Pageable.PagingDefaults with this object. Equality, hashing and the text form cover all three
 * fields and tolerate nulls.
 */
package app.sport;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import watchoption.Pageable;

import ru.syreno.data.model.selections.PagingMeta;
import ru.syreno.data.model.sport.SportItem;

public final class SportEvents
    implements Pageable<SportItem.Event>
    {
    /**
     * The fields are final and start as null; Gson fills them reflectively, so any key missing
     * from the JSON leaves its field null.
     */
    @SerializedName("items")
    private final List<SportItem.Event> newItems = null;

    @SerializedName("events")
    private final List<SportItem.Event> events = null;

    @SerializedName("pagingMeta")
    private final PagingMeta pagingMeta = null;

    @Override
    public int getOffset()
        {
        return Pageable.PagingDefaults.getOffset(this);
        }

    @Override
    public boolean hasMore()
        {
        return Pageable.PagingDefaults.hasMore(this);
        }

    // Prefers "items", falls back to "events", then to an empty list.
    @Override
    public List<SportItem.Event> getItems()
        {
        List<SportItem.Event> arrList = this.newItems;
        if (arrList == null && (arrList = this.events) == null)
            {
            arrList = EmptyList.INSTANCE;
            }
        return arrList;
        }

    @Override
    public boolean equals(Object other)
        {
        if (this == other) { return true; }
        if (!(other instanceof SportEvents)) { return false; }
        SportEvents sportEvents = (SportEvents) other;
        if (!Intrinsics.areEqual(this.newItems, sportEvents.newItems)) { return false; }
        if (!Intrinsics.areEqual(this.events, sportEvents.events)) { return false; }
        return Intrinsics.areEqual(this.pagingMeta, sportEvents.pagingMeta);
        }

    @Override
    public PagingMeta getPagingMeta()
        {
        return this.pagingMeta;
        }

    @Override
    public int hashCode()
        {
        List<SportItem.Event> arrList = this.newItems;
        // Each field contributes its hash, or 0 when null, folded in field order with the
        // multiplier 31.
        int iHashCode = (arrList == null ? 0 : arrList.hashCode()) * 31;
        List<SportItem.Event> arrList2 = this.events;
        int iHashCode2 = (iHashCode + (arrList2 == null ? 0 : arrList2.hashCode())) * 31;
        PagingMeta pagingMeta = this.pagingMeta;
        return iHashCode2 + (pagingMeta != null ? pagingMeta.hashCode() : 0);
        }

    @Override
    public String toString()
        {
        List<SportItem.Event> arrList = this.newItems;
        List<SportItem.Event> arrList2 = this.events;
        PagingMeta pagingMeta = this.pagingMeta;
        // The text form labels the object "Events" rather than using the class name.
        return "Events(newItems=" + arrList + ", events=" + arrList2 + ", pagingMeta=" + pagingMeta + ")";
        }
    }
