/*
 * Runs the same checks over the screens listed in SCREENS, one row per activity. start builds each
 * activity with the row's address as the "url" extra. find resolves a view id by joining the row's
 * prefix to a suffix. Checks that do not fit CommonActivity loop over PAGES instead.
 */
package com.raldebex.axmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The four page tabs, and CommonActivity where it shares their pattern. */
@RunWith(RobolectricTestRunner.class)
public class PageActivityTest {
	/**
	 * Each row holds the activity class, the id prefix of its views and the address it should
	 * show. Order matters because PAGES keeps only the first four rows.
	 */
	private static final Object[][] SCREENS = {
			{ HomeActivity.class, "home", "http://m.shop.example/" },
			{ ProductActivity.class, "product", "http://m.shop.example/product" },
			{ WNZActivity.class, "wnz", "http://m.shop.example/wnz" },
			{ DLActivity.class, "dl", "http://m.dl.shop.example/" },
			{ CommonActivity.class, "common", "http://m.shop.example/about" } };
	/**
	 * copyOf with length 4 keeps rows 0 to 3 and drops the CommonActivity row, so the reload and
	 * back-key checks skip it.
	 */
	private static final Object[][] PAGES = Arrays.copyOf(SCREENS, 4);
	private static final String LINK = "http://m.shop.example/item";

	@SuppressWarnings("unchecked")
	private static Activity start(Object[] screen) {
		Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		// The extra is always sent, though WNZActivity, for one, loads its fixed address without
		// reading it.
		intent.putExtra("url", (String) screen[2]);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static <T extends View> T find(Activity activity, Object[] screen, String name) {
		// For example, "wnz" + "_" + "web_view" gives wnz_web_view, the id WNZActivity looks up;
		// an unknown name resolves to 0 and no view.
		String entry = screen[1] + "_" + name;
		return activity.findViewById(
				activity.getResources().getIdentifier(entry, "id", activity.getPackageName()));
	}

	@Test
	public void loadsItsAddressShowsProgressAndFollowsLinksInPlace() {
		for (Object[] screen : SCREENS) {
			Activity activity = start(screen);
			WebView web = find(activity, screen, "web_view");
			TextView title = find(activity, screen, "wv_title");
			ProgressBar bar = find(activity, screen, "pb");
			assertEquals(screen[2], web.getUrl());
			WebChromeClient chrome = shadowOf(web).getWebChromeClient();
			// The title arrives before any progress, so at 40 the header still shows the fixed
			// title, and only the call with 100 swaps in "Shop page".
			chrome.onReceivedTitle(web, "Shop page");
			chrome.onProgressChanged(web, 40);
			assertEquals("青禾蜂坊", title.getText().toString());
			assertEquals(View.VISIBLE, bar.getVisibility());
			// 40 × 100 = 4000, out of a max of 10000.
			assertEquals(4000, bar.getProgress());
			assertEquals(10000, bar.getMax());
			chrome.onProgressChanged(web, 100);
			assertEquals(View.GONE, bar.getVisibility());
			assertEquals("Shop page", title.getText().toString());
			// A true result means the client handled the link itself, and its own loadUrl is what
			// moves the view to LINK.
			assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, LINK));
			assertEquals(LINK, web.getUrl());
		}
	}

	@Test
	public void reloadButtonReloadsThePageShown() {
		for (Object[] page : PAGES) {
			Activity activity = start(page);
			find(activity, page, "web_re").performClick();
			WebView web = find(activity, page, "web_view");
			// Exactly one reload is expected from one click.
			assertEquals(1, shadowOf(web).getReloadInvocations());
		}
	}

	@Test
	public void shareButtonSharesTheAddressShownNow() {
		for (Object[] screen : SCREENS) {
			Activity activity = start(screen);
			WebView web = find(activity, screen, "web_view");
			// Following a link first proves the share uses the address shown now; endsWith fits
			// the shared text, which ends with the URL.
			shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, LINK);
			find(activity, screen, "web_sh").performClick();
			Intent chooser = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			// The chooser carries the real send intent in its EXTRA_INTENT extra.
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("text/plain", send.getType());
			assertEquals("青禾蜂坊", send.getStringExtra(Intent.EXTRA_SUBJECT));
			assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(LINK));
		}
	}

	@Test
	public void backKeyStepsBackThenExitsWithAToast() {
		for (Object[] page : PAGES) {
			Activity activity = start(page);
			WebView web = find(activity, page, "web_view");
			// Two history entries let the first back press go back to the start address.
			shadowOf(web).pushEntryToHistory((String) page[2]);
			shadowOf(web).pushEntryToHistory(LINK);
			int toasts = ShadowToast.shownToastCount();
			KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
			assertTrue(activity.dispatchKeyEvent(back));
			assertEquals(page[2], web.getUrl());
			// The toast count is unchanged, so stepping back shows no exit toast.
			assertEquals(toasts, ShadowToast.shownToastCount());
			// With no history left, this press shows the exit toast.
			activity.dispatchKeyEvent(back);
			assertEquals("正在退出", ShadowToast.getTextOfLatestToast());
			// The default handling leaves the screen when the key is released.
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void otherKeysShowNoExitToast() {
		for (Object[] page : PAGES) {
			Activity activity = start(page);
			// The call goes straight to onKeyDown, and the test expects false, meaning the volume
			// key is not consumed.
			assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
					new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
			// This assumes no toast is left over from an earlier test.
			assertNull(ShadowToast.getLatestToast());
		}
	}

	@Test
	public void headerCloseControlEndsTheScreen() {
		for (Object[] screen : SCREENS) {
			Activity activity = start(screen);
			TextView title = find(activity, screen, "wv_title");
			((ViewGroup) title.getParent()).getChildAt(0).performClick();
			assertTrue(activity.isFinishing());
		}
	}
}
