/*
 * Binds a list of Album objects to cards inflated from book_card, one card per entry, and loads
 * each cover from the album's thumbnail resource. Every bound card gets its own click listener,
 * which starts WebviewActivity with the book's name as its only extra. The adapter holds the
 * caller's list and context and shows whatever the list contains.
 */
package top.selbetra.exam.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import top.selbetra.exam.R;
import top.selbetra.exam.activity.WebviewActivity;
import top.selbetra.exam.model.Album;

/**
 * A card per book, with its cover and title; tapping a card opens the book in WebviewActivity.
 */
public class BooksAdapter extends RecyclerView.Adapter<BooksAdapter.MyViewHolder> {

    private Context mContext;
    private List<Album> albumList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        }
    }

    public BooksAdapter(Context mContext, List<Album> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.book_card, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Album album = albumList.get(position);
        holder.title.setText(album.getName());
        // Glide loads the image off the main thread and sets it later, so the cover can still be
        // empty right after binding; BooksActivityTest polls for it.
        Glide.with(mContext).load(album.getThumbnail()).into(holder.thumbnail);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebviewActivity.class);
                // The value is the card's title; BooksActivityTest reads it back under "bookName"
                // and checks the page that the book screen then loads.
                intent.putExtra(WebviewActivity.URL, album.getName());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
