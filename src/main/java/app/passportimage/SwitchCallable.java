/*
 * Single Callable class that stands in for five unrelated tasks, picked by which constructor built
 * it. Each constructor stores its argument as target and sets type (Bitmap 0, payment view model
 * 1, home view model 2, music catalog view model 3, QoS worker 4), and call() casts target back
 * according to that code. Type and target are final and set together, so the cast in each branch
 * matches the stored object. Results are a ra_2.a result, the user email, Unit, catalog settings,
 * or Unit after flushing a reporter.
 */
package app.passportimage;

import android.graphics.Bitmap;

import kotlin.Unit;

import com.yandex.passport.api.request.ra_2;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.viewmodel.ExecSubscriptionPaymentViewModel;
import ru.syreno.domain.viewmodel.HdHomeViewModel;
import ru.syreno.domain.viewmodel.music.HdMusicCatalogViewModel;
import ru.syreno.tv.platform.monitoring.BaseQosReportWorker;

import app.logging.ConfigProvider;

public final class SwitchCallable implements Callable {

  public final Object target;
  public final int type;

  @Override
  public final Object call() throws Exception {
    switch (type) {
      case 0:
        return ra_2.a((Bitmap) target);

      case 1:
        ExecSubscriptionPaymentViewModel exec = (ExecSubscriptionPaymentViewModel) target;
        // Throws if the stored target is null before any member of it is used.
        Intrinsics.checkNotNullParameter(exec, "this$0");
        String email = exec.getUserEmailProvider().getEmail();
        // A missing email is returned as an empty string rather than null.
        return email == null ? "" : email;

      case 2:
        HdHomeViewModel hd = (HdHomeViewModel) target;
        Intrinsics.checkNotNullParameter(hd, "this$0");
        hd.getUserRepository().invalidate();
        return Unit.INSTANCE;

      case 3:
        HdMusicCatalogViewModel catalog = (HdMusicCatalogViewModel) target;
        Intrinsics.checkNotNullParameter(catalog, "this$0");
        ConfigProvider abtExpSource = catalog.getConfigProvider();
        // Returns null when the catalog has no config provider, otherwise that provider's
        // settings.
        return abtExpSource == null ? null : abtExpSource.getSettings();

      // Only the worker constructor sets type 4, so default handles the QoS worker.
      default:
        BaseQosReportWorker worker = (BaseQosReportWorker) target;
        BaseQosReportWorker.Companion companion = BaseQosReportWorker.Companion;
        Intrinsics.checkNotNullParameter(worker, "this$0");
        worker.createReporter().flush();
        return Unit.INSTANCE;
    }
  }

  public SwitchCallable(Bitmap bitmap) {
    type = 0;
    target = bitmap;
  }

  public SwitchCallable(ExecSubscriptionPaymentViewModel exec) {
    type = 1;
    target = exec;
  }

  public SwitchCallable(HdHomeViewModel hd) {
    type = 2;
    target = hd;
  }

  public SwitchCallable(HdMusicCatalogViewModel catalog) {
    type = 3;
    target = catalog;
  }

  public SwitchCallable(BaseQosReportWorker worker) {
    type = 4;
    target = worker;
  }
}
