package app.scenario.state;

import com.yandex.music.sdk.helper.MusicSdkUiImpl;
import com.yandex.music.sdk.helper.ui.LikesSynchronizer;

import java.util.Objects;

import kotlin.Lazy;

public final class MusicSdkUiHolder {

    public static final MusicSdkUiHolder INSTANCE = new MusicSdkUiHolder();

    public final MusicSdkUiImpl sdkUi = MusicSdkUiImpl.INSTANCE;

    /**
     * A uid of zero or below counts as signed out. userId is stored first, so it is updated on
     * both branches.
     */
    public final void updateUserId(long uid) {
        MusicSdkUiImpl musicSdkUiImpl = this.sdkUi;
        Objects.requireNonNull(musicSdkUiImpl);
        MusicSdkUiImpl.userId = uid;
        if (uid <= 0) {
            // Release likes only if the synchronizer was ever created.
            Lazy synchronizedLazyImpl = (Lazy) MusicSdkUiImpl.likesSynchronizer;
            if (synchronizedLazyImpl.isInitialized()) {
                ((LikesSynchronizer) synchronizedLazyImpl.getValue()).release();
                return;
            }
            return;
        }
        // Likes are acquired only while the UI is active. getValue creates the synchronizer on
        // first access.
        if (MusicSdkUiImpl.uiActive) {
            ((LikesSynchronizer) ((Lazy) MusicSdkUiImpl.likesSynchronizer).getValue()).acquire(musicSdkUiImpl.getAppContext(), uid);
        }
    }
}
