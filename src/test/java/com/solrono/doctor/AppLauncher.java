package com.solrono.doctor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: the app as a phone starts it, against the replacement server. It
 * prints the screen it lands on with its texts and saves a picture of it to target/screen.png.
 * The normal test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		AppRunner.server();
		Activity screen = AppRunner.launch();
		for (Activity next = screen; next != null; next = AppRunner.follow()) {
			screen = next;
			AppRunner.waitFor(() -> false, 1000);
			AppRunner.advance(5000);
		}
		System.out.println("Landed on: " + screen.getClass().getName());
		for (String text : AppRunner.texts(screen)) {
			System.out.println("  " + text);
		}
		View root = screen.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved to target/screen.png");
	}
}
