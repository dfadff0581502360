/*
 * Prompt dialog with one message and one confirm button, built from the mydialogtishi layout.
 * Callers set the texts through init and the click handler through setListener, and the views
 * receive them only in onCreate.
 */
package com.talsavel.youzy.jg01.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.talsavel.youzy.jg01.R;

public class MyDialogTishi extends Dialog {
	public Mydialog_interface listener;
	private TextView dialog_tishi_text_yes;
	private TextView dialog_tishi_text_context;
	public String yes;
	public String contexts;

	/**
	 * Only stores the values; if the dialog has already been created, the views are not updated.
	 */
	public void init(String yes, String context) {
		this.yes = yes;
		this.contexts = context;
	}

	/**
	 * Must be called before the dialog is first shown, because initview calls listener.yes()
	 * without a null check.
	 */
	public void setListener(Mydialog_interface listener) {
		this.listener = listener;
	}

	public MyDialogTishi(Context context, int theme) {
		super(context, theme);
	}

	protected MyDialogTishi(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public MyDialogTishi(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mydialogtishi);
		initview();
	}

	public void initview() {
		dialog_tishi_text_context = (TextView) findViewById(R.id.dialog_tishi_text_context);
		dialog_tishi_text_yes = (TextView) findViewById(R.id.dialog_tishi_text_yes);
		// listener.yes() must return the View.OnClickListener for the confirm button.
		dialog_tishi_text_yes.setOnClickListener(listener.yes());
		dialog_tishi_text_yes.setText(yes);
		dialog_tishi_text_context.setText(contexts);
	}
}
