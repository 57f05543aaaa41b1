package dpdo.sfatech.liveserver.dpdopensioners.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import dpdo.sfatech.liveserver.dpdopensioners.R;
import dpdo.sfatech.liveserver.dpdopensioners.preference.ShPrefUserDetails;

/**
 * Home of a pensioner logged in through the DPDO: My Pension, Mobile No. and Sign out.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        homeMenu(this, "DPDO");

        findViewById(R.id.txt_my_pension).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MyPansionActivity.class));
            }
        });
    }

    /**
     * The toolbar, Mobile No. and Sign out that both homes share. login ("DPDO" or "BANK") tells
     * MobileActivity whose number it updates. Sign out forgets the user and goes back to the
     * launcher.
     */
    static void homeMenu(final AppCompatActivity activity, final String login) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        toolbar.setTitle("Home");
        activity.setSupportActionBar(toolbar);

        activity.findViewById(R.id.txt_mobile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MobileActivity.class);
                intent.putExtra("login", login);
                activity.startActivity(intent);
            }
        });
        activity.findViewById(R.id.txt_signout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShPrefUserDetails.removeUserDataAfterSignout(activity);
                Intent intent = new Intent(activity, StartActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }
}
