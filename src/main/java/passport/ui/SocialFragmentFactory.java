package passport.ui;

import java.util.concurrent.Callable;

import com.yandex.passport.a.u.i.login.DomikSmartLockFragment;
import com.yandex.passport.internal.ui.domik.social.smscode.SocialRegSmsCodeFragment;

/**
 * Two shared instances. Every call builds a new object: a DomikSmartLockFragment for kind 0 and a
 * SocialRegSmsCodeFragment for any other kind.
 */
public final class SocialFragmentFactory implements Callable {
   public static final SocialFragmentFactory primary;
   public static final SocialFragmentFactory SOCIAL_REG_SMS_CODE;
   public final int kind;

   static {
      primary = new SocialFragmentFactory(0);
      SOCIAL_REG_SMS_CODE = new SocialFragmentFactory(1);
   }

   public SocialFragmentFactory(int kind) {
      this.kind = kind;
   }

   public final Object call() {
      switch (this.kind) {
         case 0:
            return new DomikSmartLockFragment();
         default:
            return new SocialRegSmsCodeFragment();
      }
   }
}
