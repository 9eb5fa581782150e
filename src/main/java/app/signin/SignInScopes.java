package app.signin;

import com.google.android.gms.common.api.Scope;

public abstract class SignInScopes {
    public static final com.google.android.gms.common.internal.service.a_2 CLIENT;

    static {
        // Built once when the class first loads, and shared by every caller.
        CLIENT = new com.google.android.gms.common.internal.service.a_2(1);

        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
