/*
 * Drives the shared screens in Robolectric and checks what each one shows or starts. The policy
 * test sends both policy screens through leave, once by the accept button and once by back, and
 * reads the PolicyDisplayed preference after each one to tell which screen records acceptance.
 */
package in.perfectsquares.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {

	@Test
	public void disclaimerShowsItsText()
	{
		Activity activity = Robolectric.buildActivity(Disclaimer.class).setup().get();
		// Disclaimer's whole content is expected to be a single TextView, the first child of the
		// content frame.
		TextView text = (TextView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(activity.getString(R.string.disclaimer_text), text.getText().toString());
	}

	@Test
	public void faceBookHandsItsPageToAViewer()
	{
		Activity activity = Robolectric.buildActivity(FaceBook.class).setup().get();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://www.facebook.com/sampleappsstudio", view.getDataString());
	}

	@Test
	public void policiesOpenTheNamedActivityOnAcceptOrBack()
	{
		SharedPreferences policy = RuntimeEnvironment.getApplication()
				.getSharedPreferences("PolicyDisplayed", Context.MODE_PRIVATE);
		// PrivacyPolicy runs first in each round, so the assertFalse shows it never stores the
		// flag, even on accept. The clear at the end lets the back round prove that
		// PrivacyPolicyCamera sets the flag by itself.
		for (boolean accept : new boolean[] { true, false })
		{
			leave(PrivacyPolicy.class, accept);
			assertFalse(policy.getBoolean("Shown", false));
			leave(PrivacyPolicyCamera.class, accept);
			assertTrue(policy.getBoolean("Shown", false));
			policy.edit().clear().commit();
		}
	}

	private static void leave(Class<? extends Activity> screen, boolean accept)
	{
		// Disclaimer serves only as a class name to return to. The final check shows that the
		// screen starts whatever activity the extra names.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
				.putExtra("MainActivity", Disclaimer.class.getName());
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		assertTrue(((TextView) activity.findViewById(R.id.text)).getText().toString().contains("Privacy Policy"));
		if (accept)
		{
			activity.findViewById(R.id.accept).performClick();
		}
		else
		{
			activity.onBackPressed();
		}
		assertEquals(Disclaimer.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
