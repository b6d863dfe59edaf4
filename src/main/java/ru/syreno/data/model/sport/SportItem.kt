/*
 * Defines the sport screen's item model, read from JSON through Gson (its SerializedName
 * annotation is imported here as b_2). Some items also travel between Android components as
 * Parcels. SportItem is the root type and gives every item an id and a type. The nested interfaces
 * add a name, posters, teams, a refresh delay or a cover, and each concrete class implements the
 * mix it needs. Every concrete class hand-writes equals, hashCode and toString over its stored
 * JSON fields, private ones included. Only TeamInfo and Announce are Parcelable, and in each of
 * them writeToParcel and CREATOR must handle the fields in the same order.
 */
package ru.syreno.data.model.sport

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import java.util.Date
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import app.tv.model.TvProgram
import watchoption.TvProgramsHolder

/**
 * Every item exposes an id, and its type falls back to UNKNOWN unless a class overrides it.
 * Announce returns SPORT_EVENT, UnsupportedSportItem takes its type from its constructor, and the
 * two Editorial classes read theirs from the contentType key.
 */
interface SportItem {
    val id: String
    /**
     * This is a getter rather than a stored value, so classes that leave it alone carry no field
     * for it and always report UNKNOWN.
     */
    val type: SportItemType get() = SportItemType.UNKNOWN

    /**
     * A competition reference filled from the competitionId and coverUrl keys. Each b_2 annotation
     * names the JSON key that feeds the parameter, so renaming a property does not change what is
     * read.
     */
    class Competition(
        @b_2("competitionId") override val id: String,
        @b_2("coverUrl") val coverUrl: String,
    ) : SportItem {
        /**
         * Equality requires the same class and equal id and coverUrl. The class is final, so the
         * `is` check keeps equals symmetric: a Competition is never equal to any other SportItem
         * kind.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Competition) return false

            if (id != other.id) return false
            if (coverUrl != other.coverUrl) return false

            return true
        }

        /**
         * Uses the usual 31-multiplier combination over the same two fields that equals compares.
         * For example, id "a" (hash 97) and coverUrl "b" (hash 98) give 31 * 97 + 98 = 3105.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + coverUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "Competition(id=$id, coverUrl=$coverUrl)"
        }
    }

    /**
     * Has the same shape as Competition but reads its id from the teamId key. A Team and a
     * Competition holding identical strings never compare equal, because each equals checks its
     * own class.
     */
    class Team(
        @b_2("teamId") override val id: String,
        @b_2("coverUrl") val coverUrl: String
    ) : SportItem {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Team) return false

            if (id != other.id) return false
            if (coverUrl != other.coverUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + coverUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "Team(id=$id, coverUrl=$coverUrl)"
        }
    }

