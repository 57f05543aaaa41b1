/*
 * Shows a pension menu whose five text items each open their own pension screen, under a toolbar
 * with an up arrow. onCreate inflates the layout and installs the toolbar as the action bar. It
 * then binds each item and gives it a click listener that starts the matching activity, leaving
 * this menu beneath the opened screen. onOptionsItemSelected and onBackPressed both finish the
 * activity.
 */
package dpdo.sfatech.liveserver.dpdopensioners.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import dpdo.sfatech.liveserver.dpdopensioners.R;

public class MyPansionActivity extends AppCompatActivity {

    /**
     * Menu entries bound once in onCreate and kept only so their click listeners can be attached.
     */
    TextView profile,pensionDetails,pensionCharges,pensionSlip,arrears,home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pansion);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("My Pension");
        // setSupportActionBar must run before getSupportActionBar, or that call has no action bar
        // to return and enabling the up arrow fails.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        profile= (TextView) findViewById(R.id.txt_profile);
        // Each listener starts one target screen with an explicit Intent and no extras, so the
        // target must load user data itself, as the profile screens do from the saved preferences.
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent=new Intent(MyPansionActivity.this,MyProfileActivity.class);
                startActivity(mIntent);
            }
        });
        pensionDetails= (TextView) findViewById(R.id.txt_pensiondetails);
        pensionDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent=new Intent(MyPansionActivity.this,PensionDetailsActivity.class);
                startActivity(mIntent);
            }
        });
        pensionCharges= (TextView) findViewById(R.id.txt_pensionCharges);
        pensionCharges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent=new Intent(MyPansionActivity.this,PensionChargesActivity.class);
                startActivity(mIntent);
            }
        });
        pensionSlip= (TextView) findViewById(R.id.txt_pensionSlip);
        pensionSlip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent=new Intent(MyPansionActivity.this,PansionSlipActivity.class);
                startActivity(mIntent);
            }
        });
        arrears= (TextView) findViewById(R.id.txt_arrears);
        arrears.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent=new Intent(MyPansionActivity.this,ArrearsActivity.class);
                startActivity(mIntent);
            }
        });

    }

    /**
     * Any menu item, the toolbar up arrow included, closes this screen; returning true marks the
     * selection as handled.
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
