/*
 * Binds each SquareButton entry in the list to a recycled square_button view, copying its text and
 * visibility and choosing its background. An entry whose picture flag is false shows the shared
 * shirt drawable from AFApplication.getShirt(), otherwise its own drawInt drawable. A click on an
 * active entry that still shows the shirt, while stop is false, reveals the entry's drawable and
 * reports the view, position and drawable id to the listener. The listener is static, so setting
 * it through any adapter replaces it for every instance.
 */
package com.nordefen.wship;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ButtonViewHolders> {

    public List<SquareButton> mySquareButtonList;
    private Context context;
    /**
     * When true, every click is ignored, so callers can freeze the board without rebinding.
     */
    public boolean stop=false;
    /**
     * Shared by all adapter instances; onClick dereferences it unchecked, so it must be set before
     * the first qualifying click.
     */
    public static OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position, Integer draw);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        RecyclerViewAdapter.listener = listener;
    }
    public RecyclerViewAdapter(Context context, List<SquareButton> mySquareButtonList){
        this.mySquareButtonList = mySquareButtonList;
        this.context = context;
    }
    @Override
    public ButtonViewHolders onCreateViewHolder(ViewGroup parent, int viewType){
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.square_button, parent, false);
        return new ButtonViewHolders(layoutView);
    }

    @Override
    public void onBindViewHolder(final ButtonViewHolders holder, final int position){
        holder.button.setText(mySquareButtonList.get(position).name);
        holder.button.setVisibility(mySquareButtonList.get(position).visibility);

        // False means the entry is still hidden, so the current shirt is drawn instead of its own
        // picture.
        if(mySquareButtonList.get(position).picture==false)
        {
            holder.button.setBackgroundDrawable(context.getResources().getDrawable(AFApplication.getShirt()));
        }
        else {
            holder.button.setBackgroundDrawable(context.getResources().getDrawable(mySquareButtonList.get(position).drawInt));
        }
        // Captured at bind time and passed to the listener, while the click handler re-reads the
        // list by the bound position for its checks.
        final Integer draw = mySquareButtonList.get(position).drawInt;
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mySquareButtonList.get(position).active && !mySquareButtonList.get(position).picture && !stop) {
                    // Only the view changes here; the entry's picture flag stays false unless the
                    // listener updates it, so a later rebind shows the shirt again.
                    holder.button.setBackgroundDrawable(context.getResources().getDrawable(mySquareButtonList.get(position).drawInt));
                    listener.onItemClick(v, position,draw);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.mySquareButtonList.size();
    }

    public static class ButtonViewHolders extends RecyclerView.ViewHolder{

        public SquareButton button;

        public ButtonViewHolders(View itemView) {
            super(itemView);
            // R.id.squareButton in square_button must be a SquareButton, or this assignment fails
            // with a cast error.
            button = itemView.findViewById(R.id.squareButton);
        }
    }
}
