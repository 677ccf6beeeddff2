/*
 * Checks MainActivity's tab host. The five tabs tagged maintab1 to maintab5 must open the expected
 * activities, maintab1 must be current at launch, and switching tabs must leave only the chosen
 * tab's indicator with the selected icon and label colour.
 */
package com.raldebex.axmy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The order matches the tag numbers: maintab1 is index 0, so tag i is checked against index i
	 * - 1.
	 */
	private static final Class<?>[] TAB_ACTIVITIES = { HomeActivity.class, ProductActivity.class,
			WNZActivity.class, DLActivity.class, MoreActivity.class };

	/**
	 * JUnit makes a new instance for each test, so every test gets a freshly started MainActivity.
	 */
	private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
	private final ShadowTabHost host = shadowOf(main.getTabHost());

	@Test
	public void launchShowsFiveTabsWithTheFirstSelected() {
		for (int i = 1; i <= 5; i++) {
			TabHost.TabSpec tab = host.getSpecByTag("maintab" + i);
			assertEquals(TAB_ACTIVITIES[i - 1].getName(),
					shadowOf(tab).getContentAsIntent().getComponent().getClassName());
		}
		assertEquals("maintab1", main.getTabHost().getCurrentTabTag());
		assertOnlySelected(1);
	}

	@Test
	public void changingTabMarksOnlyTheChosenOne() {
		// setCurrentTab is zero-based, so index 2 selects the third tab, which assertOnlySelected
		// checks as number 3.
		main.getTabHost().setCurrentTab(2);
		assertOnlySelected(3);
	}

	private void assertOnlySelected(int selected) {
		for (int i = 1; i <= 5; i++) {
			View indicator = shadowOf(host.getSpecByTag("maintab" + i)).getIndicatorAsView();
			// Resource names are built at runtime; a misspelt name makes getIdentifier return 0,
			// and no view is found.
			ImageView icon = indicator.findViewById(id("main_tab_indicator_" + i + "_iamge_view"));
			TextView label = indicator.findViewById(id("main_tab_indicator_" + i + "_tv"));
			// The drawable resource names encode the state: with tab 3 selected, tab 3 must show
			// s3 and the others u1, u2, u4 and u5.
			String state = i == selected ? "s" : "u";
			assertEquals(state + i, main.getResources().getResourceEntryName(
					shadowOf(icon.getDrawable()).getCreatedFromResId()));
			// The selected label must be rgb(20, 51, 143) and every other label rgb(41, 40, 55).
			assertEquals(i == selected ? Color.rgb(20, 51, 143) : Color.rgb(41, 40, 55),
					label.getCurrentTextColor());
		}
	}

	private int id(String name) {
		return main.getResources().getIdentifier(name, "id", main.getPackageName());
	}
}
