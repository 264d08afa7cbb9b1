/*
 * Shows a policy text for a camera app and records that the user has seen it before moving on to a
 * caller-named activity. onCreate keeps the application context, resolves the class named by the
 * "MainActivity" extra into cls, inflates the privacy_policy layout and sets the HTML text. The
 * accept button and the back key each write Shown=true into the private "PolicyDisplayed"
 * preferences and commit it, then start cls and finish. ctx and cls are the state shared between
 * onCreate and both exits.
 */
package in.perfectsquares.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class PrivacyPolicyCamera extends Activity {

	private Class<?> cls;
	/**
	 * Application context kept so the click listener and onBackPressed can open the preferences
	 * file; a preferences name refers to the same file whichever context of the app opens it.
	 */
	private Context ctx;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Captured before the listener is attached, since the listener reads ctx on click.
		ctx = getApplicationContext();

		Bundle extras = getIntent().getExtras();
		// The launching Intent must carry a fully qualified class name under "MainActivity";
		// getExtras returns null when the Intent has no extras.
		String main = extras.getString("MainActivity");

		try {
			cls = Class.forName(main);
		} catch (ClassNotFoundException e) {

			// If the name does not resolve, the trace is printed and cls keeps its default null.
			e.printStackTrace();
		}

		// This is the same layout the general policy screen uses, and it must contain the accept
		// button and text view looked up below.
		setContentView(R.layout.privacy_policy);

		Button accept = (Button) findViewById(R.id.accept);
		accept.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The file name and key must stay identical here and in onBackPressed, or the two
				// exits would record the flag in different places; MODE_PRIVATE limits the file to
				// this app.
				SharedPreferences sp = ctx.getSharedPreferences(
						"PolicyDisplayed", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("Shown", true);
				// commit writes the flag synchronously, before the next activity is started; its
				// boolean result is ignored.
				editor.commit();

				Intent intent = new Intent(PrivacyPolicyCamera.this, cls);
				startActivity(intent);
				PrivacyPolicyCamera.this.finish();
			}
		});

		TextView disclaimer = (TextView) findViewById(R.id.text);
		// Unlike the general policy, this text says no personal data is collected and explains the
		// camera and storage permissions.
		disclaimer
				.setText(Html
						.fromHtml("<html>"
								+ " <body>"
								+ " <h2>Privacy Policy and Terms of Service</h2>"
								+ "This Privacy Policy describes our practices regarding the collection, use and disclosure of the information we collect from and about you when you use our mobile application (the 'Application'). "
								+ "We take our obligations regarding your privacy seriously and have made every effort to draft this Privacy Policy in a manner that is clear "
								+ "and easy for you to understand. By accessing or using the Application, you agree to this Privacy Policy and our Terms of Service."
								+

								"<h3> <u>Privacy Policy</u> </h3>"
								+

								" <h3>Collection of Information</h3>"
								+ " <br/>"
								+ "We do not collect any personal information, such as your name, email address, or any other personally sensitive ui.login.ui.login.data "
								+ "from the user. We ask for permission to access your device camera, and read/write access to your "
								+ "device storage merely for user's enhanced experience.<br/> <br/>"
								+ " We facilitate our users using 'Share' option, but we do not control the option selected by the user as well as the information "
								+ "shared on the selected channel by the user. As the end user of this application, you are solely responsible for any information "
								+ "whatsoever shared by you while using this application. <br/> <br/>"
								+

								" <h3> <u>Terms of Service</u> </h3>"
								+

								" <h4>Advertising:</h4> This application may be ad supported which means that the application screen may show "
								+ "various ads. Ad formats may include, but are not limited to Interstitial, or Banner sized ads."
								+

								"<h4>No Warranty</h4>"
								+ "THE APPLICATION IS PROVIDED ON AN 'AS IS' AND 'AS AVAILABLE' BASIS WITHOUT ANY WARRANTY OF ANY KIND, WHETHER EXPRESS OR IMPLIED, INCLUDING BUT NOT LIMITED TO IMPLIED "
								+ "WARRANTIES OF MERCHANTABILITY, FITNESS FOR A PARTICULAR PURPOSE, OR NON-INFRINGEMENT. WE ARE NOT RESPONSIBLE FOR ANY THIRD PARTY CONTENT THAT YOU "
								+ "DOWNLOAD OR OTHERWISE OBTAIN THROUGH THE USE OF THE APPLICATION OR FOR ANY DAMAGE OR LOSS OF DATA THAT MAY RESULT. WE DO NOT WARRANT, "
								+ "ENDORSE, GUARANTEE, OR ASSUME RESPONSIBILITY FOR ANY THIRD PARTY APPLICATION OR SERVICE THAT PROVIDES ACCESS TO OUR APPLICATION."
								+ "<br/>"
								+ " <br/>"
								+ "We make no representations that the Application is appropriate or available for use in all geographic locations. You access or use the Application from your jurisdictions "
								+ "do so at your own risk and are responsible for compliance with all applicable local laws and regulations, including but not limited to export and import regulations."

								+

								"<h3> <u>Contact</u> </h3>"
								+ "Any queries regarding our Privacy Policy or Terms of Service mentioned as above may be directed at support@sampleappsstudio.example."
								+ "<br/>" + " </body>" + " </html>"));

	}

	/**
	 * Back counts as acceptance: it records the same flag before leaving, so whichever way the
	 * user exits, Shown ends up true.
	 */
	@Override
	public void onBackPressed() {
		SharedPreferences sp = ctx.getSharedPreferences("PolicyDisplayed",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("Shown", true);
		editor.commit();

		Intent intent = new Intent(this, cls);
		startActivity(intent);
		this.finish();
	}
}
