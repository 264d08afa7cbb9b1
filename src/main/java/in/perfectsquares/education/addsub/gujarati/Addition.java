/*
 * Runs an addition drill: each round picks two numbers from 1 to 99, shows them as text from
 * Util.numbers, and fills four buttons with the right sum and three nearby wrong sums in random
 * order. A tap is checked against the static correctAnswer that getOptions sets. The tap shows a
 * random praise or retry prompt, and the next question is posted one second later. While the
 * prompt text is non-empty, further taps are ignored, and showPracticeQuestion clears it to open
 * the next round.
 */
package in.perfectsquares.education.addsub.gujarati;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class Addition extends Activity {

	private TextView	lhs;
	private TextView	rhs;

	private TextView	option1;
	private TextView	option2;
	private TextView	option3;
	private TextView	option4;

	private TextView	promptText;
	private TextView	scoreText;

	/**
	 * Shared by every instance. It picks the operands, the distractor offsets and the feedback
	 * prompt.
	 */
	private static Random	random	= new Random();

	/**
	 * Written by getOptions on each new question and read by all four click listeners. Because it
	 * is static, any caller of getOptions replaces it.
	 */
	static String			correctAnswer;

	/**
	 * score counts correct taps. totalQuestions counts questions shown so far, including the one
	 * on screen.
	 */
	int						score	= 0;
	int						totalQuestions	= 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addition);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		// Request for Ads
		AdRequest adRequest = new AdRequest.Builder().build();

		// Load ads into Banner Ads
		adView.loadAd(adRequest);

		lhs = (TextView) findViewById(R.id.lhs);
		rhs = (TextView) findViewById(R.id.rhs);

		option1 = (TextView) findViewById(R.id.one);
		option2 = (TextView) findViewById(R.id.two);
		option3 = (TextView) findViewById(R.id.three);
		option4 = (TextView) findViewById(R.id.four);

		promptText = (TextView) findViewById(R.id.correctText);

		scoreText = (TextView) findViewById(R.id.scoreText);

		// Built before the listeners are attached, so the first click always finds a runnable to
		// post.
		nextQuestion = new Runnable() {

			@Override
			public void run()
			{
				showPracticeQuestion();

			}
		};

		option1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				// Feedback still shows, so this question is answered and the next one is on its way.
				if (promptText.length() > 0)
				{
					return;
				}
				if (option1.getText().equals(correctAnswer))
				{
					promptText.setText(Util.correctPrompts[random.nextInt(Util.correctPrompts.length)]);
					score++;
				}
				else
				{
					promptText.setText(Util.wrongPrompts[random.nextInt(Util.wrongPrompts.length)]);
				}
				// The prompt stays on screen for the one-second delay. The empty-text guard above
				// therefore blocks a second tap from scoring twice or posting another question.
				handler.postDelayed(nextQuestion, 1000);
			}
		});

		option2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				if (promptText.length() > 0)
				{
					return;
				}
				if (option2.getText().equals(correctAnswer))
				{
					promptText.setText(Util.correctPrompts[random.nextInt(Util.correctPrompts.length)]);
					score++;
				}
				else
				{
					promptText.setText(Util.wrongPrompts[random.nextInt(Util.wrongPrompts.length)]);
				}
				handler.postDelayed(nextQuestion, 1000);
			}
		});

		option3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				if (promptText.length() > 0)
				{
					return;
				}
				if (option3.getText().equals(correctAnswer))
				{
					promptText.setText(Util.correctPrompts[random.nextInt(Util.correctPrompts.length)]);
					score++;
				}
				else
				{
					promptText.setText(Util.wrongPrompts[random.nextInt(Util.wrongPrompts.length)]);
				}
				handler.postDelayed(nextQuestion, 1000);
			}
		});

		option4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				if (promptText.length() > 0)
				{
					return;
				}
				if (option4.getText().equals(correctAnswer))
				{
					promptText.setText(Util.correctPrompts[random.nextInt(Util.correctPrompts.length)]);
					score++;
				}
				else
				{
					promptText.setText(Util.wrongPrompts[random.nextInt(Util.wrongPrompts.length)]);
				}
				handler.postDelayed(nextQuestion, 1000);
			}
		});
		// Draws the first question right away. Later ones come only through the handler after an
		// answer.
		showPracticeQuestion();
	}

	Runnable	nextQuestion;
	/**
	 * Created while the activity is being built, so the posted runnable runs on that thread's
	 * queue, where the views may be updated.
	 */
	Handler		handler	= new Handler();

	private void showPracticeQuestion()
	{
		// Emptying the prompt is what lets the click listeners accept an answer again.
		promptText.setText("");
		// nextInt(99) yields 0 to 98, so each operand is 1 to 99 and the sum is 2 to 198.
		int numLHS = random.nextInt(99) + 1;
		int numRHS = random.nextInt(99) + 1;

		lhs.setText(Util.numtoString(Util.numbers, numLHS));
		rhs.setText(Util.numtoString(Util.numbers, numRHS));

		// Display answer choices
		List<String> values = getOptions(numLHS, numRHS);

		option1.setText(values.get(0));
		option2.setText(values.get(1));
		option3.setText(values.get(2));
		option4.setText(values.get(3));
		// The score is printed before the count is bumped, so it shows answered questions. The
		// first screen reads "0 / 0", and after one correct tap the next reads "1 / 1".
		scoreText.setText(score + " / " + totalQuestions);
		totalQuestions++;
		// Asked for on every new question, including the first.
		Util.showInterstitial();
	}

	/**
	 * Returns four distinct strings, one of them the right sum. It also stores that sum in
	 * correctAnswer as a side effect.
	 */
	public static List<String> getOptions(int numLHS, int numRHS)
	{
		Set<String> values = new HashSet<String>();

		correctAnswer = Util.numtoString(Util.numbers, numLHS + numRHS);

		values.add(correctAnswer);

		// The set drops repeats, so the loop keeps drawing until four different strings exist.
		while (values.size() < 4)
		{
			// Each offset term is one of -1, 1, 3 or 5, so a distractor is the sum plus an even
			// shift from -2 to 10. For 40+25 with draws of 3 and -1 the result is 67, and a shift
			// of 0 just repeats the answer and is discarded.
			values.add(Util.numtoString(Util.numbers,
					numLHS + (random.nextInt(4) * 2 - 1) + numRHS + (random.nextInt(4) * 2 - 1)));
		}

		List<String> valueList = new ArrayList<String>();
		valueList.addAll(values);
		// HashSet iteration order is not random, so shuffling keeps the right answer from landing
		// in a predictable button.
		Collections.shuffle(valueList);

		return valueList;
	}
}
