/*
 * Builds MainActivity through its whole lifecycle and reads the tab list from the private tabSpecs
 * field of Robolectric's ShadowTabHost. For each tab it prints the tag and the activity class
 * named in the tab's intent. It then builds the current tab's activity from that same intent and
 * draws its decor view into a PNG bitmap.
 */
package com.raldebex.axmy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TabHost.TabSpec;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app on Robolectric: `mvn -B test -Dtest=AppLauncher`. Robolectric's TabHost records
 * the tabs but starts no tab activity, so this does the tab host's part: it prints each tab, starts
 * the current tab's activity and writes that screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
	@Test
	public void start() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowTabHost host = shadowOf(main.getTabHost());
		// This reads a private field by name, so the test breaks if Robolectric renames tabSpecs.
		List<TabSpec> tabs = ReflectionHelpers.getField(host, "tabSpecs");
		for (TabSpec tab : tabs) {
			System.out.println(tab.getTag() + " -> "
					+ shadowOf(tab).getContentAsIntent().getComponent().getClassName());
		}
		Intent current = shadowOf(host.getCurrentTabSpec()).getContentAsIntent();
		// asSubclass throws ClassCastException if the tab's component is not an Activity.
		Class<? extends Activity> type = Class.forName(current.getComponent().getClassName())
				.asSubclass(Activity.class);
		// The tab's own intent is passed in, so any extras it carries reach the activity as they
		// would under a real tab host.
		Activity screen = Robolectric.buildActivity(type, current).setup().get();
		View decor = screen.getWindow().getDecorView();
		// The size comes from the laid-out decor view; createBitmap throws
		// IllegalArgumentException if either side is zero.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// FileOutputStream throws FileNotFoundException if the target directory does not exist;
		// try-with-resources closes the stream even when compress fails.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("current: " + host.getCurrentTabSpec().getTag() + ", target/screen.png");
	}
}
