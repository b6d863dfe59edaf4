/*
 * Drives ObservableUtilsKt.checkSubprofileNotFound with a 412 response and an
 * ActiveSubprofileRepository backed by real SharedPreferences. The first check, made while a
 * timestamp is set, throws SubprofileNotFoundException and clears the timestamp. The second check,
 * with the timestamp gone, returns the same response object unchanged.
 */
package ru.syreno.data.utils;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.SharedPreferences;

import app.preferences.ActiveUserSubprofileIdPreference;
import app.preferences.UserSubprofileLoginCountPreference;
import app.user.ActiveSubprofileRepository;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import ru.syreno.data.exception.SubprofileNotFoundException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A 412 answer while a child subprofile is active means it is gone: it is dropped and the request fails, once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActiveSubprofileCheckTest {

    @Test
    public void aMissingSubprofileIsDroppedAndTheNext412PassesOn() {
        // Mode 0 is Context.MODE_PRIVATE, and both preferences below share this file.
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("ott_preferences", 0);
        ActiveSubprofileRepository subprofile = new ActiveSubprofileRepository(new ActiveUserSubprofileIdPreference(preferences),
                new UserSubprofileLoginCountPreference(preferences), () -> true, null, null, null, 32);
        // A non-null timestamp is the state that the first check clears.
        subprofile.setTimestamp(7L);
        // An error response with status 412 and an empty JSON body.
        Response<Object> gone = Response.error(412, ResponseBody.create(MediaType.parse("application/json"), "{}"));

        // The first check must throw, with the timestamp still set.
        assertThrows(SubprofileNotFoundException.class, () -> ObservableUtilsKt.checkSubprofileNotFound(gone, subprofile));
        // The failed check left the timestamp null.
        assertNull(subprofile.getTimestamp());
        // The identical response is handed back, proving that the second 412 passes through.
        assertSame(gone, ObservableUtilsKt.checkSubprofileNotFound(gone, subprofile));
    }
}
