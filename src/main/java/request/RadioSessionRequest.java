/*
 * Carries the inputs of a radio session request in final fields that the constructor sets once.
 */
package request;

import java.util.List;

public final class RadioSessionRequest {
  public final List<String> seeds;
  public final List<String> queue;
  /**
   * This flag is a primitive and always has a value, while incognito, child and allowExplicit are
   * boxed Booleans, so each of those can be null.
   */
  public final boolean includeTracksInResponse;
  public final String trackToStartFrom;
  public final String clientRemoteType;
  public final Boolean incognito;
  public final Boolean child;
  public final Boolean allowExplicit;

  public RadioSessionRequest(List<String> seeds, List<String> queue, boolean includeTracksInResponse, String trackToStartFrom,
      String clientRemoteType, Boolean incognito, Boolean child, Boolean allowExplicit) {
    this.seeds = seeds;
    this.queue = queue;
    this.includeTracksInResponse = includeTracksInResponse;
    this.trackToStartFrom = trackToStartFrom;
    this.clientRemoteType = clientRemoteType;
    this.incognito = incognito;
    this.child = child;
    this.allowExplicit = allowExplicit;
  }
}
