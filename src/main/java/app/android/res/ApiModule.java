/*
 * Turns network failures into the app's own exception types and clears stored credentials when the
 * server rejects authorization. toError sorts a thrown error: a certificate-path failure during
 * the SSL handshake, JSON parse errors and EOF each get a dedicated exception, HTTP errors go
 * through mapHttpException, and anything else passes through unchanged. fromResponse wraps a raw
 * Response in an HttpException so it takes the same HTTP path. Status 401 clears both the passport
 * and the local tokens, while 403 clears only the device token; both then call onUnauthorized.
 */
package app.android.res;

import app.error.ErrorAdapter;
import app.passport.AccountRepository;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.yandex.passport.api.PassportUid;

import java.io.EOFException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import retrofit2.HttpException;
import retrofit2.Response;

import ru.syreno.data.exception.DeviceOrAuthTokenIsInvalidException;
import ru.syreno.data.exception.DeviceTokenWasFrozenException;
import ru.syreno.data.exception.FatalApiException;
import ru.syreno.data.exception.SystemTimeMayBeInvalidException;
import ui.selection2.ValueHolder;

public final class ApiModule implements ErrorAdapter {

	public final AccountRepository passportClient;
	public final Function0<Unit> onUnauthorized;
	public final ValueHolder<String> deviceTokenStore;
	public final ValueHolder<String> authTokenStore;

	public ApiModule(
			AccountRepository passportClient,
			Function0<Unit> onUnauthorized,
			ValueHolder<String> deviceTokenStore,
			ValueHolder<String> authTokenStore
	) {
		this.passportClient = passportClient;
		this.onUnauthorized = onUnauthorized;
		this.deviceTokenStore = deviceTokenStore;
		this.authTokenStore = authTokenStore;
	}

	@Override
	public Throwable fromResponse(Response response) {
		return mapHttpException(new HttpException(response));
	}

	@Override
	public Throwable toError(Throwable throwable) {
		// Matches only the exact cause chain SSLHandshakeException, then CertificateException,
		// then two nested CertPathValidatorException; any other chain falls through to the later
		// checks.
		if (
				throwable instanceof SSLHandshakeException
				&& throwable.getCause() instanceof CertificateException
				&& throwable.getCause().getCause() instanceof CertPathValidatorException
				&& throwable.getCause().getCause().getCause() instanceof CertPathValidatorException
		) {
			return new SystemTimeMayBeInvalidException(throwable);
		}
		if (throwable instanceof HttpException) {
			return mapHttpException((HttpException) throwable);
		}
		if (
				throwable instanceof JsonParseException
				|| throwable instanceof MalformedJsonException
				|| throwable instanceof EOFException
		) {
			return new FatalApiException(throwable);
		}
		return throwable;
	}

	/**
	 * The stores are cleared before onUnauthorized runs, so they are already empty inside the
	 * callback. Any status other than 401 or 403 returns the original exception with no side
	 * effects.
	 */
	public final Exception mapHttpException(HttpException httpException) {
		switch (httpException.code()) {
			case 401:
				PassportUid uid = passportClient.getUid();
				if (uid != null) {
					passportClient.dropAuthToken(uid);
				}
				deviceTokenStore.accept(null);
				authTokenStore.accept(null);
				onUnauthorized.invoke();
				return new DeviceOrAuthTokenIsInvalidException(httpException);
			case 403:
				deviceTokenStore.accept(null);
				onUnauthorized.invoke();
				return new DeviceTokenWasFrozenException(httpException);
			default:
				return httpException;
		}
	}
}
