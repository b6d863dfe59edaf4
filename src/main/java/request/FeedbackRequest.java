/*
 * Pairs a track event with a batch id in two final fields.
 */
package request;

import app.events.TrackEvent;

public final class FeedbackRequest {
  public final TrackEvent event;
  public final String batchId;

  public FeedbackRequest(TrackEvent event, String batchId) {
    this.event = event;
    this.batchId = batchId;
  }
}
