/*
 * Carries an exception across a Bundle: toBundle stores it under one key on the sending side, and
 * fromBundle or the constructor reads it back on the receiving side. The caller then chains
 * throwIfIOException and throwIfPassportException to rethrow matching types as they are, and ends
 * with throwUnknownException. Run the typed checks first, because throwUnknownException wraps any
 * stored exception, including one a typed check would have rethrown directly.
 */
package com.yandex.passport.account.manager;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.api.exception.PassportException;
import com.yandex.passport.api.exception.PassportRuntimeUnknownException;
import com.yandex.passport.account.Logger2;
import com.yandex.passport.hosts.AppIconUtils;

import java.io.IOException;
import java.io.Serializable;

public class PassportExceptionBundle {

    private static final String EXCEPTION = "exception";

    @Nullable
    public Serializable exception = null;

    public PassportExceptionBundle(@NonNull Bundle bundle) throws PassportRuntimeUnknownException {
        // Setting the loader before any read lets getSerializable resolve the stored exception's
        // class through the loader from AppIconUtils rather than the default one.
        bundle.setClassLoader(AppIconUtils.getClassLoader());
        // A bundle without the key means no error, so the field stays null and every throw method
        // then returns normally.
        if (!bundle.containsKey(EXCEPTION)) {
            return;
        }

        exception = bundle.getSerializable(EXCEPTION);
      if ( exception == null) {
            throw new PassportRuntimeUnknownException(
                          "Internal error: bundle contains 'exception' key but value is null");
        }
    }

    @CheckResult
    @NonNull
    public static PassportExceptionBundle fromBundle(@NonNull Bundle bundle) throws
                                                                                                     PassportRuntimeUnknownException {
        return new PassportExceptionBundle(bundle);
    }

    @CheckResult
    @NonNull
    public <T extends IOException> PassportExceptionBundle throwIfIOException(Class<T> exceptionClass)
                                                                                                               throws T {
        // isAssignableFrom also matches subclasses, so passing IOException.class rethrows a stored
        // SocketTimeoutException.
        if (exception != null && exceptionClass.isAssignableFrom(exception.getClass())) {
          throw exceptionClass.cast(exception);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public <T extends PassportException> PassportExceptionBundle throwIfPassportException(Class<T> exceptionClass)
                                                                                                               throws T {
        if (exception != null && exceptionClass.isAssignableFrom(exception.getClass())) {
          throw exceptionClass.cast(exception);
        }
            return this;
    }

    public void throwUnknownException() throws PassportRuntimeUnknownException {
        if (exception != null) {
            // Expects the stored value to be an Exception, since both the log call and the wrapper
            // take it through this cast.
            Logger2.logError("catch non-PassportException from provider", (Exception)exception);
            throw new PassportRuntimeUnknownException((Exception)exception);
        }
    }

    @NonNull
    public static Bundle toBundle(@NonNull Exception exception) {
        final Bundle bundle = new Bundle();
        // Uses the same key the constructor reads, so a bundle built here can be read back by
        // fromBundle.
        bundle.putSerializable(EXCEPTION, exception);
        return bundle;
    }
}
