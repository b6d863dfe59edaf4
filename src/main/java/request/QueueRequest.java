/*
 * Wraps a list of strings as its single final field.
 */
package request;

import java.util.List;

public final class QueueRequest {
  public final List<String> queue;

  public QueueRequest(List<String> queue) {
    this.queue = queue;
  }
}
