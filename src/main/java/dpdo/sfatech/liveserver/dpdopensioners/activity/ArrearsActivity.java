/*
 * Shows a pensioner's arrears statement in three groups of labels plus a scrolling table of period
 * rows. onCreate binds every view, fills the name and ID from the stored user, attaches an adapter
 * over arrearModelList and then calls arrearDetails, which POSTs a request and parses the JSON
 * reply inside an AQuery callback. In the reply, msg fills the first group, its secondTable array
 * becomes ArrearModel rows in the shared list, and secondTableTotal and thirdTable fill the totals
 * and the last group. The list belongs to the activity and is shared by reference with the
 * adapter, so the callback changes it in place and only notifies the adapter.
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
import dpdo.sfatech.liveserver.dpdopensioners.modelClass.User;
import dpdo.sfatech.liveserver.dpdopensioners.preference.ShPrefUserDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArrearsActivity extends AppCompatActivity {
Activity activity;
    Context context;
    /**
     * Script name appended to the base address in R.string.str_url to form the request URL.
     */
    String str_arrears = "pension_arrearPaid.php";
    /**
     * Set once in onCreate and then read by arrearDetails for the dpdo_code and ho_no request
     * parameters.
     */
    User user;
    /*first Table***/
    TextView name,ho_no,ppo_no,pension_type,record_status,bank_branch,pension_drawn,revised_pension,rank,group_pension,dob,death
    ,dis_degree,qua_service;
    /*Second table**/
    TextView total_due,total_drawn;
    /*Third Table*/
    TextView arrearFrom,arrearCalculated,arrear_1,itax1,cess1,arrear_2,arrear_3,arrear_4;

    /**
     * Shows both error dialogs from the request callback: the no-record case and a JSON parse
     * failure.
     */
    AlertDialogManager alert = new AlertDialogManager();
    /***recylerView For PensionTextView***/
    ArrearsAdapter adapter;
