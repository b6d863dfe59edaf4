/*
 * A ViewModelProvider factory for SportMainViewModel. It stores two ints, a long and seven
 * collaborators at construction and forwards them unchanged on each create(). Only an exact class
 * match builds the sport view model, and any other class goes to NewInstanceFactory. Every view
 * model made by one instance shares the same ten stored values.
 */
package app.di.factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.SportWindowListener;
import purchase.PurchaseLoader;
import app.loaders.DrawableLoader;
import app.loaders.SportMainScreenLoader;
import ru.syreno.domain.viewmodel.SportMainViewModel;
import app.sport.updates.SportEventsByStateSource;
import app.sport.updates.SportLogoSource;
import time.ElapsedTimeProvider;

public final class SportMainViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * The two ints and the long become the first three constructor arguments in this order.
     * Swapping argIntOne and argIntTwo would still compile, since both are int, so their order
     * must be kept by hand.
     */
    public final int argIntOne;
    public final int argIntTwo;
    public final long argLong;
    public final PurchaseLoader argPurchaseInteractor;
    public final SportMainScreenLoader argMusicInteractor;
    public final DrawableLoader argMusicStat;
    public final SportEventsByStateSource argBackStat;
    public final SportLogoSource argSportStat;
    public final ElapsedTimeProvider argPriceFormatter;
    public final SportWindowListener argSportRepository;
    public SportMainViewModelFactory(int argIntOne,
                                     int argIntTwo,
                                     long argLong,
                                     PurchaseLoader argPurchaseInteractor,
                                     SportMainScreenLoader argMusicInteractor,
                                     DrawableLoader argMusicStat,
                                     SportEventsByStateSource argBackStat,
                                     SportLogoSource argSportStat,
                                     ElapsedTimeProvider argPriceFormatter,
                                     SportWindowListener argSportRepository) {
        this.argIntOne = argIntOne;
        this.argIntTwo = argIntTwo;
        this.argLong = argLong;
        this.argPurchaseInteractor = argPurchaseInteractor;
        this.argMusicInteractor = argMusicInteractor;
        this.argMusicStat = argMusicStat;
        this.argBackStat = argBackStat;
        this.argSportStat = argSportStat;
        this.argPriceFormatter = argPriceFormatter;
        this.argSportRepository = argSportRepository;
    }
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.equals(SportMainViewModel.class)) {
            // All ten fields go in declaration order, followed by the same three trailing
            // arguments the other NewInstanceFactory subclasses here use. The unchecked cast to T
            // holds only because the class was just compared for equality.
            return (T) new SportMainViewModel(this.argIntOne,
                    this.argIntTwo,
                    this.argLong,
                    this.argPurchaseInteractor,
                    this.argMusicInteractor,
                    this.argMusicStat,
                    this.argBackStat,
                    this.argSportStat,
                    this.argPriceFormatter,
                    this.argSportRepository,hk.a_2.a(),xk.a_2.c,null);
        } else {
            return super.create(modelClass);
        }
    }
}
