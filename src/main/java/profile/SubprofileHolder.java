/*
 * Keeps the current subprofile state in a shared flow that replays the latest value to new
 * collectors. It starts as Inactive. Each onSubprofileChanged call pushes Active with the given
 * subprofile, or Inactive for null.
 */
package profile;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import ru.syreno.data.model.user.UserSubprofile;

public final class SubprofileHolder implements SubprofileObserver {
    public final MutableSharedFlow<SubprofileObserver.State> state;

    public SubprofileHolder() {
        // Replay 1 with DROP_OLDEST keeps exactly the newest state, and tryEmit never fails or
        // suspends; a newer state simply replaces the older one.
        this.state = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

        MutableSharedFlowStart:
        {
            MutableSharedFlow<SubprofileObserver.State> sharedFlow = this.state;

            // Start with the Inactive state
            sharedFlow.tryEmit(SubprofileObserver.State.Inactive.INSTANCE);
        }
    }

    @Override
    public void onSubprofileChanged(UserSubprofile subprofile) {
        // Emit the active state if subprofile is not null, otherwise emit Inactive state
        MutableSharedFlow<SubprofileObserver.State> sharedFlow = this.state;
        SubprofileObserver.State newState = (subprofile != null)
                ? new SubprofileObserver.State.Active(subprofile)
                : SubprofileObserver.State.Inactive.INSTANCE;

        // Active is only ever built here with a non-null subprofile.
        sharedFlow.tryEmit(newState);
    }
}
