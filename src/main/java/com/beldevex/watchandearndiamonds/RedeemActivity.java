/*
 * Shows four cards that spend points from the balance stored under "earn" in the private "pref"
 * file, at costs of 1000, 1500, 2000 and 2500. A card only opens its ID dialog when the stored
 * balance covers its cost. Confirming with an ID of at least eight characters re-reads the
 * balance, subtracts the cost, saves the result with savePreference and mirrors it into
 * MainActivity's static balance view. The screen also shows a Facebook native banner when
 * AdConfig.adNetwork is "facebook", and a StartApp banner otherwise.
 */
package com.beldevex.watchandearndiamonds;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.music.AdConfig;
import app.music.NativeBannerAdListener;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.startapp.sdk.ads.banner.Banner;

public  class RedeemActivity extends Activity{
    public CardView firstCard,secondCard,thirdCard,fourthCard;
    public NativeAdLayout nativeAdLayout;


    /**
     * Static helper that uses the activity only for its SharedPreferences. commit() writes
     * synchronously, so the value is persisted before the caller updates the view. Values are
     * strings, matching what MainActivity reads.
     */
    public static void savePreference(RedeemActivity redeemActivity, String key, String value) {
        SharedPreferences sp = redeemActivity.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed = sp.edit();
        Ed.putString(key, value);
        Ed.commit();
    }

