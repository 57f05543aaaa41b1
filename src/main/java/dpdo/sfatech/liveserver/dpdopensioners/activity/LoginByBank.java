/*
 * Signs a pensioner in by bank account. On creation it loads the bank list and the state list from
 * the server into two spinners, and shows the state spinner only when the chosen bank code is SBI.
 * On submit it validates the account field, then posts the bank code, account number and state
 * code to the profile endpoint. The spinner listeners keep the selected codes in the fields code
 * and state_code, which profileDetails reads when it builds the request. A found profile is stored
 * through ShPrefUserDetails and the app moves on to MainActivityBank; a missing one shows an error
 * dialog. Every request is a POST that carries the enc_key string resource.
 */
package dpdo.sfatech.liveserver.dpdopensioners.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Required;

import dpdo.sfatech.liveserver.dpdopensioners.R;
import dpdo.sfatech.liveserver.dpdopensioners.modelClass.BankSpinnerModel;
import dpdo.sfatech.liveserver.dpdopensioners.modelClass.User;
import dpdo.sfatech.liveserver.dpdopensioners.preference.ShPrefUserDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginByBank extends AppCompatActivity implements Validator.ValidationListener{

    /**
     * Saripaar checks this field when validator.validate() runs, so an empty account number goes
     * to onValidationFailed and never reaches the profile request.
     */
    @Required(order = 1)
    EditText et_account;
    Button submit;
    Spinner spinnerBank;
    ArrayAdapter<BankSpinnerModel> bank_spinner_adapter;
    /**
     * Backing list for bank_spinner_adapter; the fetch callback clears and refills this same list
     * object, so the adapter never needs replacing.
     */
    List<BankSpinnerModel> bankList;
    /**
     * Endpoint file names are appended to the str_url resource, so the bank list comes from
     * str_url + "bank_list.php".
     */
    String str_bank = "bank_list.php";
    String str_bank_profile = "bank_profile.php";
    Context context;
    /**
     * code holds the bank code of the selected bank row and state_code the code of the selected
     * state row; both stay null until a selection event sets them.
     */
    String code,state_code,newVersion;
    Validator validator;
    AlertDialogManager alert = new AlertDialogManager();
    Intent intent;
    LinearLayout layout_state;
    Spinner spinnerState;
    ArrayAdapter<BankSpinnerModel> state_spinner_adapter;
    /**
     * State rows reuse BankSpinnerModel, with the state code kept in its bankCode slot.
     */
    List<BankSpinnerModel> stateList;
    TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_bank);
        context = this;

        // Both list requests start here and answer later through their callbacks, which fill the
        // lists and adapters set up below; each shows its own non-cancelable progress dialog that
        // only its own callback dismisses.
        fetchBankList();
        fetchStateList();

        layout_state = findViewById(R.id.layout_state);
        bankList = new ArrayList<>();
        spinnerBank = findViewById(R.id.bank_spinner);

        bank_spinner_adapter = new ArrayAdapter<BankSpinnerModel>(this,
                android.R.layout.simple_spinner_item, bankList);
        bank_spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBank.setAdapter(bank_spinner_adapter);
        spinnerBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
                BankSpinnerModel item = (BankSpinnerModel)parentView.getItemAtPosition(position);
                // For example, a row whose bank_code is "SBI" passes equalsIgnoreCase("sbi") and
                // reveals the state row, while any other code hides it with GONE so it takes up no
                // space.
                code = item.bankCode;
                Log.d("Testing","Spinner value Divison :" + code);

                // The state selection is only shown for SBI
                if (code.equalsIgnoreCase("sbi")){
                    layout_state.setVisibility(View.VISIBLE);
                }else{
                    layout_state.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        stateList = new ArrayList<>();
        spinnerState = findViewById(R.id.state_spinner);

        state_spinner_adapter = new ArrayAdapter<BankSpinnerModel>(this,
                android.R.layout.simple_spinner_item, stateList);
        state_spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerState.setAdapter(state_spinner_adapter);
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
                BankSpinnerModel item = (BankSpinnerModel)parentView.getItemAtPosition(position);
                // bankCode holds the state code here because fetchStateList builds these rows with
                // state_code in that slot.
                state_code = item.bankCode;
                Log.d("Testing","Spinner value state :" + code);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        et_account = findViewById(R.id.et_bank_account);

        submit = findViewById(R.id.btn_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The validator is read only when the button is pressed, by which time the lines
                // below have assigned it; success leads to onValidationSucceeded and then
                // profileDetails.
                validator.validate();
            }
        });

        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    /**
     * Posts enc_key to bank_list.php and expects {"msg": [{"bank_code", "bank_name"}, ...]},
     * turning each entry into one spinner row. A null reply only dismisses the dialog and leaves
     * the spinner as it was. A reply missing these keys lands in the JSONException branch and
     * shows the error dialog.
     */
    private void fetchBankList(){
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Please Wait....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        progress.show();
        AQuery aq = new AQuery(getApplicationContext());
        Map<String, Object> params = new HashMap<>();
        params.put("enc_key", context.getString(R.string.str_enc_key));
        Log.d("Params", "Testing" + params);

        aq.ajax(context.getString(R.string.str_url) + str_bank,  params, JSONObject.class, new AjaxCallback<JSONObject>() {


            public void callback(String url, JSONObject json, AjaxStatus status) {
                Log.d("Checking", "urllll: " + json);
                try {

                    if (json != null) {


                        JSONArray jsonArray = json.getJSONArray("msg");
                        Log.d("Checking", "jsonArray: " + jsonArray);
                        // Clearing first keeps a repeated load from duplicating rows.
                        bankList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String bankCode = jsonObject.getString("bank_code");
                            String bankName = jsonObject.getString("bank_name");

                            bankList.add(new BankSpinnerModel(bankCode,bankName));
                        }

                        // Without this notification the spinner keeps showing the list as it was
                        // before the fill, which starts out empty.
                        bank_spinner_adapter.notifyDataSetChanged();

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

    /**
     * Same flow as fetchBankList, but it reads state_code and state_name from state_list.php into
     * stateList.
     */
    private void fetchStateList(){
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Please Wait....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        progress.show();
        AQuery aq = new AQuery(getApplicationContext());
        Map<String, Object> params = new HashMap<>();
        params.put("enc_key", context.getString(R.string.str_enc_key));
        Log.d("Params", "Testing" + params);

        aq.ajax(context.getString(R.string.str_url) + "state_list.php",  params, JSONObject.class, new AjaxCallback<JSONObject>() {


            public void callback(String url, JSONObject json, AjaxStatus status) {
                Log.d("Checking", "urllll: " + json);
                try {

                    if (json != null) {


                        JSONArray jsonArray = json.getJSONArray("msg");
                        Log.d("Checking", "jsonArray: " + jsonArray);
                        stateList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String stateCode = jsonObject.getString("state_code");
                            String stateName = jsonObject.getString("state_name");

                            stateList.add(new BankSpinnerModel(stateCode,stateName));
                        }

                        state_spinner_adapter.notifyDataSetChanged();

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

    /**
     * Runs only after validation passes. It sends the selected bank code as bank_name, the typed
     * text as acc_no and state_code as district. state_code is sent even when the state row is
     * hidden, and then holds the last selected state, or null if none was ever selected.
     */
    private void profileDetails(){
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Please Wait....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        progress.show();

        String accountNo =  et_account.getText().toString();

        AQuery aq = new AQuery(getApplicationContext());
        Map<String, Object> params = new HashMap<>();
        params.put("enc_key", context.getString(R.string.str_enc_key));
        params.put("bank_name", code);
        params.put("acc_no", accountNo);
        params.put("district", state_code);
        Log.d("Params", "Testing" + params);

        aq.ajax(context.getString(R.string.str_url) + str_bank_profile,  params, JSONObject.class, new AjaxCallback<JSONObject>() {


            public void callback(String url, JSONObject json, AjaxStatus status) {
                Log.d("Checking", "urllll: " + json);
                try {

                    if (json != null) {

                        // A call_status of "0" means no profile was found, and the dialog keeps
                        // the user on this screen to try another account. Any other value is
                        // treated as success, and msg must then be an object; otherwise
                        // getJSONObject throws and the generic error dialog shows.
                        String call_status = json.getString("call_status");
                        if(call_status.equalsIgnoreCase("0")){
                            alert.showAlertDialog(context, "Error", "Sorry, Pension information for the Bank Account No. you entered is not available", false);
                        }else {

                            JSONObject jsonObject = json.getJSONObject("msg");
                            Log.d("Checking", "jsonObject: " + jsonObject);
                            if (jsonObject != null) {
                                String bankCode = jsonObject.getString("bank_code");
                                String accNo = jsonObject.getString("acc_no");
                                String name = jsonObject.getString("name_pensioner");

                                User u = new User();
                                u.setBankCode(bankCode);
                                u.setAccNumber(accNo);
                                u.setPensionerNameBank(name);
                                // The state code comes from the local spinner selection, not from
                                // the reply.
                                u.setStateCode(state_code);

                                // Stored before navigating, since this activity finishes right
                                // after.
                                ShPrefUserDetails.saveUserDetails(LoginByBank.this, u);

                                Log.d("Checking", "Item: " + u.getPensionerNameBank() + " " + u.getBankCode() + " " + u.getAccNumber());


                                intent = new Intent(LoginByBank.this, MainActivityBank.class);
                                // Marks the login path as BANK for the next screen.
                                intent.putExtra("login", "BANK");
                                et_account.setText("");
                                startActivity(intent);
                                // finish removes this form from the back stack, so Back from the
                                // next screen does not return here.
                                finish();
                            }
                        }

                    }

                    // Reached on every path that throws no JSONException, including the not-found
                    // and the navigation cases.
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

        profileDetails();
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
