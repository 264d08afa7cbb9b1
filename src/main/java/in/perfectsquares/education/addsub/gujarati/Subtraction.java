/*
 * Runs a subtraction drill with the same flow as the addition one. Two numbers from 1 to 99 are
 * shown, four buttons carry the true difference and three nearby wrong ones, and a tap is compared
 * with the static correctAnswer. The tap shows a random praise or retry prompt and queues the next
 * question after one second. A non-empty prompt marks the current question as answered, and
 * showPracticeQuestion empties it when the next one appears.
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

public class Subtraction extends Activity {

	private TextView			lhs;
	private TextView			rhs;

	private TextView			option1;
	private TextView			option2;
	private TextView			option3;
	private TextView			option4;

	private TextView			promptText;
	private TextView			scoreText;

	/**
	 * One generator for all instances. It supplies operands, offsets and prompt choices.
	 */
	static Random				random	= new Random();
	/**
	 * Set by getOptions for each question and compared against by every button listener. Since the
	 * field is static, the last getOptions call decides it.
	 */
	static String				correctAnswer;

	/**
	 * totalQuestions is bumped when a question is shown, while score grows only on correct taps.
	 */
	int							score	= 0;
	int							totalQuestions	= 0;

	Runnable					nextQuestion;
	/**
	 * Built with the activity on its creating thread, so nextQuestion later runs where the
	 * TextViews may be changed.
	 */
	Handler						handler	= new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subtract);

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

		// Posted by every listener, so the next question appears only after a tap, never on a
		// timer of its own.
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
				// During the one-second wait the prompt is non-empty, so any further tap returns
				// early without scoring.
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
		// The first question is shown directly. Each later one arrives through the handler.
		showPracticeQuestion();
	}

	private void showPracticeQuestion()
	{
		// Clearing this re-arms all four listeners for the new question.
		promptText.setText("");
		// Both operands fall in 1 to 99. Nothing orders them, so the difference ranges from -98 to
		// 98 and can be zero or negative.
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
		// The tally is shown before the increment, so it counts only finished questions, for
		// example "3 / 5" after five answered.
		scoreText.setText(score + " / " + totalQuestions);
		totalQuestions++;
		// Requested again for each question shown.
		Util.showInterstitial();
	}

	/**
	 * Returns the true difference and three other values as four distinct, shuffled strings. It
	 * also leaves the true difference in correctAnswer.
	 */
	public static List<String> getOptions(int numLHS, int numRHS)
	{
		Set<String> values = new HashSet<String>();

		correctAnswer = Util.numtoString(Util.numbers, numLHS - numRHS);

		values.add(correctAnswer);

		// Distractors are drawn until the set holds four different strings. Duplicates, including
		// the answer itself, are simply not added.
		while (values.size() < 4)
		{
			// Each offset is -1, 1, 3 or 5, so the shift is their difference, an even number from
			// -6 to 6. For 50-20 with draws of 5 and -1 the distractor is 55-19=36.
			values.add(Util.numtoString(Util.numbers,
					numLHS + (random.nextInt(4) * 2 - 1) - (numRHS + (random.nextInt(4) * 2 - 1))));
		}

		List<String> valueList = new ArrayList<String>();
		valueList.addAll(values);
		// Without this, the set's iteration order would decide which button holds the answer.
		Collections.shuffle(valueList);

		return valueList;
	}
}
