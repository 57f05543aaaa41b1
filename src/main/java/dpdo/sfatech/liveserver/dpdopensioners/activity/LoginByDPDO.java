/*
 * Signs a pensioner in by DPDO office and HO number. It loads the office list into a spinner and
 * keeps the selected office's integer code in dpdoCode. On submit it validates the HO number
 * field, then posts both values to the pension profile endpoint. A found profile is saved through
 * ShPrefUserDetails and MainActivity starts with the login extra set to DPDO, while a call_status
 * of 0 shows a not-found dialog. Requests are POSTs carrying the enc_key string resource, and each
 * shows a non-cancelable progress dialog until its callback runs.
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
import android.widget.Spinner;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Required;

import dpdo.sfatech.liveserver.dpdopensioners.R;
import dpdo.sfatech.liveserver.dpdopensioners.modelClass.DpdoSpinnerModel;
import dpdo.sfatech.liveserver.dpdopensioners.modelClass.User;
import dpdo.sfatech.liveserver.dpdopensioners.preference.ShPrefUserDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginByDPDO extends AppCompatActivity implements Validator.ValidationListener {

    /**
     * The HO number must be non-empty; Saripaar reports an empty field through onValidationFailed.
     */
    @Required(order = 1)
    EditText edit_ho;
    Button submit;
    Spinner spinnerDpdo;
    /**
     * Stays 0 until the spinner reports a selection; profileDetails sends whatever it holds at
     * that moment.
     */
    int dpdoCode;
    ArrayAdapter<DpdoSpinnerModel> dpdo_spinner_adapter;
    /**
     * Created before fetchDpdoList so the list exists when the callback clears and refills it in
     * place.
     */
    List<DpdoSpinnerModel> listDpdo;
    String str_dpdo = "dpdo_list.php";
    String str_pension_profile = "pension_profile.php";
    String saveHoNo;
    Context context;
    Validator validator;
    AlertDialogManager alert = new AlertDialogManager();
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_drdo);
        context = this;

        listDpdo = new ArrayList<>();
        fetchDpdoList();

        spinnerDpdo = findViewById(R.id.dpdo_spinner);
        // The closed spinner uses the app's R.layout.spinner_item, and the open dropdown uses the
        // stock Android layout.
        dpdo_spinner_adapter = new ArrayAdapter<DpdoSpinnerModel>(this, R.layout.spinner_item, listDpdo);
        dpdo_spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDpdo.setAdapter(dpdo_spinner_adapter);
        spinnerDpdo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
                DpdoSpinnerModel item = (DpdoSpinnerModel)parentView.getItemAtPosition(position);
                // Only the integer code is kept; the office name lives only in the spinner row.
                dpdoCode = item.dpdoCode;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });


        edit_ho = findViewById(R.id.et_ho_no);

        submit = findViewById(R.id.btn_submit);
        submit.setOnClickListener(new View.OnClickListener() {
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
     * Expects {"msg": [{"dpdo_code", "dpdo_name"}, ...]}. getInt accepts a number or a numeric
     * string, and anything else throws JSONException, which dismisses the dialog and shows the
     * generic error. A null reply just dismisses the dialog.
     */
    private void fetchDpdoList(){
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

        aq.ajax(context.getString(R.string.str_url) + str_dpdo,  params, JSONObject.class, new AjaxCallback<JSONObject>() {


            public void callback(String url, JSONObject json, AjaxStatus status) {
                Log.d("Checking", "urllll: " + json);
                try {

                    if (json != null) {


                        JSONArray jsonArray = json.getJSONArray("msg");
                        Log.d("Checking", "jsonArray: " + jsonArray);
                        // Clearing first keeps a repeated load from duplicating offices.
                        listDpdo.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            int dpdoCode = jsonObject.getInt("dpdo_code");
                            String dpdoName = jsonObject.getString("dpdo_name");

                            listDpdo.add(new DpdoSpinnerModel(dpdoCode,dpdoName));
                        }

                        dpdo_spinner_adapter.notifyDataSetChanged();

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
     * Sends dpdo_code as the int from the spinner and ho_no as the raw typed text.
     */
    private void profileDetails(){
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Please Wait....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        progress.show();
        AQuery aq = new AQuery(getApplicationContext());
        saveHoNo = edit_ho.getText().toString();

        Map<String, Object> params = new HashMap<>();
        params.put("enc_key", context.getString(R.string.str_enc_key));
        params.put("dpdo_code", dpdoCode);
        params.put("ho_no", saveHoNo);
        Log.d("Params", "Testing" + params);

        aq.ajax(context.getString(R.string.str_url) + str_pension_profile,  params, JSONObject.class, new AjaxCallback<JSONObject>() {


            public void callback(String url, JSONObject json, AjaxStatus status) {
                Log.d("Checking", "urllll: " + json);
                try {

                    if (json != null) {

                        String call_status = json.getString("call_status");
                        // A call_status of "0" means no profile exists for this office and HO
                        // number, so the user stays on the form. Any other value requires msg to
                        // be an object, or the JSONException branch runs.
                        if(call_status.equalsIgnoreCase("0")){
                            alert.showAlertDialog(context, "Error", "Sorry, Pension information for the HO No. you entered is not available.", false);
                        }else {

                            JSONObject jsonObject = json.getJSONObject("msg");
                            Log.d("Checking", "jsonObject: " + jsonObject);
                            if (jsonObject != null) {
                                String name_pensioner = jsonObject.getString("name_pensioner");
                                // The reply's dpdo_code is read as a string; getString returns the
                                // string form even when the server sends a number, so User stores
                                // text.
                                String dpdo_code = jsonObject.getString("dpdo_code");
                                String ho_number = jsonObject.getString("ho_no");

                                User u = new User();

                                // The HO number from the reply goes in through setdpdoId.
                                u.setdpdoId(ho_number);
                                u.setdpdoCode(dpdo_code);
                                u.setPensionerName(name_pensioner);

                                ShPrefUserDetails.saveUserDetails(LoginByDPDO.this, u);

                                Log.d("Checking", "Item: " + u.getPensionerName() + " " + u.getdpdoId() + " " + u.getdpdoCode());


                                intent = new Intent(LoginByDPDO.this, MainActivity.class);
                                intent.putExtra("login", "DPDO");
                                edit_ho.setText("");
                                startActivity(intent);
                                // Finishing keeps Back from MainActivity off this form.
                                finish();
                            }

                        }

                    }

                    // Reached on both the not-found path and the navigation path.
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
