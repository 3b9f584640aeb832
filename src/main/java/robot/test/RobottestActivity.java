/*
 * Runs one screen whose direction buttons and options menu choose one of many raw audio clips and
 * play it through one shared MediaPlayer. The menu sets the static product number and codeType,
 * and each button sets the static command number. playSound then looks up the clip from those
 * three values. product, codeType, upccode and firetest are kept in SharedPreferences under
 * PREFS_NAME: onCreate reads them, and save writes them after a menu save, after a code comes back
 * from the codeentry screen, and on destroy. A code returned from codeentry decides whether the
 * fire button is shown.
 */
package robot.test;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * The selection state is held in static fields, so every instance of this activity shares product,
 * codeType, command and upccode.
 */
public class RobottestActivity extends Activity {
	
	public static boolean buttonSoundAlert = true;
	/**
	 * Numeric form of the last code returned from codeentry, persisted as Fire_Test; only
	 * onActivityResult compares it with fixed values to set the fire button's visibility.
	 */
	public int firetest = 0;
	/**
	 * Last code text: it is sent to codeentry as the Intent_Code extra and replaced by the one
	 * that comes back, and stays empty until one is stored or entered.
	 */
	public static String upccode = "";
	Button fire;
	/**
	 * One player reused for every clip: playSound resets it before loading each new source, and
	 * releaseMediaPlayer frees it on destroy.
	 */
	public MediaPlayer mp;	
	
	/**
	 * Tags the codeentry launch so that onActivityResult can tell its result apart from any other.
	 */
	private static final int REQUEST_CODE = 10;
	private static final String PREFS_NAME = "app_settings";
	
	/**
	 * Chooses which of playSound's two clip tables is searched: 2 selects the first block and 1
	 * the second, while any other value falls back to one fixed clip.
	 */
	public static int codeType;
	/**
	 * Last action number set by a button: 1 up, 2 down, 3 and 4 left and right, 5 stop, and 10
	 * fire. Products 31-39 reuse 5 to 9 for their turn and stop variants. The left and right
	 * handlers read the previous value back to pick a variant.
	 */
	public static int command;
	/**
	 * Selected model number set from the menu. Only 11-14, 21-26 and 31-34 have rows in playSound,
	 * so 0, the starting default, matches none and gets the starting clip.
	 */
	public static int product;
	public static int counter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
						
		// Kept in a field because onActivityResult changes its visibility later.
		fire = findViewById(R.id.buttonFire);
		
		
		// The hardware volume keys then adjust the music stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		/* Default to product 0 and code 1 */
		product = 0;
		codeType = 1;
			
		// Loads the saved values; product and codeType keep the defaults above when none are stored.
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		codeType = settings.getInt("command", codeType);
		product = settings.getInt("saved_robot", product);
		upccode = settings.getString("Saved_Code", upccode);
		// firetest is restored here, but the fire button is still hidden below until a new code
		// arrives in onActivityResult.
		firetest = settings.getInt("Fire_Test", firetest);
					
		// Created once here; playSound only resets and reloads it after this.
		mp = new MediaPlayer();
		
		// Writes the loaded values straight back, so on first run the defaults become the stored
		// values.
		save();
		
		fire.setOnClickListener(new View.OnClickListener() {

		    public void onClick(View v) {
		    	// Command 10 has rows only for products 31-34; for any other product playSound
		    	// keeps its starting clip.
		    	command = 10;
		        playSound(product, command);
		    }
		});
		
		// Hidden on every start, whatever value firetest was restored to.
		fire.setVisibility(View.GONE);

