/*
 * Offers a menu of pension and gratuity topics for JCOs/ORs, where each tapped text view starts
 * its own detail activity. onCreate sets the layout and toolbar, looks up twelve text views and
 * gives each a click listener that sends an intent with no extras. The screens opened are
 * independent, so taps can come in any order, and returning from one leaves this menu in place
 * until back or the toolbar arrow finishes it.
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
import dpdo.sfatech.liveserver.dpdopensioners.activity.GernalInformationActivity.CommutationActivity;
import dpdo.sfatech.liveserver.dpdopensioners.activity.JCOs_ORs.ConstentAttendenceAllowance;
import dpdo.sfatech.liveserver.dpdopensioners.activity.JCOs_ORs.DisabilityPension_PBOR;
import dpdo.sfatech.liveserver.dpdopensioners.activity.JCOs_ORs.InvalidePensionGratuity;
import dpdo.sfatech.liveserver.dpdopensioners.activity.JCOs_ORs.LiberalisedFamilyPension;
import dpdo.sfatech.liveserver.dpdopensioners.activity.JCOs_ORs.OrdinaryFamilyPension;
import dpdo.sfatech.liveserver.dpdopensioners.activity.JCOs_ORs.RetirementDeathGratuity;
import dpdo.sfatech.liveserver.dpdopensioners.activity.JCOs_ORs.ServiceGratuity;
import dpdo.sfatech.liveserver.dpdopensioners.activity.JCOs_ORs.ServicePensionActivity;
import dpdo.sfatech.liveserver.dpdopensioners.activity.JCOs_ORs.SpecialFamilyGratuity;
import dpdo.sfatech.liveserver.dpdopensioners.activity.JCOs_ORs.SpecialFamilyPension;
import dpdo.sfatech.liveserver.dpdopensioners.activity.JCOs_ORs.WarInjuryPension_PBOR;

/**
 * Holds no state beyond its view references; all behaviour comes from the listeners set up in
 * onCreate.
 */
public class JCOsActivity extends AppCompatActivity {
    /**
     * Each field is a tappable entry in the menu layout, looked up once in onCreate.
     */
    TextView serPension, serGratuity, retirementGratuity, disPension, attendanceAllowance, invalidPension, ordinary, warPension, sfaPension,
            lifPension, specialFamilyGratuity,commutationPbor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_jcos);

 // The toolbar has to be set as the support action bar before getSupportActionBar() can enable the
 // up arrow.
 Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("JCOs/ORs");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each id must exist in activity_jcos, or findViewById returns null and setting the
        // listener below throws.
        serPension = (TextView) findViewById(R.id.txt_servicePension);
        serGratuity = (TextView) findViewById(R.id.txt_serviceGratuity);
        retirementGratuity = (TextView) findViewById(R.id.txt_retirementGratuity);
        disPension = (TextView) findViewById(R.id.txt_disabilityPbor);
        attendanceAllowance = (TextView) findViewById(R.id.txt_constentAttendence);
        invalidPension = (TextView) findViewById(R.id.txt_invalidePensionGra);
        ordinary = (TextView) findViewById(R.id.txt_ordinary);
        warPension = (TextView) findViewById(R.id.txt_warInjury_pbor);
        sfaPension = (TextView) findViewById(R.id.txt_specialFamilyPension);
        lifPension = (TextView) findViewById(R.id.txt_liberaFamilyPension);
        specialFamilyGratuity = (TextView) findViewById(R.id.txt_specialGratuity);
        commutationPbor = (TextView) findViewById(R.id.txt_communicationPbor);


        // Each listener starts a fresh instance of its target screen; no result is expected back.
        serPension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JCOsActivity.this, ServicePensionActivity.class);
                startActivity(intent);
            }
        });


        serGratuity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JCOsActivity.this, ServiceGratuity.class);
                startActivity(intent);
            }
        });


        retirementGratuity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JCOsActivity.this, RetirementDeathGratuity.class);
                startActivity(intent);
            }
        });


        disPension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JCOsActivity.this, DisabilityPension_PBOR.class);
                startActivity(intent);
            }
        });


        attendanceAllowance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JCOsActivity.this, ConstentAttendenceAllowance.class);
                startActivity(intent);
            }
        });


        invalidPension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JCOsActivity.this, InvalidePensionGratuity.class);
                startActivity(intent);
            }
        });


        ordinary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JCOsActivity.this, OrdinaryFamilyPension.class);
                startActivity(intent);
            }
        });


        warPension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JCOsActivity.this, WarInjuryPension_PBOR.class);
                startActivity(intent);
            }
        });


        sfaPension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JCOsActivity.this, SpecialFamilyPension.class);
                startActivity(intent);
            }
        });


        lifPension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JCOsActivity.this, LiberalisedFamilyPension.class);
                startActivity(intent);
            }
        });


        specialFamilyGratuity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JCOsActivity.this, SpecialFamilyGratuity.class);
                startActivity(intent);
            }
        });


        // Unlike the others, this entry opens the commutation screen from the general-information
        // package rather than a JCOs/ORs class.
        commutationPbor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JCOsActivity.this, CommutationActivity.class);
                startActivity(intent);
            }
        });
    }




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
