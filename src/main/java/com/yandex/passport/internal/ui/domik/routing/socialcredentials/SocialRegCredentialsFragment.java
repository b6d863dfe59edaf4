/*
 * Screen for social registration that asks for a login and password, or only some of them,
 * depending on what the current track holds. It reuses the base login fragment's fields, and
 * onValidationResult starts the registration controller of SocialRegCredentialsViewModel with the
 * login and password. The user can skip the step from the options menu or from an optional skip
 * button. Both are offered only when the track allows skipping, and both report the same skip
 * events and resume the current track through the Domik router.
 */
package com.yandex.passport.internal.ui.domik.routing.socialcredentials;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.AnalyticsEvents.SocialRegCredentialsEvent;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.di.component.PassportComponent;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.routing.DomikTrack;
import com.yandex.passport.internal.ui.domik.track.BaseLoginFragment;

public class SocialRegCredentialsFragment extends BaseLoginFragment<SocialRegCredentialsViewModel, DomikTrack> {
    public static final String TAG = "com.yandex.passport.a.u.i.y.c.a";

    /**
     * The skip button reports the same skip events as the menu action and resumes the track.
     */
    private void skipRegistration(View view) {
        this.statefulReporter.reportSocialRegistrationSkip();
        this.statefulReporter.reportEvent(SocialRegCredentialsEvent.skip);
        getDomikComponent().getDomikRouter().resumeCurrentTrack(currentTrack);
    }

    @Override
    @NonNull
    public DomikStatefulReporter.Screen getScreen() {
        return DomikStatefulReporter.Screen.SOCIAL_REG_CREDENTIALS;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.passport_social_reg, menu);
        MenuItem findItem = menu.findItem(R.id.action_skip);
        // Hidden when the track does not allow skipping, so the menu offers no way past the step.
        findItem.setVisible(currentTrack.isSkipAllowed());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_skip) {
            this.statefulReporter.reportSocialRegistrationSkip();
            this.statefulReporter.reportEvent(SocialRegCredentialsEvent.skip);
            getDomikComponent().getDomikRouter().resumeCurrentTrack(currentTrack);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A track that already carries a login hides the login layout and the suggestions list
        // (visibility 8) and shows the password-only message.
        if (currentTrack.hasLogin()) {
            view.findViewById(R.id.layout_login).setVisibility(8);
            recyclerSuggestions.setVisibility(8);
            textMessage.setText(R.string.passport_social_registration_with_login_credentials_text);
        }
        // With a login suggestion the password fields are hidden and focus moves to the login
        // field. This check runs after the login check, so a track with both a login and a
        // suggestion hides both layouts and ends up showing this message.
        if (currentTrack.getLoginSuggestion() != null) {
            view.findViewById(R.id.layout_password).setVisibility(8);
            view.findViewById(R.id.edit_password).setVisibility(8);
            textMessage.setText(R.string.passport_registration_create_login);
            focusField(editLogin, textMessage);
        }
        Button button = (Button) view.findViewById(R.id.button_skip);
        // The layout may have no skip button, so a null result is skipped. Visibility 0 shows the
        // button and 8 hides it, following isSkipAllowed.
        if (button != null) {
            button.setOnClickListener(this::skipRegistration);
            button.setVisibility(currentTrack.isSkipAllowed() ? 0 : 8);
        }
    }

    @NonNull
    public static SocialRegCredentialsFragment newInstance(@NonNull DomikTrack regTrack) {
        return (SocialRegCredentialsFragment) BaseDomikFragment.createFragment(regTrack, SocialRegCredentialsFragment::new);
    }

    @Override
    public SocialRegCredentialsViewModel createViewModel(@NonNull PassportComponent component) {
        // Turns on the options menu, and with it the menu skip action, only when the layouts flag
        // is off; this happens while the view model is created.
        setHasOptionsMenu(!getDomikComponent().getLayouts().isEnabled());
        return getDomikComponent().getSocialRegCredentialsViewModel();
    }

    @Override
    public void onValidationResult(@NonNull String login, @NonNull String password) {
        ((SocialRegCredentialsViewModel) this.viewModel).regController.start(this.currentTrack, login, password);
    }
}
