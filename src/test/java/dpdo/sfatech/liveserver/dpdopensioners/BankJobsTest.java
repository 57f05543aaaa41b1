/*
 * Robolectric tests that drive the bank pensioner's login and bank screens from the launcher
 * onward. Each test first calls StandIn.start and builds StartActivity, which then serves as the
 * Context for saving preferences. logIn writes a User to ShPrefUserDetails before it builds
 * MainActivityBank, so the screens opened from it find that user. The StandIn helpers open screens
 * by view id and return them. waitFor is used wherever a result comes back from the server rather
 * than at once.
 */
package dpdo.sfatech.liveserver.dpdopensioners;

import static dpdo.sfatech.liveserver.dpdopensioners.StandIn.ask;
import static dpdo.sfatech.liveserver.dpdopensioners.StandIn.dialog;
import static dpdo.sfatech.liveserver.dpdopensioners.StandIn.next;
import static dpdo.sfatech.liveserver.dpdopensioners.StandIn.opens;
import static dpdo.sfatech.liveserver.dpdopensioners.StandIn.select;
import static dpdo.sfatech.liveserver.dpdopensioners.StandIn.text;
import static dpdo.sfatech.liveserver.dpdopensioners.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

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
 * The bank pensioner's jobs (3, 4 and 12 to 16) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BankJobsTest {

    Activity start;

    @Before
    public void standIn() throws Exception {
        // Runs before any activity is built in each test.
        StandIn.start();
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /** Saves the user that a bank login saves. */
    MainActivityBank logIn(String bank, String account, String state) {
        User user = new User();
        user.setBankCode(bank);
        user.setAccNumber(account);
        user.setPensionerNameBank("Anil Kumar Verma");
        user.setStateCode(state);
        // Saved before the home screen is built, so the screens opened from it find this user.
        ShPrefUserDetails.saveUserDetails(start, user);
        return Robolectric.buildActivity(MainActivityBank.class).setup().get();
    }

    static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void loginByBank() throws Exception {
        LoginByBank login = opens(start, R.id.btn_login_bank, LoginByBank.class);
        Spinner banks = login.findViewById(R.id.bank_spinner);
        Spinner states = login.findViewById(R.id.state_spinner);
        // Selections are made only after both lists hold three entries, which the test takes as
        // both lists having loaded.
        waitFor(() -> banks.getCount() == 3 && states.getCount() == 3);
        select(banks, "Punjab National Bank");
        // The state row is hidden for one bank and shown for the other, so only the second bank
        // asks for a state.
        assertEquals(View.GONE, visibility(login, R.id.layout_state));
        select(banks, "State Bank of India");
        assertEquals(View.VISIBLE, visibility(login, R.id.layout_state));

        EditText account = login.findViewById(R.id.et_bank_account);
        login.findViewById(R.id.btn_submit).performClick();
        assertNotNull(account.getError());
        // The empty account is caught on the client: the only dialogs shown so far are the two
        // from loading the lists, so submitting opened no third.
        assertEquals("only the lists were asked for", 2, ShadowDialog.getShownDialogs().size());

        account.setText("30012345678");
        select(states, "Maharashtra");
        login.findViewById(R.id.btn_submit).performClick();
        // The same account with a different state is refused with this exact message, so the state
        // is part of the lookup.
        waitFor(() -> dialog() != null);
        assertEquals("Sorry, Pension information for the Bank Account No. you entered is not available", dialog());

        select(states, "Delhi");
        login.findViewById(R.id.btn_submit).performClick();
        // peek waits without taking the intent; getNextStartedActivity then takes it so its extras
        // can be checked.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivityBank.class.getName(), home.getComponent().getClassName());
        assertEquals("BANK", home.getStringExtra("login"));
        // The saved user must carry the bank code, account, name and state code that the
        // selections and the successful reply produced.
        User user = ShPrefUserDetails.getUserDetails(login);
        assertEquals("SBI", user.getBankCode());
        assertEquals("30012345678", user.getAccNumber());
        assertEquals("Anil Kumar Verma", user.getPensionerNameBank());
        assertEquals("DL", user.getStateCode());
    }

    @Test
    public void bankHomeOpensEachEntry() throws Exception {
        MainActivityBank home = logIn("SBI", "30012345678", "DL");
        opens(home, R.id.txt_profile, MyProfileBank.class);
        opens(home, R.id.txt_pension, PensionDetailBank.class);
        opens(home, R.id.txt_pensionSlip, PansionSlipBank.class);
        // opens returns the started WebViewActivity, and the shadow's last loaded URL shows which
        // address this entry passed in.
        WebView page = opens(home, R.id.txt_grievances, WebViewActivity.class).findViewById(R.id.web_view);
        assertEquals("http://pgportal.gov.in/", shadowOf(page).getLastLoadedUrl());
        page = opens(home, R.id.txt_suvigya, WebViewActivity.class).findViewById(R.id.web_view);
        assertEquals("http://www.pcdapension.nic.in/pcdapension/Suvigya/", shadowOf(page).getLastLoadedUrl());
        // Only the login extra is checked here; the number flow itself is covered by
        // mobileNumberWithOtp.
        assertEquals("BANK", opens(home, R.id.txt_mobile, MobileActivity.class).getIntent().getStringExtra("login"));
    }

    @Test
    public void mobileNumberWithOtp() throws Exception {
        // The second bank is saved with a null state, matching its hidden state row; the OTP the
        // screen was started with is typed back in, so verification passes.
        OTPActivity otp = StandIn.otpFor(logIn("PNB", "4455667788", null), "9900112233");
        ((EditText) otp.findViewById(R.id.et_otp)).setText(otp.getIntent().getStringExtra("otp"));
        otp.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null);
        assertEquals(MainActivityBank.class, next(otp).getClass());
        // mobileOf, given the bank profile page and this account's parameters, must now return the
        // verified number.
        assertEquals("9900112233", StandIn.mobileOf("bank_profile.php", "bank_name=PNB&acc_no=4455667788"));
    }

    @Test
    public void profileFromTable0() throws Exception {
        MyProfileBank profile = opens(logIn("SBI", "30012345678", "DL"), R.id.txt_profile, MyProfileBank.class);
        waitFor(() -> !text(profile, R.id.txt_bp).isEmpty());
        assertEquals("21300", text(profile, R.id.txt_bp));
        assertEquals("State Bank of India", text(profile, R.id.txt_bank));
        // A profile from a single table leaves the second block hidden; compare
        // profileSplitOverTable1AndTable2.
        assertEquals(View.GONE, visibility(profile, R.id.layout_details_second));
    }

    @Test
    public void profileSplitOverTable1AndTable2() throws Exception {
        MyProfileBank profile = opens(logIn("PNB", "4455667788", null), R.id.txt_profile, MyProfileBank.class);
        waitFor(() -> !text(profile, R.id.txt_bp).isEmpty());
        assertEquals("9800", text(profile, R.id.txt_bp));
        assertEquals("4250", text(profile, R.id.txt_bp_2));
        // A split profile shows both blocks, and the second one has its own basic pension in
        // txt_bp_2.
        assertEquals(View.VISIBLE, visibility(profile, R.id.layout_details_first));
        assertEquals(View.VISIBLE, visibility(profile, R.id.layout_details_second));
    }

    @Test
    public void pensionDetails() throws Exception {
        PensionDetailBank details = opens(logIn("SBI", "30012345678", "DL"), R.id.txt_pension, PensionDetailBank.class);
        // The account is masked before any request: "30012345678" shows as six asterisks followed
        // by its last four digits, "5678".
        assertEquals("******5678", text(details, R.id.txt_acc));
        details.findViewById(R.id.btn_view_details).performClick();
        // Both checks happen on the client, so the dialog is read without waiting for a reply.
        assertEquals("Please Select Year", dialog());
        select(details.findViewById(R.id.year_spinner), "2025-2026");
        details.findViewById(R.id.btn_view_details).performClick();
        assertEquals("Please Select Month", dialog());

        ask(details, "May");
        waitFor(() -> text(details, R.id.txt_month).equals("May"));
        assertEquals("26015", text(details, R.id.txt_net_paid));
        assertEquals("3650", text(details, R.id.txt_net_paid_1));
        // May carries two sets of figures, so the first-set layout and the second table are both
        // shown.
        assertEquals(View.VISIBLE, visibility(details, R.id.layout_details_first));
        assertEquals(View.VISIBLE, visibility(details, R.id.tble_2));

        ask(details, "April");
        waitFor(() -> text(details, R.id.txt_month).equals("April"));
        assertEquals("21300", text(details, R.id.txt_basic));
        assertEquals("26915", text(details, R.id.txt_net_paid));
        // April has only one set, so the blocks shown for May must be hidden again.
        assertEquals(View.GONE, visibility(details, R.id.layout_details_first));
        assertEquals(View.GONE, visibility(details, R.id.tble_2));
        assertEquals(View.VISIBLE, visibility(details, R.id.pension_detail_layout));

        ask(details, "July");
        waitFor(() -> "No Record Found".equals(dialog()));
        // A no-record reply also hides the detail layout that April had shown.
        assertEquals(View.GONE, visibility(details, R.id.pension_detail_layout));
    }

    @Test
    public void pensionSlipAndPdf() throws Exception {
        PansionSlipBank pick = opens(logIn("SBI", "30012345678", "DL"), R.id.txt_pensionSlip, PansionSlipBank.class);
        ask(pick, "May");
        waitFor(() -> shadowOf(pick).peekNextStartedActivity() != null);
        // The pick screen starts FinalPensionSlipBank instead of showing the slip itself; next
        // returns that started activity.
        FinalPensionSlipBank slip = next(pick);
        assertEquals("May/2025", text(slip, R.id.txt_month_year));
        assertEquals("******5678", text(slip, R.id.txt_acc));
        assertEquals("29665", text(slip, R.id.txt_net));

        // Must come before the save click, which then writes the slip that savedSlip reads back.
        StandIn.saveWithoutPdfFolder(slip);

        slip.findViewById(R.id.btn_savePDF).performClick();
        String page = StandIn.savedSlip();
        assertTrue(page, page.contains("Bank Account No. : 30012345678"));
        assertTrue(page, page.contains("Name of Pensioner : Anil Kumar Verma"));
        assertTrue(page, page.contains("29665"));
    }
}
