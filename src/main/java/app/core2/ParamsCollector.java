/*
 * Fills a caller-supplied map in one of two ways. As an RxJava Consumer it copies a user profile's
 * two ids into fixed string keys. As apply over a Cursor it groups rows into sets keyed by event
 * id. Both modes change the map given to the constructor in place.
 */
package app.core2;

import android.database.Cursor;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.core2.o_2;
import user.UserProfile2;

public final class ParamsCollector implements o_2.b_2, io.reactivex.functions.Consumer {
   public final Map params;

   @Override
   public void accept(Object value) {
      Map params = this.params;
      UserProfile2 profile = (UserProfile2)value;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "$params");
      // Existing userUid and userKpId entries are overwritten on every emission.
      params.put("userUid", profile.getUid());
      params.put("userKpId", profile.getNormalizedUid());
   }

   @Override
   public Object apply(Object value) {
      Map metadataByEvent = this.params;
      Cursor cursor = (Cursor)value;

      // Reads from the cursor's current position to its end; an empty cursor leaves the map
      // unchanged, and the cursor stays open.
      while (cursor.moveToNext()) {
         long eventId = cursor.getLong(0);
         // The long id is boxed to Long for both get and put, so the keys stay Long and rows with
         // the same id share one set; ids 7, 7, 9 give two keys, 7 and 9.
         Set existing = (Set)metadataByEvent.get(eventId);
         Object entries = existing;
         if (existing == null) {
            entries = new HashSet();
            metadataByEvent.put(eventId, entries);
         }

         ((Collection)entries).add(new o_2.c_2(cursor.getString(1), cursor.getString(2), null));
      }

      return null;
   }

   public ParamsCollector(Map params, int variant) {
      this.params = params;
   }
}
