/*
 * Shows a captcha image and a text field, and sends the typed answer as part of a password
 * sign-in. The URL from the fragment arguments is downloaded in onCreate, the view model's bitmap
 * LiveData fills the image, and its URL LiveData, posted by the sign-in callbacks when the server
 * asks for a captcha again, starts another download. Submit sends the answer with the track marked
 * as coming from the captcha source, and reload repeats the sign-in without an answer. Captcha
 * error codes are handled on this screen instead of through the base error display.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.di.ComponentProvider;
import com.yandex.passport.internal.di.component.PassportComponent;
import com.yandex.passport.analytics.AuthSource;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.ui.widget.TextWatcherAdapter;
import com.yandex.passport.hosts.Preconditions;

public class CaptchaFragment extends BaseDomikFragment<CaptchaViewModel, AuthTrack> {
    public static final String TAG = "com.yandex.passport.a.u.i.d.a";
    @NonNull
    public ImageView captchaImage;
    @NonNull
    public EditText captchaEdit;
    /**
     * What the field asks for, shown under it when the screen opens.
     */
    @Nullable
    public String captchaHint;
    /**
     * Passes each bitmap from the view model's captcha LiveData to the image view.
     */
    private Observer<Bitmap> mCaptchaObserver = new Observer<Bitmap>() {
        @Override
        public void onChanged(Bitmap captcha) {
            showCaptchaBitmap(captcha);
        }
    };
    /**
     * Starts a download for each URL posted by CaptchaCallbacks.onRetry.
     */
    private Observer<String> mCaptchaUrlObserver = new Observer<String>() {
        @Override
        public void onChanged(String value) {
            loadCaptcha(value);
        }
    };

    private void loadCaptcha(String captchaUrl) {
        // A null URL is ignored, so a null in the URL LiveData starts no download.
        if (captchaUrl != null) {
            ((CaptchaViewModel) viewModel).requestCaptcha(captchaUrl);
        }
    }

    /**
     * Static forwarders like this one let other code reach the private handlers; they add no logic
     * of their own.
     */
    public static void forwardLoadCaptcha(CaptchaFragment captchaFragment, String captchaUrl) {
        captchaFragment.loadCaptcha(captchaUrl);
    }

    private void showCaptchaBitmap(Bitmap bitmap) {
        captchaImage.setImageBitmap(bitmap);
        // The image starts invisible in onViewCreated and is made visible only when a bitmap
        // arrives.
        captchaImage.setVisibility(View.VISIBLE);
    }

    public static void forwardCaptchaBitmap(CaptchaFragment captchaFragment, Bitmap bitmap) {
        captchaFragment.showCaptchaBitmap(bitmap);
    }

    /**
     * Any edit of the answer clears the current error through updateState.
     */
    private void onCaptchaTextChanged(Editable editable) {
        updateState();
    }

    /**
     * A changed answer is a new one: the message of the old one goes.
     */
    private void updateState() {
        resetErrorState();
    }

    public static void forwardTextChanged(CaptchaFragment captchaFragment, Editable bitmap) {
        captchaFragment.onCaptchaTextChanged(bitmap);
    }

    private void onSubmitClicked(View view) {
        // The next-press is reported before the check, so empty submissions are counted too.
        statefulReporter.reportNextPressed();
        String captchaValue = captchaEdit.getText().toString();
        // An empty answer never reaches the server; the local "local.captcha_empty" error is
        // posted instead, and isCaptchaError counts that code as a captcha error.
        if (TextUtils.isEmpty(captchaValue)) {
            ((CaptchaViewModel) viewModel).getErrorLiveData().postValue(new EventError("local.captcha_empty"));
        } else {
            ((CaptchaViewModel) viewModel).captchaLoader.authorizeWithPassword(currentTrack.withSource(AuthSource.CAPTCHA), captchaValue, false);
        }
    }

    public static void forwardSubmitClick(CaptchaFragment captchaFragment, View view) {
        captchaFragment.onSubmitClicked(view);
    }

    /**
     * Reload repeats the sign-in with the unchanged track, a null answer and the last flag set to
     * true, whereas submit passes the typed answer, the captcha source and false.
     */
    private void onReloadClicked(View view) {
        ((CaptchaViewModel) viewModel).captchaLoader.authorizeWithPassword(currentTrack, null, true);
    }

    public static void forwardReloadClick(CaptchaFragment captchaFragment, View view) {
        captchaFragment.onReloadClicked(view);
    }

    @Override
    public boolean isCaptchaError(@NonNull String errorCode) {
        // Exactly two codes count as captcha errors here: the server's request for a captcha and
        // the local empty-answer check.
        return "captcha.required".equals(errorCode) || "local.captcha_empty".equals(errorCode);
    }

    @NonNull
    @Override
    public DomikStatefulReporter.Screen getStatefulType() {
        return DomikStatefulReporter.Screen.CAPTCHA_ENTRY;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments and their "captcha_url" entry are required; newInstance is where the URL
        // is put into them.
        Bundle args = Preconditions.nonNull(getArguments());
        String captchaUrl = Preconditions.nonNull(args.getString("captcha_url"));
        ((CaptchaViewModel) viewModel).requestCaptcha(captchaUrl);
        statefulReporter = ComponentProvider.getComponent().getStatefulReporter();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout id comes from the domik component, not from a fixed resource here.
        return inflater.inflate(getDomikComponent().getLayouts().getCaptchaLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        captchaEdit = view.findViewById(R.id.edit_captcha);
        captchaImage = view.findViewById(R.id.image_captcha);
        nextButton = view.findViewById(R.id.button_next);
        nextButton.setOnClickListener(this::onSubmitClicked);

        view.findViewById(R.id.button_captcha_reload).setOnClickListener(this::onReloadClicked);
        captchaEdit.addTextChangedListener(new TextWatcherAdapter(this::onCaptchaTextChanged));

        // Invisible rather than gone keeps the image's space in the layout until a bitmap arrives.
        captchaImage.setVisibility(View.INVISIBLE);

        // The hint is kept in a field because showError sets up the input with it again after
        // clearing the answer.
        captchaHint = getString(R.string.passport_captcha_hint);
        setupInput(captchaEdit, captchaHint);
        ((CaptchaViewModel) viewModel).getCaptchaLiveData().observe(getViewLifecycleOwner(), mCaptchaObserver);

        ((CaptchaViewModel) viewModel).captchaUrl.observe(getViewLifecycleOwner(), mCaptchaUrlObserver);
    }

    @NonNull
    public static CaptchaFragment newInstance(@NonNull AuthTrack authTrack, @NonNull String captchaUrl) {
        // createFragment builds the fragment with the track; the URL is then added to the
        // arguments bundle it set, which onCreate reads back.
        CaptchaFragment fragment = (CaptchaFragment) createFragment(authTrack, CaptchaFragment::new);
        fragment.getArguments().putString("captcha_url", captchaUrl);
        return fragment;
    }

    @Override
    public CaptchaViewModel createViewModel(@NonNull PassportComponent component) {
        // The view model is taken from the domik component; the component passed in is not used
        // for it.
        return getDomikComponent().getCaptchaViewModel();
    }

    @Override
    public void showError(@NonNull EventError error) {
        // For "captcha.required" no message is shown; the old answer is cleared and the input set
        // up again with the hint, because onRetry posts a new URL right after this error.
        if ("captcha.required".equals(error.getErrorCode())) {
            captchaEdit.setText("");
            setupInput(captchaEdit, captchaHint);
        } else {
            super.showError(error);
        }
    }
}
