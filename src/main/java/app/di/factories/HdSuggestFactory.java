/*
 * Assembles the suggest screen's view-model factory from eleven providers plus a module. get()
 * pulls every provider in field order and unboxes the Integer and Long values. It then passes
 * everything to a new HdSuggestViewModelFactory in that class's own parameter order. All providers
 * are resolved again on each call, so a provider that yields a new value per call gives each
 * factory its own instance.
 */
package app.di.factories;

import app.analytics.SearchSuggestAnalytics;
import app.android.res.PriceFormatter;
import dagger.internal.Factory;
import inject.ValueProvider;
import purchase.MetricaUuidDeviceIdSupplier;
import purchase.SearchRequest;
import app.passport.AccountRepository;
import ru.syreno.domain.stat.SearchStat;
import ru.syreno.tv.hd.presentation.suggest.HdSuggestFragment;
import ru.yandex.tellavik.TellaVik;
import app.tellavik.VoiceSearchAvailability;

public final class HdSuggestFactory implements Factory {
  public final HdSuggestModule module;

  public final ValueProvider<HdSuggestFragment> fragment;

  public final ValueProvider<SearchRequest> getSuggestInteractor;

  public final ValueProvider<MetricaUuidDeviceIdSupplier> getMetricaIdsInteractor;

  public final ValueProvider<AccountRepository> passportHelper;

  public final ValueProvider<TellaVik> tellaVik;

  public final ValueProvider<SearchStat> suggestStat;

  public final ValueProvider<SearchSuggestAnalytics> suggestAnalytics;

  public final ValueProvider<PriceFormatter> priceFormatter;

  public final ValueProvider<Integer> intProvider;

  public final ValueProvider<Long> longProvider;

  public final ValueProvider<VoiceSearchAvailability> voiceRecognitionSettings;

  /**
   * The constructor only stores providers. Nothing is resolved until get(), so constructing this
   * object triggers no provider.
   */
  public HdSuggestFactory(HdSuggestModule module, ValueProvider<HdSuggestFragment> fragment,
      ValueProvider<SearchRequest> getSuggestInteractor,
      ValueProvider<MetricaUuidDeviceIdSupplier> getMetricaIdsInteractor,
      ValueProvider<AccountRepository> passportHelper, ValueProvider<TellaVik> tellaVik,
      ValueProvider<SearchStat> suggestStat, ValueProvider<SearchSuggestAnalytics> suggestAnalytics,
      ValueProvider<PriceFormatter> priceFormatter, ValueProvider<Integer> intProvider,
      ValueProvider<Long> longProvider, ValueProvider<VoiceSearchAvailability> voiceRecognitionSettings) {
    this.module = module;
    this.fragment = fragment;
    this.getSuggestInteractor = getSuggestInteractor;
    this.getMetricaIdsInteractor = getMetricaIdsInteractor;
    this.passportHelper = passportHelper;
    this.tellaVik = tellaVik;
    this.suggestStat = suggestStat;
    this.suggestAnalytics = suggestAnalytics;
    this.priceFormatter = priceFormatter;
    this.intProvider = intProvider;
    this.longProvider = longProvider;
    this.voiceRecognitionSettings = voiceRecognitionSettings;
  }

  @Override
  public Object get() {
    // Every provider is resolved before the factory is constructed, so if any one of them throws,
    // no factory is created.
    HdSuggestFragment suggestFragment = fragment.get();
    SearchRequest suggestInteractor = getSuggestInteractor.get();
    MetricaUuidDeviceIdSupplier metricaIdsInteractor = getMetricaIdsInteractor.get();
    AccountRepository passport = passportHelper.get();
    TellaVik kit = tellaVik.get();
    SearchStat stat = suggestStat.get();
    SearchSuggestAnalytics analytics = suggestAnalytics.get();
    PriceFormatter formatter = priceFormatter.get();
    // Calling intValue() on a null Integer throws NullPointerException, so the int provider must
    // never yield null. The long on the next line follows the same rule: a provider holding 5000L
    // becomes the primitive 5000.
    int intValue = intProvider.get().intValue();
    long longValue = longProvider.get().longValue();
    VoiceSearchAvailability voiceSettings = voiceRecognitionSettings.get();
    // The int and the long go first, ahead of the fragment. The object arguments are also
    // reordered: the analytics and formatter come before the ids supplier, the account repository
    // and TellaVik. Any change must follow the HdSuggestViewModelFactory constructor.
    return new HdSuggestViewModelFactory(intValue, longValue, suggestFragment, suggestInteractor, stat, analytics, formatter, metricaIdsInteractor, passport, kit, voiceSettings);
  }
}
