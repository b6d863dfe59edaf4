/*
 * Holds one track's analytics context: album and playlist ids, its from id, the add-to-queue time
 * and the session id, which the constructor takes in that order.
 */
package app.playback.queue;

public final class TrackInfo {
    public final String addToQueueTime;
    public final String fromId;
    public final String playlistId;
    public final String sessionId;
    public final String albumId;

    public TrackInfo(String albumId, String playlistId, String from, String addToQueueTime, String sessionId) {
        this.albumId = albumId;
        this.playlistId = playlistId;
        this.fromId = from;
        this.addToQueueTime = addToQueueTime;
        this.sessionId = sessionId;
    }
}
