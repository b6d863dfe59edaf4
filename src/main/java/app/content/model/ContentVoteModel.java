/*
 * Gson-mapped holder of a rating, read from the rate key into a nullable vote, with value equality
 * on that single field.
 */
package app.content.model;

import com.google.gson.annotations.SerializedName;

public final class ContentVoteModel {
    public static final Companion COMPANION = new Companion(null);
    /**
     * This shared instance has a null vote, so it equals any other instance whose vote is also
     * unset.
     */
    public static final ContentVoteModel EMPTY = new ContentVoteModel(null, 1);

    @SerializedName("rate")
    private final Integer vote;

    public final Integer getVote() {
        return this.vote;
    }

    /**
     * Delegates with mask 1, which the two-argument constructor ignores along with the vote.
     */
    public ContentVoteModel() {
        this(null, 1);
    }

    // The arguments are ignored; the vote always starts unset.
    public ContentVoteModel(Integer vote, int mask) {
        this.vote = null;
    }

    public String toString() {
        return "ContentVoteModel(vote=" + this.vote + ')';
    }

    /**
     * A null vote hashes to 0; otherwise the result is the Integer's own hash, which is its value.
     */
    public int hashCode() {
        Integer num = this.vote;
        if (num == null) {
            return 0;
        }
        return num.hashCode();
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof ContentVoteModel) && kotlin.jvm.internal.Intrinsics.areEqual(this.vote, ((ContentVoteModel) obj).vote));
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
