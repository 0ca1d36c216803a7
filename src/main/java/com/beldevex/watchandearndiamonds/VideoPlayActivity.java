/*
 * Plays a YouTube video, counts down 90 seconds, then shows an earn button that adds the points
 * passed in by the launching intent to a running total stored under "earn" in the "pref" shared
 * preferences. onCreate starts player setup. onInitializationSuccess loads
 * CurrentVideo.currentVideoId and starts the timer, while onInitializationFailure offers a
 * recovery dialog whose result returns through onActivityResult with request code 1 so setup can
 * be retried. How a credit happens depends on AdConfig.adNetwork: with "facebook" a loaded
 * interstitial is shown first and points are added when it is dismissed, or at once if none is
 * loaded; otherwise a StartApp ad is shown and points are added when it hides or fails to display.
 * Every credit also writes the new total into the static totalPoints and pointsView text views of
 * MainActivity and WatchGuide.
 */
package com.beldevex.watchandearndiamonds;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.music.AdConfig;
import app.music.CurrentVideo;
import c.f.b.d.a.g.j;
import c.f.b.d.a.g.l;
import c.f.b.d.a.g.q;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import java.util.HashMap;
import java.util.Locale;

/**
 * Extends the YouTube base activity and acts as its own initialization listener, so the player
 * reports success or failure back to this class.
 */
