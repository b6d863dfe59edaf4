/*
 * Function used in a login flow, switching on variant. Variant 0 records the uid as current in the
 * auth repository. It then returns a stream of the profile held in the incoming ValueHolder, or
 * falls back to the user repository's profile stream when the holder is empty. Other variants pass
 * the uid and the throwable to handleDeviceLimitError and return the fixed value v_2.b.
 */
package app.callbacks2;

import app.error.ValueHolder;
import com.yandex.passport.api.PassportUid;
import ru.syreno.data.utils.ObservableUtilsKt;
import ru.syreno.domain.viewmodel.BasePassportAuthViewModel;
import user.UserProfile2;

public final class PassportAuthFlowMapper implements io.reactivex.functions.Function {
    public final int variant;
    public final BasePassportAuthViewModel viewModel;
    public final PassportUid uid;

    public PassportAuthFlowMapper(BasePassportAuthViewModel basePassportAuthViewModel, PassportUid uid, int i) {
        this.variant = i;
        this.viewModel = basePassportAuthViewModel;
        this.uid = uid;
    }

    @Override
    public final Object apply(Object obj) {
        fk.j_2 profileObservable;
        switch (this.variant) {
            case 0:
                BasePassportAuthViewModel this$0 = this.viewModel;
                PassportUid uid = this.uid;
                ValueHolder userProfileOptional = (ValueHolder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uid, "$uid");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userProfileOptional, "userProfileOptional");
                // Runs before the profile is resolved, so the current uid is updated even when the
                // profile comes from the repository.
                this$0.authRepository.setCurrentUid(uid);
                UserProfile2 userProfileOrNull = (UserProfile2) userProfileOptional.value;
                if (userProfileOrNull != null) {
                    profileObservable = ObservableUtilsKt.toObservable(userProfileOrNull);
                } else {
                    profileObservable = null;
                }
                fk.j_2 result = profileObservable;
                // Null means the holder carried no profile. The repository is queried instead of
                // failing the stream.
                if (profileObservable == null) {
                    result = this$0.userRepository.getUserProfile();
                }
                return result;
            default:
                BasePassportAuthViewModel.handleDeviceLimitError(this.viewModel, this.uid, (Throwable) obj);
                return io.reactivex.internal.operators.observable.v_2.b;
        }
    }
}
