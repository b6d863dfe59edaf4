/*
 * Holds static helpers shared by the mapping code. Parcel helpers keep fixed encodings: booleans
 * as an int 0 or 1, nullable enums as a presence byte then an ordinal, strings through writeValue
 * and readValue, and single values unmarshalled from raw bytes through a pooled Parcel. Other
 * helpers box failures into Kotlin Result values and rethrow them, convert between KClass and Java
 * classes, and pick a transport or an empty Disposable.
 */
package app.mapping;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;

import com.yandex.music.sdk.engine.frontend.data.HostTrackParameters;
import io.grpc.internal.a2_2;
import io.grpc.internal.LongCounter;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.Functions;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.playback.SourceVisitor;
import playback2.BaseTrack;
import playback2.TrackParameters2;
import transport.FallbackTransport;
import app.visitor.Visitable;

import java.io.Closeable;
import java.io.IOException;
import java.lang.annotation.Annotation;

public class ParcelUtils {

	// Processes

	public static void closeQuietly2(Closeable closeable) {
		// A null closeable is a no-op.
		if (closeable == null) {
			return;
		}
		// Only an IOException from close is swallowed; runtime exceptions still propagate.
		try {
			closeable.close();
		} catch (IOException unused) {
		}
	}

	public static LongCounter createDefaultTransport() {
		// When the static a2_2.g is null a fresh a2_2 is returned, otherwise a FallbackTransport
		// built with 6; both are handed back as LongCounter.
		return a2_2.g == null ? new a2_2() : new FallbackTransport(6);
	}

