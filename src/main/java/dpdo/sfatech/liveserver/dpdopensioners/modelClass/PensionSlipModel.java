/*
 * Holds one pension slip as strings: identifiers such as ho_no, the pensioner's name and the
 * account number, the slip's amounts, and two dates. It implements Parcelable so a slip can be
 * placed in an Intent or Bundle and rebuilt in another component. writeToParcel writes the
 * eighteen fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The two sequences must stay aligned field for field. toString
 * renders all eighteen fields as text.
 */
package dpdo.sfatech.liveserver.dpdopensioners.modelClass;

import android.os.Parcel;
import android.os.Parcelable;

public class PensionSlipModel implements Parcelable {
    String ho_no;
    String name_pensioner;
    String pension;
    String gross_pension;
    String addl_pension;
    String arrear;
    String dis_pension;
    String pension_cmt;
    String caa;
    String recovery;
    String relief;
    String rec_inst_it;
    String medical_allowance;
    String gallantry_award;
    String net_paid;
    String nidDate;
    String dueDate;
    String accountNo;

    /**
     * Leaves every field null so the slip can be filled through setters. Parcel.writeString
     * accepts null and readString returns it, so unset fields survive a parcel round trip as null.
     */
    public PensionSlipModel(){

    }

    /**
     * A Parcel stores no field names, so each readString must match the writeString at the same
     * position in writeToParcel. For example, swapping the first two reads would put the
     * pensioner's name into ho_no and ho_no into name_pensioner.
     */
    protected PensionSlipModel(Parcel in) {
        ho_no = in.readString();
        name_pensioner = in.readString();
        pension = in.readString();
        gross_pension = in.readString();
        addl_pension = in.readString();
        arrear = in.readString();
        dis_pension = in.readString();
        pension_cmt = in.readString();
        caa = in.readString();
        recovery = in.readString();
        relief = in.readString();
        rec_inst_it = in.readString();
        medical_allowance = in.readString();
        gallantry_award = in.readString();
        net_paid = in.readString();
        nidDate = in.readString();
        dueDate = in.readString();
        accountNo = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name when unparceling; without it, reading
     * a PensionSlipModel out of a Bundle or Intent fails at runtime.
     */
    public static final Creator<PensionSlipModel> CREATOR = new Creator<PensionSlipModel>() {
        @Override
        public PensionSlipModel createFromParcel(Parcel in) {
            return new PensionSlipModel(in);
        }

        @Override
        public PensionSlipModel[] newArray(int size) {
            return new PensionSlipModel[size];
        }
    };

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getHo_no() {
        return ho_no;
    }

    public void setHo_no(String ho_no) {
        this.ho_no = ho_no;
    }

    public String getName_pensioner() {
        return name_pensioner;
    }

    public void setName_pensioner(String name_pensioner) {
        this.name_pensioner = name_pensioner;
    }

    public String getPension() {
        return pension;
    }

    public void setPension(String pension) {
        this.pension = pension;
    }

    public String getGross_pension() {
        return gross_pension;
    }

    public void setGross_pension(String gross_pension) {
        this.gross_pension = gross_pension;
    }

    public String getAddl_pension() {
        return addl_pension;
    }

    public void setAddl_pension(String addl_pension) {
        this.addl_pension = addl_pension;
    }

    public String getArrear() {
        return arrear;
    }

    public void setArrear(String arrear) {
        this.arrear = arrear;
    }

    public String getDis_pension() {
        return dis_pension;
    }

    public void setDis_pension(String dis_pension) {
        this.dis_pension = dis_pension;
    }

    public String getPension_cmt() {
        return pension_cmt;
    }

    public void setPension_cmt(String pension_cmt) {
        this.pension_cmt = pension_cmt;
    }

    public String getCaa() {
        return caa;
    }

    public void setCaa(String caa) {
        this.caa = caa;
    }

    public String getRecovery() {
        return recovery;
    }

    public void setRecovery(String recovery) {
        this.recovery = recovery;
    }

    public String getRec_inst_it() {
        return rec_inst_it;
    }

    public void setRec_inst_it(String rec_inst_it) {
        this.rec_inst_it = rec_inst_it;
    }

    public String getRelief() {
        return relief;
    }

    public void setRelief(String relief) {
        this.relief = relief;
    }

    public String getMedical_allowance() {
        return medical_allowance;
    }

    public void setMedical_allowance(String medical_allowance) {
        this.medical_allowance = medical_allowance;
    }

    public String getGallantry_award() {
        return gallantry_award;
    }

    public void setGallantry_award(String gallantry_award) {
        this.gallantry_award = gallantry_award;
    }

    public String getNet_paid() {
        return net_paid;
    }

    public void setNet_paid(String net_paid) {
        this.net_paid = net_paid;
    }

    public String getNidDate() {
        return nidDate;
    }

    public void setNidDate(String nidDate) {
        this.nidDate = nidDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * Returns 0 because no field is a file descriptor; every field is a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored because only strings are written. Adding a field means adding a writeString
     * here and a readString at the same position in the Parcel constructor; otherwise every later
     * field shifts by one slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags){
        dest.writeString(ho_no);
        dest.writeString(name_pensioner);
        dest.writeString(pension);
        dest.writeString(gross_pension);
        dest.writeString(addl_pension);
        dest.writeString(arrear);
        dest.writeString(dis_pension);
        dest.writeString(pension_cmt);
        dest.writeString(caa);
        dest.writeString(recovery);
        dest.writeString(relief);
        dest.writeString(rec_inst_it);
        dest.writeString(medical_allowance);
        dest.writeString(gallantry_award);
        dest.writeString(net_paid);
        dest.writeString(nidDate);
        dest.writeString(dueDate);
        dest.writeString(accountNo);
    }

    /**
     * Joins all eighteen fields as name='value' pairs on one line; a null field prints as the text
     * null.
     */
    @Override
    public String toString() {
        return "PensionSlipModel{" +
                "ho_no='" + ho_no + '\'' +
                ", name_pensioner='" + name_pensioner + '\'' +
                ", pension='" + pension + '\'' +
                ", gross_pension='" + gross_pension + '\'' +
                ", addl_pension='" + addl_pension + '\'' +
                ", arrear='" + arrear + '\'' +
                ", dis_pension='" + dis_pension + '\'' +
                ", pension_cmt='" + pension_cmt + '\'' +
                ", caa='" + caa + '\'' +
                ", recovery='" + recovery + '\'' +
                ", relief='" + relief + '\'' +
                ", rec_inst_it='" + rec_inst_it + '\'' +
                ", medical_allowance='" + medical_allowance + '\'' +
                ", gallantry_award='" + gallantry_award + '\'' +
                ", net_paid='" + net_paid + '\'' +
                ", nidDate='" + nidDate + '\'' +
                ", dueDate='" + dueDate + '\'' +
                ", accountNo='" + accountNo + '\'' +
                '}';
    }
}
