/*
 * A dialog click listener that serves two kinds of owner. Each constructor records its kind and
 * stores two objects. onClick later casts them back and passes them, with the dialog and button
 * index, to the matching static handler.
 */
package passport.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.yandex.passport.ui.common.j_2;
import com.yandex.passport.hosts.i_2;

public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {
   // Selects which of the two click handlers the dialog forwards to
   public final int kind;
   public final Object target;
   public final Object extra;

   public DialogClickListener(com.yandex.passport.a.u.i.b.a_2 fragment, j_2 extra) {
      this.kind = 0;
      this.target = fragment;
      this.extra = extra;
   }

   public DialogClickListener(i_2 owner, Context context) {
      this.kind = 1;
      this.target = owner;
      this.extra = context;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.kind) {
         case 0:
            com.yandex.passport.a.u.i.b.a_2.k((com.yandex.passport.a.u.i.b.a_2) this.target, (j_2) this.extra, dialog, which);
            break;
         // Any kind other than 0 takes this branch, and only the second constructor sets a
         // non-zero kind.
         default:
            i_2.b((i_2) this.target, (Context) this.extra, dialog, which);
      }
   }
}
