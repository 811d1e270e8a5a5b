package com.lanmetia.moneytreetv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, outside the default test run (`mvn -B test -Dtest=RunApp`): starts the server's
 * stand-in, launches the manifest's MAIN/LAUNCHER activity under Robolectric on a TV-sized screen,
 * follows each activity that it starts until the main screen shows, and prints each screen's
 * texts and writes a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class RunApp {

	@Test
	public void run() throws Exception {
		StubProcess stub = new StubProcess();
		try {
			Context app = RuntimeEnvironment.getApplication();
			// Starting from the launcher intent means the walk follows whichever activity the
			// manifest launches.
			Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			// Each pass shows one activity and moves on to the intent it starts. The walk ends at
			// MTMainActivity, or when await times out after about 30 s.
			while (true) {
				Activity activity = Robolectric.buildActivity(
						Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
						.setup().get();
				if (activity instanceof MTMainActivity) {
					// a second for the author's picture to load
					for (int i = 0; i < 100; i++) {
						Thread.sleep(10);
						// Real sleeps with no clock movement let a background load finish and post
						// back to the main thread.
						shadowOf(Looper.getMainLooper()).idle();
					}
					show(activity);
					return;
				}
				Intent[] next = new Intent[1];
				StubProcess.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
				// The screen is shown once its next intent exists, so it is captured in its
				// finished state.
				show(activity);
				intent = next[0];
			}
		} finally {
			stub.stop();
		}
	}

	private static void show(Activity activity) throws Exception {
		String name = activity.getClass().getSimpleName();
		System.out.println("== " + name);
		printTexts(activity.getWindow().getDecorView());
		View root = activity.getWindow().getDecorView();
		// The decor view must already be laid out, since a zero width or height makes createBitmap
		// throw. NATIVE graphics mode makes draw produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/screens/" + name + ".png");
		// The result of mkdirs is ignored. If the directory is missing, FileOutputStream throws.
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("   " + png);
	}

	private static void printTexts(View view) {
		// A hidden view is skipped together with all its children.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Newlines are replaced so that each view's text prints on one line.
			System.out.println("   " + ((TextView) view).getText().toString().replace('\n', ' '));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
