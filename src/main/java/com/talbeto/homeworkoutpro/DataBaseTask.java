/*
 * Opens the local database on a worker thread by building a DataBaseBOT from the progress bar's
 * application context, asking it for its version and closing it. It publishes 10, 80 and 100 along
 * the way. On the UI thread, each published value goes into the bar, and once the work returns the
 * listener is called.
 */
package com.talbeto.homeworkoutpro;

import android.os.AsyncTask;
import android.widget.ProgressBar;

import com.talbeto.homeworkoutpro.model.droid.DataBaseBOT;

/**
 * Opens the local database in the background while moving the progress bar, then tells the listener.
 */
public class DataBaseTask extends AsyncTask<Void, Integer, Void> {

    public interface LoadingTaskFinishedListener {
        void onTaskFinished();
    }

    private final ProgressBar progressBar;
    private final LoadingTaskFinishedListener finishedListener;

    public DataBaseTask(ProgressBar progressBar, LoadingTaskFinishedListener finishedListener) {
        this.progressBar = progressBar;
        this.finishedListener = finishedListener;
    }

    @Override
    protected Void doInBackground(Void... params) {
        publishProgress(10);
        // The application context is taken from the bar, so the helper does not keep a reference
        // to the activity that owns the view.
        DataBaseBOT db = new DataBaseBOT(progressBar.getContext().getApplicationContext());
        db.getVersionDataBase();
        publishProgress(80);
        db.close();
        publishProgress(100);
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Each publishProgress call passes a single value, so only the first element is read. This
        // runs on the UI thread, where the bar may be changed.
        progressBar.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs on the UI thread after doInBackground returns, so the listener may touch views
        // directly.
        finishedListener.onTaskFinished();
    }
}
