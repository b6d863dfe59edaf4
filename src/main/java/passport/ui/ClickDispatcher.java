/*
 * Forwards a view click to one of two static handlers of c_2, passing the stored target and the
 * clicked view; kind 0 picks v and any other kind picks w.
 */
package passport.ui;

import android.view.View;

import com.yandex.passport.a.u.i.login.c_2;

public final class ClickDispatcher implements View.OnClickListener {
   // Selects which click handler of the target is invoked.
   public final int kind;
   public final c_2 target;

   public ClickDispatcher(c_2 target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            c_2.v(this.target, view);
            break;
         default:
            c_2.w(this.target, view);
      }

   }
}
