/*
 * Builds a home screen from the fragment_home_bank layout and turns five of its text views into
 * navigation buttons. Three of them start the MyProfileBank, PensionDetailBank and PansionSlipBank
 * activities with plain intents. The other two both start WebViewActivity, and each passes a
 * different page under the "url" extra. Every listener is attached once, inside onCreateView, so
 * each looked-up id must exist in that layout, or findViewById returns null and the following
 * setOnClickListener call throws.
 */
package dpdo.sfatech.liveserver.dpdopensioners.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dpdo.sfatech.liveserver.dpdopensioners.R;
import dpdo.sfatech.liveserver.dpdopensioners.activity.MyProfileBank;
import dpdo.sfatech.liveserver.dpdopensioners.activity.PansionSlipBank;
import dpdo.sfatech.liveserver.dpdopensioners.activity.PensionDetailBank;
import dpdo.sfatech.liveserver.dpdopensioners.activity.WebViewActivity;

public class BankHomeFragment extends Fragment {
    TextView profile;
    TextView pensionDetails;
    TextView pensionSlip;
    TextView links;
    TextView grievences;
    TextView suvigya;
    TextView arrears;
    TextView contact;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would give the view a parent twice and fail.
        View view = inflater.inflate(R.layout.fragment_home_bank, container, false);

        profile = view.findViewById(R.id.txt_profile);
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent carries no extras, so the started activity receives nothing from this
                // screen beyond being launched.
                Intent intent = new Intent(getActivity(), MyProfileBank.class);
                startActivity(intent);
            }
        });

        pensionDetails = view.findViewById(R.id.txt_pension);
        pensionDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PensionDetailBank.class);
                startActivity(intent);
            }
        });

        pensionSlip = view.findViewById(R.id.txt_pensionSlip);
        pensionSlip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PansionSlipBank.class);
                startActivity(intent);
            }
        });

        grievences = view.findViewById(R.id.txt_grievances);
        grievences.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page address travels under the "url" key, so this key must match the one
                // WebViewActivity reads.
                Intent website=new Intent(getActivity(), WebViewActivity.class);
                website.putExtra("url","http://pgportal.gov.in/");
                startActivity(website);
            }
        });

        suvigya = view.findViewById(R.id.txt_suvigya);
        suvigya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the grievances button: only the page passed under "url" differs.
                Intent website=new Intent(getActivity(), WebViewActivity.class);
                website.putExtra("url","http://www.pcdapension.nic.in/pcdapension/Suvigya/");
                startActivity(website);
            }
        });

        // The inflated view is returned with all five listeners already attached.
        return view;
    }
}
