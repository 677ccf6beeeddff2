/*
 * Builds a five-tab TabHost in which each tab hosts one activity started from its own intent. Each
 * tab uses a separately inflated indicator layout holding an icon and a label. The change listener
 * resets every icon and label to the unselected look and then highlights the tab whose tag
 * matches. The tags "maintab1" to "maintab5" tie the addTab calls to the listener, and the icon
 * and label fields are the state the listener shares with onCreate.
 */
package com.raldebex.axmy;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TextView;

public class MainActivity extends TabActivity {
	private TabHost mainTabHost;
	private ImageView tabIcon1;
	private ImageView tabIcon2;
	private ImageView tabIcon3;
	private ImageView tabIcon4;
	private ImageView tabIcon5;
	private TextView tv1;
	private TextView tv2;
	private TextView tv3;
	private TextView tv4;
	private TextView tv5;
	private View tabIndicator1;
	private View tabIndicator2;
	private View tabIndicator3;
	private View tabIndicator4;
	private View tabIndicator5;

	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.main_tab);
		// Each indicator is inflated on its own, so its icon and label are looked up inside that
		// inflated view and not in the activity's content view.
		this.tabIndicator1 = super.getLayoutInflater().inflate(R.layout.main_tab_indicator_1, null);
		this.tabIndicator2 = super.getLayoutInflater().inflate(R.layout.main_tab_indicator_2, null);
		this.tabIndicator3 = super.getLayoutInflater().inflate(R.layout.main_tab_indicator_3, null);
		this.tabIndicator4 = super.getLayoutInflater().inflate(R.layout.main_tab_indicator_4, null);
		this.tabIndicator5 = super.getLayoutInflater().inflate(R.layout.main_tab_indicator_5, null);
		this.tabIcon1 = tabIndicator1.findViewById(R.id.main_tab_indicator_1_iamge_view);
		this.tabIcon2 = tabIndicator2.findViewById(R.id.main_tab_indicator_2_iamge_view);
		this.tabIcon3 = tabIndicator3.findViewById(R.id.main_tab_indicator_3_iamge_view);
		this.tabIcon4 = tabIndicator4.findViewById(R.id.main_tab_indicator_4_iamge_view);
		this.tabIcon5 = tabIndicator5.findViewById(R.id.main_tab_indicator_5_iamge_view);
		this.tv1 = tabIndicator1.findViewById(R.id.main_tab_indicator_1_tv);
		this.tv2 = tabIndicator2.findViewById(R.id.main_tab_indicator_2_tv);
		this.tv3 = tabIndicator3.findViewById(R.id.main_tab_indicator_3_tv);
		this.tv4 = tabIndicator4.findViewById(R.id.main_tab_indicator_4_tv);
		this.tv5 = tabIndicator5.findViewById(R.id.main_tab_indicator_5_tv);
		// Tab 1 gets its selected icon here because the change listener is registered only after
		// setCurrentTab(0), so it is not called for the starting selection. No label color is set
		// before the first change.
		this.tabIcon1.setImageResource(R.drawable.s1);
		this.tabIcon2.setImageResource(R.drawable.u2);
		this.tabIcon3.setImageResource(R.drawable.u3);
		this.tabIcon4.setImageResource(R.drawable.u4);
		this.tabIcon5.setImageResource(R.drawable.u5);
		this.mainTabHost = this.getTabHost();
		// The tag given to newTabSpec is the id the change listener compares against; renaming one
		// here requires the same change there.
		this.mainTabHost.addTab(this.mainTabHost.newTabSpec("maintab1").setIndicator(tabIndicator1)
				.setContent(new Intent(MainActivity.this, HomeActivity.class)));
		this.mainTabHost.addTab(this.mainTabHost.newTabSpec("maintab2").setIndicator(tabIndicator2)
				.setContent(new Intent(MainActivity.this, ProductActivity.class)));
		this.mainTabHost.addTab(this.mainTabHost.newTabSpec("maintab3").setIndicator(tabIndicator3)
				.setContent(new Intent(MainActivity.this, WNZActivity.class)));
		this.mainTabHost.addTab(this.mainTabHost.newTabSpec("maintab4").setIndicator(tabIndicator4)
				.setContent(new Intent(MainActivity.this, DLActivity.class)));
		this.mainTabHost.addTab(this.mainTabHost.newTabSpec("maintab5").setIndicator(tabIndicator5)
				.setContent(new Intent(MainActivity.this, MoreActivity.class)));
		// Selects the first tab, the one hosting HomeActivity, before the listener exists.
		this.mainTabHost.setCurrentTab(0);
		this.mainTabHost.setOnTabChangedListener(new OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				// All five icons and labels are first reset to the unselected drawable and color.
				// Only the matching tab is then switched to its selected drawable and color, so
				// "maintab3" ends with u1, u2, s3, u4 and u5.
				tabIcon1.setImageResource(R.drawable.u1);
				tabIcon2.setImageResource(R.drawable.u2);
				tabIcon3.setImageResource(R.drawable.u3);
				tabIcon4.setImageResource(R.drawable.u4);
				tabIcon5.setImageResource(R.drawable.u5);
				tv1.setTextColor(Color.rgb(41, 40, 55));
				tv2.setTextColor(Color.rgb(41, 40, 55));
				tv3.setTextColor(Color.rgb(41, 40, 55));
				tv4.setTextColor(Color.rgb(41, 40, 55));
				tv5.setTextColor(Color.rgb(41, 40, 55));
				// Case is ignored in the match, and a tag not among the five leaves every tab
				// unselected.
				if (tabId.equalsIgnoreCase("maintab1")) {
					tabIcon1.setImageResource(R.drawable.s1);
					tv1.setTextColor(Color.rgb(20, 51, 143));
				} else if (tabId.equalsIgnoreCase("maintab2")) {
					tabIcon2.setImageResource(R.drawable.s2);
					tv2.setTextColor(Color.rgb(20, 51, 143));
				} else if (tabId.equalsIgnoreCase("maintab3")) {
					tabIcon3.setImageResource(R.drawable.s3);
					tv3.setTextColor(Color.rgb(20, 51, 143));
				} else if (tabId.equalsIgnoreCase("maintab4")) {
					tabIcon4.setImageResource(R.drawable.s4);
					tv4.setTextColor(Color.rgb(20, 51, 143));
				} else if (tabId.equalsIgnoreCase("maintab5")) {
					tabIcon5.setImageResource(R.drawable.s5);
					tv5.setTextColor(Color.rgb(20, 51, 143));
				}
			}
		});
	}
}
