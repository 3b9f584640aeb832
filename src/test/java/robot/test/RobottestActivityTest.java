/*
 * Drives RobottestActivity under Robolectric: buttons are clicked, menu items are fed to
 * onMenuItemSelected, and each press is checked by which raw clip the activity's player was given.
 * The media player shadow is set up so any clip loads, and each clip's data source is reduced to
 * its start offset to identify it. enterCode runs the codeentry screen for real and passes its
 * result back. Settings are then read straight from the activity's preferences.
 */
package robot.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RobottestActivityTest {

	private ActivityController<RobottestActivity> controller;
	private RobottestActivity activity;
	private Menu menu;

	@Before
	public void start() {
		// These fields are static, so without this reset one test's values would carry over into
		// the next.
		RobottestActivity.command = 0;
		RobottestActivity.upccode = "";
		// Gives every data source default media info, so the shadow player accepts any clip the
		// activity loads.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// Only the start offset is kept, so each clip is recognised by where it starts.
		DataSource.setFileDescriptorTransform((fd, offset) -> "clip at " + offset);
		controller = Robolectric.buildActivity(RobottestActivity.class).setup();
		activity = controller.get();
		// A PopupMenu supplies a real Menu, which the activity fills, so findItem resolves the
		// app's item ids.
		menu = new PopupMenu(activity, activity.findViewById(R.id.buttonUp)).getMenu();
		activity.onCreateOptionsMenu(menu);
	}

	private void choose(int item) {
		// The options-panel feature routes the item the way the framework does when the user picks
		// it from the menu.
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(item));
	}

	private void press(int button, int clip) {
		activity.findViewById(button).performClick();
		// The expected key is built the same way as in the transform above: the clip's start
		// offset in "clip at " form. The clip's entry name is used as the failure message.
		long offset = activity.getResources().openRawResourceFd(clip).getStartOffset();
		assertEquals(activity.getResources().getResourceEntryName(clip), DataSource.toDataSource("clip at " + offset), Shadow.<ShadowMediaPlayer>extract(activity.mp).getDataSource());
		assertTrue(activity.mp.isPlaying());
	}

	private SharedPreferences settings() {
		return activity.getSharedPreferences("app_settings", Activity.MODE_PRIVATE);
	}

	/** Types a code on the entry screen that the menu opens, and hands its answer back. */
	private void enterCode(String code) {
		// The menu item must have started codeentry for a result; the intent it used is reused to
		// build that screen.
		choose(R.id.upccode);
		IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(codeentry.class.getName(), opened.intent.getComponent().getClassName());
		codeentry entry = Robolectric.buildActivity(codeentry.class, opened.intent).setup().get();
		// A null code stands for pressing Back.
		if (code == null) {
			// Android answers Back with finishAfterTransition; Robolectric's onBackPressed skips finish().
			entry.finishAfterTransition();
		} else {
			((EditText) entry.findViewById(R.id.editText1)).setText(code);
			entry.findViewById(R.id.savebutton).performClick();
		}
		assertTrue(entry.isFinishing());
		// Calls the main activity's onActivityResult with whatever code and data codeentry set.
		shadowOf(activity).receiveResult(opened.intent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
	}

	private int fireVisibility() {
		return activity.findViewById(R.id.buttonFire).getVisibility();
	}

	@Test
	public void startShowsTheDriveButtonsWithFireHiddenAndSavesTheDefaults() {
		int[] buttons = {R.id.buttonUp, R.id.buttonDown, R.id.buttonLeft, R.id.buttonRight, R.id.buttonStop};
		String[] words = {"Up", "Down", "Left", "Right", "Stop"};
		for (int i = 0; i < buttons.length; i++) {
			Button button = activity.findViewById(buttons[i]);
			assertEquals(View.VISIBLE, button.getVisibility());
			assertEquals(words[i], button.getText().toString());
		}
		assertEquals(View.GONE, fireVisibility());
		// Both defaults are already written at startup, before anything is saved.
		assertEquals(0, settings().getInt("saved_robot", -1));
		assertEquals(1, settings().getInt("command", -1));
	}

	@Test
	public void choosingARobotToastsItsNameAndPlaysItsClips() {
		// Before a robot is chosen, Up and Left both play the same default clip.
		press(R.id.buttonUp, R.raw.stopredbug);
		press(R.id.buttonLeft, R.raw.stopredbug);
		choose(R.id.robot_1);
		assertEquals("DeskPet updated to Red Bug.", ShadowToast.getTextOfLatestToast());
		press(R.id.buttonUp, R.raw.fwdredbug);
	}

	@Test
	public void codeTypeSwitchesTheClipTable() {
		choose(R.id.robot_1);
		choose(R.id.item2);
		assertEquals("Code Type changed to 2.", ShadowToast.getTextOfLatestToast());
		// Under code type 2 the same button plays a different clip table; switching back to type 1
		// restores the first one.
		press(R.id.buttonDown, R.raw.bwdredskitterflip);
		choose(R.id.item1);
		assertEquals("Code Type changed to 1.", ShadowToast.getTextOfLatestToast());
		press(R.id.buttonDown, R.raw.bwdredbug);
	}

	@Test
	public void tankTurnsBackwardsOnlyRightAfterDown() {
		choose(R.id.Robot_12);
		press(R.id.buttonDown, R.raw.lbrbgreentank);
		// The first Left comes right after Down and plays a different clip from the second Left,
		// so the previous command decides the clip.
		press(R.id.buttonLeft, R.raw.lsrbgreentank);
		press(R.id.buttonLeft, R.raw.lsrfgreentank);
	}

	@Test
	public void turnAndStopRulesOfTanksAndOtherRobots() {
		choose(R.id.Robot_13);
		// Robot_13 is a tank: Right, then Down, then Right and Stop each play a clip that depends
		// on the state before it. Robot_5 gets one plain clip per button.
		press(R.id.buttonRight, R.raw.lfrsbluetank);
		press(R.id.buttonDown, R.raw.lbrbbluetank);
		press(R.id.buttonRight, R.raw.lbrsbluetank);
		press(R.id.buttonStop, R.raw.lsrsbluetank);
		choose(R.id.Robot_5);
		press(R.id.buttonLeft, R.raw.leftbluetrek);
		press(R.id.buttonRight, R.raw.rightbluetrek);
		press(R.id.buttonStop, R.raw.stopbluetrek);
	}

	@Test
	public void aPairWithoutAClipPlaysTheDefaultUnderEitherCodeType() {
		choose(R.id.Robot_6);
		// Robot_6 has no clip for Down, so the default plays under both code types.
		press(R.id.buttonDown, R.raw.stopredbug);
		choose(R.id.item2);
		press(R.id.buttonDown, R.raw.stopredbug);
	}

	@Test
	public void enteringAFireCodeShowsFire() {
		enterCode("1860");
		assertEquals(View.VISIBLE, fireVisibility());
	}

	@Test
	public void onlyTheFourFireCodesShowFire() {
		for (String code : new String[] {"1870", "1880", "1890"}) {
			// A non-fire code between each of the three codes hides Fire again, so each code is
			// tested from the hidden state.
			enterCode("1234");
			assertEquals(View.GONE, fireVisibility());
			enterCode(code);
			assertEquals(View.VISIBLE, fireVisibility());
		}
	}

	@Test
	public void anEmptyCodeOrBackAnswers1111() {
		enterCode("1860");
		// Empty text leaves firetest at 1111; Back stores "1111" as the code and hides Fire again.
		enterCode("");
		assertEquals(1111, activity.firetest);
		enterCode("1880");
		enterCode(null);
		assertEquals("1111", RobottestActivity.upccode);
		assertEquals(View.GONE, fireVisibility());
	}

	@Test
	public void firePlaysTheTankFireClipOrTheDefault() {
		enterCode("1890");
		choose(R.id.Robot_14);
		// Robot_14 has a fire clip; Robot_3 has none and falls back to the default.
		press(R.id.buttonFire, R.raw.firegreytank);
		choose(R.id.Robot_3);
		press(R.id.buttonFire, R.raw.stopredbug);
	}

	@Test
	public void saveStoresCodeTypeRobotAndCode() {
		choose(R.id.Robot_2);
		choose(R.id.item2);
		enterCode("1870");
		choose(R.id.save);
		assertEquals("Settings saved.", ShadowToast.getTextOfLatestToast());
		assertEquals(2, settings().getInt("command", 0));
		// Choosing Robot_2 is stored as 12; the code is stored both as a string and as an int.
		assertEquals(12, settings().getInt("saved_robot", 0));
		assertEquals("1870", settings().getString("Saved_Code", ""));
		assertEquals(1870, settings().getInt("Fire_Test", 0));
	}

	@Test
	public void savedRobotAndCodeTypeAreBackAfterARestart() {
		choose(R.id.robot_1);
		choose(R.id.item2);
		choose(R.id.save);
		// The new activity has to read the saved robot (stored as 11) and code type 2 back, or Up
		// would play another clip.
		controller.pause().stop().destroy();
		activity = Robolectric.buildActivity(RobottestActivity.class).setup().get();
		press(R.id.buttonUp, R.raw.fwdredskitterflip);
		assertEquals(11, settings().getInt("saved_robot", 0));
	}

	@Test
	public void helpOpensAScrollingPageWithTheHelpText() {
		choose(R.id.help);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		Activity page = Robolectric.buildActivity(help.class, opened).setup().get();
		// The help page scrolls and shows exactly the help string resource.
		assertTrue(page.findViewById(R.id.ScrollView01) instanceof ScrollView);
		TextView text = page.findViewById(R.id.help);
		assertEquals(activity.getString(R.string.help), text.getText().toString());
	}

	@Test
	public void leavingSavesTheSettingsAndReleasesThePlayer() {
		choose(R.id.Robot_8);
		// Destroying the activity saves the chosen robot (stored as 24) without the Save menu
		// item, and leaves its player released, in the END state.
		controller.pause().stop().destroy();
		assertEquals(24, settings().getInt("saved_robot", 0));
		assertEquals(ShadowMediaPlayer.State.END, Shadow.<ShadowMediaPlayer>extract(activity.mp).getState());
	}
}
