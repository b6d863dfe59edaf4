/*
 * Retrofit converter that serializes a BulkPlays into a JSON RequestBody of the form
 * {"plays":[...]}, with one object per PlayAudioInfo in list order. Each object copies the info's
 * getters into fixed keys, maps the listen activity to its name and converts the millisecond
 * duration with Durations.toSeconds. Any exception, including JSONException from put, is rethrown
 * unchanged through sneakyThrow.
 */
package com.yandex.music.sdk.playaudio;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Converter;

import timeutils.Durations;

public final class BulkPlaysBodyConverter implements Converter {
   @Override
   public Object convert(Object input) {
      try {
         // A non-BulkPlays input fails here with ClassCastException, which the catch rethrows as
         // is.
         BulkPlays value = (BulkPlays)input;

          JSONObject requestBody = new JSONObject();
          JSONArray plays = new JSONArray();
          for (PlayAudioInfo playInfo : value.plays) {
              PlayAudioInfo.ListenActivity activityValue;
              String activity;

              activityValue = playInfo.getActivity();
              // Only BEGIN and END are mapped; any other constant aborts the whole conversion, not
              // just this play, and a null activity throws NullPointerException from the switch.
              switch (activityValue) {
                  case BEGIN:
                      activity = "BEGIN";
                      break;
                  case END:
                      activity = "END";
                      break;
                  default:
                      throw new NoWhenBranchMatchedException();
              }
              JSONObject playObj = new JSONObject();
              playObj.put("trackId", playInfo.getTrackId());
              playObj.put("albumId", playInfo.getAlbumId());
              playObj.put("playlistId", playInfo.getContextId());
              playObj.put("fromCache", playInfo.isOffline());
              playObj.put("from", playInfo.getSessionId());
              playObj.put("addTracksToPlayerTime", playInfo.getPlaylistId());
              playObj.put("restored", playInfo.isExplicit());
              playObj.put("playId", playInfo.getDataSource());
              playObj.put("timestamp", playInfo.getTimestamp());
              playObj.put("totalPlayedSeconds", Float.valueOf(playInfo.getPlayedTime()));
              playObj.put("endPositionSeconds", Float.valueOf(playInfo.getPosition()));
              playObj.put("trackLengthSeconds", Float.valueOf(Durations.toSeconds(playInfo.getDurationMs())));
              playObj.put("listenActivity", activity);
              playObj.put("aliceSessionId", playInfo.getPlaySessionId());
              plays.put(playObj);
          }
          requestBody.put("plays", plays);

          // The body is the compact JSON string, sent with content type application/json.
          MediaType mediaType = MediaType.parse("application/json");
          RequestBody create = RequestBody.create(mediaType, requestBody.toString());
          return create;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked JSON exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
