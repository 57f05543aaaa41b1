/*
 * Fetches one pensioner's profile from the server and fills a screen of read-only text fields with
 * it. onCreate binds all views and loads the stored user, then profileDetails posts that user's
 * identifiers. The asynchronous callback reads the reply, writes each value to its view and
 * dismisses a blocking progress dialog. Both the request parameters and the heading text read the
 * user loaded in onCreate, so it must be set before profileDetails runs.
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

public class MyProfileActivity extends AppCompatActivity {

    Context context;
    Activity activity;
    TextView DPDOName,HONo, PPONo, pensionType, namePensioner, familyPensioner, recordStatus;
    TextView date, lastIdentified, identificationdue, recordOffice, regimentalNo, rankLast, rankPension,groupPension;
    TextView qualifyingService, reemploymentStatus, dob, basicPension, disabilityPension, rate, addlPension,profile_name,pensioner_type;
    /**
     * Identity loaded from shared preferences; it supplies the request's dpdo code and HO number
     * and the name in the heading.
     */
    User user;

    /**
     * Endpoint file name appended to the base URL string resource to form the request address.
     */
    String str_pension_profile = "pension_profile.php";
    AlertDialogManager alert = new AlertDialogManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        context=this;
        activity=this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("My Profile");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        DPDOName=(TextView)findViewById(R.id.txt_dpdo) ;
        HONo= (TextView) findViewById(R.id.txt_ho);
        PPONo= (TextView) findViewById(R.id.txt_ppo);
        pensionType= (TextView) findViewById(R.id.txt_pension);
        namePensioner= (TextView) findViewById(R.id.txt_name);
        familyPensioner= (TextView) findViewById(R.id.txt_family);
        recordStatus= (TextView)findViewById(R.id.txt_record_status);
        date= (TextView) findViewById(R.id.txt_date);
        lastIdentified= (TextView)findViewById(R.id.txt_last);
        identificationdue= (TextView) findViewById(R.id.txt_identification);
        recordOffice= (TextView)findViewById(R.id.txt_record);
        regimentalNo= (TextView)findViewById(R.id.txt_regimental);
        rankLast= (TextView)findViewById(R.id.txt_rank);
        rankPension= (TextView) findViewById(R.id.txt_rank_pension);
        groupPension= (TextView) findViewById(R.id.txt_group);
        qualifyingService= (TextView) findViewById(R.id.txt_qualifying);
        reemploymentStatus= (TextView)findViewById(R.id.txt_re_employement);
        dob= (TextView)findViewById(R.id.txt_dob);
        basicPension= (TextView) findViewById(R.id.txt_basic);
        disabilityPension= (TextView) findViewById(R.id.disability);
        rate= (TextView)findViewById(R.id.txt_rate_date);
        addlPension= (TextView) findViewById(R.id.txt_addl_pension);
        profile_name= (TextView) findViewById(R.id.txt_profile_name);

        // Order matters: user must be loaded before profileDetails, which reads it to build the
        // POST parameters.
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

        // The AQuery instance gets the application context, while the dialog and the alert use the
        // activity context.
        AQuery aq= new AQuery(getApplicationContext());

        Map<String, String> postDataParams=new HashMap<>();

        // The server's dpdo_code receives getdpdoCode and ho_no receives getdpdoId. Keep this
        // pairing if either side changes.
        postDataParams.put("enc_key", context.getString(R.string.str_enc_key));
        postDataParams.put("dpdo_code",user.getdpdoCode());
        postDataParams.put("ho_no",user.getdpdoId());

        // No separator is added here, so the base URL resource must end with one for the file name
        // to join correctly.
        String url = context.getString(R.string.str_url)+str_pension_profile;
        AjaxCallback<JSONObject> cb = new AjaxCallback<JSONObject>() {
            // AQuery passes json as null when it could not obtain a JSON object; a null reply
            // skips every update and only closes the dialog.
            public void callback(String url, JSONObject json, AjaxStatus status)
            {
                Log.d("Checking","urllll: "+json);

                try
                {

                    if(json!= null)
                    {
                        // Only the text "0", in any letter case, means no record and raises the
                        // error alert; any other value is taken as success. A missing call_status
                        // makes getString throw, which lands in the catch.
                        if(json.getString("call_status").equalsIgnoreCase("0"))
                        {
                            alert.showAlertDialog(context, "Error","No Record Found", false);

                        }
                        else
                        {
                            // getJSONObject throws JSONException when msg is missing or not an
                            // object, so that case ends in the catch with the dialog closed and no
                            // values shown.
                            JSONObject jsonObject=json.getJSONObject("msg");
                            Log.d("Checking","jsonObject: "+jsonObject);
                            if(jsonObject!=null)
                            {
                                // Every key is read before any view is written, so one missing key
                                // throws before the first setText and the screen stays blank
                                // rather than half filled.
                                String family_service=jsonObject.getString("family_service");
                                String dpdo_name=jsonObject.getString("dpdo_name");
                                String ho_no=jsonObject.getString("ho_no");
                                String ppo_no=jsonObject.getString("ppo_no");
                                String pen_type=jsonObject.getString("pen_type");
                                String name_pensioner=jsonObject.getString("name_pensioner");
                                String recstat=jsonObject.getString("recstat");
                                String date_commencement=jsonObject.getString("date_commencement");
                                String nid_date=jsonObject.getString("nid_date");
                                String iden_due_in=jsonObject.getString("iden_due_in");
                                String record_office=jsonObject.getString("record_office");
                                String regtl_no=jsonObject.getString("regtl_no");
                                String rank_last_held=jsonObject.getString("rank_last_held");
                                String rank_for_pension=jsonObject.getString("rank_for_pension");
                                String group_pension=jsonObject.getString("group_pension");
                                String qualifying_service=jsonObject.getString("qualifying_service");
                                String reemp_stat=jsonObject.getString("reemp_stat");
                                String joint_family=jsonObject.getString("joint_family");
                                String family_pensioner=jsonObject.getString("family_pensioner");
                                String date_of_birth=jsonObject.getString("date_of_birth");
                                String basic_pension=jsonObject.getString("basic_pension");
                                String disability_pension=jsonObject.getString("disability_pension");
                                String radOfComm=jsonObject.getString("radOfComm");
                                String adl_pension=jsonObject.getString("adl_pension");



                                // Views take values by fixed pairing: family_pensioner fills
                                // familyPensioner, nid_date fills lastIdentified and radOfComm
                                // fills the rate view.
                                DPDOName.setText(dpdo_name);
                                HONo.setText(ho_no);
                                PPONo.setText(ppo_no);
                                pensionType.setText(pen_type);
                                namePensioner.setText(name_pensioner);
                                familyPensioner.setText(family_pensioner);
                                recordStatus.setText(recstat);
                                date.setText(date_commencement);
                                lastIdentified.setText(nid_date);
                                identificationdue.setText(iden_due_in);
                                recordOffice.setText(record_office);
                                regimentalNo.setText(regtl_no);
                                rankLast.setText(rank_last_held);
                                rankPension.setText(rank_for_pension);
                                groupPension.setText(group_pension);
                                qualifyingService.setText(qualifying_service);
                                reemploymentStatus.setText(reemp_stat);
                                dob.setText(date_of_birth);
                                basicPension.setText(basic_pension);
                                disabilityPension.setText(disability_pension);
                                rate.setText(radOfComm);
                                addlPension.setText(adl_pension);
                                // The heading joins the stored pensioner name, not a server field,
                                // with family_service: stored name "A B" and family_service "(F)"
                                // give "Profile of Shri/Smt A B (F)".
                                profile_name.setText("Profile of Shri/Smt "+ user.getPensionerName()+" "+family_service);
                            }
                        }
                    }
                    // Reached after the null, "0" and success branches alike; the catch handles
                    // dismissal when parsing throws.
                    progress.dismiss();


                }
                catch (JSONException e)
                {
                    // Parse failures are only logged, so the user sees the dialog close with no
                    // message.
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
