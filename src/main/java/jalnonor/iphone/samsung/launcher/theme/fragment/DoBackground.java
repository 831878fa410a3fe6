/*
 * Runs a Mydelegate's inBackground work off the main thread and hands the result to its onFinish,
 * optionally with a wait dialog shown meanwhile. The dialog is created and dismissed by runnables
 * posted to the context's main looper, and they share dialogWaitEmergency; one queue runs them in
 * posting order, so creation comes before dismissal.
 */
package jalnonor.iphone.samsung.launcher.theme.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import jalnonor.iphone.samsung.launcher.theme.R;

public class DoBackground extends AsyncTask<Void, Void, Object> {
    Mydelegate delegate;
    Context context;
    /**
     * Set by the posted runnable in onPreExecute and reset to null once dismissed; stays null when
     * show_progress is false.
     */
    Dialog dialogWaitEmergency;
    boolean show_progress;

    public DoBackground(Mydelegate delegate, Context context, boolean showProgress) {
        this.delegate = delegate;
        this.context = context;
        this.show_progress = showProgress;
    }

    protected void onPreExecute() {
        if (this.show_progress) {
            // Posted rather than shown inline, so the dialog appears only after this onPreExecute
            // has returned to the main looper.
            new Handler(this.context.getMainLooper()).post(new Runnable() {
                public void run() {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(DoBackground.this.context, R.style.Theme_AppCompat_Dialog_Alert);
                        LayoutInflater layoutInflater = (LayoutInflater) DoBackground.this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        DoBackground.this.dialogWaitEmergency = builder.setView(layoutInflater.inflate(R.layout.dialog_wait, null)).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        super.onPreExecute();
    }

    protected Object doInBackground(Void... voids) {
        // Runs on the AsyncTask worker thread; the returned value, null included, reaches
        // onPostExecute unchanged.
        return this.delegate.inBackground();
    }

    protected void onPostExecute(final Object result) {
        try {
            // Dismissal is only queued here, so onFinish below runs while the dialog is still
            // visible, and the dialog is dismissed even if onFinish throws.
            new Handler(this.context.getMainLooper()).post(new Runnable() {
                public void run() {
                    if (DoBackground.this.dialogWaitEmergency != null && DoBackground.this.dialogWaitEmergency.isShowing()) {
                        DoBackground.this.dialogWaitEmergency.dismiss();
                        DoBackground.this.dialogWaitEmergency.cancel();
                        DoBackground.this.dialogWaitEmergency.hide();
                        DoBackground.this.dialogWaitEmergency = null;
                    }
                }
            });
            // Any exception thrown by onFinish is caught and its stack trace printed.
            this.delegate.onFinish(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onCancelled() {
        if (this.dialogWaitEmergency != null && this.dialogWaitEmergency.isShowing()) {
            this.dialogWaitEmergency.dismiss();
            this.dialogWaitEmergency.cancel();
            this.dialogWaitEmergency.hide();
            this.dialogWaitEmergency = null;
            super.onCancelled();
        }
    }
}
