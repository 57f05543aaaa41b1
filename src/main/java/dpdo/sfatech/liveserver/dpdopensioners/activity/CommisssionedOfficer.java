/*
 * Menu screen that leads to nine general-information activities. onCreate binds nine TextViews and
 * gives each one a click listener that starts one target activity with an explicit Intent and no
 * extras. No data is passed to the targets or read back from them. Each target opens on top of
 * this screen, so pressing back there returns here, while the up arrow or back here closes this
 * screen.
 */
package dpdo.sfatech.liveserver.dpdopensioners.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import dpdo.sfatech.liveserver.dpdopensioners.R;
import dpdo.sfatech.liveserver.dpdopensioners.activity.GernalInformationActivity.CommutationActivity;
import dpdo.sfatech.liveserver.dpdopensioners.activity.GernalInformationActivity.DisabilityPensionActivity;
import dpdo.sfatech.liveserver.dpdopensioners.activity.GernalInformationActivity.FamilyPension;
import dpdo.sfatech.liveserver.dpdopensioners.activity.GernalInformationActivity.GallantaryAwards;
import dpdo.sfatech.liveserver.dpdopensioners.activity.GernalInformationActivity.InvalidPension;
import dpdo.sfatech.liveserver.dpdopensioners.activity.GernalInformationActivity.LiberalisedPension;
import dpdo.sfatech.liveserver.dpdopensioners.activity.GernalInformationActivity.RetirementGratuityActivity;
import dpdo.sfatech.liveserver.dpdopensioners.activity.GernalInformationActivity.RetiringPensionActivity;
import dpdo.sfatech.liveserver.dpdopensioners.activity.GernalInformationActivity.WarInjuryPension;

public class CommisssionedOfficer extends AppCompatActivity {
Context context;
    Activity activity;
    /**
     * Each label is a tap target, and the view IDs are used as they stand: commutation is bound to
     * txt_communication and gallantryAwards to txt_gratuityAward.
     */
    TextView retiringPension,retirementGratuity,disabilityPension,invalidPension,familyPension,warInjuryPension,liberalisedPension,commutation,gallantryAwards;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commisssioned_officer);
        context = this;
        activity = this;

        // setSupportActionBar must run before getSupportActionBar, which would otherwise have no
        // action bar to enable the up arrow on.
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Commissioned Officer");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        retiringPension = (TextView) findViewById(R.id.txt_retringPension);
        retirementGratuity = (TextView) findViewById(R.id.txt_retirementGratuity);
        disabilityPension = (TextView) findViewById(R.id.txt_disabilityPension);
        invalidPension = (TextView) findViewById(R.id.txt_invalidePension);
        familyPension = (TextView) findViewById(R.id.txt_familyPension);
        warInjuryPension = (TextView) findViewById(R.id.txt_warInjuryPension);
        liberalisedPension = (TextView) findViewById(R.id.txt_libraPension);
        commutation = (TextView) findViewById(R.id.txt_communication);
        gallantryAwards = (TextView) findViewById(R.id.txt_gratuityAward);


        // Each listener uses CommisssionedOfficer.this as the Context, because a plain this inside
        // the anonymous class would refer to the listener.
        retiringPension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explicit Intent names the target class directly and carries no extras, so
                // the target starts without any input from this screen.
                Intent intent = new Intent(CommisssionedOfficer.this, RetiringPensionActivity.class);
                startActivity(intent);
            }
        });
        retirementGratuity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommisssionedOfficer.this, RetirementGratuityActivity.class);
                startActivity(intent);
            }
        });
        disabilityPension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommisssionedOfficer.this, DisabilityPensionActivity.class);
                startActivity(intent);
            }
        });
        invalidPension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommisssionedOfficer.this, InvalidPension.class);
                startActivity(intent);
            }
        });
        familyPension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommisssionedOfficer.this, FamilyPension.class);
                startActivity(intent);
            }
        });
        warInjuryPension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommisssionedOfficer.this, WarInjuryPension.class);
                startActivity(intent);
            }
        });
        liberalisedPension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommisssionedOfficer.this, LiberalisedPension.class);
                startActivity(intent);
            }
        });
        commutation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommisssionedOfficer.this, CommutationActivity.class);
                startActivity(intent);
            }
        });
        gallantryAwards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommisssionedOfficer.this, GallantaryAwards.class);
                startActivity(intent);
            }
        });

    }
    /**
     * Any menu item, including the up arrow enabled above, finishes this screen and returns true
     * to mark the event as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    /**
     * Runs the default back handling and then calls finish for this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
