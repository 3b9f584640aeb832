/*
 * Shows the help layout as this activity's whole screen.
 */
package robot.test;

import android.app.Activity;
import android.os.Bundle;

public class help extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}
}
