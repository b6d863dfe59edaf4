package profile;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;

import ru.syreno.data.model.user.UserSubprofile;

import flow.l_2;
import flow.p_2;

/**
 * Starts as Inactive and publishes every subprofile change to state as a new State value.
 */
public final class SubprofileHolder implements SubprofileObserver {
    public final l_2<SubprofileObserver.State> state;

    public SubprofileHolder() {
        this.state = p_2.b(1, 0, BufferOverflow.DROP_LATEST, 2);

        MutableSharedFlowStart:
        {
            l_2<SubprofileObserver.State> sharedFlow = this.state;

            // The cast assumes the flow created above is a SharedFlowImpl. Any other
            // implementation throws ClassCastException here.
            SharedFlowImpl<SubprofileObserver.State> impl = (SharedFlowImpl<SubprofileObserver.State>) sharedFlow;

            // Start with the Inactive state
            impl.a(SubprofileObserver.State.Inactive.INSTANCE);
        }
    }

    @Override
    public void onSubprofileChanged(UserSubprofile subprofile) {
        // Emit the active state if subprofile is not null, otherwise emit Inactive state
        l_2<SubprofileObserver.State> sharedFlow = this.state;
        // A null subprofile maps to the shared Inactive instance, never to an Active wrapping
        // null.
        SubprofileObserver.State newState = (subprofile != null)
                ? new SubprofileObserver.State.Active(subprofile)
                : SubprofileObserver.State.Inactive.INSTANCE;

        sharedFlow.a(newState);
    }
}
