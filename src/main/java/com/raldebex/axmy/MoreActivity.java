/*
 * Shows the titles from the more_titles array as a plain list. A tap starts CommonActivity and
 * passes the address at the same position in more_urls as the "url" extra.
 */
package com.raldebex.axmy;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Content of the fifth tab in MainActivity. It lists the shop's further pages and opens the tapped
 * one in CommonActivity.
 */
public class MoreActivity extends ListActivity {
	/**
	 * Filled in onCreate before the adapter is set, so every later click can read it.
	 */
	private String[] urls;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Titles and addresses are two string-arrays kept in the same order.
		this.urls = super.getResources().getStringArray(R.array.more_urls);
		super.setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				super.getResources().getStringArray(R.array.more_titles)));
	}

	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent in = new Intent();
		in.setClass(MoreActivity.this, CommonActivity.class);
		// The tapped position indexes urls directly, so the two arrays must be the same length; a
		// position past the end of urls throws ArrayIndexOutOfBoundsException.
		in.putExtra("url", this.urls[position]);
		super.startActivity(in);
	}
}
