/*
 * Handles header clicks by forwarding them to MusicSdkUiImpl.userState.onHeaderClick.
 */
package header;

import com.yandex.music.sdk.helper.MusicSdkUiImpl;

public final class HeaderClickHandler implements HeaderCommonView.HeaderClickListener {
    @Override
    public void onHeaderClick() {
        MusicSdkUiImpl.userState.onHeaderClick();
    }
}
