/*
 * Mutable flag telling whether a template page is still loading; NewCardTemplateLoader gives one
 * instance to both the web view client and the chrome client of a load.
 */
package app.tv.ui;

public final class LoadingState {
    public boolean isLoading;

    public LoadingState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LoadingState) && this.isLoading == ((LoadingState) obj).isLoading;
    }

    /**
     * Returns 1 for true and 0 for false, in line with equals, which compares only the flag.
     */
    @Override
    public int hashCode() {
        boolean loading = this.isLoading;
        if (loading) {
            return 1;
        }
        return loading ? 1 : 0;
    }

    @Override
    public String toString() {
        return com.yandex.music.sdk.helper.foreground.core.b_2.a("LoadingStateHolder(isLoading=", this.isLoading, ")");
    }
}
