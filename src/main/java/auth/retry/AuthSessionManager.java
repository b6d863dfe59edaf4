/*
 * Keeps the SDK's user control authorized with the current token and retries failed authorization
 * under a retry policy. The token and the user control are observable properties, and any change
 * to either calls refreshToken. refreshToken cancels any pending retry. When tokenReady is set and
 * a user control exists, it creates a new AuthRequest, makes it currentRequest and sends it with
 * an AuthRequestCallback. attach registers the SDK activity listener and the network listener; the
 * activity listener then registers a playback state listener that supplies the user control from
 * the host API, and the retry helper's retry() calls refreshToken again.
 */
package auth.retry;

import android.content.Context;

import com.yandex.music.sdk.api.user.UserControlEventListener;
import com.yandex.music.sdk.helper.MusicScenarioInformerImpl;
import com.yandex.music.sdk.helper.MusicSdkUiImpl;
import com.yandex.music.sdk.helper.auth.MusicSdkAuthRetryHelper;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.NoWhenBranchMatchedException;

import reflect.props.MutablePropertiesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;

import app.state.AppComponents;
import app.state.PlaybackStateListener;

import host.HostControls;

import music.user.MusicUserApi;
import music.user.User2;

import app.network3.NetworkInfoListener;

import listeners.SdkListener;

import auth.config.AuthCallback;
import auth.config.RetryPolicy;

import registry.ListenerRegistry;

import collections.ListenerList;

public final class AuthSessionManager {
   /**
    * Property handles for the two delegates: index 0 is the token and index 1 the user control,
    * and each getValue or setValue here passes the matching entry.
    */
   public static final KProperty[] delegatedProperties = new KProperty[]{MutablePropertiesKt.mutableProperty1(AuthSessionManager.class, "currentToken", "getCurrentToken()Ljava/lang/String;", 0), MutablePropertiesKt.mutableProperty1(AuthSessionManager.class, "userControl", "getUserControl()Lcom/yandex/music/sdk/api/user/UserControl;", 0)};
   /**
    * True between onSdkActive and onSdkInactive; it guards the inactive handler so that clearing
    * and unregistering happen only when the SDK was active.
    */
   public boolean active;
   public AuthCallback callback;
   /**
    * The request whose result is still awaited; AuthRequestCallback acts only on a result whose id
    * matches it, then sets it to null.
    */
   public AuthSessionManager.AuthRequest currentRequest;
   public final ReadWriteProperty tokenDelegate;
   /**
    * Gate for refreshToken: while false, no request is sent even when a user control is present.
    */
   public boolean tokenReady;
   public final ReadWriteProperty userControlDelegate;
   public final Context context;
   public final NetworkInfoListener authEventListener;
   public final MusicSdkAuthRetryHelper retryHelper;
   public RetryPolicy retryPolicy;
   public final SdkListener userControlListener;
   public final PlaybackStateListener musicSdkApiListener;

   public AuthSessionManager(Context context) {
      this.context = context;
      this.tokenDelegate = new AuthSessionManager.TokenProperty(null, this);
      this.userControlDelegate = new AuthSessionManager.UserControlProperty(null, this);
      this.authEventListener = new AuthStateListener(this);
      this.retryHelper = new MusicSdkAuthRetryHelper() {
         @Override
         public void retry() {
            AuthSessionManager manager = AuthSessionManager.this;
            AuthSessionManager.refreshToken(manager);
         }
      };
      // The starting policy, which attach hands to the helper until setRetryPolicy replaces it.
      this.retryPolicy = new RetryPolicy(3, 3L);
      this.userControlListener = new SdkListener() {
         @Override
         public void onSdkActive() {
            AuthSessionManager manager = AuthSessionManager.this;
            // The SDK turning active starts with the attempt count at 1 and listens for API state
            // changes.
            manager.active = true;
            manager.retryHelper.attempt = 1;
            ListenerRegistry.instance.register(manager.context, manager.musicSdkApiListener);
         }

         @Override
         public void onSdkInactive() {
            AuthSessionManager manager = AuthSessionManager.this;
            if (manager.active) {
               // Clearing the user control runs refreshToken through the property observer, which
               // cancels any pending retry and sends nothing because the control is now null.
               manager.userControlDelegate.setValue(manager, AuthSessionManager.delegatedProperties[1], null);
               AuthSessionManager owner = AuthSessionManager.this;
               owner.active = false;
               ListenerRegistry.instance.unregister(owner.musicSdkApiListener);
            }

         }
      };
      this.musicSdkApiListener = new PlaybackStateListener() {
         @Override
         public void onStart() {
            // User2 control is cleared until onStateChanged supplies the new one.
            AuthSessionManager.setUserControl(AuthSessionManager.this, null);
         }

         @Override
         public void onStateChanged(AppComponents musicSdkApi) {
            Intrinsics.checkNotNullParameter(musicSdkApi, "musicSdkApi");
            // The API object is cast to HostControls, so any other type fails with
            // ClassCastException; setting its user control triggers refreshToken.
            AuthSessionManager.setUserControl(AuthSessionManager.this, ((HostControls)musicSdkApi).userControl);
         }
      };
   }

   /**
    * Goes through the delegate rather than a plain field so that the observer runs refreshToken on
    * every set, including a set to null.
    */
   public static final void setUserControl(AuthSessionManager manager, MusicUserApi userControl) {
      manager.userControlDelegate.setValue(manager, delegatedProperties[1], userControl);
   }

