/*
 * Takes the outcome of one authorization request sent through a user control and turns it into
 * retry, reporting or host-callback actions on the owning AuthSessionManager. Each callback holds
 * the request it was created for. A result is acted on only while that request's id still matches
 * the manager's currentRequest, and handling clears currentRequest so that a second, late result
 * is dropped. Network and server failures go to the manager's retry helper. Token and other
 * failures stop retries, are reported as analytics events and are passed to the host AuthCallback.
 * Success stops retries and hands the token to the host.
 */
package auth.retry;

import com.yandex.music.sdk.api.user.UserControlEventListener;
import com.yandex.music.sdk.analytics.AttributesBuilder;
import com.yandex.music.sdk.helper.auth.MusicSdkAuthRetryHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import logging.Logger;

import music.auth.SdkAuthHolder;
import music.auth.SdkEventReporter;

import auth.config.AuthCallback;

import strings.StringBuilderFactory;

public final class AuthRequestCallback implements UserControlEventListener {
   /**
    * The request this callback answers; its id is compared against manager.currentRequest and its
    * token goes to the host.
    */
   public final AuthSessionManager.AuthRequest request;
   public final AuthSessionManager manager;

   public AuthRequestCallback(AuthSessionManager.AuthRequest request, AuthSessionManager manager) {
      this.request = request;
      this.manager = manager;
   }

   @Override
   public void onError(ErrorType error) {
      Intrinsics.checkNotNullParameter(error, "error");
      AuthSessionManager.AuthRequest request = this.request;
      long id = request.id;
      AuthSessionManager manager = this.manager;
      AuthSessionManager.AuthRequest current = manager.currentRequest;
      // Ignore results of requests that are no longer the current one.
      if (current == null || id != current.id) {
         return;
      }

      // Cleared before any branch runs, so a duplicate or late result for the same id returns
      // early at the check above.
      manager.currentRequest = null;
      StringBuilder message = StringBuilderFactory.newBuilder("MusicSDK AuthRequest(id=");
      message.append(request.id);
      message.append(") - failed(error=");
      message.append(error);
      message.append(')');
      Logger.instance.logMessage(message.toString());
      switch (error) {
         case IO_ERROR:
         case SERVER_ERROR:
            // IO and server errors count as transient: the helper is enabled and asked for another
            // attempt, and a false return means no retry was scheduled.
            this.manager.retryHelper.setEnabled(true);
            if (!this.manager.retryHelper.tryScheduleRetry()) {
               AuthSessionManager owner = this.manager;
               // Under a retry-forever policy, a refused retry is put to the host. If shouldRetry
               // agrees, the helper restarts from attempt 1; otherwise the refusal is reported
               // with deniedByPolicy false.
               if (owner.retryHelper.policy.retryForever) {
                  AuthCallback callback = owner.callback;
                  if (callback != null && callback.shouldRetry(AuthSessionManager.errorMessage(owner, error))) {
                     MusicSdkAuthRetryHelper helper = this.manager.retryHelper;
                     helper.cancelRetry();
                     helper.attempt = 1;
                     helper.tryScheduleRetry();
                     break;
                  }

                  String reason = AuthSessionManager.errorMessage(this.manager, error);
                  SdkEventReporter.reportEvent$default(SdkAuthHolder.authManager, null, retryError(reason, false), 1, null);
                  Logger.instance.logMessage("MusicSDK: can't retry: host asked to stop");
                  break;
               }

               // Reached when the policy does not retry forever, so the refusal is reported with
               // deniedByPolicy true.
               String reason = AuthSessionManager.errorMessage(owner, error);
               SdkEventReporter.reportEvent$default(SdkAuthHolder.authManager, null, retryError(reason, true), 1, null);
               Logger.instance.logMessage("MusicSDK: can't retry: denied by retry policy");
            }
            break;
         case TOKEN_ERROR: {
            // Token errors are not retried, and the host receives the token this request was sent
            // with rather than whatever the manager holds now.
            this.manager.retryHelper.setEnabled(false);
            String reason = AuthSessionManager.errorMessage(this.manager, error);
            SdkEventReporter.reportEvent$default(SdkAuthHolder.authManager, null, error("token_error", reason), 1, null);
            AuthCallback callback = this.manager.callback;
            if (callback == null) {
               break;
            }

            callback.onTokenError(this.request.token);
            break;
         }
         case HTTP_ERROR:
         case DATA_ERROR:
         case UNKNOWN: {
            // HTTP, data and unknown errors are handled as fatal: no retry, a fatal_error event,
            // and the readable reason from errorMessage passed to onFatalError.
            this.manager.retryHelper.setEnabled(false);
            String reason = AuthSessionManager.errorMessage(this.manager, error);
            SdkEventReporter.reportEvent$default(SdkAuthHolder.authManager, null, error("fatal_error", reason), 1, null);
            AuthCallback callback = this.manager.callback;
            if (callback == null) {
               break;
            }

            callback.onFatalError(reason);
            break;
         }
         default:
            break;
      }

   }

   /** The auth event's attributes: the kind of error and its reason. */
   public static kotlin.jvm.functions.Function1<AttributesBuilder, Unit> error(String kind, String reason) {
      // The returned function writes one attribute keyed by kind; for example,
      // error("token_error", "token error") puts token_error = token error.
      return builder -> {
         builder.put(kind, reason);
         return Unit.INSTANCE;
      };
   }

   /** A retry that was not scheduled, and whether the retry policy (not the host) refused it. */
   public static kotlin.jvm.functions.Function1<AttributesBuilder, Unit> retryError(String reason, boolean deniedByPolicy) {
      return builder -> {
         builder.put("retry_error", reason);
         builder.put("denied_by_policy", deniedByPolicy);
         return Unit.INSTANCE;
      };
   }

   @Override
   public void onSuccess() {
      long id = this.request.id;
      AuthSessionManager manager = this.manager;
      AuthSessionManager.AuthRequest current = manager.currentRequest;
      if (current == null || id != current.id) {
         return;
      }

      // Retries are stopped before the current request is cleared; the host gets the token only if
      // a callback is attached.
      manager.retryHelper.setEnabled(false);
      AuthSessionManager owner = this.manager;
      owner.currentRequest = null;
      AuthCallback callback = owner.callback;
      if (callback != null) {
         callback.onAuthorized(this.request.token);
      }

   }
}
