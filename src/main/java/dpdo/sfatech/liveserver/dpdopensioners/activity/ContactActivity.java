/*
 * Loads the office list from the server once, as the screen opens, and shows it as rows. onCreate
 * hands contact_list to ContactAdapter before calling fetchContacts, whose POST callback refills
 * that same list and notifies the adapter. A non-cancelable progress dialog blocks the screen
 * until the callback runs.
 */
package dpdo.sfatech.liveserver.dpdopensioners.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import dpdo.sfatech.liveserver.dpdopensioners.R;
import dpdo.sfatech.liveserver.dpdopensioners.modelClass.ContactModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contact Us: the offices that the server lists, one row each through ContactAdapter.
 */
public class ContactActivity extends AppCompatActivity {

    Context context;
    /**
     * Script name appended to the str_url string resource to form the request address.
     */
    String str_contact = "contact_list.php";
    /**
     * Shared by reference with the adapter: rows change only by editing this list and then
     * notifying the adapter.
     */
    List<ContactModel> contact_list;
    ContactAdapter adapter;
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        context = this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Contact Us");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        contact_list = new ArrayList<>();
        rv = (RecyclerView) findViewById(R.id.contact_recycler);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactAdapter(context, contact_list);
        rv.setAdapter(adapter);
        fetchContacts();
    }

    private void fetchContacts() {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Please Wait....");
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        progress.show();
        AQuery aq = new AQuery(getApplicationContext());
        Map<String, Object> params = new HashMap<>();
        // The enc_key string resource is sent as the only POST field.
        params.put("enc_key", context.getString(R.string.str_enc_key));

        aq.ajax(context.getString(R.string.str_url) + str_contact, params, JSONObject.class, new AjaxCallback<JSONObject>() {
            public void callback(String url, JSONObject json, AjaxStatus status) {
                try {
                    // A null json (no usable response) or a call_status of "0", in any letter
                    // case, leaves the list unchanged; any other status, for example "1", fills it
                    // from the msg array.
                    if (json != null && !json.getString("call_status").equalsIgnoreCase("0")) {
                        JSONArray jsonArray = json.getJSONArray("msg");
                        // Cleared first so that the new rows replace earlier ones rather than add
                        // to them.
                        contact_list.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject office = jsonArray.getJSONObject(i);
                            ContactModel contact = new ContactModel();
                            contact.setStr_office(office.getString("office"));
                            contact.setStr_city(office.getString("city"));
                            contact.setStr_location(office.getString("location"));
                            contact.setStr_address(office.getString("address"));
                            contact.setStr_emailid(office.getString("emailid"));
                            contact.setStr_phoneno(office.getString("phoneno"));
                            contact_list.add(contact);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // A missing key or wrong type ends the parsing here; the error is only
                    // printed.
                    e.printStackTrace();
                }
                // Outside the try, so the dialog closes on success, on a server error and on bad
                // JSON alike.
                progress.dismiss();
            }
        }.method(AQuery.METHOD_POST));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the Up arrow enabled in onCreate, closes the screen.
        finish();
        return true;
    }
}
