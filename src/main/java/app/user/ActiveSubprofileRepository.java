/*
 * Tracks the active subprofile id and a login counter, gated by childModeFlag: while it is false,
 * reads return null or -1 and writes are ignored. Changing the id stores it, then reports the
 * previous id to logoutSink and the new id to loginSink as Rx work on workThreadScheduler, and
 * counts each switch to a non-null id.
 */
package app.user;

import film.playback.ItemMapper;

import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.utils.ObservableUtilsKt;

import ui.selection2.ValueHolder;

import subscription.ActiveSubprofileHolder;

public final class ActiveSubprofileRepository implements ActiveSubprofileHolder {
    public final ValueHolder<Long> subprofileId;

    public final ValueHolder<Integer> loginCount;

    public final kotlin.jvm.functions.Function0<Boolean> childModeFlag;

    public final ItemMapper<Long> loginSink;

    public final ItemMapper<Long> logoutSink;

    public final Scheduler workThreadScheduler;

    public ActiveSubprofileRepository(ValueHolder subprofileId, ValueHolder loginCount, kotlin.jvm.functions.Function0 childModeFlag, ItemMapper loginSink, ItemMapper logoutSink, Scheduler workThreadScheduler, int mask) {
        Scheduler scheduler;
        // Bit 0x20 of the mask means the scheduler argument was omitted and the io scheduler is used
        if ((mask & 0x20) != 0) {
            scheduler = xk.a_2.c;
            Intrinsics.checkNotNullExpressionValue(scheduler, "io()");
        } else {
            scheduler = workThreadScheduler;
        }
        // Null checks run after the default is substituted, so a null scheduler with the bit set
        // is accepted.
        Intrinsics.checkNotNullParameter(childModeFlag, "childModeFlag");
        Intrinsics.checkNotNullParameter(scheduler, "workThreadScheduler");
        this.subprofileId = subprofileId;
        this.loginCount = loginCount;
        this.childModeFlag = childModeFlag;
        this.loginSink = loginSink;
        this.logoutSink = logoutSink;
        this.workThreadScheduler = scheduler;
    }

    @Override // subscription.ActiveSubprofileHolder
    public Long getTimestamp() {
        // The flag is evaluated on every call, so results follow its current value, not its value
        // at construction.
        return this.childModeFlag.invoke().booleanValue() ? this.subprofileId.getItem() : null;
    }

    @Override // subscription.ActiveSubprofileHolder
    public void setTimestamp(Long timestamp) {
        if (this.childModeFlag.invoke().booleanValue()) {
            Long currentSubprofileId = this.subprofileId.getItem();
            // Setting the same id again, including null to null, does nothing: no sink calls and
            // no count change.
            if (!Intrinsics.areEqual(timestamp, currentSubprofileId)) {
                this.subprofileId.accept(timestamp);
                if (currentSubprofileId != null) {
                    long subprofileId = currentSubprofileId.longValue();
                    ItemMapper<Long> itemMapper = this.logoutSink;
                    if (itemMapper != null) {
                        // The old id is captured in a local long, so the deferred supplier reports
                        // it even though the holder already holds the new one.
                        ObservableUtilsKt.fromSupplierOf(() -> itemMapper.invoke(subprofileId)).subscribeOn(this.workThreadScheduler).subscribe();
                    }
                }
                if (timestamp != null) {
                    long newSubprofileId = timestamp.longValue();
                    ValueHolder<Integer> valueHolder = this.loginCount;
                    // Example: switching from 5 to 7 with a count of 2 stores 7, sends 5 to
                    // logoutSink, raises the count to 3 and sends 7 to loginSink; switching to
                    // null only logs out.
                    valueHolder.accept(valueHolder.getItem().intValue() + 1);
                    ItemMapper<Long> loginMapper = this.loginSink;
                    if (loginMapper != null) {
                        ObservableUtilsKt.fromSupplierOf(() -> loginMapper.invoke(newSubprofileId)).subscribeOn(this.workThreadScheduler).subscribe();
                    }
                }
            }
        }
    }

    @Override // subscription.ActiveSubprofileHolder
    public int getCount() {
        if (this.childModeFlag.invoke().booleanValue()) {
            return this.loginCount.getItem().intValue();
        }
        return -1;
    }
}
