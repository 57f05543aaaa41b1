/*
 * Maps the server's pension record for a month into PensionDetailsModel and opens
 * PensionDetailsList with each amount as a separate string extra. The constructor gives
 * YearMonthActivity the title and script; showRecord is the only record handling here.
 */
package dpdo.sfatech.liveserver.dpdopensioners.activity;

import android.content.Intent;

import dpdo.sfatech.liveserver.dpdopensioners.modelClass.PensionDetailsModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The DPDO pensioner's pension details for a chosen month, shown by PensionDetailsList.
 */
public class PensionDetailsActivity extends YearMonthActivity {

    public PensionDetailsActivity() {
        super("Pension Details", "pension_detail.php");
    }

    @Override
    void showRecord(JSONObject msg) throws JSONException {
        // The server keys differ from the model names, for example rate_cmt becomes the amount,
        // resd_pension the pension after commutation and exgratia the personal pension.
        PensionDetailsModel details = new PensionDetailsModel();
        details.setBasic(msg.getString("pension"));
        details.setDisability(msg.getString("dis_pension"));
        details.setAmount(msg.getString("rate_cmt"));
        details.setPensionAfterCommutation(msg.getString("resd_pension"));
        details.setAdditionalPension(msg.getString("adl_pension"));
        details.setDearnessRelief(msg.getString("releif"));
        details.setMedicalAllowance(msg.getString("med_allow"));
        details.setPersonalPension(msg.getString("exgratia"));
        details.setAward(msg.getString("award"));
        details.setArrear(msg.getString("arrear_paid"));
        details.setRecovery(msg.getString("amount_recovered"));
        details.setTaxRecovery(msg.getString("rec_inst_it"));
        details.setNetPaid(msg.getString("net_authorised"));

        // The extra names are those that PensionDetailsList reads.
        Intent intent = new Intent(context, PensionDetailsList.class);
        // The model only carries the values between the record and these extras.
        intent.putExtra("basic", details.getBasic());
        intent.putExtra("Disability", details.getDisability());
        intent.putExtra("Amount", details.getAmount());
        intent.putExtra("Pac", details.getPensionAfterCommutation());
        intent.putExtra("Additional", details.getAdditionalPension());
        intent.putExtra("Dearness", details.getDearnessRelief());
        intent.putExtra("Medical", details.getMedicalAllowance());
        intent.putExtra("personal", details.getPersonalPension());
        intent.putExtra("Award", details.getAward());
        intent.putExtra("Arrear", details.getArrear());
        intent.putExtra("Recovery", details.getRecovery());
        intent.putExtra("Income", details.getTaxRecovery());
        intent.putExtra("Net", details.getNetPaid());
        // The account number and bank name skip the model and are copied straight from the record;
        // as above, a missing key throws JSONException and nothing opens.
        intent.putExtra("Acc", msg.getString("bank_acc_no"));
        intent.putExtra("BankName", msg.getString("bank_name"));
        // Unlike the slip screens, the year is sent as year_show_app, under the extra names year
        // and month.
        intent.putExtra("year", year_show_app);
        intent.putExtra("month", month_show_app);
        startActivity(intent);
    }
}
