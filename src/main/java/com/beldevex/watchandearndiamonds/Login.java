/*
 * Form that takes an email and a player id. When both pass a simple length check, it shows a wait
 * dialog for five seconds, then confirms the redeem request with a toast, resets the stored earn
 * value and restarts at MainActivity.
 */
package com.beldevex.watchandearndiamonds;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

public class Login extends Activity {

    public LinearLayout loginButton;
    public EditText playerIdInput,emailInput;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        playerIdInput = (EditText)findViewById(R.id.freefireid);
        emailInput = (EditText) findViewById(R.id.email);
        progressDialog = new ProgressDialog(Login.this);
        progressDialog.setMessage("Please Wait...");

        loginButton = (LinearLayout) findViewById(R.id.btn_login);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String emailTxt = emailInput.getText().toString();
                String playerIdTxt = playerIdInput.getText().toString();
                // Email only needs to be non-empty, while the player id needs at least 8
                // characters, so 1234567 is rejected and 12345678 accepted.
                if (emailTxt.length() == 0) {
                    Toast.makeText(Login.this.getApplicationContext(), "Please Enter Email Id", Toast.LENGTH_SHORT).show();
                }else if (playerIdTxt.length() < 8) {
                    Toast.makeText(Login.this.getApplicationContext(), "Please Enter Player id", Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog.show();
                    final Handler handler = new Handler();
                    // The Handler is made on the UI thread, so the runnable runs there after 5000
                    // ms, and the dialog stays up until then.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            Toast.makeText(Login.this.getApplicationContext(), "Redeem Request Send Successfully", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            SharedPreferences.Editor editor = getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
                            // commit writes synchronously, so the earn value of "0" is saved in
                            // the "pref" file before the task is cleared.
                            editor.putString("earn", "0");
                            editor.commit();
                            // finishAffinity closes this activity and those below it in the task,
                            // so pressing back from the new MainActivity does not return here.
                            finishAffinity();
                            Login.this.startActivity(new Intent(Login.this, MainActivity.class));
                        }
                    }, 5000);
                }
            }
        });
    }
}
