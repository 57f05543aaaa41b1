/*
 * Pairs a bank code with its display name; toString returns only the name, which is what an
 * ArrayAdapter shows.
 */
package dpdo.sfatech.liveserver.dpdopensioners.modelClass;

public class BankSpinnerModel {

    public String bankCode;
    public String bankName;

    public BankSpinnerModel(String bankCode,String bankName){
        this.bankCode = bankCode;
        this.bankName = bankName;
    }

    @Override
    public String toString() {
        return bankName;
    }
}
