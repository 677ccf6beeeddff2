/*
 * Shows a fixed mobile shop start page in a WebView with a header title, a load progress bar, a
 * share button and a reload button. The page title received by the WebChromeClient is kept in
 * mytitle and put into the header when progress reaches 100; until then the header holds the fixed
 * text. Links stay in the same WebView. Reload refreshes the current page, and share passes the
 * current URL to a one-key share dialog.
 */
package com.raldebex.axmy;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

public class DLActivity extends Activity {
	private WebView webview;
	private TextView txtTitle;
	private ProgressBar loadingProgress;
	private String mytitle;
	private ImageView shareButton;
	private ImageView reloadButton;

	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.dl);
		// Initialises the share SDK before the share button can be used.
		ShareSDK.initSDK(this);
		this.webview = super.findViewById(R.id.dl_web_view);
		this.txtTitle = super.findViewById(R.id.dl_wv_title);
		this.loadingProgress = super.findViewById(R.id.dl_pb);
		this.shareButton = super.findViewById(R.id.dl_web_sh);
		this.reloadButton = super.findViewById(R.id.dl_web_re);
		txtTitle.setText("青禾蜂坊");
		webview.getSettings().setJavaScriptEnabled(true);
		webview.loadUrl("http://m.dl.shop.example/");
		this.webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				DLActivity.this.mytitle = title;
				super.onReceivedTitle(view, title);
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				DLActivity.this.txtTitle.setText("青禾蜂坊");
				DLActivity.this.loadingProgress.setVisibility(View.VISIBLE);
				DLActivity.this.loadingProgress.setProgress(newProgress * 100);

				if (newProgress == 100) {
					DLActivity.this.loadingProgress.setVisibility(View.GONE);
					DLActivity.this.txtTitle.setText(mytitle);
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
		this.reloadButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reloads whatever page the view currently shows, which after link clicks is not
				// necessarily the start page.
				DLActivity.this.webview.reload();
			}
		});
		this.shareButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				OnekeyShare oks = new OnekeyShare();
				oks.disableSSOWhenAuthorize();
				oks.setTitle("青禾蜂坊");
				// The current URL is read at click time and used as the title link, the shared
				// link and the site URL.
				oks.setTitleUrl(DLActivity.this.webview.getUrl());
				oks.setText("青禾蜂坊");
				oks.setImagePath("/sdcard/test.jpg");// 确保SDcard下面存在此张图片
				oks.setUrl(DLActivity.this.webview.getUrl());
				oks.setComment("青禾蜂坊");
				oks.setSite(DLActivity.this.getString(R.string.app_name));
				oks.setSiteUrl(DLActivity.this.webview.getUrl());
				// 启动分享GUI
				oks.setSilent(false);
				oks.show(DLActivity.this);
			}
		});
	}

	public void close(View view) {
		finish();
	}

	/**
	 * Back with history goes back one page and returns true. Otherwise the exit-toast branch runs,
	 * and the result of the default handling is returned.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) { // 表示按返回键
			webview.goBack(); // 后退
		} else {
			// Only back, with no history left, shows the exit toast before default handling.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				Toast.makeText(this, "正在退出", Toast.LENGTH_LONG).show();
			}
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
}
