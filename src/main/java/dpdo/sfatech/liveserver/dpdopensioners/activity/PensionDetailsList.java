/*
 * Shows one pension payment breakdown built entirely from String extras in the starting Intent,
 * with no network call. onCreate binds the TextViews, reads each extra by its key and copies it
 * into the matching view. The bank account number is masked so that only its last four characters
 * are shown. Back and every toolbar item close the screen.
 */
package dpdo.sfatech.liveserver.dpdopensioners.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import dpdo.sfatech.liveserver.dpdopensioners.R;

public class PensionDetailsList extends AppCompatActivity {
    /**
     * Display fields, filled once in onCreate and not changed afterwards.
     */
    TextView basic, disability, amount, pensionAfterCommutation, additionalPension, dearnessRelief,
            medicalAllowance, personalPension,award,arrear,recovery,taxRecovery,text_year,
            text_month,netPaid,bank_name,acc_no;
    Activity activity;
    /**
     * Raw extras kept as read; the values are displayed unchanged, with no formatting or
     * arithmetic.
     */
    String str_basic,str_disability,str_amount,str_pensionAfterCommutation,str_additionalPension,
    str_dearnessRelief,str_medicalAllowance,str_personalPension,str_award,str_arrear,str_recovery,
            str_taxRecovery,str_netPaid,str_acc,str_bank,str_year,str_month;
    Context context;
    Bitmap screen;
    Button pdf;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pension_details_list);
        context = this;
        activity = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Pension Details");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        basic=(TextView)findViewById(R.id.txt_basic);
        disability=(TextView)findViewById(R.id.txt_dis);
        amount=(TextView)findViewById(R.id.txt_amount);
        pensionAfterCommutation=(TextView)findViewById(R.id.txt_pac);
        additionalPension=(TextView)findViewById(R.id.txt_ap);
        dearnessRelief=(TextView)findViewById(R.id.txt_dr);
        medicalAllowance=(TextView)findViewById(R.id.txt_ma);
        personalPension=(TextView)findViewById(R.id.txt_pp);
        award=(TextView)findViewById(R.id.txt_award);
        arrear=(TextView)findViewById(R.id.txt_arrear);
        recovery=(TextView)findViewById(R.id.txt_recovery);
        taxRecovery=(TextView)findViewById(R.id.tax_recovery);
        netPaid=(TextView)findViewById(R.id.txt_net_paid);
        text_year=(TextView)findViewById(R.id.txt_year);
        text_month=(TextView)findViewById(R.id.txt_month);
        bank_name=(TextView)findViewById(R.id.txt_bank);
        acc_no=(TextView)findViewById(R.id.txt_acc);
        // Extra keys are case-sensitive and mixed ("basic" and "personal" but "Disability" and
        // "Medical"), so the caller must use exactly these spellings; an absent key yields null
        // and leaves that view empty.
        Intent intent=getIntent();
        str_basic=intent.getStringExtra("basic");
        str_disability=intent.getStringExtra("Disability");
        str_amount=intent.getStringExtra("Amount");
        // "Pac" feeds the pension-after-commutation view, and "Income" (read below) feeds the tax
        // recovery view.
        str_pensionAfterCommutation=intent.getStringExtra("Pac");
        str_additionalPension=intent.getStringExtra("Additional");
        str_dearnessRelief=intent.getStringExtra("Dearness");
        str_medicalAllowance=intent.getStringExtra("Medical");
        str_personalPension=intent.getStringExtra("personal");
        str_award=intent.getStringExtra("Award");
        str_arrear=intent.getStringExtra("Arrear");
        str_recovery=intent.getStringExtra("Recovery");
        str_taxRecovery=intent.getStringExtra("Income");
        str_netPaid=intent.getStringExtra("Net");
        str_acc=intent.getStringExtra("Acc");
        str_bank=intent.getStringExtra("BankName");
        str_year=intent.getStringExtra("year");
        str_month=intent.getStringExtra("month");
        basic.setText(str_basic);
        disability.setText(str_disability);
        amount.setText(str_amount);
        pensionAfterCommutation.setText(str_pensionAfterCommutation);
        additionalPension.setText(str_additionalPension);
        dearnessRelief.setText(str_dearnessRelief);
        medicalAllowance.setText(str_medicalAllowance);
        personalPension.setText(str_personalPension);
        award.setText(str_award);
        arrear.setText(str_arrear);
        recovery.setText(str_recovery);
        taxRecovery.setText(str_taxRecovery);
        netPaid.setText(str_netPaid);
        bank_name.setText(str_bank);
        // Show only the last four digits of the account number
        String lastFour = str_acc.substring(Math.max(str_acc.length() - 4, 0));
        // Example: "12345678" gives "5678" and shows "******5678". A value shorter than four
        // characters, such as "123", makes the start index negative; Math.max clamps it to 0, so
        // the whole value is shown after six stars. The star count is fixed whatever the real
        // length.
        acc_no.setText("******"+lastFour);
        text_year.setText(str_year);
        text_month.setText(str_month);


    }



    /**
     * Any menu item, including the up arrow, closes this screen.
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
