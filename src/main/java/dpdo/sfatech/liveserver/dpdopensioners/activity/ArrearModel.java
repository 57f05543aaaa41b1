/*
 * Holds one row of the arrears table as plain mutable fields: an int serial number and twelve text
 * values for the due and drawn pension amounts, the date range, the period, the DA and the due and
 * drawn totals. ArrearsActivity fills one instance for each element of the server's secondTable
 * array through the setters. ArrearsAdapter reads it back through the getters to bind one list
 * row, and no parsing or formatting happens in between.
 */
package dpdo.sfatech.liveserver.dpdopensioners.activity;

public class ArrearModel {
    /**
     * Filled from the server's integer sno field; the adapter renders it with String.valueOf, so a
     * model whose setter was never called shows 0.
     */
    int sr_no;
    /**
     * The three due fields receive rev_pension, rev_pension_dis and addl_pension1, and the three
     * drawn fields receive old_pension, old_pension_dis and addl_pension2; any field whose setter
     * is not called stays null.
     */
    String pension_due,dis_pension_due,addl_pension_due,pension_drawn,dis_pension_drawn,addl_pension_drawn
            ,from_date,to_date,period,da,total_pension_due,total_pension_drawn;

    public int getSr_no() {
        return sr_no;
    }

    public void setSr_no(int sr_no) {
        this.sr_no = sr_no;
    }

    public String getPension_due() {
        return pension_due;
    }

    public void setPension_due(String pension_due) {
        this.pension_due = pension_due;
    }

    public String getDis_pension_due() {
        return dis_pension_due;
    }

    public void setDis_pension_due(String dis_pension_due) {
        this.dis_pension_due = dis_pension_due;
    }

    public String getAddl_pension_due() {
        return addl_pension_due;
    }

    public void setAddl_pension_due(String addl_pension_due) {
        this.addl_pension_due = addl_pension_due;
    }

    public String getPension_drawn() {
        return pension_drawn;
    }

    public void setPension_drawn(String pension_drawn) {
        this.pension_drawn = pension_drawn;
    }

    public String getDis_pension_drawn() {
        return dis_pension_drawn;
    }

    public void setDis_pension_drawn(String dis_pension_drawn) {
        this.dis_pension_drawn = dis_pension_drawn;
    }

    public String getAddl_pension_drawn() {
        return addl_pension_drawn;
    }

    public void setAddl_pension_drawn(String addl_pension_drawn) {
        this.addl_pension_drawn = addl_pension_drawn;
    }

    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getDa() {
        return da;
    }

    public void setDa(String da) {
        this.da = da;
    }

    public String getTotal_pension_due() {
        return total_pension_due;
    }

    public void setTotal_pension_due(String total_pension_due) {
        this.total_pension_due = total_pension_due;
    }

    public String getTotal_pension_drawn() {
        return total_pension_drawn;
    }

    public void setTotal_pension_drawn(String total_pension_drawn) {
        this.total_pension_drawn = total_pension_drawn;
    }


}
