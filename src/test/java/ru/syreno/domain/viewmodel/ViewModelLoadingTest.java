/*
 * Checks BaseBaseViewModel's loading helpers through a small subclass whose error handler records
 * each error and takes only IllegalStateException. load posts a value or an error into a resource
 * state. loadAndPostWithHandlers offers errors to the handler first and shows only those it
 * refuses. subscribeInBackground passes values on to a subscriber. Trampoline schedulers run each
 * chain on the calling thread, and idle() drains the main looper so posted values are visible when
 * read.
 */
package ru.syreno.domain.viewmodel;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.android.res.BaseObserver;
import app.state2.ResourceState;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * How the view models load: values and errors reach their live data, an error that the model's
 * handlers take is not shown, and a subscriber hears of work-thread events only when asked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewModelLoadingTest {

    /** A model whose handlers take IllegalStateException, as the auth errors are taken. */
    private static final class Model extends BaseBaseViewModel {
        /**
         * Every error offered to handleError, taken or not, in arrival order.
         */
        final List<Throwable> handled = new ArrayList<>();

        Model() {
            super(Schedulers.trampoline(), Schedulers.trampoline(), null);
        }

        @Override
        protected boolean handleError(Throwable error, boolean silent, Object... requestArgs) {
            handled.add(error);
            return error instanceof IllegalStateException;
        }

        void loadState(Observable<String> loader, MutableLiveData<ResourceState<String>> state) {
            // The observer overrides nothing, so only load's own posting into the state is
            // checked.
            load(loader, state, new BaseObserver<String>() {
            });
        }

        void loadWithHandlers(Observable<String> loader, MutableLiveData<ResourceState<String>> state) {
            loadAndPostWithHandlers(loader, state, value -> {
                // The value callback posts the state itself, with the value as content and no
                // error.
                state.postValue(new ResourceState<>(value, false, null, 4));
                return kotlin.Unit.INSTANCE;
            }, null);
        }
    }

    /**
     * postValue delivers through the main looper, so reading without idling it first could return
     * an older value.
     */
    private static <T> T idle(MutableLiveData<T> data) {
        shadowOf(Looper.getMainLooper()).idle();
        return data.getValue();
    }

    @Test
    public void valuesAndErrorsArePostedToTheState() {
        Model model = new Model();
        MutableLiveData<ResourceState<String>> state = new MutableLiveData<>();
        model.loadState(Observable.just("films"), state);
        assertEquals("films", idle(state).content);
        assertTrue(idle(state).isSuccess());

        RuntimeException failure = new RuntimeException("no network");
        model.loadState(Observable.error(failure), state);
        // The error replaces the earlier content: the same exception object is stored and the
        // content is null.
        assertSame(failure, idle(state).error);
        assertNull(idle(state).content);
    }

    @Test
    public void anErrorTheHandlersTakeIsNotShown() {
        Model model = new Model();
        MutableLiveData<ResourceState<String>> state = new MutableLiveData<>();
        IllegalStateException auth = new IllegalStateException("auth required");
        model.loadWithHandlers(Observable.error(auth), state);
        // The taken error leaves the state loading with no error, so nothing is shown.
        assertTrue(idle(state).loading);
        assertNull(idle(state).error);
        // The handler saw the auth error exactly once.
        assertEquals(List.of(auth), model.handled);

        RuntimeException failure = new RuntimeException("server error");
        // The handler refuses a RuntimeException, so this error reaches the state.
        model.loadWithHandlers(Observable.error(failure), state);
        assertSame(failure, idle(state).error);

        model.loadWithHandlers(Observable.just("home"), state);
        // A later success still posts its value into the same state.
        assertEquals("home", idle(state).content);
    }

    @Test
    public void workThreadEventsReachTheSubscriberOnlyWhenAsked() {
        Model model = new Model();
        List<String> heard = new ArrayList<>();
        BaseObserver<String> subscriber = new BaseObserver<String>() {
            @Override
            public void onNext(String value) {
                heard.add(value);
            }
        };
        // With the first flag false the subscriber hears the value once.
        model.subscribeInBackground(Observable.just("a"), subscriber, false, false, false);
        assertEquals(List.of("a"), heard);

        heard.clear();
        BaseObserver<String> twice = new BaseObserver<String>() {
            @Override
            public void onNext(String value) {
                heard.add(value);
            }
        };
        // With the first flag true the subscriber hears the same value twice, as the assertion
        // pins.
        model.subscribeInBackground(Observable.just("b"), twice, true, false, false);
        assertEquals(List.of("b", "b"), heard);
    }
}
