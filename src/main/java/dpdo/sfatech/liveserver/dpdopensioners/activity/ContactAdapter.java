/*
 * Displays a list of ContactModel entries in a RecyclerView, one row per entry inflated from the
 * contact_adapter layout. onCreateViewHolder inflates a row, and PersonViewHolder looks up its six
 * TextViews once, so onBindViewHolder only copies the entry at the given position into them. The
 * adapter keeps the list it was given, so row count and contents follow that list; after changing
 * the list, the RecyclerView has to be told through the adapter's notify methods.
 */
package dpdo.sfatech.liveserver.dpdopensioners.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dpdo.sfatech.liveserver.dpdopensioners.R;
import dpdo.sfatech.liveserver.dpdopensioners.modelClass.ContactModel;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.PersonViewHolder> {

    private Context context;
    /**
     * Stored by reference rather than copied; getItemCount and onBindViewHolder both read it
     * directly.
     */
    List<ContactModel> contact_list;

    public ContactAdapter(Context c, List<ContactModel> con_list){
        this.contact_list = con_list;
        this.context = c;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout params from the row XML are applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_adapter, parent, false);
        return new PersonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PersonViewHolder holder, int position) {
       holder.office.setText(contact_list.get(position).getStr_office());
        holder.city.setText(contact_list.get(position).getStr_city());
        // The state view is filled from getStr_location, not from a separate state field.
        holder.state.setText(contact_list.get(position).getStr_location());
        holder.address.setText(contact_list.get(position).getStr_address());
        holder.phone_no.setText(contact_list.get(position).getStr_phoneno());
        holder.email_id.setText(contact_list.get(position).getStr_emailid());


    }

    @Override
    public int getItemCount() {
        return contact_list.size();
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder  {
        TextView office, city, state, address, phone_no, email_id;
        View relLayout;

        PersonViewHolder(View itemView)  {
            super(itemView);
            office = (TextView)itemView.findViewById(R.id.txt_office);
            city = (TextView) itemView.findViewById(R.id.txt_city);
            state = (TextView)itemView.findViewById(R.id.txt_state);
            address = (TextView)itemView.findViewById(R.id.txt_address);
            phone_no = (TextView)itemView.findViewById(R.id.txt_phone);
            email_id = (TextView) itemView.findViewById(R.id.txt_email);

        }


    }
}
