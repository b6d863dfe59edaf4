/*
 * Gson-mapped description of one film or series in a person's filmography: ids, titles, artwork
 * URLs, ratings, purchase and watching state, and catalogue metadata. The interfaces are met
 * through the @Override getters for watching option, charts, title and rating. Every field is
 * nullable and is set only by deserialization. equals and hashCode both walk the same fields in
 * the same order, so changing the fields means updating both, and toString too.
 */
package content.filmography;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import watchoption.ContentOptions;
import watchoption.Charts;
import watchoption.Identified;
import watchoption.Rated;
import watchoption.DurationItem;
import watchoption.UserData;
import watchoption.WatchingOption;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.content.ContentType;
import ru.syreno.data.model.content.TitleLogo;
import ru.syreno.data.model.purchases.Purchase;

import androidx.room.a_2;
import androidx.room.util.c_2;

public final class PersonFilm implements ContentOptions, DurationItem, Rated, Identified {
   @SerializedName("charts")
   private Charts charts;
   @SerializedName("contentType")
   private ContentType contentType;
   @SerializedName("countries")
   private List<String> countries;
   @SerializedName("coverUrl")
   private String coverUrl;
   /**
    * Boxed, so an absent JSON value stays null rather than 0, and equals and hashCode treat that
    * null as its own value.
    */
   @SerializedName("duration")
   private Integer duration;
   @SerializedName("editorAnnotation")
   private String editorAnnotation;
   @SerializedName("filmId")
   private String filmId;
   @SerializedName("genres")
   private List<String> genres;
   /**
    * JSON key horizontalPoster maps to a field whose name ends in Url.
    */
   @SerializedName("horizontalPoster")
   private String horizontalPosterUrl;
   /**
    * Boxed Long, so a missing id remains null and is distinguishable from 0.
    */
   @SerializedName("kpId")
   private Long kpId;
   @SerializedName("kpRating")
   private Float kpRating;
   @SerializedName("logo")
   private TitleLogo logo;
   @SerializedName("originalTitle")
   private String originalTitle;
   @SerializedName("posterUrl")
   private String posterUrl;
   @SerializedName("purchase")
   private Purchase purchase;
   /**
    * Boxed like duration; null means the JSON value was absent.
    */
   @SerializedName("restrictionAge")
   private Integer restrictionAge;
   /**
    * Boxed; null means the JSON value was absent.
    */
   @SerializedName("seasonsCount")
   private Integer seasonsCount;
   @SerializedName("shortDescription")
   private String shortDescription;
   @SerializedName("title")
   private String title;
   @SerializedName("userData")
   private UserData userData;
   @SerializedName("watchingOption")
   private WatchingOption watchingOption;
   @SerializedName("years")
   private String years;

   public PersonFilm() {
   }

   @Override
   public WatchingOption getWatchingOption() {
      return this.watchingOption;
   }

   @Override
   public Charts getCharts() {
      return this.charts;
   }

   public final String getFilmId() {
      return this.filmId;
   }

   public final ContentType getContentType() {
      return this.contentType;
   }

