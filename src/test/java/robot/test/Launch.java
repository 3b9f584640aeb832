/*
 * Finds the app's launcher activity through the package manager, starts it through its full
 * lifecycle, then draws its window into a bitmap and writes that out as a PNG. NATIVE graphics
 * mode is what makes the drawing produce real pixels.
 */
package robot.test;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here: opens the manifest's launcher activity as
 * Android would and saves a picture of its screen to target/screen.png. Run it with
 * mvn test -Dtest=Launch (the test run leaves it out: its name is no test's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		// Returns null when the manifest declares no launcher activity, and the next line would
		// then fail with a NullPointerException.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("robot.test");
		// The class is loaded by the name the intent resolved to, and the cast assumes it extends
		// Activity.
		Class<? extends Activity> main =
				(Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(main, launch).setup().get();
		// After setup() the decor view has been laid out, so its size is not zero; createBitmap
		// would throw on a zero width or height.
		View screen = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The target directory must already exist, as it does under Maven; try-with-resources
		// closes the file even if compression fails.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(activity.getTitle() + " started: its screen is in target/screen.png");
	}
}
