/*
 * Runs the SDK's one-time startup. Every call checks that the context is not null, and only the
 * first call runs the module inits. The flag is set before the four modules initialise, so any
 * later or nested call returns without re-running them.
 */
package app.init2;

import android.content.Context;

import startup.AppContextHolder;
import startup.EventModule;
import startup.ModuleInitializer;

import support.ArgChecker;
import support.NetworkModule;

public class SdkInitializer {
    private boolean initialized;

    private void validateContext(Context context) {
        // Throws through ArgChecker for a null context even after initialization has happened.
        ArgChecker.requireNonNull(context, "Application Context cannot be null");
    }

    boolean isInitialized() {
        return initialized;
    }

    void setInitialized(boolean value) {
        initialized = value;
    }

    void initialize(Context context) {
        validateContext(context);

        if (!isInitialized()) {
            setInitialized(true);
            ModuleInitializer.getInstance().init(context);
            EventModule.getInstance().init(context);
            NetworkModule.init(context);
            AppContextHolder.getInstance().init(context);
        }
    }
}
