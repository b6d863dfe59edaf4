package passport.ui;

import java.util.concurrent.Callable;

import com.yandex.passport.a.u.i.login.c_2;
import com.yandex.passport.internal.ui.domik.routing.socialphone.a_2;

/**
 * Two shared instances. Each call returns a fresh object: a c_2 for kind 0 and an a_2 for any
 * other kind.
 */
public final class UiFragmentFactory implements Callable {
   public static final UiFragmentFactory primary;
   public static final UiFragmentFactory secondary;
   public final int kind;

   static {
      primary = new UiFragmentFactory(0);
      secondary = new UiFragmentFactory(1);
   }

   public UiFragmentFactory(int kind) {
      this.kind = kind;
   }

   public final Object call() {
      switch (this.kind) {
         case 0:
            return new c_2();
         default:
            return new a_2();
      }
   }
}
