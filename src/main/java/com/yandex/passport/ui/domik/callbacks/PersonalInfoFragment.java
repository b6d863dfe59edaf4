/*
 * Registration screen for entering first and last names. Once both are entered, the view model
 * starts registration with a track carrying them. The options menu shows a skip item only for a
 * phonish-including filter on a REGISTRATION-origin track, and that item registers by phone
 * instead. When the view is created, the message depends on whether the origin is a registration,
 * and turbo-auth parameters, when present, prefill both name fields.
 */
package com.yandex.passport.ui.domik.callbacks;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.di.DaggerWrapper;
import com.yandex.passport.internal.di.component.PassportComponent;
import com.yandex.passport.hosts.ViewUtils;
import com.yandex.passport.ui.common.AccessibilityHelper;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.track.DomikBaseFragment2;

/**
 * Screen for entering first and last name within a registration currentTrack. It can also skip straight
 * to phone-number registration.
 */
public class PersonalInfoFragment extends DomikBaseFragment2<PersonalInfoViewModel, RegTrack> {

    public static final String TAG = "com.yandex.passport.a.u.i.C.a";

    @Override
    @NonNull
    public DomikStatefulReporter.Screen getReporterScreen() {
        return DomikStatefulReporter.Screen.PERSONAL_INFO_ENTRY;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so the superclass's onCreate runs before this field holds
        // the process-wide reporter.
        statefulReporter = DaggerWrapper.getPassportProcessGlobalComponent().getStatefulReporter();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.passport_username, menu);

        // The skip item is hidden unless both conditions hold. For example, a phonish-including
        // filter on a track whose origin is not REGISTRATION still hides it.
        if (!(currentTrack.getLoginProperties().getFilter().getIncludePhonish() && (currentTrack.getRegOrigin() == RegTrack.RegTrackType.REGISTRATION))) {
            MenuItem item = menu.findItem(R.id.action_skip);
            item.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_skip) {
            // Skip abandons name entry and registers by phone with the current currentTrack. Returning
            // true stops the item reaching the superclass.
            viewModel.loginController.registerPhone(currentTrack);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView messageView = view.findViewById(R.id.text_message);
        // Registration origins show the custom username message from the visual properties,
        // falling back to the default string resource. Other origins use the auth text.
        if (currentTrack.getRegOrigin().isRegistration()) {
            String message = currentTrack.getLoginProperties().getVisualProperties().getUsernameMessage();
            ViewUtils.setTextOrDefault(messageView, message, R.string.passport_fio_text);
        } else {
            messageView.setText(R.string.passport_fio_auth_text);
        }

        // With turbo-auth parameters, both fields are prefilled and fillNames runs. Without them,
        // the message is announced for accessibility instead, so only one of the two paths runs.
        if (currentTrack.getLoginProperties().getTurboAuthParams() != null) {
            firstNameView.setText(currentTrack.getLoginProperties().getTurboAuthParams().getFirstName());
            lastNameView.setText(currentTrack.getLoginProperties().getTurboAuthParams().getLastName());
            fillNames();
        } else {
            AccessibilityHelper.Companion.announceText(messageView);
        }

    }

    @NonNull
    public static PersonalInfoFragment newInstance(@NonNull RegTrack regTrack) {
        // Builds the fragment through the shared base helper with the track as its argument, then
        // casts the result back to this type.
        return (PersonalInfoFragment) BaseDomikFragment.baseNewInstance(regTrack, PersonalInfoFragment::new);
    }

    @Override
    public PersonalInfoViewModel createViewModel(@NonNull PassportComponent component) {
        // The component argument is not used; the view model comes from the domik component.
        return getDomikComponent().getPersonalInfoViewModel();
    }

    @Override
    public void onNamesEntered(@NonNull String firstPassword, @NonNull String secondPassword) {
        viewModel.startRegistration(currentTrack.withNames(firstPassword, secondPassword));
    }
}
