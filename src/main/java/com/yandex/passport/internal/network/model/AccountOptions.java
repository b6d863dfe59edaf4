package com.yandex.passport.internal.network.model;

import androidx.annotation.Nullable;

import com.yandex.passport.internal.network.response.AccountType;
import com.yandex.passport.internal.network.response.AuthMethod;

import java.util.List;

/**
 * isPrimary and isSecondary are independent flags, so both or neither may be set.
 */
public class AccountOptions {
	public final boolean isPrimary;
	public final boolean isSecondary;
	/**
	 * The field has no annotation, but the constructor and getUid treat uid as nullable.
	 */
	public final String uid;
	@Nullable
	public final List<AuthMethod> capabilities;
	@Nullable
	public final List<String> scopes;
	@Nullable
	public final String displayName;
	@Nullable
	public final String email;
	@Nullable
	public final AccountType  error;
	@Nullable
	public final String avatarUrl;
	@Nullable
	public final String language;


    public AccountOptions(boolean isPrimary, boolean isSecondary, @Nullable String uid, @Nullable List<AuthMethod> capabilities, @Nullable List<String> scopes, @Nullable String displayName, @Nullable String email, @Nullable AccountType error, @Nullable String avatarUrl, @Nullable String language) {
        super();
        this.isPrimary = isPrimary;
        this.isSecondary = isSecondary;
        this.uid = uid;
        // Lists are kept by reference, so later changes made by the caller show through.
        this.capabilities = capabilities;
        this.scopes = scopes;
        this.displayName = displayName;
        this.email = email;
        this.error = error;
        this.avatarUrl = avatarUrl;
        this.language = language;
    }

    @Nullable
    public AccountType getError() {
        return this.error;
    }

    @Nullable
    public List<AuthMethod> getCapabilities() {
        return this.capabilities;
    }

    @Nullable
    public List<String> getScopes() {
        return this.scopes;
    }

    @Nullable
    public String getDisplayName() {
        return this.displayName;
    }

    @Nullable
    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    @Nullable
    public String getEmail() {
        return this.email;
    }

    @Nullable
    public String getLanguage() {
        return this.language;
    }

    @Nullable
    public String getUid() {
        return this.uid;
    }

    public boolean isPrimaryAccount() {
        return this.isPrimary;
    }

    public boolean isSecondaryAccount() {
        return this.isSecondary;
    }

}
