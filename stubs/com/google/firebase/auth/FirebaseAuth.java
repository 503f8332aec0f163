// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (sign-in service): Firebase Auth needs Google
// Play services, which this host lacks, so every sign-in fails through its Task and no user is ever signed in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApiNotAvailableException;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    /**
     * Needs no FirebaseApp here; Firebase throws IllegalStateException when the default app is
     * uninitialized.
     */
    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseApiNotAvailableException(
                "Sign-in with " + credential.getProvider() + " needs Google Play services, which are not available"));
    }
}
