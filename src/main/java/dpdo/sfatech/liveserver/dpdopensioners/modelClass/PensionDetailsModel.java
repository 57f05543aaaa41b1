/*
 * Carries one pension payment breakdown as strings: amount, additional pension, medical allowance,
 * dearness relief, personal pension, award, arrear, recovery, tax recovery, net paid, basic,
 * disability, and pension after commutation. No field is computed from the others. netPaid is
 * stored exactly as given rather than derived from the additions and recoveries, so whoever fills
 * the object must set it explicitly. Every value stays null until its setter is called.
 */
package dpdo.sfatech.liveserver.dpdopensioners.modelClass;

public class PensionDetailsModel {
    /**
     * Amounts are Strings, so arithmetic needs parsing first: for example, "1200" + "300"
     * concatenates to "1200300" instead of giving 1500.
     */
    String amount;
    String additionalPension;
    String medicalAllowance;
    String dearnessRelief;
    String personalPension;
    String award;
    String arrear;
    String recovery;
    String taxRecovery;
    String netPaid;
    String basic;
    String disability;
    String pensionAfterCommutation;

    /**
     * The basic, disability and pensionAfterCommutation accessors come first; the remaining pairs
     * follow the order the fields are declared in.
     */
    public String getBasic() {
        return basic;
    }

    public void setBasic(String basic){
        this.basic = basic;
    }

    public String getDisability() {
        return disability;
    }

    public void setDisability(String disability){
        this.disability = disability;
    }

    public String getPensionAfterCommutation() {
        return pensionAfterCommutation;
    }

    public void setPensionAfterCommutation(String pensionAfterCommutation) {
        this.pensionAfterCommutation = pensionAfterCommutation;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAdditionalPension() {
        return additionalPension;
    }

    public void setAdditionalPension(String additionalPension) {
        this.additionalPension = additionalPension;
    }

    public String getMedicalAllowance() {
        return medicalAllowance;
    }

    public void setMedicalAllowance(String medicalAllowance) {
        this.medicalAllowance = medicalAllowance;
    }

    public String getDearnessRelief() {
        return dearnessRelief;
    }

    public void setDearnessRelief(String dearnessRelief) {
        this.dearnessRelief = dearnessRelief;
    }

    public String getPersonalPension() {
        return personalPension;
    }

    public void setPersonalPension(String personalPension) {
        this.personalPension = personalPension;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getArrear() {
        return arrear;
    }

    public void setArrear(String arrear) {
        this.arrear = arrear;
    }

    public String getRecovery() {
        return recovery;
    }

    public void setRecovery(String recovery) {
        this.recovery = recovery;
    }

    public String getTaxRecovery() {
        return taxRecovery;
    }

    public void setTaxRecovery(String taxRecovery) {
        this.taxRecovery = taxRecovery;
    }

    public String getNetPaid() {
        return netPaid;
    }

    public void setNetPaid(String netPaid) {
        this.netPaid = netPaid;
    }
}
