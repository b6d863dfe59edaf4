/*
 * Routes a value observed through the s_2 interface to one of four target objects. Each
 * constructor stores its target together with a fixed kind from 0 to 3. onChanged switches on that
 * kind, casts both the stored target and the incoming value to the types for that kind, and
 * forwards the value. It uses an instance method for kinds 0 and 1 and a static method that takes
 * the target first for kinds 2 and 3.
 */
package passport.ui;

import com.yandex.passport.account.G;
import com.yandex.passport.a.u.i.login.A;
import com.yandex.passport.a.u.i.login.c_2;
import com.yandex.passport.ui.common.j_2;
import com.yandex.passport.login.routing.a_2;
import com.yandex.passport.a.u.social.e_2;
import com.yandex.passport.suspicious.enter.b_2;
import com.yandex.passport.ui.widget.s_2;
import com.yandex.passport.internal.ui.router.RouterActivity;

public final class ChangeDispatcher implements s_2 {
   // Selects which target type and handler the observed value is passed to.
   public final int kind;
   /**
    * Held as Object because the constructors accept four unrelated types; only the kind set next
    * to it tells onChanged what to cast it to.
    */
   public final Object target;

   public ChangeDispatcher(c_2 target) {
      this.kind = 0;
      this.target = target;
   }

   public ChangeDispatcher(e_2 target) {
      this.kind = 1;
      this.target = target;
   }

   public ChangeDispatcher(b_2 target) {
      this.kind = 2;
      this.target = target;
   }

   public ChangeDispatcher(RouterActivity target) {
      this.kind = 3;
      this.target = target;
   }

   /**
    * A value of the wrong type for the current kind fails with ClassCastException at the cast,
    * before any handler runs.
    */
   public final void onChanged(Object value) {
      switch (this.kind) {
         case 0: {
            c_2 receiver = (c_2)this.target;
            A changed = (A)value;
            String tag = c_2.u;
            receiver.a(changed);
            break;
         }
         case 1: {
            e_2 receiver = (e_2)this.target;
            G changed = (G)value;
            String tag = e_2.g;
            receiver.b(changed);
            break;
         }
         case 2:
            b_2.k((b_2)this.target, (j_2)value);
            break;
         // Kind 3 is set only by the RouterActivity constructor and lands here.
         default:
            RouterActivity.l((RouterActivity)this.target, (a_2.a_3)value);
      }

   }
}
