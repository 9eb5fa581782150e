/*
 * Provides one shared options object for a Play services Api that carries no settings, so all
 * instances compare equal and share one fixed hash.
 */
package app.signin;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

import com.google.android.gms.common.api.Api;

public final class DefaultSignInOptions implements Api.ApiOptions.Optional {
    public static final DefaultSignInOptions DEFAULT = new DefaultSignInOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultSignInOptions)) {
            return false;
        }
        DefaultSignInOptions defaultSignInOptions = (DefaultSignInOptions) obj;
        defaultSignInOptions.getClass();
        // Every pair compared here is null, so each Objects.equal call yields true and any two
        // instances of this class are equal.
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // All options are at their defaults, so the hash is built from fixed values.
        Object[] objArr = {Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null};

        // The array never changes, so every instance returns the same hash, which keeps hashCode
        // consistent with equals.
        return Arrays.hashCode(objArr);
    }
}
