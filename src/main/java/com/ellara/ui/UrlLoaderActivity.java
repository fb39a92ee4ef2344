/*
 * Opens the URL passed as the intent's data in a full-screen WebView, titled from the EXTRA_TITLE
 * extra. The static show helper builds that intent. onCreate stacks a centred large progress
 * spinner and an initially invisible WebView in one FrameLayout. When a page finishes loading, the
 * WebView client removes the spinner and makes the WebView visible.
 */
package com.ellara.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class UrlLoaderActivity extends CommonActivity {
	/**
	 * Parses uri into the intent data and puts title in EXTRA_TITLE; onCreate reads both back
	 * through getDataString and getStringExtra.
	 */
	public static void show(Activity fromAActivity, String uri, String title) {
		fromAActivity.startActivity(
				new Intent(fromAActivity, UrlLoaderActivity.class)
				.setData(Uri.parse(uri))
				.putExtra(Intent.EXTRA_TITLE, title)
				);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra(Intent.EXTRA_TITLE));
		final FrameLayout frameLayout = new FrameLayout(this);
		final LinearLayout progressLayout = new LinearLayout(this);
		progressLayout.setOrientation(LinearLayout.VERTICAL);
		progressLayout.setGravity(Gravity.CENTER);
		progressLayout.addView(new ProgressBar(this, null,android.R.attr.progressBarStyleLarge),new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		
		frameLayout.addView(progressLayout,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		String url = getIntent().getDataString();
		WebView aWebView = new WebView(this);
		// Stays invisible until onPageFinished, so the spinner beneath it shows while the page
		// loads.
		aWebView.setVisibility(View.INVISIBLE);
		aWebView.setClickable(true);
		aWebView.setFocusableInTouchMode(true);
		aWebView.getSettings().setJavaScriptEnabled(true);
		// LOAD_NO_CACHE makes every load come from the network instead of a cached copy.
		aWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		aWebView.getSettings().setUseWideViewPort(true);
		aWebView.getSettings().setBuiltInZoomControls(true);
		aWebView.getSettings().setSupportZoom(true);
		aWebView.getSettings().setDomStorageEnabled(true);
		aWebView.setWebChromeClient(new WebChromeClient());
		aWebView.loadUrl(url);
		
		aWebView.setWebViewClient(new WebViewClient(){
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);				
			}
			public void onReceivedHttpAuthRequest(WebView view,
					HttpAuthHandler handler, String host, String realm) {
				// Answers every HTTP auth challenge with the same fixed user and password strings,
				// whatever the host or realm.
				handler.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD");
			}
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// frameLayout and progressLayout are the final locals captured from onCreate;
				// taking the spinner out and showing the WebView reveals the loaded page.
				frameLayout.removeView(progressLayout);
				view.setVisibility(View.VISIBLE);
			}
		});
		// Added after progressLayout, so it draws above it in the FrameLayout.
		frameLayout.addView(aWebView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		setContentView(frameLayout);
	}
}
