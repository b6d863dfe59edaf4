/*
 * Models three kinds of sport selection, each exposing its list of SportCollection items through
 * getItems. Fields are bound to JSON keys with Gson annotations. Two of the kinds provide static
 * copy helpers that take a bitmask choosing which fields keep the source's values. Equality covers
 * every field and tolerates null, while hashing dereferences the required fields directly.
 */
package app.sport;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.sport.SportItem;

public interface SportSelection<T>
    {
    /**
     * Implementations shown here return their stored collections list itself, without copying.
     */
    public List<T> getItems();

    /**
     * Identity and display fields keyed in JSON by "teamId", "name" and "logoUrl", plus the
     * collections list.
     */
    final class TeamSelection
        implements SportSelection<SportCollection<? extends ru.syreno.data.model.sport.SportItem>>
        {
        @SerializedName("teamId")
        private final String id;

        @SerializedName("name")
        private final String name;

        @SerializedName("logoUrl")
        private final String logoUrl;

        @SerializedName("collections")
        private final List<SportCollection<? extends SportItem>> collections;

        @Override
        public List<SportCollection<? extends SportItem>> getItems()
            {
            return this.collections;
            }

        public String getLogoUrl()
            {
            return this.logoUrl;
            }

        public String getName()
            {
            return this.name;
            }

        @Override
        public boolean equals(Object other)
            {
            if (this == other) { return true; }
            if (!(other instanceof TeamSelection)) { return false; }
            TeamSelection teamSelection = (TeamSelection) other;
            if (!Intrinsics.areEqual(this.id, teamSelection.id)) { return false; }
            if (!Intrinsics.areEqual(this.name, teamSelection.name)) { return false; }
            if (!Intrinsics.areEqual(this.logoUrl, teamSelection.logoUrl)) { return false; }
            return Intrinsics.areEqual(this.collections, teamSelection.collections);
            }

        @Override
        public int hashCode()
            {
            // Needs id, name, logoUrl and collections all to be non-null, or it throws
            // NullPointerException; the result equals ((h(id)*31 + h(name))*31 + h(logoUrl))*31 +
            // h(collections).
            return this.collections.hashCode()
                + ((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.logoUrl.hashCode()) * 31;
            }

        @Override
        public String toString()
            {
            String str = this.id;
            String str2 = this.name;
            String str3 = this.logoUrl;
            return "Team(id=" + str + ", name=" + str2 + ", logoUrl=" + str3 + ", collections=" + this.collections + ")";
            }

        /**
         * No null checks happen here, and the list itself is stored, so later changes to it show
         * through getItems.
         */
        public TeamSelection(String id, String name, String logoUrl, List<? extends SportCollection<? extends SportItem>> collections)
            {
            this.id = id;
            this.name = name;
            this.logoUrl = logoUrl;
            // The raw List step lets the wildcard-typed argument be stored in the field's type;
            // the list is not copied.
            this.collections = (List<SportCollection<? extends SportItem>>) (List) collections;
            }

        // Fields whose bit is set in the mask come from the source; the others take the passed values.
        public static TeamSelection copyTeam(TeamSelection teamSelection, String id, String name, String logoUrl, List<? extends SportCollection<? extends SportItem>> list, int i2)
            {
            // Mask bits: 1 keeps the source id, 2 name, 4 logoUrl, 8 collections. Mask 15 copies
            // every field; mask 7 keeps the passed list.
            if ((i2 & 1) != 0)
                {
                id = teamSelection.id;
                }
            if ((i2 & 2) != 0)
                {
                name = teamSelection.name;
                }
            if ((i2 & 4) != 0)
                {
                logoUrl = teamSelection.logoUrl;
                }
            if ((i2 & 8) != 0)
                {
                list = teamSelection.collections;
                }

            // The null checks run after the mask is applied, so a null argument passes only when
            // its bit swaps in the source value; for example, mask 1 with a null id passes when
            // the source id is set.
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(logoUrl, "logoUrl");
            Intrinsics.checkNotNullParameter(list, "collections");
            return new TeamSelection(id, name, logoUrl, list);
            }
        }

    /**
     * Keyed in JSON by "competitionId", with the same name, logo and collections fields as the
     * team kind plus a background URL that may be null.
     */
    final class CompetitionSelection
        implements SportSelection<SportCollection<? extends ru.syreno.data.model.sport.SportItem>>
        {
        @SerializedName("competitionId")
        private final String id;

        @SerializedName("name")
        private final String name;

        @SerializedName("logoUrl")
        private final String logoUrl;

        @SerializedName("backgroundUrl")
        private final String backgroundUrl;

        @SerializedName("collections")
        private final List<SportCollection<? extends SportItem>> collections;

        @Override
        public List<SportCollection<? extends SportItem>> getItems()
            {
            return this.collections;
            }

        /**
         * Возвращает путь для фонового изображения для данного турнира.
         */
        public final String getBackgroundUrl()
            {
            return this.backgroundUrl;
            }

        public String getLogoUrl()
            {
            return this.logoUrl;
            }

        public String getName()
            {
            return this.name;
            }

        @Override
        public boolean equals(Object other)
            {
            if (this == other) { return true; }
            if (!(other instanceof CompetitionSelection)) { return false; }
            CompetitionSelection competitionSelection = (CompetitionSelection) other;
            if (!Intrinsics.areEqual(this.id, competitionSelection.id)) { return false; }
            if (!Intrinsics.areEqual(this.name, competitionSelection.name)) { return false; }
            if (!Intrinsics.areEqual(this.logoUrl, competitionSelection.logoUrl)) { return false; }
            if (!Intrinsics.areEqual(this.backgroundUrl, competitionSelection.backgroundUrl)) { return false; }
            return Intrinsics.areEqual(this.collections, competitionSelection.collections);
            }

        @Override
        public int hashCode()
            {
            // backgroundUrl contributes 0 when null, but the other fields must be non-null or this
            // throws NullPointerException.
            int iD = ((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.logoUrl.hashCode()) * 31;
            String str = this.backgroundUrl;
            return this.collections.hashCode() + ((iD + (str == null ? 0 : str.hashCode())) * 31);
            }

        @Override
        public String toString()
            {
            String str = this.id;
            String str2 = this.name;
            String str3 = this.logoUrl;
            String str4 = this.backgroundUrl;
            List<SportCollection<? extends SportItem>> list = this.collections;
            StringBuilder sbJ = new StringBuilder();
            sbJ.append("Competition(id=").append(str).append(", name=").append(str2).append(", logoUrl=");
            sbJ.append(str3).append(", backgroundUrl=").append(str4).append(", collections=");
            sbJ.append(list);
            sbJ.append(")");
            return sbJ.toString();
            }

        public CompetitionSelection(String id, String name, String logoUrl, String backgroundUrl, List<? extends SportCollection<? extends SportItem>> collections)
            {
            this.id = id;
            this.name = name;
            this.logoUrl = logoUrl;
            this.backgroundUrl = backgroundUrl;
            this.collections = (List<SportCollection<? extends SportItem>>) (List) collections;
            }

        // Fields whose bit is set in the mask come from the source; the others take the passed values.
        public static CompetitionSelection copyCompetition(CompetitionSelection competitionSelection, String id, String name, String logoUrl, String str, List<? extends SportCollection<? extends SportItem>> list, int i2)
            {
            // Mask bits are 1 for id, 2 for name, 4 for logoUrl, 8 for backgroundUrl and 16 for
            // collections; mask 31 copies every field, and mask 15 takes only the passed
            // collections.
            if ((i2 & 1) != 0)
                {
                id = competitionSelection.id;
                }
            if ((i2 & 2) != 0)
                {
                name = competitionSelection.name;
                }
            if ((i2 & 4) != 0)
                {
                logoUrl = competitionSelection.logoUrl;
                }
            if ((i2 & 8) != 0)
                {
                str = competitionSelection.backgroundUrl;
                }
            if ((i2 & 16) != 0)
                {
                list = competitionSelection.collections;
                }

            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(logoUrl, "logoUrl");
            // backgroundUrl is not checked, so the copy may carry a null background.
            Intrinsics.checkNotNullParameter(list, "collections");
            return new CompetitionSelection(id, name, logoUrl, str, list);
            }
        }

    /**
     * Carries only the collections list, keyed in JSON by "collections".
     */
    final class MainSelection
        implements SportSelection<SportCollection<? extends ru.syreno.data.model.sport.SportItem>>
        {
        @SerializedName("collections")
        private final List<SportCollection<? extends SportItem>> collections;

        @Override
        public List<SportCollection<? extends SportItem>> getItems()
            {
            return this.collections;
            }

        @Override
        public boolean equals(Object other)
            {
            if (this == other) { return true; }
            if (!(other instanceof MainSelection)) { return false; }
            return Intrinsics.areEqual(this.collections, ((MainSelection) other).collections);
            }

        @Override
        public int hashCode()
            {
            // Throws NullPointerException when collections is null, although equals accepts null.
            return this.collections.hashCode();
            }

        @Override
        public String toString()
            {
            return "Main(collections=" + this.collections + ")";
            }

        public MainSelection(List<? extends SportCollection<? extends SportItem>> collections)
            {
            // Uses the same widening cast as the other kinds, and the list is stored without
            // copying.
            this.collections = (List<SportCollection<? extends SportItem>>) (List) collections;
            }
        }

    }
