/*
 * Starts sign-in in two steps. onCreate asks AuthRouterViewModel to load the accounts for the
 * login properties from the intent. When the accounts arrive, l builds the frozen experiments and
 * launches the login intent the view model makes. Whatever that activity returns is passed through
 * unchanged as this activity's result.
 */
package com.yandex.passport.internal.ui.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.ViewModels;
import com.yandex.passport.internal.di.ComponentProvider;
import com.yandex.passport.internal.di.component.PassportComponent;
import com.yandex.passport.internal.preferences.FrozenExperiments;
import com.yandex.passport.login.routing.AuthRouterViewModel;
import com.yandex.passport.ui.common.BaseActivity2;

/**
 * The sign-in's entry: it loads the device's accounts for the login properties, opens the screen
 * that {@link AuthRouterViewModel} chooses for them and hands that screen's result back.
 */
public class RouterActivity extends BaseActivity2 {

    /**
     * This is the only request code started here, and onActivityResult does not check it.
     */
    private static final int REQUEST_LOGIN = 1;

    private PassportComponent component;
    private LoginProperties loginProperties;
    private AuthRouterViewModel viewModel;

    @NonNull
    public static Intent createIntent(@NonNull Context context, @NonNull LoginProperties properties) {
        return new Intent(context, RouterActivity.class).putExtras(properties.toBundle());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component, properties and view model are assigned before the observer is added,
        // because l reads all three from the activity.
        component = ComponentProvider.getComponent();
        loginProperties = LoginProperties.Companion.fromBundle(getIntent().getExtras());
        viewModel = ViewModels.obtain(this, () -> new AuthRouterViewModel(component.getAccountsSource()));
        viewModel.getAccountsLiveData().observeOnce(this, result -> l(this, result));
        // Once: a recreated router waits for the screen it has opened.
        if (savedInstanceState == null) {
            viewModel.startLogin(loginProperties);
        }
    }

    public static void l(@NonNull RouterActivity activity, @NonNull AuthRouterViewModel.AccountsResult result) {
        // The experiments are built for the login properties' theme at launch time and travel to
        // the login screen inside the intent.
        FrozenExperiments frozenExperiments = FrozenExperiments.factory.create(activity.component.getExperimentsSchema(),
                activity.component.getContextUtils(), activity, activity.loginProperties.getTheme());
        activity.startActivityForResult(activity.viewModel.createLoginIntent(activity, result.getSelectedAccount(),
                result.getMasterAccounts(), activity.loginProperties, frozenExperiments), REQUEST_LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are copied as they arrive, including a cancel or a null intent,
        // and the router closes right away.
        setResult(resultCode, data);
        finish();
    }
}
