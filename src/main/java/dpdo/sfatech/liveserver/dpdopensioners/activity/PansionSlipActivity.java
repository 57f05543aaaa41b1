/*
 * Turns the server's slip record for the chosen month into a PensionSlipModel and opens
 * FinalPensionSlip with it. YearMonthActivity does the shared work; this class supplies the title
 * and script name through its constructor and the record handling through showRecord.
 */
package dpdo.sfatech.liveserver.dpdopensioners.activity;

import android.content.Intent;

import dpdo.sfatech.liveserver.dpdopensioners.modelClass.PensionSlipModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for the month of the DPDO pensioner's slip, then FinalPensionSlip shows it.
 */
public class PansionSlipActivity extends YearMonthActivity {

    public PansionSlipActivity() {
        // The title and the server script passed to YearMonthActivity for this screen.
        super("Pension Slip", "pension_slip.php");
    }

    @Override
    void showRecord(JSONObject msg) throws JSONException {
        // Every field is read with getString, so one missing key throws JSONException before the
        // intent is built and no slip screen opens from here.
        PensionSlipModel slip = new PensionSlipModel();
        slip.setHo_no(msg.getString("ho_no"));
        slip.setName_pensioner(msg.getString("name_pensioner"));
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
        slip.setGallantry_award(msg.getString("gallantry_award"));
        slip.setNet_paid(msg.getString("net_paid"));
        slip.setNidDate(msg.getString("nidDate"));
        slip.setDueDate(msg.getString("dueDate"));
        slip.setAccountNo(msg.getString("accountNo"));

        Intent intent = new Intent(context, FinalPensionSlip.class);
        // The model goes whole under slip_details; year and month_show_app go alongside it.
        intent.putExtra("slip_details", slip);
        intent.putExtra("year_name", year);
        intent.putExtra("month_name", month_show_app);
        startActivity(intent);
    }
}
