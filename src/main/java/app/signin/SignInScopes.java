/*
 * Holds the client builder read from the sign-in library when the class loads; the same static
 * block also constructs a profile Scope and an email Scope.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

public abstract class SignInScopes {
    public static final com.google.android.gms.common.api.Api.AbstractClientBuilder CLIENT;

    static {
        CLIENT = com.google.android.gms.signin.zad.zac;

        new Scope("profile");
        new Scope("email");
    }
}
