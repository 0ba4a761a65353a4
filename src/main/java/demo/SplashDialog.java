package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The loading screen: a full-screen dialog with one line at the bottom, the current tip and the
 * percent. The tip moves on through the list as the percent rises from 0 to 100.
 */
public class SplashDialog extends Dialog {
    private FrameLayout mRootView;
    private TextView mTextView;
    private String[] mTips = new String[0];
    private int mPercent = 0;

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        mRootView = new FrameLayout(context);
        mRootView.setBackgroundColor(Color.BLACK);
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setTextSize(16);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = 100;
        mRootView.addView(mTextView, params);
        setContentView(mRootView);
        // The loading screen stays until the script hides it.
        setCancelable(false);
        updateText();
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        dismiss();
    }

    public void setTips(String[] tips) {
        mTips = tips;
        updateText();
    }

    public void setPercent(int percent) {
        mPercent = percent;
        updateText();
    }

    public void setFontColor(int color) {
        mTextView.setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        mRootView.setBackgroundColor(color);
    }

    public void showTextInfo(boolean show) {
        mTextView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    private void updateText() {
        String tip = "";
        if (mTips.length > 0) {
            // Each tip holds an equal share of 0..100; 100 stays on the last one.
            int index = Math.max(0, Math.min(mTips.length - 1, mPercent * mTips.length / 100));
            tip = mTips[index] + " ";
        }
        mTextView.setText(tip + mPercent + "%");
    }
}
