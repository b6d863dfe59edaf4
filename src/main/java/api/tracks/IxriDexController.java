/*
 * Holds the HTTP provider, an Authorizer and a like-update listener list that starts empty, and
 * maps failure exceptions onto IxriDexEventListener error categories. The exception types
 * ResponseCallback raises line up with these categories: server error bodies, HTTP failures and
 * empty replies each get their own type.
 */
package api.tracks;

import com.yandex.music.sdk.ixridex.IxriDexEventListener;
import com.yandex.music.sdk.ixridex.LikeUpdateEventListener;
import com.yandex.music.sdk.network.HttpProvider;
import com.yandex.music.shared.backend_utils.MusicBackendResponseException;
import com.yandex.music.shared.jsonparsing.ParseException;

import app.music.authorizer.Authorizer;
import collections.ListenerList;

import java.io.IOException;

import retrofit2.HttpException;

public final class IxriDexController {
   public final ListenerList<LikeUpdateEventListener> listeners;
   public final HttpProvider httpProvider;
   public final Authorizer apiConfig;

   public IxriDexController(HttpProvider httpProvider, Authorizer apiConfig) {
      this.httpProvider = httpProvider;
      this.apiConfig = apiConfig;
      this.listeners = new ListenerList<>();
   }

   public final LikeApiHolder getApiHolder() {
      // Reads likeSource.getValue() again on every call and casts the result to LikeApiHolder.
      return (LikeApiHolder)this.httpProvider.likeSource.getValue();
   }

   public static final IxriDexEventListener.ErrorType toErrorType(IxriDexController controller, Throwable throwable) {
      // Checks run in this order and the first matching type wins, so an exception that is both a
      // ParseException and an IOException would count as DATA_ERROR; anything else, including
      // null, maps to UNKNOWN.
      IxriDexEventListener.ErrorType errorType;
      if (throwable instanceof MusicBackendResponseException) {
         errorType = IxriDexEventListener.ErrorType.SERVER_ERROR;
      } else if (throwable instanceof HttpException) {
         errorType = IxriDexEventListener.ErrorType.HTTP_ERROR;
      } else if (throwable instanceof ParseException) {
         errorType = IxriDexEventListener.ErrorType.DATA_ERROR;
      } else if (throwable instanceof IOException) {
         errorType = IxriDexEventListener.ErrorType.IO_ERROR;
      } else {
         errorType = IxriDexEventListener.ErrorType.UNKNOWN;
      }

      return errorType;
   }
}
