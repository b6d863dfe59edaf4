/*
 * Defers one download command for a content id to a Runnable, so a helper action can be queued or
 * posted and run later. The action code chosen at construction decides which static helper method
 * run calls.
 */
package app.download2;

import ru.yandex.video.offline.ExoDownloadActionHelper;

public final class DownloadActionRunnable implements Runnable {

    public final int actionType;

    public final ExoDownloadActionHelper helper;
    public final String contentId;

    public DownloadActionRunnable(
            ExoDownloadActionHelper helper,
            String contentId,
            int actionType
    ) {
        this.actionType = actionType;
        this.helper = helper;
        this.contentId = contentId;
    }

    @Override
    public final void run() {
        // Code 0 resumes and 1 removes; any other value, negatives included, pauses.
        switch (this.actionType) {
            case 0:
                ExoDownloadActionHelper.runResume((this.helper), (this.contentId));
                return;
            case 1:
                ExoDownloadActionHelper.runRemove((this.helper), (this.contentId));
                return;
            default:
                ExoDownloadActionHelper.runPause((this.helper), (this.contentId));
        }
    }
}