		// Each handler stores its action in the static command before playing, so a later handler
		// can read the last action.
		Button goForward = findViewById(R.id.buttonUp);
		goForward.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                
            	command = 1;
         	   	playSound(product, command);  
            }
		});
		
		Button goReverse = findViewById(R.id.buttonDown);
		goReverse.setOnClickListener(new View.OnClickListener() {

            @Override
			public void onClick(View v) {
		    	// Command 2 is also remembered, so a following left or right press on products
		    	// 31-39 picks the reverse variant.
		    	command = 2;
		    	playSound(product, command);
		    }
		});

		Button goLeft = findViewById(R.id.buttonLeft);
		goLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                                 
            	// For products 31-39 the left result depends on the previous command: after a down
            	// press (2) it becomes 6, otherwise 5. For example, product 33 with down then left
            	// plays the 33/6 clip, and a second left then sees 6 and gives 5. Other products
            	// always use 3.
            	if (product > 30 && product < 40) {
            		
            		if (command == 2) {
            			
            			command = 6;
            			
            		} else {
            			
            			command = 5;
            			
            		}
            		
            	} else {
            		
            		command = 3;
            		
            	}
                
            	playSound(product, command);
            }
		});
		
        Button goRight = findViewById(R.id.buttonRight);
        goRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                                 
            	// Mirrors the left handler: for products 31-39 it gives 8 after a down press and 7
            	// otherwise, so down, right, right plays 8 then 7. Other products always use 4.
            	if (product > 30 && product < 40) {
            		
            		if (command == 2) {
            			
            			command = 8;
            			
            		} else {
            			
            			command = 7;
            			
            		}
            		
            	} else {
            		
            		command = 4;
            		
            	}
            	            	
            	playSound(product, command);
            }
        });

        Button goStop = findViewById(R.id.buttonStop);
        goStop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            	// Stop maps to 9 for products 31-39 and to 5 for all others, so command 5 means
            	// stop only outside that range.
            	if (product > 30 && product < 40) {
            		
            		command = 9;
            		
            	} else {
            		
            		command = 5;
            		
            	}
            	
            	playSound(product, command);
                   
            }

        });
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Each item either changes state held in memory or opens another screen. Changes to
		// codeType and product are only stored when save next runs.
		switch (item.getItemId()) {
		
			case R.id.item1:
				Toast.makeText(getBaseContext(), "Code Type changed to 1.", Toast.LENGTH_SHORT).show();
				// Takes effect on the next button press, since playSound reads codeType on every
				// call.
				codeType = 1;
				break;
			
			case R.id.item2:
				Toast.makeText(getBaseContext(), "Code Type changed to 2.", Toast.LENGTH_SHORT).show();
				codeType = 2;
				break;
			
			case R.id.save:
				save();
				Toast.makeText(getBaseContext(), "Settings saved.", Toast.LENGTH_SHORT).show();
				break;
			
			case R.id.help:
				help();
				break;
				
				//Red TrekBot
			case R.id.Robot_9:
				Toast.makeText(getBaseContext(), "DeskPet updated to Red TrekBot.", Toast.LENGTH_SHORT).show();
				// The menu sets only 11-14, 21, 22, 24, 25 and 31-34; the rows for 23 and 26 in
				// playSound are reached only through a stored value.
				product = 25;
				break;
			case R.id.robot_1:
				Toast.makeText(getBaseContext(), "DeskPet updated to Red Bug.", Toast.LENGTH_SHORT).show();
				product = 11;
				break;
				
				//Blue Bug
			case R.id.Robot_2:
				Toast.makeText(getBaseContext(), "DeskPet updated to Blue Bug.", Toast.LENGTH_SHORT).show();
				product = 12;
				break;
				
				//White Bug
			case R.id.Robot_3:
				Toast.makeText(getBaseContext(), "DeskPet updated to White Bug.", Toast.LENGTH_SHORT).show();
				product = 13;
				break;
				
				//Green Bug
			case R.id.Robot_4:
				Toast.makeText(getBaseContext(), "DeskPet updated to Green Bug.", Toast.LENGTH_SHORT).show();
				product = 14;
				break;
				
			case R.id.Robot_5:
				Toast.makeText(getBaseContext(), "DeskPet updated to Blue TrekBot.", Toast.LENGTH_SHORT).show();
				product = 21;
				break;
				
				
			case R.id.Robot_6:
				Toast.makeText(getBaseContext(), "DeskPet updated to Black TrekBot.", Toast.LENGTH_SHORT).show();
				product = 22;
				break;
				
			case R.id.Robot_8: 
				Toast.makeText(getBaseContext(), "DeskPet updated to Clear TrekBot.", Toast.LENGTH_SHORT).show();
				product = 24;
				break; 
				
			case R.id.Robot_11: 
				Toast.makeText(getBaseContext(), "DeskPet updated to Orange TankBot.", Toast.LENGTH_SHORT).show();
				product = 31;
				break; 
				
			case R.id.Robot_12: 
				Toast.makeText(getBaseContext(), "DeskPet updated to Green TankBot.", Toast.LENGTH_SHORT).show();
				product = 32;
				break; 
				
			case R.id.Robot_13: 
				Toast.makeText(getBaseContext(), "DeskPet updated to Blue TankBot.", Toast.LENGTH_SHORT).show();
				product = 33;
				break; 
				
			case R.id.Robot_14: 
				Toast.makeText(getBaseContext(), "DeskPet updated to Gray TankBot.", Toast.LENGTH_SHORT).show();
				product = 34;
				break;
				
			case R.id.upccode:
				entercode();
				break;
		}
		// Returns true for every item, including ids not listed above.
		return true;
	}
	
	
	
	/**
	 * Opens codeentry with the current code as the Intent_Code extra; the reply comes back to
	 * onActivityResult under REQUEST_CODE.
	 */
	public void entercode() {
		Intent j = new Intent (this, codeentry.class);
		j.putExtra("Intent_Code", upccode);
		startActivityForResult(j, REQUEST_CODE);
	}
	
	/**
	 * Acts only on an OK result for REQUEST_CODE that carries Intent_Code; any other result leaves
	 * the code, firetest and the fire button as they were.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		if (resultCode == RESULT_OK && requestCode == REQUEST_CODE && data.hasExtra("Intent_Code")) {
		
		upccode=data.getExtras().getString("Intent_Code");
		
			// The returned text must be decimal digits within int range. Integer.valueOf throws
			// NumberFormatException for anything else, and that happens before save runs.
			firetest = Integer.valueOf(upccode);
		
		// Stores the new code and firetest at once.
		save();

		// Four codes, 1860, 1870, 1880 and 1890, show the fire button; any other number hides it
		// again.
		if (firetest == 1860) {
			fire.setVisibility(View.VISIBLE); 
		} 
		else if (firetest == 1870) {
			fire.setVisibility(View.VISIBLE);
		} 
		else if (firetest == 1880) {
			fire.setVisibility(View.VISIBLE);
		}
		else if (firetest == 1890) {
			fire.setVisibility(View.VISIBLE);
		} else {
			fire.setVisibility(View.GONE);
		}
	}
}
	
	/**
	 * Opens the help screen; no result comes back to this activity.
	 */
	private void help () {
		
		Intent i = new Intent(this,help.class);
		startActivity(i);
	
	}
	
	/**
	 * Writes all four persisted fields through one editor, so they are stored together.
	 */
	private void save () {
	
			// The key "command" holds codeType, not the command field.
			// Every key here must match the one read in onCreate.
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			SharedPreferences.Editor prefEditor = settings.edit();
			prefEditor.putInt("command", codeType);
			prefEditor.putInt("saved_robot", product);
			prefEditor.putString("Saved_Code", upccode);
			prefEditor.putInt("Fire_Test", firetest);
			// commit writes synchronously, unlike apply, so the values are on storage when save
			// returns, at the cost of blocking the UI thread briefly.
			prefEditor.commit();
		}

	/**
	 * The parameters shadow the static fields of the same names, and every caller here passes
	 * those fields, so both hold the same values. The method looks up one clip, loads it into the
	 * shared player and starts it.
	 */
	private void playSound (int product, int command) {
		
		System.out.println("!!!!!PLAY SOUND");
		
		// reset puts the player back in its idle state so setDataSource may be called again;
		// loading a second source without it throws IllegalStateException.
		mp.reset();
		

		try {
			
			// Starting clip, kept when codeType is 1 or 2 but no row matches. For example, product
			// 22 with command 2, or product 0 on first start, plays this clip.
			int sound = R.raw.stopredbug;
			
			// Each row tests product and command together; the first match wins and the rows after
			// it are skipped.
			if (codeType == 2) {
				
			//Red Skitterflip
				if (product == 11 && command == 1) {sound = R.raw.fwdredskitterflip;}
				else if (product == 11 && command == 2) {sound = R.raw.bwdredskitterflip;}
				else if (product == 11 && command == 3) {sound = R.raw.leftredskitterflip;}
				else if (product == 11 && command == 4) {sound = R.raw.rightredskitterflip;}
				else if (product == 11 && command == 5) {sound = R.raw.stopredskitterflip;}
		//Blue Bug Flip
				else if (product == 12 && command == 1) {sound = R.raw.fwdbluebugflip;}
				else if (product == 12 && command == 2) {sound = R.raw.bwdbluebugflip;}
				else if (product == 12 && command == 3) {sound = R.raw.leftbluebugflip;}
				else if (product == 12 && command == 4) {sound = R.raw.rightbluebugflip;}
				else if (product == 12 && command == 5) {sound = R.raw.stopbluebugflip;}
	             
		//White Bug Flip
				else if (product == 13 && command == 1) {sound = R.raw.fwdwhitebugflip;}
				else if (product == 13 && command == 2) {sound = R.raw.bwdwhitebugflip;}
				else if (product == 13 && command == 3) {sound = R.raw.leftwhitebugflip;}
				else if (product == 13 && command == 4) {sound = R.raw.rightwhitebugflip;}
				else if (product == 13 && command == 5) {sound = R.raw.stopwhitebugflip;}
		//Green Bug FLip
				else if (product == 14 && command == 1) {sound = R.raw.fwdgreenbugflip;}
				else if (product == 14 && command == 2) {sound = R.raw.bwdgreenbugflip;}
				else if (product == 14 && command == 3) {sound = R.raw.leftgreenbugflip;}
				else if (product == 14 && command == 4) {sound = R.raw.rightgreenbugflip;}
				else if (product == 14 && command == 5) {sound = R.raw.stopgreenbugflip;}
		//Blue Trek Flip
				else if (product == 21 && command == 1) {sound = R.raw.fwdbluetrekflip;}
				else if (product == 21 && command == 2) {sound = R.raw.bwdbluetrekflip;}
				else if (product == 21 && command == 3) {sound = R.raw.leftbluetrekflip;}
				else if (product == 21 && command == 4) {sound = R.raw.rightbluetrekflip;}
				else if (product == 21 && command == 5) {sound = R.raw.stopbluetrekflip;}
		//Black Trek Flip
				else if (product == 22 && command == 1) {sound = R.raw.fwdblacktrekflip;}
				else if (product == 22 && command == 3) {sound = R.raw.leftblacktrekflip;}
				else if (product == 22 && command == 4) {sound = R.raw.rightblacktrekflip;}
				else if (product == 22 && command == 5) {sound = R.raw.stopblacktrekflip;}
		//Blue Trek Flip
				else if (product == 23 && command == 1) {sound = R.raw.fwdbluetrekflip;}
				else if (product == 23 && command == 2) {sound = R.raw.bwdbluetrekflip;}
				else if (product == 23 && command == 3) {sound = R.raw.leftbluetrekflip;}
				else if (product == 23 && command == 4) {sound = R.raw.rightbluetrekflip;}
				else if (product == 23 && command == 5) {sound = R.raw.stopbluetrekflip;}
		//Clear Trek Flip
				else if (product == 24 && command == 1) {sound = R.raw.fwdcleartrekflip;}
				else if (product == 24 && command == 2) {sound = R.raw.bwdcleartrekflip;}
				else if (product == 24 && command == 3) {sound = R.raw.leftcleartrekflip;}
				else if (product == 24 && command == 4) {sound = R.raw.rightcleartrekflip;}
				else if (product == 24 && command == 5) {sound = R.raw.stopcleartrekflip;}
		//Red Trek FLip
				else if (product == 25 && command == 1) {sound = R.raw.fwdredtrekflip;}
				else if (product == 25 && command == 2) {sound = R.raw.bwdredtrekflip;}
				else if (product == 25 && command == 3) {sound = R.raw.leftredtrekflip;}
				else if (product == 25 && command == 4) {sound = R.raw.rightredtrekflip;}
				else if (product == 25 && command == 5) {sound = R.raw.stopredtrekflip;}
		//Other Red Trek Flip
				else if (product == 26 && command == 1) {sound = R.raw.fwdredtrekflip;}
				else if (product == 26 && command == 2) {sound = R.raw.bwdredtrekflip;}
				else if (product == 26 && command == 3) {sound = R.raw.leftredtrekflip;}
				else if (product == 26 && command == 4) {sound = R.raw.rightredtrekflip;}
				else if (product == 26 && command == 5) {sound = R.raw.stopredtrekflip;}
				
		//Orange TankBot Flip
				else if (product == 31 && command == 1) {sound = R.raw.lfrforangetankflip;}
				else if (product == 31 && command == 2) {sound = R.raw.lbrborangetankflip;}
				else if (product == 31 && command == 3) {sound = R.raw.lbrforangetankflip;}
				else if (product == 31 && command == 4) {sound = R.raw.lfrborangetankflip;}
				else if (product == 31 && command == 5) {sound = R.raw.lsrforangetankflip;}
				else if (product == 31 && command == 6) {sound = R.raw.lsrborangetankflip;}
				else if (product == 31 && command == 7) {sound = R.raw.lfrsorangetankflip;}
				else if (product == 31 && command == 8) {sound = R.raw.lbrsorangetankflip;}
				else if (product == 31 && command == 9) {sound = R.raw.lsrsorangetankflip;}
				else if (product == 31 && command == 10) {sound = R.raw.fireorangetankflip;}
				
		//Green TankBot Flip
				else if (product == 32 && command == 1) {sound = R.raw.lfrfgreentankflip;}
				else if (product == 32 && command == 2) {sound = R.raw.lbrbgreentankflip;}
				else if (product == 32 && command == 3) {sound = R.raw.lbrfgreentankflip;}
				else if (product == 32 && command == 4) {sound = R.raw.lfrbgreentankflip;}
				else if (product == 32 && command == 5) {sound = R.raw.lsrfgreentankflip;}
				else if (product == 32 && command == 6) {sound = R.raw.lsrbgreentankflip;}
				else if (product == 32 && command == 7) {sound = R.raw.lfrsgreentankflip;}
				else if (product == 32 && command == 8) {sound = R.raw.lbrsgreentankflip;}
				else if (product == 32 && command == 9) {sound = R.raw.lsrsgreentankflip;}
				else if (product == 32 && command == 10) {sound = R.raw.firegreentankflip;}
		//Blue TankBot
				else if (product == 33 && command == 1) {sound = R.raw.lfrfbluetankflip;}
				else if (product == 33 && command == 2) {sound = R.raw.lbrbbluetankflip;}
				else if (product == 33 && command == 3) {sound = R.raw.lbrfbluetankflip;}
				else if (product == 33 && command == 4) {sound = R.raw.lfrbbluetankflip;}
				else if (product == 33 && command == 5) {sound = R.raw.lsrfbluetankflip;}
				else if (product == 33 && command == 6) {sound = R.raw.lsrbbluetankflip;}
				else if (product == 33 && command == 7) {sound = R.raw.lfrsbluetankflip;}
				else if (product == 33 && command == 8) {sound = R.raw.lbrsbluetankflip;}
				else if (product == 33 && command == 9) {sound = R.raw.lsrsbluetankflip;}
				else if (product == 33 && command == 10) {sound = R.raw.firebluetankflip;}
		//Gray TankBOt Flip
				else if (product == 34 && command == 1) {sound = R.raw.lfrfgreytankflip;}
				else if (product == 34 && command == 2) {sound = R.raw.lbrbgreytankflip;}
				else if (product == 34 && command == 3) {sound = R.raw.lbrfgreytankflip;}
				else if (product == 34 && command == 4) {sound = R.raw.lfrbgreytankflip;}
				else if (product == 34 && command == 5) {sound = R.raw.lsrfgreytankflip;}
				else if (product == 34 && command == 6) {sound = R.raw.lsrbgreytankflip;}
				else if (product == 34 && command == 7) {sound = R.raw.lfrsgreytankflip;}
				else if (product == 34 && command == 8) {sound = R.raw.lbrsgreytankflip;}
				else if (product == 34 && command == 9) {sound = R.raw.lsrsgreytankflip;}
				else if (product == 34 && command == 10) {sound = R.raw.firegreytankflip;}
			}
			
			
			else if (codeType == 1){
			//Red Bug
				if (product == 11 && command == 1) {sound = R.raw.fwdredbug;}
				else if (product == 11 && command == 2) {sound = R.raw.bwdredbug;}
				else if (product == 11 && command == 3) {sound = R.raw.leftredbug;}
				else if (product == 11 && command == 4) {sound = R.raw.rightredbug;}
				else if (product == 11 && command == 5) {sound = R.raw.stopredbug;}

			//Blue Bug
				 else if (product == 12 && command == 1) {sound = R.raw.fwdbluebug;}
				 else if (product == 12 && command == 2) {sound = R.raw.bwdbluebug;}
				 else if (product == 12 && command == 3) {sound = R.raw.leftbluebug;}
				 else if (product == 12 && command == 4) {sound = R.raw.rightbluebug;}
				 else if (product == 12 && command == 5) {sound = R.raw.stopbluebug;}
	             
			//White Bug
				 else if (product == 13 && command == 1) {sound = R.raw.fwdwhitebug;}
				 else if (product == 13 && command == 2) {sound = R.raw.bwdwhitebug;}
				 else if (product == 13 && command == 3) {sound = R.raw.leftwhitebug;}
				 else if (product == 13 && command == 4) {sound = R.raw.rightwhitebug;}
				 else if (product == 13 && command == 5) {sound = R.raw.stopwhitebug;}
			//Green Bug
				 else if (product == 14 && command == 1) {sound = R.raw.fwdgreenbug;}
				 else if (product == 14 && command == 2) {sound = R.raw.bwdgreenbug;}
				 else if (product == 14 && command == 3) {sound = R.raw.leftgreenbug;}
				 else if (product == 14 && command == 4) {sound = R.raw.rightgreenbug;}
				 else if (product == 14 && command == 5) {sound = R.raw.stopgreenbug;}
			//Blue Trek     
				else if (product == 21 && command == 1) {sound = R.raw.fwdbluetrek;}
				else if (product == 21 && command == 2) {sound = R.raw.bwdbluetrek;}
				else if (product == 21 && command == 3) {sound = R.raw.leftbluetrek;}
				else if (product == 21 && command == 4) {sound = R.raw.rightbluetrek;}
				else if (product == 21 && command == 5) {sound = R.raw.stopbluetrek;}
             
			//Black Trek
				else if (product == 22 && command == 1) {sound = R.raw.fwdblacktrek;}
				else if (product == 22 && command == 3) {sound = R.raw.leftblacktrek;}
				else if (product == 22 && command == 4) {sound = R.raw.rightblacktrek;}
				else if (product == 22 && command == 5) {sound = R.raw.stopblacktrek;}
				
			//New Blue Trek
				else if (product == 23 && command == 1) {sound = R.raw.fwdbluetrek;}
				else if (product == 23 && command == 2) {sound = R.raw.bwdbluetrek;}
				else if (product == 23 && command == 3) {sound = R.raw.leftbluetrek;}
				else if (product == 23 && command == 4) {sound = R.raw.rightbluetrek;}
				else if (product == 23 && command == 5) {sound = R.raw.stopbluetrek;}
             
			//Clear Trek
				else if (product == 24 && command == 1) {sound = R.raw.fwdcleartrek;}
				else if (product == 24 && command == 2) {sound = R.raw.bwdcleartrek;}
				else if (product == 24 && command == 3) {sound = R.raw.leftcleartrek;}
				else if (product == 24 && command == 4) {sound = R.raw.rightcleartrek;}
				else if (product == 24 && command == 5) {sound = R.raw.stopcleartrek;}
             
			//Red Trek
				else if (product == 25 && command == 1) {sound = R.raw.fwdredtrek;}
				else if (product == 25 && command == 2) {sound = R.raw.bwdredtrek;}
				else if (product == 25 && command == 3) {sound = R.raw.leftredtrek;}
				else if (product == 25 && command == 4) {sound = R.raw.rightredtrek;}
				else if (product == 25 && command == 5) {sound = R.raw.stopredtrek;}
			//New Red TrekBot
				else if (product == 26 && command == 1) {sound = R.raw.fwdredtrek;}
				else if (product == 26 && command == 2) {sound = R.raw.bwdredtrek;}
				else if (product == 26 && command == 3) {sound = R.raw.leftredtrek;}
				else if (product == 26 && command == 4) {sound = R.raw.rightredtrek;}
				else if (product == 26 && command == 5) {sound = R.raw.stopredtrek;}
			
			
			//Orange Tank Bot
			
				else if (product == 31 && command == 1) {sound = R.raw.lfrforangetank;}
				else if (product == 31 && command == 2) {sound = R.raw.lbrborangetank;}
				else if (product == 31 && command == 3) {sound = R.raw.lbrforangetank;}
				else if (product == 31 && command == 4) {sound = R.raw.lfrborangetank;}
				else if (product == 31 && command == 5) {sound = R.raw.lsrforangetank;}
				else if (product == 31 && command == 6) {sound = R.raw.lsrborangetank;}
				else if (product == 31 && command == 7) {sound = R.raw.lfrsorangetank;}
				else if (product == 31 && command == 8) {sound = R.raw.lbrsorangetank;}
				else if (product == 31 && command == 9) {sound = R.raw.lsrsorangetank;}
				else if (product == 31 && command == 10) {sound = R.raw.fireorangetank;}
				
			//Green Tank Bot
				else if (product == 32 && command == 1) {sound = R.raw.lfrfgreentank;}
				else if (product == 32 && command == 2) {sound = R.raw.lbrbgreentank;}
				else if (product == 32 && command == 3) {sound = R.raw.lbrfgreentank;}
				else if (product == 32 && command == 4) {sound = R.raw.lfrbgreentank;}
				else if (product == 32 && command == 5) {sound = R.raw.lsrfgreentank;}
				else if (product == 32 && command == 6) {sound = R.raw.lsrbgreentank;}
				else if (product == 32 && command == 7) {sound = R.raw.lfrsgreentank;}
				else if (product == 32 && command == 8) {sound = R.raw.lbrsgreentank;}
				else if (product == 32 && command == 9) {sound = R.raw.lsrsgreentank;}
				else if (product == 32 && command == 10) {sound = R.raw.firegreentank;}
				
			//Blue Tank Bot
				else if (product == 33 && command == 1) {sound = R.raw.lfrfbluetank;}
				else if (product == 33 && command == 2) {sound = R.raw.lbrbbluetank;}
				else if (product == 33 && command == 3) {sound = R.raw.lbrfbluetank;}
				else if (product == 33 && command == 4) {sound = R.raw.lfrbbluetank;}
				else if (product == 33 && command == 5) {sound = R.raw.lsrfbluetank;}
				else if (product == 33 && command == 6) {sound = R.raw.lsrbbluetank;}
				else if (product == 33 && command == 7) {sound = R.raw.lfrsbluetank;}
				else if (product == 33 && command == 8) {sound = R.raw.lbrsbluetank;}
				else if (product == 33 && command == 9) {sound = R.raw.lsrsbluetank;}
				else if (product == 33 && command == 10) {sound = R.raw.firebluetank;}
				
			//Gray Tank Bot
				else if (product == 34 && command == 1) {sound = R.raw.lfrfgreytank;}
				else if (product == 34 && command == 2) {sound = R.raw.lbrbgreytank;}
				else if (product == 34 && command == 3) {sound = R.raw.lbrfgreytank;}
				else if (product == 34 && command == 4) {sound = R.raw.lfrbgreytank;}
				else if (product == 34 && command == 5) {sound = R.raw.lsrfgreytank;}
				else if (product == 34 && command == 6) {sound = R.raw.lsrbgreytank;}
				else if (product == 34 && command == 7) {sound = R.raw.lfrsgreytank;}
				else if (product == 34 && command == 8) {sound = R.raw.lbrsgreytank;}
				else if (product == 34 && command == 9) {sound = R.raw.lsrsgreytank;}
				else if (product == 34 && command == 10) {sound = R.raw.firegreytank;}
			}
			else
				sound = R.raw.stopredskitterflip;
			
			
				// Raw resources live inside the app package, so this gives a descriptor plus an
				// offset and length rather than a separate file. It returns null for a resource
				// stored compressed.
				AssetFileDescriptor afd = getResources().openRawResourceFd(sound);
				
				if (afd != null) {
					
					// The offset and length select only this clip's bytes from the package file
					// the descriptor points to.
					mp.setDataSource(
						afd.getFileDescriptor(),
						afd.getStartOffset(),
						afd.getLength());
					
					// The player needs the descriptor only during setDataSource, so it is closed
					// before prepare.
					afd.close();
					// prepare blocks the calling thread, here the UI thread, until the clip is
					// ready to play.
					mp.prepare();
			
				} else {
			
					System.out.println("Error");
				
				}
			
			mp.setLooping(false);
			// Plays from the beginning because the player was just reset and prepared with the new
			// clip.
			mp.start();
		}
		catch (Exception e){
			// A failure in loading or starting is printed, and the press then plays nothing.
			System.out.println("EXCEPTION CAUGHT");
			e.printStackTrace();
		}
			
		// Registers a new listener on each call, replacing the earlier one; it stops the player
		// when a clip ends, and the next playSound resets it anyway.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                    // This mp is the callback's parameter, the player that finished, which is the
                    // same object as the shared field.
                    mp.stop();
            }
    });    
	}
		
		protected void onPause() {
			super.onPause();
		}
		/**
		 * Calls save so that menu changes made without pressing save are still kept.
		 */
		protected void onDestroy() {
			super.onDestroy();
			releaseMediaPlayer();
			save();
		}
		/**
		 * Checks for a null player. After release the field still refers to the released object,
		 * so it must not be played again.
		 */
		public void releaseMediaPlayer() {
			if (mp != null) {
				mp.release();
			}
			
		}
	}
