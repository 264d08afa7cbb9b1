/*
 * Plays each practice screen through one right and one wrong answer, and checks the Gujarati
 * number formatting and the options that Addition and Subtraction build. Answers are found by
 * working the sum from the lhs and rhs texts, then matching its Gujarati digits against the four
 * choice views in CHOICES.
 */
package in.perfectsquares.education.addsub.gujarati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

	private static final int[] CHOICES = { R.id.one, R.id.two, R.id.three, R.id.four };

	@Test
	public void additionScoresRightAndWrongAnswers()
	{
		practise(Addition.class);
	}

	@Test
	public void subtractionScoresRightAndWrongAnswers()
	{
		practise(Subtraction.class);
	}

	@Test
	public void testScoresAnswersToTheOperatorItShows()
	{
		for (int i = 0; i < 10; i++)
		{
			// Each pass builds a fresh Test screen and answers by whichever operator its x image
			// shows.
			practise(in.perfectsquares.education.addsub.gujarati.Test.class);
		}
	}

	@Test
	public void numbersAreWrittenInGujaratiDigits()
	{
		assertEquals("૬૨", Util.numtoString(Util.numbers, 62));
		assertEquals("૦", Util.numtoString(Util.numbers, 0));
		assertEquals("-૨૮", Util.numtoString(Util.numbers, -28));
	}

	@Test
	public void optionsAreFourDistinctChoicesOfTheAnswersParity()
	{
		for (int i = 0; i < 50; i++)
		{
			assertOptions(Addition.getOptions(37, 25), 62);
			// 12 − 40 gives −28, so subtraction options follow lhs minus rhs and may be negative.
			assertOptions(Subtraction.getOptions(12, 40), -28);
		}
	}

	private static void assertOptions(List<String> options, int answer)
	{
		// A set of size four built from four strings proves that no option repeats.
		assertEquals(4, new HashSet<String>(options).size());
		assertTrue(options.contains(Util.numtoString(Util.numbers, answer)));
		// For 62, 62 % 2 is 0, so every option must parse to an even number.
		for (String option : options)
		{
			// Java reads Gujarati digits as decimal digits.
			assertEquals(answer % 2, Integer.parseInt(option) % 2);
		}
	}

	/** Two right taps, then after a second a wrong one on the next question. */
	private static void practise(Class<? extends Activity> screen)
	{
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		TextView prompt = activity.findViewById(R.id.correctText);
		TextView score = activity.findViewById(R.id.scoreText);
		assertEquals("0 / 0", score.getText().toString());

		TextView right = choice(activity, true);
		right.performClick();
		right.performClick(); // a second tap on an answered question counts for nothing
		assertTrue(Arrays.asList(Util.correctPrompts).contains(prompt.getText().toString()));
		// The score and prompt update only after a delay, so the main looper runs a second ahead.
		// By then the prompt is blank and the score counts the answer.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("", prompt.getText().toString());
		assertEquals("1 / 1", score.getText().toString());

		// choice runs again here, so it reads the next question's numbers.
		choice(activity, false).performClick();
		assertTrue(Arrays.asList(Util.wrongPrompts).contains(prompt.getText().toString()));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("1 / 2", score.getText().toString());
	}

	/** The choice that answers the question as shown, or one that does not. */
	private static TextView choice(Activity activity, boolean right)
	{
		int lhs = Integer.parseInt(((TextView) activity.findViewById(R.id.lhs)).getText().toString());
		int rhs = Integer.parseInt(((TextView) activity.findViewById(R.id.rhs)).getText().toString());
		// && binds tighter than ||, so Addition is always plus and Subtraction never is. Test is
		// plus only when the x ImageView's private mResource field holds the plus drawable.
		boolean plus = activity instanceof Addition || activity instanceof in.perfectsquares.education.addsub.gujarati.Test
				&& (Integer) ReflectionHelpers.getField(activity.findViewById(R.id.x), "mResource") == R.drawable.plus;
		String answer = Util.numtoString(Util.numbers, plus ? lhs + rhs : lhs - rhs);
		for (int id : CHOICES)
		{
			TextView choice = activity.findViewById(id);
			// Returns the first choice whose match with the answer equals right. With four
			// distinct options, only one can match.
			if (choice.getText().toString().equals(answer) == right)
			{
				return choice;
			}
		}
		throw new AssertionError("no such choice");
	}
}
