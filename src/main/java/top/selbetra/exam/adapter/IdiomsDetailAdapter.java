/*
 * Shows a list of Idioms objects, one idioms_detail_card each, copying the idiom, meaning and
 * example into the card's three text views. Cards have no click handling. The adapter keeps the
 * caller's list, so its item count follows that list.
 */
package top.selbetra.exam.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import top.selbetra.exam.R;
import top.selbetra.exam.model.Idioms;

/**
 * A card per idiom, showing the idiom, its meaning and an example.
 */
public class IdiomsDetailAdapter extends RecyclerView.Adapter<IdiomsDetailAdapter.MyViewHolder> {

    private Context mContext;
    private List<Idioms> idiomsList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The three views are looked up once per holder, so binding only sets text on recycled
         * views.
         */
        public TextView idiom, meaning, example;

        public MyViewHolder(View view) {
            super(view);
            idiom = (TextView) view.findViewById(R.id.idiom);
            meaning = (TextView) view.findViewById(R.id.meaning);
            example = (TextView) view.findViewById(R.id.example);
        }
    }

    public IdiomsDetailAdapter(Context mContext, List<Idioms> idiomsList) {
        this.mContext = mContext;
        this.idiomsList = idiomsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.idioms_detail_card, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Every bind sets all three fields, so a recycled card never keeps text from the idiom it
        // showed before.
        Idioms idioms = idiomsList.get(position);
        holder.idiom.setText(idioms.getIdiom());
        holder.meaning.setText(idioms.getMeaning());
        holder.example.setText(idioms.getExample());
    }

    @Override
    public int getItemCount() {
        return idiomsList.size();
    }
}
