package dpdo.sfatech.liveserver.dpdopensioners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import dpdo.sfatech.liveserver.dpdopensioners.activity.MobileActivity;
import dpdo.sfatech.liveserver.dpdopensioners.activity.OTPActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helper: runs the stand-in pension server of stubs/ (the port of str_url) and drives the
 * app's screens through it.
 */
public final class StandIn {

    static final String URL = "http://127.0.0.1:8765/";
    static final String KEY = "enc_key=dpdo-stand-in-key";

    /** Starts stubs/pension_server.py, unless it already answers; it stops with the JVM. */
    public static synchronized void start() throws Exception {
        if (listening()) {
            return;
        }
        final Process server = new ProcessBuilder("python3", "stubs/pension_server.py")
                .redirectErrorStream(true).redirectOutput(new File("target/stand-in.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        for (int i = 0; i < 200 && !listening(); i++) {
            Thread.sleep(50);
        }
    }

    static boolean listening() {
        try (Socket socket = new Socket("127.0.0.1", 8765)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Runs the main looper until done holds, as AQuery posts its replies there; 10 s at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the screen did not change", done.getAsBoolean());
    }

    /** Opens the screen that from started last, with the intent it was given. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks id on from and checks the class of the screen that it started; returns that screen. */
    public static <T extends Activity> T opens(Activity from, int id, Class<T> screen) throws Exception {
        from.findViewById(id).performClick();
        T opened = next(from);
        assertEquals(screen, opened.getClass());
        return opened;
    }

    /** Asks for an OTP for number from a home screen; returns the OTP screen that opens. */
    public static OTPActivity otpFor(Activity home, String number) throws Exception {
        MobileActivity mobile = opens(home, R.id.txt_mobile, MobileActivity.class);
        ((EditText) mobile.findViewById(R.id.et_mobile)).setText(number);
        ((CheckBox) mobile.findViewById(R.id.chechbox)).setChecked(true);
        mobile.findViewById(R.id.btn_verfiy).performClick();
        waitFor(() -> shadowOf(mobile).peekNextStartedActivity() != null);
        return next(mobile);
    }

    /** Selects the spinner's item that shows label. */
    public static void select(Spinner spinner, String label) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(label)) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + label);
    }

    /** Asks a year-and-month screen for a month of the financial year 2025-2026. */
    public static void ask(Activity screen, String month) {
        select(screen.findViewById(R.id.year_spinner), "2025-2026");
        select(screen.findViewById(R.id.month_spinner), month);
        screen.findViewById(R.id.btn_view_details).performClick();
    }

    /** The text of the slip that Save PDF wrote. */
    public static String savedSlip() throws IOException {
        File pdf = new File(Environment.getExternalStorageDirectory(), "PDF/Pension_Slip.pdf");
        return PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
    }

    /** Saves the slip while a file stands where its PDF folder goes; checks that the save says it failed. */
    public static void saveWithoutPdfFolder(Activity slip) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), "PDF");
        assertTrue(folder.createNewFile());
        slip.findViewById(R.id.btn_savePDF).performClick();
        assertEquals("PDF File could not be created.", ShadowToast.getTextOfLatestToast());
        assertTrue(folder.delete());
    }

    /** Whether a "Please Wait...." progress dialog still shows. */
    public static boolean progressShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the alert shown last (progress dialogs aside), or null. */
    public static String dialog() {
        String message = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)) {
                message = shadowOf((AlertDialog) dialog).getMessage().toString();
            }
        }
        return message;
    }

    /** Posts form fields (with the key) to a page of the stand-in, as the app does. */
    public static JSONObject post(String page, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(URL + page).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write((KEY + "&" + form).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The mobile number that the stand-in keeps for the pensioner that form names. */
    public static String mobileOf(String page, String form) {
        try {
            return post(page, form).getJSONObject("msg").getString("mobile");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
