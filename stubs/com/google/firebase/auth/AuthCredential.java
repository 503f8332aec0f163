// Stand-in for Firebase Auth's com.google.firebase.auth.AuthCredential: a sign-in with one provider.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }
}
