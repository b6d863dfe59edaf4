/*
 * Holds the list of AccountItem in SafeMutableLiveData. The list starts as Kotlin's EmptyList, so
 * observers see an empty list rather than null before anything loads. A MailAppChooserTask is
 * registered through addInteraction with a TracksCallback that is given this view model.
 */
package com.yandex.passport.ui.domik.tracks;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.passport.auth.flow.MailAppChooserTask;
import com.yandex.passport.internal.ui.fragment.BaseViewModel2;
import com.yandex.passport.ui.widget.SafeMutableLiveData;

import java.util.List;

import kotlin.collections.EmptyList;

public final class TracksViewModel extends BaseViewModel2 {
    public final SafeMutableLiveData<List<AccountItem>> tracks = SafeMutableLiveData.Companion.create(EmptyList.INSTANCE);
    public final MailAppChooserTask tracksHelper;

    public TracksViewModel(@NonNull Context applicationContext) {
        super();
        this.tracksHelper = addInteraction(new MailAppChooserTask(applicationContext, new TracksCallback(this)));
    }

    @NonNull
    public final SafeMutableLiveData<List<AccountItem>> getTracks() {
        return this.tracks;
    }

    /**
     * Only starts loadMailApps. Any new list depends on the callback supplied in the constructor.
     */
    public final void refresh() {
        this.tracksHelper.loadMailApps();
    }
}
