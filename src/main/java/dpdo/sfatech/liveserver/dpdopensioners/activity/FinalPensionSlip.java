/*
 * Shows one month's pension slip and can export it as a PDF. onCreate reads the slip model, month
 * and year from the starting Intent, takes the pensioner from ShPrefUserDetails, and copies each
 * amount into its TextView. The save button calls createPDF, which opens an A4 iText document on a
 * fixed path on external storage. It hands the document to addTitlePage, which adds a background
 * image, header paragraphs, a seven-row table of pension components, a six-row table from gross
 * pension down to net paid, and two notes. pensionSlipModel, user, month_slip and year_slip are
 * shared fields, so both methods depend on onCreate having filled them first.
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
import android.util.Log;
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
import dpdo.sfatech.liveserver.dpdopensioners.modelClass.PensionSlipModel;
import dpdo.sfatech.liveserver.dpdopensioners.modelClass.User;
import dpdo.sfatech.liveserver.dpdopensioners.preference.ShPrefUserDetails;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FinalPensionSlip extends AppCompatActivity {

    Activity activity;
    /**
     * Screen fields, one per slip amount plus the header and note views; all are filled once in
     * onCreate.
     */
    TextView basicPension, grossPension,addlPension, arrears,disabilityElement, commutedPortion, CAA ,recovery,
            dearnessRelief,incomeTax,medicalAllowance,gallantryAward ,netPaid, month_year,
    name,ho, note;
    /**
     * These table and cell fields are reassigned on each addTitlePage call, so the values created
     * here are replaced before use. A second save therefore starts from empty tables instead of
     * appending cells to those of the first save.
     */
    PdfPTable table =new PdfPTable(2);
    PdfPTable table_gross =new PdfPTable(2);
    PdfPTable table_note =new PdfPTable(1);
    PdfPTable table_note2 =new PdfPTable(1);
    PdfPCell cell1,cell2,cell3,cell4,cell5,cell6,cell7,cell8,cell9,cell10,cell11,cell12,cell13,cell14, cell_note, cell_note2;

    PdfPCell cell_g1,cell_g2,cell_g3,cell_g4,cell_g5,cell_g6,cell_g7,cell_g8,cell_g9,cell_g10,cell_g11,cell_g12;
    Context context;
    Button save_pdf;
    /**
     * The month is taken as passed by the caller, and the year defaults to 0 when its extra is
     * absent; together they form the "month/year" label on screen and in the PDF title.
     */
    String month_slip;
    int year_slip;
    User user;

    PensionSlipModel pensionSlipModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_pension_slip);

        context = this;
        activity = FinalPensionSlip.this;

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("Pension Slip");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = this.getIntent();
        // The "slip_details" parcelable is required: it is dereferenced a few lines below, so a
        // missing extra makes getParcelableExtra return null and onCreate throws.
        pensionSlipModel = intent.getParcelableExtra("slip_details");
        // Worked example: month_name "March" and year_name 2019 give "March/2019"; without
        // year_name the label reads "March/0".
        year_slip =  intent.getIntExtra("year_name", 0);
        month_slip = intent.getStringExtra("month_name");
        Log.d("Testing","Testing Pareceble"+pensionSlipModel.getHo_no());
        basicPension = (TextView)findViewById(R.id.txt_basic);
        grossPension =(TextView) findViewById(R.id.txt_gross);
        addlPension = (TextView)findViewById(R.id.txt_addl);
        arrears = (TextView)findViewById(R.id.txt_arr);
        disabilityElement = (TextView)findViewById(R.id.txt_disability);
        commutedPortion = (TextView)findViewById(R.id.tst_comm);
        CAA =(TextView)findViewById(R.id.txt_caa);
        recovery = (TextView)findViewById(R.id.txt_recovery);
        dearnessRelief = (TextView)findViewById(R.id.txt_deareness);
        incomeTax = (TextView)findViewById(R.id.txt_income);
        medicalAllowance = (TextView)findViewById(R.id.txt_medical);
        gallantryAward = (TextView)findViewById(R.id.txt_gall);
        netPaid = (TextView)findViewById(R.id.txt_net);
        month_year = (TextView)findViewById(R.id.txt_month_year);
        name = (TextView)findViewById(R.id.txt_name);
        ho = (TextView)findViewById(R.id.txt_ho);
        note = (TextView)findViewById(R.id.txt_note);
        save_pdf =(Button)findViewById(R.id.btn_savePDF);
        // The pensioner name comes from the stored user record, not from the slip model.
        user = ShPrefUserDetails.getUserDetails(activity);
        name.setText(user.getPensionerName());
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
        gallantryAward.setText(pensionSlipModel.getGallantry_award());
        netPaid.setText(pensionSlipModel.getNet_paid());
        month_year.setText(month_slip+"/"+year_slip);
        // On screen the HO number comes from the slip model, while the PDF header prints
        // user.getdpdoId() on its HO line.
        ho.setText(pensionSlipModel.getHo_no());
        // The same sentence is rebuilt in addTitlePage for the PDF, so a wording change has to be
        // made in both places.
        note.setText("You have been last identified on  "+pensionSlipModel.getNidDate()+" and please get your identification process completed during or before "+pensionSlipModel.getDueDate());



        // The handler runs on the main thread and writes the file synchronously before the toast
        // appears.
        save_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createPDF();
            }
        });


    }
    /**
     * Builds the output path, makes sure the PDF folder exists, binds a PdfWriter to the document,
     * then opens it, fills it through addTitlePage and closes it. The writer must be attached
     * before document.open, and close is the step that finishes the file.
     */
    public void createPDF(){
        String fileName="Pension_Slip";
        // The file name is fixed, so each save overwrites the previous Pension_Slip.pdf in the PDF
        // folder on external storage.
        String path = Environment.getExternalStorageDirectory().toString()+"/PDF"+"/"+fileName+".pdf";

        Document document = new Document(PageSize.A4);

        String directory_path = Environment.getExternalStorageDirectory().toString()+"/PDF";
        File file = new File(directory_path);
        // If mkdirs cannot create the folder, the FileOutputStream below throws
        // FileNotFoundException and the error toast is shown.
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            // If the writer cannot be attached, the method returns before document.open, so
            // nothing is added to the document and the user sees an error toast.
            PdfWriter.getInstance(document,new FileOutputStream(path));
        } catch (DocumentException e) {
            e.printStackTrace();
            Toast.makeText(this, "PDF File could not be created.", Toast.LENGTH_LONG).show();
            return;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "PDF File could not be created.", Toast.LENGTH_LONG).show();
            return;
        }


        //Open document
        document.open();

        // A DocumentException while adding content is only logged; the document is still closed
        // and the success toast still shows the full path.
        try {
            addTitlePage(document);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        //Close document
        document.close();
        Toast.makeText(this, "PDF File is Created."+path, Toast.LENGTH_LONG).show();
    }
    /**
     * Lays out the page in flow order: the background image paragraph, title, HO line, name line,
     * the component table, a spacer, the gross-to-net table and the two note tables. Amounts are
     * placed as the strings held by the slip model, with no formatting or arithmetic applied here.
     */
    public void addTitlePage(Document document) throws DocumentException{
        Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 18,
                Font.BOLD);
        // The title font is 22 pt bold, underlined and grey; catFont above is the 18 pt bold font
        // for the HO, name and spacer paragraphs.
        Font titleFont = new Font(Font.FontFamily.TIMES_ROMAN, 22,
                Font.BOLD | Font.UNDERLINE, BaseColor.GRAY);

        Paragraph preface_title = new Paragraph();
        // setFont is called before add so that the text added next takes the phrase's current
        // font.
        preface_title.setFont(titleFont);
        preface_title.add("Pension Statement for the Month "+month_slip+"/"+year_slip);
        preface_title.add("\n");
        preface_title.setAlignment(Element.ALIGN_CENTER);

        Paragraph preface_ho = new Paragraph();
        preface_ho.setFont(catFont);
        preface_ho.add("\n");
        preface_ho.add("HO No. : "+user.getdpdoId());
        preface_ho.add("\n");

        preface_ho.setAlignment(Element.ALIGN_CENTER);

        Paragraph preface_name = new Paragraph();
        preface_name.setFont(catFont);
        preface_name.add("\n");
        preface_name.add("Name of Pensioner : "+user.getPensionerName()+"\n");
        preface_name.add("\n");
        preface_name.setAlignment(Element.ALIGN_CENTER);

        // Holds only blank lines, giving vertical space between the two amount tables.
        Paragraph preface_space = new Paragraph();
        preface_space.setFont(catFont);
        preface_space.add("\n");
        preface_space.add("");
        preface_space.add("\n");
        preface_space.setAlignment(Element.ALIGN_CENTER);

        //  logo ------------------------------------------

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The pdf_bg drawable is decoded and re-encoded as a JPEG at quality 100 into memory,
        // because iText's Image.getInstance takes encoded image bytes, not an Android Bitmap.
        Bitmap bitmap = BitmapFactory.decodeResource(getBaseContext().getResources(), R.drawable.pdf_bg);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        Image myImg = null;
        try {
            myImg = Image.getInstance(stream.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Scaling keeps the aspect ratio within A4 (595 x 842 pt). The absolute position puts the
        // image's lower-left corner at y = 842 minus its scaled height, so its top edge sits at
        // the top of the page; for example, a scaled height of 300 gives y = 542.
        myImg.scaleToFit(PageSize.A4.getWidth(), PageSize.A4.getHeight());
        myImg.setAbsolutePosition(0, PageSize.A4.getHeight()-myImg.getScaledHeight());
        Paragraph preface_image = new Paragraph();
        preface_image.add(myImg);
        preface_image.add("\n" +
                "");
        preface_image.add("\n");
        preface_image.add("");
        preface_image.add("\n");
        preface_image.add("");
        preface_image.add("\n");
        preface_image.add("");
        preface_image.add("\n");

        document.add(preface_image);
        document.add(preface_title);
        document.add(preface_ho);
        document.add(preface_name);
        // A two-column table fills row by row, so each label cell must be followed by its value
        // cell; the fourteen cells below form seven label/value rows.
        table = new PdfPTable(2);

         // Every cell here and in table_gross is centred with 5 pt padding.
         cell1 = new PdfPCell(new Phrase("Basic Pension"));
        cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell1.setPadding(5);

         cell2 = new PdfPCell(new Phrase(pensionSlipModel.getPension()));
        cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell2.setPadding(5);

         cell3 = new PdfPCell(new Phrase("Addl. Pension"));
        cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell3.setPadding(5);

         cell4 = new PdfPCell(new Phrase(pensionSlipModel.getAddl_pension()));
        cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell4.setPadding(5);

         cell5 = new PdfPCell(new Phrase("Disability Element"));
        cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell5.setPadding(5);

         cell6 = new PdfPCell(new Phrase(pensionSlipModel.getDis_pension()));
        cell6.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell6.setPadding(5);

         cell7 = new PdfPCell(new Phrase("CAA"));
        cell7.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell7.setPadding(5);

         cell8 = new PdfPCell(new Phrase(pensionSlipModel.getCaa()));
        cell8.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell8.setPadding(5);

         cell9 = new PdfPCell(new Phrase("Dearness Relief"));
        cell9.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell9.setPadding(5);

         cell10 = new PdfPCell(new Phrase(pensionSlipModel.getRelief()));
        cell10.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell10.setPadding(5);

         cell11 = new PdfPCell(new Phrase("Medical Allowance"));
        cell11.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell11.setPadding(5);

         cell12 = new PdfPCell(new Phrase(pensionSlipModel.getMedical_allowance()));
        cell12.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell12.setPadding(5);

         cell13 = new PdfPCell(new Phrase("Gallantry Award"));
        cell13.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell13.setPadding(5);

         cell14 = new PdfPCell(new Phrase(pensionSlipModel.getGallantry_award()));
        cell14.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell14.setPadding(5);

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

        // Same two-column pairing: twelve cells make six rows, running from gross pension through
        // arrears, commuted portion, recovery and income tax to net paid.
        table_gross = new PdfPTable(2);

         cell_g1 = new PdfPCell(new Phrase("Gross Pension"));
        cell_g1.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g1.setPadding(5);

         cell_g2 = new PdfPCell(new Phrase(pensionSlipModel.getGross_pension()));
        cell_g2.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g2.setPadding(5);

         cell_g3 = new PdfPCell(new Phrase("(+)Arrears"));
        cell_g3.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g3.setPadding(5);

         cell_g4 = new PdfPCell(new Phrase(pensionSlipModel.getArrear()));
        cell_g4.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g4.setPadding(5);

         cell_g5 = new PdfPCell(new Phrase("(-)Commuted Portion"));
        cell_g5.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g5.setPadding(5);

         cell_g6 = new PdfPCell(new Phrase(pensionSlipModel.getPension_cmt()));
        cell_g6.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g6.setPadding(5);

         cell_g7 = new PdfPCell(new Phrase("(-)Recovery"));
        cell_g7.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g7.setPadding(5);

         cell_g8 = new PdfPCell(new Phrase(pensionSlipModel.getRecovery()));
        cell_g8.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g8.setPadding(5);

         cell_g9 = new PdfPCell(new Phrase("(-)Income Tax"));
        cell_g9.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g9.setPadding(5);

         cell_g10 = new PdfPCell(new Phrase(pensionSlipModel.getRec_inst_it()));
        cell_g10.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g10.setPadding(5);


         cell_g11 = new PdfPCell(new Phrase("Net Paid"));
        cell_g11.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g11.setPadding(5);

         cell_g12 = new PdfPCell(new Phrase(pensionSlipModel.getNet_paid()));
        cell_g12.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_g12.setPadding(5);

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

        // The same sentence as the on-screen note, built from the slip's last identification date
        // and due date.
        String note_string ="You have been last identified on "+pensionSlipModel.getNidDate()+" and please get your identification process completed during or before "+pensionSlipModel.getDueDate();

        // A default Font with only its colour changed, so the note keeps the default face and size
        // but prints in red.
        Font f = new Font();
        f.setColor(BaseColor.RED);
        cell_note = new PdfPCell(new Phrase(note_string, f));
          cell_note .setHorizontalAlignment(Element.ALIGN_CENTER);
          cell_note .setPadding(10);

          // A one-column table lets each note appear as a single cell spanning the table's width.
          table_note = new PdfPTable(1);
          table_note .addCell(cell_note );
        cell_note2 = new PdfPCell(new Phrase("We value your feedback. It would help us to serve you better."));
        cell_note2 .setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_note2 .setPadding(8);

        table_note2 = new PdfPTable(1);
        table_note2 .addCell(cell_note2 );

        // The tables follow the header paragraphs, and the spacer paragraph sits between the two
        // amount tables.
        document.add(table);
        document.add(preface_space);
        document.add(table_gross);
        document.add(table_note);
        document.add(table_note2);

        document.newPage();
    }
    /**
     * Any menu item, including the toolbar's Up arrow, closes the slip and returns to the screen
     * that started it.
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
