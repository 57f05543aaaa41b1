/*
 * Checks a typed code against the OTP passed in the starting Intent and, on a match, posts the
 * mobile number and that code to the server to update the stored number. onCreate reads the
 * expected OTP, the mobile number and the login type from the Intent, and the saved user from
 * shared preferences. The submit click compares the input and then calls saveMobileNo.
 * saveMobileNo sends a POST behind a blocking spinner and, on success, opens MainActivity for a
 * DPDO login or MainActivityBank otherwise, finishing this screen.
 */
package dpdo.sfatech.liveserver.dpdopensioners.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import dpdo.sfatech.liveserver.dpdopensioners.R;
import dpdo.sfatech.liveserver.dpdopensioners.modelClass.User;
import dpdo.sfatech.liveserver.dpdopensioners.preference.ShPrefUserDetails;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OTPActivity extends AppCompatActivity {
    EditText edit_otp;
    Button submit;
    Activity activity;
    Context context;
    Intent intent;
    AlertDialogManager alertDialogManager = new AlertDialogManager();
    /**
     * str_save_no is a path appended to the base URL string resource; login_main holds the login
     * type, compared below against "DPDO" and "BANK".
     */
    String str_otp, otp_mobile, m_no, str_save_no = "update_mobile.php",login_main;
    User user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        context = this;
        activity=this;
        edit_otp = findViewById(R.id.et_otp);
        intent = getIntent();
        str_otp = intent.getStringExtra("otp");
        m_no = intent.getStringExtra("mobile");
        login_main = intent.getStringExtra("login");
        // Read once here; saveMobileNo later takes the DPDO or bank identifiers from this object.
        user = ShPrefUserDetails.getUserDetails(activity);

        submit = findViewById(R.id.btn_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otp_mobile = edit_otp.getText().toString();
                Log.d("text", "OTP VERIFY Edit " + otp_mobile);
                // An exact, case-sensitive String comparison with no trimming, so " 1234" does not
                // match "1234"; if the Intent carried no "otp" extra, str_otp is null, equals
                // returns false and the error dialog is shown.
                if (otp_mobile.equals(str_otp)) {
                     saveMobileNo();
                } else {
                    alertDialogManager.showAlertDialog(context, "Error", "Please Enter Valid OTP", false);
                }
            }
        });

    }

    /**
     * Builds the form parameters from the Intent values and the saved user, then posts them; the
     * anonymous callback below handles both failure and navigation.
     */
    private void saveMobileNo() {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Please Wait....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        // Not cancelable, so the user cannot dismiss the spinner and tap submit again while the
        // request is pending; the callback dismisses it on every outcome.
        progress.setCancelable(false);
        progress.show();
        AQuery androidQuery = new AQuery(getApplicationContext());
        Map<String, String> params = new HashMap<>();
        params.put("enc_key", context.getString(R.string.str_enc_key));

        params.put("number", m_no);
        // the server checks the OTP that it sent to this number
        params.put("otp", otp_mobile);
        // Only the pair of identifiers for the matching login type is added; any other value sends
        // just the key, number and OTP.
        if (login_main.equals("DPDO")) {
            params.put("dpdo_code", user.getdpdoCode());
            params.put("ho_no", user.getdpdoId());
        }
        if (login_main.equals("BANK")) {
            params.put("bank_name", user.getBankCode());
            params.put("acc_no", user.getAccNumber());
        }
        // Log the request without the key
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("enc_key");
        Log.d("Params", "Testing" + logParams);
        androidQuery.ajax(context.getString(R.string.str_url) + str_save_no, params, JSONObject.class, new AjaxCallback<JSONObject>() {
            public void callback(String url, JSONObject json, AjaxStatus status) {
                Log.d("Checking", "urllll Mobile Testing : " + json);
                progress.dismiss();
                // optString returns "" for a missing key, so a reply without call_status counts as
                // success; only a null response or a "0" status shows the error and keeps the user
                // here.
                if (json == null || json.optString("call_status").equalsIgnoreCase("0")) {
                    alertDialogManager.showAlertDialog(context, "Error", "Sorry, your mobile number could not be updated.", false);
                    return;
                }
                // Any login type other than "DPDO" lands on MainActivityBank.
                if (login_main.equals("DPDO")) {
                    intent = new Intent(OTPActivity.this, MainActivity.class);
                    edit_otp.setText("");
                    startActivity(intent);
                    finish();
                } else {
                    intent = new Intent(OTPActivity.this, MainActivityBank.class);
                    edit_otp.setText("");
                    startActivity(intent);
                    finish();
                }
            }
        }.method(AQuery.METHOD_POST));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