    /**
     * Fallback item. Both parameters have defaults, so a no-argument instance has id "UNKNOWN"
     * (the enum constant's name) and type UNKNOWN, and every such default instance equals every
     * other one.
     */
    class UnsupportedSportItem(
        override val id: String = SportItemType.UNKNOWN.name,
        override val type: SportItemType = SportItemType.UNKNOWN
    ) : SportItem {
        /**
         * Only id and type take part, so two fallback items with the same id but different types
         * are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UnsupportedSportItem) return false

            if (id != other.id) return false
            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString(): String {
            return "UnsupportedSportItem(id=$id, type=$type)"
        }
    }

    /**
     * Adds a display name. It does not extend SportItem itself, so it can be mixed into any of the
     * item kinds below.
     */
    interface NamedSportItem {
        val name: String
    }

    /**
     * Content carrying a contentId, a team list and poster URLs. Implementors supply contentId and
     * get id from it.
     */
    interface SportContent : SportItem, NamedSportItem {
        val contentId: String
        /**
         * id has no backing field: each read returns contentId, so the two always hold the same
         * string.
         */
        override val id: String
            get() = contentId
        val comment: String?
        val horizontalPosterUrl: String?
        val verticalPosterUrl: String? get() = null
        /**
         * The team list that getTeamLogoUrl indexes into by position. Its order follows the JSON
         * array.
         */
        val teams: List<Event.TeamInfo>

    }

    /**
     * Marks items that carry a refresh delay. Most read it from the updateDelay key, while
     * ChannelProgramPromo computes it in seconds from the program's end time.
     */
    interface DelayedSportItem {
        val updateDelay: Int
    }

    /**
     * A card item with a cover image and a subtitle. Both are nullable here, though
     * ChannelProgramPromo narrows them to non-null String.
     */
    interface SportItemWithCover : SportItem, NamedSportItem {
        val coverUrl: String?
        val comment: String?
    }

    /**
     * A sport event with a lifecycle state. Each concrete event returns a fixed state from a
     * getter instead of reading it from JSON.
     */
    interface Event : SportContent {
        val state: SportEventState

        /**
         * Team descriptor used by every event, editorial and card below. It is Parcelable so that
         * Announce can write its team list into a Parcel.
         */
        class TeamInfo(
            @b_2("teamId")
            val id: String,

            @b_2("name")
            private val name: String,

            @b_2("logoUrl")
            val logoUrl: String
        ) : Parcelable {

            /**
             * name is private but still compared, so two TeamInfo values with the same id and logo
             * but different names are unequal. The list comparisons in the enclosing events
             * inherit this rule.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TeamInfo) return false

                if (id != other.id) return false
                if (name != other.name) return false
                if (logoUrl != other.logoUrl) return false

                return true
            }

            override fun hashCode(): Int {
                var result = id.hashCode()
                result = 31 * result + name.hashCode()
                result = 31 * result + logoUrl.hashCode()
                return result
            }

            override fun toString(): String {
                return "TeamInfo(id=$id, name=$name, logoUrl=$logoUrl)"
            }

            /**
             * No file descriptors are written, so the content flags are zero.
             */
            override fun describeContents(): Int = 0

            /**
             * Writes the three strings in the order id, name, logoUrl. createFromParcel reads them
             * back by position, so reordering either side silently swaps fields.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(name)
                dest.writeString(logoUrl)
            }

            /**
             * The companion is named CREATOR so that the outer class gets a static CREATOR field,
             * which is where the Parcelable machinery looks for the creator.
             */
            companion object CREATOR : Parcelable.Creator<TeamInfo> {
                /**
                 * Each readString result is asserted with !!, to match the non-null properties. A
                 * Parcel holding null at any of the three positions makes this throw
                 * NullPointerException.
                 */
                override fun createFromParcel(parcel: Parcel): TeamInfo =
                    TeamInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

                /**
                 * Required by the Parcelable.Creator contract for typed array creation. Every slot
                 * starts as null.
                 */
                override fun newArray(size: Int): Array<TeamInfo?> = arrayOfNulls(size)
            }
        }

        /**
         * An upcoming event read from JSON. Unlike LiveEvent and RecordedEvent, it is Parcelable
         * and keeps shortDescription, backgroundUrl and the announce date public, while
         * competitionId and coverUrl stay private.
         */
        class Announce(
            @b_2("contentId")
            override val contentId: String,
            @b_2("competitionId")
            private val competitionId: String,
            @b_2("teams")
            override val teams: List<TeamInfo>,
            @b_2("name")
            override val name: String,
            @b_2("comment")
            override val comment: String?,
            @b_2("shortDescription")
            val shortDescription: String?,
            @b_2("horizontalPosterUrl")
            override val horizontalPosterUrl: String?,
            @b_2("coverUrl")
            private val coverUrl: String?,
            @b_2("backgroundUrl")
            val backgroundUrl: String?,
            @b_2("updateDelay")
            override val updateDelay: Int,
            @b_2("announceDate")
            val date: DateTime
        ) : Event, DelayedSportItem, Parcelable {

            /**
             * Both are fixed getters, so every Announce reports ANNOUNCE and SPORT_EVENT whatever
             * the JSON holds.
             */
            override val state: SportEventState get() = SportEventState.ANNOUNCE
            override val type: SportItemType get() = SportItemType.SPORT_EVENT

            /**
             * Returns the logo of the team at the given index, or null when the index is outside
             * the list. For example, with two teams position 1 gives the second logo, while 2 or
             * -1 give null instead of throwing.
             */
            fun getTeamLogoUrl(teamPosition: Int): String? = teams.getOrNull(teamPosition)?.logoUrl

            /**
             * Compares all eleven constructor properties, private ones included. state and type
             * are the same for every Announce, so they are left out.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Announce) return false

                if (contentId != other.contentId) return false
                if (competitionId != other.competitionId) return false
                if (teams != other.teams) return false
                if (name != other.name) return false
                if (comment != other.comment) return false
                if (shortDescription != other.shortDescription) return false
                if (horizontalPosterUrl != other.horizontalPosterUrl) return false
                if (coverUrl != other.coverUrl) return false
                if (backgroundUrl != other.backgroundUrl) return false
                if (updateDelay != other.updateDelay) return false
                if (date != other.date) return false

                return true
            }

            /**
             * Null fields contribute 0, and updateDelay is added as its plain int value. For
             * example, two instances that differ only in updateDelay 30 versus 31 differ by 1 at
             * that step, and the last multiplication by 31 turns that into a final gap of 31
             * (modulo 2^32).
             */
            override fun hashCode(): Int {
                var result = contentId.hashCode()
                result = 31 * result + competitionId.hashCode()
                result = 31 * result + teams.hashCode()
                result = 31 * result + name.hashCode()
                result = 31 * result + (comment?.hashCode() ?: 0)
                result = 31 * result + (shortDescription?.hashCode() ?: 0)
                result = 31 * result + (horizontalPosterUrl?.hashCode() ?: 0)
                result = 31 * result + (coverUrl?.hashCode() ?: 0)
                result = 31 * result + (backgroundUrl?.hashCode() ?: 0)
                result = 31 * result + updateDelay
                result = 31 * result + date.hashCode()
                return result
            }

            override fun toString(): String {
                return "Announce(contentId=$contentId, competitionId=$competitionId, teams=$teams, name=$name, " +
                    "comment=$comment, shortDescription=$shortDescription, " +
                    "horizontalPosterUrl=$horizontalPosterUrl, coverUrl=$coverUrl, " +
                    "backgroundUrl=$backgroundUrl, updateDelay=$updateDelay, date=$date)"
            }

            override fun describeContents(): Int = 0

            /**
             * The field order here is the wire format: contentId, competitionId, teams, name, the
             * five nullable strings, updateDelay, date. createFromParcel reads in exactly this
             * order, so a new field must go into the same position on both sides.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(contentId)
                dest.writeString(competitionId)
                // writeTypedList writes the list size and then each TeamInfo through its own
                // writeToParcel. On the reading side, createTypedArrayList rebuilds the list with
                // TeamInfo.CREATOR.
                dest.writeTypedList(teams)
                dest.writeString(name)
                dest.writeString(comment)
                dest.writeString(shortDescription)
                dest.writeString(horizontalPosterUrl)
                dest.writeString(coverUrl)
                dest.writeString(backgroundUrl)
                dest.writeInt(updateDelay)
                // The Joda DateTime is written through Java serialization, and the reader casts
                // the readSerializable result back to DateTime.
                dest.writeSerializable(date)
            }

            companion object CREATOR : Parcelable.Creator<Announce> {
                /**
                 * The five nullable strings are read without !!, so a null comment,
                 * shortDescription, horizontalPosterUrl, coverUrl or backgroundUrl survives the
                 * round trip. The required strings and the team list are asserted non-null.
                 */
                override fun createFromParcel(parcel: Parcel): Announce =
                    Announce(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.createTypedArrayList(TeamInfo.CREATOR)!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readSerializable() as DateTime,
                    )

                override fun newArray(size: Int): Array<Announce?> = arrayOfNulls(size)
            }
        }

        /**
         * Marker for events that can be played, here LiveEvent and RecordedEvent. Announce
         * implements Event directly instead.
         */
        interface PlayableEvent : SportItem.Event

        /**
         * An event in progress, with optional live data in liveMeta. Like Announce it carries an
         * updateDelay, but it is not Parcelable.
         */
        class LiveEvent(
            @b_2("contentId")
            override val contentId: String,
            @b_2("competitionId")
            private val competitionId: String,
            @b_2("teams")
            override val teams: List<TeamInfo>,
            @b_2("name")
            override val name: String,
            @b_2("comment")
            override val comment: String?,
            @b_2("shortDescription")
            private val shortDescription: String?,
            @b_2("horizontalPosterUrl")
            override val horizontalPosterUrl: String?,
            @b_2("coverUrl")
            private val coverUrl: String?,
            @b_2("backgroundUrl")
            private val backgroundUrl: String?,
            @b_2("updateDelay")
            override val updateDelay: Int,
            @b_2("liveMeta")
            val liveMeta: LiveMeta?,
        ) : PlayableEvent, DelayedSportItem {

            /**
             * The state is fixed at LIVE regardless of the JSON.
             */
            override val state: SportEventState get() = SportEventState.LIVE

            /**
             * Compares all eleven constructor properties, liveMeta included. Because LiveMeta and
             * TeamScore compare by value, a changed score makes two otherwise identical LiveEvents
             * unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LiveEvent) return false

                if (contentId != other.contentId) return false
                if (competitionId != other.competitionId) return false
                if (teams != other.teams) return false
                if (name != other.name) return false
                if (comment != other.comment) return false
                if (shortDescription != other.shortDescription) return false
                if (horizontalPosterUrl != other.horizontalPosterUrl) return false
                if (coverUrl != other.coverUrl) return false
                if (backgroundUrl != other.backgroundUrl) return false
                if (updateDelay != other.updateDelay) return false
                if (liveMeta != other.liveMeta) return false

                return true
            }

            /**
             * Same combination as in Announce, except that a missing liveMeta contributes 0 in
             * place of the date.
             */
            override fun hashCode(): Int {
                var result = contentId.hashCode()
                result = 31 * result + competitionId.hashCode()
                result = 31 * result + teams.hashCode()
                result = 31 * result + name.hashCode()
                result = 31 * result + (comment?.hashCode() ?: 0)
                result = 31 * result + (shortDescription?.hashCode() ?: 0)
                result = 31 * result + (horizontalPosterUrl?.hashCode() ?: 0)
                result = 31 * result + (coverUrl?.hashCode() ?: 0)
                result = 31 * result + (backgroundUrl?.hashCode() ?: 0)
                result = 31 * result + updateDelay
                result = 31 * result + (liveMeta?.hashCode() ?: 0)
                return result
            }

            /**
             * The printed prefix is "Live", not the class name, which matters when searching logs.
             */
            override fun toString(): String {
                return "Live(contentId=$contentId, competitionId=$competitionId, teams=$teams, " +
                    "name=$name, comment=$comment, shortDescription=$shortDescription, " +
                    "horizontalPosterUrl=$horizontalPosterUrl, coverUrl=$coverUrl, " +
                    "backgroundUrl=$backgroundUrl, updateDelay=$updateDelay, liveMeta=$liveMeta)"
            }
        }

        /**
         * A finished event. It has no updateDelay, so it is not a DelayedSportItem.
         */
        class RecordedEvent(
            @b_2("contentId")
            override val contentId: String,
            @b_2("competitionId")
            private val competitionId: String,
            @b_2("teams")
            override val teams: List<TeamInfo>,
            @b_2("name")
            override val name: String,
            @b_2("comment")
            override val comment: String?,
            @b_2("shortDescription")
            private val shortDescription: String?,
            @b_2("horizontalPosterUrl")
            override val horizontalPosterUrl: String?,
            @b_2("coverUrl")
            private val coverUrl: String?,
            @b_2("backgroundUrl")
            private val backgroundUrl: String?,
        ) : PlayableEvent {

            /**
             * The state is fixed at RECORDED.
             */
            override val state: SportEventState get() = SportEventState.RECORDED

            /**
             * Compares nine constructor properties: the LiveEvent set without updateDelay and
             * liveMeta.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RecordedEvent) return false

                if (contentId != other.contentId) return false
                if (competitionId != other.competitionId) return false
                if (teams != other.teams) return false
                if (name != other.name) return false
                if (comment != other.comment) return false
                if (shortDescription != other.shortDescription) return false
                if (horizontalPosterUrl != other.horizontalPosterUrl) return false
                if (coverUrl != other.coverUrl) return false
                if (backgroundUrl != other.backgroundUrl) return false

                return true
            }

            override fun hashCode(): Int {
                var result = contentId.hashCode()
                result = 31 * result + competitionId.hashCode()
                result = 31 * result + teams.hashCode()
                result = 31 * result + name.hashCode()
                result = 31 * result + (comment?.hashCode() ?: 0)
                result = 31 * result + (shortDescription?.hashCode() ?: 0)
                result = 31 * result + (horizontalPosterUrl?.hashCode() ?: 0)
                result = 31 * result + (coverUrl?.hashCode() ?: 0)
                result = 31 * result + (backgroundUrl?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Recorded(contentId=$contentId, competitionId=$competitionId, teams=$teams, name=$name, " +
                    "comment=$comment, shortDescription=$shortDescription, horizontalPosterUrl=$horizontalPosterUrl, " +
                    "coverUrl=$coverUrl, backgroundUrl=$backgroundUrl)"
            }
        }

        /**
         * A per-team score inside LiveMeta. It has no constructor parameters, and both properties
         * have private setters, so values arrive only by reflective filling such as Gson's.
         */
        class TeamScore {
            /**
             * Идентификатор команды
             */
            @b_2("teamId")
            lateinit var teamId: String
                /**
                 * teamId is lateinit. Calling equals, hashCode or toString before it has been
                 * filled throws UninitializedPropertyAccessException.
                 */
                private set

            /**
             * Счет команды
             */
            @b_2("result")
            var result: Int = 0
                /**
                 * The class has a no-argument constructor, so Gson can call it, and result stays 0
                 * when the result key is missing.
                 */
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TeamScore) return false

                if (teamId != other.teamId) return false
                if (result != other.result) return false

                return true
            }

            /**
             * The local is named result1 because result already names the score property, which is
             * what result means on the next line. For example, teamId "a" (hash 97) and score 2
             * give 31 * 97 + 2 = 3009.
             */
            override fun hashCode(): Int {
                var result1 = teamId.hashCode()
                result1 = 31 * result1 + result
                return result1
            }

            override fun toString(): String {
                return "TeamScore(teamId=$teamId, result=$result)"
            }
        }

