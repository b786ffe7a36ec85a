package com.sytezo.browser.utils.wifi;

import android.os.AsyncTask;

/**
 * The platform AsyncTask under the name WifiPingTester uses.
 */
public abstract class ZAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
