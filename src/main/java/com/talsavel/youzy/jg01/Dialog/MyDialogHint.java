/*
 * Shows a two-button confirm dialog built from the mydialoghint layout. The yes button closes the
 * dialog and then finishes the hosting Activity; the no button only closes the dialog.
 */
package com.talsavel.youzy.jg01.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talsavel.youzy.jg01.R;

/**
 * 退出应用确认
 */
public class MyDialogHint extends Dialog {
	/**
	 * Kept so the yes handler can finish it later; the cast happens at click time, so a Context
	 * that is not an Activity throws ClassCastException there.
	 */
	private Context context;

	public MyDialogHint(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mydialoghint);
		TextView yes = (TextView) findViewById(R.id.dialog_hint_text_yes);
		TextView no = (TextView) findViewById(R.id.dialog_hint_text_no);
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed first so that its window is gone before the owning
				// Activity finishes.
				dismiss();
				((Activity) context).finish();
			}
		});
		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
