/*
 * Orders HdContentAction values by a fixed display priority: priorityOf maps each known action
 * subtype to a rank from 0 to 7, and compare subtracts the two ranks, so lower ranks sort first.
 * Actions sharing a rank compare as equal, so a stable sort keeps their input order.
 */
package app.callbacks2;

import java.util.Comparator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.model.HdContentAction;

public final class HdContentActionComparator implements Comparator<HdContentAction> {
    /**
     * Refund, WaitForPayment and SetFavorite share rank 0, WatchContent 1, ChooseEpisode 2,
     * WatchTrailer 3, both purchase kinds 4, Vote and VoteStatus 5, WatchStatus 6,
     * NotInterestStatus 7. Any other subtype, and null, throws NoWhenBranchMatchedException.
     */
    public final int priorityOf(HdContentAction hdContentAction) {
        int i2;
        if ((hdContentAction instanceof HdContentAction.Refund) || (hdContentAction instanceof HdContentAction.WaitForPayment) || (hdContentAction instanceof HdContentAction.SetFavorite)) {
            i2 = 0;
        } else {
            // Preset to 1 so a WatchContent action skips the chain below and keeps this rank.
            i2 = 1;
            if (!(hdContentAction instanceof HdContentAction.WatchContent)) {
                if (hdContentAction instanceof HdContentAction.ChooseEpisode) {
                    i2 = 2;
                } else if (hdContentAction instanceof HdContentAction.WatchTrailer) {
                    i2 = 3;
                } else if ((hdContentAction instanceof HdContentAction.PurchaseSvod) || (hdContentAction instanceof HdContentAction.PurchaseTvodOrEst)) {
                    i2 = 4;
                } else if ((hdContentAction instanceof HdContentAction.Vote) || (hdContentAction instanceof HdContentAction.Status2.VoteStatus)) {
                    i2 = 5;
                } else if (hdContentAction instanceof HdContentAction.Status2.WatchStatus) {
                    i2 = 6;
                } else if (hdContentAction instanceof HdContentAction.Status2.NotInterestStatus) {
                    i2 = 7;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
        return i2;
    }

    @Override
    public int compare(HdContentAction hdContentAction, HdContentAction hdContentAction2) {
        HdContentAction leftAction = hdContentAction;
        HdContentAction rightAction = hdContentAction2;
        Intrinsics.checkNotNullParameter(leftAction, "leftAction");
        Intrinsics.checkNotNullParameter(rightAction, "rightAction");
        // Ranks lie in 0..7, so the subtraction cannot overflow; for example ChooseEpisode (2)
        // against Vote (5) gives -3, so ChooseEpisode sorts first.
        return priorityOf(leftAction) - priorityOf(rightAction);
    }
}
