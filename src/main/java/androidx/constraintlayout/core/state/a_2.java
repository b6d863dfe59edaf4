package androidx.constraintlayout.core.state;

import compare.Intrinsics;

import functions.CombinerListener;
import functions.ResponseChecker;

import retrofit2.p_2;

import ru.syreno.data.interactor.DevicesLimitExceededException;

import app.error.SubscriptionGroups;

import user.UserSubscription;

/**
 * Each instance serves several single-method interfaces; every method reads the same string b.
 */
public final class a_2 implements Interpolator, CombinerListener, ResponseChecker {
  public final String b;

  @Override
  public void accept(Object paramObject) throws DevicesLimitExceededException {
    String authToken = this.b;
    p_2 response = (p_2)paramObject;
    Intrinsics.checkNotNullParameter(authToken, "$authToken");
    // An HTTP 409 response becomes DevicesLimitExceededException carrying the token; every other
    // status passes silently.
    if (response.a() == 409)
      throw new DevicesLimitExceededException(authToken); 
  }
  
  @Override
  public boolean test(Object paramObject) {
    String subscription = this.b;
    UserSubscription userSubscription = (UserSubscription)paramObject;
    Intrinsics.checkNotNullParameter(subscription, "$subscription");
    Intrinsics.checkNotNullParameter(userSubscription, "it");
    // "^ true" negates: true when the subscription does not match the group named by b.
    return SubscriptionGroups.matches(userSubscription, subscription) ^ true;
  }

  public a_2(String b, int kind) {
    if (kind != 1) {
      this.b = b;
      return;
    }
    this.b = b;
  }
  
  @Override
  public float getInterpolation(float paramFloat) {
    return Transition.f(b, paramFloat);
  }
}
