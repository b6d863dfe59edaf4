/*
 * Adapts a TrackAccessEventListener2 to the TrackAccessEventListener interface by forwarding each
 * result to it. A RemoteException from the forwarded call is logged and swallowed, so the caller
 * reporting the result never sees it.
 */
package playback.control2;

import android.os.RemoteException;

import com.yandex.music.sdk.playback.conductor.TrackAccessEventListener;

import app.playback.ipc.TrackAccessEventListener2;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class RemoteTrackAccessListener implements TrackAccessEventListener {
   public final TrackAccessEventListener2 listener;

   public RemoteTrackAccessListener(TrackAccessEventListener2 listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
   }

   @Override
   public void onError(TrackAccessEventListener.ErrorType error) {
      Intrinsics.checkNotNullParameter(error, "error");

      // The wrapped listener receives the same ErrorType unchanged.
      try {
         this.listener.onError(error);
      } catch (RemoteException e) {
         Logger.instance.logThrowable(e);
      }

   }

   @Override
   public void onSuccess() {
      try {
         this.listener.onSuccess();
      } catch (RemoteException e) {
         Logger.instance.logThrowable(e);
      }

   }
}
