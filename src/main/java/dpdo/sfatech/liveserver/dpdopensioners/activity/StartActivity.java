/*
 * Wires each launcher button to open its own screen by pairing two parallel arrays in onCreate.
 */
package dpdo.sfatech.liveserver.dpdopensioners.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import dpdo.sfatech.liveserver.dpdopensioners.R;

/**
 * The launcher: the two logins, the pension information menus, the forms and the contacts.
 */
public class StartActivity extends AppCompatActivity {

    /**
     * BUTTONS and SCREENS are read by the same index, so they must keep the same order, and
     * SCREENS must be at least as long as BUTTONS or SCREENS[i] throws
     * ArrayIndexOutOfBoundsException.
     */
    static final int[] BUTTONS = {R.id.btn_login_dpdo, R.id.btn_login_bank, R.id.btn_commissioned,
            R.id.btn_jcos, R.id.btn_civilian, R.id.btn_forms, R.id.btn_contact};
    static final Class<?>[] SCREENS = {LoginByDPDO.class, LoginByBank.class, CommisssionedOfficer.class,
            JCOsActivity.class, DefenceCivilianActivity.class, PensionFormsActivity.class, ContactActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Each button opens the screen at the same place in SCREENS.
        for (int i = 0; i < BUTTONS.length; i++) {
            // Copied into a final local so that each anonymous listener keeps its own screen,
            // because the changing loop index cannot be captured.
            final Class<?> screen = SCREENS[i];
            findViewById(BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(StartActivity.this, screen));
                }
            });
        }
    }
}
