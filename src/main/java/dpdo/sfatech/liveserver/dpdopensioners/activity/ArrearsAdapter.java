/*
 * Binds ArrearModel rows to the arrear_adapter_layout row view inside a RecyclerView. The
 * constructor stores the caller's list reference rather than a copy, so getItemCount and
 * onBindViewHolder always read the caller's current contents, and the caller must call a notify
 * method after changing it. Each view holder looks up its thirteen TextViews once, and binding
 * copies one model's values into them by position.
 */
package dpdo.sfatech.liveserver.dpdopensioners.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dpdo.sfatech.liveserver.dpdopensioners.R;

import java.util.List;

public class ArrearsAdapter extends RecyclerView.Adapter<ArrearsAdapter.HomeViewHolder> {
List<ArrearModel> arrearModels;
    /**
     * A null list would make getItemCount throw as soon as the RecyclerView asks for the count.
     */
    public ArrearsAdapter(List<ArrearModel> arrearModels) {
        this.arrearModels = arrearModels;
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while the row's layout
        // params are still built against the parent.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.arrear_adapter_layout, viewGroup, false);
        return new HomeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder homeViewHolder, int i) {
        // String.valueOf is needed because setText(int) would treat the serial number as a string
        // resource id and fail to find it.
        homeViewHolder.textSno.setText(String.valueOf(arrearModels.get(i).getSr_no()));
        homeViewHolder.txt_pension_due.setText(arrearModels.get(i).getPension_due());
        homeViewHolder.txt_dis_due.setText(arrearModels.get(i).getDis_pension_due());
        homeViewHolder.txt_adll_due.setText(arrearModels.get(i).getAddl_pension_due());
        homeViewHolder.txt_pension_drawn.setText(arrearModels.get(i).getPension_drawn());
        homeViewHolder.txt_dis_drawn.setText(arrearModels.get(i).getDis_pension_drawn());
        homeViewHolder.txt_adll_drawn.setText(arrearModels.get(i).getAddl_pension_drawn());
        homeViewHolder.txt_frm_date.setText(arrearModels.get(i).getFrom_date());
        homeViewHolder.txt_to_date.setText(arrearModels.get(i).getTo_date());
        homeViewHolder.txt_period.setText(arrearModels.get(i).getPeriod());
        homeViewHolder.txt_da.setText(arrearModels.get(i).getDa());
        homeViewHolder.total_pension_due.setText(arrearModels.get(i).getTotal_pension_due());
        homeViewHolder.total_pension_drawn.setText(arrearModels.get(i).getTotal_pension_drawn());
    }


    @Override
    public int getItemCount() {
        // Follows the shared list's live size, so the count stays correct only if each change to
        // the list is followed by a notify call.
        return arrearModels.size();
    }

    public static class HomeViewHolder extends RecyclerView.ViewHolder {


        /**
         * Each lookup runs once per recycled row view and not on every bind; the view IDs are used
         * as they stand, for example pension_drown and total_dew.
         */
        HomeViewHolder(View itemView) {
            super(itemView);
            textSno = (TextView) itemView.findViewById(R.id.text_sNo);
            txt_pension_due = (TextView) itemView.findViewById(R.id.pension_due);
            txt_dis_due = (TextView) itemView.findViewById(R.id.dis_pesnionDue);
            txt_adll_due = (TextView) itemView.findViewById(R.id.addl_pesnionDue);
            txt_pension_drawn = (TextView) itemView.findViewById(R.id.pension_drown);
            txt_dis_drawn = (TextView) itemView.findViewById(R.id.dis_pensionDrown);
            txt_adll_drawn = (TextView) itemView.findViewById(R.id.addl_pensionDrown);
            txt_frm_date = (TextView) itemView.findViewById(R.id.from_date);
            txt_to_date = (TextView) itemView.findViewById(R.id.to_date);
            txt_period = (TextView) itemView.findViewById(R.id.period);
            txt_da = (TextView) itemView.findViewById(R.id.da_persent);
            total_pension_due = (TextView) itemView.findViewById(R.id.total_dew);
            total_pension_drawn = (TextView) itemView.findViewById(R.id.total_drawn);

        }

        TextView textSno,txt_pension_due,txt_dis_due,txt_adll_due,txt_pension_drawn,txt_dis_drawn,
                txt_adll_drawn,txt_frm_date,txt_to_date,txt_period,txt_da,total_pension_due,total_pension_drawn;

    }

}
