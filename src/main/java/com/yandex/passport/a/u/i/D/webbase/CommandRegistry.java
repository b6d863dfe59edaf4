/*
 * Tracks the bridge commands that are still in flight, keyed by request id and kept in insertion
 * order. register logs an error for a reused id or command but stores it anyway, so a reused id
 * replaces the earlier entry without destroying it. unregister removes and destroys a single
 * command. cancelAll destroys every remaining command and then empties the map.
 */
package com.yandex.passport.a.u.i.D.webbase;

import androidx.annotation.UiThread;

import com.yandex.passport.account.Logger2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This class is responsible for commands list.
 * You can register a new command via call of {@link #register} method,
 * and unregister it via {@link #unregister}.
 */
@UiThread
public final class CommandRegistry {

  public final Map<String, BridgeCall> commands = new LinkedHashMap();

  public final void register(String requestId, BridgeCall command) {
    if (this.commands.containsKey(requestId)) {
      Logger2.logError(new IllegalStateException("Id='" + requestId + "' for command='" + command
          + "' already exists"));
    }
    if (this.commands.containsValue(command)) {
      Logger2.logError(new IllegalStateException("Command='" + command + "' with id='" + requestId
          + "' already exists"));
    }
    this.commands.put(requestId, command);
  }

  public final BridgeCall unregister(String requestId) {
    if (!this.commands.containsKey(requestId)) {
      Logger2.logError(new IllegalStateException(android.support.v4.media.e_2.a(
          "Command with id='", requestId, "' finished or never started")));
      // An unknown id, for example one already unregistered, is only logged; the map is left as it
      // is and the caller gets null.
      return null;
    }
    BridgeCall removed = this.commands.remove(requestId);
    if (removed != null) {
      removed.destroy();
    }
    return removed;
  }

  public final void cancelAll() {
    new LinkedHashMap();
    for (Map.Entry<String, BridgeCall> entry : this.commands.entrySet()) {
      entry.getValue().destroy();
    }
    // Clearing after the loop rather than removing inside it avoids changing the map while its
    // entries are being iterated.
    this.commands.clear();
  }
}