        /**
         * Live stage label and team scores, filled from the stage and teamScores keys. Each keeps
         * its null default when its key is absent.
         */
        class LiveMeta {
            @b_2("stage")
            val stage: String? = null

            @b_2("teamScores")
            val scores: List<TeamScore>? = null

            /**
             * scores is compared as a list, element by element in order, so the same scores in a
             * different team order are unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LiveMeta) return false

                if (stage != other.stage) return false
                if (scores != other.scores) return false

                return true
            }

            /**
             * A null stage and null scores each contribute 0, so a LiveMeta with neither set
             * hashes to 0.
             */
            override fun hashCode(): Int {
                var result = stage?.hashCode() ?: 0
                result = 31 * result + (scores?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "LiveMeta(stage=$stage, scores=$scores)"
            }
        }
    }

    /**
     * Editorial content with an optional duration. Unlike the events, its type is read from the
     * contentType key.
     */
    interface Editorial : SportContent {
        /**
         * Nullable: a missing duration key leaves it null, and both implementations then hash it
         * as 0.
         */
        val duration: Int?

        class HighlightEditorial(
            @b_2("contentType")
            override val type: SportItemType,

            @b_2("contentId")
            override val contentId: String,

            @b_2("teams")
            override val teams: List<Event.TeamInfo>,

            @b_2("name")
            override val name: String,

            @b_2("comment")
            override val comment: String?,

            @b_2("horizontalPosterUrl")
            override val horizontalPosterUrl: String?,

            @b_2("verticalPosterUrl")
            override val verticalPosterUrl: String?,

            @b_2("coverUrl")
            private val coverUrl: String?,

            @b_2("duration")
            override val duration: Int?,
        ) : Editorial {

            // Compares all nine properties, including the type read from JSON, so two highlights
            // with the same contentId but different contentType values are unequal.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is HighlightEditorial) return false

                if (type != other.type) return false
                if (contentId != other.contentId) return false
                if (teams != other.teams) return false
                if (name != other.name) return false
                if (comment != other.comment) return false
                if (horizontalPosterUrl != other.horizontalPosterUrl) return false
                if (verticalPosterUrl != other.verticalPosterUrl) return false
                if (coverUrl != other.coverUrl) return false
                if (duration != other.duration) return false

                return true
            }

