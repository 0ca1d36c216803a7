/*
 * Shows a five-star rating dialog from the dialog_smart_rate layout. Each star tap sets rating to
 * a value from 1 to 5 and calls updateStars, which redraws the stars and moves the Lottie
 * animation to match. Submit with a rating of at least one opens the app's store listing and
 * dismisses the dialog, Submit with no rating shakes the star row, and Later finishes the host
 * activity. The rating lives only in this object and starts at 0.
 */
package app.music;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.beldevex.watchandearndiamonds.R;

public class RateAppDialog extends Dialog implements View.OnClickListener {

    public final Activity activity;
    /**
     * Number of filled stars: 0 until a star is tapped, then 1 through 5 from the star taps.
     */
    public int rating;
    public final boolean finishOnExit;
    public LottieAnimationView lottieView;
    public TextView submitButton;
    /**
     * Index i holds star i+1, the order updateStars relies on when filling the stars below the
     * rating.
     */
    public final ImageView[] stars = new ImageView[5];
    public ViewGroup ratingBar;

    public RateAppDialog(Activity activity, boolean finishOnExit) {
        super(activity);
        this.activity = activity;
        this.finishOnExit = finishOnExit;
        setContentView(R.layout.dialog_smart_rate);
        submitButton = findViewById(R.id.tv_submit);
        TextView laterButton = findViewById(R.id.tv_later);
        lottieView = findViewById(R.id.lottie);
        // The animation starts at its end frame and is pulled back to rating/5 once a star is
        // tapped.
        lottieView.setProgress(1.0f);
        ratingBar = findViewById(R.id.scaleRatingBar);
        submitButton.setOnClickListener(this);
        laterButton.setOnClickListener(this);
        ImageView iv1 = findViewById(R.id.star_1);
        ImageView iv2 = findViewById(R.id.star_2);
        ImageView iv3 = findViewById(R.id.star_3);
        ImageView iv4 = findViewById(R.id.star_4);
        ImageView iv5 = findViewById(R.id.star_5);

        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        iv5.setOnClickListener(this);

        stars[0] = iv1;
        stars[1] = iv2;
        stars[2] = iv3;
        stars[3] = iv4;
        stars[4] = iv5;
        // The shake hints that a star must be chosen; the same animation runs again on Submit with
        // no rating.
        ratingBar.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
        rating = 0;
    }

    public final void updateStars() {
        for (int i = 0; i < stars.length; i++) {
            // Stars whose index is below rating get the filled image: rating 3 fills indices 0 to
            // 2 and blurs 3 and 4.
            if (i < rating) {
                stars[i].setImageResource(R.drawable.ic_star);
            } else {
                stars[i].setImageResource(R.drawable.ic_star_blur);
            }
        }
        if (rating < 4) {
            submitButton.setText(R.string.rating_dialog_submit);
        } else {
            submitButton.setText(R.string.rating_dialog_submit);
        }
        // Float division maps ratings 0 to 5 onto progress 0.0 to 1.0, so rating 3 gives 0.6.
        float animProgress = rating / (float)  5;
        lottieView.setProgress(animProgress);
    }

    @Override
    public void onClick(View view) {
        // The stars, Submit and Later all share this one listener and are told apart by view id.
        switch (view.getId()) {
            case R.id.star_1:
                rating = 1;
                updateStars();
                break;
            case R.id.star_2:
                rating = 2;
                updateStars();
                break;
            case R.id.star_3:
                rating = 3;
                updateStars();
                break;
            case R.id.star_4:
                rating = 4;
                updateStars();
                break;
            case R.id.star_5:
                rating = 5;
                updateStars();
                break;
            case R.id.tv_submit:
                // Ratings of 4 or 5 and ratings of 1 to 3 take the same store route; only a rating
                // of 0 keeps the dialog open.
                if (rating >= 4) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.beldevex.watchandearndiamonds")));
                    RateAppDialog.this.dismiss();
                } else if(rating > 0) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.beldevex.watchandearndiamonds")));
                    RateAppDialog.this.dismiss();
                }else {
                    ratingBar.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                }
                break;
            case R.id.tv_later:
                if (finishOnExit) {
                    activity.finish();
                } else {
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }
}
