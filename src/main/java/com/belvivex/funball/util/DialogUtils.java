/*
 * Shows toasts, an untitled dialog wrapping a given view, OK/Cancel confirmations and one modal
 * progress dialog. The progress dialog lives in a single static field shared by every caller.
 * Showing a new one first dismisses the previous one, and dismissProgressDialog closes whatever is
 * current and clears the field. Show and dismiss calls made from different screens therefore act
 * on the same dialog.
 */
package com.belvivex.funball.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

public class DialogUtils {

	/**
	 * Holds only the most recent progress dialog, and through it that dialog's Context, until it
	 * is dismissed.
	 */
	private static Dialog progressDialog;

	public static Dialog showProgressDialogWithMessage(Context context, String message) {
		dismissProgressDialog();
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		// Non-cancelable, so the back key does not close it; only dismissProgressDialog does.
		dialog.setCancelable(false);
		dialog.show();
		progressDialog = dialog;
		return dialog;
	}

	public static Dialog showProgressDialog(Context context) {
		return showProgressDialogWithMessage(context, null);
	}

	public static void dismissProgressDialog() {
		// The isShowing check skips a dialog that is already closed; the field is cleared either
		// way, so repeated calls are harmless.
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static void showToastText(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}


	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static Dialog showDialog(Context context, View view) {
		Dialog dialog = new Dialog(context);
		// The title feature must be requested before setContentView, or the request is rejected.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		dialog.show();
		return dialog;
	}

	public static void showConfirmDialog(Context context, String message, final Runnable onConfirm) {
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Runs only on OK; Cancel has a null listener and just closes the dialog.
						onConfirm.run();
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}

	public static void showConfirmDialogWithResId(Context context, int resId, Runnable onConfirm) {
		showConfirmDialog(context, context.getString(resId), onConfirm);
	}
}
