/*
 * Displays the disclaimer layout when created and does nothing else.
 */
package in.perfectsquares.common;

import android.app.Activity;
import android.os.Bundle;

public class Disclaimer extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_disclaimer);
	}
}
