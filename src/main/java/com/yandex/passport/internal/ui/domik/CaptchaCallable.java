package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.domik.captcha.CaptchaFragment;

import java.util.concurrent.Callable;

/**
 * Each call() returns a new captcha screen for the held track and captcha url.
 */
public final class CaptchaCallable implements Callable<Fragment> {

    public final AuthTrack authTrack;
    public final String captchaUrl;

    public CaptchaCallable(AuthTrack authTrack, String captchaUrl) {
        this.authTrack = authTrack;
        this.captchaUrl = captchaUrl;
    }

    @Override
    public final Fragment call() {
        return CaptchaFragment.newInstance(authTrack, captchaUrl);
    }
}