            // type leads the hash because it is the first constructor parameter. The order only
            // changes the hash value, while the set of fields matches equals.
            override fun hashCode(): Int {
                var result = type.hashCode()
                result = 31 * result + contentId.hashCode()
                result = 31 * result + teams.hashCode()
                result = 31 * result + name.hashCode()
                result = 31 * result + (comment?.hashCode() ?: 0)
                result = 31 * result + (horizontalPosterUrl?.hashCode() ?: 0)
                result = 31 * result + (verticalPosterUrl?.hashCode() ?: 0)
                result = 31 * result + (coverUrl?.hashCode() ?: 0)
                result = 31 * result + (duration?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Highlight(type=$type, contentId=$contentId, teams=$teams, name=$name, " +
                    "comment=$comment, horizontalPosterUrl=$horizontalPosterUrl, verticalPosterUrl=$verticalPosterUrl, " +
                    "coverUrl=$coverUrl, duration=$duration)"
            }
        }

        /**
         * Holds the same fields as HighlightEditorial, with coverUrl placed before the poster
         * URLs. A review and a highlight with identical data never compare equal, because each
         * equals checks its own class.
         */
        class ReviewEditorial(
            @b_2("contentType")
            override val type: SportItemType,

            @b_2("contentId")
            override val contentId: String,

            @b_2("teams")
            override val teams: List<Event.TeamInfo>,

            @b_2("name")
            override val name: String,

            @b_2("comment")
            override val comment: String?,

            @b_2("coverUrl")
            private val coverUrl: String?,

            @b_2("horizontalPosterUrl")
            override val horizontalPosterUrl: String?,

            @b_2("verticalPosterUrl")
            override val verticalPosterUrl: String?,

            @b_2("duration")
            override val duration: Int?,
        ) : Editorial {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ReviewEditorial) return false

                if (type != other.type) return false
                if (contentId != other.contentId) return false
                if (teams != other.teams) return false
                if (name != other.name) return false
                if (comment != other.comment) return false
                if (coverUrl != other.coverUrl) return false
                if (horizontalPosterUrl != other.horizontalPosterUrl) return false
                if (verticalPosterUrl != other.verticalPosterUrl) return false
                if (duration != other.duration) return false

                return true
            }

