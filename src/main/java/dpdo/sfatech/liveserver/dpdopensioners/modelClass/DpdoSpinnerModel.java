/*
 * Pairs an int dpdoCode with its name; toString returns only the name, which is what an
 * ArrayAdapter shows.
 */
package dpdo.sfatech.liveserver.dpdopensioners.modelClass;

public class DpdoSpinnerModel {

    public String dpdoName;
    public int dpdoCode;

    public DpdoSpinnerModel(int dpdoCode,String dpdoName){
        this.dpdoCode = dpdoCode;
        this.dpdoName = dpdoName;
    }

    @Override
    public String toString() {
        return dpdoName;
    }
}
