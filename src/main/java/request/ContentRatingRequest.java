/*
 * Immutable request body carrying one int rating, which Gson sends under "rating". Equality is a
 * plain int comparison.
 */
package request;

import com.google.gson.annotations.SerializedName;

public final class ContentRatingRequest {
  @SerializedName("rating")
  private final int rating;

  public ContentRatingRequest(int rating) {
    this.rating = rating;
  }

  @Override
  public String toString() {
    return "ContentRatingRequest(rating=" + this.rating + ")";
  }

  @Override
  public int hashCode() {
    // The rating itself is the hash, so rating 4 hashes to 4, matching equals, which compares only
    // this value.
    return this.rating;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ContentRatingRequest) {
        ContentRatingRequest request = (ContentRatingRequest)other;
        if (this.rating == request.rating) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
