/*
 * Ties one WebView to the lifecycle of the Activity or Fragment that owns it, and keeps enough in
 * a ViewModel to rebuild it. The constructor registers this object for activity or fragment
 * callbacks and fetches the owner's JsInjectViewModel; each callback first checks by identity that
 * the event is for the owner. Pause and resume are forwarded to the WebView. State is saved into
 * the outgoing Bundle, or into the ViewModel on destruction, and creation replays stored commands
 * before restoring state. As an Observer of WebViewCommand, it performs each command on the
 * WebView and keeps the JsInject commands found in it for replay after recreation.
 */
package webview.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.tv.ui.TvScreenUtilsKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.sequences.SequencesKt;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.web.webview.utils.WebViewHelper;
import ru.syreno.web.webview.view.WebView;

import web.command.WebViewCommand;

public final class JsInjectCommandFilter extends androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks implements android.app.Application.ActivityLifecycleCallbacks, androidx.lifecycle.Observer<web.command.WebViewCommand> {
    public final androidx.lifecycle.ViewModelStoreOwner owner;
    public final ru.syreno.web.webview.view.WebView webView;
    public final JsInjectCommandFilter.JsInjectViewModel viewModel;

    public JsInjectCommandFilter(ru.syreno.web.webview.view.WebView webView, androidx.lifecycle.ViewModelStoreOwner owner) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(owner, "viewModelStoreOwner");
        this.webView = webView;
        this.owner = owner;
        // An owner that is neither a ComponentActivity nor a Fragment gets no lifecycle callbacks
        // at all; only the ViewModel is set up.
        if (owner instanceof androidx.activity.ComponentActivity) {
            ((androidx.activity.ComponentActivity)owner).getApplication().registerActivityLifecycleCallbacks((android.app.Application.ActivityLifecycleCallbacks)this);
        } else if (owner instanceof androidx.fragment.app.Fragment) {
            ((androidx.fragment.app.Fragment)owner).getParentFragmentManager().registerFragmentLifecycleCallbacks((androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks)this, false);
        }
        // The ViewModel lives in the owner's store and is keyed by class. A filter built for the
        // same owner after a configuration change therefore gets back the same commands and
        // savedState.
        final androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(owner, (androidx.lifecycle.ViewModelProvider.Factory)(new JsInjectCommandFilter.JsInjectViewModel.Factory()));
        java.lang.Class modelClass = JsInjectCommandFilter.JsInjectViewModel.class;
        ViewModel model = provider.get(modelClass);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(viewMo\u2026derViewModel::class.java)");
        this.viewModel = (JsInjectCommandFilter.JsInjectViewModel)model;
    }

    /**
     * Saves the WebView state into a fresh Bundle kept in the ViewModel for restoreState. It does
     * not destroy the WebView; the callers do that afterwards.
     */
    public final void saveStateAndDestroy(String label) {
        xz.a_2.b_2 log = xz.a_2.a;
        log.x("WebViewHelper");
        log.a("%s: destroy WebView", label);
        Bundle state = new Bundle();
        this.webView.saveState(state);
        this.viewModel.savedState = state;
    }

    /**
     * pauseTimers stops JavaScript timers for all WebViews in the process, not just this one;
     * resumeWebView undoes both calls in reverse order.
     */
    public final void pauseWebView(String label) {
        xz.a_2.b_2 log = xz.a_2.a;
        log.x("WebViewHelper");
        log.a("%s: pause WebView", label);
        this.webView.pauseTimers();
        this.webView.onPause();
    }

    public final void resumeWebView(String label) {
        xz.a_2.b_2 log = xz.a_2.a;
        log.x("WebViewHelper");
        log.a("%s: resume WebView", label);
        this.webView.onResume();
        this.webView.resumeTimers();
    }

    /**
     * Writes into the Bundle the framework passes in; unlike saveStateAndDestroy, nothing is kept
     * in the ViewModel.
     */
    public final void saveWebViewState(String label, Bundle outState) {
        xz.a_2.b_2 log = xz.a_2.a;
        log.x("WebViewHelper");
        log.a("%s: save WebView state", label);
        this.webView.saveState(outState);
    }

    /**
     * Commands are replayed first, then the state bundle is restored. The command list is not
     * cleared, so each restore replays every JsInject command seen so far, in arrival order.
     */
    public final void restoreState(String label, Bundle savedInstanceState) {
        List<WebViewCommand.JsInject> commands = this.viewModel.commands;
        if (!commands.isEmpty()) {
            xz.a_2.b_2 log = xz.a_2.a;
            log.x("WebViewHelper");
            log.a("%s: restore JSInject commands", label);
            Iterator<WebViewCommand.JsInject> iterator = commands.iterator();

            while(iterator.hasNext()) {
                TvScreenUtilsKt.performCommand((ru.syreno.web.webview.view.WebView)this.webView, (web.command.WebViewCommand)iterator.next());
            }
        } else {
            xz.a_2.b_2 log = xz.a_2.a;
            log.x("WebViewHelper");
            log.a("%s: no stored JsInject commands found", label);
        }

        // A framework bundle takes priority over the copy kept in the ViewModel, and that copy is
        // dropped whenever any bundle is restored.
        Bundle state = savedInstanceState != null ? savedInstanceState : this.viewModel.savedState;
        if (state != null) {
            xz.a_2.b_2 log = xz.a_2.a;
            log.x("WebViewHelper");
            log.a("%s: restore state", label);
            this.webView.restoreState(state);
            this.viewModel.savedState = null;
        } else {
            xz.a_2.b_2 log = xz.a_2.a;
            log.x("WebViewHelper");
            log.a("%s: no saved state bundle found", label);
        }
    }

    @Override
    public void onChanged(WebViewCommand command) {
        xz.a_2.b_2 log = xz.a_2.a;
        log.x("WebViewHelper");
        log.a("onChanged: %s", command);
        // Null commands are logged and otherwise ignored.
        if (command != null) {
            // The command is performed before its JsInject parts are stored, so a command whose
            // execution throws is not remembered.
            TvScreenUtilsKt.performCommand((ru.syreno.web.webview.view.WebView)this.webView, command);

            // Remember the JsInject commands contained in the command so they can be replayed on restore.
            log.x("WebViewHelper");
            log.a("storeJsInjectCommands: command = %s", command);
            boolean stored = false;
            // deepFilterJsInjectCommands yields a sequence, collected into a list here; an empty
            // result becomes null so nothing is appended.
            Collection collection = SequencesKt.toList(new WebViewHelper().deepFilterJsInjectCommands(command));
            if (collection.isEmpty()) {
                collection = null;
            }
            if (collection != null) {
                log.x("WebViewHelper");
                log.a("storeJsInjectCommands: commandsToStore = %s", collection);
                // plus builds a new list rather than changing the stored one. Duplicates are kept,
                // so the same injection sent twice is replayed twice.
                List list = CollectionsKt.plus(this.viewModel.commands, collection);
                this.viewModel.commands = list;
                stored = true;
            }
            if (!stored) {
                log.x("WebViewHelper");
                log.a("storeJsInjectCommands: JsInject commands have not been found");
            }
        }
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        // The parent FragmentManager reports every fragment it holds, so only the owner's own
        // events are acted on.
        if (this.owner == f) {
            this.pauseWebView("onFragmentPaused");
        }
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        if (this.owner == f) {
            this.resumeWebView("onFragmentResumed");
        }
    }

    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        Intrinsics.checkNotNullParameter(outState, "outState");
        if (this.owner == f) {
            this.saveWebViewState("onFragmentSaveInstanceState", outState);
        }
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        Intrinsics.checkNotNullParameter(v, "v");
        // savedInstanceState is null on a first creation; restoreState then falls back to the
        // ViewModel bundle, if any.
        if (this.owner == f) {
            this.restoreState("onFragmentViewCreated", savedInstanceState);
        }
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        if (this.owner == f) {
            // Saving must come before destroy, because a destroyed WebView has no state left to
            // save. The filter then unregisters, so a new view of the fragment needs a new filter.
            this.saveStateAndDestroy("onFragmentViewDestroyed");
            this.webView.destroy();
            fm.unregisterFragmentLifecycleCallbacks((FragmentManager.FragmentLifecycleCallbacks)this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Application callbacks fire for every activity in the process; the identity check limits
        // this to the owner.
        if (this.owner == activity) {
            this.restoreState("onActivityCreated", savedInstanceState);
        }
    }

    /**
     * Start and stop need no action for the WebView; only the parameter check remains.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.owner == activity) {
            this.resumeWebView("onActivityResumed");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.owner == activity) {
            this.pauseWebView("onActivityPaused");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
        if (this.owner == activity) {
            this.saveWebViewState("onActivitySaveInstanceState", outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.owner == activity) {
            // State goes to the ViewModel so the filter of a recreated activity can restore it.
            this.saveStateAndDestroy("onActivityDestroyed");
            // Destroy the WebView once the work already queued on it has run.
            this.webView.post(() -> this.webView.destroy());

            // Unregistering stops the Application from keeping this filter, and with it the
            // WebView and the destroyed activity.
            activity.getApplication().unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks)this);
        }
    }

    public static final class JsInjectViewModel extends ViewModel {
        /**
         * Filled by saveStateAndDestroy and cleared by restoreState once used.
         */
        public Bundle savedState;
        /**
         * Starts as the shared empty list and is replaced, never changed in place, as commands
         * arrive.
         */
        public List<WebViewCommand.JsInject> commands = (List) EmptyList.INSTANCE;

        public static final class Factory extends ViewModelProvider.NewInstanceFactory {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                ViewModel model;
                // Builds JsInjectViewModel directly; any other class falls back to
                // NewInstanceFactory, which needs a public no-argument constructor.
                if (Intrinsics.areEqual(modelClass, JsInjectViewModel.class)) {
                    model = new JsInjectViewModel();
                } else {
                    model = super.create(modelClass);
                    Intrinsics.checkNotNullExpressionValue(model, "{\n                    su\u2026lClass)\n                }");
                }
                return (T) model;
            }
        }
    }
}
