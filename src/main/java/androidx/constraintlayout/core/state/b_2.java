/*
 * Gathers many small callbacks into one class, and its int field b picks which behavior runs, so
 * one shared static instance per code can be handed to any library that needs a validator, parser,
 * predicate or interpolator. isValid and isValidList check Div values: strings and lists must be
 * non-empty, integers must be zero or more, and doubles must be strictly positive. parse either
 * delegates to ReportJsonTransform or reads an object with baseAddress, size, name and uuid into
 * n_2. It rejects that object when required keys are absent. The remaining methods ignore b and
 * each does one fixed job.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Base64;
import android.util.JsonReader;
import android.view.ViewGroup;

import async.Task;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.source.q_2;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.n_2;
import com.yandex.alicekit.core.json.ParsingException;
import com.yandex.alicekit.core.json.expressions.Expression;
import com.yandex.alicekit.core.views.ViewPagerFixedSizeLayout;
import com.yandex.div2.BoolIntVariableTemplate;
import com.yandex.div2.DivAccessibility;
import com.yandex.div2.DivAccessibilityTemplate;
import com.yandex.div2.DivAction;
import com.yandex.div2.DivActionTemplate;
import com.yandex.div2.DivAnimation;
import com.yandex.div2.DivAnimationTemplate;
import com.yandex.div2.DivAspect;
import com.yandex.div2.DivBorder;
import com.yandex.div2.DivChangeBoundsTransition;
import com.yandex.div2.DivChangeBoundsTransitionTemplate;
import com.yandex.div2.DivChangeSetTransition;
import com.yandex.div2.DivContainer;

import core.CommunicationModule;

import encoding.DataEncoder;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import json.ReportJsonTransform;

import metadata.FramePredicates;

import settings.BillingTarget;

import strings.ShowcaseIdBuilder;

import transport.Encoding;

import util.Action;

import validation.DefaultValues;
import validation.ErrorReporter;
import validation.ListValidator;
import validation.ValueValidator;
import validation.Validators;

public final class b_2 implements Interpolator, CommunicationModule.Operation, com.google.android.exoplayer2.metadata.id3.a_2.a_3, Action,
    BillingTarget.ValueSource, ReportJsonTransform.ObjectParser, com.google.android.gms.tasks.b_2, Validators.ErrorLogger, ValueValidator,
    com.yandex.alicekit.core.views.c_2, ListValidator {
  /**
   * Each shared instance fixes a variant code. Codes that isValid handles but that have no
   * instance here, such as 15, 23 and 25, are reached only through an instance built with the
   * public constructor.
   */
  public static final b_2 d = new b_2(0);
  
  public static final b_2 e = new b_2(5);
  
  public static final b_2 f = new b_2(6);
  
  public static final b_2 g = new b_2(7);
  
  public static final b_2 h = new b_2(8);
  
  public static final b_2 i = new b_2(9);
  
  public static final b_2 j = new b_2(10);
  
  public static final b_2 k = new b_2(11);
  
  public static final b_2 l = new b_2(12);
  
  public static final b_2 m = new b_2(13);
  
  public static final b_2 n = new b_2(14);
  
  public static final b_2 o = new b_2(16);
  
  public static final b_2 p = new b_2(17);
  
  public static final b_2 q = new b_2(18);
  
  public static final b_2 r = new b_2(19);
  
  public static final b_2 s = new b_2(20);
  
  public static final b_2 t = new b_2(21);
  
  public static final b_2 u = new b_2(22);
  
  public static final b_2 v = new b_2(24);
  
  public static final b_2 w = new b_2(26);
  
  public static final b_2 x = new b_2(27);
  
  public static final b_2 y = new b_2(28);
  
  public static final b_2 z = new b_2(29);
  
  /**
   * Variant code read only by isValid, isValidList and parse to choose a branch; every other
   * method behaves the same for all codes.
   */
  public final int b;

  /**
   * Releases the resource held in field b of the q_2.c_2 argument; the cast fails for any other
   * argument type.
   */
  @Override
  public void accept(Object paramObject) {
    ((q_2.c_2)paramObject).b.release();
  }

  @Override
  public Object apply(Object paramObject) {
    Throwable throwable = (Throwable)paramObject;
    Encoding encoding = CommunicationModule.ENCODING;
    // The lock failure is always rethrown wrapped in SynchronizationException, so this function
    // never returns a value.
    throw new SynchronizationException("Timed out while trying to acquire the lock.", throwable);
  }
  
  @Override
  public boolean isValidList(List paramList) {
    // Every branch applies the same rule, so an empty list fails and any non-empty list passes.
    // Reading a static field in each branch can trigger that class's initialization but does not
    // change the result. The null check throws before size is read.
    int variant = b;
    boolean result = true;
    switch (variant) {
      case 18: {
        DivAction.MenuItem menuItem = DivAction.MenuItem.d;
        Intrinsics.checkNotNullParameter(paramList, "it");
        return (paramList.size() < 1) ? false : result;
      }
      case 19: {
        DivActionTemplate actionTemplate = DivActionTemplate.i;
        Intrinsics.checkNotNullParameter(paramList, "it");
        return (paramList.size() < 1) ? false : result;
      }
      case 27: {
        DivChangeSetTransition transition = DivChangeSetTransition.b;
        Intrinsics.checkNotNullParameter(paramList, "it");
        return (paramList.size() < 1) ? false : result;
      }
      case 28: {
        DivContainer.a_2 container = DivContainer.H;
        Intrinsics.checkNotNullParameter(paramList, "it");
        return (paramList.size() < 1) ? false : result;
      }
      default: {
        DivContainer.a_2 container = DivContainer.H;
        Intrinsics.checkNotNullParameter(paramList, "it");
        return (paramList.size() < 1) ? false : result;
      }
    } 
  }
  
  @Override
  public Task e(Object paramObject) {
    com.google.firebase.remoteconfig.internal.c_2.a_2 fetchResponse = (com.google.firebase.remoteconfig.internal.c_2.a_2)paramObject;
    // Returns the task built by c_2.d(null) without reading the fetch response.
    return com.google.android.gms.tasks.c_2.d(null);
  }
  
  @Override
  public Object parse(JsonReader paramJsonReader) throws IOException {
    switch (b) {
      case 8:
        // Code 8 hands the whole object to the shared item parser; every other code parses the
        // four-field object below.
        return ReportJsonTransform.parseItem(paramJsonReader);
      default: {
        DataEncoder encoder = ReportJsonTransform.ENCODER;
        paramJsonReader.beginObject();
        Long baseAddress = null;
        Long size = null;
        String name = null;
        String uuid = null;
        // Keys may come in any order and unknown keys are skipped. A repeated key overwrites the
        // value read earlier.
        while (paramJsonReader.hasNext()) {
          String key = paramJsonReader.nextName();
          switch (key) {
            case "name":
              name = paramJsonReader.nextString();
              Objects.requireNonNull(name, "Null name");
              continue;
            case "size":
              size = paramJsonReader.nextLong();
              continue;
            case "uuid":
              // The uuid is Base64 text decoded with flag 2 (NO_WRAP) and turned into a string
              // with the report's charset. It is optional, so its absence is not reported below.
              uuid = new String(Base64.decode(paramJsonReader.nextString(), 2), CrashlyticsReport.a_6);
              continue;
            case "baseAddress":
              baseAddress = paramJsonReader.nextLong();
              continue;
            default:
              paramJsonReader.skipValue();
              continue;
          }
        } 
        paramJsonReader.endObject();
        // Missing names are collected into one message. With only name present, missing starts as
        // " baseAddress" and then gets " size" appended, so a single exception names both fields
        // instead of stopping at the first.
        String missing;
        if (baseAddress == null) {
          missing = " baseAddress";
        } else {
          missing = "";
        } 
        if (size == null)
          missing = ShowcaseIdBuilder.join(missing, " size"); 
        if (name == null)
          missing = ShowcaseIdBuilder.join(missing, " name"); 
        if (!missing.isEmpty())
          throw new IllegalStateException(ShowcaseIdBuilder.join("Missing required properties:", missing));
        // n_2 is built only when baseAddress, size and name are all set; uuid may still be null.
        return new n_2(baseAddress, size, name, uuid, null);
      }
    }
  }
  
  @Override
  public String extract(Object paramObject) {
    ApplicationInfo applicationInfo = ((Context)paramObject).getApplicationInfo();
    // An absent ApplicationInfo yields the empty string rather than null.
    return (applicationInfo != null) ? String.valueOf(applicationInfo.targetSdkVersion) : "";
  }
  
  @Override
  public boolean isValid(Object paramObject) {
    // Strings need at least one character, boxed integers must be zero or more, and doubles must
    // be strictly above zero. NaN fails because the test is !(x > 0). Code 12 checks emptiness
    // directly, while the other string branches first run Kotlin's null check, which throws on
    // null.
    int variant = b;
    boolean result = true;
    switch (variant) {
      case 12: {
        String str = (String)paramObject;
        ValueValidator<String> validator = DefaultValues.STRING_VALIDATOR;
        return !str.isEmpty();
      }
      case 14: {
        String str = (String)paramObject;
        ValueValidator<String> validator = BoolIntVariableTemplate.c;
        Intrinsics.checkNotNullParameter(str, "it");
        return (str.length() < 1) ? false : result;
      }
      case 15: {
        String str = (String)paramObject;
        DivAccessibility.a_2 accessibility = DivAccessibility.d;
        Intrinsics.checkNotNullParameter(str, "it");
        return (str.length() < 1) ? false : result;
      }
      case 16: {
        String str = (String)paramObject;
        DivAccessibility.a_2 accessibility = DivAccessibility.d;
        Intrinsics.checkNotNullParameter(str, "it");
        return (str.length() < 1) ? false : result;
      }
      case 17: {
        String str = (String)paramObject;
        DivAccessibilityTemplate.a_2 accessibilityTemplate = DivAccessibilityTemplate.f;
        Intrinsics.checkNotNullParameter(str, "it");
        return (str.length() < 1) ? false : result;
      }
      case 20: {
        String str = (String)paramObject;
        DivActionTemplate.MenuItemTemplate menuItemTemplate = DivActionTemplate.MenuItemTemplate.d;
        Intrinsics.checkNotNullParameter(str, "it");
        return (str.length() < 1) ? false : result;
      }
      case 21: {
        int intValue = (Integer)paramObject;
        DivAnimation.a_2 animation = DivAnimation.h;
        return (intValue < 0) ? false : result;
      }
      case 22: {
        int intValue = (Integer)paramObject;
        DivAnimationTemplate.a_2 animationTemplate = DivAnimationTemplate.i;
        return (intValue < 0) ? false : result;
      }
      case 23: {
        double doubleValue = (Double)paramObject;
        DivAspect aspect = DivAspect.b;
        return !(doubleValue > 0.0) ? false : result;
      }
      case 24: {
        int intValue = (Integer)paramObject;
        DivBorder border = DivBorder.f;
        return (intValue < 0) ? false : result;
      }
      case 25: {
        String str = (String)paramObject;
        DivChangeBoundsTransition transition = DivChangeBoundsTransition.e;
        Intrinsics.checkNotNullParameter(str, "it");
        return (str.length() < 1) ? false : result;
      }
      // Every unlisted code, including 0 and 26 through 29, lands here and casts to Integer, so an
      // argument of any other type raises ClassCastException.
      default: {
        int intValue = (Integer)paramObject;
        Expression<Integer> expression = DivChangeBoundsTransitionTemplate.e;
        return (intValue < 0) ? false : result;
      }
    }
  }

  public b_2(int paramInt) {
    b = paramInt;
  }
  
  @Override
  public ViewPagerFixedSizeLayout.a_2 a(ViewGroup paramViewGroup, com.yandex.alicekit.core.views.c_2.b_2 paramSizeProvider,
      com.yandex.alicekit.core.views.c_2.a_2 paramPageProvider) {
    // Returns a new d_2 over the given view group and the two providers; nothing is cached between
    // calls.
    return new com.yandex.alicekit.core.views.d_2(paramViewGroup, paramSizeProvider, paramPageProvider);
  }
  
  // Accepts the "COMM" and "MLLT" frame ids
  @Override
  public boolean b(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5) {
    com.google.android.exoplayer2.metadata.id3.a_2.a_3 predicate = FramePredicates.DEFAULT;
    // Compares the second, third and fourth arguments with fixed character codes. The fifth
    // argument is ignored when the first argument equals 2, so with 2 any final character matches.
    return paramInt2 == 67 && paramInt3 == 79 && paramInt4 == 77 && (paramInt5 == 77 || paramInt1 == 2)
        || paramInt2 == 77 && paramInt3 == 76 && paramInt4 == 76 && (paramInt5 == 84 || paramInt1 == 2);
  }
  
  @Override
  public void logError(ParsingException paramParsingException) {
    ErrorReporter.report(paramParsingException);
    // After reporting, throw null raises NullPointerException, so this logger never returns
    // normally.
    throw null;
  }
  
  @Override
  public float getInterpolation(float paramFloat) {
    // Delegates to Transition.b, whatever the code.
    return Transition.b(paramFloat);
  }
}
