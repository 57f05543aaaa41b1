/*
 * Serves as a menu screen where each of seven text labels opens a different pension forms
 * activity. onCreate sets up the toolbar with an up arrow, finds the labels and gives each one a
 * click listener that starts its target with an explicit Intent and no extras. This activity is
 * not finished when a form opens, so pressing back from a form returns here.
 */
package dpdo.sfatech.liveserver.dpdopensioners.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import dpdo.sfatech.liveserver.dpdopensioners.FormsActivity.ApplicationClaimActivity;
import dpdo.sfatech.liveserver.dpdopensioners.FormsActivity.CommunicationFormActivity;
import dpdo.sfatech.liveserver.dpdopensioners.FormsActivity.DeclarationFormsActivity;
import dpdo.sfatech.liveserver.dpdopensioners.FormsActivity.IdentityBondsActivity;
import dpdo.sfatech.liveserver.dpdopensioners.FormsActivity.MedicalFormsActivity;
import dpdo.sfatech.liveserver.dpdopensioners.FormsActivity.NominationFormActivity;
import dpdo.sfatech.liveserver.dpdopensioners.FormsActivity.OfficesFormActivity;
import dpdo.sfatech.liveserver.dpdopensioners.R;

public class PensionFormsActivity extends AppCompatActivity {
    /**
     * Each label is used only as a click target for one form screen.
     */
    TextView identity,nomination,declaraton,medical,formsforOffices,communication,claim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_pension_forms);
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("Pension Forms");
        setSupportActionBar(toolbar);
        // The up arrow is handled by onOptionsItemSelected below, which closes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        identity=(TextView)findViewById(R.id.txt_identity);
        nomination=(TextView)findViewById(R.id.txt_nomination);
        declaraton=(TextView)findViewById(R.id.txt_declaration);
        medical=(TextView)findViewById(R.id.txt_medical);
        formsforOffices=(TextView)findViewById(R.id.txt_officesForm);
        communication=(TextView)findViewById(R.id.txt_communication);
        claim=(TextView)findViewById(R.id.txt_application);
        // Every listener follows the same pattern: an explicit Intent to one form activity with no
        // data attached, so each form screen must load whatever it shows by itself.
        identity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(PensionFormsActivity.this, IdentityBondsActivity.class);
                startActivity(intent);
            }
        });
        nomination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(PensionFormsActivity.this, NominationFormActivity.class);
                startActivity(intent);
            }
        });
        declaraton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(PensionFormsActivity.this, DeclarationFormsActivity.class);
                startActivity(intent);
            }
        });
        medical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(PensionFormsActivity.this, MedicalFormsActivity.class);
                startActivity(intent);
            }
        });
        formsforOffices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(PensionFormsActivity.this, OfficesFormActivity.class);
                startActivity(intent);
            }
        });
        communication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(PensionFormsActivity.this, CommunicationFormActivity.class);
                startActivity(intent);
            }
        });
        // The last label leads to the application and claim form.
        claim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(PensionFormsActivity.this, ApplicationClaimActivity.class);
                startActivity(intent);
            }
        });




    }

    /**
     * Closes the screen for every menu item, not only the home-up arrow.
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
