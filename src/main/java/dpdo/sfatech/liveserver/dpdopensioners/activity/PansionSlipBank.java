/*
 * Bank pensioner's version of the slip lookup: it overrides putUser to send the bank account
 * details and maps a shorter record into PensionSlipModelBank for FinalPensionSlipBank.
 */
package dpdo.sfatech.liveserver.dpdopensioners.activity;

import android.content.Intent;

import dpdo.sfatech.liveserver.dpdopensioners.modelClass.PensionSlipModelBank;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for the month of the bank pensioner's slip, then FinalPensionSlipBank shows it.
 */
public class PansionSlipBank extends YearMonthActivity {

    public PansionSlipBank() {
        super("Pension Slip", "bank_slip.php");
    }

    /**
     * Adds three fields from user to the request; the state code is sent under the key district.
     */
    @Override
    void putUser(Map<String, Object> params) {
        params.put("bank_name", user.getBankCode());
        params.put("acc_no", user.getAccNumber());
        params.put("district", user.getStateCode());
    }

    @Override
    void showRecord(JSONObject msg) throws JSONException {
        // Unlike the DPDO slip, no pensioner name, dates or account are read, and other_allowance
        // is; any missing key throws JSONException and nothing opens.
        PensionSlipModelBank slip = new PensionSlipModelBank();
        slip.setPension(msg.getString("pension"));
        slip.setGross_pension(msg.getString("gross_pension"));
        slip.setAddl_pension(msg.getString("addl_pension"));
        slip.setArrear(msg.getString("arrear"));
        slip.setDis_pension(msg.getString("dis_pension"));
        slip.setPension_cmt(msg.getString("pension_cmt"));
        slip.setCaa(msg.getString("caa"));
        slip.setRecovery(msg.getString("recovery"));
        slip.setRelief(msg.getString("relief"));
        slip.setRec_inst_it(msg.getString("rec_inst_it"));
        slip.setMedical_allowance(msg.getString("medical_allowance"));
        slip.setOther_allowance(msg.getString("other_allowance"));
        slip.setGallantry_award(msg.getString("gallantry_award"));
        slip.setNet_paid(msg.getString("net_paid"));

        // Uses the same extra names as the DPDO slip: slip_details, year_name and month_name.
        Intent intent = new Intent(context, FinalPensionSlipBank.class);
        intent.putExtra("slip_details", slip);
        intent.putExtra("year_name", year);
        intent.putExtra("month_name", month_show_app);
        startActivity(intent);
    }
}
