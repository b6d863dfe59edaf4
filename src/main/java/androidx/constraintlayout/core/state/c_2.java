/*
 * Gathers unrelated callbacks into one class. The int field b picks the branch inside apply,
 * isValidList, isValid and getInterpolation, and shared static instances carry the codes that
 * callers use. apply wraps a database-open timeout, joins cursor blobs into one byte array, or
 * encodes a report as UTF-8 JSON. createExtractor chooses an extractor by MIME type, e ranks
 * codecs by name, and parse reads a filename/contents object into f_2. The other methods each do
 * one fixed job for every code.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import cache.CacheKeyFactory;
import cache.CacheKeys;

import captions.RawCcExtractor;

import kotlin.jvm.internal.Intrinsics;

import chunk.ChunkExtractor;
import chunk.DefaultChunkExtractor;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.yandex.div2.BoolIntVariable;
import com.yandex.div2.ColorVariableTemplate;
import com.yandex.div2.DivAccessibility;
import com.yandex.div2.DivAccessibilityTemplate;
import com.yandex.div2.DivAction;
import com.yandex.div2.DivActionTemplate;
import com.yandex.div2.DivAnimation;
import com.yandex.div2.DivAnimationTemplate;
import com.yandex.div2.DivAppearanceSetTransitionTemplate;
import com.yandex.div2.DivAppearanceTransition;
import com.yandex.div2.DivAspectTemplate;

import core.CommunicationModule;

import encoding.DataEncoder;

import extractor.Extractor;
import extractor.ExtractorOutput;

import fallback.DefaultExtractor;

import filters.StringFilter;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import json.ReportJsonTransform;

import matroska.MatroskaExtractor;

import serialization.ReportEncoding;

import settings.BillingTarget;

import strings.ShowcaseIdBuilder;

import transport.Encoding;

import util.Action;
import util.MimeTypes;

import validation.ListValidator;
import validation.ValueValidator;
import validation.Validators;

public final class c_2 implements Interpolator, CommunicationModule.Operation, Action, MediaCodecUtil.f_2, ChunkExtractor.Factory, CacheKeyFactory,
    BillingTarget.ValueSource, ReportJsonTransform.ObjectParser, ListValidator, ValueValidator, StringFilter {
  /**
   * Codes 2, 5, 6 and 15 have no shared instance here, so the case 15 branch of isValidList runs
   * only for an instance built directly.
   */
  public static final c_2 d = new c_2(0);
  
  public static final c_2 e = new c_2(1);
  
  public static final c_2 f = new c_2(3);
  
  public static final c_2 g = new c_2(4);
  
  public static final c_2 h = new c_2(7);
  
  public static final c_2 i = new c_2(8);
  
  public static final c_2 j = new c_2(9);
  
  public static final c_2 k = new c_2(10);
  
  public static final c_2 l = new c_2(11);
  
  public static final c_2 m = new c_2(12);
  
  public static final c_2 n = new c_2(13);
  
  public static final c_2 o = new c_2(14);
  
  public static final c_2 p = new c_2(16);
  
  public static final c_2 q = new c_2(17);
  
  public static final c_2 r = new c_2(18);
  
  public static final c_2 s = new c_2(19);
  
  public static final c_2 t = new c_2(20);
  
  public static final c_2 u = new c_2(21);
  
  public static final c_2 v = new c_2(22);
  
  public static final c_2 w = new c_2(23);
  
  public static final c_2 x = new c_2(24);
  
  public static final c_2 y = new c_2(25);
  
  public static final c_2 z = new c_2(26);
  
  public static final c_2 A = new c_2(27);
  
  public static final c_2 B = new c_2(28);
  
  public static final c_2 C = new c_2(29);
  
  /**
   * Variant code. createExtractor, e, parse, extract, cacheKeyOf, accept and accepts never read
   * it, so they behave the same for every code.
   */
  public final int b;

  @Override
  public Object apply(Object paramObject) {
    switch (b) {
      case 3: {
        Throwable throwable = (Throwable)paramObject;
        Encoding encoding = CommunicationModule.ENCODING;
        // Code 3 always rethrows the failure wrapped, so no value is returned.
        throw new SynchronizationException("Timed out while trying to open db.", throwable);
      }
      case 4: {
        Cursor cursor = (Cursor)paramObject;
        Encoding encoding = CommunicationModule.ENCODING;
        ArrayList list = new ArrayList<>();
        // Two passes are needed because the total size is unknown until every row is read: the
        // first pass collects the column 0 blobs and sums their lengths, and the second copies
        // them end to end. For blobs of 3 and 5 bytes the array is 8 long and the second blob
        // starts at offset 3. An empty cursor yields a zero-length array.
        int totalLength = 0;
        while (cursor.moveToNext()) {
          byte[] blob = cursor.getBlob(0);
          list.add(blob);
          totalLength += blob.length;
        }
        byte[] bytes = new byte[totalLength];
        int offset = 0;
        for (int index = 0; index < list.size(); index++) {
          byte[] chunk = (byte[])list.get(index);
          System.arraycopy(chunk, 0, bytes, offset, chunk.length);
          offset += chunk.length;
        }
        return bytes;
      }
      default: {
        CrashlyticsReport report = (CrashlyticsReport)paramObject;
        // Any other code, including 0 and 1, serializes a CrashlyticsReport to JSON and returns
        // its UTF-8 bytes.
        return ReportEncoding.JSON.encode(report).getBytes(Charset.forName("UTF-8"));
      }
    }
  }
  
  public ChunkExtractor createExtractor(int paramInt, Format paramFormat, boolean paramBoolean, List paramList, ExtractorOutput paramExtractorOutput) {
    ChunkExtractor.Factory factory = DefaultChunkExtractor.FACTORY;
    String str = paramFormat.m;
    Extractor extractor;
    boolean bool1 = false;
    // Text formats get a chunk extractor only for the raw CC type; any other text MIME type
    // returns null, so the caller gets no extractor.
    if (MimeTypes.isText(str)) {
      if ("application/x-rawcc".equals(str)) {
        extractor = new RawCcExtractor(paramFormat);
      } else {
        return null;
      } 
    } else {
      // WebM and Matroska are matched by prefix, so types with parameters after these strings also
      // take the Matroska path. A null type skips this test.
      if (str != null && (str.startsWith("video/webm") || str.startsWith("audio/webm") || str.startsWith("application/webm") || str.startsWith("video/x-matroska") || str.startsWith("audio/x-matroska") || str.startsWith("application/x-matroska")))
        bool1 = true; 
      if (bool1) {
        extractor = new MatroskaExtractor(1);
      } else {
        // Flag 4 is passed only when paramBoolean is true. The list and output are passed through
        // unchanged.
        int flags = paramBoolean ? 4 : 0;
        extractor = new DefaultExtractor(flags, null, null, paramList, paramExtractorOutput);
      } 
    } 
    // Whichever extractor was chosen is wrapped together with paramInt and the format.
    return new DefaultChunkExtractor(extractor, paramInt, paramFormat);
  }
  
  @Override
  public boolean isValidList(List paramList) {
    // Code 15 accepts any list without a null check. Every other code needs at least one element,
    // so empty lists fail.
    int variant = b;
    boolean result = true;
    switch (variant) {
      case 15: {
        ValueValidator<?> validator = Validators.DEFAULT;
        return true;
      }
      case 25: {
        DivActionTemplate.MenuItemTemplate menuItemTemplate = DivActionTemplate.MenuItemTemplate.d;
        Intrinsics.checkNotNullParameter(paramList, "it");
        return (paramList.size() < 1) ? false : result;
      }
      case 26: {
        DivAnimation.a_2 animation = DivAnimation.h;
        Intrinsics.checkNotNullParameter(paramList, "it");
        return (paramList.size() < 1) ? false : result;
      }
      case 27: {
        DivAnimationTemplate.a_2 animationTemplate = DivAnimationTemplate.i;
        Intrinsics.checkNotNullParameter(paramList, "it");
        return (paramList.size() < 1) ? false : result;
      }
      default: {
        ListValidator<DivAppearanceTransition> validator = DivAppearanceSetTransitionTemplate.b;
        Intrinsics.checkNotNullParameter(paramList, "it");
        return (paramList.size() < 1) ? false : result;
      }
    } 
  }
  
  @Override
  public int e(Object paramObject) {
    com.google.android.exoplayer2.mediacodec.d_2 codecInfo = (com.google.android.exoplayer2.mediacodec.d_2)paramObject;
    Pattern pattern = MediaCodecUtil.a_6;
    String str = codecInfo.a_6;
    // Names starting with OMX.google or c2.android score 1. The exact name
    // OMX.MTK.AUDIO.DECODER.RAW scores -1 only when SDK_INT is below 26, and everything else
    // scores 0. For example, that MTK name gives -1 on SDK 25 but 0 on SDK 26.
    return !str.startsWith("OMX.google") && !str.startsWith("c2.android")
        ? Util.SDK_INT < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
  }
  
  @Override
  public Object parse(JsonReader paramJsonReader) throws IOException {
    DataEncoder encoder = ReportJsonTransform.ENCODER;
    paramJsonReader.beginObject();
    String str = null;
    byte[] arrayOfByte = null;
    // Keys may come in either order and unknown keys are skipped. contents is Base64 text decoded
    // with flag 2 (NO_WRAP), and a repeated key keeps the last value.
    while (paramJsonReader.hasNext()) {
      String key = paramJsonReader.nextName();
      if (!key.equals("filename")) {
        if (!key.equals("contents")) {
          paramJsonReader.skipValue();
          continue;
        }
        arrayOfByte = Base64.decode(paramJsonReader.nextString(), 2);
        Objects.requireNonNull(arrayOfByte, "Null contents");
        continue;
      }
      str = paramJsonReader.nextString();
      Objects.requireNonNull(str, "Null filename");
    } 
    paramJsonReader.endObject();
    // Both fields are required. Missing names are appended into one message, so an object with
    // neither field yields one exception listing filename and contents together.
    String missing;
    if (str == null) {
      missing = " filename";
    } else {
      missing = "";
    } 
    if (arrayOfByte == null)
      missing = ShowcaseIdBuilder.join(missing, " contents"); 
    if (!missing.isEmpty())
      throw new IllegalStateException(ShowcaseIdBuilder.join("Missing required properties:", missing));
    return new com.google.firebase.crashlytics.internal.model.f_2(str, arrayOfByte, null); 
  }
  
  @Override
  public String extract(Object paramObject) {
    Context context = (Context)paramObject;
    String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
    // Without an installer package name the result is the empty string; otherwise the name passes
    // through FirebaseCommonRegistrar.a before being returned.
    return (installerPackageName != null) ? FirebaseCommonRegistrar.a(installerPackageName) : "";
  }
  
  @Override
  public boolean isValid(Object paramObject) {
    // Code 16 accepts any non-null value, and 17 needs a length above 0, the same as the
    // at-least-1 test in the later string branches. Codes such as 18 and 25 through 29 fall to the
    // default, which casts to Double and needs a value above zero, so 0.0 and NaN fail.
    int variant = b;
    boolean result = true;
    switch (variant) {
      case 16:
        Intrinsics.checkNotNullParameter(paramObject, "it");
        return true;
      case 17: {
        String str = (String)paramObject;
        Intrinsics.checkNotNullParameter(str, "it");
        return (str.length() <= 0) ? false : result;
      }
      case 19: {
        String str = (String)paramObject;
        BoolIntVariable variable = BoolIntVariable.c;
        Intrinsics.checkNotNullParameter(str, "it");
        return (str.length() < 1) ? false : result;
      }
      case 20: {
        String str = (String)paramObject;
        ValueValidator<String> validator = ColorVariableTemplate.c;
        Intrinsics.checkNotNullParameter(str, "it");
        return (str.length() < 1) ? false : result;
      }
      case 21: {
        String str = (String)paramObject;
        DivAccessibility.a_2 accessibility = DivAccessibility.d;
        Intrinsics.checkNotNullParameter(str, "it");
        return (str.length() < 1) ? false : result;
      }
      case 22: {
        String str = (String)paramObject;
        DivAccessibilityTemplate.a_2 accessibilityTemplate = DivAccessibilityTemplate.f;
        Intrinsics.checkNotNullParameter(str, "it");
        return (str.length() < 1) ? false : result;
      }
      case 23: {
        String str = (String)paramObject;
        DivAction action = DivAction.i;
        Intrinsics.checkNotNullParameter(str, "it");
        return (str.length() < 1) ? false : result;
      }
      case 24: {
        String str = (String)paramObject;
        DivActionTemplate actionTemplate = DivActionTemplate.i;
        Intrinsics.checkNotNullParameter(str, "it");
        return (str.length() < 1) ? false : result;
      }
      default: {
        double doubleValue = (Double)paramObject;
        DivAspectTemplate aspectTemplate = DivAspectTemplate.b;
        return !(doubleValue > 0.0) ? false : result;
      }
    }
  }

  public c_2(int paramInt) {
    b = paramInt;
  }
  
  @Override
  public String cacheKeyOf(com.google.android.exoplayer2.upstream.f_2 paramDataSpec) {
    // Key derivation is left entirely to CacheKeys.keyOf.
    return CacheKeys.keyOf(paramDataSpec);
  }

  /**
   * For every code this only calls c() on the argument; the cast fails for any other argument
   * type.
   */
  @Override
  public void accept(Object paramObject) {
    ((com.google.android.exoplayer2.drm.b_2.a_2)paramObject).c();
  }
  
  @Override
  public boolean accepts(String paramString) {
    StringFilter.Defaults defaults = StringFilter.Defaults.INSTANCE;
    // Accepts every string; the Defaults instance is read but does not affect the result.
    return true;
  }
  
  @Override
  public float getInterpolation(float paramFloat) {
    // Code 0 uses Transition.d; every other code, such as 1, uses Transition.e.
    switch (b) {
      case 0:
        return Transition.d(paramFloat);
      default:
        return Transition.e(paramFloat);
    }
  }
}
