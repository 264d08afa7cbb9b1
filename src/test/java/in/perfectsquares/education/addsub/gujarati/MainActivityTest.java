/*
 * Follows the app from its launcher intent through the first-run policy into the menu, then taps
 * every menu button and checks the interstitial. Each step feeds the next. The intent the first
 * MainActivity starts builds the policy screen, and the intent that screen starts on accept builds
 * the second MainActivity.
 */
package in.perfectsquares.education.addsub.gujarati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import in.perfectsquares.common.Disclaimer;
import in.perfectsquares.common.FaceBook;
import in.perfectsquares.common.PrivacyPolicy;
import in.perfectsquares.common.PrivacyPolicyCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsThePolicyOnceThenAMenuOfEveryScreen()
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

		MainActivity first = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		Intent policy = shadowOf(first).getNextStartedActivity();
		// No Shown flag is stored yet, so the first run must hand over to the camera policy and
		// finish.
		assertEquals(PrivacyPolicyCamera.class.getName(), policy.getComponent().getClassName());
		assertEquals(MainActivity.class.getName(), policy.getStringExtra("MainActivity"));
		assertTrue(first.isFinishing());

		PrivacyPolicyCamera camera = Robolectric.buildActivity(PrivacyPolicyCamera.class, policy).setup().get();
		camera.findViewById(in.perfectsquares.common.R.id.accept).performClick();
		Intent back = shadowOf(camera).getNextStartedActivity();

		MainActivity menu = Robolectric.buildActivity(MainActivity.class, back).setup().get();
		assertFalse(menu.isFinishing());
		// RateMe counts a launch only on the menu run, because the first run returned before
		// reaching it.
		assertEquals(1, app.getSharedPreferences("apprater", 0).getLong("launch_count", 0));

		int[] buttons = { R.id.addition, R.id.subtraction, R.id.test, R.id.disclaimer, R.id.facebook, R.id.privacy };
		// The screens are listed in the same order as the buttons, since each click's started
		// intent is compared by index.
		Class<?>[] screens = { Addition.class, Subtraction.class, in.perfectsquares.education.addsub.gujarati.Test.class,
				Disclaimer.class, FaceBook.class, PrivacyPolicy.class };
		Intent started = null;
		for (int i = 0; i < buttons.length; i++)
		{
			menu.findViewById(buttons[i]).performClick();
			started = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
		}
		// The last intent comes from the privacy button, which names MainActivity as the screen to
		// return to.
		assertEquals(MainActivity.class.getName(), started.getStringExtra("MainActivity"));

		assertTrue(Util.interstitial.isLoaded());
		Robolectric.buildActivity(Addition.class).setup();
		// Util.interstitial is static, so the ad loaded by the menu is the one Addition is
		// expected to show on start. With the InterstitialAd class shown, show clears isLoaded.
		assertFalse(Util.interstitial.isLoaded());
	}
}
