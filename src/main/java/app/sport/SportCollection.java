/*
 * Models typed, paged groups of sport items as immutable value objects, ten of which are filled
 * from JSON through Gson key mappings. Each concrete class holds a name, an id read from the
 * collectionId key, an item list and a PagingMeta, and reports a SportCollectionType. Item count
 * and emptiness for every class go through the Defaults holder to Pageable's PagingDefaults, so
 * that logic lives in one place. Changed copies come from static copy$default helpers driven by a
 * bit mask. UnsupportedSportCollection differs: it stores its type in a field and can fall back to
 * UNKNOWN values and an empty list.
 */
package app.sport;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import util.Checks;

import app.model3.ListHashing;

import watchoption.Pageable;

import ru.syreno.data.model.selections.PagingMeta;
import ru.syreno.data.model.sport.SportCollectionType;
import ru.syreno.data.model.sport.SportItem;

/**
 * Contract shared by all collections: a name, an id and a type, on top of the paging members
 * inherited from Pageable. The bound on T means each implementation fixes one SportItem subtype
 * for its items, except UnsupportedSportCollection, which implements the raw type.
 */
public interface SportCollection<T extends SportItem> extends Pageable<T> {

    /**
     * Implementations may return null here, and their hashCode methods count a null name as 0.
     */
    String getName();

    /**
     * In the ten Gson-annotated classes this is the value stored under the JSON key collectionId,
     * not under a key named id.
     */
    String getId();

    /**
     * Ten classes return one fixed constant each, and no two of them share a constant.
     * UnsupportedSportCollection returns whatever its type field holds, which may be any constant
     * or null. Both highlight classes hold HighlightEditorial items, so the item type alone cannot
     * tell them apart, but this value can.
     */
    SportCollectionType getType();

    /**
     * Collection of items that carry a cover. It is the only class here with getFirstItem, and
     * like RecordsCollection it accepts a list of any subtype of its item type.
     */
    final class PromosCollection implements SportCollection<SportItem.SportItemWithCover> {

        /**
         * Filled from the JSON key name. It may be null, and hashCode replaces a null name with 0.
         */
        @SerializedName("name")
        private final String name;

        /**
         * Read from the JSON key collectionId. hashCode calls id.hashCode() with no null check, so
         * any instance that gets hashed needs a non-null id.
         */
        @SerializedName("collectionId")
        private final String id;

        /**
         * Holds the list reference exactly as passed or deserialized, with no copy taken. Later
         * changes made through the original list therefore show up in getItems, equals, hashCode
         * and getFirstItem.
         */
        @SerializedName("items")
        private final List<SportItem.SportItemWithCover> items;

        /**
         * Paging state for this page of items. It may be null, and hashCode then adds 0 for it.
         */
        @SerializedName("pagingMeta")
        private final PagingMeta pagingMeta;

        /**
         * The parameter order is id, then name, which is the reverse of the field order above.
         * Swapping two String arguments compiles without complaint, so callers must keep this
         * order. The wildcard lets a list of any subtype of SportItemWithCover be passed.
         */
        public PromosCollection(String id, String name, List<? extends SportItem.SportItemWithCover> items, PagingMeta pagingMeta) {
            this.name = name;
            this.id = id;
            // The unchecked cast only changes the static type. The same list object is stored, and
            // its elements are neither checked nor copied.
            this.items = (List<SportItem.SportItemWithCover>) items;
            this.pagingMeta = pagingMeta;
        }

