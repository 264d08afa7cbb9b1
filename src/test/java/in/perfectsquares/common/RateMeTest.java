/*
 * Checks when RateMe.app_launched, which returns whether it showed its rating dialog, prompts, and
 * what each dialog button does to later launches. Its state lives in the apprater preferences,
 * which the tests edit to move stored times back instead of waiting.
 */
package in.perfectsquares.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateMeTest {

	/**
	 * One day in milliseconds: 24 × 60 × 60 × 1000.
	 */
	private static final long DAY = 86400000L;

	private Activity activity;
	private SharedPreferences prefs;

	@Before
	public void launch()
	{
		// Disclaimer only hosts the dialog and the store intent.
		activity = Robolectric.buildActivity(Disclaimer.class).setup().get();
		prefs = activity.getSharedPreferences("apprater", 0);
	}

	@Test
	public void promptWaitsForTheSecondLaunchOrADay()
	{
		assertFalse(RateMe.app_launched(activity));
		assertTrue(RateMe.app_launched(activity));

		// Clearing also resets the launch count, so the next call is a first launch again. With
		// the first launch dated two days back, it must still prompt.
		prefs.edit().clear().putLong("date_firstlaunch", System.currentTimeMillis() - 2 * DAY).commit();
		assertTrue(RateMe.app_launched(activity));
	}

	@Test
	public void rateNowOpensTheStorePageAndNeverAsksAgain()
	{
		prompt("Rate me now!");
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store link must carry the app's package as its id parameter, followed by more
		// parameters.
		assertTrue(store.getDataString().contains("?id=" + activity.getPackageName() + "&"));
		assertFalse(RateMe.app_launched(activity));
	}

	@Test
	public void remindLaterWaitsADay()
	{
		prompt("Remind me later");
		assertFalse(RateMe.app_launched(activity));
		prefs.edit().putLong("remindMeTime", System.currentTimeMillis() - DAY).commit();
		assertTrue(RateMe.app_launched(activity));
	}

	@Test
	public void noThanksNeverAsksAgain()
	{
		prompt("No, thanks");
		prefs.edit().putLong("remindMeTime", System.currentTimeMillis() - DAY).commit();
		// Unlike remind later, declining stays final even once the reminder time has passed.
		assertFalse(RateMe.app_launched(activity));
	}

	/** Launches until the dialog shows, then taps the button with the given label. */
	private void prompt(String label)
	{
		RateMe.app_launched(activity);
		// The first call counts a launch that never prompts, so the second call is the one that
		// opens the dialog.
		assertTrue(RateMe.app_launched(activity));
		// The buttons sit in a ViewGroup that is the first child of the dialog's content frame.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
				.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++)
		{
			if (buttons.getChildAt(i) instanceof Button && label.equals(((Button) buttons.getChildAt(i)).getText().toString()))
			{
				buttons.getChildAt(i).performClick();
				assertFalse(ShadowDialog.getLatestDialog().isShowing());
				return;
			}
		}
		throw new AssertionError("no button " + label);
	}
}
