package passport.ui;

import java.util.concurrent.Callable;

import com.yandex.passport.a.u.i.login.d_2;
import com.yandex.passport.internal.ui.domik.social.smscode.a_2;

/**
 * Two shared instances. Every call builds a new object: a d_2 for kind 0 and an a_2 for any other
 * kind.
 */
public final class SocialFragmentFactory implements Callable {
   public static final SocialFragmentFactory primary;
   public static final SocialFragmentFactory secondary;
   public final int kind;

   static {
      primary = new SocialFragmentFactory(0);
      secondary = new SocialFragmentFactory(1);
   }

   public SocialFragmentFactory(int kind) {
      this.kind = kind;
   }

   public final Object call() {
      switch (this.kind) {
         case 0:
            return new d_2();
         default:
            return new a_2();
      }
   }
}
