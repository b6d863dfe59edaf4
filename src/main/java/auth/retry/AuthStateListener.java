/*
 * Restarts authorization when the network reports internet access. On such an event it cancels the
 * pending scheduled retry; if the helper still allows retrying, it counts one more attempt and
 * calls retry(), which the manager routes to refreshToken.
 */
package auth.retry;

import com.yandex.music.sdk.helper.auth.MusicSdkAuthRetryHelper;

import kotlin.jvm.internal.Intrinsics;

import app.network3.NetworkInfoListener;
import network.NetworkInfo2;

public final class AuthStateListener implements NetworkInfoListener {
   public final AuthSessionManager owner;

   @Override
   public final void onNetworkInfo(NetworkInfo2 info) {
      AuthSessionManager manager = this.owner;
      Intrinsics.checkNotNullParameter(manager, "this$0");
      Intrinsics.checkNotNullParameter(info, "info");
      if (info.internetAvailable) {
         MusicSdkAuthRetryHelper helper = manager.retryHelper;
         helper.cancelRetry();
         if (helper.getCanRetry()) {
            ++helper.attempt;
            helper.retry();
         }
      }

   }

   public AuthStateListener(AuthSessionManager owner) {
      this.owner = owner;
   }
}
