/*
 * Carries a playback's content id, film id, stream URL and session id across Parcel boundaries,
 * with field-by-field equality and hashing. writeToParcel and createFromParcel must handle the
 * four fields in the same order. The nullable film id goes through the paired nullable-long
 * helpers.
 */
package ru.syreno.domain.player

import android.os.Parcel
import android.os.Parcelable
import app.utils2.readNullableLong
import app.utils2.writeNullableLong

class VideoPlaybackInfo(
  val contentId: String,
  val kpFilmId: Long?,
  val streamUrl: String,
  val sessionId: String?
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(contentId)
    parcel.writeNullableLong(kpFilmId)
    parcel.writeString(streamUrl)
    parcel.writeString(sessionId)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoPlaybackInfo) return false

    if (contentId != other.contentId) return false
    if (kpFilmId != other.kpFilmId) return false
    if (streamUrl != other.streamUrl) return false
    if (sessionId != other.sessionId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = contentId.hashCode()
    // A null film id or null session id adds 0 to the hash.
    result = 31 * result + (kpFilmId?.hashCode() ?: 0)
    result = 31 * result + streamUrl.hashCode()
    result = 31 * result + (sessionId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "VideoPlaybackInfo(contentId=$contentId, kpFilmId=$kpFilmId, streamUrl=$streamUrl, sessionId=$sessionId)"
  }

  companion object CREATOR : Parcelable.Creator<VideoPlaybackInfo> {
    /**
     * contentId and streamUrl are asserted with !!, so a null read for either throws
     * NullPointerException instead of building an object, while sessionId may come back null.
     */
    override fun createFromParcel(parcel: Parcel): VideoPlaybackInfo = VideoPlaybackInfo(
      parcel.readString()!!,
      parcel.readNullableLong(),
      parcel.readString()!!,
      parcel.readString()
    )

    override fun newArray(size: Int): Array<VideoPlaybackInfo?> = arrayOfNulls(size)
  }
}
