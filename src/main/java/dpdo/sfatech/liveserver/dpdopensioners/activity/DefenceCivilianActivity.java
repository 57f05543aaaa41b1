/*
 * Shows a menu screen of seven pension categories for defence civilians, each a TextView that
 * opens its own detail activity when tapped. onCreate inflates the layout, sets up the toolbar
 * with an Up arrow, finds the seven views and attaches one click listener to each. Each listener
 * only starts an explicit Intent for its target class. This screen stays on the back stack beneath
 * the detail screen it opens, and either the toolbar arrow or the back button closes it.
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
import dpdo.sfatech.liveserver.dpdopensioners.activity.DefenceCivillian.CentralCivilService;
import dpdo.sfatech.liveserver.dpdopensioners.activity.DefenceCivillian.CompassionateAllowance;
import dpdo.sfatech.liveserver.dpdopensioners.activity.DefenceCivillian.CompulsoryRetirementPension;
import dpdo.sfatech.liveserver.dpdopensioners.activity.DefenceCivillian.DefenceCompensationPension;
import dpdo.sfatech.liveserver.dpdopensioners.activity.DefenceCivillian.DefenceInvalidePension;
import dpdo.sfatech.liveserver.dpdopensioners.activity.DefenceCivillian.DefenceRetringPension;
import dpdo.sfatech.liveserver.dpdopensioners.activity.DefenceCivillian.SuperannationPension;

public class DefenceCivilianActivity extends AppCompatActivity {
    /**
     * Each field holds one tappable category entry; they are assigned in onCreate and serve only
     * to carry a click listener.
     */
    TextView superannuationPension, retiringPension, invalidPension, compensationPension, compulsoryRetirementPension, compAllowance, centralService;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defence_civilian);
        // getSupportActionBar returns the toolbar-backed action bar only after
        // setSupportActionBar, so the Up-arrow call has to follow it.
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("Defence Civilian");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // findViewById finds these views only after setContentView has inflated the layout; an id
        // missing from that layout yields null, and the setOnClickListener call below then throws.
        superannuationPension = (TextView)findViewById(R.id.txt_suprePension);
        retiringPension = (TextView)findViewById(R.id.txt_ratePension);

        invalidPension = (TextView)findViewById(R.id.txt_invePension);
        compensationPension = (TextView)findViewById(R.id.txt_compenPension);
        compulsoryRetirementPension = (TextView)findViewById(R.id.txt_compalPension);
        centralService = (TextView)findViewById(R.id.txt_central);
        compAllowance = (TextView)findViewById(R.id.txt_compassPension);

        // The target class is named explicitly and no extras are added, so the detail screen
        // receives nothing from here.
        superannuationPension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DefenceCivilianActivity.this, SuperannationPension.class);
                startActivity(i);
            }
        });
        retiringPension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DefenceCivilianActivity.this, DefenceRetringPension.class);
                startActivity(i);
            }
        });

        invalidPension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DefenceCivilianActivity.this, DefenceInvalidePension.class);
                startActivity(i);
            }
        });
        compensationPension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DefenceCivilianActivity.this, DefenceCompensationPension.class);
                startActivity(i);
            }
        });

        compulsoryRetirementPension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DefenceCivilianActivity.this, CompulsoryRetirementPension.class);
                startActivity(i);
            }
        });

        compAllowance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DefenceCivilianActivity.this, CompassionateAllowance.class);
                startActivity(i);
            }
        });

        centralService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DefenceCivilianActivity.this, CentralCivilService.class);
                startActivity(i);
            }
        });
    }

    /**
     * Every menu item, including the Up arrow enabled above, just finishes this screen, returning
     * to whichever activity started it rather than to a declared parent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }
    /**
     * Back also ends the screen, the same outcome as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
