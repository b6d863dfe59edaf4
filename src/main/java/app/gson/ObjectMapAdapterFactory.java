/*
 * Chooses an adapter from the requested raw type. Enum types get an EnumTypeAdapter for their
 * declaring enum. Object gets Gson's own Object adapter wrapped in NumberAwareObjectAdapter. Maps
 * whose key matches String and whose value matches Object get the delegate adapter for Map<String,
 * ?>. matchesType performs those key and value checks.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Map;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson factory for enums, Object and Map<String, Object>-like maps. Any other type gets
 * null, so Gson moves on to its next factory.
 */
public final class ObjectMapAdapterFactory implements TypeAdapterFactory {
   @Override
   public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      Intrinsics.checkNotNullParameter(gson, "gson");
      Intrinsics.checkNotNullParameter(typeToken, "type");
      Class rawType = typeToken.getRawType();
      TypeAdapter result;
      // Enum itself is excluded, so only concrete enum types or classes of constant bodies reach
      // EnumTypeAdapter.
      if (Enum.class.isAssignableFrom(rawType) && !Intrinsics.areEqual(rawType, Enum.class)) {
         if (rawType != null) {
            // Enum constants with a body are anonymous subclasses; use the declaring enum instead
            Class constantClass = !rawType.isEnum() ? rawType : null;
            if (constantClass != null) {
               // For a constant declared with a body in an enum Color, rawType is the body's
               // class, and its superclass is Color.
               Class superclass = constantClass.getSuperclass();
               if (superclass != null) {
                  rawType = superclass;
               }
            }
         }

         Intrinsics.checkNotNullExpressionValue(rawType, "rawType?.takeIf { !rawTy\u2026 }?.superclass ?: rawType");
         result = new EnumTypeAdapter<>(rawType);
      } else if (Intrinsics.areEqual(Object.class, rawType)) {
         // Gson's Object adapter handles every token that is not a number.
         TypeAdapter objectAdapter = gson.getAdapter(Object.class);
         Intrinsics.checkNotNullExpressionValue(objectAdapter, "gson.getAdapter(Object::class.java)");
         result = new NumberAwareObjectAdapter<>(objectAdapter);
      } else if (Map.class.isAssignableFrom(rawType)) {
         // The key type is first and the value type last. Map<String, Object> gives String and
         // Object, but HashMap<String, Integer> fails the value check and gets null.
         Type[] types = $Gson$Types.getMapKeyAndValueTypes(typeToken.getType(), $Gson$Types.getRawType(typeToken.getType()));
         if (types != null) {
            boolean stringToObject = false;
            Type keyType = ArraysKt.first(types);
            Intrinsics.checkNotNullExpressionValue(keyType, "it.first()");
            if (this.matchesType(keyType, String.class)) {
               Type valueType = ArraysKt.last(types);
               Intrinsics.checkNotNullExpressionValue(valueType, "it.last()");
               stringToObject = this.matchesType(valueType, Object.class);
            }

            // Only Map<String, Object>-like maps are handled, via the delegate for Map<String, ?>
            if (stringToObject) {
               // Passing this factory makes Gson skip it, so the lookup for Map<String, ?> cannot
               // come back into this method.
               result = gson.getDelegateAdapter(this, new MapStringValueTypeToken());
            } else {
               result = null;
            }
         } else {
            result = null;
         }
      } else {
         result = null;
      }

      return result instanceof TypeAdapter ? result : null;
   }

   /**
    * Returns true when type equals target, or when type is a wildcard whose first upper bound
    * equals target. For example, "? extends String" matches String, and "?" matches Object, but "?
    * super String" fails against String because its upper bound is Object.
    */
   public final boolean matchesType(Type type, Type target) {
      if (!Intrinsics.areEqual(type, target)) {
         Type upperBound = null;
         WildcardType it;
         if (type instanceof WildcardType) {
            it = (WildcardType)type;
         } else {
            it = null;
         }

         if (it != null) {
            Type[] upperBounds = it.getUpperBounds();
            if (upperBounds != null) {
               upperBound = ArraysKt.first(upperBounds);
            }
         }

         if (!Intrinsics.areEqual(upperBound, target)) {
            return false;
         }
      }

      return true;
   }
}