	public static final Object toFailure(Throwable exception) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "exception");
		return new Result.Failure(exception);
	}

	public static Disposable emptyDisposable() {
		// Each call makes a new disposable whose dispose runs an empty action, so disposing only
		// flips its disposed state.
		return Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
	}

	public static final BaseTrack getDefaultRequest(Visitable visitable) {
		// Dispatches through accept with the shared SourceVisitor; a result that is not a
		// BaseTrack throws ClassCastException at the cast.
		return (BaseTrack) visitable.accept(SourceVisitor.INSTANCE);
	}

	// Functions

	public static final <T extends Annotation> KClass<? extends T> annotationClass(T annotation) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(annotation, "<this>");
		// annotationType is used because an annotation instance's own getClass is a runtime proxy
		// class, not the annotation interface.
		Class annotationType = annotation.annotationType();
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(annotationType, "this as java.lang.annota…otation).annotationType()");
		return toKClass(annotationType);
	}

	public static final DisplayMetrics getDisplayMetrics2(Context context) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(displayMetrics, "resources.displayMetrics");
		return displayMetrics;
	}

	public static final <T> Class<T> getJavaClass(KClass<T> type) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "<this>");
		// Throws ClassCastException if type is not a ClassBasedDeclarationContainer.
		return (Class<T>) ((ClassBasedDeclarationContainer) type).getJClass();
	}

	public static final <T> Class<T> getBoxedJavaClass(KClass<T> type) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "<this>");
		Class result = ((ClassBasedDeclarationContainer) type).getJClass();
		// Non-primitive classes come back unchanged; a primitive is swapped for its wrapper by
		// name, e.g. a KClass for int yields Integer.class.
		if (!result.isPrimitive()) {
			return result;
		}
		switch (result.getName()) {
			case "double":
				result = Double.class;
				break;
			case "int":
				result = Integer.class;
				break;
			case "byte":
				result = Byte.class;
				break;
			case "char":
				result = Character.class;
				break;
			case "long":
				result = Long.class;
				break;
			case "void":
				result = Void.class;
				break;
			case "boolean":
				result = Boolean.class;
				break;
			case "float":
				result = Float.class;
				break;
			case "short":
				result = Short.class;
				break;
			default:
				break;
		}
		return result;
	}

	public static final <T> Class<T> getPrimitiveJavaClass(KClass<T> type) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "<this>");
		Class result = ((ClassBasedDeclarationContainer) type).getJClass();
		if (result.isPrimitive()) {
			return result;
		}
		// Wrapper classes map back to their primitive TYPE, e.g. java.lang.Integer yields int; any
		// other non-primitive class returns null.
		switch (result.getName()) {
			case "java.lang.Integer":
				return (Class<T>) Integer.TYPE;
			case "java.lang.Float":
				return (Class<T>) Float.TYPE;
			case "java.lang.Short":
				return (Class<T>) Short.TYPE;
			case "java.lang.Character":
				return (Class<T>) Character.TYPE;
			case "java.lang.Boolean":
				return (Class<T>) Boolean.TYPE;
			case "java.lang.Byte":
				return (Class<T>) Byte.TYPE;
			case "java.lang.Long":
				return (Class<T>) Long.TYPE;
			case "java.lang.Void":
				return (Class<T>) Void.TYPE;
			case "java.lang.Double":
				return (Class<T>) Double.TYPE;
			default:
				return null;
		}
	}

	public static final <T> KClass<T> toKClass(Class<T> javaClass) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(javaClass, "<this>");
		return Reflection.getOrCreateKotlinClass(javaClass);
	}

	public static final boolean readBoolean(Parcel parcel) {
		// Accepts only 0 or 1, as written by writeBoolean; any other int, e.g. 2, means the reads
		// are out of step with the writes and throws.
		int rawValue = parcel.readInt();
		if (rawValue == 0) {
			return false;
		}
		if (rawValue != 1) {
			throw new IllegalStateException("Parcel corrupted");
		}
		return true;
	}

	public static final boolean readBooleanStrict(Parcel parcel) {
		int rawValue = parcel.readInt();
		if (rawValue == 0) {
			return false;
		}
		if (rawValue != 1) {
			throw new IllegalStateException("Parcel corrupted");
		}
		return true;
	}

	public static final String readStringValue(Parcel parcel) {
		// readValue reads the type tag written by writeValue, so this pairs with writeStringValue
		// and returns null when a null was written.
		return (String) parcel.readValue(String.class.getClassLoader());
	}

	public static final void throwOnFailure(Object result) {
		// Anything other than a Result.Failure, including a plain success value, passes without
		// effect.
		if (result instanceof Result.Failure) {
			// rethrowUnchecked always throws, so the outer throw is never reached; it only lets
			// this line end the branch.
			throw rethrowUnchecked(((Result.Failure) result).exception);
		}
	}

	public static final HostTrackParameters toHostTrackParameters(TrackParameters2 parameters) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "<this>");
		return new HostTrackParameters(parameters.bpm, parameters.hue, parameters.energy);
	}

	public static final int unmarshallInt(byte[] bytes) {
		Parcel tempParcel = Parcel.obtain();
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tempParcel, "obtain()");
		try {
			tempParcel.unmarshall(bytes, 0, bytes.length);
			// unmarshall leaves the position at the end of the data, so it is rewound before
			// reading; e.g. the bytes of a parcel that held writeInt(5) return 5.
			tempParcel.setDataPosition(0);
			int result = tempParcel.readInt();
			return result;

		} finally {
			// Recycling in finally returns the pooled parcel even when the read throws.
			tempParcel.recycle();
		}
	}

	public static final String unmarshallString(byte[] bytes) {
		Parcel tempParcel = Parcel.obtain();
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tempParcel, "obtain()");
		try {
			tempParcel.unmarshall(bytes, 0, bytes.length);
			// Rewound for the same reason as in unmarshallInt; readString then returns the first
			// string, or null if a null was written.
			tempParcel.setDataPosition(0);
			String readString = tempParcel.readString();
			return readString;

		} finally {
			tempParcel.recycle();
		}
	}

	public static final void writeBoolean(Parcel parcel, boolean value) {
		int intValue = 1;
		if (!value) {
			intValue = 0;
		} else if (!value) {
			throw new NoWhenBranchMatchedException();
		}
		// Writes 1 for true and 0 for false, the only values readBoolean accepts.
		parcel.writeInt(intValue);
	}

	public static final void writeBooleanStrict(Parcel parcel, boolean value) {
		int intValue = 1;
		if (!value) {
			intValue = 0;
		} else if (!value) {
			throw new NoWhenBranchMatchedException();
		}
		parcel.writeInt(intValue);
	}

	public static final <E extends Enum<E>> void writeEnum(Parcel parcel, E value) {
		kotlin.Unit unit;
		// A non-null value writes marker byte 1 then its ordinal, e.g. the third constant gives 1
		// then 2, while null writes marker 0 alone. Ordinals follow declaration order, so
		// reordering constants changes what readers decode.
		if (value != null) {
			int intValue = value.ordinal();
			parcel.writeByte((byte) 1);
			parcel.writeInt(intValue);
			unit = kotlin.Unit.INSTANCE;
		} else {
			unit = null;
		}
		if (unit == null) {
			parcel.writeByte((byte) 0);
		}
	}

	public static final void writeStringValue(Parcel parcel, String value) {
		// writeValue prefixes a type tag and accepts null, matching readStringValue.
		parcel.writeValue(value);
	}

	// Throws any throwable, checked ones included, without declaring it
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to the type parameter is erased and checks nothing, so the original throwable,
		// checked or not, leaves unchanged.
		throw (T) thrown;
	}
}
