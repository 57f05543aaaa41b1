/*
 * Binds a list of PensionChangesModel rows to a RecyclerView, inflating one pension_adapter_layout
 * per row and filling twelve text fields from the row's getters. The adapter keeps the caller's
 * list reference rather than copying it, so PensionChargesActivity can refill that same list and
 * call notifyDataSetChanged without creating a new adapter. getItemCount reads the list size on
 * each layout pass, and the static holder caches the view lookups once per inflated row.
 */
package dpdo.sfatech.liveserver.dpdopensioners.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dpdo.sfatech.liveserver.dpdopensioners.R;
import dpdo.sfatech.liveserver.dpdopensioners.modelClass.PensionChangesModel;

import java.util.List;

public class PensionAdapter extends RecyclerView.Adapter<PensionAdapter.HomeViewHolder> {

    /**
     * The reference is stored as given; later adds or clears on that list become visible after a
     * notify call on this adapter.
     */
    public PensionAdapter(List<PensionChangesModel> pensionModels) {
        this.pensionModels = pensionModels;
    }

    List<PensionChangesModel> pensionModels;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public PensionAdapter.HomeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the returned view itself; the
        // parent is still passed so the layout's params are resolved against it.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.pension_adapter_layout, viewGroup, false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PensionAdapter.HomeViewHolder holder, final int position) {
         holder.textSno.setText(pensionModels.get(position).getSr_no());
         holder.textDate.setText(pensionModels.get(position).getFrom_date());
         holder.textPension.setText(pensionModels.get(position).getPension());
         holder.textDisablityPension.setText(pensionModels.get(position).getDis_pension());
         holder.textComm.setText(pensionModels.get(position).getPension_cmt());
         holder.textdisabilityComm.setText(pensionModels.get(position).getDis_pencmt());
         holder.textPersonalPension.setText(pensionModels.get(position).getPer_pension());
         holder.textAdhoc.setText(pensionModels.get(position).getAdhoc());
         holder.textAward.setText(pensionModels.get(position).getGalamt());
         holder.textCaa.setText(pensionModels.get(position).getCaa());
         holder.textRecovery.setText(pensionModels.get(position).getRec_inst());
         holder.textCorr.setText(pensionModels.get(position).getCorr_ppono());



    }

    @Override
    public int getItemCount() {
        return pensionModels.size();
    }

    /**
     * Each findViewById runs once when the holder is created; binding then only calls setText on
     * these cached references.
     */
    public static class HomeViewHolder extends RecyclerView.ViewHolder {
        TextView textSno, textDate, textPension, textDisablityPension, textComm, textdisabilityComm,
                textPersonalPension, textAdhoc, textAward, textCaa,
                textRecovery, textCorr;
        HomeViewHolder(View v) {
            super(v);
            textSno = v.findViewById(R.id.text_sNo);
            textDate = v.findViewById(R.id.txt_date);
            textPension = v.findViewById(R.id.txt_pesnion);
            textDisablityPension = v.findViewById(R.id.txt_disablity_pesnion);
            textComm = v.findViewById(R.id.txt_commuation);
            textdisabilityComm = v.findViewById(R.id.txt_disablity_commuation);
            textPersonalPension = v.findViewById(R.id.txt_personal_pension);
            textAdhoc = v.findViewById(R.id.txt_adhoc);
            textAward = v.findViewById(R.id.txt_award);
            textCaa = v.findViewById(R.id.txt_caa);
            textRecovery = v.findViewById(R.id.txt_recoveryInstallment);
            textCorr = v.findViewById(R.id.txt_corr);

        }
    }
}
