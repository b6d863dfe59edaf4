/*
 * Shares one parsed OkHttp MediaType for the application/json content type.
 */
package app.radio.api;

import okhttp3.MediaType;

public final class JsonMediaTypes {

   public static final MediaType jsonMediaType = MediaType.parse("application/json");
}
