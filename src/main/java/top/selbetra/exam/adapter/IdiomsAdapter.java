/*
 * Binds idiom categories, held as name-only Album objects, to title cards from idioms_card. A tap
 * starts IdiomsDetailActivity with two extras. One is the subject, taken at tap time from the
 * static IdiomsActivity.subname; the other is the category name under "tp".
 */
package top.selbetra.exam.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import top.selbetra.exam.R;
import top.selbetra.exam.activity.IdiomsActivity;
import top.selbetra.exam.activity.IdiomsDetailActivity;
import top.selbetra.exam.model.Album;

/**
 * A card per idiom category; tapping one opens the category's idioms in IdiomsDetailActivity.
 */
public class IdiomsAdapter extends RecyclerView.Adapter<IdiomsAdapter.MyViewHolder> {

    private Context mContext;
    private List<Album> albumList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
        }
    }

    public IdiomsAdapter(Context mContext, List<Album> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.idioms_card, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // album is final so the listener made for this position captures the entry bound now; a
        // rebind to another position sets a fresh listener.
        final Album album = albumList.get(position);
        holder.title.setText(album.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, IdiomsDetailActivity.class);
                // The adapter does not hold the subject; it is read from IdiomsActivity's static
                // field when the card is tapped, so that field must already be set.
                intent.putExtra("subname", IdiomsActivity.subname);
                // The category name is passed as it stands: tapping "Animals" sends tp =
                // "Animals".
                intent.putExtra("tp", album.getName());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
