/*
 * Inflates the static activity_defence_retring_pension layout only; it reads nothing from the
 * intent and keeps no state.
 */
package dpdo.sfatech.liveserver.dpdopensioners.activity.DefenceCivillian;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import dpdo.sfatech.liveserver.dpdopensioners.R;

public class DefenceRetringPension extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before setContentView, as AppCompat requires its setup to come first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defence_retring_pension);
    }
}
