package dpdo.sfatech.liveserver.dpdopensioners.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import dpdo.sfatech.liveserver.dpdopensioners.R;
import dpdo.sfatech.liveserver.dpdopensioners.fragments.BankHomeFragment;

/**
 * Home of a pensioner logged in through the bank: BankHomeFragment's menu, Mobile No. and Sign
 * out.
 */
public class MainActivityBank extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_bank);
        MainActivity.homeMenu(this, "BANK");

        // After a restart the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new BankHomeFragment()).commit();
        }
    }
}
