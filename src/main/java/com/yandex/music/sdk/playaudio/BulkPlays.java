/*
 * Immutable wrapper around a list of PlayAudioInfo records, which BulkPlaysBodyConverter turns
 * into a JSON request body; equality and hash code delegate to the list.
 */
package com.yandex.music.sdk.playaudio;

import java.util.List;

import strings.StringBuilderFactory;

import kotlin.jvm.internal.Intrinsics;

public final class BulkPlays {
   public final List<PlayAudioInfo> plays;

   public BulkPlays(List<PlayAudioInfo> plays) {
      this.plays = plays;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BulkPlays)) {
         return false;
      } else {
         BulkPlays otherPlays = (BulkPlays)other;
         // Intrinsics.areEqual treats two null lists as equal and otherwise uses List.equals, so
         // element order and element equality both matter.
         return Intrinsics.areEqual(this.plays, otherPlays.plays);
      }
   }

   @Override
   public int hashCode() {
      return this.plays.hashCode();
   }

   @Override
   public String toString() {
        StringBuilder res = StringBuilderFactory.create("BulkPlays(plays=");
      return androidx.room.util.d_2.a(res, this.plays, ')');
   }
}