   public final List<String> getCountries() {
      return this.countries;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PersonFilm)) {
         return false;
      } else {
         PersonFilm film = (PersonFilm)other;
         // Fields are compared one at a time and the first mismatch returns false; several
         // comparisons go through getters, which here return the fields directly.
         if(!Intrinsics.areEqual(this.filmId,film.filmId)) {
            return false;
         } else if(!Intrinsics.areEqual(this.kpId,film.kpId)) {
            return false;
         } else if(!Intrinsics.areEqual(this.getTitle(),film.getTitle())) {
            return false;
         } else if(!Intrinsics.areEqual(this.originalTitle,film.originalTitle)) {
            return false;
         } else if(!Intrinsics.areEqual(this.coverUrl,film.coverUrl)) {
            return false;
         } else if(!Intrinsics.areEqual(this.posterUrl,film.posterUrl)) {
            return false;
         } else if(!Intrinsics.areEqual(this.horizontalPosterUrl,film.horizontalPosterUrl)) {
            return false;
         } else if(!Intrinsics.areEqual(this.getCharts(),film.getCharts())) {
            return false;
         } else if(!Intrinsics.areEqual(this.purchase,film.purchase)) {
            return false;
         } else if(!Intrinsics.areEqual(this.getWatchingOption(),film.getWatchingOption())) {
            return false;
         } else if(!Intrinsics.areEqual(this.getLogo(),film.getLogo())) {
            return false;
         } else if(!Intrinsics.areEqual(this.shortDescription,film.shortDescription)) {
            return false;
         } else if(!Intrinsics.areEqual(this.editorAnnotation,film.editorAnnotation)) {
            return false;
         } else if(!Intrinsics.areEqual(this.years,film.years)) {
            return false;
         } else if(!Intrinsics.areEqual(this.restrictionAge,film.restrictionAge)) {
            return false;
         } else if(!Intrinsics.areEqual(this.countries,film.countries)) {
            return false;
         } else if(!Intrinsics.areEqual(this.genres,film.genres)) {
            return false;
         } else if(!Intrinsics.areEqual(this.getDuration(),film.getDuration())) {
            return false;
         } else if(!Intrinsics.areEqual(this.seasonsCount,film.seasonsCount)) {
            return false;
         } else if(!Intrinsics.areEqual((Object) this.getKpRating(),film.getKpRating())) {
            return false;
         } else if(this.contentType != film.contentType) {
            return false;
         } else {
            return Intrinsics.areEqual(this.getUserData(),film.getUserData());
         }
      }
   }

   public final String getHorizontalPosterUrl() {
      return this.horizontalPosterUrl;
   }

   public final String getCoverUrl() {
      return this.coverUrl;
   }

   @Override
   public String getTitle() {
      return this.title;
   }

   @Override
   public Float getKpRating() {
      return this.kpRating;
   }

   @Override
   public int hashCode() {
      // Every field counts as 0 when null.
      int result = (this.filmId == null ? 0 : this.filmId.hashCode()) * 31;
      // Each step adds one field's hash to the running total and multiplies by 31; for example,
      // filmId hash 2 and kpId hash 3 give (2 * 31 + 3) * 31 = 2015 after this line.
      result = (result + (this.kpId == null ? 0 : this.kpId.hashCode())) * 31;
      // The helper receives the title, the running total and the multiplier 31.
      result = c_2.a(this.title, result, 31);
      result = c_2.a(this.originalTitle, result, 31);
      result = (result + (this.coverUrl == null ? 0 : this.coverUrl.hashCode())) * 31;
      result = (result + (this.posterUrl == null ? 0 : this.posterUrl.hashCode())) * 31;
      result = (result + (this.horizontalPosterUrl == null ? 0 : this.horizontalPosterUrl.hashCode())) * 31;
      result = (result + (this.charts == null ? 0 : this.charts.hashCode())) * 31;
      result = (result + (this.purchase == null ? 0 : this.purchase.hashCode())) * 31;
      result = (result + (this.watchingOption == null ? 0 : this.watchingOption.hashCode())) * 31;
      result = (result + (this.logo == null ? 0 : this.logo.hashCode())) * 31;
      result = (result + (this.shortDescription == null ? 0 : this.shortDescription.hashCode())) * 31;
      result = (result + (this.editorAnnotation == null ? 0 : this.editorAnnotation.hashCode())) * 31;
      result = (result + (this.years == null ? 0 : this.years.hashCode())) * 31;
      result = (result + (this.restrictionAge == null ? 0 : this.restrictionAge.hashCode())) * 31;
      result = (result + (this.countries == null ? 0 : this.countries.hashCode())) * 31;
      result = (result + (this.genres == null ? 0 : this.genres.hashCode())) * 31;
      result = (result + (this.duration == null ? 0 : this.duration.hashCode())) * 31;
      result = (result + (this.seasonsCount == null ? 0 : this.seasonsCount.hashCode())) * 31;
      result = (result + (this.kpRating == null ? 0 : this.kpRating.hashCode())) * 31;
      // contentType counts as 0 when null.
      result = ((this.contentType == null ? 0 : this.contentType.hashCode()) + result) * 31;
      // userData is added last without the multiply; every field that equals compares also feeds
      // this hash, so equal objects hash alike.
      return result + (this.userData != null ? this.userData.hashCode() : 0);
   }

   /**
    * equals reads duration through this getter, while hashCode and toString read the field.
    */
   public final Integer getDuration() {
      return this.duration;
   }

   public final String getEditorAnnotation() {
      return this.editorAnnotation;
   }

   public final List<String> getGenres() {
      return this.genres;
   }

   public final TitleLogo getLogo() {
      return this.logo;
   }

   public final String getOriginalTitle() {
      return this.originalTitle;
   }

   public final String getPosterUrl() {
      return this.posterUrl;
   }

   public final Purchase getPurchase() {
      return this.purchase;
   }

   public final Integer getRestrictionAge() {
      return this.restrictionAge;
   }

   public final Integer getSeasonsCount() {
      return this.seasonsCount;
   }

   public final String getShortDescription() {
      return this.shortDescription;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PersonFilm(filmId=");
      builder.append(this.filmId);
      builder.append(", kpId=");
      builder.append(this.kpId);
      builder.append(", title=");
      // Each a_2.a call receives the builder, a value, the next label, the next value and the
      // following label, so labels and values alternate as in the plain appends.
      a_2.a(builder, this.title, ", originalTitle=", this.originalTitle, ", coverUrl=");
      a_2.a(builder, this.coverUrl, ", posterUrl=", this.posterUrl, ", horizontalPosterUrl=");
      builder.append(this.horizontalPosterUrl);
      builder.append(", charts=");
      builder.append(this.charts);
      builder.append(", purchase=");
      builder.append(this.purchase);
      builder.append(", watchingOption=");
      builder.append(this.watchingOption);
      builder.append(", logo=");
      builder.append(this.logo);
      builder.append(", shortDescription=");
      builder.append(this.shortDescription);
      builder.append(", editorAnnotation=");
      a_2.a(builder, this.editorAnnotation, ", years=", this.years, ", restrictionAge=");
      // The remaining fields are chained in the same order used by equals, and null values print
      // as "null".
      return builder.append(this.restrictionAge).append(", countries=").append(this.countries).append(", genres=")
            .append(this.genres).append(", duration=").append(this.duration).append(", seasonsCount=").append(this.seasonsCount)
            .append(", kpRating=").append(this.kpRating).append(", contentType=").append(this.contentType)
            .append(", userData=").append(this.userData).append(")").toString();
   }

   /**
    * equals reads userData through this getter, while hashCode uses the field.
    */
   public final UserData getUserData() {
      return this.userData;
   }

   public final String getYears() {
      return this.years;
   }
}
