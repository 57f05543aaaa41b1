/*
 * Robolectric tests that drive the DPDO pensioner's login, home, pension menu, mobile update,
 * screens and contact list. Each test calls StandIn.start and builds StartActivity first. logIn
 * only writes a User to ShPrefUserDetails, and the screen under test is built afterwards, so it
 * reads that user in onCreate. HO1001 under code 101 is the pensioner with records, while HO9999
 * is one the server refuses, used for the failure paths.
 */
package dpdo.sfatech.liveserver.dpdopensioners;

import static dpdo.sfatech.liveserver.dpdopensioners.StandIn.ask;
import static dpdo.sfatech.liveserver.dpdopensioners.StandIn.dialog;
import static dpdo.sfatech.liveserver.dpdopensioners.StandIn.next;
import static dpdo.sfatech.liveserver.dpdopensioners.StandIn.opens;
import static dpdo.sfatech.liveserver.dpdopensioners.StandIn.otpFor;
import static dpdo.sfatech.liveserver.dpdopensioners.StandIn.select;
import static dpdo.sfatech.liveserver.dpdopensioners.StandIn.text;
import static dpdo.sfatech.liveserver.dpdopensioners.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import dpdo.sfatech.liveserver.dpdopensioners.activity.*;
import dpdo.sfatech.liveserver.dpdopensioners.modelClass.User;
import dpdo.sfatech.liveserver.dpdopensioners.preference.ShPrefUserDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The DPDO pensioner's jobs (2, 4 to 11 and 18) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class DpdoJobsTest {

    Activity start;

    @Before
    public void standIn() throws Exception {
        StandIn.start();
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /** Saves the user that a DPDO login saves: dpdoId holds the HO No. */
    void logIn(String dpdoCode, String hoNo) {
        // Unlike the bank test's logIn, no activity is built here, so a test can switch users by
        // calling it again before building the next screen.
        User user = new User();
        user.setdpdoCode(dpdoCode);
        user.setdpdoId(hoNo);
        user.setPensionerName("Rajesh Kumar Sharma");
        ShPrefUserDetails.saveUserDetails(start, user);
    }

    <T extends Activity> T fromMenu(int entry, Class<T> screen) throws Exception {
        // A fresh menu is built on each call, so it always reads the user saved last.
        return opens(Robolectric.buildActivity(MyPansionActivity.class).setup().get(), entry, screen);
    }

    @Test
    public void loginByDpdo() throws Exception {
        LoginByDPDO login = opens(start, R.id.btn_login_dpdo, LoginByDPDO.class);
        Spinner offices = login.findViewById(R.id.dpdo_spinner);
        // Nothing is selected or submitted until the office list holds its three entries.
        waitFor(() -> offices.getCount() == 3);
        EditText hoNo = login.findViewById(R.id.et_ho_no);

        login.findViewById(R.id.btn_submit).performClick();
        assertNotNull(hoNo.getError());
        // An empty HO No. is rejected before any request: the only dialog so far came from loading
        // the list.
        assertEquals("only the list was asked for", 1, ShadowDialog.getShownDialogs().size());

        select(offices, "DPDO Pune");
        hoNo.setText("HO1001");
        login.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> dialog() != null);
        // HO1001 is refused at this office even though it is the working HO No. under code 101
        // elsewhere, so the lookup uses both the office and the HO No.
        assertEquals("Sorry, Pension information for the HO No. you entered is not available.", dialog());

        hoNo.setText("HO2002");
        login.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("DPDO", home.getStringExtra("login"));
        User user = ShPrefUserDetails.getUserDetails(login);
        // The office chosen in the spinner is saved as code "102", and the pensioner name comes
        // from the reply, not from this test.
        assertEquals("102", user.getdpdoCode());
        assertEquals("HO2002", user.getdpdoId());
        assertEquals("Gurpreet Singh Gill", user.getPensionerName());
    }

    @Test
    public void homeMenuAndSignOut() throws Exception {
        logIn("101", "HO1001");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        opens(home, R.id.txt_my_pension, MyPansionActivity.class);
        assertEquals("DPDO", opens(home, R.id.txt_mobile, MobileActivity.class).getIntent().getStringExtra("login"));

        // Sign-out must open the launcher, clear the saved dpdoId and finish the home screen.
        opens(home, R.id.txt_signout, StartActivity.class);
        assertNull(ShPrefUserDetails.getUserDetails(home).getdpdoId());
        assertTrue(home.isFinishing());
    }

    @Test
    public void pensionMenuOpensEachScreen() throws Exception {
        logIn("101", "HO1001");
        MyPansionActivity menu = Robolectric.buildActivity(MyPansionActivity.class).setup().get();
        opens(menu, R.id.txt_profile, MyProfileActivity.class);
        opens(menu, R.id.txt_pensiondetails, PensionDetailsActivity.class);
        opens(menu, R.id.txt_pensionCharges, PensionChargesActivity.class);
        opens(menu, R.id.txt_pensionSlip, PansionSlipActivity.class);
        opens(menu, R.id.txt_arrears, ArrearsActivity.class);
    }

    @Test
    public void mobileNumberWithOtp() throws Exception {
        logIn("101", "HO1001");
        MobileActivity mobile = opens(Robolectric.buildActivity(MainActivity.class).setup().get(),
                R.id.txt_mobile, MobileActivity.class);
        EditText number = mobile.findViewById(R.id.et_mobile);
        number.setText("98123");
        mobile.findViewById(R.id.btn_verfiy).performClick();
        // Five digits fail on the client with a field error.
        assertEquals("Enter valid Phone Number", number.getError().toString());

        number.setText("9812345670");
        mobile.findViewById(R.id.btn_verfiy).performClick();
        // A well-formed number is still stopped until the agreement checkbox is ticked.
        assertEquals("Please click on I agree checkbox to proceed", dialog());

        OTPActivity otp = otpFor(Robolectric.buildActivity(MainActivity.class).setup().get(), "9812345670");
        // The code the OTP screen expects arrives in its "otp" extra, along with the number and
        // the login kind.
        String sent = otp.getIntent().getStringExtra("otp");
        assertEquals("9812345670", otp.getIntent().getStringExtra("mobile"));
        assertEquals("DPDO", otp.getIntent().getStringExtra("login"));

        EditText code = otp.findViewById(R.id.et_otp);
        // Appending a digit makes a wrong code, which must be rejected with this dialog.
        code.setText(sent + "1");
        otp.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Enter Valid OTP", dialog());

        code.setText(sent);
        otp.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null);
        // The progress dialog must already be gone when the home screen starts.
        assertFalse("the home opens once the number is saved", StandIn.progressShowing());
        assertEquals(MainActivity.class, next(otp).getClass());
        // The number that mobileOf reads back for this pensioner must be the verified one.
        assertEquals("9812345670", StandIn.mobileOf("pension_profile.php", "dpdo_code=101&ho_no=HO1001"));
    }

    @Test
    public void mobileNumberThatTheServerRefusesKeepsTheOtpScreen() throws Exception {
        logIn("101", "HO9999");
        OTPActivity otp = otpFor(Robolectric.buildActivity(MainActivity.class).setup().get(), "9812345671");
        ((EditText) otp.findViewById(R.id.et_otp)).setText(otp.getIntent().getStringExtra("otp"));
        otp.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> dialog() != null);
        // A refusal keeps the user on the OTP screen: nothing is started and the screen does not
        // finish.
        assertEquals("Sorry, your mobile number could not be updated.", dialog());
        assertNull(shadowOf(otp).getNextStartedActivity());
        assertFalse(otp.isFinishing());
    }

    @Test
    public void profile() throws Exception {
        logIn("101", "HO1001");
        MyProfileActivity profile = fromMenu(R.id.txt_profile, MyProfileActivity.class);
        // txt_ppo starts empty, so a non-empty value means the reply has been shown.
        waitFor(() -> !text(profile, R.id.txt_ppo).isEmpty());
        assertEquals("S/012345/2016", text(profile, R.id.txt_ppo));
        assertEquals("DPDO Delhi Cantt", text(profile, R.id.txt_dpdo));
        assertEquals("Profile of Shri/Smt Rajesh Kumar Sharma Army", text(profile, R.id.txt_profile_name));
    }

    @Test
    public void profileOfUnknownPensionerIsNoRecord() throws Exception {
        logIn("101", "HO9999");
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        waitFor(() -> dialog() != null);
        assertEquals("No Record Found", dialog());
        // With no record, the fields stay empty.
        assertEquals("", text(profile, R.id.txt_ppo));
    }

    @Test
    public void pensionDetails() throws Exception {
        logIn("101", "HO1001");
        PensionDetailsActivity details = fromMenu(R.id.txt_pensiondetails, PensionDetailsActivity.class);
        details.findViewById(R.id.btn_view_details).performClick();
        assertEquals("Please Select Year", dialog());
        select(details.findViewById(R.id.year_spinner), "2025-2026");
        details.findViewById(R.id.btn_view_details).performClick();
        // A year alone is not enough; the month check comes next.
        assertEquals("Please Select Month", dialog());

        ask(details, "July");
        // A month with no record shows the dialog and starts no screen, and the April request
        // after it must still work.
        waitFor(() -> "No Record Found".equals(dialog()));

        ask(details, "April");
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        // Unlike the bank screen, a DPDO record opens PensionDetailsList, which shows the figures
        // with the bank, the masked account and the chosen year and month labels.
        PensionDetailsList list = next(details);
        assertEquals("23450", text(list, R.id.txt_basic));
        assertEquals("29548", text(list, R.id.txt_net_paid));
        assertEquals("State Bank of India", text(list, R.id.txt_bank));
        assertEquals("******5432", text(list, R.id.txt_acc));
        assertEquals("2025-2026", text(list, R.id.txt_year));
        assertEquals("April", text(list, R.id.txt_month));
    }

    @Test
    public void pensionChanges() throws Exception {
        logIn("101", "HO1001");
        PensionChargesActivity changes = fromMenu(R.id.txt_pensionCharges, PensionChargesActivity.class);
        RecyclerView rows = changes.findViewById(R.id.pension_table_recycler);
        // Three charge rows are expected before the header fields are read.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("S/012345/2016", text(changes, R.id.txt_ppo));
        assertEquals("HO1001", text(changes, R.id.txt_ho));
        // The RecyclerView is measured and laid out by hand so that it creates view holders;
        // without this, findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        TextView firstDate = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_date);
        assertEquals("01/07/2016", firstDate.getText().toString());

        // Saving another user and building a fresh screen checks the failure path: a dialog with
        // this message and no progress dialog left open.
        logIn("101", "HO9999");
        Robolectric.buildActivity(PensionChargesActivity.class).setup();
        waitFor(() -> dialog() != null);
        assertEquals("Sorry, the details could not be loaded.", dialog());
        assertFalse(StandIn.progressShowing());
    }

    @Test
    public void pensionSlipAndPdf() throws Exception {
        logIn("101", "HO1001");
        PansionSlipActivity pick = fromMenu(R.id.txt_pensionSlip, PansionSlipActivity.class);
        ask(pick, "May");
        waitFor(() -> shadowOf(pick).peekNextStartedActivity() != null);
        FinalPensionSlip slip = next(pick);
        assertEquals("May/2025", text(slip, R.id.txt_month_year));
        assertEquals("HO1001", text(slip, R.id.txt_ho));
        assertEquals("31888", text(slip, R.id.txt_net));

        StandIn.saveWithoutPdfFolder(slip);

        // After two clicks on save, each closing line must still appear exactly once in the saved
        // page, so a repeat save does not add them again.
        slip.findViewById(R.id.btn_savePDF).performClick();
        slip.findViewById(R.id.btn_savePDF).performClick();
        String page = StandIn.savedSlip();
        // Counting by split: one match in the middle of the page gives two pieces, so length - 1
        // is 1. A match at the very end would give one piece, since trailing empty strings are
        // dropped.
        assertEquals(page, 1, page.split("We value your feedback").length - 1);
        assertEquals(page, 1, page.split("last identified on").length - 1);
        assertTrue(page, page.contains("Pension Statement for the Month May/2025"));
        assertTrue(page, page.contains("HO No. : HO1001"));
        assertTrue(page, page.contains("31888"));
    }

    @Test
    public void arrears() throws Exception {
        logIn("101", "HO1001");
        ArrearsActivity arrears = fromMenu(R.id.txt_arrears, ArrearsActivity.class);
        // The grand total starts empty, so waiting on it means the reply has been shown.
        waitFor(() -> !text(arrears, R.id.grand_total_due).isEmpty());
        assertEquals("S/012345/2016", text(arrears, R.id.txt_ppo));
        assertEquals(2, ((RecyclerView) arrears.findViewById(R.id.pension_table_recycler)).getAdapter().getItemCount());
        // The due and drawn totals differ by 8940, the same value that txt_arrear_4 must show.
        assertEquals("324264", text(arrears, R.id.grand_total_due));
        assertEquals("315324", text(arrears, R.id.grand_total_drawn));
        assertEquals("8940", text(arrears, R.id.txt_arrear_4));
    }

    @Test
    public void contactUs() throws Exception {
        ContactActivity contact = opens(start, R.id.btn_contact, ContactActivity.class);
        RecyclerView offices = contact.findViewById(R.id.contact_recycler);
        waitFor(() -> offices.getAdapter().getItemCount() == 3);
        offices.measure(0, 0);
        // Laid out tall enough for all three rows; the second row, index 1, is the one checked.
        offices.layout(0, 0, 1000, 2000);
        View row = offices.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("DPDO Pune", ((TextView) row.findViewById(R.id.txt_office)).getText().toString());
        assertEquals("020-26341234", ((TextView) row.findViewById(R.id.txt_phone)).getText().toString());
    }
}