            /**
             * Same scheme as HighlightEditorial, following this class's own field order.
             */
            override fun hashCode(): Int {
                var result = type.hashCode()
                result = 31 * result + contentId.hashCode()
                result = 31 * result + teams.hashCode()
                result = 31 * result + name.hashCode()
                result = 31 * result + (comment?.hashCode() ?: 0)
                result = 31 * result + (coverUrl?.hashCode() ?: 0)
                result = 31 * result + (horizontalPosterUrl?.hashCode() ?: 0)
                result = 31 * result + (verticalPosterUrl?.hashCode() ?: 0)
                result = 31 * result + (duration?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Review(type=$type, contentId=$contentId, teams=$teams, name=$name, comment=$comment, " +
                    "coverUrl=$coverUrl, horizontalPosterUrl=$horizontalPosterUrl, verticalPosterUrl=$verticalPosterUrl, " +
                    "duration=$duration)"
            }
        }
    }

    /**
     * A channel schedule card: a title, a channel logo, a reference time and the list of programs
     * it exposes through TvProgramsHolder.
     */
    class ChannelProgram(
        @b_2("id")
        override val id: String,

        @b_2("title")
        val title: String,

        @b_2("currentTime")
        val currentTime: Date,

        @b_2("tvChannelLogoUrl")
        val channelLogoUrl: String,

        @b_2("tvPrograms")
        override val tvPrograms: MutableList<TvProgram>,
    ) : SportItem, TvProgramsHolder {
        /**
         * tvPrograms is compared as a list, so equality needs the same programs in the same order,
         * as judged by TvProgram's own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChannelProgram) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (currentTime != other.currentTime) return false
            if (channelLogoUrl != other.channelLogoUrl) return false
            if (tvPrograms != other.tvPrograms) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + currentTime.hashCode()
            result = 31 * result + channelLogoUrl.hashCode()
            // The list is mutable and hashed by its contents, so adding or removing programs
            // changes hashCode. An instance stored in a hash set or used as a map key must not
            // have its list changed while it is stored.
            result = 31 * result + tvPrograms.hashCode()
            return result
        }

        override fun toString(): String {
            return "ChannelProgram(id=$id, title=$title, currentTime=$currentTime, " +
                "channelLogoUrl=$channelLogoUrl, tvPrograms=$tvPrograms)"
        }
    }

    /**
     * Promo card for a single TV program. Its updateDelay is tvProgram's end time minus
     * currentTime, converted from milliseconds to seconds by truncating division. For example,
     * 300000 ms left gives 300, and -1500 ms gives -1.
     */
    class ChannelProgramPromo(
        @b_2("contentId")
        private val contentId: String,

        @b_2("title")
        private val title: String,

        @b_2("subtitle")
        private val subtitle: String,

        @b_2("currentTime")
        val currentTime: Date,

        @b_2("image")
        private val image: String,

        @b_2("tvProgram")
        val tvProgram: TvProgram,
    ) : SportItemWithCover, DelayedSportItem {

        // Seconds left until the program ends, computed once at creation
        override val updateDelay: Int =
            TimeUnit.SECONDS.convert(tvProgram.endTime.time - currentTime.time, TimeUnit.MILLISECONDS).toInt()

        /**
         * These four getters map the private fields onto the shared interfaces: id from contentId,
         * name from title, comment from subtitle and coverUrl from image. Each one narrows the
         * interface's nullable type to String.
         */
        override val id: String get() = contentId
        override val name: String get() = title
        override val comment: String get() = subtitle
        override val coverUrl: String get() = image

        /**
         * updateDelay is left out because it is derived from currentTime and tvProgram, and both
         * of those are compared.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChannelProgramPromo) return false

            if (contentId != other.contentId) return false
            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (currentTime != other.currentTime) return false
            if (image != other.image) return false
            if (tvProgram != other.tvProgram) return false

            return true
        }

        override fun hashCode(): Int {
            var result = contentId.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + subtitle.hashCode()
            result = 31 * result + currentTime.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + tvProgram.hashCode()
            return result
        }

        override fun toString(): String {
            return "ChannelProgramPromo(contentId=$contentId, title=$title, subtitle=$subtitle, currentTime=$currentTime, image=$image, tvProgram=$tvProgram)"
        }
    }

    /**
     * Promo card for an editorial item. Most JSON fields stay private and only feed equals,
     * hashCode and toString, while id, name, comment and coverUrl are visible through the
     * interfaces.
     */
    class EditorialPromo(
        @b_2("competitionId")
        private val competitionId: String,

        @b_2("contentId")
        val contentId: String,

        @b_2("editorialType")
        private val editorialType: SportEditorialType,

        @b_2("name")
        override val name: String,

        @b_2("teams")
        private val teams: List<Event.TeamInfo>,

        @b_2("horizontalPosterUrl")
        private val horizontalPosterUrl: String?,

        @b_2("autoplay")
        private val autoplay: Boolean,

        @b_2("comment")
        override val comment: String?,

        @b_2("coverUrl")
        override val coverUrl: String?,

        @b_2("duration")
        private val duration: Int?,
    ) : SportItem, SportItemWithCover, NamedSportItem {

        /**
         * id is read from contentId on each access, so the two never disagree.
         */
        override val id: String get() = contentId

        /**
         * Compares all ten constructor properties, including the private editorialType, autoplay
         * and duration.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditorialPromo) return false

            if (competitionId != other.competitionId) return false
            if (contentId != other.contentId) return false
            if (editorialType != other.editorialType) return false
            if (name != other.name) return false
            if (teams != other.teams) return false
            if (horizontalPosterUrl != other.horizontalPosterUrl) return false
            if (autoplay != other.autoplay) return false
            if (comment != other.comment) return false
            if (coverUrl != other.coverUrl) return false
            if (duration != other.duration) return false

            return true
        }

        override fun hashCode(): Int {
            var result = competitionId.hashCode()
            result = 31 * result + contentId.hashCode()
            result = 31 * result + editorialType.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + teams.hashCode()
            result = 31 * result + (horizontalPosterUrl?.hashCode() ?: 0)
            // autoplay contributes 1 for true and 0 for false, so the hash depends only on its
            // truth value, matching equals.
            result = 31 * result + (if (autoplay) 1 else 0)
            result = 31 * result + (comment?.hashCode() ?: 0)
            result = 31 * result + (coverUrl?.hashCode() ?: 0)
            result = 31 * result + (duration?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "EditorialPromo(competitionId=$competitionId, contentId=$contentId, editorialType=$editorialType, " +
                "name=$name, teams=$teams, horizontalPosterUrl=$horizontalPosterUrl, autoplay=$autoplay, comment=$comment, " +
                "coverUrl=$coverUrl, duration=$duration)"
        }
    }

    /**
     * Sealed parent of the three event cards below, so a `when` over BaseSportEvent can cover
     * AnnounceSportEvent, LiveSportEvent and RecordedSportEvent without an else branch. Each
     * subclass supplies contentId and teams.
     */
    sealed class BaseSportEvent : SportItem, SportItemWithCover, NamedSportItem {
        abstract val contentId: String
        abstract val teams: List<Event.TeamInfo>

        /**
         * The same index-safe lookup as Announce.getTeamLogoUrl, shared by all three subclasses:
         * an index outside teams returns null.
         */
        fun getTeamLogoUrl(teamPosition: Int): String? = teams.getOrNull(teamPosition)?.logoUrl

        /**
         * Card form of an announced event. Compared with Announce it adds autoplay and
         * videoContentId, and it is not Parcelable.
         */
        class AnnounceSportEvent(
            @b_2("contentId")
            override val contentId: String,
            @b_2("competitionId") val competitionId: String,
            @b_2("name") override val name: String,
            @b_2("teams") override val teams: List<Event.TeamInfo>,
            @b_2("autoplay") private val autoplay: Boolean,
            @b_2("comment") override val comment: String?,
            @b_2("backgroundUrl") val backgroundUrl: String?,
            @b_2("coverUrl") override val coverUrl: String?,
            @b_2("shortDescription") val shortDescription: String?,
            @b_2("horizontalPosterUrl") val horizontalPosterUrl: String?,
            @b_2("updateDelay") override val updateDelay: Int,
            @b_2("announceDate") val date: DateTime,
            @b_2("videoContentId") private val videoContentId: String,
        ) : BaseSportEvent(), DelayedSportItem {

            private val state = SportEventState.ANNOUNCE

            /**
             * Each subclass defines id from contentId itself, because BaseSportEvent leaves id
             * abstract.
             */
            override val id: String get() = contentId
            /**
             * Compares all thirteen constructor properties. The private state field is not part of
             * equality.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AnnounceSportEvent) return false

                if (contentId != other.contentId) return false
                if (competitionId != other.competitionId) return false
                if (name != other.name) return false
                if (teams != other.teams) return false
                if (autoplay != other.autoplay) return false
                if (comment != other.comment) return false
                if (backgroundUrl != other.backgroundUrl) return false
                if (coverUrl != other.coverUrl) return false
                if (shortDescription != other.shortDescription) return false
                if (horizontalPosterUrl != other.horizontalPosterUrl) return false
                if (updateDelay != other.updateDelay) return false
                if (date != other.date) return false
                if (videoContentId != other.videoContentId) return false

                return true
            }

            /**
             * Hashes the same thirteen fields as equals, in order. autoplay contributes 1 or 0,
             * and updateDelay its int value.
             */
            override fun hashCode(): Int {
                var result = contentId.hashCode()
                result = 31 * result + competitionId.hashCode()
                result = 31 * result + name.hashCode()
                result = 31 * result + teams.hashCode()
                result = 31 * result + (if (autoplay) 1 else 0)
                result = 31 * result + (comment?.hashCode() ?: 0)
                result = 31 * result + (backgroundUrl?.hashCode() ?: 0)
                result = 31 * result + (coverUrl?.hashCode() ?: 0)
                result = 31 * result + (shortDescription?.hashCode() ?: 0)
                result = 31 * result + (horizontalPosterUrl?.hashCode() ?: 0)
                result = 31 * result + updateDelay
                result = 31 * result + date.hashCode()
                result = 31 * result + videoContentId.hashCode()
                return result
            }

            override fun toString(): String {
                return "Announce(" +
                    "contentId=$contentId, " +
                    "competitionId=$competitionId, " +
                    "name=$name, " +
                    "teams=$teams, " +
                    "autoplay=$autoplay, " +
                    "comment=$comment, " +
                    "backgroundUrl=$backgroundUrl, " +
                    "coverUrl=$coverUrl, " +
                    "shortDescription=$shortDescription, " +
                    "horizontalPosterUrl=$horizontalPosterUrl, " +
                    "updateDelay=$updateDelay, " +
                    "date=$date, " +
                    "videoContentId=$videoContentId" +
                    ")"
            }
        }

        /**
         * Card form of a live event. liveMeta carries the stage and scores and is compared by
         * value.
         */
        class LiveSportEvent(
            @b_2("contentId")
            override val contentId: String,
            @b_2("competitionId")
            private val competitionId: String,
            @b_2("name")
            override val name: String,
            @b_2("teams")
            override val teams: List<Event.TeamInfo>,
            @b_2("autoplay")
            private val autoplay: Boolean,
            @b_2("comment")
            override val comment: String?,
            @b_2("backgroundUrl")
            private val backgroundUrl: String?,
            @b_2("coverUrl")
            override val coverUrl: String?,
            @b_2("shortDescription")
            private val shortDescription: String?,
            @b_2("horizontalPosterUrl")
            private val horizontalPosterUrl: String?,
            @b_2("updateDelay")
            override val updateDelay: Int,
            @b_2("liveMeta")
            val liveMeta: Event.LiveMeta?,
            @b_2("videoContentId")
            private val videoContentId: String,
        ) : BaseSportEvent(), DelayedSportItem {

            private val state = SportEventState.LIVE

            override val id: String get() = contentId
            /**
             * Compares thirteen properties, with liveMeta where AnnounceSportEvent has the date.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LiveSportEvent) return false

                if (contentId != other.contentId) return false
                if (competitionId != other.competitionId) return false
                if (name != other.name) return false
                if (teams != other.teams) return false
                if (autoplay != other.autoplay) return false
                if (comment != other.comment) return false
                if (backgroundUrl != other.backgroundUrl) return false
                if (coverUrl != other.coverUrl) return false
                if (shortDescription != other.shortDescription) return false
                if (horizontalPosterUrl != other.horizontalPosterUrl) return false
                if (updateDelay != other.updateDelay) return false
                if (liveMeta != other.liveMeta) return false
                if (videoContentId != other.videoContentId) return false

                return true
            }

            override fun hashCode(): Int {
                var result = contentId.hashCode()
                result = 31 * result + competitionId.hashCode()
                result = 31 * result + name.hashCode()
                result = 31 * result + teams.hashCode()
                result = 31 * result + (if (autoplay) 1 else 0)
                result = 31 * result + (comment?.hashCode() ?: 0)
                result = 31 * result + (backgroundUrl?.hashCode() ?: 0)
                result = 31 * result + (coverUrl?.hashCode() ?: 0)
                result = 31 * result + (shortDescription?.hashCode() ?: 0)
                result = 31 * result + (horizontalPosterUrl?.hashCode() ?: 0)
                result = 31 * result + updateDelay
                result = 31 * result + (liveMeta?.hashCode() ?: 0)
                result = 31 * result + videoContentId.hashCode()
                return result
            }

            override fun toString(): String {
                return "Live(" +
                    "contentId=$contentId, " +
                    "competitionId=$competitionId, " +
                    "name=$name, " +
                    "teams=$teams, " +
                    "autoplay=$autoplay, " +
                    "comment=$comment, " +
                    "backgroundUrl=$backgroundUrl, " +
                    "coverUrl=$coverUrl, " +
                    "shortDescription=$shortDescription, " +
                    "horizontalPosterUrl=$horizontalPosterUrl, " +
                    "updateDelay=$updateDelay, " +
                    "liveMeta=$liveMeta, " +
                    "videoContentId=$videoContentId" +
                    ")"
            }
        }

        /**
         * Card form of a recorded event. It has no updateDelay, so it is not a DelayedSportItem.
         */
        class RecordedSportEvent(
            @b_2("contentId")
            override val contentId: String,
            @b_2("competitionId")
            private val competitionId: String,
            @b_2("name")
            override val name: String,
            @b_2("teams")
            override val teams: List<Event.TeamInfo>,
            @b_2("autoplay")
            private val autoplay: Boolean,
            @b_2("comment")
            override val comment: String?,
            @b_2("backgroundUrl")
            private val backgroundUrl: String?,
            @b_2("coverUrl")
            override val coverUrl: String?,
            @b_2("shortDescription")
            private val shortDescription: String?,
            @b_2("horizontalPosterUrl")
            private val horizontalPosterUrl: String?,
            @b_2("videoContentId")
            private val videoContentId: String,
        ) : BaseSportEvent() {

            private val state = SportEventState.RECORDED

            override val id: String get() = contentId
            /**
             * Compares eleven properties: the LiveSportEvent set without updateDelay and liveMeta.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RecordedSportEvent) return false

                if (contentId != other.contentId) return false
                if (competitionId != other.competitionId) return false
                if (name != other.name) return false
                if (teams != other.teams) return false
                if (autoplay != other.autoplay) return false
                if (comment != other.comment) return false
                if (backgroundUrl != other.backgroundUrl) return false
                if (coverUrl != other.coverUrl) return false
                if (shortDescription != other.shortDescription) return false
                if (horizontalPosterUrl != other.horizontalPosterUrl) return false
                if (videoContentId != other.videoContentId) return false

                return true
            }

            override fun hashCode(): Int {
                var result = contentId.hashCode()
                result = 31 * result + competitionId.hashCode()
                result = 31 * result + name.hashCode()
                result = 31 * result + teams.hashCode()
                result = 31 * result + (if (autoplay) 1 else 0)
                result = 31 * result + (comment?.hashCode() ?: 0)
                result = 31 * result + (backgroundUrl?.hashCode() ?: 0)
                result = 31 * result + (coverUrl?.hashCode() ?: 0)
                result = 31 * result + (shortDescription?.hashCode() ?: 0)
                result = 31 * result + (horizontalPosterUrl?.hashCode() ?: 0)
                result = 31 * result + videoContentId.hashCode()
                return result
            }

            /**
             * The prefixes Announce, Live and Recorded are shared with the Event classes, so log
             * output alone does not tell a card from an event.
             */
            override fun toString(): String {
                return "Recorded(" +
                    "contentId=$contentId, " +
                    "competitionId=$competitionId, " +
                    "name=$name, " +
                    "teams=$teams, " +
                    "autoplay=$autoplay, " +
                    "comment=$comment, " +
                    "backgroundUrl=$backgroundUrl, " +
                    "coverUrl=$coverUrl, " +
                    "shortDescription=$shortDescription, " +
                    "horizontalPosterUrl=$horizontalPosterUrl, " +
                    "videoContentId=$videoContentId" +
                    ")"
            }
        }
    }
}
