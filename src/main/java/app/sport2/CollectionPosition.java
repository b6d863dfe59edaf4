/*
 * Describes a target position in a list of sport rows, found in two steps: findIndexIn locates the
 * row among all adapter-bound holders, and findIndex locates the item inside that row. Both return
 * -1 when nothing matches. StartPosition targets item 0 of the first LogoSlot row. Id-based
 * positions match the row by its collection id, then pick either the item with a given id or the
 * last PaymentMarkerImpl in the row adapter.
 */
package app.sport2;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.presentation.adapter.FilterableListAdapter;
import app.sport3.AdapterBoundItem;
import app.sport3.AdapterHolder;
import app.sport3.LogoSlot;
import app.sport3.PositionedItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.sport.SportItem;
import app.sport.SportCollection;
import tv.payment.PaymentMarkerImpl;

public abstract class CollectionPosition {
    /**
     * The marker argument is ignored; each subclass passes null.
     */
    public CollectionPosition(DefaultConstructorMarker marker) {
    }

    public abstract int findIndex(AdapterHolder collection);

    public abstract int findIndexIn(List<? extends AdapterHolder> allAdapterBoundedItems);

    public static final class StartPosition extends CollectionPosition {
        /**
         * Shared stateless instance, so every call gives the same answer for the same list.
         */
        public static final StartPosition instance = new StartPosition();

        public StartPosition() {
            super(null);
        }

        @Override
        public int findIndex(AdapterHolder collection) {
            Intrinsics.checkNotNullParameter(collection, "collection");
            // Any row, even an empty one, yields index 0.
            return 0;
        }

        @Override
        public int findIndexIn(List<? extends AdapterHolder> allAdapterBoundedItems) {
            Iterator<? extends AdapterHolder> it = allAdapterBoundedItems.iterator();
            int i11 = 0;
            while (true) {
                if (!it.hasNext()) {
                    return -1;
                }
                // Only the row type counts, so a list like [caption, LogoSlot, LogoSlot] gives 1.
                if (it.next() instanceof LogoSlot) {
                    return i11;
                }
                i11++;
            }
        }
    }

    public abstract static class CollectionIdPosition extends CollectionPosition {
        public CollectionIdPosition() {
            super(null);
        }

        /**
         * Rows that are not AdapterBoundItem are skipped but still counted, so the result is an
         * index into the full list.
         */
        @Override
        public int findIndexIn(List<? extends AdapterHolder> allAdapterBoundedItems) {
            Iterator<? extends AdapterHolder> it = allAdapterBoundedItems.iterator();
            int i11 = 0;
            while (true) {
                if (!it.hasNext()) {
                    return -1;
                }
                AdapterHolder next = it.next();
                if (next instanceof AdapterBoundItem
                        && Intrinsics.areEqual(((AdapterBoundItem) next).getItem().getId(), getCollectionId())) {
                    return i11;
                }
                i11++;
            }
        }

        public abstract String getCollectionId();
    }

    public static final class ItemIdPosition extends CollectionIdPosition {
        public final String collectionId;
        public final String itemId;

        /**
         * itemId is not null-checked; a null itemId matches the first item whose id is also null.
         */
        public ItemIdPosition(String collectionId, String itemId) {
            super();
            Intrinsics.checkNotNullParameter(collectionId, "collectionId");
            this.collectionId = collectionId;
            this.itemId = itemId;
        }

        @Override
        public String getCollectionId() {
            return this.collectionId;
        }

        @Override
        public int findIndex(AdapterHolder collection) {
            Intrinsics.checkNotNullParameter(collection, "collection");
            // A holder that is not a PositionedItem, or one with no collection or no item list,
            // yields -1.
            PositionedItem positionedItem = collection instanceof PositionedItem ? (PositionedItem) collection : null;
            if (positionedItem == null) {
                return -1;
            }
            SportCollection source = positionedItem.getItem();
            if (source != null) {
                List<SportItem> sportItems = source.getItems();
                if (sportItems != null) {
                    int i11 = 0;
                    Iterator<SportItem> it = sportItems.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        // Example: items with ids [a, b, c] and itemId "b" return 1, and an id
                        // that is absent falls through to -1.
                        if (Intrinsics.areEqual(it.next().getId(), this.itemId)) {
                            return i11;
                        }
                        i11++;
                    }
                }
            }
            return -1;
        }
    }

    /**
     * Matches the row by id only. Inside it, the target is the last PaymentMarkerImpl (the "more" tile) in the
     * row adapter, whatever its id.
     */
    public static final class CollectionIdOnlyPosition extends CollectionIdPosition {
        public final String collectionId;

        public CollectionIdOnlyPosition(String collectionId) {
            super();
            Intrinsics.checkNotNullParameter(collectionId, "collectionId");
            this.collectionId = collectionId;
        }

        @Override
        public String getCollectionId() {
            return this.collectionId;
        }

        @Override
        public int findIndex(AdapterHolder collection) {
            ListIterator<?> listIterator;
            Intrinsics.checkNotNullParameter(collection, "collection");
            // A missing row adapter or item list gives -1.
            FilterableListAdapter rowAdapter = collection.getRowAdapter();
            if (rowAdapter != null) {
                List<?> items = rowAdapter.items;
                if (items != null) {
                    // searches from the end for the last matching item
                    listIterator = items.listIterator(items.size());
                    while (listIterator.hasPrevious()) {
                        if (listIterator.previous() instanceof PaymentMarkerImpl) {
                            // After previous(), nextIndex() equals the index of the element just
                            // returned, so [tile, marker, tile, marker] gives 3.
                            return listIterator.nextIndex();
                        }
                    }
                }
            }
            return -1;
        }
    }
}
