/*
 * Collects a 10-digit mobile number and requires the terms checkbox. It then posts the number to
 * send_otp.php and, when the reply carries an OTP, opens OTPActivity with the OTP, the number and
 * the login source. The login source comes from the "login" extra this activity was started with.
 * Validation runs through Saripaar when the verify button is pressed; the server reply either
 * shows its own message in a dialog or moves on to the next screen.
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
import android.widget.CheckBox;
import android.widget.EditText;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NumberRule;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.mobsandgeeks.saripaar.annotation.TextRule;

import dpdo.sfatech.liveserver.dpdopensioners.R;
import dpdo.sfatech.liveserver.dpdopensioners.modelClass.User;
import dpdo.sfatech.liveserver.dpdopensioners.preference.ShPrefUserDetails;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileActivity extends AppCompatActivity implements Validator.ValidationListener {

    /**
     * The rules run in order: non-empty, then parsable as a long, then exactly 10 characters. For
     * example, "98765" passes the first two rules and fails the length rule with "Enter valid
     * Phone Number", while "98765abcde" fails the number rule first.
     */
    @Required(order = 6)
    @NumberRule(order = 7, type = NumberRule.NumberType.LONG,
            message = "Enter Phone Number in Numeric")
    @TextRule(order = 8, minLength = 10, maxLength = 10,
            message = "Enter valid Phone Number")
    EditText edit_mobileNo;
    Button verify;
    CheckBox terms;
    Context context;
    Activity activity;
    String str_otp = "send_otp.php";
    String str_save_no = "update_mobile.php";
    Intent intent;
    Validator validator;
    AlertDialogManager alert = new AlertDialogManager();
    User user;
    /**
     * Copied from the "login" extra of the incoming intent and forwarded unchanged to OTPActivity;
     * it is null if the extra is absent.
     */
    String str_login_from; //whether its dpdo or bank


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile);

        context = this;
        activity = this;

        edit_mobileNo = findViewById(R.id.et_mobile);

        str_login_from = getIntent().getStringExtra("login");

        user = ShPrefUserDetails.getUserDetails(activity);

        terms = findViewById(R.id.chechbox);

        verify = findViewById(R.id.btn_verfiy);
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The validator is read at click time, after the lines below have assigned it.
                validator.validate();
            }
        });

        validator = new Validator(this);
        validator.setValidationListener(this);

    }

    /**
     * Posts enc_key and the typed number. The callback navigates only when msg is an object
     * holding otp, and a null reply just dismisses the dialog.
     */
    private void fetchOTP(){
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Please Wait....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        progress.show();

        String mobile = edit_mobileNo.getText().toString();

        AQuery aq = new AQuery(getApplicationContext());
        Map<String, Object> params = new HashMap<>();
        params.put("enc_key", context.getString(R.string.str_enc_key));
        params.put("number", mobile);
        Log.d("Params", "Testing" + params);

        aq.ajax(context.getString(R.string.str_url) + str_otp,  params, JSONObject.class, new AjaxCallback<JSONObject>() {


            public void callback(String url, JSONObject json, AjaxStatus status) {
                Log.d("Checking", "urll: " + json);
                try {

                    if (json != null) {
                        String call_status = json.getString("call_status");
                        // On "0", msg is a plain message and is shown as is; optJSONObject below
                        // then yields null for that string, so no navigation follows.
                        if (call_status.equalsIgnoreCase("0")) {
                            alert.showAlertDialog(context, "Error", json.getString("msg"), false);
                        }

                        // optJSONObject returns null instead of throwing when msg is missing or
                        // not an object, so the error reply above needs no separate return.
                        JSONObject jsonObject = json.optJSONObject("msg");
                        Log.d("Checking", "jsonObject: " + jsonObject);
                        if (jsonObject != null) {

                            String otp = jsonObject.getString("otp");

                            Log.d("text", "OTP VERIFY");

                            intent = new Intent(MobileActivity.this, OTPActivity.class);
                            // The OTP, the number and the login source travel together to
                            // OTPActivity.
                            intent.putExtra("otp", otp);
                            intent.putExtra("mobile", mobile);
                            intent.putExtra("login", str_login_from);
                            startActivity(intent);
                            // Finishing means Back from OTPActivity does not return to this form.
                            finish();
                        }
                    }

                    progress.dismiss();

                } catch (JSONException e) {
                    e.printStackTrace();
                    progress.dismiss();
                    alert.showAlertDialog(context, "Error", "Sorry, the details could not be loaded.", false);
                }
            }
        }.method(AQuery.METHOD_POST));
    }

    @Override
    public void onValidationSucceeded() {

            // Passing the field rules is not enough on its own: with the box unchecked, a dialog
            // shows and no request is sent.
            if (terms.isChecked()){
                fetchOTP();

            }else{
                alert.showAlertDialog(context, "Error", "Please click on I agree checkbox to proceed", false);

            }

    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        String message = failedRule.getFailureMessage();

        if (failedView instanceof EditText) {
            EditText failed = (EditText) failedView;
            failed.requestFocus();
            failed.setError(message);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
