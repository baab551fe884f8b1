/*
 * Stand-in for the maker's ad SDK; the ad network is not rebuilt here. Banner and interstitials
 * are plain placeholder views in the activity; the quit view, share and rate work as they would.
 */
package com.torrario.ad;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrario.jewelsflow.R;

public class AdPlugin {

	private final Activity mActivity;
	private View mBanner;
	private View mInterstitial;
	private View mQuitView;

	/** The two flags are the ad network's options; the placeholders have none. */
	public AdPlugin(Activity act, boolean option1, boolean option2) {
		mActivity = act;
		Log.i("AdPlugin", "placeholder ads ready");
	}

	public void showBanner() {
		if (mBanner == null)
			mBanner = add(placeholder("Banner ad", Color.BLUE), LayoutParams.WRAP_CONTENT,
					Gravity.BOTTOM);
		mBanner.setVisibility(View.VISIBLE);
	}

	public void hideBanner() {
		hide(mBanner);
	}

	public void showSplashInterstitial() {
		showInterstitial();
	}

	public void showInterstitial() {
		if (mInterstitial == null) {
			mInterstitial = add(placeholder("Interstitial ad", Color.DKGRAY),
					LayoutParams.MATCH_PARENT, Gravity.CENTER);
			mInterstitial.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					hide(v);
				}
			});
		}
		mInterstitial.setVisibility(View.VISIBLE);
	}

	public void switchQuitViewInUIThread() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (hide(mQuitView))
					return;
				if (mQuitView == null)
					mQuitView = add(quitView(), LayoutParams.WRAP_CONTENT, Gravity.CENTER);
				mQuitView.setVisibility(View.VISIBLE);
			}
		});
	}

	public void share(String text) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, text);
		mActivity.startActivity(Intent.createChooser(send, text));
	}

	public void rate() {
		mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + mActivity.getPackageName())));
	}

	public boolean onBackPressed() {
		return hide(mQuitView) || hide(mInterstitial);
	}

	public void onStart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
		hide(mQuitView);
		hide(mInterstitial);
		hide(mBanner);
	}

	/** Hides the view; answers whether it showed. */
	private static boolean hide(View view) {
		if (view == null || view.getVisibility() != View.VISIBLE)
			return false;
		view.setVisibility(View.GONE);
		return true;
	}

	private View add(View view, int height, int gravity) {
		mActivity.addContentView(view,
				new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, gravity));
		return view;
	}

	private TextView placeholder(String text, int color) {
		TextView view = new TextView(mActivity);
		view.setText(text);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(color);
		view.setGravity(Gravity.CENTER);
		return view;
	}

	/** The quit placeholder as title on the frame; ok quits, cancel and close hide the view. */
	private View quitView() {
		OnClickListener hide = new OnClickListener() {
			@Override
			public void onClick(View v) {
				hide(mQuitView);
			}
		};
		LinearLayout view = new LinearLayout(mActivity);
		view.setOrientation(LinearLayout.VERTICAL);
		view.setGravity(Gravity.CENTER);
		view.setBackgroundResource(R.drawable.cb_frame);
		view.addView(image(R.drawable.cb_close, hide));
		view.addView(image(R.drawable.quit, null));
		view.addView(image(R.drawable.ok, new OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.finish();
			}
		}));
		view.addView(image(R.drawable.cancel, hide));
		return view;
	}

	private ImageView image(int drawable, OnClickListener click) {
		ImageView view = new ImageView(mActivity);
		view.setImageResource(drawable);
		view.setOnClickListener(click);
		return view;
	}
}
