/*
 * Callback run after a removal emits: it deletes its token from one of the owner task's two
 * holders, chosen by kind. Only kind 0 targets firstTokenSet; every other value, 1 or any other,
 * targets secondTokenSet.
 */
package app.auth;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class TokenRemovalConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final AccountRemovalTask owner;
    public final String token;

    public TokenRemovalConsumer(AccountRemovalTask owner, String token, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final void accept(Object obj) {
        // The emitted item is only cast. The owner and token stored at construction decide what
        // gets removed, and a null owner or token throws before anything is removed.
        switch (kind) {
            case 0:
            {
                AccountRemovalTask task = owner;
                String provider = token;
                // obj must be an Unit or the cast throws; its value is otherwise unused.
                Unit result = (Unit) obj;
                Intrinsics.checkNotNullParameter(task, "this$0");
                Intrinsics.checkNotNullParameter(provider, "$token");
                task.firstTokenSet.remove(provider);
                return;
            }
            default:
            {
                AccountRemovalTask task = owner;
                String provider = token;
                Unit result = (Unit) obj;
                Intrinsics.checkNotNullParameter(task, "this$0");
                Intrinsics.checkNotNullParameter(provider, "$token");
                task.secondTokenSet.remove(provider);
                return;
            }
        }
    }
}
