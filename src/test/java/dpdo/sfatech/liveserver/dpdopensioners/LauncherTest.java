/*
 * Checks under Robolectric that the launcher and each pension menu start the expected screens.
 * Each test pairs an array of clickable view ids with a list of activity classes, matched by
 * index. StandIn.opens clicks one id, takes the intent that activity started last, builds that
 * screen and checks its class. menuOpens also checks that the opened screen's first view repeats
 * the entry's text, then presses Up on the menu.
 */
package dpdo.sfatech.liveserver.dpdopensioners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import dpdo.sfatech.liveserver.dpdopensioners.FormsActivity.*;
import dpdo.sfatech.liveserver.dpdopensioners.activity.*;
import dpdo.sfatech.liveserver.dpdopensioners.activity.DefenceCivillian.*;
import dpdo.sfatech.liveserver.dpdopensioners.activity.GernalInformationActivity.*;
import dpdo.sfatech.liveserver.dpdopensioners.activity.JCOs_ORs.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1: the launcher's entries; job 17: every entry of the information and form menus opens its
 * own screen, which shows that entry's title.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherOpensEachEntry() throws Exception {
        // Launches the Python server only if nothing already answers on port 8765, then polls it
        // up to 200 times, 50 ms apart.
        StandIn.start();
        // setup() runs create, start and resume, so the buttons are inflated and their click
        // listeners are set before any click.
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // buttons[i] must open screens[i], so both arrays need the same order and length; a
        // shorter screens array throws inside the loop.
        int[] buttons = {R.id.btn_login_dpdo, R.id.btn_login_bank, R.id.btn_commissioned, R.id.btn_jcos,
                R.id.btn_civilian, R.id.btn_forms, R.id.btn_contact};
        Class<? extends Activity>[] screens = new Class[]{LoginByDPDO.class, LoginByBank.class, CommisssionedOfficer.class, JCOsActivity.class,
                DefenceCivilianActivity.class, PensionFormsActivity.class, ContactActivity.class};
        // next() takes each started intent off the queue, so every click is checked against its
        // own intent only.
        for (int i = 0; i < buttons.length; i++) {
            StandIn.opens(start, buttons[i], screens[i]);
        }
    }

    /** Each entry of the menu opens its screen, whose layout shows the entry's own text. */
    static void menuOpens(Class<? extends Activity> menu, int[] entries, Class<? extends Activity>... screens) throws Exception {
        // One menu instance serves every click, and afterwards the Up check.
        Activity activity = Robolectric.buildActivity(menu).setup().get();
        for (int i = 0; i < entries.length; i++) {
            // Each click builds a fresh screen from the intent the menu started; a screens
            // argument shorter than entries throws.
            Activity screen = StandIn.opens(activity, entries[i], screens[i]);
            // The content frame's child 0 is the root of the screen's layout; the cast fails
            // unless that root is a TextView.
            ViewGroup content = screen.findViewById(android.R.id.content);
            // For example, clicking txt_familyPension must open FamilyPension, and that screen's
            // first view must show the same text as the menu entry.
            assertEquals(StandIn.text(activity, entries[i]), ((TextView) content.getChildAt(0)).getText().toString());
        }
        // Simulates the action-bar Up arrow; the next line requires the menu to finish itself in
        // response.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void commissionedOfficerMenu() throws Exception {
        // Nine entries and nine screens. CommutationActivity is also reached from the JCO menu,
        // there through txt_communicationPbor.
        menuOpens(CommisssionedOfficer.class, new int[]{R.id.txt_retringPension, R.id.txt_retirementGratuity,
                        R.id.txt_disabilityPension, R.id.txt_invalidePension, R.id.txt_familyPension,
                        R.id.txt_warInjuryPension, R.id.txt_libraPension, R.id.txt_communication, R.id.txt_gratuityAward},
                RetiringPensionActivity.class, RetirementGratuityActivity.class, DisabilityPensionActivity.class,
                InvalidPension.class, FamilyPension.class, WarInjuryPension.class, LiberalisedPension.class,
                CommutationActivity.class, GallantaryAwards.class);
    }

    @Test
    public void jcosMenu() throws Exception {
        // Twelve entries and twelve screens, paired in this order.
        menuOpens(JCOsActivity.class, new int[]{R.id.txt_servicePension, R.id.txt_serviceGratuity,
                        R.id.txt_retirementGratuity, R.id.txt_disabilityPbor, R.id.txt_constentAttendence,
                        R.id.txt_invalidePensionGra, R.id.txt_ordinary, R.id.txt_warInjury_pbor,
                        R.id.txt_specialFamilyPension, R.id.txt_liberaFamilyPension, R.id.txt_specialGratuity,
                        R.id.txt_communicationPbor},
                ServicePensionActivity.class, ServiceGratuity.class, RetirementDeathGratuity.class,
                DisabilityPension_PBOR.class, ConstentAttendenceAllowance.class, InvalidePensionGratuity.class,
                OrdinaryFamilyPension.class, WarInjuryPension_PBOR.class, SpecialFamilyPension.class,
                LiberalisedFamilyPension.class, SpecialFamilyGratuity.class, CommutationActivity.class);
    }

    @Test
    public void defenceCivilianMenu() throws Exception {
        // Seven entries and seven screens, one per kind of civilian pension.
        menuOpens(DefenceCivilianActivity.class, new int[]{R.id.txt_suprePension, R.id.txt_ratePension,
                        R.id.txt_invePension, R.id.txt_compenPension, R.id.txt_compalPension, R.id.txt_compassPension,
                        R.id.txt_central},
                SuperannationPension.class, DefenceRetringPension.class, DefenceInvalidePension.class,
                DefenceCompensationPension.class, CompulsoryRetirementPension.class, CompassionateAllowance.class,
                CentralCivilService.class);
    }

    @Test
    public void pensionFormsMenu() throws Exception {
        // txt_communication here opens CommunicationFormActivity. The id is looked up in this
        // menu's own layout, so it does not clash with the officer menu's entry of the same name.
        menuOpens(PensionFormsActivity.class, new int[]{R.id.txt_identity, R.id.txt_nomination,
                        R.id.txt_declaration, R.id.txt_medical, R.id.txt_officesForm, R.id.txt_communication,
                        R.id.txt_application},
                IdentityBondsActivity.class, NominationFormActivity.class, DeclarationFormsActivity.class,
                MedicalFormsActivity.class, OfficesFormActivity.class, CommunicationFormActivity.class,
                ApplicationClaimActivity.class);
    }
}
