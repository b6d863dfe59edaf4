/*
 * Keeps one end of a Messenger link to another process. Each bus takes a process-wide id from a
 * static counter, a CallbackHandler on the chosen looper, a lazily built own Messenger and a
 * listener list. sendBundle posts a Bundle whenever remoteMessenger is set, and release optionally
 * tells the peer and then clears the link, the handler and the listeners. A dead peer met by
 * sendBundle with noEx causes a local release.
 */
package ipc.bus;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import collections.CallbackHandler;

import com.yandex.music.shared.rpc.transport.SelfMessengerProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import logging.Logger;

import strings.StringBuilderFactory;

public final class IpcBus {
    /**
     * Shared by all buses in the process; incrementAndGet gives the first bus id 1.
     */
    public static final AtomicLong idCounter = new AtomicLong(0);
    public final CopyOnWriteArrayList<IpcBusListener> listeners;
    public final CallbackHandler handler;
    public final long busId;
    public long lastTime;
    /**
     * While null, sendBundle builds the message but sends nothing.
     */
    public Messenger remoteMessenger;

    public final String name;

    public final String label;

    public final Lazy selfMessenger;

    public IpcBus(final String label, String name, Looper looper, int flags) {
        // bit 4 of the flags selects the main looper in place of the given one
        if ((flags & 4) != 0) {
            looper = Looper.getMainLooper();
        }
        handler = new CallbackHandler(looper);
        busId = idCounter.incrementAndGet();
        lastTime = -1L;

        // The provider receives this bus and runs only on the first read of selfMessenger.
        selfMessenger = LazyKt.lazy(new SelfMessengerProvider(this));
        listeners = new CopyOnWriteArrayList<IpcBusListener>();

        this.label = label;
        this.name = name;
    }

    public final void release(boolean localCall) {
        // The peer is told before remoteMessenger is cleared below, since sendBundle would then
        // drop the message; noEx false keeps a failure silent and out of release.
        if (!localCall) {
            Bundle data = new Bundle();
            data.putBoolean("IPC_bus_released", true);
            sendBundle(data, false);
        }

        lastTime = -1L;
        remoteMessenger = null;

        CallbackHandler baseHandler = this.handler;
        baseHandler.messageListener = null;
        // A null token removes every pending callback and message, so nothing queued reaches the
        // handler afterwards.
        baseHandler.removeCallbacksAndMessages(null);

        CopyOnWriteArrayList<IpcBusListener> list = this.listeners;
        for (IpcBusListener it : list) {
            it.onReleased(localCall);
        }

        // A second release therefore notifies no listener.
        list.clear();
    }

    public final void sendBundle(Bundle data, boolean noEx) {
        Message message = Message.obtain(handler, 0);
        message.setData(data);
        try {
            Messenger messenger = remoteMessenger;
            if (messenger != null) {
                messenger.send(message);
            }
        } catch (RemoteException ex) {
            if (noEx) {
                if (ex instanceof DeadObjectException) {
                    Logger.INSTANCE.i(android.support.v4.media.session.a_2.a(StringBuilderFactory.create("[P: ").append(pid).append(' ').append(label).append('-'), busId, "] remote messenger have died and will be released"));
                    // Passing true skips the release notice, so nothing is sent to the dead peer.
                    release(true);
                } else {
                    Logger.INSTANCE.s(ex, android.support.v4.media.session.a_2.a(StringBuilderFactory.create("[P: ").append(pid).append(' ').append(label).append('-'), busId, "] remote messenger unexpected remote error"));
                }
            }
        }
    }

    public static final int pid = android.os.Process.myPid();
}
