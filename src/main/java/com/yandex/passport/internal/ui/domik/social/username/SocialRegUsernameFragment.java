/*
 * Fragment where a login and password are chosen during social registration. The entered names are
 * attached to currentTrack and passed to the view model's UserInfoTask, whose success callback
 * moves the flow on. As on the SMS-code step, skip can come from an options-menu item or a
 * button_skip view. Both paths report two skip events and resume the current track through
 * DomikRouter.
 */
package com.yandex.passport.internal.ui.domik.social.username;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.di.ComponentProvider;
import com.yandex.passport.internal.di.component.PassportComponent;
import com.yandex.passport.internal.analytics.AnalyticsEvents.SocialRegUsernameEvent;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.routing.DomikTrack;
import com.yandex.passport.internal.ui.domik.track.DomikBaseFragment2;

public class SocialRegUsernameFragment extends DomikBaseFragment2<SocialRegUsernameViewModel, DomikTrack> {

    public static final String TAG = "com.yandex.passport.a.u.i.y.g.a";

    @NonNull
    public static SocialRegUsernameFragment newInstance(@NonNull DomikTrack track) {
        // createFragment receives the track plus the constructor reference, which it uses as the
        // factory, so the cast matches what that factory produces.
        return (SocialRegUsernameFragment) BaseDomikFragment.createFragment(track, SocialRegUsernameFragment::new);
    }

    @NonNull
    @Override
    public DomikStatefulReporter.Screen getReporterScreen() {
        return DomikStatefulReporter.Screen.SOCIAL_REG_USERNAME;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // statefulReporter is set from ComponentProvider in onCreate, before the view exists, so
        // the skip handlers wired in onViewCreated can use it.
        statefulReporter = ComponentProvider.getInstance().getStatefulReporter();
        // createViewModel calls setHasOptionsMenu again with a value that depends on the layout;
        // whichever call runs last decides whether the menu is shown.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.passport_social_reg, menu);
        MenuItem item = menu.findItem(R.id.action_skip);
        // The skip item is hidden rather than removed, and it shows only for a skippable track.
        item.setVisible(currentTrack.isSkippable());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_skip) {
            // These are the same two skip reports that the button handler below sends.
            statefulReporter.reportSocialRegistrationSkip();
            statefulReporter.reportEvent(SocialRegUsernameEvent.skip);
            onSkipClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Button skipButton = (Button) view.findViewById(R.id.button_skip);
        // In a layout without button_skip, nothing is wired here, and skip relies on the options
        // menu.
        if (skipButton != null) {
            skipButton.setOnClickListener(v -> {
                statefulReporter.reportSocialRegistrationSkip();
                statefulReporter.reportEvent(SocialRegUsernameEvent.skip);
                onSkipClick();
            });
            skipButton.setVisibility(currentTrack.isSkippable() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public SocialRegUsernameViewModel createViewModel(@NonNull PassportComponent component) {
        // The menu is requested only when getLayouts().isEnabled() is false.
        setHasOptionsMenu(!getDomikComponent().getLayouts().isEnabled());
        return getDomikComponent().getSocialRegUsernameViewModel();
    }

    @Override
    public void onNamesEntered(@NonNull String login, @NonNull String password) {
        // The track returned by withCredentials, carrying the login and password, is passed to
        // startLoad; currentTrack itself is not reassigned. On success, SocialRegLoginListener
        // reports the login and routes on.
        viewModel.getLoginViewModel().startLoad(currentTrack.withCredentials(login, password));
    }

    private void onSkipClick() {
        // Skipping resumes currentTrack unchanged, so any entered names are not used.
        getDomikComponent().getDomikRouter().resumeCurrentTrack(currentTrack);
    }
}
