/*
 * Asks for a year and a month, then fetches one month's record from a server page and shows it. A
 * subclass passes its toolbar title and page name to the constructor. onCreate reads the saved
 * user and fills both spinners, whose listeners copy each choice into fields. The details button
 * rejects the placeholders and calls fetchRecord. fetchRecord posts the key, the putUser fields,
 * the year and the month to str_url plus page, and passes the reply's msg to the subclass's
 * showRecord. A subclass may override putUser to send other pensioner fields.
 */
package dpdo.sfatech.liveserver.dpdopensioners.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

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
 * A screen that asks for a financial year and a month, with the spinners and the "Please Select"
 * checks of PensionDetailBank, then posts them with the stored user to its server page and hands
 * the record on.
 */
public abstract class YearMonthActivity extends AppCompatActivity {

    Context context;
    Activity activity;
    User user;
    String title, page;
    List<YearSpinnerModel> list_year;
    List<MonthSpinnerModel> list_month;
    Spinner spinnerYear, spinnerMonth;
    int year;
    String month, month_show_app, year_show_app;
    AlertDialogManager alert = new AlertDialogManager();
    Button btn_details;

    /**
     * Package-private, so only subclasses in this package can construct it; title and page are
     * read later, in onCreate and fetchRecord.
     */
    YearMonthActivity(String title, String page) {
        this.title = title;
        this.page = page;
    }

    /**
     * Puts the fields that name the pensioner to the server: here a DPDO pensioner's, whose
     * dpdoId holds the HO No.; a bank screen puts its own.
     */
    void putUser(Map<String, Object> params) {
        // Reads the user loaded in onCreate, so it must not run before onCreate has; fetchRecord
        // calls it only from the button, which meets that order.
        params.put("dpdo_code", user.getdpdoCode());
        params.put("ho_no", user.getdpdoId());
    }

    /**
     * Shows the month's record, the "msg" of the reply.
     */
    abstract void showRecord(JSONObject msg) throws JSONException;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_year_month);
        context = this;
        activity = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        user = ShPrefUserDetails.getUserDetails(activity);

        // Year 1 is the "Please Select" placeholder; then the current financial year and the
        // seven before it, each sent as its first year.
        list_year = new ArrayList<>();
        list_year.add(new YearSpinnerModel(1, "Please Select"));
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Eight passes. For a current year Y the list becomes the placeholder, then Y-(Y+1) sent
        // as Y, down to (Y-7)-(Y-6) sent as Y-7, nine entries in all.
        for (int i = 0; i <= 7; i++) {
            list_year.add(new YearSpinnerModel(currentYear, currentYear + "-" + (currentYear + 1)));
            currentYear--;
        }
        spinnerYear = (Spinner) findViewById(R.id.year_spinner);
        ArrayAdapter<YearSpinnerModel> year_adapter = new ArrayAdapter<>(this, R.layout.spinner_item_details, list_year);
        year_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerYear.setAdapter(year_adapter);
        spinnerYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // year is the value that gets posted and year_show_app is only its label; both
                // hold the latest choice and are read when the button is clicked.
                YearSpinnerModel yearModel = (YearSpinnerModel) parent.getItemAtPosition(position);
                year = yearModel.year;
                year_show_app = yearModel.label;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Month "20" is the "Please Select" placeholder.
        list_month = new ArrayList<>();
        list_month.add(new MonthSpinnerModel("20", "Please Select"));
        String[] names = {"January", "February", "March", "April", "May", "June", "July", "August",
                "September", "October", "November", "December"};
        for (int i = 0; i < names.length; i++) {
            // i = 0 gives "01" and i = 11 gives "12", so no real month code can equal the
            // placeholder "20".
            list_month.add(new MonthSpinnerModel(String.format("%02d", i + 1), names[i]));
        }
        spinnerMonth = (Spinner) findViewById(R.id.month_spinner);
        ArrayAdapter<MonthSpinnerModel> month_adapter = new ArrayAdapter<>(this, R.layout.spinner_item_details, list_month);
        month_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMonth.setAdapter(month_adapter);
        spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                MonthSpinnerModel monthModel = (MonthSpinnerModel) parent.getItemAtPosition(position);
                month = monthModel.month;
                month_show_app = monthModel.month_show;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btn_details = (Button) findViewById(R.id.btn_view_details);
        btn_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The year is checked first, so with neither chosen only the year error shows; a
                // request goes out only when both are real choices.
                if (year == 1) {
                    alert.showAlertDialog(context, "Error", "Please Select Year", false);
                } else if (month.equalsIgnoreCase("20")) {
                    alert.showAlertDialog(context, "Error", "Please Select Month", false);
                } else {
                    fetchRecord();
                }
            }
        });
    }

    private void fetchRecord() {
        // Not cancelable, so the screen stays blocked until the callback dismisses the dialog.
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Please Wait....");
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        progress.show();
        AQuery aq = new AQuery(getApplicationContext());
        Map<String, Object> params = new HashMap<>();
        params.put("enc_key", context.getString(R.string.str_enc_key));
        putUser(params);
        params.put("year", year);
        params.put("month", month);

        // The URL is the shared base from str_url with the subclass's page appended, and the
        // request is sent by POST with params.
        aq.ajax(context.getString(R.string.str_url) + page, params, JSONObject.class, new AjaxCallback<JSONObject>() {
            public void callback(String url, JSONObject json, AjaxStatus status) {
                try {
                    if (json != null) {
                        // A call_status of "0", in any letter case, means no record; any other
                        // value counts as success and its msg object is shown. A missing key
                        // throws JSONException, which is only printed.
                        if (json.getString("call_status").equalsIgnoreCase("0")) {
                            alert.showAlertDialog(context, "Error", "No Record Found", false);
                        } else {
                            showRecord(json.getJSONObject("msg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed outside the try, so the dialog also closes when the reply is null or a
                // JSONException was caught; in those cases the user sees no message.
                progress.dismiss();
            }
        }.method(AQuery.METHOD_POST));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the toolbar's up arrow included, just finishes this screen.
        finish();
        return true;
    }
}
