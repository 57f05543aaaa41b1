/*
 * Shows one month's bank pension slip on screen and, when the save button is pressed, writes the
 * same figures to an A4 PDF in external storage. onCreate reads the slip model, month name and
 * year from the launching intent and the pensioner from shared preferences, then stores them in
 * fields and fills the text views. createPDF opens the iText document and calls addTitlePage,
 * which reads those same fields to build a background image, heading paragraphs, a two-column
 * earnings table, a two-column gross/deductions table and a one-cell note. Because of that shared
 * state, onCreate must have finished before a PDF can be built.
 */
package dpdo.sfatech.liveserver.dpdopensioners.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import dpdo.sfatech.liveserver.dpdopensioners.R;
import dpdo.sfatech.liveserver.dpdopensioners.modelClass.PensionSlipModelBank;
import dpdo.sfatech.liveserver.dpdopensioners.modelClass.User;
import dpdo.sfatech.liveserver.dpdopensioners.preference.ShPrefUserDetails;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps the slip, user, month and year as fields so the click handler, which runs long after
 * onCreate returns, can rebuild the PDF from them.
 */
public class FinalPensionSlipBank  extends AppCompatActivity {
    /**
     * Screen fields, each filled once in onCreate from the slip model or the stored user and not
     * updated afterwards.
     */
    TextView basicPension, grossPension, addlPension, arrears, disabilityElement, CAA,
            recovery, dearnessRelief, incomeTax, medicalAllowance, otherAllowance, gallantryAward, netPaid,month_year,name,accNo,commutedPortion;
    Context context;
    Button save_pdf;
    Activity activity;
    PensionSlipModelBank pensionSlipModel;
    User user;
    String month_slip;
    int year_slip;
    /**
     * These tables are replaced with new instances inside addTitlePage, so the instances made here
     * are not the ones written to the PDF.
     */
    PdfPTable table = new PdfPTable(2);
    PdfPTable table_gross = new PdfPTable(2);
    PdfPTable table_note = new PdfPTable(1);
    PdfPTable table_note2 = new PdfPTable(1);
    /**
     * Hold the most recently built PDF cells; odd numbers are labels and even numbers are the
     * matching values.
     */
    PdfPCell cell1,cell2,cell3,cell4,cell5,cell6,cell7,cell8,cell9,cell10,cell11,cell12,cell13,cell14,cell15,cell16;
    PdfPCell cell_g1,cell_g2,cell_g3,cell_g4,cell_g5,cell_g6,cell_g7,cell_g8,cell_g9,cell_g10,cell_g11,cell_g12;
    PdfPCell cell_note,cell_note2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_bank_slip);
        context = this;
        activity = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Pension Slip");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent=getIntent();
		   // The slip arrives as a Parcelable; every later setText and PDF cell calls a getter on
		   // it.
		   pensionSlipModel=intent.getParcelableExtra("slip_details");
        // If the extra is missing the year defaults to 0, so the heading would read like
        // "March/0".
        year_slip=intent.getIntExtra("year_name",0);
        month_slip=intent.getStringExtra("month_name");

        basicPension = (TextView) findViewById(R.id.txt_basic);
        grossPension = (TextView) findViewById(R.id.txt_gross);
        addlPension = (TextView) findViewById(R.id.txt_addl);
        arrears = (TextView) findViewById(R.id.txt_arr);
        disabilityElement = (TextView) findViewById(R.id.txt_disability);
        commutedPortion = (TextView) findViewById(R.id.tst_comm);
        CAA = (TextView) findViewById(R.id.txt_caa);
        recovery = (TextView) findViewById(R.id.txt_recovery);
        dearnessRelief = (TextView) findViewById(R.id.txt_deareness);
        incomeTax = (TextView) findViewById(R.id.txt_income);
        medicalAllowance = (TextView) findViewById(R.id.txt_medical);
        gallantryAward = (TextView) findViewById(R.id.txt_gall);
        netPaid = (TextView) findViewById(R.id.txt_net);
        month_year = (TextView) findViewById(R.id.txt_month_year);
        otherAllowance = (TextView) findViewById(R.id.txt_other);
        name =(TextView) findViewById(R.id.txt_name);
        accNo = (TextView) findViewById(R.id.txt_acc);
        save_pdf = (Button)findViewById(R.id.btn_savePDF);

        // Values are shown exactly as the model's strings, with no number formatting or totalling
        // done here.
        basicPension.setText(pensionSlipModel.getPension());
        grossPension.setText(pensionSlipModel.getGross_pension());
        addlPension.setText(pensionSlipModel.getAddl_pension());
        arrears.setText(pensionSlipModel.getArrear());
        disabilityElement.setText(pensionSlipModel.getDis_pension());
        commutedPortion.setText(pensionSlipModel.getPension_cmt());
        CAA.setText(pensionSlipModel.getCaa());
        recovery.setText(pensionSlipModel.getRecovery());
        dearnessRelief.setText(pensionSlipModel.getRelief());
        incomeTax.setText(pensionSlipModel.getRec_inst_it());
        medicalAllowance.setText(pensionSlipModel.getMedical_allowance());
        otherAllowance.setText(pensionSlipModel.getOther_allowance());
        gallantryAward.setText(pensionSlipModel.getGallantry_award());
        netPaid.setText(pensionSlipModel.getNet_paid());
        // With month "Jan" and year 2020 this shows "Jan/2020"; the PDF title uses the same
        // pattern.
        month_year.setText((month_slip+"/"+year_slip));


        // Loaded from shared preferences; both the screen and the PDF header read the name and
        // account number from this object.
        user= ShPrefUserDetails.getUserDetails(activity);
        name.setText(user.getPensionerNameBank());
        String acc_number= user.getAccNumber();
        // Show only the last four digits of the account number
        String lastFourDigits = acc_number.substring(Math.max(acc_number.length() - 4, 0));
        // For "1234567890", length 10 gives substring(6), so the field shows "******7890"; for a
        // two-character number, max(-2, 0) is 0 and the whole number follows the six stars.
        accNo.setText("******"+lastFourDigits);
        // Each click builds the PDF again from the current fields and overwrites the same file.
        save_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createPDF();
            }
        });

    }


    /**
     * Writes the slip to a fixed path, so each save overwrites the previous PDF, and reports the
     * result with a Toast.
     */
    public void createPDF() {
        // The path is the external storage root plus "/PDF/Pension_Slip.pdf"; opening a
        // FileOutputStream on it truncates any existing file.
        String pdf_name="Pension_Slip",path = Environment.getExternalStorageDirectory().toString()+"/PDF/"+pdf_name+".pdf";
        Document document = new Document(PageSize.A4);
        String ourFilePath = Environment.getExternalStorageDirectory().toString();
        File directory = new File(ourFilePath + "/PDF");
        // The return value is ignored; if the folder cannot be created, the FileOutputStream below
        // throws FileNotFoundException and that branch reports the failure.
        directory.mkdirs();
        // A failure here ends the save with a message, before the document is opened.
        try {
            // The writer must be attached before document.open(), otherwise nothing is written to
            // the file.
            PdfWriter.getInstance(document, new FileOutputStream(path));
        } catch (DocumentException e) {
            e.printStackTrace();
            Toast.makeText(this, "PDF File could not be created.", Toast.LENGTH_LONG).show();
            return;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "PDF File could not be created.", Toast.LENGTH_LONG).show();
            return;
        }
        document.open();
        // If building the content throws, only the stack trace is printed; the document is still
        // closed and the success Toast is still shown.
        try {
            addTitlePage(document);
        } catch (DocumentException e) {
            e.printStackTrace();
        }


        // Closing finishes the PDF and releases the output stream opened above.
        document.close();

        // The path is appended straight after the message with no space in between.
        Toast.makeText(this, "PDF File is Created."+path, Toast.LENGTH_LONG).show();

    }
    /**
     * Adds every element of the slip to an already opened document, in this order: background
     * image paragraph, title, account line, name line, earnings table, blank paragraph,
     * gross/deductions table and feedback note, then starts a new page.
     */
    public void  addTitlePage(Document document) throws DocumentException {
        // Body headings use 18pt bold Times; the title uses 22pt bold, underlined and grey.
        Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 18,
                Font.BOLD);
        Font titleFont = new Font(Font.FontFamily.TIMES_ROMAN, 22,
                Font.BOLD | Font.UNDERLINE, BaseColor.GRAY);

        // setFont comes before add because text added to a Paragraph takes the font the paragraph
        // holds at that moment.
        Paragraph title=new Paragraph();
        title.setFont(titleFont);
        title.add("Pension Statement for the Month "+month_slip+"/"+year_slip);
        title.add("\n");
        title.setAlignment(Element.ALIGN_CENTER);
        Paragraph acc_no=new Paragraph();
        acc_no.setFont(catFont);
        acc_no.add("\n");
        // This line prints the account number exactly as stored, without the masking applied to
        // the screen field.
        acc_no.add("Bank Account No. : "+user.getAccNumber());
        acc_no.add("\n");
        acc_no.setAlignment(Element.ALIGN_CENTER);
        Paragraph name=new Paragraph();
        name.setFont(catFont);
        name.add("\n");
        name.add("Name of Pensioner : "+user.getPensionerNameBank()+"\n");
        name.add("\n");
        name.setAlignment(Element.ALIGN_CENTER);
        Paragraph space=new Paragraph();
        space.setFont(catFont);
        space.add("\n");
        space.add("");
        space.add("\n");
        space.setAlignment(Element.ALIGN_CENTER);
        // The drawable is decoded to a Bitmap and re-encoded as JPEG at quality 100 into memory,
        // so iText can build its Image from plain bytes.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        BitmapFactory.decodeResource(getBaseContext().getResources(),
                R.drawable.pdf_bg).compress(Bitmap.CompressFormat.JPEG, 100, stream);
        Image myImg = null;
        try {
            myImg = Image.getInstance(stream.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // scaleToFit keeps the aspect ratio within the A4 page size; the absolute position then
        // puts the image's top edge at the top of the page, since y counts up from the bottom.
        myImg.scaleToFit(PageSize.A4.getWidth(), PageSize.A4.getHeight());
        myImg.setAbsolutePosition(0, PageSize.A4.getHeight() - myImg.getScaledHeight());
        // The newlines after the image add blank lines to the same paragraph, before the title.
        Paragraph paragraph=new Paragraph();
        paragraph.add(myImg);
        paragraph.add("\n");
        paragraph.add("");
        paragraph.add("\n");
        paragraph.add("");
        paragraph.add("\n");
        paragraph.add("");
        paragraph.add("\n");
        paragraph.add("");
        paragraph.add("\n");


        // The document lays elements out in the order they are added, so these calls fix the
        // top-to-bottom order of the page.
        document.add(paragraph);
        document.add(title);
        document.add(acc_no);
        document.add(name);
        // A new table is made on every call; reusing the old one would append a second set of rows
        // when the user saves again.
        table = new PdfPTable(2);
        // Cells are built as label/value pairs that read their values from the same model getters
        // the screen uses.
        cell1 = new PdfPCell(new Phrase("Basic Pension"));
        cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell1.setPadding(5.0f);
        cell2 = new PdfPCell(new Phrase(pensionSlipModel.getPension()));
        cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell2.setPadding(5.0f);
        cell3 = new PdfPCell(new Phrase("Addl. Pension"));
        cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell3.setPadding(5.0f);
        cell4 = new PdfPCell(new Phrase(pensionSlipModel.getAddl_pension()));
        cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell4.setPadding(5.0f);
        cell5 = new PdfPCell(new Phrase("Disability Element"));
        cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell5.setPadding(5.0f);
        cell6 = new PdfPCell(new Phrase(pensionSlipModel.getDis_pension()));
        cell6.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell6.setPadding(5.0f);
        cell7 = new PdfPCell(new Phrase("CAA"));
        cell7.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell7.setPadding(5.0f);
        cell8 = new PdfPCell(new Phrase(pensionSlipModel.getCaa()));
        cell8.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell8.setPadding(5.0f);
        cell9 = new PdfPCell(new Phrase("Dearness Relief"));
        cell9.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell9.setPadding(5.0f);
        cell10 = new PdfPCell(new Phrase(pensionSlipModel.getRelief()));
        cell10.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell10.setPadding(5.0f);
        cell11 = new PdfPCell(new Phrase("Medical Allowance"));
        cell11.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell11.setPadding(5.0f);
        cell12 = new PdfPCell(new Phrase(pensionSlipModel.getMedical_allowance()));
        cell12.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell12.setPadding(5.0f);
        cell13 = new PdfPCell(new Phrase("Other Allowances"));
        cell13.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell13.setPadding(5.0f);
        cell14 = new PdfPCell(new Phrase(pensionSlipModel.getOther_allowance()));
        cell14.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell14.setPadding(5.0f);
        cell15 = new PdfPCell(new Phrase("Gallantry Award"));
        cell15.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell15.setPadding(5.0f);
        cell16 = new PdfPCell(new Phrase(pensionSlipModel.getGallantry_award()));
        cell16.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell16.setPadding(5.0f);
        // A two-column PdfPTable fills rows left to right, so these sixteen cells become eight
        // label/value rows; adding them out of pairs would shift every later value into the wrong
        // row.
        table.addCell(cell1);
        table.addCell(cell2);
        table.addCell(cell3);
        table.addCell(cell4);
        table.addCell(cell5);
        table.addCell(cell6);
        table.addCell(cell7);
        table.addCell(cell8);
        table.addCell(cell9);
        table.addCell(cell10);
        table.addCell(cell11);
        table.addCell(cell12);
        table.addCell(cell13);
        table.addCell(cell14);
        table.addCell(cell15);
        table.addCell(cell16);
        // The second table lists gross pension, the arrears added to it, the deductions (commuted
        // portion, recovery, income tax) and the net amount, as six label/value rows from twelve
        // cells.
        table_gross = new PdfPTable(2);
        cell_g1 = new PdfPCell(new Phrase("Gross Pension"));
        cell_g1.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g1.setPadding(5.0f);
        cell_g2 = new PdfPCell(new Phrase(pensionSlipModel.getGross_pension()));
        cell_g2.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g2.setPadding(5.0f);
        cell_g3 = new PdfPCell(new Phrase("(+)Arrears"));
        cell_g3.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g3.setPadding(5.0f);
        cell_g4 = new PdfPCell(new Phrase(pensionSlipModel.getArrear()));
        cell_g4.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g4.setPadding(5.0f);
        cell_g5 = new PdfPCell(new Phrase("(-)Commuted Portion"));
        cell_g5.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g5.setPadding(5.0f);
        cell_g6 = new PdfPCell(new Phrase(pensionSlipModel.getPension_cmt()));
        cell_g6.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g6.setPadding(5.0f);
        cell_g7 = new PdfPCell(new Phrase("(-)Recovery"));
        cell_g7.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g7.setPadding(5.0f);
        cell_g8 = new PdfPCell(new Phrase(pensionSlipModel.getRecovery()));
        cell_g8.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g8.setPadding(5.0f);
        cell_g9 = new PdfPCell(new Phrase("(-)Income Tax"));
        cell_g9.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g9.setPadding(5.0f);
        cell_g10 = new PdfPCell(new Phrase(pensionSlipModel.getRec_inst_it()));
        cell_g10.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g10.setPadding(5.0f);
        cell_g11 = new PdfPCell(new Phrase("Net Paid"));
        cell_g11.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g11.setPadding(5.0f);
        cell_g12= new PdfPCell(new Phrase(pensionSlipModel.getNet_paid()));
        cell_g12.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g12.setPadding(5.0f);
        table_gross.addCell(cell_g1);
        table_gross.addCell(cell_g2);
        table_gross.addCell(cell_g3);
        table_gross.addCell(cell_g4);
        table_gross.addCell(cell_g5);
        table_gross.addCell(cell_g6);
        table_gross.addCell(cell_g7);
        table_gross.addCell(cell_g8);
        table_gross.addCell(cell_g9);
        table_gross.addCell(cell_g10);
        table_gross.addCell(cell_g11);
        table_gross.addCell(cell_g12);


        // The feedback note is a single full-width cell in a one-column table, padded more than
        // the data cells.
        cell_note2 = new PdfPCell(new Phrase("We value your feedback. It would help us to serve you better."));
        cell_note2.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_note2.setPadding(8.0f);
        table_note2 = new PdfPTable(1);
        table_note2.addCell(cell_note2);



        document.add(table);

        // The blank paragraph separates the two tables so they do not render back to back.
        document.add(space);

        document.add(table_gross);

        document.add(table_note2);

        // Called just before the caller closes the document.
        document.newPage();
    }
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
