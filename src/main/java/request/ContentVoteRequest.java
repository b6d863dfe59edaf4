/*
 * Immutable request body holding one int vote, which Gson sends under the key "rate" rather than
 * "vote".
 */
package request;

import com.google.gson.annotations.SerializedName;

public final class ContentVoteRequest {
  @SerializedName("rate")
  private final int vote;

  public ContentVoteRequest(int vote) {
    this.vote = vote;
  }

  @Override
  public String toString() {
    return "ContentVoteRequest(vote=" + this.vote + ")";
  }

  @Override
  public int hashCode() {
    // The hash equals the vote, so vote -1 hashes to -1, in step with equals comparing only the
    // vote.
    return this.vote;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ContentVoteRequest) {
        ContentVoteRequest request = (ContentVoteRequest)other;
        if (this.vote == request.vote) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
