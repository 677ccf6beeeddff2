/*
 * Checks that each entry in MoreActivity's list starts CommonActivity with its own address. It
 * also checks that CommonActivity's return button starts MainActivity and finishes.
 */
package com.raldebex.axmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
	@Test
	public void eachEntryOpensCommonActivityWithItsAddress() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		ListView list = more.getListView();
		// These addresses are listed in resource order, so adding or moving an entry in more_urls
		// makes the count or address checks fail.
		String[] urls = { "http://m.shop.example/about", "http://m.shop.example/contact" };
		assertEquals(urls.length, list.getAdapter().getCount());
		for (int i = 0; i < urls.length; i++) {
			shadowOf(list).performItemClick(i);
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// intent from its own click.
			Intent started = shadowOf(more).getNextStartedActivity();
			assertEquals(CommonActivity.class.getName(), started.getComponent().getClassName());
			assertEquals(urls[i], started.getStringExtra("url"));
		}
	}

	@Test
	public void commonReturnButtonGoesBackToTheTabScreen() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
				.putExtra("url", "http://m.shop.example/about");
		CommonActivity common = Robolectric.buildActivity(CommonActivity.class, intent).setup()
				.get();
		// On CommonActivity, common_web_re returns to the tab screen, while on the page tabs the
		// web_re button reloads.
		common.findViewById(R.id.common_web_re).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(common).getNextStartedActivity().getComponent().getClassName());
		assertTrue(common.isFinishing());
	}
}
