/*
 * Fragment for the SMS-code step of social registration, with its view model supplied by the Domik
 * component. Skip is offered either as an options-menu item or as a button_skip view, depending on
 * the layout. Both paths report the same two skip events and then ask DomikRouter to resume the
 * current track. Either way, skip is shown only when currentTrack.isSkippable() is true.
 */
package com.yandex.passport.internal.ui.domik.social.smscode;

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
import com.yandex.passport.internal.di.component.PassportComponent;
import com.yandex.passport.internal.analytics.AnalyticsEvents.SocialRegSmsEvent;
import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.routing.DomikTrack;
import com.yandex.passport.internal.ui.domik.track.DomikBaseFragment;

import passport.ui.SocialFragmentFactory;

public class SocialRegSmsCodeFragment extends DomikBaseFragment<SocialRegSmsCodeViewModel, DomikTrack> {

    public static final String TAG = "com.yandex.passport.a.u.i.y.e.a";

    @NonNull
    public static SocialRegSmsCodeFragment newInstance(@NonNull DomikTrack track,
                                                       @NonNull PhoneConfirmationResult result) {
        // createFragment builds the instance from the track and the SOCIAL_REG_SMS_CODE factory.
        // The cast assumes that this factory yields this class.
        SocialRegSmsCodeFragment fragment = (SocialRegSmsCodeFragment) BaseDomikFragment.createFragment(track,
                SocialFragmentFactory.SOCIAL_REG_SMS_CODE);
        // Relies on createFragment having set an arguments Bundle. Storing the confirmation result
        // under "phone_confirmation_result" in the arguments keeps it when the fragment is
        // recreated.
        fragment.getArguments().putParcelable("phone_confirmation_result", result);
        return fragment;
    }

    @NonNull
    @Override
    public DomikStatefulReporter.Screen getReporterScreen() {
        return DomikStatefulReporter.Screen.SOCIAL_REG_SMSCODE;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.passport_social_reg, menu);
        MenuItem item = menu.findItem(R.id.action_skip);
        // The item is hidden rather than removed, so visibility simply follows
        // currentTrack.isSkippable().
        item.setVisible(currentTrack.isSkippable());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returning true consumes the skip item; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_skip) {
            // Each skip produces two reports: the generic social-registration skip and the
            // screen-specific SocialRegSmsEvent.skip.
            statefulReporter.reportSocialRegistrationSkip();
            statefulReporter.reportEvent(SocialRegSmsEvent.skip);
            onSkipClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Button skipButton = (Button) view.findViewById(R.id.button_skip);
        // In a layout without button_skip, findViewById returns null and no button is wired, so
        // skip is reachable only from the menu.
        if (skipButton != null) {
            skipButton.setOnClickListener(v -> {
                statefulReporter.reportSocialRegistrationSkip();
                statefulReporter.reportEvent(SocialRegSmsEvent.skip);
                onSkipClick();
            });
            skipButton.setVisibility(currentTrack.isSkippable() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public SocialRegSmsCodeViewModel createViewModel(@NonNull PassportComponent component) {
        // The options menu, and with it the skip item, is requested only when
        // getLayouts().isEnabled() is false; otherwise skip is available only through button_skip,
        // if the layout has one.
        setHasOptionsMenu(!getDomikComponent().getLayouts().isEnabled());
        return getDomikComponent().getSocialRegSmsCodeViewModel();
    }

    private void onSkipClick() {
        // Skipping leaves the track unchanged and hands currentTrack as it is to DomikRouter to
        // resume.
        getDomikComponent().getDomikRouter().resumeCurrentTrack(currentTrack);
    }
}
