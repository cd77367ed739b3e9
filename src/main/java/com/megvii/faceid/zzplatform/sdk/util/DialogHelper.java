package com.megvii.faceid.zzplatform.sdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.megvii.faceid.zzplatform.sdk.R;

/**
 * The detect screen's dialogs.
 */
public class DialogHelper {
    private final Activity activity;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * A choice in the given layout (dialog_check_result): the message, and the two buttons with their actions.
     */
    public AlertDialog showDialog(int layoutRes, String message, String positiveText, String negativeText,
                                  View.OnClickListener positive, View.OnClickListener negative) {
        View view = activity.getLayoutInflater().inflate(layoutRes, null);
        ((TextView) view.findViewById(R.id.tv_megvii_dialog_title)).setText(message);
        TextView retry = (TextView) view.findViewById(R.id.tv_megvii_retry);
        retry.setText(positiveText);
        retry.setOnClickListener(positive);
        TextView exit = (TextView) view.findViewById(R.id.tv_megvii_exit);
        exit.setText(negativeText);
        exit.setOnClickListener(negative);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
        dialog.show();
        return dialog;
    }

    /**
     * An error with an OK button; with finish set, closing it closes the screen.
     */
    public void showErrorDialog(String message, final boolean finish) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (finish) {
                            activity.finish();
                        }
                    }
                }).show();
    }

    public ProgressDialog showProgressDialog(String title, String message, DialogInterface.OnCancelListener cancel) {
        return ProgressDialog.show(activity, title, message, true, cancel != null, cancel);
    }

    public void dismissProgressDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
