/*
 * Immutable response record combining an AccountDto, several nested DTOs and a few boxed scalars,
 * each nullable. equals, hashCode and toString all follow constructor order rather than field
 * declaration order. Equality of the nested objects rests on each nested type's own equals and
 * hashCode, so for account and plus it is the field-by-field value equality defined in AccountDto
 * and PlusDto.
 */
package billing.dto;

import com.yandex.metrica.impl.ob.zo_2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class AccountStatusResponse {
    public final AccountDto account;
    public final String advertisement;
    public final Integer cacheLimit;
    public final OrderDto order;
    public final PermissionsDto permissions;
    public final PhonishOperatorDto phonishOperator;
    public final PlusDto plus;
    /**
     * Boxed so a missing value stays null and is distinct from false in equals and hashCode.
     */
    public final Boolean pretrialActive;
    public final SubscriptionsDto subscriptions;

    /**
     * Arguments are stored unchanged with no null checks, so a partial response is represented by
     * leaving any of the nine parts null.
     */
    public AccountStatusResponse(AccountDto account, PermissionsDto permissions, SubscriptionsDto subscriptions, String advertisement, OrderDto order, PhonishOperatorDto phonishOperator, Integer cacheLimit, PlusDto plus, Boolean pretrialActive) {
        this.account = account;
        this.permissions = permissions;
        this.subscriptions = subscriptions;
        this.advertisement = advertisement;
        this.order = order;
        this.phonishOperator = phonishOperator;
        this.cacheLimit = cacheLimit;
        this.plus = plus;
        this.pretrialActive = pretrialActive;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountStatusResponse)) {
            return false;
        }
        AccountStatusResponse accountStatusResponse = (AccountStatusResponse) obj;
        // Nine null-tolerant comparisons via Intrinsics.areEqual; a null nested DTO equals only
        // another null, and the chain stops at the first differing part.
        return Intrinsics.areEqual(this.account, accountStatusResponse.account) && Intrinsics.areEqual(this.permissions, accountStatusResponse.permissions) && Intrinsics.areEqual(this.subscriptions, accountStatusResponse.subscriptions) && Intrinsics.areEqual(this.advertisement, accountStatusResponse.advertisement) && Intrinsics.areEqual(this.order, accountStatusResponse.order) && Intrinsics.areEqual(this.phonishOperator, accountStatusResponse.phonishOperator) && Intrinsics.areEqual(this.cacheLimit, accountStatusResponse.cacheLimit) && Intrinsics.areEqual(this.plus, accountStatusResponse.plus) && Intrinsics.areEqual(this.pretrialActive, accountStatusResponse.pretrialActive);
    }

    public int hashCode() {
        AccountDto account = this.account;
        int i = 0;
        // A null part contributes 0 before the next multiply by 31; with only cacheLimit set to 5
        // the result is 5 times 31 squared, which is 4805, because plus and pretrialActive follow
        // it.
        int result = (account == null ? 0 : account.hashCode()) * 31;
        PermissionsDto permissions = this.permissions;
        result = (result + (permissions == null ? 0 : permissions.hashCode())) * 31;
        SubscriptionsDto subscriptions = this.subscriptions;
        result = (result + (subscriptions == null ? 0 : subscriptions.hashCode())) * 31;
        String advertisement = this.advertisement;
        result = (result + (advertisement == null ? 0 : advertisement.hashCode())) * 31;
        OrderDto order = this.order;
        result = (result + (order == null ? 0 : order.hashCode())) * 31;
        PhonishOperatorDto phonishOperator = this.phonishOperator;
        result = (result + (phonishOperator == null ? 0 : phonishOperator.hashCode())) * 31;
        Integer cacheLimit = this.cacheLimit;
        result = (result + (cacheLimit == null ? 0 : cacheLimit.hashCode())) * 31;
        PlusDto plus = this.plus;
        result = (result + (plus == null ? 0 : plus.hashCode())) * 31;
        Boolean pretrialActive = this.pretrialActive;
        // pretrialActive is the last term and is added without a further multiply by 31.
        if (pretrialActive != null) {
            i = pretrialActive.hashCode();
        }
        return result + i;
    }

    public String toString() {
        // Nested DTOs print through their own toString, so account shows the full AccountDto text
        // inline.
        StringBuilder sb = StringBuilderFactory.create("AccountStatusResponse(account=");
        sb.append(this.account);
        sb.append(", permissions=");
        sb.append(this.permissions);
        sb.append(", subscriptions=");
        sb.append(this.subscriptions);
        sb.append(", advertisement=");
        sb.append(this.advertisement);
        sb.append(", order=");
        sb.append(this.order);
        sb.append(", phonishOperator=");
        sb.append(this.phonishOperator);
        sb.append(", cacheLimit=");
        sb.append(this.cacheLimit);
        sb.append(", plus=");
        sb.append(this.plus);
        sb.append(", pretrialActive=");
        return zo_2.a(sb, this.pretrialActive, ')');
    }
}