    /**
     * Returns "0" when the key is missing, so a fresh install has a balance of 0. Callers parse
     * the result with Integer.parseInt, which throws NumberFormatException on a non-numeric stored
     * value.
     */
    public String getPreference(String key)  {
        SharedPreferences sp = getSharedPreferences("pref", Context.MODE_PRIVATE);
        return sp.getString(key, "0");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category1);
        firstCard=findViewById(R.id.card1);
        secondCard=findViewById(R.id.card2);
        thirdCard=findViewById(R.id.card3);
        fourthCard=findViewById(R.id.card4);
        if (AdConfig.adNetwork.toString().equalsIgnoreCase("facebook")){
            nativeAdLayout=findViewById(R.id.native_banner_ad_container);

            Context context= getApplicationContext();

            NativeAdLayout adLayout=nativeAdLayout;

            NativeBannerAd nativeBannerAd = new NativeBannerAd(context, "");

            // The listener is handed both the ad and the container it renders into.
            NativeBannerAdListener nativeAdListener=new NativeBannerAdListener(nativeBannerAd,context,adLayout);

            nativeBannerAd.loadAd(
                    nativeBannerAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
        }else {
            // Non-Facebook path: a StartApp Banner sized to wrap_content is added to mainLayout,
            // centered horizontally and pinned to the bottom.
            RelativeLayout ly = findViewById(R.id.mainLayout);
            Banner b = new Banner(this);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ly.addView(b, lp);
        }
        firstCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance is checked when the card is tapped. For example, 1200 stored passes
                // this 1000 check, while 900 gets the insufficient toast and no dialog.
                if (Integer.parseInt(getPreference("earn")) >= 1000) {
                    LayoutInflater li = LayoutInflater.from(RedeemActivity.this);
                    // Inflated with the content view as parent only for layout params (attach is
                    // false); the AlertDialog then owns the view.
                    View promptsView = li.inflate(R.layout.dialog_enter_pubg_id, (ViewGroup) findViewById(android.R.id.content), false);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(RedeemActivity.this);
                    alertDialog.setView(promptsView);
                    final AlertDialog all = alertDialog.create();

                    all.show();
                    EditText pub_id = (EditText) promptsView.findViewById(R.id.pub_id);
                    Button ok = (Button) promptsView.findViewById(R.id.buttonOk);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The ID checks are by length only. Empty input gets its own message,
                            // 1 to 7 characters get "Enter Valid ID", and 8 or more are accepted
                            // whatever they contain.
                            if (pub_id.getText().toString().length() == 0) {
                                Toast.makeText(getApplicationContext(), "Enter Free Fire ID", Toast.LENGTH_SHORT).show();

                            } else if (pub_id.getText().toString().length() < 8){
                                Toast.makeText(getApplicationContext(), "Enter Valid ID", Toast.LENGTH_SHORT).show();


                            } else {
                                // The balance is read again at confirm time rather than reused
                                // from the tap, then the cost is taken off, so 1200 becomes 200.
                                // The entered ID is neither saved nor passed on by this code.
                                int point = Integer.parseInt(getPreference("earn"))- 1000;
                                savePreference(RedeemActivity.this, "earn", "" + point);
                               // Requires that MainActivity has run onCreate in this process,
                               // since totalPoints is only set there.
                               MainActivity.totalPoints.setText("" + point);
                                all.dismiss();
                                Toast.makeText(getApplicationContext(), "Diamond Request Successfully", Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
                all.show();
                } else {
                    Toast.makeText(getApplicationContext(), "Insufficient Coins To Redeem", Toast.LENGTH_SHORT).show();
                }
            }
        });
        secondCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first card at a cost of 1500, so 1600 stored leaves 100 after
                // confirming.
                if (Integer.parseInt(getPreference("earn")) >= 1500) {
                    LayoutInflater li = LayoutInflater.from(RedeemActivity.this);
                    View promptsView = li.inflate(R.layout.dialog_enter_pubg_id, (ViewGroup) findViewById(android.R.id.content), false);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(RedeemActivity.this);
                    alertDialog.setView(promptsView);
                    final AlertDialog all = alertDialog.create();

                    all.show();
                    EditText pub_id = (EditText) promptsView.findViewById(R.id.pub_id);
                    Button ok = (Button) promptsView.findViewById(R.id.buttonOk);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (pub_id.getText().toString().length() == 0) {
                                Toast.makeText(getApplicationContext(), "Enter Free Fire ID", Toast.LENGTH_SHORT).show();

                            } else if (pub_id.getText().toString().length() < 8){
                                Toast.makeText(getApplicationContext(), "Enter Valid ID", Toast.LENGTH_SHORT).show();


                            } else {
                                int point = Integer.parseInt(getPreference("earn"))- 1500;
                                savePreference(RedeemActivity.this, "earn", "" + point);
                               MainActivity.totalPoints.setText("" + point);
                                all.dismiss();
                                Toast.makeText(getApplicationContext(), "Diamond Request Successfully", Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
                    all.show();
                } else {
                    Toast.makeText(getApplicationContext(), "Insufficient Coins To Redeem", Toast.LENGTH_SHORT).show();
                }
            }


        });
        thirdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cost 2000. A balance of exactly 2000 passes because the check is >=, and it
                // leaves 0.
                if (Integer.parseInt(getPreference("earn")) >= 2000) {
                    LayoutInflater li = LayoutInflater.from(RedeemActivity.this);
                    View promptsView = li.inflate(R.layout.dialog_enter_pubg_id, (ViewGroup) findViewById(android.R.id.content), false);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(RedeemActivity.this);
                    alertDialog.setView(promptsView);
                    final AlertDialog all = alertDialog.create();

                    all.show();
                    EditText pub_id = (EditText) promptsView.findViewById(R.id.pub_id);
                    Button ok = (Button) promptsView.findViewById(R.id.buttonOk);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (pub_id.getText().toString().length() == 0) {
                                Toast.makeText(getApplicationContext(), "Enter Free Fire ID", Toast.LENGTH_SHORT).show();

                            } else if (pub_id.getText().toString().length() < 8){
                                Toast.makeText(getApplicationContext(), "Enter Valid ID", Toast.LENGTH_SHORT).show();


                            } else {
                                // This uses the same 2000 as the tap check, so the stored balance
                                // drops by exactly the card's cost.
                                int point = Integer.parseInt(getPreference("earn"))- 2000;
                                savePreference(RedeemActivity.this, "earn", "" + point);
                               MainActivity.totalPoints.setText("" + point);
                                all.dismiss();
                                Toast.makeText(getApplicationContext(), "Diamond Request Successfully", Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
                    all.show();
                } else {
                    Toast.makeText(getApplicationContext(), "Insufficient Coins To Redeem", Toast.LENGTH_SHORT).show();
                }
            }


        });

        fourthCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cost 2500. A stored 2499 fails here and shows the insufficient toast without
                // opening the dialog.
                if (Integer.parseInt(getPreference("earn")) >= 2500) {
                    LayoutInflater li = LayoutInflater.from(RedeemActivity.this);
                    View promptsView = li.inflate(R.layout.dialog_enter_pubg_id, (ViewGroup) findViewById(android.R.id.content), false);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(RedeemActivity.this);
                    alertDialog.setView(promptsView);
                    final AlertDialog all = alertDialog.create();

                    all.show();
                    EditText pub_id = (EditText) promptsView.findViewById(R.id.pub_id);
                    Button ok = (Button) promptsView.findViewById(R.id.buttonOk);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (pub_id.getText().toString().length() == 0) {
                                Toast.makeText(getApplicationContext(), "Enter Free Fire ID", Toast.LENGTH_SHORT).show();

                            } else if (pub_id.getText().toString().length() < 8){
                                Toast.makeText(getApplicationContext(), "Enter Valid ID", Toast.LENGTH_SHORT).show();


                            } else {
                                // For example, 3000 stored becomes 500, which is saved as the
                                // string "500" and shown on the home screen.
                                int point = Integer.parseInt(getPreference("earn"))- 2500;
                                savePreference(RedeemActivity.this, "earn", "" + point);
                               MainActivity.totalPoints.setText("" + point);
                                all.dismiss();
                                Toast.makeText(getApplicationContext(), "Diamond Request Successfully", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    all.show();
                } else {
                    Toast.makeText(getApplicationContext(), "Insufficient Coins To Redeem", Toast.LENGTH_SHORT).show();
                }
            }


        });


    }
}
