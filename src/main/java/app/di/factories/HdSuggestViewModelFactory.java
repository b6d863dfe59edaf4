/*
 * Creates the view models of the suggest screen from dependencies held since construction:
 * HdSuggestViewModel and VoiceRecognitionViewModel get their own constructors, and any other class
 * falls back to NewInstanceFactory. The suggest model takes its starting query from the fragment's
 * arguments at creation time and is then tied to the fragment as its lifecycle owner. Nothing is
 * cached here, so each create() call builds a new instance.
 */
package app.di.factories;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.SearchSuggestAnalytics;
import app.android.res.PriceFormatter;
import app.passport.AccountRepository;
import app.tellavik.VoiceSearchAvailability;
import purchase.MetricaUuidDeviceIdSupplier;
import purchase.SearchRequest;
import ru.syreno.domain.model.SearchQuery;
import ru.syreno.domain.navigation.screens.SearchArgs;
import ru.syreno.domain.stat.SearchStat;
import ru.syreno.domain.viewmodel.HdSuggestViewModel;
import ru.syreno.domain.viewmodel.VoiceRecognitionViewModel;
import ru.syreno.tv.hd.presentation.suggest.HdSuggestFragment;
import ru.yandex.tellavik.TellaVik;

public final class HdSuggestViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final int layoutId;

    public final long id;

    /**
     * Read only when a suggest model is created, so the arguments present at that moment decide
     * its starting query; it also becomes that model's lifecycle owner.
     */
    public final HdSuggestFragment fragment;

    public final SearchRequest userRepository;

    public final SearchStat statSender;

    public final SearchSuggestAnalytics searchRepository;

    public final PriceFormatter headerSizeSpecifier;

    public final AccountRepository contentRepository;

    public final TellaVik tellaVik;

    public final VoiceSearchAvailability voiceRecognitionParams;

    public final MetricaUuidDeviceIdSupplier voiceRecognitionRepository;

    /**
     * Parameter order differs from field order: voiceRecognitionRepository comes before
     * contentRepository, tellaVik and voiceRecognitionParams.
     */
    public HdSuggestViewModelFactory(int layoutId, long id, HdSuggestFragment fragment, SearchRequest userRepository, SearchStat statSender, SearchSuggestAnalytics searchRepository, PriceFormatter headerSizeSpecifier, MetricaUuidDeviceIdSupplier voiceRecognitionRepository, AccountRepository contentRepository, TellaVik tellaVik, VoiceSearchAvailability voiceRecognitionParams) {
        super();
        this.layoutId = layoutId;
        this.id = id;
        this.fragment = fragment;
        this.userRepository = userRepository;
        this.statSender = statSender;
        this.searchRepository = searchRepository;
        this.headerSizeSpecifier = headerSizeSpecifier;
        this.voiceRecognitionRepository = voiceRecognitionRepository;
        this.contentRepository = contentRepository;
        this.tellaVik = tellaVik;
        this.voiceRecognitionParams = voiceRecognitionParams;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        T newModel;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Matching is by class equality, so a subclass of HdSuggestViewModel does not take this
        // branch and falls through to the end.
        if (kotlin.jvm.internal.Intrinsics.areEqual(modelClass, HdSuggestViewModel.class)) {
            int layoutId = this.layoutId;
            long id = this.id;
            Bundle arguments = this.fragment.getArguments();
            Object argument = null;
            // A missing Bundle or a missing key both yield null, and a stored value of any other
            // type is dropped by the instanceof test below.
            Object parcelable = arguments == null ? null : arguments.getParcelable("SCREEN_ARGS_EXTRA");
            if (parcelable instanceof SearchArgs)
                argument = parcelable;

            // The initial query comes from the screen arguments, if any
            SearchArgs searchArgs = (SearchArgs) argument;
            String searchQuery2 = null;
            if (searchArgs != null) {
                SearchQuery searchQuery = searchArgs.getSearchQuery();
                if (searchQuery != null)
                    searchQuery2 = searchQuery.getQuery();
            }
            // Trace: no arguments, no SearchArgs, a SearchArgs without a SearchQuery or a
            // SearchQuery with null text all end as the empty string; a SearchQuery holding "star"
            // gives "star".
            if (searchQuery2 == null)
                searchQuery2 = "";

            SearchRequest searchRequest = this.userRepository;
            SearchStat statSender = this.statSender;
            SearchSuggestAnalytics searchRepository = this.searchRepository;
            PriceFormatter sizeSpecifier = this.headerSizeSpecifier;

            // The last three arguments are the same as in the voice branch; hk.a_2.a() is
            // evaluated anew for each model created.
            HdSuggestViewModel hdSuggestModel = new HdSuggestViewModel(layoutId, id, searchQuery2, searchRequest, statSender, searchRepository, sizeSpecifier, hk.a_2.a(), xk.a_2.c, null);
            // Done after construction, so the model has no lifecycle owner while its constructor
            // runs.
            hdSuggestModel.setLifecycleOwner(this.fragment);
            newModel = (T) hdSuggestModel;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(modelClass, VoiceRecognitionViewModel.class)) {
            MetricaUuidDeviceIdSupplier voiceRecognitionRepository = this.voiceRecognitionRepository;
            AccountRepository contentRepository = this.contentRepository;
            TellaVik tellaVik = this.tellaVik;
            VoiceSearchAvailability voiceRecognitionParams = this.voiceRecognitionParams;
            // The same SearchSuggestAnalytics instance given to the suggest model as its search
            // repository is handed to the voice model as its event sender.
            SearchSuggestAnalytics statEventsSender = this.searchRepository;

            VoiceRecognitionViewModel voiceRecognitionViewModel = new VoiceRecognitionViewModel(voiceRecognitionRepository, contentRepository, tellaVik, voiceRecognitionParams, statEventsSender, hk.a_2.a(), xk.a_2.c, null);
            newModel = (T) voiceRecognitionViewModel;
        } else {
            // NewInstanceFactory builds other classes through their no-argument constructor and
            // throws if the class has none.
            newModel = (T) super.create(modelClass);
        }
        return newModel;
    }
}
