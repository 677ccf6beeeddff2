/*
 * Displays a web page whose address comes from the starting intent's "url" extra, inside a WebView
 * with a header title, a load progress bar, a share button and a return button. The
 * WebChromeClient stores each received page title in mytitle and shows it in the header only once
 * progress reaches 100. The WebViewClient keeps clicked links in the same view. The share button
 * sends the page currently shown to a one-key share dialog, and the return button goes back to
 * MainActivity.
 */
package com.raldebex.axmy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

public class CommonActivity extends Activity {
	private WebView webview;
	private TextView txtTitle;
	private ProgressBar loadingProgress;
	private String mytitle;
	private ImageView shareButton;
	private ImageView returnButton;

	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.common);
		// Initialises the share SDK during creation, before the share button can build an
		// OnekeyShare.
		ShareSDK.initSDK(this);
		// The starting intent must carry extras with a "url" string. If it has no extras at all,
		// getExtras() returns null and this call throws.
		String url = this.getIntent().getExtras().getString("url");
		this.webview = super.findViewById(R.id.common_web_view);
		this.txtTitle = super.findViewById(R.id.common_wv_title);
		this.loadingProgress = super.findViewById(R.id.common_pb);
		this.shareButton = super.findViewById(R.id.common_web_sh);
		this.returnButton = super.findViewById(R.id.common_web_re);
		txtTitle.setText("青禾蜂坊");
		// Scripts are enabled before loadUrl, so the first page already runs with them.
		webview.getSettings().setJavaScriptEnabled(true);
		webview.loadUrl(url);
		this.webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				CommonActivity.this.mytitle = title;
				super.onReceivedTitle(view, title);
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				CommonActivity.this.txtTitle.setText("青禾蜂坊");
				CommonActivity.this.loadingProgress.setVisibility(View.VISIBLE);
				CommonActivity.this.loadingProgress.setProgress(newProgress * 100);

				if (newProgress == 100) {
					CommonActivity.this.loadingProgress.setVisibility(View.GONE);
					CommonActivity.this.txtTitle.setText(mytitle);
				}
				super.onProgressChanged(view, newProgress);
			}
		});
		this.webview.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) { // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
				view.loadUrl(url);
				return true;
			}
		});
		this.returnButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts MainActivity with an explicit intent and then finishes this activity, so
				// this page does not remain behind the tabs.
				Intent in = new Intent();
				in.setClass(CommonActivity.this, MainActivity.class);
				CommonActivity.this.startActivity(in);
				CommonActivity.this.finish();
			}
		});
		this.shareButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				OnekeyShare oks = new OnekeyShare();
				oks.disableSSOWhenAuthorize();
				oks.setTitle("青禾蜂坊");
				// getUrl is read when the button is clicked, so links followed inside the view
				// change what gets shared.
				oks.setTitleUrl(CommonActivity.this.webview.getUrl());
				oks.setText("青禾蜂坊");
				oks.setImagePath("/sdcard/test.jpg");// 确保SDcard下面存在此张图片
				oks.setUrl(CommonActivity.this.webview.getUrl());
				oks.setComment("青禾蜂坊");
				oks.setSite(CommonActivity.this.getString(R.string.app_name));
				oks.setSiteUrl(CommonActivity.this.webview.getUrl());
				// 启动分享GUI
				oks.setSilent(false);
				oks.show(CommonActivity.this);
			}
		});
	}

	public void close(View view) {
		finish();
	}

	/**
	 * Back with web history steps back one page and consumes the key. Any other key, or back on
	 * the first page, goes to the default Activity handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) { // 表示按返回键
			webview.goBack(); // 后退
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
