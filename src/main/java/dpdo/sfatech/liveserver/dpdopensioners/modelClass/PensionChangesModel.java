/*
 * Holds one row of pension-change data as strings: a serial number and from-date, amounts such as
 * pension, dis_pension, pension_cmt, adhoc, galamt and caa, and identifiers such as corr_ppono,
 * ppo_no, ho_no and pen_type, plus the pensioner's name. Each field has a getter and setter that
 * store and return the value unchanged, so any numeric or date parsing falls to the caller. No
 * constructor sets anything, so every field stays null until its setter runs.
 */
package dpdo.sfatech.liveserver.dpdopensioners.modelClass;

public class PensionChangesModel {
    /**
     * sr_no is a String, so ordering rows by it compares text rather than numbers: "10" sorts
     * before "9".
     */
    String sr_no;
    String from_date;
    String pension;
    String dis_pension;
    String pension_cmt;
    String dis_pencmt;

    /**
     * Like the fields above, these are package-private and can be read or written directly by
     * other classes in modelClass.
     */
    String per_pension;
    String adhoc;
    String galamt;
    String caa;
    String corr_ppono;
    String rec_inst;
    String name_pensioner;

    /**
     * ppo_no's accessors appear before its field declaration; Java allows members in any order, so
     * this placement changes nothing at runtime.
     */
    public String getPpo_no() {
        return ppo_no;
    }

    public void setPpo_no(String ppo_no) {
        this.ppo_no = ppo_no;
    }

    String ppo_no;
    String ho_no;
    String pen_type;

    public String getHo_no() {
        return ho_no;
    }

    public void setHo_no(String ho_no) {
        this.ho_no = ho_no;
    }

    public String getPen_type() {
        return pen_type;
    }

    public void setPen_type(String pen_type) {
        this.pen_type = pen_type;
    }

    public String getName_pensioner() {
        return name_pensioner;
    }

    public void setName_pensioner(String name_pensioner) {
        this.name_pensioner = name_pensioner;
    }

    public String getSr_no() {
        return sr_no;
    }

    public void setSr_no(String sr_no) {
        this.sr_no = sr_no;
    }

    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public String getPension() {
        return pension;
    }

    public void setPension(String pension) {
        this.pension = pension;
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

    public String getDis_pencmt() {
        return dis_pencmt;
    }

    public void setDis_pencmt(String dis_pencmt) {
        this.dis_pencmt = dis_pencmt;
    }

    public String getPer_pension() {
        return per_pension;
    }

    public void setPer_pension(String per_pension) {
        this.per_pension = per_pension;
    }

    public String getAdhoc() {
        return adhoc;
    }

    public void setAdhoc(String adhoc) {
        this.adhoc = adhoc;
    }

    public String getGalamt() {
        return galamt;
    }

    public void setGalamt(String galamt) {
        this.galamt = galamt;
    }

    public String getCaa() {
        return caa;
    }

    public void setCaa(String caa) {
        this.caa = caa;
    }

    public String getCorr_ppono() {
        return corr_ppono;
    }

    public void setCorr_ppono(String corr_ppono) {
        this.corr_ppono = corr_ppono;
    }

    public String getRec_inst() {
        return rec_inst;
    }

    public void setRec_inst(String rec_inst) {
        this.rec_inst = rec_inst;
    }
}
