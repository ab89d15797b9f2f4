/*
 * Binds a list of IceModel items to RecyclerView rows inflated from item1, each showing a title,
 * recipe text and image. Tapping a row's card opens RecipeShow, passing the tapped item's recipe,
 * image and title under the keys "Recipe", "Image" and "Title". One context, given to the
 * constructor, serves for inflating, image loading and starting the activity.
 */
package com.garmelia.recipe_app_gujarati.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garmelia.recipe_app_gujarati.Model.IceModel;
import com.garmelia.recipe_app_gujarati.R;
import com.garmelia.recipe_app_gujarati.RecipeShow.RecipeShow;

import java.util.List;

public class IceAdapter extends RecyclerView.Adapter<IceAdapter.iceViewHolder> {

    private List<IceModel> iceList;
    private Context iceContext;

    /**
     * Stores the list by reference; items added later appear after the adapter is notified.
     */
    public IceAdapter(Context iceContext, List<IceModel> iceList) {

        this.iceList = iceList;
        this.iceContext = iceContext;
    }

    @NonNull
    @Override
    public iceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is not attached here, since RecyclerView attaches it; every view type gets the
        // same layout.
        View view = LayoutInflater.from(iceContext).inflate(R.layout.item1, parent, false);
        return new iceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull iceViewHolder holder, int position) {
        final IceModel iceCurrent = iceList.get(position);
        holder.t1.setText(iceCurrent.getTitle());
        holder.l1.setText(iceCurrent.getRecipe());
        // Until the image arrives, the bg drawable is shown; the loaded image is center-cropped.
        Glide.with(iceContext)
                .load(iceCurrent.getImage())
                .placeholder(R.drawable.bg)
                .centerCrop()
                .into(holder.i1);

        // The listener captures iceCurrent for this bind, so reuse of the holder never opens a
        // stale item.
        holder.c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(iceContext, RecipeShow.class);
                intent.putExtra("Recipe", iceCurrent.getRecipe());
                intent.putExtra("Image", iceCurrent.getImage());
                intent.putExtra("Title", iceCurrent.getTitle());
                iceContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return iceList.size();
    }


    /**
     * Finds the four views once per holder; the title goes into the view with id spinnerT1.
     */
    public class iceViewHolder extends RecyclerView.ViewHolder {

        ImageView i1;
        TextView t1, l1;
        CardView c1;

        public iceViewHolder(@NonNull View itemView) {
            super(itemView);
            i1 = itemView.findViewById(R.id.i1);
            t1 = itemView.findViewById(R.id.spinnerT1);
            l1 = itemView.findViewById(R.id.l1);
            c1 = itemView.findViewById(R.id.c1);
        }
    }
}
