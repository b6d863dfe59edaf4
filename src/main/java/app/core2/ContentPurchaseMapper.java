/*
 * Bridges an SQLite cleanup step and a content-loading step through one captured string. The
 * one-argument apply runs that string as SQL on the given database. The two-argument apply instead
 * uses the string as the content id when it merges metadata, seasons and a purchase into one
 * ContentData.
 */
package app.core2;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import kotlin.Pair;

import app.content.ContentData;
import app.content.model.ContentMetadata;
import ru.syreno.data.model.purchases.Purchase;

public final class ContentPurchaseMapper implements io.reactivex.functions.Function, io.reactivex.functions.BiFunction {
   /**
    * Holds both the SQL text run by the one-argument apply and the content id passed into
    * ContentData by the two-argument apply.
    */
   public final String contentId;

   @Override
   public Object apply(Object value) {
      String sql = this.contentId;
      SQLiteDatabase database = (SQLiteDatabase)value;
      database.compileStatement(sql).execute();
      // The caller's statement runs first, then every events row with num_attempts of 16 or more
      // is removed; each call compiles both statements afresh.
      database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
      return null;
   }

   @Override
   public Object apply(Object first, Object second) {
      String contentId = this.contentId;
      Pair pair = (Pair)first;
      app.error.ValueHolder purchaseOptional = (app.error.ValueHolder)second;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "$contentId");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "$dstr$metadata$seasonsOptional");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseOptional, "purchaseOptional");
      ContentMetadata metadata = (ContentMetadata)pair.getFirst();
      app.error.ValueHolder seasonsOptional = (app.error.ValueHolder)pair.getSecond();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(metadata, "metadata");
      // Either holder may be empty, so seasons and purchase can be null in the result; the fourth
      // ContentData argument is always null.
      List seasons = (List)seasonsOptional.value;
      Purchase purchase = (Purchase)purchaseOptional.value;
      return new ContentData(contentId, metadata, seasons, null, purchase);
   }

   public ContentPurchaseMapper(String contentId, int variant) {
      this.contentId = contentId;
   }
}
