package dpdo.sfatech.liveserver.dpdopensioners.modelClass;

public class YearSpinnerModel {

    public int year;
    public String label;

    public YearSpinnerModel(int year, String label) {
        this.year = year;
        this.label = label;
    }

    /**
     * Spinner adapters display toString(), so the label is what the user sees; year is sent.
     */
    @Override
    public String toString() {
        return label;
    }
}
