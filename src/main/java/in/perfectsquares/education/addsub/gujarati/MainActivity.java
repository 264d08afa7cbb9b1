package in.perfectsquares.education.addsub.gujarati;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import in.perfectsquares.common.Disclaimer;
import in.perfectsquares.common.FaceBook;
import in.perfectsquares.common.PrivacyPolicy;
import in.perfectsquares.common.PrivacyPolicyCamera;
import in.perfectsquares.common.RateMe;

/**
 * The app's start. On the first run it hands over to the policy, which comes back here once
 * accepted; later runs show a menu of the screens.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// PrivacyPolicyCamera stores this flag when its policy is accepted.
		if (!getSharedPreferences("PolicyDisplayed", MODE_PRIVATE).getBoolean("Shown", false))
		{
			startActivity(policy(PrivacyPolicyCamera.class));
			finish();
			return;
		}

		setContentView(R.layout.main);

		startOnClick(R.id.addition, new Intent(this, Addition.class));
		startOnClick(R.id.subtraction, new Intent(this, Subtraction.class));
		startOnClick(R.id.test, new Intent(this, Test.class));
		startOnClick(R.id.disclaimer, new Intent(this, Disclaimer.class));
		startOnClick(R.id.facebook, new Intent(this, FaceBook.class));
		startOnClick(R.id.privacy, policy(PrivacyPolicy.class));

		RateMe.app_launched(this);

		Util.interstitial = new InterstitialAd(this);
		Util.interstitial.loadAd(new AdRequest.Builder().build());
	}

	/** A policy screen that opens this activity again when it is left. */
	private Intent policy(Class<?> policyScreen)
	{
		return new Intent(this, policyScreen).putExtra("MainActivity", MainActivity.class.getName());
	}

	private void startOnClick(int buttonId, final Intent intent)
	{
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				startActivity(intent);
			}
		});
	}
}
