/*
 * Screen for the phone step of social registration. It shows the track's social registration
 * message, falling back to a default string. On submit it either shows an empty-phone error or
 * starts phone confirmation through the view model's PhoneConfirmationViewModel. Skipping from the
 * options menu or from the optional skip button reports the same skip events and resumes the
 * current track through the Domik router.
 */
package com.yandex.passport.internal.ui.domik.routing.socialphone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.AnalyticsEvents.SocialRegPhoneEvent;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.di.component.PassportComponent;
import com.yandex.passport.internal.network.exceptions.ApiErrorException;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.routing.DomikTrack;
import com.yandex.passport.internal.ui.domik.track.BaseTrackFragment;
import com.yandex.passport.hosts.ViewUtils;

public class SocialRegPhoneFragment extends BaseTrackFragment<SocialRegPhoneViewModel, DomikTrack> {
    public static final String TAG = "com.yandex.passport.a.u.i.y.d.a";

    /**
     * The skip button reports the same skip events as the menu action and resumes the track.
     */
    private void skipRegistration(View view) {
        this.statefulReporter.reportSocialRegistrationSkip();
        this.statefulReporter.reportEvent(SocialRegPhoneEvent.skip);
        getDomikComponent().getDomikRouter().resumeCurrentTrack(currentTrack);
    }

    @Override
    @NonNull
    public DomikStatefulReporter.Screen getScreen() {
        return DomikStatefulReporter.Screen.SOCIAL_REG_PHONE;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.passport_social_reg, menu);
        MenuItem findItem = menu.findItem(R.id.action_skip);
        // Hidden when the track does not allow skipping.
        findItem.setVisible(currentTrack.isSkipAllowed());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_skip) {
            this.statefulReporter.reportSocialRegistrationSkip();
            this.statefulReporter.reportEvent(SocialRegPhoneEvent.skip);
            getDomikComponent().getDomikRouter().resumeCurrentTrack(currentTrack);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String message = currentTrack.getRegistrationProperties().getSocialRegistrationProperties().getMessage();
        ViewUtils.setTextOrDefault(textMessage, message, R.string.passport_social_reg_default_message);
        Button button = (Button) view.findViewById(R.id.button_skip);
        // The layout may have no skip button. When it does, the button is shown (0) only if the
        // track allows skipping and hidden (8) otherwise.
        if (button != null) {
            button.setOnClickListener(this::skipRegistration);
            button.setVisibility(currentTrack.isSkipAllowed() ? 0 : 8);
        }
    }

    @Override
    public void submitPhone() {
        String obj = editPhone.getText().toString();
        // TextUtils.isEmpty checks only for null or zero length, so an input made only of spaces,
        // such as "  ", counts as non-empty and goes on to confirmation.
        boolean isEmpty = TextUtils.isEmpty(obj);
        if (isEmpty) {
            // An empty field becomes an error through the view model's error mapper using the
            // phone.empty code, and nothing is sent.
            showError(viewModel.getErrors().from(new ApiErrorException("phone.empty")));
            return;
        }
        SocialRegPhoneViewModel socialRegPhoneViewModel = (SocialRegPhoneViewModel) viewModel;
        // Starts phone confirmation on a copy of the track that carries the entered number,
        // together with the track's country.
        socialRegPhoneViewModel.getRegController().start(currentTrack.withPhone(obj), currentTrack.getCountry());
    }

    @NonNull
    public static SocialRegPhoneFragment newInstance(@NonNull DomikTrack regTrack) {
        return (SocialRegPhoneFragment) BaseDomikFragment.createFragment(regTrack, SocialRegPhoneFragment::new);
    }

    @Override
    public SocialRegPhoneViewModel createViewModel(@NonNull PassportComponent component) {
        // Turns on the options menu, and with it the menu skip action, only when the layouts flag
        // is off.
        setHasOptionsMenu(!getDomikComponent().getLayouts().isEnabled());
        return getDomikComponent().getSocialRegPhoneViewModel();
    }

    @Override
    public boolean isPhoneNumberValid(@NonNull String phoneNumber) {
        // Accepts any number, so the empty test in submitPhone is the only local check before
        // sending.
        return true;
    }

    @Override
    public boolean isPhoneRequired() {
        // Tells the base fragment that this screen needs a phone number.
        return true;
    }
}
