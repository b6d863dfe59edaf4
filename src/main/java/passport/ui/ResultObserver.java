/*
 * Uses the same dispatch shape as ChangeDispatcher: each constructor fixes a kind from 0 to 3
 * alongside its target, and onChanged casts the target and value by that kind before forwarding.
 * Kind 0 passes an android.util.Pair to d_2.a. Kinds 1 and 2 call static handlers of e_2 and b_2
 * with the target first. Kind 3 hands an androidx Pair to MailGIMAPActivity.n.
 */
package passport.ui;

import android.util.Pair;

import com.yandex.passport.account.G;
import com.yandex.passport.internal.ui.fragment.q_2;
import com.yandex.passport.a.u.i.login.d_2;
import com.yandex.passport.a.u.social.e_2;
import com.yandex.passport.suspicious.enter.b_2;
import com.yandex.passport.ui.widget.s_2;
import com.yandex.passport.internal.ui.social.gimap.MailGIMAPActivity;

public final class ResultObserver implements s_2 {
   // Selects which target type and handler the observed value is passed to.
   public final int kind;
   public final Object target;

   public ResultObserver(d_2 target) {
      this.kind = 0;
      this.target = target;
   }

   public ResultObserver(e_2 target) {
      this.kind = 1;
      this.target = target;
   }

   public ResultObserver(b_2 target) {
      this.kind = 2;
      this.target = target;
   }

   public ResultObserver(MailGIMAPActivity target) {
      this.kind = 3;
      this.target = target;
   }

   public final void onChanged(Object value) {
      switch (this.kind) {
         case 0: {
            d_2 receiver = (d_2)this.target;
            Pair pair = (Pair)value;
            String tag = d_2.u;
            receiver.a(pair);
            break;
         }
         case 1:
            e_2.k((e_2)this.target, (q_2)value);
            break;
         case 2:
            b_2.l((b_2)this.target, (G)value);
            break;
         default:
            // Two different Pair classes are involved: kind 0 expects android.util.Pair, this
            // branch androidx.core.util.Pair, so the observed value must be the matching class or
            // the cast throws.
            MailGIMAPActivity.n((MailGIMAPActivity)this.target, (androidx.core.util.Pair)value);
      }

   }
}
