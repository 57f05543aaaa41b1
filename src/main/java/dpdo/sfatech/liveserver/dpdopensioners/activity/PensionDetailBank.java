/*
 * Shows a pensioner's monthly payment breakdown, fetched from the server for a chosen year and
 * month. onCreate binds two sets of amount views and fills in the name and a masked account number
 * from the stored user. It also builds year and month spinners whose listeners write the chosen
 * values into the year, month and month_show_app fields. The button checks those fields against
 * the placeholder values and only then calls fetchPensionDetails, which posts them with the user's
 * bank details and fills the views from the JSON reply. The reply carries either one record in
 * table0 or, when table0 is marked "empty", up to two records in table1 and table2, shown as
 * separate tables.
 */
package dpdo.sfatech.liveserver.dpdopensioners.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import dpdo.sfatech.liveserver.dpdopensioners.R;
import dpdo.sfatech.liveserver.dpdopensioners.modelClass.MonthSpinnerModel;
import dpdo.sfatech.liveserver.dpdopensioners.modelClass.User;
import dpdo.sfatech.liveserver.dpdopensioners.modelClass.YearSpinnerModel;
import dpdo.sfatech.liveserver.dpdopensioners.preference.ShPrefUserDetails;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that keeps the spinner selections in fields so the button handler and the asynchronous
 * network callback can both read them after onCreate returns.
 */
public class PensionDetailBank extends AppCompatActivity {

    /**
     * Both hold this same activity; context is used for alerts and string resources, activity for
     * reading the stored user.
     */
    Context context;
    Activity activity;

    /**
     * layout_details is the whole result panel, shown on success and hidden on a "no record"
     * reply. layout_details_first and layout_table_2 are shown only when the reply splits the
     * month into two payments.
     */
    LinearLayout layout_details,layout_details_first,layout_table_1,layout_table_2;
    /**
     * First-table amount views, filled from table0 when there is a single record or from table1
     * when the month is split.
     */
    TextView basic,disability,amount,pensionAfterCommutation,additionalPension,dearnessRelief,medicalAllowance,personalPension,selected_month,
            award,arrear,recovery,taxRecovery,netPaid,name,acc_no_txt,details;
    TextView view_first_table,view_second_table;

    /**
     * Second-table amount views, filled only from table2 in the split-payment case.
     */
    TextView basic1,disability1,amount1,pensionAfterCommutation1,additionalPension1,dearnessRelief1,medicalAllowance1,personalPension1,
            award1,arrear1,recovery1,taxRecovery1,netPaid1;

    User user;

