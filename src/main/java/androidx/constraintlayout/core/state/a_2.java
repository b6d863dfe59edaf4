/*
 * Holds one string, b, and reads it one of three ways depending on which interface is called: as
 * an auth token that turns an HTTP 409 response into a device-limit error, as a subscription id
 * for filtering users, or as an easing-curve name for interpolation.
 */
package androidx.constraintlayout.core.state;

import kotlin.jvm.internal.Intrinsics;

import androidx.constraintlayout.core.motion.utils.Easing;

import io.reactivex.functions.Predicate;

import reactive.CombinerListener;

import retrofit2.Response;

import ru.syreno.data.interactor.DevicesLimitExceededException;

import app.error.SubscriptionGroups;

import user.UserSubscription;

public final class a_2 implements Interpolator, CombinerListener, Predicate {
  public final String b;

  @Override
  public void accept(Object paramObject) throws DevicesLimitExceededException {
    String authToken = this.b;
    Response response = (Response)paramObject;
    Intrinsics.checkNotNullParameter(authToken, "$authToken");
    // Any other status code, including other error codes, passes without throwing.
    if (response.code() == 409)
      throw new DevicesLimitExceededException(authToken); 
  }
  
  @Override
  public boolean test(Object paramObject) {
    String subscription = this.b;
    UserSubscription userSubscription = (UserSubscription)paramObject;
    Intrinsics.checkNotNullParameter(subscription, "$subscription");
    // Because the result is negated, the predicate keeps only users whose subscription does not
    // already include b.
    Intrinsics.checkNotNullParameter(userSubscription, "it");
    // "^ true" negates: true once the user's subscription already includes b.
    return SubscriptionGroups.includesSubscription(userSubscription, subscription) ^ true;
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
    return (float) Easing.getInterpolator(b).get(paramFloat);
  }
}
