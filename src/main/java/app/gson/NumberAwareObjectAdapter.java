/*
 * Wraps a Gson adapter so that JSON number tokens are read as Long when the text is an integer, or
 * as Double when e_2.a.e accepts it; otherwise the raw string is kept. Every other token, and all
 * writing, goes to the delegate.
 */
package app.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import app.text2.e_2;
import kotlin.text.StringsKt;

public final class NumberAwareObjectAdapter<T> extends TypeAdapter<T> {
   /**
    * Adapter used for every non-number token and for every write.
    */
   public final TypeAdapter<T> delegate;

   public NumberAwareObjectAdapter(TypeAdapter<T> delegate) {
      this.delegate = delegate;
   }

   @Override
   public T read(JsonReader jsonReader) throws IOException {
      Intrinsics.checkNotNullParameter(jsonReader, "jsonReader");
      JsonToken token = jsonReader.peek();
      Object result;
      if (token == JsonToken.NUMBER) {
         // Numeric tokens are parsed here; the raw text is returned if no number fits
         String it = jsonReader.nextString();
         Intrinsics.checkNotNullExpressionValue(it, "it");
         // Example: "42" becomes Long 42, while "1.5", "1e3" or a value outside the long range
         // give null here and move on to the double attempt.
         Number number = StringsKt.toLongOrNull(it);
         if (number == null) {
            Intrinsics.checkNotNullParameter(it, "<this>");
            try {
               // A double is parsed only when e_2.a.e accepts the text, and a
               // NumberFormatException is swallowed, so either failure leads to the string
               // fallback below.
               if (e_2.a.e(it)) {
                  number = Double.parseDouble(it);
               }
            } catch (NumberFormatException e) {
            }

            if (number == null) {
               // The text is returned through an unchecked cast, so callers can receive a String
               // where a number token was read.
               return (T)it;
            }
         }

         result = number;
      } else {
         result = this.delegate.read(jsonReader);
      }

      return (T)result;
   }

   @Override
   public void write(JsonWriter jsonWriter, T value) throws IOException {
      Intrinsics.checkNotNullParameter(jsonWriter, "jsonWriter");
      // Writing is not number-aware, so values are written exactly as the delegate writes them.
      this.delegate.write(jsonWriter, value);
   }
}