public class VideoPlayActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
	

	public YouTubePlayerView youtubePlayerView;
	/**
	 * pointsText holds this video's reward, taken from the "points" extra; every credit parses its
	 * text with Integer.parseInt, so it must hold a decimal integer by then.
	 */
	public TextView timerText,pointsText;
	/**
	 * The earn button only gets its click listener once the countdown finishes, and it is set to
	 * GONE after each credit.
	 */
	public Button earnButton;
	public StartAppAd startAppAd;
	/**
	 * This dialog is shared by the delayed interstitial display and the interstitial dismissal
	 * callback, so both dismiss it.
	 */
	public ProgressDialog progressDialog;
	
	/**
	 * The interstitial is created only for the facebook network and stays null otherwise; the
	 * click handler checks for null before using it.
	 */
	public InterstitialAd interstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fullscreen flags are set before setContentView, so the layout is inflated into a
		// window that already has them.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.video_play);


		earnButton = findViewById(R.id.earn);
		timerText = findViewById(R.id.sec);
		pointsText = findViewById(R.id.points);

		startAppAd = new StartAppAd(this);

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Please wait..");

		/** Initializing YouTube player view **/
		YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
		youtubePlayerView = youTubePlayerView;


		c.f.b.c.a_2.e("YOUR_YOUTUBE_API_KEY", "Developer key cannot be null or empty");
		youTubePlayerView.c_4.b(youTubePlayerView, "YOUR_YOUTUBE_API_KEY", this);

		// This value is the reward added to the stored total each time the user earns for this
		// video.
		pointsText.setText(getIntent().getStringExtra("points"));

		// Only the facebook network prepares an ad this early; the StartApp ad is requested when
		// the button is clicked.
		if (AdConfig.adNetwork.toString().equalsIgnoreCase("facebook")) {
			interstitialAd = new InterstitialAd(this, "");


			// Any exception while building the listener or loading the ad is caught and dropped.
			// The ad then stays unloaded, so the earn click takes the direct-credit branch.
			try {
				// create listener
				InterstitialAdListener listener = new InterstitialAdListener() {
					@Override
					public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
						// Interstitial displayed callback
						Log.e("TAG", "Interstitial ad displayed.");
					}

					// Points are credited only after the user closes the interstitial. For
					// example, a stored "earn" of "40" with pointsText "5" saves "45" and shows it
					// in all three views.
					@Override
					public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

						progressDialog.dismiss();

						// getPrefString returns "0" when "earn" was never saved, so the first
						// credit starts from zero.
						int current = Integer.parseInt(getPrefString("earn"));
						int new_earn = current + Integer.parseInt(pointsText.getText().toString());

						savePref(VideoPlayActivity.this, "earn", "" + new_earn);
						// These static views belong to other activities and must already be
						// assigned before a credit runs.
						MainActivity.totalPoints.setText("" + new_earn);
						WatchGuide.pointsView.setText("" + new_earn);
						Toast.makeText(getApplicationContext(), "Points earn sucessfully", Toast.LENGTH_SHORT).show();
						earnButton.setVisibility(View.GONE);
						// A new ad is loaded after dismissal so a later click can show one again.
						interstitialAd.loadAd();
					}

					// After a load failure isAdLoaded stays false, so the earn click credits
					// directly without an ad.
					@Override
					public void onError(com.facebook.ads.Ad ad, AdError adError) {
						// Ad error callback
						Log.e("TAG",
								"Interstitial ad failed to load: " + adError.getErrorMessage());

					}

					@Override
					public void onAdLoaded(com.facebook.ads.Ad ad) {
						// Interstitial ad is loaded and ready to be displayed
						Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
					}

					@Override
					public void onAdClicked(com.facebook.ads.Ad ad) {
						// Ad clicked callback
						Log.d("TAG", "Interstitial ad clicked!");
					}

					@Override
					public void onLoggingImpression(com.facebook.ads.Ad ad) {
						// Ad impression logged callback
						Log.d("TAG", "Interstitial ad impression logged!");
					}
				};

				// load the ad
				interstitialAd.loadAd(
						interstitialAd.buildLoadAdConfig()
								.withAdListener(listener)
								.build());
			}
			catch (Exception e){
			}
		}
	}

	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // Request code 1 matches the one passed to RecoveryClickListener below. resultCode is not
	    // checked, so setup is retried whatever the user did on the recovery screen.
	    if (requestCode == 1) {            
	        // Retry initialization if user performed a recovery action
	        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
	        c.f.b.c.a_2.e("YOUR_YOUTUBE_API_KEY", "Developer key cannot be null or empty");
	        youTubePlayerView.c_4.b(youTubePlayerView, "YOUR_YOUTUBE_API_KEY", this);
	    }
	}
	
	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
		// Only these three reasons can be fixed by the user, through installing, enabling or
		// updating the player app; any other reason falls through to a toast.
		boolean recoverable;
		switch (errorReason) {
			case SERVICE_MISSING:
			case SERVICE_DISABLED:
			case SERVICE_VERSION_UPDATE_REQUIRED:
				recoverable = true;
				break;
			default:
				recoverable = false;
				break;
		}
		if (recoverable) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// recoveryIntent is set in every recoverable case; the default branch is never reached
			// because recoverable is true only for these three reasons.
			Intent recoveryIntent = null;
			switch (errorReason) {
				case SERVICE_MISSING:
				// A missing app and an outdated app both lead to a view intent for the store app
				// "com.android.vending", with the package passed as an "id" query parameter.
				// FLAG_ACTIVITY_NEW_DOCUMENT lets the store open as a separate document task.
				case SERVICE_VERSION_UPDATE_REQUIRED: {
					// Play Store page of the player app
					String packageName = q.a(this);
					recoveryIntent = new Intent(Intent.ACTION_VIEW);
					recoveryIntent.setData(q.a.buildUpon().appendQueryParameter("id", packageName).build());
					recoveryIntent.setPackage("com.android.vending");
					recoveryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
					break;
				}
				case SERVICE_DISABLED: {
					// App details settings of the player app
					Uri uri = Uri.fromParts("package", q.a(this), null);
					recoveryIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					recoveryIntent.setData(uri);
					break;
				}
				default:
					break;
			}
			YouTubeInitializationResult.RecoveryClickListener clickListener = new YouTubeInitializationResult.RecoveryClickListener(this, recoveryIntent, 1);
			Resources resources = getResources();
			Locale locale;
			// The configured locale is used when the resources provide one; otherwise the default
			// locale is used.
			if (resources != null && resources.getConfiguration() != null && resources.getConfiguration().locale != null) {
				locale = resources.getConfiguration().locale;
			} else {
				locale = Locale.getDefault();
			}
			// English defaults are keyed by message name, and each recoverable reason uses one
			// title, text and action triple.
			HashMap<String, String> texts = new HashMap<>();
			texts.put("error_initializing_player", "An error occurred while initializing the YouTube player.");
			texts.put("get_youtube_app_title", "Get YouTube App");
			texts.put("get_youtube_app_text",
					"This app won't run without the YouTube App, which is missing from your device");
			texts.put("get_youtube_app_action", "Get YouTube App");
			texts.put("enable_youtube_app_title", "Enable YouTube App");
			texts.put("enable_youtube_app_text", "This app won't work unless you enable the YouTube App.");
			texts.put("enable_youtube_app_action", "Enable YouTube App");
			texts.put("update_youtube_app_title", "Update YouTube App");
			texts.put("update_youtube_app_text", "This app won't work unless you update the YouTube App.");
			texts.put("update_youtube_app_action", "Update YouTube App");
			// Localize by language, then by language and country
			c.f.b.c.a_2.f(texts, locale.getLanguage());
			c.f.b.c.a_2.f(texts, locale.getLanguage() + "_" + locale.getCountry());
			AlertDialog.Builder dialogBuilder;
			// The default branch throws, but it cannot be reached because only the three reasons
			// above set recoverable.
			switch (errorReason) {
				case SERVICE_MISSING:
					dialogBuilder = builder.setTitle(texts.get("get_youtube_app_title"))
							.setMessage(texts.get("get_youtube_app_text"))
							.setPositiveButton(texts.get("get_youtube_app_action"), clickListener);
					break;
				case SERVICE_DISABLED:
					dialogBuilder = builder.setTitle(texts.get("enable_youtube_app_title"))
							.setMessage(texts.get("enable_youtube_app_text"))
							.setPositiveButton(texts.get("enable_youtube_app_action"), clickListener);
					break;
				case SERVICE_VERSION_UPDATE_REQUIRED:
					dialogBuilder = builder.setTitle(texts.get("update_youtube_app_title"))
							.setMessage(texts.get("update_youtube_app_text"))
							.setPositiveButton(texts.get("update_youtube_app_action"), clickListener);
					break;
				default:
					throw new IllegalArgumentException("Unexpected errorReason: " + errorReason.name());
			}
			dialogBuilder.create().show();
		} else {            
			// An error that cannot be recovered is formatted into the R.string.error_player
			// template with the reason's name and shown as a long toast.
			Toast.makeText(this,
					String.format(getString(R.string.error_player),
							errorReason.toString()), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {

		// Only a fresh player loads the video from the start and starts the countdown. A restored
		// player skips both, so no new timer runs in that case.
		if (!wasRestored) {
			
			String videoId = CurrentVideo.currentVideoId;
			l playerImpl = (l) player;
			try {
				playerImpl.b.m2(videoId, 0);
			} catch (RemoteException e) {
				throw new j(e);
			}

			// Show the earn button after 90 seconds
			new CountDownTimer(90000, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {
					timerText.setText("" + millisUntilFinished / 1000);
				}

				@Override
				public void onFinish() {
					// Making the button visible and attaching its listener only here means no
					// credit can happen before the 90 seconds have passed.
					earnButton.setVisibility(View.VISIBLE);
					earnButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (AdConfig.adNetwork.equalsIgnoreCase("facebook")) {
								if (interstitialAd != null && interstitialAd.isAdLoaded()) {
									// The dialog is shown for 1200 ms before the interstitial
									// appears. The credit itself happens in
									// onInterstitialDismissed, not here.
									progressDialog.show();
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											progressDialog.dismiss();
											interstitialAd.show();
										}
									}, 1200);

								} else {
									// If no interstitial is ready, points are credited immediately
									// with the same steps the dismissal callback uses.
									int current = Integer.parseInt(getPrefString("earn"));
									int new_earn = current + Integer.parseInt(pointsText.getText().toString());

									savePref(VideoPlayActivity.this, "earn", "" + new_earn);
									MainActivity.totalPoints.setText("" + new_earn);
									WatchGuide.pointsView.setText("" + new_earn);
									Toast.makeText(getApplicationContext(), "Points earn sucessfully", Toast.LENGTH_SHORT).show();
									earnButton.setVisibility(View.GONE);

								}
							}
							else {
								// With StartApp, points are credited both when the ad is hidden
								// and when it is not displayed, so the user earns either way. The
								// displayed and clicked callbacks do nothing.
								startAppAd.showAd(new AdDisplayListener() {
									@Override
									public void adHidden(Ad ad) {
										int current = Integer.parseInt(getPrefString("earn"));
										int new_earn = current + Integer.parseInt(pointsText.getText().toString());

										savePref(VideoPlayActivity.this, "earn", "" + new_earn);
										MainActivity.totalPoints.setText("" + new_earn);
										WatchGuide.pointsView.setText("" + new_earn);
										Toast.makeText(getApplicationContext(), "Points earn sucessfully", Toast.LENGTH_SHORT).show();
										earnButton.setVisibility(View.GONE);
									}

									@Override
									public void adDisplayed(Ad ad) {

									}

									@Override
									public void adClicked(Ad ad) {

									}

									@Override
									public void adNotDisplayed(Ad ad) {
										int current = Integer.parseInt(getPrefString("earn"));
										int new_earn = current + Integer.parseInt(pointsText.getText().toString());

										savePref(VideoPlayActivity.this, "earn", "" + new_earn);
										MainActivity.totalPoints.setText("" + new_earn);
										WatchGuide.pointsView.setText("" + new_earn);
										Toast.makeText(getApplicationContext(), "Points earn sucessfully", Toast.LENGTH_SHORT).show();
										earnButton.setVisibility(View.GONE);
									}
								});
						}
						}
					});
				}
			}.start();

			YouTubePlayer.PlayerStyle style = YouTubePlayer.PlayerStyle.DEFAULT;
			try {
				playerImpl.b.a(style.name());
			} catch (RemoteException e) {
				throw new j(e);
			}

		}
		
	
	}

	/**
	 * Values are stored as strings in the "pref" file that WatchAdsEarn also uses. Callers convert
	 * them with Integer.parseInt, and commit writes synchronously, so the next getPrefString
	 * already sees the new value.
	 */
	public static void savePref(VideoPlayActivity videoPlayActivity, String key, String value) {
		SharedPreferences pref = videoPlayActivity.getSharedPreferences("pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString(key, value); // Storing string
		editor.commit(); // commit changes
	}

	public String getPrefString(String key) {
		SharedPreferences pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
		// Missing keys read as "0", so parsing them yields zero.
		return pref.getString(key, "0");
	}
}