    /**
     * Endpoint path appended to the base URL string resource when building the request.
     */
    String str_bank_detail="bank_detail.php";
    List<YearSpinnerModel> list_year;
    ArrayAdapter<YearSpinnerModel> year_adapter;
    List<MonthSpinnerModel> list_month;
    ArrayAdapter<MonthSpinnerModel> month_adapter;
    Spinner spinnerYear,spinnerMonth;
    /**
     * year is the start year of the chosen financial year, or 1 for the placeholder; month is a
     * two-digit code or "20" for the placeholder; month_show_app is the month's display name.
     */
    int year;
    String month,month_show_app;
    /**
     * One dialog helper shared by the input checks and by every error shown from the server reply.
     */
    AlertDialogManager alert = new AlertDialogManager();
    Button btn_details;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pension_detail_bank);

        context=this;activity=PensionDetailBank.this;
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Pension Details");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        basic=(TextView) findViewById(R.id.txt_basic);
        disability=(TextView) findViewById(R.id.txt_dis);
        amount=(TextView) findViewById(R.id.txt_amount);
        pensionAfterCommutation=(TextView) findViewById(R.id.txt_pac);
        additionalPension=(TextView) findViewById(R.id.txt_ap);
        dearnessRelief=(TextView) findViewById(R.id.txt_dr);
        medicalAllowance=(TextView) findViewById(R.id.txt_ma);
        personalPension=(TextView) findViewById(R.id.txt_pp);
        award=(TextView) findViewById(R.id.txt_award);
        arrear=(TextView) findViewById(R.id.txt_arrear);
        recovery=(TextView) findViewById(R.id.txt_recovery);
        taxRecovery=(TextView) findViewById(R.id.tax_recovery);
        netPaid=(TextView) findViewById(R.id.txt_net_paid);

        basic1=(TextView) findViewById(R.id.txt_basic_1);
        disability1=(TextView) findViewById(R.id.txt_dis_1);
        amount1=(TextView) findViewById(R.id.txt_amount_1);
        pensionAfterCommutation1=(TextView) findViewById(R.id.txt_pac_1);
        additionalPension1=(TextView) findViewById(R.id.txt_ap_1);
        dearnessRelief1=(TextView) findViewById(R.id.txt_dr_1);
        medicalAllowance1=(TextView) findViewById(R.id.txt_ma_1);
        personalPension1=(TextView) findViewById(R.id.txt_pp_1);
        award1=(TextView) findViewById(R.id.txt_award_1);
        arrear1=(TextView) findViewById(R.id.txt_arrear_1);
        recovery1=(TextView) findViewById(R.id.txt_recovery_1);
        taxRecovery1=(TextView) findViewById(R.id.tax_recovery_1);
        netPaid1=(TextView) findViewById(R.id.txt_net_paid_1);

        name=(TextView) findViewById(R.id.txt_name_pensioner);
        acc_no_txt=(TextView) findViewById(R.id.txt_acc);
        layout_details=(LinearLayout) findViewById(R.id.pension_detail_layout);
        details=(TextView) findViewById(R.id.txt_details);
        selected_month=(TextView) findViewById(R.id.txt_month);
        layout_table_1=(LinearLayout) findViewById(R.id.tble_1);
        layout_table_2=(LinearLayout) findViewById(R.id.tble_2);
        layout_details_first=(LinearLayout) findViewById(R.id.layout_details_first);

        // Each span runs from 0 to the full length, so the whole heading is both underlined and
        // bold; the second heading below is built the same way.
        SpannableString content = new SpannableString("1st Pension Payment Details");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        content.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), 0);
        view_first_table=(TextView) findViewById(R.id.txt_first_table);
        view_first_table.setText(content);

        SpannableString content1 = new SpannableString("2nd Pension Payment Details");
        content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
        content1.setSpan(new StyleSpan(Typeface.BOLD), 0, content1.length(), 0);
        view_second_table=(TextView) findViewById(R.id.txt_second_table);
        view_second_table.setText(content1);

        // User read from shared preferences; its name, account number, bank code and state code
        // are reused later as request parameters.
        user= ShPrefUserDetails.getUserDetails(activity);
        name.setText(user.getPensionerNameBank());
          // Keeps only the last four characters, e.g. "1234567890" shows as "******7890"; Math.max
          // stops a negative start index, so an account shorter than four characters is shown
          // whole after the stars.
          String lastfour=user.getAccNumber().substring(Math.max(user.getAccNumber().length() - 4, 0));
        acc_no_txt.setText("******"+lastfour);
        details.setText("Pension Details of Shri/Smt "+user.getPensionerNameBank());

        // Year 1 is the "Please Select" placeholder
        list_year=new ArrayList<YearSpinnerModel>();
        list_year.add(new YearSpinnerModel(1, "Please Select"));

        // Year entries count back from the current calendar year.
        Calendar c=Calendar.getInstance();
        int currentYear=c.get(Calendar.YEAR);
        Log.d("Testing","Test year"+currentYear);

        // Runs eight times; with a current year of 2024 it adds "2024-2025" down to "2017-2018",
        // each storing its start year as the value sent to the server.
        for(int i=0;i<=7;i++)
        {
            list_year.add(new YearSpinnerModel(currentYear, currentYear+"-"+(currentYear+1)));
            currentYear--;
        }

            spinnerYear=(Spinner) findViewById(R.id.year_spinner);
            year_adapter = new ArrayAdapter<YearSpinnerModel>(PensionDetailBank.this, R.layout.spinner_item_details, list_year);
            year_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerYear.setAdapter(year_adapter);
            spinnerYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Copies the chosen entry's numeric year into the field; picking the
                    // placeholder row sets it to 1, which the button handler rejects.
                    YearSpinnerModel yearModel = (YearSpinnerModel) parent.getItemAtPosition(position);
                    year = yearModel.year;
                    Log.d("Testing", "Spinner value Divison :" + year);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


        // Month "20" is the "Please Select" placeholder
        list_month=new ArrayList<MonthSpinnerModel>();
        // The placeholder code "20" lies outside 01 to 12, so the button handler can tell it apart
        // from any real month.
        list_month.add(new MonthSpinnerModel("20", "Please Select"));
        list_month.add(new MonthSpinnerModel("01", "January"));
        list_month.add(new MonthSpinnerModel("02", "February"));
        list_month.add(new MonthSpinnerModel("03", "March"));
        list_month.add(new MonthSpinnerModel("04", "April"));
        list_month.add(new MonthSpinnerModel("05", "May"));
        list_month.add(new MonthSpinnerModel("06", "June"));
        list_month.add(new MonthSpinnerModel("07", "July"));
        list_month.add(new MonthSpinnerModel("08", "August"));
        list_month.add(new MonthSpinnerModel("09", "September"));
        list_month.add(new MonthSpinnerModel("10", "October"));
        list_month.add(new MonthSpinnerModel("11", "November"));
        list_month.add(new MonthSpinnerModel("12", "December"));
        spinnerMonth=(Spinner) findViewById(R.id.month_spinner);
        month_adapter= new ArrayAdapter<MonthSpinnerModel>(PensionDetailBank.this, R.layout.spinner_item_details, list_month);
        month_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMonth.setAdapter(month_adapter);
        spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores both the two-digit code sent in the request and the display name later
                // shown above the results.
                MonthSpinnerModel monthModel = (MonthSpinnerModel) parent.getItemAtPosition(position);
                month = monthModel.month;
                month_show_app=monthModel.month_show;
                Log.d("Testing", "Spinner value Divison :" + month);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        btn_details=(Button) findViewById(R.id.btn_view_details);
        btn_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Year is checked before month, so only one error dialog appears per click, and no
                // request is sent until both spinners hold a real value.
                if(year==1){
                    alert.showAlertDialog(context, "Error",
                            "Please Select Year", false);

                }else if(month.equalsIgnoreCase("20")){
                    alert.showAlertDialog(context, "Error",
                            "Please Select Month", false);

                }else {
                    fetchPensionDetails();
                    Log.d("Testing", "Spinner value Divison :" + month);
                }


            }
        });


    }

    /**
     * Sends the chosen year and month with the user's account details as a POST and fills the
     * first and/or second table from the reply inside the callback.
     */
    private void fetchPensionDetails() {

        // Spinner dialog shown while the request runs; it is dismissed in the callback on both the
        // normal path and the JSON error path.
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Please Wait....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        progress.setCancelable(true);
        progress.show();

        // AQuery runs the request asynchronously and calls the callback below on completion; it is
        // built on the application context rather than the activity.
        final AQuery aQuery= new AQuery(getApplicationContext());

        // year goes as an int (the financial-year start year) and month as its two-digit string;
        // district takes the user's state code.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("enc_key",context.getString(R.string.str_enc_key));
        params.put("bank_name",user.getBankCode());
        params.put("acc_no",user.getAccNumber());
        params.put("year",year);
        params.put("month",month);
        params.put("district",user.getStateCode());

        // Full endpoint is the base URL resource followed by the bank detail path.
        String url = context.getString(R.string.str_url)+str_bank_detail;
        // Parameters are captured when the request is built, but month_show_app is read only when
        // the reply arrives, so the label reflects whatever month is selected at that moment.
        aQuery.ajax(url, params, JSONObject.class,
                new AjaxCallback<JSONObject>() {
                    @Override
                    public void callback(String url, JSONObject json, AjaxStatus status) {

                        Log.d("Checking", "urllll: " + json);

                        try {
                            // A null reply skips all view updates and falls through to the dismiss
                            // below, leaving previously shown results in place.
                            if (json != null) {
                                String call_status=json.getString("call_status");
                                // A status of "0" means the server found nothing for that month,
                                // so the result panel is hidden.
                                if(call_status.equalsIgnoreCase("0")){
                                    alert.showAlertDialog(context, "Error",
                                            "No Record Found", false);
                                    layout_details.setVisibility(View.GONE);
                                }else{
                                    JSONObject msg=json.getJSONObject("msg");
                                    Log.d("Checking", "jsonObject: "+msg);

                                    if (msg != null) {
                                        msg.getString("name_pensioner");
                                        msg.getString("bank_acc_no");

                                        selected_month.setText(month_show_app);

                                        // getJSONObject and getString throw JSONException when a
                                        // key is absent, which routes a malformed reply to the
                                        // catch block instead of filling views partially.
                                        JSONObject table0=msg.getJSONObject("table0");
                                        if(table0!=null){

                                            // Field names map to the rows in table order: pension
                                            // to basic, dis_pension to disability, rate_cmt to
                                            // amount, resd_pension to pension after commutation,
                                            // and so on down to net_authorised to net paid.
                                            String pension=table0.getString("pension");
                                            String dis_pension=table0.getString("dis_pension");
                                            String rate_cmt=table0.getString("rate_cmt");
                                            String resd_pension=table0.getString("resd_pension");
                                            String adl_pension=table0.getString("adl_pension");
                                            String releif=table0.getString("releif");
                                            String med_allow=table0.getString("med_allow");
                                            String exgratia=table0.getString("exgratia");
                                            String award=table0.getString("award");
                                            String arrear_paid=table0.getString("arrear_paid");
                                            String amount_recovered=table0.getString("amount_recovered");
                                            String rec_inst_it=table0.getString("rec_inst_it");
                                            String net_authorised=table0.getString("net_authorised");

                                            // No single record: fall back to the first/second payment tables
                                            if(pension.equalsIgnoreCase("empty")){
                                                // Split case: table1 feeds the first table and makes
                                                // its "1st Pension Payment" heading section visible.
                                                JSONObject table1=msg.getJSONObject("table1");

                                                if(table1!=null){
                                                    layout_details_first.setVisibility(View.VISIBLE);

                                                    String pension1=table1.getString("pension");
                                                    String dis_pension1=table1.getString("dis_pension");
                                                    String rate_cmt1=table1.getString("rate_cmt");
                                                    String resd_pension1=table1.getString("resd_pension");
                                                    String adl_pension1=table1.getString("adl_pension");
                                                    String releif1=table1.getString("releif");
                                                    String med_allow1=table1.getString("med_allow");
                                                    String exgratia1=table1.getString("exgratia");
                                                    String award1=table1.getString("award");
                                                    String arrear_paid1=table1.getString("arrear_paid");
                                                    String amount_recovered1=table1.getString("amount_recovered");
                                                    String rec_inst_it1=table1.getString("rec_inst_it");
                                                    String net_authorised1=table1.getString("net_authorised");

                                                    // table1 also marked "empty" hides the whole panel
                                                    // and shows "No Record Found", but table2 is still
                                                    // read and filled afterwards.
                                                    if(pension1.equalsIgnoreCase("empty")){
                                                        layout_details.setVisibility(View.GONE);
                                                        alert.showAlertDialog(context, "Error",
                                                                "No Record Found", false);
                                                    }else{

                                                        basic.setText(pension1);
                                                        disability.setText(dis_pension1);
                                                        amount.setText(rate_cmt1);
                                                        pensionAfterCommutation.setText(resd_pension1);
                                                        additionalPension.setText(adl_pension1);
                                                        dearnessRelief.setText(releif1);
                                                        medicalAllowance.setText(med_allow1);
                                                        personalPension.setText(exgratia1);
                                                        // The local String award shadows the TextView field
                                                        // of the same name in this callback, so the field is
                                                        // reached through the outer instance.
                                                        PensionDetailBank.this.award.setText(award1);
                                                        arrear.setText(arrear_paid1);
                                                        recovery.setText(amount_recovered1);
                                                        taxRecovery.setText(rec_inst_it1);
                                                        netPaid.setText(net_authorised1);

                                                        // The panel is shown only after every first-table
                                                        // value is set.
                                                        layout_details.setVisibility(View.VISIBLE);
                                                     }
                                                }

                                                // Read whenever table0 is "empty", whatever table1
                                                // contained; its values go into the second set of
                                                // views under the "2nd Pension Payment" heading.
                                                JSONObject table2=msg.getJSONObject("table2");

                                                if(table2!=null){
                                                    layout_table_2.setVisibility(View.VISIBLE);

                                                    String pension2=table2.getString("pension");
                                                    String dis_pension2=table2.getString("dis_pension");
                                                    String rate_cmt2=table2.getString("rate_cmt");
                                                    String resd_pension2=table2.getString("resd_pension");
                                                    String adl_pension2=table2.getString("adl_pension");
                                                    String releif2=table2.getString("releif");
                                                    String med_allow2=table2.getString("med_allow");
                                                    String exgratia2=table2.getString("exgratia");
                                                    String award2=table2.getString("award");
                                                    String arrear_paid2=table2.getString("arrear_paid");
                                                    String amount_recovered2=table2.getString("amount_recovered");
                                                    String rec_inst_it2=table2.getString("rec_inst_it");
                                                    String net_authorised2=table2.getString("net_authorised");

                                                    basic1.setText(pension2);
                                                    disability1.setText(dis_pension2);
                                                    amount1.setText(rate_cmt2);
                                                    pensionAfterCommutation1.setText(resd_pension2);
                                                    additionalPension1.setText(adl_pension2);
                                                    dearnessRelief1.setText(releif2);
                                                    medicalAllowance1.setText(med_allow2);
                                                    personalPension1.setText(exgratia2);
                                                    // Here award1 is the TextView field: the String
                                                    // award1 declared in the table1 block is out of
                                                    // scope at this point.
                                                    award1.setText(award2);
                                                    arrear1.setText(arrear_paid2);
                                                    recovery1.setText(amount_recovered2);
                                                    taxRecovery1.setText(rec_inst_it2);
                                                    netPaid1.setText(net_authorised2);
                                                   }

                                            }else{

                                                basic.setText(pension);
                                                disability.setText(dis_pension);
                                                amount.setText(rate_cmt);
                                                pensionAfterCommutation.setText(resd_pension);
                                                additionalPension.setText(adl_pension);
                                                dearnessRelief.setText(releif);
                                                medicalAllowance.setText(med_allow);
                                                personalPension.setText(exgratia);
                                                // Same shadowing as in the split case: award here is
                                                // the local String from table0, and the outer field
                                                // is the TextView.
                                                PensionDetailBank.this.award.setText(award);
                                                arrear.setText(arrear_paid);
                                                recovery.setText(amount_recovered);
                                                taxRecovery.setText(rec_inst_it);
                                                netPaid.setText(net_authorised);

                                                // Hides the split-case sections so a two-table
                                                // result from an earlier query does not stay visible
                                                // beside this single record.
                                                layout_details_first.setVisibility(View.GONE);
                                                layout_table_2.setVisibility(View.GONE);
                                                layout_details.setVisibility(View.VISIBLE);
                                            }

                                        }
                                    }
                                }

                            }

                            // Reached after every branch of the try, including a null reply and
                            // the "no record" reply.
                            progress.dismiss();

                        } catch (JSONException e) {
                            // Any missing key or wrong type in the reply ends here; the dialog is
                            // closed and a generic error is shown instead of partial data.
                            e.printStackTrace();
                            progress.dismiss();
                            alert.showAlertDialog(context, "Error", "Sorry, the details could not be loaded.", false);

                        }

                    }

                }.method(AQuery.METHOD_POST));

    }

    /**
     * Closes the screen for any menu item; the only one set up here is the up arrow enabled in
     * onCreate.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }
    /**
     * super.onBackPressed already finishes the activity by default; the extra finish call leaves
     * that outcome unchanged.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
