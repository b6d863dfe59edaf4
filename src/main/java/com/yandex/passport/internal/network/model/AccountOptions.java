/*
 * Holds account options: whether the account can authorize or register, a track id, allowed auth
 * methods, errors, the account type, and masked or plain contact data. All fields are final and
 * set once by the constructor. Each getter returns its field exactly as stored, with no default
 * substituted for null.
 */
package com.yandex.passport.internal.network.model;

import androidx.annotation.Nullable;

import com.yandex.passport.internal.network.response.AccountType;
import com.yandex.passport.internal.network.response.AuthMethod;

import java.util.List;

/**
 * canAuthorize and canRegister are independent flags, so both or neither may be set.
 */
public class AccountOptions {
	public final boolean canAuthorize;
	public final boolean canRegister;
	/**
	 * The field has no annotation, but the constructor and getTrackId treat trackId as nullable.
	 */
	public final String trackId;
	/**
	 * Null and an empty list stay distinct here, because nothing in this class maps one to the
	 * other.
	 */
	@Nullable
	public final List<AuthMethod> authMethods;
	@Nullable
	public final List<String> errors;
	@Nullable
	public final String phoneNumber;
	@Nullable
	public final String maskedLogin;
	@Nullable
	public final AccountType  accountType;
	@Nullable
	public final String maskedEmail;
	@Nullable
	public final String securePhoneNumber;


    /**
     * Assigns every argument directly with no validation or copying, so a caller that later
     * changes a passed list also changes what this object's getters return.
     */
    public AccountOptions(boolean canAuthorize, boolean canRegister, @Nullable String trackId, @Nullable List<AuthMethod> authMethods, @Nullable List<String> errors, @Nullable String phoneNumber, @Nullable String maskedLogin, @Nullable AccountType accountType, @Nullable String maskedEmail, @Nullable String securePhoneNumber) {
        super();
        this.canAuthorize = canAuthorize;
        this.canRegister = canRegister;
        this.trackId = trackId;
        this.authMethods = authMethods;
        this.errors = errors;
        this.phoneNumber = phoneNumber;
        this.maskedLogin = maskedLogin;
        this.accountType = accountType;
        this.maskedEmail = maskedEmail;
        this.securePhoneNumber = securePhoneNumber;
    }

    @Nullable
    public AccountType getAccountType() {
        return this.accountType;
    }

    @Nullable
    public List<AuthMethod> getAuthMethods() {
        return this.authMethods;
    }

    @Nullable
    public List<String> getErrors() {
        return this.errors;
    }

    @Nullable
    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    @Nullable
    public String getMaskedEmail() {
        return this.maskedEmail;
    }

    @Nullable
    public String getMaskedLogin() {
        return this.maskedLogin;
    }

    @Nullable
    public String getSecurePhoneNumber() {
        return this.securePhoneNumber;
    }

    @Nullable
    public String getTrackId() {
        return this.trackId;
    }

    /**
     * The method and the field both use the name canAuthorize, which Java allows because fields
     * and methods live in separate namespaces.
     */
    public boolean canAuthorize() {
        return this.canAuthorize;
    }

    public boolean canRegister() {
        return this.canRegister;
    }

}
