/*
 * Holds one pension-change row as twelve public String fields, each set by a single constructor
 * call in parameter order. There is no validation or conversion, so amounts and dates stay exactly
 * as given.
 */
package dpdo.sfatech.liveserver.dpdopensioners.activity;

public class PensionModel {
    public String sNo,fromDate,pension,disablityPansion,commuation,disablityCommuation,personalPension,adhoc,award,caa,recoveryInstallment,corPPO;

    /**
     * All twelve arguments are positional Strings, so two swapped values still compile and would
     * land in the wrong fields.
     */
    public PensionModel(String sNo, String fromDate, String pension, String disablityPansion, String commuation,
                        String disablityCommuation, String personalPension, String adhoc, String award,
                        String caa, String recoveryInstallment, String corPPO) {
        this.sNo = sNo;
        this.fromDate = fromDate;
        this.pension = pension;
        this.disablityPansion = disablityPansion;
        this.commuation = commuation;
        this.disablityCommuation = disablityCommuation;
        this.personalPension = personalPension;
        this.adhoc = adhoc;
        this.award = award;
        this.caa = caa;
        this.recoveryInstallment = recoveryInstallment;
        this.corPPO = corPPO;
    }
}
