/*
 * Shows a progress screen while a known account is re-authorized from an AuthTrack. newInstance
 * packs the track and the is_account_changing_allowed flag into the fragment arguments.
 * onViewCreated reads the flag back and starts authorization on the view model, which comes from
 * the domik component rather than being created here. Errors shown by the base fragment are routed
 * into that view model, which reports them and moves to the error screen.
 */
package com.yandex.passport.a.u.i.relogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.R;
import com.yandex.passport.internal.di.component.PassportComponent;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.hosts.Preconditions;
import com.yandex.passport.hosts.ViewUtils;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;

public class ReloginFragment extends BaseDomikFragment<ReloginViewModel, AuthTrack> {

    public static final String TAG = "com.yandex.passport.a.u.i.t.a";

    @NonNull
    @Override
    public DomikStatefulReporter.Screen getScreen() {
        // Identifies this screen to the stateful reporter as RELOGIN.
        return DomikStatefulReporter.Screen.RELOGIN;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout comes from the domik component's layouts, not a fixed resource, so this
        // screen uses whatever progress layout they supply.
        int layoutId = getDomikComponent().getLayouts().getProgressLayoutId();
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProgressBar progressBar = view.findViewById(R.id.progress);
        ViewUtils.setProgressBarColor(requireContext(), progressBar, R.color.passport_progress_bar);

        // newInstance always writes this key; the false default applies only to fragments whose
        // arguments lack it.
        boolean isAccountChangingAllowed = Preconditions.nonNull(getArguments())
                .getBoolean("is_account_changing_allowed", false);
        // Runs on every view creation, so recreating the view starts authorization again with the
        // current track.
        viewModel.startAuthorization(currentTrack, isAccountChangingAllowed);
    }

    @NonNull
    public static ReloginFragment newInstance(@NonNull AuthTrack authTrack, boolean isAccountChangingAllowed) {
        ReloginFragment fragment = (ReloginFragment) BaseDomikFragment.createFragment(authTrack, ReloginFragment::new);
        // Relies on createFragment having set an arguments bundle; without one, this call would
        // throw a NullPointerException.
        fragment.getArguments().putBoolean("is_account_changing_allowed", isAccountChangingAllowed);
        return fragment;
    }

    @Override
    public ReloginViewModel createViewModel(@NonNull PassportComponent component) {
        return getDomikComponent().getReloginViewModel();
    }

    /**
     * Accepts every login, including an empty string, without any check.
     */
    public boolean isLoginValid(@NonNull String login) {
        return true;
    }

    @Override
    public void showError(@NonNull EventError eventError) {
        // Delegates to the view model instead of displaying the error here; the view model clears
        // loading, reports the error and shows it through the auth router.
        viewModel.onAuthError(currentTrack, eventError);
    }
}
