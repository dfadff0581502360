/*
 * Shows a loading dialog whose dialog_loging layout contains an image whose background is a frame
 * animation, and starts that animation once the dialog is created.
 */
package com.talsavel.youzy.jg01.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.talsavel.youzy.jg01.R;

public class MyDialogloging extends Dialog {
	private ImageView loading_progress;
	private AnimationDrawable animationDrawable;

	public MyDialogloging(Context context, int theme) {
		super(context, theme);
	}

	protected MyDialogloging(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public MyDialogloging(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loging);

		loading_progress = (ImageView) findViewById(R.id.loading_progress);
		// The layout must give loading_progress an AnimationDrawable background, or this cast
		// throws ClassCastException.
		animationDrawable = (AnimationDrawable) loading_progress.getBackground();
		// The start is posted to the view's queue so it runs after the view is attached and laid
		// out; AnimationDrawable often does not play when started directly in onCreate.
		loading_progress.post(new Runnable() {
			@Override
			public void run() {
				animationDrawable.start();
			}
		});
	}

}