   /**
    * Cancels first so that a scheduled retry cannot send a second request alongside this one. Each
    * send creates a request with a fresh id, so callbacks of earlier requests ignore their
    * results.
    */
   public static final void refreshToken(AuthSessionManager manager) {
      manager.retryHelper.cancelRetry();
      ReadWriteProperty userControlDelegate = manager.userControlDelegate;
      KProperty[] delegated = delegatedProperties;
      MusicUserApi userControl = (MusicUserApi)userControlDelegate.getValue(manager, delegated[1]);
      // Only authorize when a user control is present and the token is ready.
      MusicUserApi activeUserControl;
      if (manager.tokenReady) {
         activeUserControl = userControl;
      } else {
         activeUserControl = null;
      }

      if (activeUserControl != null) {
         // The token is read at send time and passed on as it stands; the token delegate starts
         // out null.
         String token = (String)manager.tokenDelegate.getValue(manager, delegated[0]);
         AuthSessionManager.AuthRequest request = new AuthSessionManager.AuthRequest(token);
         manager.currentRequest = request;
         activeUserControl.addControlListener(token, new AuthRequestCallback(request, manager));
      }

   }

   /**
    * Maps each error type to the short reason text used in events and host callbacks; for example,
    * IO_ERROR gives "io error". The manager argument is only null-checked.
    */
   public static final String errorMessage(AuthSessionManager manager, UserControlEventListener.ErrorType type) {
      Objects.requireNonNull(manager);
      String message;
      switch (type) {
         case SERVER_ERROR:
            message = "server error";
            break;
         case HTTP_ERROR:
            message = "http error";
            break;
         case IO_ERROR:
            message = "io error";
            break;
         case DATA_ERROR:
            message = "data error";
            break;
         case TOKEN_ERROR:
            message = "token error";
            break;
         case UNKNOWN:
            message = "unknown error";
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return message;
   }

   /**
    * Replacing the policy restarts the helper at attempt 1 under the new policy, and a retry is
    * scheduled straight away when the current user is logged in.
    */
   public final void setRetryPolicy(RetryPolicy retryPolicy) {
      this.retryPolicy = retryPolicy;
      MusicSdkAuthRetryHelper helper = this.retryHelper;
      Objects.requireNonNull(helper);
      helper.cancelRetry();
      helper.attempt = 1;
      helper.policy = retryPolicy;
      MusicUserApi userControl = (MusicUserApi)this.userControlDelegate.getValue(this, delegatedProperties[1]);
      // Stays false when there is no user control or no current user.
      boolean loggedIn = false;
      if (userControl != null) {
         User2 user = userControl.getCurrentUser();
         if (user != null) {
            loggedIn = user.isLoggedIn;
         }
      }

      if (loggedIn) {
         MusicSdkAuthRetryHelper retryHelper = this.retryHelper;
         retryHelper.cancelRetry();
         retryHelper.attempt = 1;
         retryHelper.tryScheduleRetry();
      }

   }

   /**
    * Stores the host callback and resets the helper to the current policy. The contains check
    * keeps the SDK listener from being added twice.
    */
   public final void attach(AuthCallback callback) {
      this.callback = callback;
      MusicSdkAuthRetryHelper helper = this.retryHelper;
      RetryPolicy policy = this.retryPolicy;
      Objects.requireNonNull(helper);
      Intrinsics.checkNotNullParameter(policy, "policy");
      helper.cancelRetry();
      helper.attempt = 1;
      helper.policy = policy;
      MusicScenarioInformerImpl informer = MusicScenarioInformerImpl.INSTANCE;
      SdkListener listener = this.userControlListener;
      Intrinsics.checkNotNullParameter(listener, "listener");
      ListenerList listeners = MusicScenarioInformerImpl.sdkListeners;
      if (!listeners.items.contains(listener)) {
         listeners.items.add(listener);
      }

      // Adds the network listener that starts a new attempt when internet access is reported.
      MusicSdkUiImpl.INSTANCE.getNetworkManager().addListener(this.authEventListener);
   }

   public static final class AuthRequest {
      /**
       * Shared by all requests; incrementAndGet makes the first id 1 and gives each request a
       * distinct id, even across threads.
       */
      public static final AtomicLong idCounter = new AtomicLong(0L);
      public final long id;
      public final String token;

      public AuthRequest(String token) {
         this.token = token;
         this.id = idCounter.incrementAndGet();
      }
   }

   /**
    * Observer for the token: each assignment, even of the same value, runs refreshToken after the
    * value is stored.
    */
   public static final class TokenProperty extends ObservableProperty {
      public final AuthSessionManager owner;

      public TokenProperty(Object initialValue, AuthSessionManager owner) {
         super(null);
         this.owner = owner;
      }

      @Override
      public void afterChange(KProperty property, Object oldValue, Object newValue) {
         Intrinsics.checkNotNullParameter(property, "property");
         String newToken = (String)newValue;
         String oldToken = (String)oldValue;
         AuthSessionManager.refreshToken(this.owner);
      }
   }

   /**
    * The same pattern for the user control: each set, including a set to null, runs refreshToken
    * again.
    */
   public static final class UserControlProperty extends ObservableProperty {
      public final AuthSessionManager owner;

      public UserControlProperty(Object initialValue, AuthSessionManager owner) {
         super(null);
         this.owner = owner;
      }

      @Override
      public void afterChange(KProperty property, Object oldValue, Object newValue) {
         Intrinsics.checkNotNullParameter(property, "property");
         MusicUserApi newUserControl = (MusicUserApi)newValue;
         MusicUserApi oldUserControl = (MusicUserApi)oldValue;
         AuthSessionManager.refreshToken(this.owner);
      }
   }
}
