// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseUser: a signed-in Firebase user's profile.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getDisplayName();

    public abstract String getEmail();

    public abstract String getPhoneNumber();

    public abstract Uri getPhotoUrl();

    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
