package in.perfectsquares.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Decides whether to show a rate prompt, using the launch count and times stored in the "apprater"
 * preferences.
 */
public class RateMe {
	private final static int DAYS_UNTIL_PROMPT = 1;
	private final static int LAUNCHES_UNTIL_PROMPT = 2;

	/**
	 * Returns true only when the dialog is shown. It always returns false once "dontshowagain" is
	 * set. Edits made here are committed on each launch that gets past that check; a dialog button
	 * commits its choice later.
	 */
	public static boolean app_launched(final Context mContext) {
		SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
		if (prefs.getBoolean("dontshowagain", false)) {
			return false;
		}

		final String appName = mContext.getPackageName();

		final SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}

		// Stays 0 until "Remind me later" is chosen, so until then the daily check passes.
		// 86400000 ms is 24 × 60 × 60 × 1000, one day.
		long remindMeTime = prefs.getLong("remindMeTime", 0);

		if (launch_count < LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() - date_firstLaunch < DAYS_UNTIL_PROMPT * 86400000L) {
			editor.commit();
			return false;
		}
		// Prompt at most once a day after "Remind me later"
		if (System.currentTimeMillis() - remindMeTime >= 86400000L) {
			// The dialog buttons share this editor, so their commits also write any values still
			// pending from this call.
			showRateDialog(mContext, editor, appName);
			editor.commit();
			return true;
		}
		editor.commit();
		return false;
	}

	private static void showRateDialog(final Context mContext,
			final SharedPreferences.Editor editor, final String appName) {
		final Dialog dialog = new Dialog(mContext);
		dialog.setTitle("Rate Me");

		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(mContext);
		tv.setText("If you enjoy using this application, please take a moment to rate us. Thanks for your support!");
		// setWidth takes pixels, so 650 does not scale with screen density.
		tv.setWidth(650);
		tv.setTextSize(18);
		tv.setPadding(4, 3, 4, 10);
		ll.addView(tv);

		Button b1 = new Button(mContext);
		b1.setText("Rate me now!");
		b1.setTextColor(Color.parseColor("#0072BA"));
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the store page by package name. "&hl=en" sets the page language to
				// English.
				mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/details?id="
								+ appName + "&hl=en")));
				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				dialog.dismiss();
			}
		});
		ll.addView(b1);

		Button b2 = new Button(mContext);
		b2.setText("Remind me later");
		b2.setTextColor(Color.parseColor("#0072BA"));
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (editor != null) {
					editor.putLong("remindMeTime", System.currentTimeMillis());
					editor.commit();
				}
				dialog.dismiss();
			}
		});
		ll.addView(b2);

		Button b3 = new Button(mContext);
		b3.setText("No, thanks");
		b3.setTextColor(Color.parseColor("#0072BA"));
		b3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				dialog.dismiss();
			}
		});
		ll.addView(b3);

		dialog.setContentView(ll);
		dialog.show();
	}
}
