/*
 * Builds a loading dialog in code, without a layout file: a vertical LinearLayout holding a white
 * message line above a spinning ProgressBar. The dialog is centred horizontally in the window and
 * styled by the theme passed to the superclass. Callers construct it with an Activity, then call
 * show() and dismiss() themselves, and the public messageView lets them replace the default text.
 */
package app.music;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beldevex.watchandearndiamonds.R;

public class AdLoadingDialog extends Dialog {

    public final TextView messageView;

    public AdLoadingDialog(Activity context) {
        super(context, R.style.TransparentProgressDialog);
        WindowManager.LayoutParams wlmp = getWindow().getAttributes();

        wlmp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wlmp);
        setTitle(null);
        // Back presses and outside taps cannot close it, so the code that showed it must dismiss
        // it.
        setCancelable(false);
        setOnCancelListener(null);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.messageView = new TextView(context);
        this.messageView.setText("Showing Ads");
        this.messageView.setTextColor(Color.WHITE);
        layout.addView(this.messageView, layoutParams);
        final ProgressBar foregroundProgressBar = new ProgressBar(context);
        c.e.a.a.a.c.a_2 spinner = new c.e.a.a.a.c.a_2();
        foregroundProgressBar.setIndeterminateDrawable(spinner);

        layout.addView(foregroundProgressBar);
        addContentView(layout, layoutParams);
    }

    @Override
    public void show() {
        super.show();
    }

}
