/*
 * Releasable that, on release, releases every view holder the attached radio adapter keeps,
 * empties its holder list and drops the adapter reference.
 */
package app.ui.radio;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.yandex.music.sdk.helper.ui.playback.Releasable;
import com.yandex.music.sdk.helper.ui.searchapp.bigplayer.radio.SearchRadioAdapter;

import java.util.Iterator;

public final class RadioAdapterCleaner implements Releasable {

    public final Function1<Boolean, Unit> visibilityCallback;

    public SearchRadioAdapter adapter;

    public RadioAdapterCleaner(Function1<? super Boolean, Unit> function1) {
        this.visibilityCallback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public void release() {
        SearchRadioAdapter searchRadioAdapter = adapter;
        if (searchRadioAdapter != null) {
            Iterator<RecyclerView.ViewHolder> iterator = searchRadioAdapter.holders.iterator();
            while (iterator.hasNext()) {
                searchRadioAdapter.releaseHolder(iterator.next());
            }
            // Clearing happens after the loop, so the list is not changed while it is iterated.
            searchRadioAdapter.holders.clear();
        }
        // With the reference gone, a second release does nothing until an adapter is assigned
        // again.
        adapter = null;
    }
}
