/*
 * The loading splash that covers the screen while the game starts. GameLoader shows it; the game
 * script drives its tips, percent and colours through JSBridge and hides it when it is ready.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.example.gamecore.R;
import com.example.gamecore.databinding.SplashDialogBinding;

public class SplashDialog extends Dialog {
	private final SplashDialogBinding mBinding;
	private String[] mTips = new String[0];

	public SplashDialog(Context context) {
		super(context, R.style.Splash);
		mBinding = SplashDialogBinding.inflate(getLayoutInflater());
		setContentView(mBinding.getRoot());
		// Only the script hides the splash.
		setCancelable(false);
	}

	public void showSplash() {
		show();
	}

	public void dismissSplash() {
		dismiss();
	}

	public void setFontColor(int color) {
		mBinding.tipsView.setTextColor(color);
	}

	public void setBackgroundColor(int color) {
		mBinding.layout.setBackgroundColor(color);
	}

	public void showTextInfo(boolean show) {
		mBinding.tipsView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}

	public void setTips(String[] tips) {
		mTips = tips;
		if (tips.length > 0) {
			mBinding.tipsView.setText(tips[0]);
		}
	}

	/**
	 * The tips spread evenly over 0 to 100: with three tips, 0-33 shows the first, 34-66 the
	 * second and 67-100 the third, each followed by the percent.
	 */
	public void setPercent(int percent) {
		String text = percent + "%";
		if (mTips.length > 0) {
			int index = Math.max(0, Math.min(mTips.length - 1, percent * mTips.length / 100));
			text = mTips[index] + " " + text;
		}
		mBinding.tipsView.setText(text);
	}
}
