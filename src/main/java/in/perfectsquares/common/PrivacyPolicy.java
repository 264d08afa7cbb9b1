/*
 * Shows a fixed privacy policy and terms text, then hands control to an activity whose class name
 * the caller supplies. onCreate reads a fully qualified class name from the launching Intent's
 * "MainActivity" extra and resolves it into the cls field. It then inflates the policy layout,
 * wires the accept button and fills the text view from an HTML string. The accept button and the
 * back key each start an activity for cls and then finish this one, so either exit replaces this
 * screen. cls is the state these paths share, and it is set before the listener is attached.
 */
package in.perfectsquares.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class PrivacyPolicy extends Activity {

	/**
	 * Target activity class, resolved once in onCreate and read by the accept listener and by
	 * onBackPressed when each builds its explicit Intent.
	 */
	private Class<?> cls;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getExtras returns null when the Intent carries no extras, so the launcher must supply a
		// Bundle with a "MainActivity" string naming the next activity by its fully qualified
		// class name.
		Bundle extras = getIntent().getExtras();
		String main = extras.getString("MainActivity");

		try {
			// Class.forName needs the full binary name, such as package plus class; a simple class
			// name on its own would not resolve.
			cls = Class.forName(main);
		} catch (ClassNotFoundException e) {

			// On a failed lookup the trace is only printed, cls keeps its default null, and
			// onCreate goes on to build the screen.
			e.printStackTrace();
		}

		// The layout has to be inflated before the findViewById calls below, because they look up
		// views inside it.
		setContentView(R.layout.privacy_policy);

		Button accept = (Button) findViewById(R.id.accept);
		// The anonymous listener reads the cls field through the enclosing activity when the click
		// happens, not when the listener is created.
		accept.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The explicit Intent targets cls within this app's context, using the class
				// resolved from the caller's extra.
				Intent intent = new Intent(PrivacyPolicy.this, cls);
				startActivity(intent);
				// Finishing after starting the target takes this screen off the back stack, so
				// pressing back in the target does not return to the policy.
				PrivacyPolicy.this.finish();
			}
		});

		// The text is one constant assembled by concatenation and rendered by Html.fromHtml into
		// styled text, so section breaks come from the heading, list and br tags, not from the
		// line breaks in the source; changing the policy means editing these literals.
		TextView disclaimer = (TextView) findViewById(R.id.text);
		disclaimer
				.setText(Html
						.fromHtml("<html>"
								+ "<body>"
								+ "<h2>Privacy Policy and Terms of Service</h2>"
								+ "This Privacy Policy describes our practices regarding the collection, use and disclosure of the information we collect from and about you when you use our mobile application (the 'Application'). "
								+ "We take our obligations regarding your privacy seriously and have made every effort to draft this Privacy Policy in a manner that is clear "
								+ "and easy for you to understand. By accessing or using the Application, you agree to this Privacy Policy and our Terms of Service."
								+ "<h3><u>Privacy Policy</u></h3>"
								+ "<h4>Collection of Information</h4>"
								+ "<ul>"
								+ "<li><b>Information You Provide to Us</b></li>"
								+ "<br/>"
								+ "We collect personal information, such as your name and email address, when you start using our Application. You might be required to login using Facebook OAuth or similar services offered by major service providers such as Google or Yahoo!."
								+ "<br/><br/>"
								+ "All the information that you provide to us is used by us explicitly to uniquely identify you and give you a personalized app experience. "
								+ "When you install multiple applications from us, we may link your information across all the accounts.<br/><br/>"
								+

								"<li><b>Automatically Collected Information</b></li><br/>"
								+ "When you install our Application, we automatically collect your email address and phone number. We explicitly use this information to uniquely "
								+ "identify you and give you a personalized app experience along with providing you updates regarding our applications in form of Newsletters. We also collect information about your Contacts in form of "
								+ "email addresses. We may notify your contacts via emails regarding our applications in form of Newsletters. <br/><br/>"

								+ "</ul>"
								+ "<h4>How We Protect Your Information</h4>"
								+ "The security of your information is important to us. We use commercially reasonable and industry-standard physical, managerial, and technical "
								+ "safeguards to preserve the integrity and security of your information. For example, we continuously and regularly back up your ui.login.ui.login.data to help prevent "
								+ "ui.login.ui.login.data loss and aid in ui.login.ui.login.data recovery. We also guard against common web attack vectors, with access restrictions on our servers to "
								+ "secure our network and better protect your information."
								+

								"<h4>How We Share Your Information</h4>"
								+ "We may share the information we collect from you with third parties as detailed below.<br/><br/>"
								+ "<ul>"
								+ "<li><b>As Directed By You</b></li><br/>If you elect to use a third party application to access the Application, "
								+ "then we may share or disclose your account and Profile information and your Content with that third party application as directed by you. "
								+ "Please remember that we are not responsible for the privacy practices of such third parties so you should make sure you trust the application and that "
								+ "it has a privacy policy acceptable to you.<br/><br/>"
								+ "<li><b>With Trusted Service Providers and Business Partners</b></li><br/>We may utilize trusted third party service providers to assist us in "
								+ "delivering our Application or related services. For example, we may use third parties to help host our Application, send out email updates, or process payments. "
								+ "These service providers may have access to your information for the limited purpose of providing the service we have contracted with them to provide. They "
								+ "are required to have a privacy policy and security standards in place that are at least as protective of your information as is this Privacy Policy. "
								+ "We may also store personal information in locations not within our direct control (for instance, on servers or databases co-located "
								+ "with hosting providers).<br/><br/>"
								+ "<li><b>With Law Enforcement or In Order to Protect Our Rights</b></li><br/>We may disclose your information (including your personally identifiable information) if required to do "
								+ "so by law or subpoena and if the relevant request meets relevant Law Enforcement Guidelines. "
								+ "We may also disclose your information to our legal counsel, governmental authorities or law enforcement if we "
								+ "believe that it is reasonably necessary to do so in order to comply with a law or regulation; to protect the safety of any person; to address fraud, or security or technical issues."
								+ "<br/><br/>"
								+ "<li><b>In an Aggregate and Non-Personally Identifiable Manner</b></li><br/>"
								+ "We may disclose aggregate non-personally identifiable information (such as aggregate and anonymous usage ui.login.ui.login.data, platform types, etc.) about the overall "
								+ "use of our Application publicly or with interested third parties to help them understand, or to help us improve, the Application.</ul>"
								+

								"<h3><u>Terms of Service</u></h3>"
								+

								"<h4>Advertising</h4>"
								+ "This application may be ad supported which means that the application screen may show various ads. "
								+ "Ad formats may include, but are not limited to Interstitial, or Banner sized ads."

								+

								"<h4>No Warranty</h4>"
								+ "THE APPLICATION IS PROVIDED ON AN 'AS IS' AND 'AS AVAILABLE' BASIS WITHOUT ANY WARRANTY OF ANY KIND, WHETHER EXPRESS OR IMPLIED, INCLUDING BUT NOT LIMITED TO IMPLIED "
								+ "WARRANTIES OF MERCHANTABILITY, FITNESS FOR A PARTICULAR PURPOSE, OR NON-INFRINGEMENT. WE ARE NOT RESPONSIBLE FOR ANY THIRD PARTY CONTENT THAT YOU "
								+ "DOWNLOAD OR OTHERWISE OBTAIN THROUGH THE USE OF THE APPLICATION OR FOR ANY DAMAGE OR LOSS OF DATA THAT MAY RESULT. WE DO NOT WARRANT, "
								+ "ENDORSE, GUARANTEE, OR ASSUME RESPONSIBILITY FOR ANY THIRD PARTY APPLICATION OR SERVICE THAT PROVIDES ACCESS TO OUR APPLICATION."
								+ "<br/><br/>"
								+ "We make no representations that the Application is appropriate or available for use in all geographic locations. You access or use the Application from your jurisdictions "
								+ "do so at your own risk and are responsible for compliance with all applicable local laws and regulations, including but not limited to export and import regulations."

								+

								"<h3><u>Contact</u></h3>"
								+ "Any queries regarding our Privacy Policy or Terms of Service mentioned as above may be directed at support@sampleappsstudio.example."
								+ "<br/>" + "</body>" + "</html>"));

	}

	/**
	 * Replaces the default back behaviour, which would simply close this screen, with the same
	 * outcome as accepting: open cls and finish.
	 */
	@Override
	public void onBackPressed() {
		// Built exactly like the accept path, so it also depends on cls having been resolved in
		// onCreate.
		Intent intent = new Intent(this, cls);
		startActivity(intent);
		this.finish();
	}
}
