/*
 * Drives the app from launch to its home screen under Robolectric and records what that screen
 * shows. The splash activity is built and set up. Then next, from AppTestCase, follows the
 * activity it started to MainActivity. texts collects the strings of the home view tree, which is
 * then sized, drawn into a bitmap and saved as a PNG.
 */
package com.evrenia;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the app on its host (Robolectric) against the stand-in backend. Launches the splash
 * as the launcher would, follows it to the home screen, prints the texts that screen shows and
 * writes its picture to target/home.png. Run: mvn -B test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestCase {

	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(Splesh_ScreenActivity.class).setup().get();
		MainActivity home = next(splash, MainActivity.class);
		View root = home.getWindow().getDecorView();
		for (String text : texts(root)) {
			System.out.println("home screen: " + text);
		}
		// The decor view is measured and laid out by hand at a fixed 480 by 800. Without this it
		// would have no size, and drawing it would give an empty picture.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		File file = new File("target/home.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("home screen picture: " + file.getAbsolutePath());
	}
}
