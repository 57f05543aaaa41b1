/*
 * Holds one bank-side pension slip as fourteen string amounts, with no name, account or date
 * fields, and implements Parcelable so it can travel in an Intent or Bundle. Compared with
 * PensionSlipModel, it drops the identifier and date fields and adds other_allowance directly
 * after medical_allowance. The Parcel constructor and writeToParcel use the same field order, and
 * CREATOR is how Android rebuilds the object. Because the two slip classes lay out their parcels
 * differently, a parcel written by one cannot be read as the other.
 */
package dpdo.sfatech.liveserver.dpdopensioners.modelClass;

import android.os.Parcel;
import android.os.Parcelable;

public class PensionSlipModelBank implements Parcelable {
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
    String other_allowance;
    String gallantry_award;
    String net_paid;


    /**
     * Starts with every field null; setters fill it, and null strings pass through a parcel
     * unchanged.
     */
    public PensionSlipModelBank(){

    }

    /**
     * Reads are positional. other_allowance is read twelfth, right after medical_allowance,
     * matching writeToParcel; moving it in only one of the two places would shift gallantry_award
     * and net_paid by one slot.
     */
    protected PensionSlipModelBank(Parcel in) {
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
        other_allowance = in.readString();
        gallantry_award = in.readString();
        net_paid = in.readString();
    }

    /**
     * Android looks up this public static CREATOR by name when rebuilding a PensionSlipModelBank
     * from a parcel.
     */
    public static final Creator<PensionSlipModelBank> CREATOR = new Creator<PensionSlipModelBank>() {
        @Override
        public PensionSlipModelBank createFromParcel(Parcel in) {
            return new PensionSlipModelBank(in);
        }

        @Override
        public PensionSlipModelBank[] newArray(int size) {
            return new PensionSlipModelBank[size];
        }
    };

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

    public String getOther_allowance() {
        return other_allowance;
    }

    public void setOther_allowance(String other_allowance) {
        this.other_allowance = other_allowance;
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

    /**
     * Returns 0 because only strings are parceled, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fourteen fields in declaration order, which the Parcel constructor repeats read
     * for read; any added field needs a matching readString at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeString(other_allowance);
        dest.writeString(gallantry_award);
        dest.writeString(net_paid);
    }

    /**
     * Concatenates every field as name='value'; null fields print as the text null.
     */
    @Override
    public String toString() {
        return "PensionSlipModel{" +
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
                ", other_allowance='" + other_allowance + '\'' +
                ", gallantry_award='" + gallantry_award + '\'' +
                ", net_paid='" + net_paid + '\'' +

                '}';
    }
}