private RecyclerView rv;
    /**
     * Created once in onCreate and never reassigned, because the adapter holds this same
     * reference; the callback refills it with clear and add instead of building a new list.
     */
    List<ArrearModel> arrearModelList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrears);

        activity = this;
        context = this;

        // setSupportActionBar must run before getSupportActionBar, which would otherwise have no
        // action bar to return for the up-arrow call.
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Arrears");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Has to exist before initializeAdapter, which passes this list to the adapter.
        arrearModelList = new ArrayList<>();
        /*first Table Views***/
        name = (TextView) findViewById(R.id.txt_name_pensioner);
        ho_no = (TextView) findViewById(R.id.txt_ho);
        ppo_no = (TextView) findViewById(R.id.txt_ppo);
        pension_type = (TextView) findViewById(R.id.txt_pension_type);
        record_status = (TextView) findViewById(R.id.txt_record);
        bank_branch = (TextView) findViewById(R.id.txt_bank);
        pension_drawn = (TextView) findViewById(R.id.pension_drawn);
        revised_pension = (TextView) findViewById(R.id.txt_revised_pension);
        rank = (TextView) findViewById(R.id.txt_rank);
        group_pension = (TextView) findViewById(R.id.txt_group);
        dob = (TextView) findViewById(R.id.txt_dob);
        death = (TextView) findViewById(R.id.txt_date_death);
        dis_degree = (TextView) findViewById(R.id.txt_degree);
        qua_service = (TextView) findViewById(R.id.txt_qualifying);

        /**Second Table*/
        total_due = (TextView) findViewById(R.id.grand_total_due);
        total_drawn = (TextView) findViewById(R.id.grand_total_drawn);

        /**Third Table*/
        arrearFrom = (TextView) findViewById(R.id.txt_arrearFrom);
        arrearCalculated = (TextView) findViewById(R.id.txt_arrearCalculated);
        arrear_1 = (TextView) findViewById(R.id.txt_arrear_1);
        itax1 = (TextView) findViewById(R.id.txt_itax1);
        cess1 = (TextView) findViewById(R.id.txt_cess1);
        arrear_2 = (TextView) findViewById(R.id.txt_arrear_2);
        arrear_3 = (TextView) findViewById(R.id.txt_arrear_3);
        arrear_4 = (TextView) findViewById(R.id.txt_arrear_4);
        // Read before arrearDetails, which takes user.getdpdoCode and user.getdpdoId for the
        // request; if it returned null, the setText calls just below would throw.
        user = ShPrefUserDetails.getUserDetails(activity);

        name.setText(user.getPensionerName());
        ho_no.setText(user.getdpdoId());


        rv = (RecyclerView) findViewById(R.id.pension_table_recycler);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(llm);
        // Tells RecyclerView that item changes do not alter its own size, so adding rows does not
        // trigger a full relayout of the list view itself.
        rv.setHasFixedSize(true);
        // The adapter must be attached before the request starts. The callback fetches it through
        // rv.getAdapter().
        initializeAdapter();

        arrearDetails();
    }

    /**
     * Sends enc_key, dpdo_code and ho_no as a POST to the arrears script and fills the screen from
     * the reply. The progress dialog cannot be cancelled, so the user waits until the callback
     * dismisses it.
     */
    private void arrearDetails() {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Please Wait....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        progress.show();
        AQuery androidAQuery = new AQuery(getApplicationContext());
        // Holds the three form fields; the same map is also handed to params on the callback
        // below.
        final Map<String, String> myMap = new HashMap<String, String>();
        myMap.put("enc_key",context.getString(R.string.str_enc_key));
        myMap.put("dpdo_code", user.getdpdoCode());
        myMap.put("ho_no", user.getdpdoId());
        // the encryption key is left out of the log
        Log.d("Params", "Testing" + "{dpdo_code=" + myMap.get("dpdo_code") + ", ho_no=" + myMap.get("ho_no") + "}");

        // The full URL is the base string resource followed by str_arrears, and
        // .method(AQuery.METHOD_POST) on the callback makes it a POST.
        androidAQuery.ajax(context.getString(R.string.str_url)+str_arrears, myMap,
                JSONObject.class, new AjaxCallback<JSONObject>() {
                    @Override
                    public void callback(String url, final JSONObject json,
                                         AjaxStatus status) {
                        Log.d("Checking", "Status: " + json);

                        try {
                            // When no JSON object came back, every branch below is skipped and
                            // only the dialog is dismissed, so the screen keeps its layout text.
                            if (json != null) {
                                // call_status is compared as text ignoring case, and "0" means no
                                // record; if the key is missing, getString throws JSONException,
                                // which the catch below handles.
                                if (json.getString("call_status").equalsIgnoreCase("0")) {
                                    alert.showAlertDialog(context, "Error",
                                            "No Record Found", false);

                                } else {
                                    // All twelve strings are read before any label is set, so if
                                    // one key is missing, getString throws and none of the first
                                    // group's labels change.
                                    JSONObject detail = json.getJSONObject("msg");
                                    Log.d("Checking", "Detail: " + detail);

                                    String ppo_no_str = detail.getString("ppo_no");
                                    String pen_type_str = detail.getString("pen_type");
                                    String rec_stats_str = detail.getString("rec_stats");
                                    String bank_branch_code_str = detail.getString("bank_branch_code");
                                    String pension_drawn_str = detail.getString("pension_drawn");
                                    String revised_pension_str = detail.getString("revised_pension");
                                    String rank_str = detail.getString("rank");
                                    String group_pension_str = detail.getString("group_pension");
                                    String dob_str = detail.getString("dob");
                                    String death_date_str = detail.getString("death");
                                    String dis_degree_str = detail.getString("dis_degree");
                                    String qua_service_str = detail.getString("qua_service");
                                    ppo_no.setText(ppo_no_str);
                                    pension_type.setText(pen_type_str);
                                    record_status.setText(rec_stats_str);
                                    bank_branch.setText(bank_branch_code_str);
                                    pension_drawn.setText(pension_drawn_str);
                                    revised_pension.setText(revised_pension_str);
                                    rank.setText(rank_str);
                                    group_pension.setText(group_pension_str);
                                    dob.setText(dob_str);
                                    death.setText(death_date_str);
                                    dis_degree.setText(dis_degree_str);
                                    qua_service.setText(qua_service_str);
                                    // get throws if secondTable is absent; if it is present but
                                    // not an array, the loop is skipped and the list keeps
                                    // whatever rows it had.
                                    if (detail.get("secondTable") instanceof JSONArray) {
                                        JSONArray detailArray = detail
                                                .getJSONArray("secondTable");
                                        Log.d("Checking", "DetailArray: " + detailArray);
                                        // Clearing first makes a repeated reply replace the rows
                                        // instead of appending to them.
                                        arrearModelList.clear();

                                        for (int i = 0; i < detailArray.length(); i++) {
                                            JSONObject parent = detailArray.getJSONObject(i);
                                            ArrearModel model = new ArrearModel();
                                            // Only sno is read as an int for the serial column;
                                            // every other value stays the string the server sent.
                                            int sno = parent.getInt("sno");
                                            String rev_pension_str = parent.getString("rev_pension");
                                            String rev_pension_dis_str = parent.getString("rev_pension_dis");
                                            String addl_pension1_str = parent.getString("addl_pension1");
                                            String old_pension_str = parent.getString("old_pension");
                                            String old_pension_dis_str = parent.getString("old_pension_dis");
                                            String addl_pension2_str = parent.getString("addl_pension2");
                                            String from_date_str = parent.getString("from_date");
                                            String to_date_str = parent.getString("to_date");
                                            String period_str = parent.getString("period");
                                            String da_str = parent.getString("da");
                                            String total_pension_due_str = parent.getString("total_pension_due");
                                            String total_pension_drawn_str = parent.getString("total_pension_drawn");

                                            // Values read from rev_* and addl_pension1 go to the
                                            // due columns, and values read from old_* and
                                            // addl_pension2 go to the drawn columns.
                                            model.setSr_no(sno);
                                            model.setPension_due(rev_pension_str);
                                            model.setDis_pension_due(rev_pension_dis_str);
                                            model.setAddl_pension_due(addl_pension1_str);
                                            model.setPension_drawn(old_pension_str);
                                    model.setDis_pension_drawn(old_pension_dis_str);
                                    model.setAddl_pension_drawn(addl_pension2_str);
                                    model.setFrom_date(from_date_str);
                                    model.setTo_date(to_date_str);
                                    model.setPeriod(period_str);
                                    model.setDa(da_str);
                                    model.setTotal_pension_due(total_pension_due_str);
                                    model.setTotal_pension_drawn(total_pension_drawn_str);
                           arrearModelList.add(model);
                                            // The adapter is notified after each add, so its item
                                            // count keeps up with the list; a three-element array
                                            // leads to three notifications.
                                            rv.getAdapter().notifyDataSetChanged();
                                        }
                                    }
                                    // The totals and the third group are filled only when
                                    // secondTableTotal is a JSON object, so without it both keep
                                    // their layout text.
                                    if (detail.get("secondTableTotal") instanceof JSONObject) {
                                        JSONObject totals = detail
                                                .getJSONObject("secondTableTotal");
                                        String total_due_str = totals.getString("GTotal_due");
                                        String total_drawn_str = totals.getString("GTotal_drawn");

                                        total_due.setText(total_due_str);
                                        total_drawn.setText(total_drawn_str);

                                        // thirdTable is not type-checked; if it is missing or not
                                        // an object, getJSONObject throws after the totals are
                                        // already set, and the catch shows the error.
                                        JSONObject thirds = detail
                                                .getJSONObject("thirdTable");
                                        String arrearFrom_str = thirds.getString("arrearFrom");
                                        String arrearCalculated_str = thirds.getString("arrearCalculated");
                                        String arrear_1_str = thirds.getString("arrear_1");
                                        String itax1_str = thirds.getString("itax1");
                                        String cess1_str = thirds.getString("cess1");
                                        String arrear_2_str = thirds.getString("arrear_2");
                                        String arrear_3_str = thirds.getString("arrear_3");
                                        String arrear_4_str = thirds.getString("arrear_4");


                                        arrearFrom.setText(arrearFrom_str);
                                        arrearCalculated.setText(arrearCalculated_str);
                                        arrear_1.setText(arrear_1_str);
                                        itax1.setText(itax1_str);
                                        cess1.setText(cess1_str);
                                        arrear_2.setText(arrear_2_str);
                                        arrear_3.setText(arrear_3_str);
                                        arrear_4.setText(arrear_4_str);
                                    }
                                }
                            }
                            // Reached on every path without an exception, including a null reply
                            // and the no-record alert, so the dialog never stays open after a
                            // normal callback.
                            progress.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Dismissed here too, because a JSONException jumps past the dismiss
                            // above; labels filled before the failing key keep their new values.
                            progress.dismiss();
                            alert.showAlertDialog(context, "Error", "Sorry, the details could not be loaded.", false);
                        }

                    }
                }.params(myMap).method(AQuery.METHOD_POST)
        );


    }
    /**
     * Wraps the activity's list without copying it, so later changes to arrearModelList show up
     * after a notify call.
     */
    private void initializeAdapter() {
        adapter = new ArrearsAdapter(arrearModelList);
        rv.setAdapter(adapter);
    }

    /**
     * Any menu item, including the toolbar's up arrow enabled in onCreate, closes this screen.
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
