/*
 * Shows a text field and a save button; save copies the field into upccode and closes, and finish
 * returns that value to the launching activity as the "Intent_Code" extra.
 */
package robot.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class codeentry extends Activity{
	private EditText edittext;
	/**
	 * Stays empty if the activity finishes before save is pressed, so the fallback code is
	 * returned.
	 */
	public String upccode="";


	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 	  
		setContentView(R.layout.codeentry);
		Button save = findViewById(R.id.savebutton);
		save.setOnClickListener(new View.OnClickListener () {
			public void onClick(View v) {
				edittext = findViewById(R.id.editText1);
				upccode=edittext.getText().toString();
				finish();
			}
		}
				);


	}
	// Returns the entered code to the caller, falling back to "1111" when nothing was entered
	@Override
	public void finish() {
		if ("".equals(upccode)) {upccode="1111";}
		Intent data = new Intent();
		data.putExtra("Intent_Code", upccode);
		// The result is RESULT_OK even on fallback, so callers cannot tell an empty entry from the
		// result code.
		setResult(RESULT_OK,data);
		super.finish();
	}

}
