/*
 * Bundles a pensioner's identifiers as private strings, each behind a getter and setter: a dpdo
 * code, id and name, plus a bank code, account number, a separate bank-side name and a state code.
 */
package dpdo.sfatech.liveserver.dpdopensioners.modelClass;

public class User {

    /**
     * dpdoCode is a String here, while DpdoSpinnerModel stores its code as an int, so values
     * passed between them need converting: String.valueOf(5) gives "5".
     */
    private String dpdoCode;
    private String dpdoId;
    private String pensionerName;
    private String bankCode;
    private String accNumber;
    private String pensionerNameBank;
    private String stateCode;


    public String getPensionerName() {
        return pensionerName;
    }

    public void setPensionerName(String pensionerName) {
        this.pensionerName = pensionerName;
    }

    /**
     * The dpdo accessors keep a lowercase d after get and set, so callers must write getdpdoId and
     * setdpdoId; getDpdoId does not exist.
     */
    public String getdpdoId() {
        return dpdoId;
    }

    public void setdpdoId(String dpdoId) {
        this.dpdoId = dpdoId;
    }

    public String getdpdoCode() {
        return dpdoCode;
    }

    public void setdpdoCode(String dpdoCode) {
        this.dpdoCode = dpdoCode;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getAccNumber() {
        return accNumber;
    }

    public void setAccNumber(String accNumber) {
        this.accNumber = accNumber;
    }

    public String getPensionerNameBank() {
        return pensionerNameBank;
    }

    public void setPensionerNameBank(String pensionerNameBank) {
        this.pensionerNameBank = pensionerNameBank;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }
}
