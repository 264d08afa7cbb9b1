/*
 * Runs a mixed test. Each question randomly picks addition or subtraction of two numbers from 1 to
 * 99, shows the plus or minus image, and fills four buttons from Addition.getOptions or
 * Subtraction.getOptions. The correct text is kept in this activity's own correctAnswer field, and
 * the listeners compare taps against it. Answer handling matches the practice screens: a random
 * prompt appears, taps are ignored while it shows, and the next question is posted after one
 * second. The running tally appears in scoreText.
 */
package in.perfectsquares.education.addsub.gujarati;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.Random;

public class Test extends Activity {

	private TextView			lhs;
	private TextView			rhs;

	private TextView			option1;
	private TextView			option2;
	private TextView			option3;
	private TextView			option4;

	private TextView			promptText;
	private TextView			scoreText;

	Random						random	= new Random();
	/**
	 * An instance field, separate from the static ones in Addition and Subtraction.
	 * showTestQuestion sets it, and the click listeners read it.
	 */
	String						correctAnswer;
	Runnable					nextQuestion;

	/**
	 * score counts correct taps, and totalQuestions counts questions displayed so far.
	 */
	int							score		= 0;
	int							totalQuestions	= 0;
	/**
	 * Swapped between the plus and minus drawables to match the operator of each question.
	 */
	ImageView					operatorImage;
	/**
	 * Tied to the thread that builds the activity, so the delayed runnable updates views there.
	 */
	Handler						handler	= new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test);

		AdView adView = (AdView) findViewById(R.id.adView);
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

		operatorImage = (ImageView) findViewById(R.id.x);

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
				// The prompt stays up for one second, so the early return above rejects extra taps
				// until showTestQuestion clears it.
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

		// Assigned after the listeners but still inside onCreate, so it is set before any tap can
		// be handled.
		nextQuestion = new Runnable() {

			@Override
			public void run()
			{
				showTestQuestion();
			}
		};
		// Shows the first question. The interstitial request after it happens once here, not on
		// every question.
		showTestQuestion();
		Util.showInterstitial();
	}

	private void showTestQuestion()
	{
		promptText.setText("");
		// The tally is written before the increment, so it reflects finished questions only, for
		// example "0 / 0" on the first screen.
		scoreText.setText(score + " / " + totalQuestions);
		totalQuestions++;

		// Draws 0 or 1 with equal odds, choosing addition or subtraction.
		int operator = random.nextInt(2);

		switch (operator)
		{
		case 0: // Addition Operation
			// Operands are 1 to 99, so the sum is 2 to 198.
			int addLHS = random.nextInt(99) + 1;
			int addRHS = random.nextInt(99) + 1;
			// Stored here because the listeners read this field. Addition.getOptions also computes
			// the same string, but only into its own static field.
			correctAnswer = Util.numtoString(Util.numbers, addLHS + addRHS);

			lhs.setText(Util.numtoString(Util.numbers, addLHS));
			rhs.setText(Util.numtoString(Util.numbers, addRHS));

			// Display answer choices
			List<String> addValues = Addition.getOptions(addLHS, addRHS);
			option1.setText(addValues.get(0));
			option2.setText(addValues.get(1));
			option3.setText(addValues.get(2));
			option4.setText(addValues.get(3));
			// Shows the operator so the player can tell which operation this question uses.
			operatorImage.setImageResource(R.drawable.plus);
			break;

		case 1: // Subtraction Operation
			int subtractLHS = random.nextInt(99) + 1;
			int subtractRHS = random.nextInt(99) + 1;
			// No ordering is forced, so this difference may be zero or negative, from -98 to 98.
			correctAnswer = Util.numtoString(Util.numbers, subtractLHS - subtractRHS);

			lhs.setText(Util.numtoString(Util.numbers, subtractLHS));
			rhs.setText(Util.numtoString(Util.numbers, subtractRHS));

			// Display answer choices
			List<String> subtractValues = Subtraction.getOptions(subtractLHS, subtractRHS);
			option1.setText(subtractValues.get(0));
			option2.setText(subtractValues.get(1));
			option3.setText(subtractValues.get(2));
			option4.setText(subtractValues.get(3));
			// Switches the operator image to minus for this question.
			operatorImage.setImageResource(R.drawable.minus);
			break;
		}
	}
}
