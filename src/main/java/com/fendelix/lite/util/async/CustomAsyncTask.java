package com.fendelix.lite.util.async;

import android.os.AsyncTask;

/**
 * Background request with main-thread pre/post steps; runs tasks one after another on the
 * platform's serial executor.
 */
public abstract class CustomAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
