package passport.ui;

import java.util.concurrent.Callable;

import com.yandex.passport.a.u.i.login.DomikLoginFragment;
import com.yandex.passport.internal.ui.domik.routing.socialphone.SocialRegPhoneFragment;

/**
 * Two shared instances. Each call returns a fresh object: a DomikLoginFragment for kind 0 and a
 * SocialRegPhoneFragment for any other kind.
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
            return new DomikLoginFragment();
         default:
            return new SocialRegPhoneFragment();
      }
   }
}
