/*
 * Loads a pensioner's bank-side profile and shows header details plus one or two tables of pension
 * amounts. onCreate binds the views and loads the stored user, then profileDetails posts the bank
 * code, account number and state code. The asynchronous callback fills the header from msg and
 * picks the table layout from msg.table0. When table0's pension reads "empty", table1 and table2
 * fill two separate view sets whose containers are made visible; otherwise table0 alone fills the
 * first set. A blocking progress dialog covers the request until the callback dismisses it.
 */
package dpdo.sfatech.liveserver.dpdopensioners.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import dpdo.sfatech.liveserver.dpdopensioners.R;
import dpdo.sfatech.liveserver.dpdopensioners.modelClass.User;
import dpdo.sfatech.liveserver.dpdopensioners.preference.ShPrefUserDetails;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProfileBank extends AppCompatActivity {

    Context context;
    Activity activity;
    TextView centralPension,cppc, bankName, pensionPayement, pensionerName,dob;
    /**
     * The _2 views mirror the first amount set and are filled only from table2.
     */
    TextView basicPension,basicPension_2, disablityPension,disablityPension_2, addlPension,addlPension_2,medicalAllowance,medicalAllowance_2, relief,relief_2, rateCommutation,rateCommutation_2,bankAddress2,profile_name,pensioner_type;
    TextView bankAddress1;
    /**
     * Containers for the two amount tables; code here only makes them visible, in the
     * table1/table2 branch, so their starting visibility comes from the layout.
     */
    LinearLayout l_first_table,l_second_table;
    User user;

    String str_bank_profile = "bank_profile.php";
    AlertDialogManager alert = new AlertDialogManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_bank);
        context=this;
        activity=this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("My Profile");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        centralPension=(TextView) findViewById(R.id.txt_cp);
        cppc= (TextView) findViewById(R.id.txt_cppc);
        bankName= (TextView) findViewById(R.id.txt_bank);
        bankAddress1= (TextView) findViewById(R.id.txt_bank_add);
        bankAddress2= (TextView) findViewById(R.id.txt_add2);
        pensionPayement= (TextView) findViewById(R.id.txt_pp);
        pensionerName= (TextView)findViewById(R.id.txt_name);
        dob= (TextView) findViewById(R.id.txt_dob);
        basicPension= (TextView)findViewById(R.id.txt_bp);
        disablityPension= (TextView)findViewById(R.id.txt_dp);
        addlPension= (TextView)findViewById(R.id.txt_ap);
        medicalAllowance= (TextView)findViewById(R.id.txt_ma);
        relief= (TextView)findViewById(R.id.txt_relief);
        rateCommutation= (TextView)findViewById(R.id.txt_rate);
        profile_name= (TextView) findViewById(R.id.txt_profile_name);
        l_first_table= (LinearLayout) findViewById(R.id.layout_details_first);
        l_second_table= (LinearLayout)findViewById(R.id.layout_details_second);

        basicPension_2= (TextView)findViewById(R.id.txt_bp_2);
        disablityPension_2= (TextView)findViewById(R.id.txt_dp_2);
        addlPension_2= (TextView)findViewById(R.id.txt_ap_2);
        medicalAllowance_2= (TextView)findViewById(R.id.txt_ma_2);
        relief_2= (TextView)findViewById(R.id.txt_relief_2);
        rateCommutation_2= (TextView)findViewById(R.id.txt_rate_2);

        // user must be loaded before profileDetails, which reads the bank code, account number and
        // state code from it.
        user= ShPrefUserDetails.getUserDetails(activity);
        profileDetails();
    }

    private void profileDetails()
    {
        // The dialog cannot be cancelled, so the screen stays blocked until the callback dismisses
        // it on the null, "0", success or JSONException path.
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Please Wait....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        progress.show();

        AQuery aq= new AQuery(getApplicationContext());

        Map<String, String> postDataParams=new HashMap<>();

        // The server receives the bank code under bank_name and the state code under district;
        // both sides must keep these key pairings.
        postDataParams.put("enc_key", context.getString(R.string.str_enc_key));
        postDataParams.put("bank_name",user.getBankCode());
        postDataParams.put("acc_no",user.getAccNumber());
        postDataParams.put("district", user.getStateCode());

        // The request address is the base URL string resource followed directly by
        // bank_profile.php, with no separator added.
        String url = context.getString(R.string.str_url)+str_bank_profile;
        AjaxCallback<JSONObject> cb = new AjaxCallback<JSONObject>() {
            public void callback(String url, JSONObject json, AjaxStatus status)
            {
                Log.d("Checking","urllll: "+json);

                try
                {

                    // AQuery passes json as null when it could not obtain a JSON object; that
                    // skips every update and only closes the dialog.
                    if(json!= null)
                    {
                        // Only the text "0", in any letter case, counts as no record; any other
                        // status goes on to parse msg, and a missing call_status throws into the
                        // catch.
                        if(json.getString("call_status").equalsIgnoreCase("0"))
                        {
                           alert.showAlertDialog(context, "Error","No Record Found", false);

                        }
                        else
                        {
                            JSONObject jsonObject=json.getJSONObject("msg");
                            Log.d("Checking","jsonObject: "+jsonObject);
                            if(jsonObject!=null)
                            {
                                // All header keys are read before any header view is written, so a
                                // missing key throws JSONException and leaves the header empty.
                                String pensioner_type=jsonObject.getString("pensioner_type");
                                String cppc=jsonObject.getString("cppc");
                                String cppca=jsonObject.getString("cppca");
                                String bank_name=jsonObject.getString("bank_name");
                                String bank_add1=jsonObject.getString("bank_add1");
                                String bank_add2=jsonObject.getString("bank_add2");
                                String ppo_no=jsonObject.getString("ppo_no");
                                String name_pensioner=jsonObject.getString("name_pensioner");
                                String dob=jsonObject.getString("dob");

                                centralPension.setText(cppc);
                                // The local Strings cppc and dob hide the fields of the same name,
                                // so those views are reached through MyProfileBank.this; cppc's
                                // value goes to centralPension and cppca's to the cppc view.
                                MyProfileBank.this.cppc.setText(cppca);
                                bankName.setText(bank_name);
                                bankAddress1.setText(bank_add1);
                                bankAddress2.setText(bank_add2);
                                pensionPayement.setText(ppo_no);
                                pensionerName.setText(name_pensioner);
                                MyProfileBank.this.dob.setText(dob);

                                // The heading uses the stored bank-side pensioner name plus
                                // pensioner_type: stored name "A B" and type "(F)" give "Profile
                                // of Shri/Smt A B (F)".
                                profile_name.setText("Profile of Shri/Smt "+ user.getPensionerNameBank()+" "+pensioner_type);

                                // The header is already filled here, so a missing or non-object
                                // table0 throws afterwards and leaves the header shown with the
                                // amount views empty.
                                JSONObject jsonTable0 =jsonObject.getJSONObject("table0");
                                if(jsonTable0!=null)
                                {
                                    // All six table0 keys are read before the "empty" check, so
                                    // table0 must carry them even when table1 and table2 supply
                                    // the amounts.
                                    String pension=jsonTable0.getString("pension");
                                    String dis_pension=jsonTable0.getString("dis_pension");
                                    String adl_pension=jsonTable0.getString("adl_pension");
                                    String med_allow=jsonTable0.getString("med_allow");
                                    String releif=jsonTable0.getString("releif");
                                    String rate_cmt=jsonTable0.getString("rate_cmt");

                                    // A pension value of "empty" in any letter case switches to
                                    // the split layout: table1 fills the first view set and table2
                                    // the _2 set.
                                    if(pension.equalsIgnoreCase("empty"))
                                    {

                                        // table1 is read and shown before table2 is looked up, so
                                        // a missing table2 throws after the first table is visible
                                        // and filled, and the second container stays as the layout
                                        // left it.
                                        JSONObject jsonTable1 =jsonObject.getJSONObject("table1");
                                        if(jsonTable1!=null)
                                        {
                                            l_first_table.setVisibility(LinearLayout.VISIBLE);
                                            String pension1=jsonTable1.getString("pension");
                                            String dis_pension1=jsonTable1.getString("dis_pension");
                                            String adl_pension1=jsonTable1.getString("adl_pension");
                                            String med_allow1=jsonTable1.getString("med_allow");
                                            String releif1=jsonTable1.getString("releif");
                                            String rate_cmt1=jsonTable1.getString("rate_cmt");

                                            basicPension.setText(pension1);
                                            disablityPension.setText(dis_pension1);
                                            addlPension.setText(adl_pension1);
                                            medicalAllowance.setText(med_allow1);
                                            relief.setText(releif1);
                                            rateCommutation.setText(rate_cmt1);

                                        }

                                        JSONObject jsonTable2 =jsonObject.getJSONObject("table2");
                                        if(jsonTable2!=null)
                                        {
                                            l_second_table.setVisibility(LinearLayout.VISIBLE);
                                            String pension2=jsonTable2.getString("pension");
                                            String dis_pension2=jsonTable2.getString("dis_pension");
                                            String adl_pension2=jsonTable2.getString("adl_pension");
                                            String med_allow2=jsonTable2.getString("med_allow");
                                            String releif2=jsonTable2.getString("releif");
                                            String rate_cmt2=jsonTable2.getString("rate_cmt");

                                            basicPension_2.setText(pension2);
                                            disablityPension_2.setText(dis_pension2);
                                            addlPension_2.setText(adl_pension2);
                                            medicalAllowance_2.setText(med_allow2);
                                            relief_2.setText(releif2);
                                            rateCommutation_2.setText(rate_cmt2);

                                        }


                                    }
                                    else{
                                        // Single-table case: table0 fills the first view set, and
                                        // both containers keep the visibility the layout gives
                                        // them.
                                        basicPension.setText(pension);
                                        disablityPension.setText(dis_pension);
                                        addlPension.setText(adl_pension);
                                        medicalAllowance.setText(med_allow);
                                        relief.setText(releif);
                                        rateCommutation.setText(rate_cmt);

                                         }
                                }


                            }
                        }
                    }

                    progress.dismiss();

                }
                catch (JSONException e)
                {
                    // Parse failures are only logged; views filled before the exception keep their
                    // values and the dialog closes.
                    e.printStackTrace();
                    progress.dismiss();
                }

            }
        };

        cb.url(url).type(JSONObject.class).params(postDataParams).method(AQuery.METHOD_POST);
        aq.ajax(cb);
    }



    /**
     * Any menu item, the up arrow included, finishes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        this.finish();
        return true;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
