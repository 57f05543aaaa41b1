/*
 * Loads the signed-in pensioner's history of pension changes from the server and shows it as a
 * table. onCreate sets up the toolbar, fills the name and HO number from the saved user, attaches
 * a PensionAdapter over an empty list and then calls pensionDetails. pensionDetails posts the DPDO
 * code and HO number, and its callback fills the PPO number and pension type, refills the shared
 * list from the "row" array and notifies the adapter. The list object is shared between this
 * activity and the adapter, so it is cleared and refilled in place rather than replaced.
 */
package dpdo.sfatech.liveserver.dpdopensioners.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import dpdo.sfatech.liveserver.dpdopensioners.R;
import dpdo.sfatech.liveserver.dpdopensioners.modelClass.PensionChangesModel;
import dpdo.sfatech.liveserver.dpdopensioners.modelClass.User;
import dpdo.sfatech.liveserver.dpdopensioners.preference.ShPrefUserDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PensionChargesActivity extends AppCompatActivity {
    String str_pension_slip = "pension_changes.php";
    User user;
    Context context;
    Activity activity;
    /**
     * Shared with the adapter built in initializeAdapter; it must be modified in place, because
     * assigning a new list here would leave the adapter on the old one.
     */
    List<PensionChangesModel> list_pension_change;
    PensionAdapter adapter;
    private RecyclerView rv;
    TextView ho_no_txt, ppo_no, name, pen_type;
    AlertDialogManager alert = new AlertDialogManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pension_charges);
        context = this;
        activity=this;
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("Pension Changes");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         ho_no_txt=(TextView)findViewById(R.id.txt_ho);
         ppo_no=(TextView)findViewById(R.id.txt_ppo);
         pen_type=(TextView)findViewById(R.id.txt_pen);
        name=(TextView)findViewById(R.id.txt_name);
        // Name and HO number come from local preferences, while the PPO number and pension type
        // are only filled once the server replies.
        user = ShPrefUserDetails.getUserDetails(activity);
        name.setText(user.getPensionerName());
        ho_no_txt.setText(user.getdpdoId());
        list_pension_change = new ArrayList<>();
        rv = findViewById(R.id.pension_table_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // Lets the RecyclerView skip re-measuring itself when the item count changes.
        rv.setHasFixedSize(true);
        // The adapter is attached before the request, because the callback reaches it through
        // rv.getAdapter() to refresh the table.
        initializeAdapter();
        pensionDetails();
    }

    /**
     * Expects a reply shaped as {"msg": {"ppo_no", "pen_type", "row": [ ... ]}}, where each row
     * object carries the twelve keys read in the loop.
     */
    private void pensionDetails() {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Please Wait....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        progress.show();
        AQuery androidQuery = new AQuery(getApplicationContext());
        Map<String, String> params = new HashMap<>();
        params.put("enc_key", context.getString(R.string.str_enc_key));

        params.put("dpdo_code", user.getdpdoCode());
        params.put("ho_no", user.getdpdoId());

        // Log the request without the key
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("enc_key");
        Log.d("Params", "Testing" + logParams);

        androidQuery.ajax(context.getString(R.string.str_url) + str_pension_slip, params, JSONObject.class, new AjaxCallback<JSONObject>() {
            public void callback(String url, JSONObject json, AjaxStatus status) {
                Log.d("Checking", "Status: "+json);
                // No response (e.g. network failure)
                if (json == null) {
                    // The spinner is dismissed but no dialog is shown, so the PPO number, pension
                    // type and table stay empty.
                    progress.dismiss();
                    return;
                }
                try {
                    JSONObject jsonObject=json.getJSONObject("msg");
                    Log.d("Checking", "Detail: "+jsonObject);
                    // getString throws JSONException when a key is absent, which jumps to the
                    // catch block below.
                    String strPPONo=jsonObject.getString("ppo_no");
                    String strPENType=jsonObject.getString("pen_type");
                    ppo_no.setText(strPPONo);
                    pen_type.setText(strPENType);

                    JSONArray jsonArray=jsonObject.getJSONArray("row");
                    Log.d("Checking", "DetailArray: "+jsonArray);

                    // Clearing first means a repeated call replaces the rows instead of appending
                    // duplicates.
                    list_pension_change.clear();
                    // Every key is read with getString, so a single row missing any field aborts
                    // the loop; rows already added stay in the list.
                    for(int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject object=jsonArray.getJSONObject(i);
                        PensionChangesModel changesModel = new PensionChangesModel();

                        String sNo=object.getString("sr_no");
                        String fromDate=object.getString("from_date");
                        String pension=object.getString("pension");
                        String disPension=object.getString("dis_pension");
                        String pansionCommuation=object.getString("pension_cmt");
                        String disPensionCommuation=object.getString("dis_pencmt");
                        String personalPension=object.getString("per_pension");
                        String adhoc=object.getString("adhoc");
                        String award=object.getString("galamt");
                        String caa=object.getString("caa");
                        String recoveryInstallment=object.getString("rec_inst");
                        String corPPONO=object.getString("corr_ppono");
                        changesModel.setSr_no(sNo);
                        changesModel.setFrom_date(fromDate);
                        changesModel.setPension(pension);
                        changesModel.setDis_pension(disPension);
                        changesModel.setPension_cmt(pansionCommuation);
                        changesModel.setDis_pencmt(disPensionCommuation);
                        changesModel.setPer_pension(personalPension);
                        changesModel.setAdhoc(adhoc);
                        changesModel.setGalamt(award);
                        changesModel.setCaa(caa);
                        changesModel.setRec_inst(recoveryInstallment);
                        changesModel.setCorr_ppono(corPPONO);


                        list_pension_change.add(changesModel);

                    // Runs after each add, so three rows trigger three notifications; with an
                    // empty "row" array it never runs and the table stays blank.
                    rv.getAdapter().notifyDataSetChanged();
                    }
                    progress.dismiss();

                } catch (JSONException e) {
                    // Covers a missing "msg", "row" or row field as well as a wrong value type;
                    // the spinner is closed before the dialog so it does not cover the message.
                    e.printStackTrace();
                    progress.dismiss();
                    alert.showAlertDialog(context, "Error", "Sorry, the details could not be loaded.", false);
                }
            }
        }.params(params).method(AQuery.METHOD_POST));
    }

    /**
     * Wraps the same list instance the callback later fills.
     */
    private void initializeAdapter() {
        adapter = new PensionAdapter(list_pension_change);
        rv.setAdapter(adapter);
    }

    /**
     * Every menu item, including the home-up arrow enabled in onCreate, just closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
