package app.functions2;

import ru.syreno.billing.api.StoreBuyResult;
import ru.syreno.billing.model.google.StoreOrder;

/**
 * Purchase screen states posted through the view model: Idle as a shared singleton, Fail with a
 * non-null error status, and Success with the store order. Fail and Success each compare, hash and
 * print by their single field, so two states with equal contents are equal.
 */
public abstract class PurchaseState {
    public PurchaseState() {
    }

    /**
     * Subclasses call super(null), which resolves to this overload because it is the only
     * one-argument constructor; it just delegates to the no-argument one.
     */
    public PurchaseState(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Idle extends PurchaseState {
        /**
         * The only instance the shown code uses; Idle does not override equals, so a separately
         * built Idle would not equal it.
         */
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Fail extends PurchaseState {
        public final StoreBuyResult.ErrorStatus storeBuyResultError;

        public Fail(StoreBuyResult.ErrorStatus errorStatus) {
            super(null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorStatus, "storeBuyResultError");
            this.storeBuyResultError = errorStatus;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Fail)) {
                return false;
            }
            // Statuses are compared by reference, not with equals.
            return this.storeBuyResultError == ((Fail)obj).storeBuyResultError;
        }

        @Override
        public int hashCode() {
            return this.storeBuyResultError.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Fail(storeBuyResultError=");
            builder.append(this.storeBuyResultError);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class Success extends PurchaseState {
        public final StoreOrder storeOrder;

        public Success(StoreOrder storeOrder) {
            super(null);
            this.storeOrder = storeOrder;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            // areEqual is null-safe, so two Success states with null orders compare equal.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.storeOrder, ((Success)obj).storeOrder);
        }

        @Override
        public int hashCode() {
            return this.storeOrder.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Success(storeOrder=");
            builder.append(this.storeOrder);
            builder.append(')');
            return builder.toString();
        }
    }
}
