/*
 * Dialog that shows a date, a title, a body text and one exit button, using the mydialogcalendar
 * layout. Values given to init are kept in public fields. initdate copies them into the views both
 * when init is called and when the dialog builds its views in onCreate, so init can be called
 * before or after the dialog is shown.
 */
package com.talsavel.youzy.jg01.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talsavel.youzy.jg01.R;

public class MyDialogCalendar extends Dialog {
	private TextView dialogCalendarTextDate;
	private TextView dialogCalendarTextTitle;
	private TextView dialogCalendarTextContext;
	private TextView dialogCalendarTextExit;
	public Mydialog_interface listener;
	public String buttonname;
	public String context;
	public String title;
	public String date;

	/**
	 * The strings are stored first, so they survive even if initdate fails. If the dialog has not
	 * been created yet, the TextView fields are still null and initdate throws. The exception is
	 * caught and printed, and onCreate later applies the stored values.
	 */
	public void init(String buttonname, String context, String title,String date) {
		this.buttonname = buttonname;
		this.context = context;
		this.title = title;
		this.date= date;
		try {
			initdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setListener(Mydialog_interface listener) {
		this.listener = listener;
	}

	public MyDialogCalendar(Context context, int theme) {
		super(context, theme);
	}

	protected MyDialogCalendar(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public MyDialogCalendar(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mydialogcalendar);
		initview();
	}

	/**
	 * The exit button only dismisses the dialog; it fires no callback.
	 */
	public void initview() {
		dialogCalendarTextDate = (TextView) findViewById(R.id.dialog_calendar_text_date);
		dialogCalendarTextTitle = (TextView) findViewById(R.id.dialog_calendar_text_title);
		dialogCalendarTextContext = (TextView) findViewById(R.id.dialog_calendar_text_context);
		dialogCalendarTextExit = (TextView) findViewById(R.id.dialog_calendar_text_exit); 
		dialogCalendarTextExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// Applies whatever init stored; fields never set show as empty text because they are still
		// null.
		initdate();
	}

	/**
	 * Maps the fields to the views: date, title, the context string as body text, and buttonname
	 * as the exit label.
	 */
	private void initdate() {
		dialogCalendarTextDate.setText(date);
		dialogCalendarTextTitle.setText(title);
		dialogCalendarTextContext.setText(context);
		dialogCalendarTextExit.setText(buttonname);
	}

}