        // Only the values selected by mask are taken from the source; the others come from the arguments.
        public static PromosCollection copy$default(PromosCollection promosCollection, String id, String name, List items, PagingMeta pagingMeta, int mask) {
            // Mask bits: 1 takes the id, 2 the name, 4 the items and 8 the pagingMeta from the
            // source. Each argument is used only when its bit is clear. For example, mask 15
            // (1 | 2 | 4 | 8) copies all four values, while mask 4 gives the source items with the
            // passed id, name and pagingMeta.
            String copyId = id;
            String copyName = name;
            PagingMeta copyPagingMeta = pagingMeta;
            if ((mask & 1) != 0) {
                copyId = promosCollection.id;
            }
            if ((mask & 2) != 0) {
                copyName = promosCollection.name;
            }
            if ((mask & 4) != 0) {
                // Unlike the other three values, the items parameter itself is overwritten instead
                // of being moved into a local first. The result is the same.
                items = promosCollection.items;
            }
            if ((mask & 8) != 0) {
                copyPagingMeta = promosCollection.pagingMeta;
            }
            // If the resulting id is null, calling hashCode on the new collection throws
            // NullPointerException.
            return new PromosCollection(copyId, copyName, items, copyPagingMeta);
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public String getId() {
            return this.id;
        }

        @Override
        public SportCollectionType getType() {
            // The type is a constant, not a field, so no JSON content can change the type this
            // collection reports.
            return SportCollectionType.PROMOS;
        }

        @Override // watchoption.Pageable
        public PagingMeta getPagingMeta() {
            return this.pagingMeta;
        }

        @Override // watchoption.Pageable
        public int getItemCount() {
            // Forwards to Defaults.getSize, which hands this collection to
            // Pageable.PagingDefaults.getItemCount. Every class in this file uses the same
            // counting code.
            return SportCollection.Defaults.getSize(this);
        }

        @Override // watchoption.Pageable
        public boolean isEmpty() {
            // Goes through Defaults.isEmpty to the shared Pageable default, so emptiness is
            // decided by the same code for every collection.
            return SportCollection.Defaults.isEmpty(this);
        }

        @Override // watchoption.Pageable
        public List<SportItem.SportItemWithCover> getItems() {
            return this.items;
        }

        /**
         * Checks identity first, then requires the exact class, then compares name, id, items and
         * pagingMeta in that order, stopping at the first mismatch. The instanceof test names this
         * final class, so a PromosCollection never equals a collection of another kind, even when
         * all four fields match.
         */
        public boolean equals(Object obj) {
            boolean equal = false;
            if (this != obj) {
                if (obj instanceof PromosCollection) {
                    PromosCollection promosCollection = (PromosCollection) obj;
                    // All four values must match. For example, the same items and name under a
                    // different collectionId give false.
                    if (Checks.areEqual(this.name, promosCollection.name) && Checks.areEqual(this.id, promosCollection.id) && Checks.areEqual(this.items, promosCollection.items) && Checks.areEqual(this.pagingMeta, promosCollection.pagingMeta)) {
                        equal = true;
                    }
                }
            } else {
                equal = true;
            }
            return equal;
        }

        /**
         * Kotlin's firstOrNull returns null for an empty list instead of throwing, so callers must
         * handle a null result when the collection has no items.
         */
        public final SportItem.SportItemWithCover getFirstItem() {
            return CollectionsKt.firstOrNull(this.items);
        }

        /**
         * Builds a seed from the id and name, passes it with the items and 31 to
         * ListHashing.combineHash, and then adds the pagingMeta hash outside that call. For
         * example, an id of "a" (hash 97) and a null name give the seed (97 * 31 + 0) * 31 =
         * 93217, and a null pagingMeta adds 0. The same four values that equals compares are used
         * here, which keeps equal objects hashing alike as long as combineHash is consistent with
         * list equality.
         */
        public int hashCode() {
            return ListHashing.combineHash(this.items, ((this.id.hashCode() * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31, 31) + (this.pagingMeta != null ? this.pagingMeta.hashCode() : 0);
        }

        public String toString() {
            String name = this.name;
            String id = this.id;
            List<SportItem.SportItemWithCover> items = this.items;
            PagingMeta pagingMeta = this.pagingMeta;
            // The label literals given to the builder helper put id before name, so the printed
            // order is id, then name. Items, pagingMeta and the closing parenthesis are appended
            // to the returned builder afterwards.
            StringBuilder builder = androidx.constraintlayout.core.parser.a_2.a("Promos(id=", id, ", name=", name, ", items=");
            builder.append(items);
            builder.append(", pagingMeta=");
            builder.append(pagingMeta);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Collection of announce events. Unlike PromosCollection, its constructor takes the exact list
     * type, so no cast is needed when storing the items.
     */
    final class AnnouncesCollection implements SportCollection<SportItem.Event.Announce> {

        @SerializedName("name")
        private final String name;

        @SerializedName("collectionId")
        private final String id;

        @SerializedName("items")
        private final List<SportItem.Event.Announce> items;

        @SerializedName("pagingMeta")
        private final PagingMeta pagingMeta;

        /**
         * Arguments come in the order id, then name, while the fields are declared name first.
         * Both are Strings, so only the parameter position separates them. The list is stored as
         * given.
         */
        public AnnouncesCollection(String id, String name, List<SportItem.Event.Announce> items, PagingMeta pagingMeta) {
            this.name = name;
            this.id = id;
            this.items = items;
            this.pagingMeta = pagingMeta;
        }

        // Only the values selected by mask are taken from the source; the others come from the arguments.
        public static AnnouncesCollection copy$default(AnnouncesCollection announcesCollection, String id, String name, List items, PagingMeta pagingMeta, int mask) {
            // Same mask bits as the promos copy: 1 id, 2 name, 4 items, 8 pagingMeta. Any of id,
            // name and pagingMeta that is not selected comes from the argument.
            String copyId = id;
            String copyName = name;
            PagingMeta copyPagingMeta = pagingMeta;
            if ((mask & 1) != 0) {
                copyId = announcesCollection.id;
            }
            if ((mask & 2) != 0) {
                copyName = announcesCollection.name;
            }
            if ((mask & 4) != 0) {
                // The raw List parameter skips compile-time checking of the element type. The
                // constructor call accepts it through an unchecked conversion, so a list of the
                // wrong elements would only fail later, when an element is read as an Announce.
                items = announcesCollection.items;
            }
            if ((mask & 8) != 0) {
                copyPagingMeta = announcesCollection.pagingMeta;
            }
            // A result with a null id makes its hashCode throw.
            return new AnnouncesCollection(copyId, copyName, items, copyPagingMeta);
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public String getId() {
            return this.id;
        }

        @Override
        public SportCollectionType getType() {
            // A fixed constant that does not depend on the data, so deserialized JSON cannot set a
            // different type.
            return SportCollectionType.ANNOUNCES;
        }

        @Override // watchoption.Pageable
        public PagingMeta getPagingMeta() {
            return this.pagingMeta;
        }

        @Override // watchoption.Pageable
        public int getItemCount() {
            // Same shared path as every other collection: Defaults.getSize, then
            // Pageable.PagingDefaults.getItemCount.
            return SportCollection.Defaults.getSize(this);
        }

        @Override // watchoption.Pageable
        public boolean isEmpty() {
            return SportCollection.Defaults.isEmpty(this);
        }

        @Override // watchoption.Pageable
        public List<SportItem.Event.Announce> getItems() {
            return this.items;
        }

        /**
         * Equal only to another AnnouncesCollection whose name, id, items and pagingMeta all
         * match. The identity branch answers true without comparing any field.
         */
        public boolean equals(Object obj) {
            boolean equal = false;
            if (this != obj) {
                if (obj instanceof AnnouncesCollection) {
                    AnnouncesCollection announcesCollection = (AnnouncesCollection) obj;
                    if (Checks.areEqual(this.name, announcesCollection.name) && Checks.areEqual(this.id, announcesCollection.id) && Checks.areEqual(this.items, announcesCollection.items) && Checks.areEqual(this.pagingMeta, announcesCollection.pagingMeta)) {
                        equal = true;
                    }
                }
            } else {
                equal = true;
            }
            return equal;
        }

        public int hashCode() {
            // Same formula as the other list classes. For example, an id of "ab" (hash 97 * 31 +
            // 98 = 3105) and a name of "c" (hash 99) give the seed (3105 * 31 + 99) * 31 = 2986974
            // before combineHash mixes in the items.
            return ListHashing.combineHash(this.items, ((this.id.hashCode() * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31, 31) + (this.pagingMeta != null ? this.pagingMeta.hashCode() : 0);
        }

        public String toString() {
            String name = this.name;
            String id = this.id;
            List<SportItem.Event.Announce> items = this.items;
            PagingMeta pagingMeta = this.pagingMeta;
            // The prefix labels the id first, then the name, so the printed order is the reverse
            // of the field declaration order.
            StringBuilder builder = androidx.constraintlayout.core.parser.a_2.a("Announces(id=", id, ", name=", name, ", items=");
            builder.append(items);
            builder.append(", pagingMeta=");
            builder.append(pagingMeta);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Collection of live events, holding the exact list type it is given. Its members work the
     * same way as in the announce collection, apart from the item type and the LIVES constant.
     */
    final class LivesCollection implements SportCollection<SportItem.Event.LiveEvent> {

        @SerializedName("name")
        private final String name;

        @SerializedName("collectionId")
        private final String id;

        @SerializedName("items")
        private final List<SportItem.Event.LiveEvent> items;

        @SerializedName("pagingMeta")
        private final PagingMeta pagingMeta;

        /**
         * The parameter order is id, then name. The list reference is kept without copying, so the
         * caller still shares it.
         */
        public LivesCollection(String id, String name, List<SportItem.Event.LiveEvent> items, PagingMeta pagingMeta) {
            this.name = name;
            this.id = id;
            this.items = items;
            this.pagingMeta = pagingMeta;
        }

        // Only the values selected by mask are taken from the source; the others come from the arguments.
        public static LivesCollection copy$default(LivesCollection livesCollection, String id, String name, List items, PagingMeta pagingMeta, int mask) {
            // Bits 1, 2, 4 and 8 select id, name, items and pagingMeta from the source. The passed
            // id, name and pagingMeta are used when their bit is clear.
            String copyId = id;
            String copyName = name;
            PagingMeta copyPagingMeta = pagingMeta;
            if ((mask & 1) != 0) {
                copyId = livesCollection.id;
            }
            if ((mask & 2) != 0) {
                copyName = livesCollection.name;
            }
            if ((mask & 4) != 0) {
                // As in the other copies, the items parameter is reassigned directly, and its raw
                // type passes into the typed constructor unchecked.
                items = livesCollection.items;
            }
            if ((mask & 8) != 0) {
                copyPagingMeta = livesCollection.pagingMeta;
            }
            return new LivesCollection(copyId, copyName, items, copyPagingMeta);
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public String getId() {
            return this.id;
        }

        @Override
        public SportCollectionType getType() {
            // The LIVES constant is returned no matter what the items contain.
            return SportCollectionType.LIVES;
        }

        @Override // watchoption.Pageable
        public PagingMeta getPagingMeta() {
            return this.pagingMeta;
        }

        @Override // watchoption.Pageable
        public int getItemCount() {
            // Counting goes through the shared default, so a change there affects this class and
            // all the others together.
            return SportCollection.Defaults.getSize(this);
        }

        @Override // watchoption.Pageable
        public boolean isEmpty() {
            return SportCollection.Defaults.isEmpty(this);
        }

        @Override // watchoption.Pageable
        public List<SportItem.Event.LiveEvent> getItems() {
            return this.items;
        }

        /**
         * Exact-class match plus four field comparisons. A LivesCollection and a RecordsCollection
         * with the same id, name, items and pagingMeta still compare unequal.
         */
        public boolean equals(Object obj) {
            boolean equal = false;
            if (this != obj) {
                if (obj instanceof LivesCollection) {
                    LivesCollection livesCollection = (LivesCollection) obj;
                    if (Checks.areEqual(this.name, livesCollection.name) && Checks.areEqual(this.id, livesCollection.id) && Checks.areEqual(this.items, livesCollection.items) && Checks.areEqual(this.pagingMeta, livesCollection.pagingMeta)) {
                        equal = true;
                    }
                }
            } else {
                equal = true;
            }
            return equal;
        }

        /**
         * Mixes the same four values that equals compares. Any field later added to equals has to
         * be added here too, or equal objects could hash differently.
         */
        public int hashCode() {
            // Throws NullPointerException when the id is null, for example after a copy given a
            // null id without bit 1.
            return ListHashing.combineHash(this.items, ((this.id.hashCode() * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31, 31) + (this.pagingMeta != null ? this.pagingMeta.hashCode() : 0);
        }

        public String toString() {
            String name = this.name;
            String id = this.id;
            List<SportItem.Event.LiveEvent> items = this.items;
            PagingMeta pagingMeta = this.pagingMeta;
            // Prints the id before the name, followed by the items, the pagingMeta and a closing
            // parenthesis.
            StringBuilder builder = androidx.constraintlayout.core.parser.a_2.a("Lives(id=", id, ", name=", name, ", items=");
            builder.append(items);
            builder.append(", pagingMeta=");
            builder.append(pagingMeta);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Collection of playable events. Like PromosCollection, its constructor takes a list of any
     * subtype and stores it under the base element type.
     */
    final class RecordsCollection implements SportCollection<SportItem.Event.PlayableEvent> {

        @SerializedName("name")
        private final String name;

        @SerializedName("collectionId")
        private final String id;

        @SerializedName("items")
        private final List<SportItem.Event.PlayableEvent> items;

        @SerializedName("pagingMeta")
        private final PagingMeta pagingMeta;

        /**
         * The wildcard lets callers pass a list typed with a narrower PlayableEvent subtype. Id
         * comes before name.
         */
        public RecordsCollection(String id, String name, List<? extends SportItem.Event.PlayableEvent> items, PagingMeta pagingMeta) {
            this.name = name;
            this.id = id;
            // Only the static type changes here. The stored object is the caller's list, unchecked
            // and uncopied.
            this.items = (List<SportItem.Event.PlayableEvent>) items;
            this.pagingMeta = pagingMeta;
        }

        // Only the values selected by mask are taken from the source; the others come from the arguments.
        public static RecordsCollection copy$default(RecordsCollection recordsCollection, String id, String name, List items, PagingMeta pagingMeta, int mask) {
            // Only the masked values come from the source. With mask 0 the result holds just the
            // passed values.
            String copyId = id;
            String copyName = name;
            PagingMeta copyPagingMeta = pagingMeta;
            if ((mask & 1) != 0) {
                copyId = recordsCollection.id;
            }
            if ((mask & 2) != 0) {
                copyName = recordsCollection.name;
            }
            if ((mask & 4) != 0) {
                items = recordsCollection.items;
            }
            if ((mask & 8) != 0) {
                copyPagingMeta = recordsCollection.pagingMeta;
            }
            // The constructor's wildcard parameter accepts the raw items list, so a copy can reuse
            // the source's list object unchanged when bit 4 is set.
            return new RecordsCollection(copyId, copyName, items, copyPagingMeta);
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public String getId() {
            return this.id;
        }

        @Override
        public SportCollectionType getType() {
            // Constant type. No field backs it, so serialization never reads or writes it.
            return SportCollectionType.RECORDS;
        }

        @Override // watchoption.Pageable
        public PagingMeta getPagingMeta() {
            return this.pagingMeta;
        }

        @Override // watchoption.Pageable
        public int getItemCount() {
            // Item count via Defaults.getSize into Pageable.PagingDefaults.getItemCount.
            return SportCollection.Defaults.getSize(this);
        }

        @Override // watchoption.Pageable
        public boolean isEmpty() {
            return SportCollection.Defaults.isEmpty(this);
        }

        @Override // watchoption.Pageable
        public List<SportItem.Event.PlayableEvent> getItems() {
            return this.items;
        }

        /**
         * True for the same instance, or for another RecordsCollection with all four fields
         * matching. Any other class, and null, give false through the instanceof test.
         */
        public boolean equals(Object obj) {
            boolean equal = false;
            if (this != obj) {
                if (obj instanceof RecordsCollection) {
                    RecordsCollection recordsCollection = (RecordsCollection) obj;
                    if (Checks.areEqual(this.name, recordsCollection.name) && Checks.areEqual(this.id, recordsCollection.id) && Checks.areEqual(this.items, recordsCollection.items) && Checks.areEqual(this.pagingMeta, recordsCollection.pagingMeta)) {
                        equal = true;
                    }
                }
            } else {
                equal = true;
            }
            return equal;
        }

        public int hashCode() {
            // Seed = (id hash * 31 + name hash or 0) * 31, passed with the items and 31 to
            // combineHash, then the pagingMeta hash or 0 is added.
            return ListHashing.combineHash(this.items, ((this.id.hashCode() * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31, 31) + (this.pagingMeta != null ? this.pagingMeta.hashCode() : 0);
        }

        public String toString() {
            String name = this.name;
            String id = this.id;
            List<SportItem.Event.PlayableEvent> items = this.items;
            PagingMeta pagingMeta = this.pagingMeta;
            // The output starts with the Records label, and the rest of the fields are appended in
            // declaration-independent order: id, name, items, pagingMeta.
            StringBuilder builder = androidx.constraintlayout.core.parser.a_2.a("Records(id=", id, ", name=", name, ", items=");
            builder.append(items);
            builder.append(", pagingMeta=");
            builder.append(pagingMeta);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Collection of review editorials with a typed list. Its members follow the same pattern as
     * the other list-holding classes.
     */
    final class ReviewsCollection implements SportCollection<SportItem.Editorial.ReviewEditorial> {

        @SerializedName("name")
        private final String name;

        @SerializedName("collectionId")
        private final String id;

        @SerializedName("items")
        private final List<SportItem.Editorial.ReviewEditorial> items;

        @SerializedName("pagingMeta")
        private final PagingMeta pagingMeta;

        /**
         * Id first, then name. The list is kept by reference, so mutating it afterwards changes
         * this collection's equality and hash.
         */
        public ReviewsCollection(String id, String name, List<SportItem.Editorial.ReviewEditorial> items, PagingMeta pagingMeta) {
            this.name = name;
            this.id = id;
            this.items = items;
            this.pagingMeta = pagingMeta;
        }

        // Only the values selected by mask are taken from the source; the others come from the arguments.
        public static ReviewsCollection copy$default(ReviewsCollection reviewsCollection, String id, String name, List items, PagingMeta pagingMeta, int mask) {
            // Mask bits: 1 id, 2 name, 4 items, 8 pagingMeta. The id, name and pagingMeta
            // arguments are used when their bit is clear.
            String copyId = id;
            String copyName = name;
            PagingMeta copyPagingMeta = pagingMeta;
            if ((mask & 1) != 0) {
                copyId = reviewsCollection.id;
            }
            if ((mask & 2) != 0) {
                copyName = reviewsCollection.name;
            }
            if ((mask & 4) != 0) {
                // Setting bit 4 shares the source's list object with the copy instead of copying
                // its elements.
                items = reviewsCollection.items;
            }
            if ((mask & 8) != 0) {
                copyPagingMeta = reviewsCollection.pagingMeta;
            }
            return new ReviewsCollection(copyId, copyName, items, copyPagingMeta);
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public String getId() {
            return this.id;
        }

        @Override
        public SportCollectionType getType() {
            // Fixed REVIEWS constant.
            return SportCollectionType.REVIEWS;
        }

        @Override // watchoption.Pageable
        public PagingMeta getPagingMeta() {
            return this.pagingMeta;
        }

        @Override // watchoption.Pageable
        public int getItemCount() {
            // Shared counting path through Defaults, the same as every sibling class.
            return SportCollection.Defaults.getSize(this);
        }

        @Override // watchoption.Pageable
        public boolean isEmpty() {
            return SportCollection.Defaults.isEmpty(this);
        }

        @Override // watchoption.Pageable
        public List<SportItem.Editorial.ReviewEditorial> getItems() {
            return this.items;
        }

        /**
         * Compares name, id, items and pagingMeta only after confirming the other object is
         * exactly a ReviewsCollection.
         */
        public boolean equals(Object obj) {
            boolean equal = false;
            if (this != obj) {
                if (obj instanceof ReviewsCollection) {
                    ReviewsCollection reviewsCollection = (ReviewsCollection) obj;
                    if (Checks.areEqual(this.name, reviewsCollection.name) && Checks.areEqual(this.id, reviewsCollection.id) && Checks.areEqual(this.items, reviewsCollection.items) && Checks.areEqual(this.pagingMeta, reviewsCollection.pagingMeta)) {
                        equal = true;
                    }
                }
            } else {
                equal = true;
            }
            return equal;
        }

        public int hashCode() {
            // Hash built from the id and name seed, the items through combineHash, and the
            // pagingMeta added last. A null name or pagingMeta counts as 0.
            return ListHashing.combineHash(this.items, ((this.id.hashCode() * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31, 31) + (this.pagingMeta != null ? this.pagingMeta.hashCode() : 0);
        }

        public String toString() {
            String name = this.name;
            String id = this.id;
            List<SportItem.Editorial.ReviewEditorial> items = this.items;
            PagingMeta pagingMeta = this.pagingMeta;
            // The Reviews label is followed by the id, name, items and pagingMeta in that order.
            StringBuilder builder = androidx.constraintlayout.core.parser.a_2.a("Reviews(id=", id, ", name=", name, ", items=");
            builder.append(items);
            builder.append(", pagingMeta=");
            builder.append(pagingMeta);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Collection of highlight editorials. VerticalHighlightsCollection holds the same item type,
     * and only the class itself and the type constant tell the two apart.
     */
    final class HighlightsCollection implements SportCollection<SportItem.Editorial.HighlightEditorial> {

        @SerializedName("name")
        private final String name;

        @SerializedName("collectionId")
        private final String id;

        @SerializedName("items")
        private final List<SportItem.Editorial.HighlightEditorial> items;

        @SerializedName("pagingMeta")
        private final PagingMeta pagingMeta;

        /**
         * Id before name. The items list is stored as given.
         */
        public HighlightsCollection(String id, String name, List<SportItem.Editorial.HighlightEditorial> items, PagingMeta pagingMeta) {
            this.name = name;
            this.id = id;
            this.items = items;
            this.pagingMeta = pagingMeta;
        }

        // Only the values selected by mask are taken from the source; the others come from the arguments.
        public static HighlightsCollection copy$default(HighlightsCollection highlightsCollection, String id, String name, List items, PagingMeta pagingMeta, int mask) {
            // Bits 1, 2, 4 and 8 copy id, name, items and pagingMeta. Any value left unselected
            // falls back to the argument.
            String copyId = id;
            String copyName = name;
            PagingMeta copyPagingMeta = pagingMeta;
            if ((mask & 1) != 0) {
                copyId = highlightsCollection.id;
            }
            if ((mask & 2) != 0) {
                copyName = highlightsCollection.name;
            }
            if ((mask & 4) != 0) {
                // Bit 4 reuses the source list reference, so the copy and the source share one
                // list.
                items = highlightsCollection.items;
            }
            if ((mask & 8) != 0) {
                copyPagingMeta = highlightsCollection.pagingMeta;
            }
            return new HighlightsCollection(copyId, copyName, items, copyPagingMeta);
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public String getId() {
            return this.id;
        }

        @Override
        public SportCollectionType getType() {
            // HIGHLIGHTS is distinct from VERTICAL_HIGHLIGHTS, even though both classes carry
            // HighlightEditorial items.
            return SportCollectionType.HIGHLIGHTS;
        }

        @Override // watchoption.Pageable
        public PagingMeta getPagingMeta() {
            return this.pagingMeta;
        }

        @Override // watchoption.Pageable
        public int getItemCount() {
            // Goes through the shared Defaults helper, like every collection.
            return SportCollection.Defaults.getSize(this);
        }

        @Override // watchoption.Pageable
        public boolean isEmpty() {
            return SportCollection.Defaults.isEmpty(this);
        }

        @Override // watchoption.Pageable
        public List<SportItem.Editorial.HighlightEditorial> getItems() {
            return this.items;
        }

        /**
         * The instanceof check names HighlightsCollection, a final class, so an otherwise
         * identical VerticalHighlightsCollection is never equal to this one.
         */
        public boolean equals(Object obj) {
            boolean equal = false;
            if (this != obj) {
                if (obj instanceof HighlightsCollection) {
                    HighlightsCollection highlightsCollection = (HighlightsCollection) obj;
                    if (Checks.areEqual(this.name, highlightsCollection.name) && Checks.areEqual(this.id, highlightsCollection.id) && Checks.areEqual(this.items, highlightsCollection.items) && Checks.areEqual(this.pagingMeta, highlightsCollection.pagingMeta)) {
                        equal = true;
                    }
                }
            } else {
                equal = true;
            }
            return equal;
        }

        public int hashCode() {
            // Hashes exactly what equals compares. A Highlights and a Vertical collection with the
            // same fields may therefore hash alike, which is allowed because they are unequal.
            return ListHashing.combineHash(this.items, ((this.id.hashCode() * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31, 31) + (this.pagingMeta != null ? this.pagingMeta.hashCode() : 0);
        }

        public String toString() {
            String name = this.name;
            String id = this.id;
            List<SportItem.Editorial.HighlightEditorial> items = this.items;
            PagingMeta pagingMeta = this.pagingMeta;
            // Printed with the Highlights label, followed by the id, name, items and pagingMeta.
            StringBuilder builder = androidx.constraintlayout.core.parser.a_2.a("Highlights(id=", id, ", name=", name, ", items=");
            builder.append(items);
            builder.append(", pagingMeta=");
            builder.append(pagingMeta);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Same item type as HighlightsCollection, but reported as VERTICAL_HIGHLIGHTS and never equal
     * to it.
     */
    final class VerticalHighlightsCollection implements SportCollection<SportItem.Editorial.HighlightEditorial> {

        @SerializedName("name")
        private final String name;

        @SerializedName("collectionId")
        private final String id;

        @SerializedName("items")
        private final List<SportItem.Editorial.HighlightEditorial> items;

        @SerializedName("pagingMeta")
        private final PagingMeta pagingMeta;

        /**
         * Parameter order is id, then name, with the list stored by reference.
         */
        public VerticalHighlightsCollection(String id, String name, List<SportItem.Editorial.HighlightEditorial> items, PagingMeta pagingMeta) {
            this.name = name;
            this.id = id;
            this.items = items;
            this.pagingMeta = pagingMeta;
        }

        // Only the values selected by mask are taken from the source; the others come from the arguments.
        public static VerticalHighlightsCollection copy$default(VerticalHighlightsCollection verticalHighlightsCollection, String id, String name, List items, PagingMeta pagingMeta, int mask) {
            // Starts from the three arguments. Each set mask bit below then overwrites one of them
            // with the source's value. For example, mask 3 keeps the source id and name but takes
            // the passed items and pagingMeta.
            String copyId = id;
            String copyName = name;
            PagingMeta copyPagingMeta = pagingMeta;
            if ((mask & 1) != 0) {
                copyId = verticalHighlightsCollection.id;
            }
            if ((mask & 2) != 0) {
                copyName = verticalHighlightsCollection.name;
            }
            if ((mask & 4) != 0) {
                items = verticalHighlightsCollection.items;
            }
            if ((mask & 8) != 0) {
                copyPagingMeta = verticalHighlightsCollection.pagingMeta;
            }
            // The raw items list goes into the typed constructor through an unchecked conversion,
            // so its element type is not checked here.
            return new VerticalHighlightsCollection(copyId, copyName, items, copyPagingMeta);
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public String getId() {
            return this.id;
        }

        @Override
        public SportCollectionType getType() {
            // The distinct constant is what separates this class from HighlightsCollection for
            // code that only looks at getType.
            return SportCollectionType.VERTICAL_HIGHLIGHTS;
        }

        @Override // watchoption.Pageable
        public PagingMeta getPagingMeta() {
            return this.pagingMeta;
        }

        @Override // watchoption.Pageable
        public int getItemCount() {
            // Count through Defaults.getSize to the Pageable default.
            return SportCollection.Defaults.getSize(this);
        }

        @Override // watchoption.Pageable
        public boolean isEmpty() {
            return SportCollection.Defaults.isEmpty(this);
        }

        @Override // watchoption.Pageable
        public List<SportItem.Editorial.HighlightEditorial> getItems() {
            return this.items;
        }

        /**
         * Requires the exact class, so a HighlightsCollection with the same data compares unequal.
         */
        public boolean equals(Object obj) {
            boolean equal = false;
            if (this != obj) {
                if (obj instanceof VerticalHighlightsCollection) {
                    VerticalHighlightsCollection verticalHighlightsCollection = (VerticalHighlightsCollection) obj;
                    if (Checks.areEqual(this.name, verticalHighlightsCollection.name) && Checks.areEqual(this.id, verticalHighlightsCollection.id) && Checks.areEqual(this.items, verticalHighlightsCollection.items) && Checks.areEqual(this.pagingMeta, verticalHighlightsCollection.pagingMeta)) {
                        equal = true;
                    }
                }
            } else {
                equal = true;
            }
            return equal;
        }

        public int hashCode() {
            // Uses the same seed formula as its siblings. Two collections with equal ids and names
            // start from the same seed and differ only through their items and pagingMeta.
            return ListHashing.combineHash(this.items, ((this.id.hashCode() * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31, 31) + (this.pagingMeta != null ? this.pagingMeta.hashCode() : 0);
        }

        public String toString() {
            String name = this.name;
            String id = this.id;
            List<SportItem.Editorial.HighlightEditorial> items = this.items;
            PagingMeta pagingMeta = this.pagingMeta;
            // Prints the VerticalHighlights label, followed by the id, name, items and pagingMeta.
            StringBuilder builder = androidx.constraintlayout.core.parser.a_2.a("VerticalHighlights(id=", id, ", name=", name, ", items=");
            builder.append(items);
            builder.append(", pagingMeta=");
            builder.append(pagingMeta);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Collection of competitions, with a typed item list and the fixed COMPETITIONS type.
     */
    final class CompetitionsCollection implements SportCollection<SportItem.Competition> {

        @SerializedName("name")
        private final String name;

        @SerializedName("collectionId")
        private final String id;

        @SerializedName("items")
        private final List<SportItem.Competition> items;

        @SerializedName("pagingMeta")
        private final PagingMeta pagingMeta;

        /**
         * Id first, then name. The list is not copied.
         */
        public CompetitionsCollection(String id, String name, List<SportItem.Competition> items, PagingMeta pagingMeta) {
            this.name = name;
            this.id = id;
            this.items = items;
            this.pagingMeta = pagingMeta;
        }

        // Only the values selected by mask are taken from the source; the others come from the arguments.
        public static CompetitionsCollection copy$default(CompetitionsCollection competitionsCollection, String id, String name, List items, PagingMeta pagingMeta, int mask) {
            // Mask bits: 1 id, 2 name, 4 items, 8 pagingMeta. A copy with a null id cannot be
            // hashed.
            String copyId = id;
            String copyName = name;
            PagingMeta copyPagingMeta = pagingMeta;
            if ((mask & 1) != 0) {
                copyId = competitionsCollection.id;
            }
            if ((mask & 2) != 0) {
                copyName = competitionsCollection.name;
            }
            if ((mask & 4) != 0) {
                // With bit 4 set, the copy shares the source's list object.
                items = competitionsCollection.items;
            }
            if ((mask & 8) != 0) {
                copyPagingMeta = competitionsCollection.pagingMeta;
            }
            return new CompetitionsCollection(copyId, copyName, items, copyPagingMeta);
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public String getId() {
            return this.id;
        }

        @Override
        public SportCollectionType getType() {
            // Fixed constant, not driven by the data.
            return SportCollectionType.COMPETITIONS;
        }

        @Override // watchoption.Pageable
        public PagingMeta getPagingMeta() {
            return this.pagingMeta;
        }

        @Override // watchoption.Pageable
        public int getItemCount() {
            // Shared counting through Defaults.
            return SportCollection.Defaults.getSize(this);
        }

        @Override // watchoption.Pageable
        public boolean isEmpty() {
            return SportCollection.Defaults.isEmpty(this);
        }

        @Override // watchoption.Pageable
        public List<SportItem.Competition> getItems() {
            return this.items;
        }

        /**
         * Identity, then exact class, then name, id, items and pagingMeta, stopping at the first
         * difference.
         */
        public boolean equals(Object obj) {
            boolean equal = false;
            if (this != obj) {
                if (obj instanceof CompetitionsCollection) {
                    CompetitionsCollection competitionsCollection = (CompetitionsCollection) obj;
                    if (Checks.areEqual(this.name, competitionsCollection.name) && Checks.areEqual(this.id, competitionsCollection.id) && Checks.areEqual(this.items, competitionsCollection.items) && Checks.areEqual(this.pagingMeta, competitionsCollection.pagingMeta)) {
                        equal = true;
                    }
                }
            } else {
                equal = true;
            }
            return equal;
        }

        public int hashCode() {
            // The pagingMeta hash is added after combineHash, so it is not multiplied into the
            // seed the way the id and name are.
            return ListHashing.combineHash(this.items, ((this.id.hashCode() * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31, 31) + (this.pagingMeta != null ? this.pagingMeta.hashCode() : 0);
        }

        public String toString() {
            String name = this.name;
            String id = this.id;
            List<SportItem.Competition> items = this.items;
            PagingMeta pagingMeta = this.pagingMeta;
            // Prints the Competitions label, followed by the id, name, items and pagingMeta.
            StringBuilder builder = androidx.constraintlayout.core.parser.a_2.a("Competitions(id=", id, ", name=", name, ", items=");
            builder.append(items);
            builder.append(", pagingMeta=");
            builder.append(pagingMeta);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Collection of teams, with a typed item list and the fixed TEAMS type.
     */
    final class TeamsCollection implements SportCollection<SportItem.Team> {

        @SerializedName("name")
        private final String name;

        @SerializedName("collectionId")
        private final String id;

        @SerializedName("items")
        private final List<SportItem.Team> items;

        @SerializedName("pagingMeta")
        private final PagingMeta pagingMeta;

        /**
         * Id before name. The items reference is kept as passed.
         */
        public TeamsCollection(String id, String name, List<SportItem.Team> items, PagingMeta pagingMeta) {
            this.name = name;
            this.id = id;
            this.items = items;
            this.pagingMeta = pagingMeta;
        }

        // Only the values selected by mask are taken from the source; the others come from the arguments.
        public static TeamsCollection copy$default(TeamsCollection teamsCollection, String id, String name, List items, PagingMeta pagingMeta, int mask) {
            // Only values whose bit is set are read from the source. The others are the passed
            // values.
            String copyId = id;
            String copyName = name;
            PagingMeta copyPagingMeta = pagingMeta;
            if ((mask & 1) != 0) {
                copyId = teamsCollection.id;
            }
            if ((mask & 2) != 0) {
                copyName = teamsCollection.name;
            }
            if ((mask & 4) != 0) {
                // Bit 4 shares the source list. Otherwise the passed list is used, and it may be
                // null.
                items = teamsCollection.items;
            }
            if ((mask & 8) != 0) {
                copyPagingMeta = teamsCollection.pagingMeta;
            }
            return new TeamsCollection(copyId, copyName, items, copyPagingMeta);
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public String getId() {
            return this.id;
        }

        @Override
        public SportCollectionType getType() {
            // Constant TEAMS, independent of the content.
            return SportCollectionType.TEAMS;
        }

        @Override // watchoption.Pageable
        public PagingMeta getPagingMeta() {
            return this.pagingMeta;
        }

        @Override // watchoption.Pageable
        public int getItemCount() {
            // Same Defaults path as the rest.
            return SportCollection.Defaults.getSize(this);
        }

        @Override // watchoption.Pageable
        public boolean isEmpty() {
            return SportCollection.Defaults.isEmpty(this);
        }

        @Override // watchoption.Pageable
        public List<SportItem.Team> getItems() {
            return this.items;
        }

        /**
         * Equal only to a TeamsCollection whose four fields all match.
         */
        public boolean equals(Object obj) {
            boolean equal = false;
            if (this != obj) {
                if (obj instanceof TeamsCollection) {
                    TeamsCollection teamsCollection = (TeamsCollection) obj;
                    if (Checks.areEqual(this.name, teamsCollection.name) && Checks.areEqual(this.id, teamsCollection.id) && Checks.areEqual(this.items, teamsCollection.items) && Checks.areEqual(this.pagingMeta, teamsCollection.pagingMeta)) {
                        equal = true;
                    }
                }
            } else {
                equal = true;
            }
            return equal;
        }

        public int hashCode() {
            // A null name contributes 0 and a null pagingMeta adds 0. The id is used directly.
            return ListHashing.combineHash(this.items, ((this.id.hashCode() * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31, 31) + (this.pagingMeta != null ? this.pagingMeta.hashCode() : 0);
        }

        public String toString() {
            String name = this.name;
            String id = this.id;
            List<SportItem.Team> items = this.items;
            PagingMeta pagingMeta = this.pagingMeta;
            // Prints the Teams label, followed by the id, name, items and pagingMeta.
            StringBuilder builder = androidx.constraintlayout.core.parser.a_2.a("Teams(id=", id, ", name=", name, ", items=");
            builder.append(items);
            builder.append(", pagingMeta=");
            builder.append(pagingMeta);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Collection of channel programs. Its type constant is SPORT_CHANNEL_PROGRAMS, while its
     * printed label is ChannelPrograms.
     */
    final class ChannelProgramsCollection implements SportCollection<SportItem.ChannelProgram> {

        @SerializedName("name")
        private final String name;

        @SerializedName("collectionId")
        private final String id;

        @SerializedName("items")
        private final List<SportItem.ChannelProgram> items;

        @SerializedName("pagingMeta")
        private final PagingMeta pagingMeta;

        /**
         * Id first, then name. The list is stored by reference.
         */
        public ChannelProgramsCollection(String id, String name, List<SportItem.ChannelProgram> items, PagingMeta pagingMeta) {
            this.name = name;
            this.id = id;
            this.items = items;
            this.pagingMeta = pagingMeta;
        }

        // Only the values selected by mask are taken from the source; the others come from the arguments.
        public static ChannelProgramsCollection copy$default(ChannelProgramsCollection channelProgramsCollection, String id, String name, List items, PagingMeta pagingMeta, int mask) {
            // Bits 1, 2, 4 and 8 select id, name, items and pagingMeta from the source. Unselected
            // id, name and pagingMeta come from the arguments.
            String copyId = id;
            String copyName = name;
            PagingMeta copyPagingMeta = pagingMeta;
            if ((mask & 1) != 0) {
                copyId = channelProgramsCollection.id;
            }
            if ((mask & 2) != 0) {
                copyName = channelProgramsCollection.name;
            }
            if ((mask & 4) != 0) {
                // Setting bit 4 reuses the source list object.
                items = channelProgramsCollection.items;
            }
            if ((mask & 8) != 0) {
                copyPagingMeta = channelProgramsCollection.pagingMeta;
            }
            return new ChannelProgramsCollection(copyId, copyName, items, copyPagingMeta);
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public String getId() {
            return this.id;
        }

        @Override
        public SportCollectionType getType() {
            // The constant's name differs from the class name, so code matching on the type must
            // use SPORT_CHANNEL_PROGRAMS.
            return SportCollectionType.SPORT_CHANNEL_PROGRAMS;
        }

        @Override // watchoption.Pageable
        public PagingMeta getPagingMeta() {
            return this.pagingMeta;
        }

        @Override // watchoption.Pageable
        public int getItemCount() {
            // Shared count path through Defaults.
            return SportCollection.Defaults.getSize(this);
        }

        @Override // watchoption.Pageable
        public boolean isEmpty() {
            return SportCollection.Defaults.isEmpty(this);
        }

        @Override // watchoption.Pageable
        public List<SportItem.ChannelProgram> getItems() {
            return this.items;
        }

        /**
         * The exact class must match, and then all four fields.
         */
        public boolean equals(Object obj) {
            boolean equal = false;
            if (this != obj) {
                if (obj instanceof ChannelProgramsCollection) {
                    ChannelProgramsCollection channelProgramsCollection = (ChannelProgramsCollection) obj;
                    if (Checks.areEqual(this.name, channelProgramsCollection.name) && Checks.areEqual(this.id, channelProgramsCollection.id) && Checks.areEqual(this.items, channelProgramsCollection.items) && Checks.areEqual(this.pagingMeta, channelProgramsCollection.pagingMeta)) {
                        equal = true;
                    }
                }
            } else {
                equal = true;
            }
            return equal;
        }

        public int hashCode() {
            // Seed from the id and name hashes, the items mixed in by combineHash, and the
            // pagingMeta hash added last.
            return ListHashing.combineHash(this.items, ((this.id.hashCode() * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31, 31) + (this.pagingMeta != null ? this.pagingMeta.hashCode() : 0);
        }

        public String toString() {
            String name = this.name;
            String id = this.id;
            List<SportItem.ChannelProgram> items = this.items;
            PagingMeta pagingMeta = this.pagingMeta;
            // The label printed is ChannelPrograms, not the type constant's name.
            StringBuilder builder = androidx.constraintlayout.core.parser.a_2.a("ChannelPrograms(id=", id, ", name=", name, ", items=");
            builder.append(items);
            builder.append(", pagingMeta=");
            builder.append(pagingMeta);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Implements the raw interface, so its items have no element type. Unlike the other classes,
     * it keeps its type in a field rather than returning a constant. Its fields are public and
     * carry no SerializedName keys.
     */
    final class UnsupportedSportCollection implements SportCollection {

        public final String name;

        public final String id;

        /**
         * Unlike the other classes, the type is stored data, so an instance can report any
         * SportCollectionType, including one that another class also returns.
         */
        public final SportCollectionType type;

        /**
         * A raw List. With bit 8 set it is Kotlin's shared empty list, so every defaulted instance
         * holds the same list object.
         */
        public final List items;

        public final PagingMeta pagingMeta;

        public UnsupportedSportCollection() {
            // Mask 31 sets bits 1, 2, 4, 8 and 16, but only 2, 4 and 8 are read. The result has a
            // null name, the UNKNOWN constant's name as the id, the UNKNOWN type, an empty item
            // list and a null pagingMeta.
            this(null, null, null, null, null, 31);
        }

        // Only the defaults selected by mask are applied; the other values come from the arguments.
        public UnsupportedSportCollection(String name, String id, SportCollectionType type, List items, PagingMeta pagingMeta, int mask) {
            // Bits 2 (id), 4 (type) and 8 (items) replace the argument with a default. The name and
            // pagingMeta are taken as passed. With mask 0 every field comes from the arguments.
            String defaultId = id;
            SportCollectionType defaultType = type;
            List emptyList = items;
            if ((mask & 2) != 0) {
                // Enum name() returns the constant's declared identifier, so the defaulted id is
                // the text of UNKNOWN's name.
                defaultId = SportCollectionType.UNKNOWN.name();
            }
            if ((mask & 4) != 0) {
                defaultType = SportCollectionType.UNKNOWN;
            }
            if ((mask & 8) != 0) {
                // Kotlin's EmptyList singleton is used, so defaulted instances have zero items
                // without allocating a new list.
                emptyList = EmptyList.INSTANCE;
            }
            // The name is always taken from the argument, because no bit supplies a default for
            // it.
            this.name = name;
            this.id = defaultId;
            this.type = defaultType;
            this.items = emptyList;
            // The pagingMeta also has no default and stays null when null is passed.
            this.pagingMeta = pagingMeta;
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public String getId() {
            return this.id;
        }

        @Override
        public SportCollectionType getType() {
            // Null when the constructor got a null type without bit 4, and hashCode then throws
            // NullPointerException.
            return this.type;
        }

        @Override // watchoption.Pageable
        public PagingMeta getPagingMeta() {
            return this.pagingMeta;
        }

        @Override // watchoption.Pageable
        public int getItemCount() {
            // Uses the same Defaults path as the typed collections, even though the items list is
            // raw.
            return SportCollection.Defaults.getSize(this);
        }

        @Override // watchoption.Pageable
        public boolean isEmpty() {
            return SportCollection.Defaults.isEmpty(this);
        }

        @Override // watchoption.Pageable
        public List getItems() {
            return this.items;
        }

        /**
         * Identity, then exact class, then name, id, type, items and pagingMeta in that order.
         */
        public boolean equals(Object other) {
            boolean equal = false;
            if (this != other) {
                if (other instanceof UnsupportedSportCollection) {
                    UnsupportedSportCollection unsupportedSportCollection = (UnsupportedSportCollection) other;
                    // The type is compared with ==, which works for enum constants because each
                    // constant exists once.
                    if (Checks.areEqual(this.name, unsupportedSportCollection.name) && Checks.areEqual(this.id, unsupportedSportCollection.id) && this.type == unsupportedSportCollection.type && Checks.areEqual(this.items, unsupportedSportCollection.items) && Checks.areEqual(this.pagingMeta, unsupportedSportCollection.pagingMeta)) {
                        equal = true;
                    }
                }
            } else {
                equal = true;
            }
            return equal;
        }

        public int hashCode() {
            // Unlike the other classes, the name's hash times 31 is passed with the id and 31 to a
            // helper, and the helper's result is added to type.hashCode(). That sum times 31
            // becomes the seed for combineHash, and the pagingMeta hash is added last. Enum hash
            // codes come from object identity, so this value can change between runs of the
            // program.
            return ListHashing.combineHash(this.items, (this.type.hashCode() + androidx.room.util.c_2.a(this.id, (this.name == null ? 0 : this.name.hashCode()) * 31, 31)) * 31, 31) + (this.pagingMeta != null ? this.pagingMeta.hashCode() : 0);
        }

        public String toString() {
            String name = this.name;
            String id = this.id;
            SportCollectionType type = this.type;
            List items = this.items;
            PagingMeta pagingMeta = this.pagingMeta;
            // Here the label order is name, then id, then type, the reverse of the id-first order
            // the other classes print.
            StringBuilder builder = androidx.constraintlayout.core.parser.a_2.a("UnsupportedSportCollection(name=", name, ", id=", id, ", type=");
            builder.append(type);
            builder.append(", items=");
            builder.append(items);
            builder.append(", pagingMeta=");
            builder.append(pagingMeta);
            builder.append(")");
            return builder.toString();
        }
    }

    // Shared implementations of the paging members, delegating to the Pageable defaults.
    final class Defaults {
        /**
         * Funnels each collection's isEmpty into the Pageable default. The generic bound lets one
         * method serve every typed collection.
         */
        public static <T extends SportItem> boolean isEmpty(SportCollection<T> sportCollection) {
            return Pageable.PagingDefaults.isEmpty(sportCollection);
        }

        /**
         * Backs getItemCount for all eleven classes, so changing it here changes every
         * collection's count at once.
         */
        public static <T extends SportItem> int getSize(SportCollection<T> sportCollection) {
            return Pageable.PagingDefaults.getItemCount(sportCollection);
        }
    }
}
