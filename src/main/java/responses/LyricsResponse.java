package responses;

import dto.LyricsDownloadInfoDto;

/**
 * The result of one catalog request. The second constructor argument is the mask of fields left at
 * their defaults, so that given value is set only when its bit is clear.
 */
public final class LyricsResponse {
    public LyricsDownloadInfoDto downloadInfo;

    public LyricsResponse(LyricsDownloadInfoDto downloadInfo, int mask) {
        if ((mask & 1) == 0) {
            this.downloadInfo = downloadInfo;
        }
    }
}
