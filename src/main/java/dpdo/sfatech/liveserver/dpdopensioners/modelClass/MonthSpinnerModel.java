package dpdo.sfatech.liveserver.dpdopensioners.modelClass;

public class MonthSpinnerModel {

    public String month;
    public String month_show;

    public MonthSpinnerModel(String month, String month_show) {
        this.month = month;
        this.month_show = month_show;
    }

    /**
     * Spinner adapters display toString(): the month's name. month is the two-digit code sent.
     */
    @Override
    public String toString() {
        return month_show;
    }
}
