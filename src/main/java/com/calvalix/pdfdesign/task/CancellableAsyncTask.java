/*
 * Runs a task definition on an AsyncTask, calling onStart first and runTask in the background. On
 * success it then calls onResult and release, and on cancellation it calls release alone.
 */
package com.calvalix.pdfdesign.task;

import android.os.AsyncTask;

public class CancellableAsyncTask<Params, Result> {
    /**
     * Public so that callers can cancel it, and cancelling skips onResult but still releases the
     * definition.
     */
    public final AsyncTask<Params, Void, Result> task;

    public CancellableAsyncTask(
            CancellableTaskDefinition<Params, Result> defn) {
        if (defn == null)
            throw new IllegalArgumentException();

        final CancellableTaskDefinition<Params, Result> definition = defn;

        task = new AsyncTask<Params, Void, Result>() {
            @Override
            public Result doInBackground(Params... params) {
                return definition.runTask(params);
            }

            @Override
            public void onCancelled(Result result) {
                definition.release();
            }

            @Override
            public void onPostExecute(Result result) {
                onResult(result);
                definition.release();
            }

            @Override
            public void onPreExecute() {
                onStart();
            }
        };
    }

    public void onStart() {
    }

    public void onResult(Result result) {
        // The base version throws a NullPointerException, so onPostExecute completes only when a
        // subclass overrides this method.
        throw null;
    }

    public void execute(Params... params) {
        task.execute(params);
    }
}
