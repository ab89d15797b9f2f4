/*
 * Binds SouthModel items to RecyclerView rows from the item1 layout, each showing a title, recipe
 * text and image. A tap on a row's card starts RecipeShow with that item's recipe, image and title
 * under the extras "Recipe", "Image" and "Title". Unlike the other adapters, this constructor
 * takes the list before the context, so a caller must pass them in that order.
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
import com.garmelia.recipe_app_gujarati.Model.SouthModel;
import com.garmelia.recipe_app_gujarati.R;
import com.garmelia.recipe_app_gujarati.RecipeShow.RecipeShow;

import java.util.ArrayList;

public class South_Adapter extends RecyclerView.Adapter<South_Adapter.sViewHolder> {

    private ArrayList<SouthModel> sList;
    private Context sContext;

    /**
     * The list is kept by reference, so the caller's later edits appear once the adapter is
     * notified.
     */
    public South_Adapter(ArrayList<SouthModel> sList, Context sContext) {
        this.sList = sList;
        this.sContext = sContext;
    }

    @NonNull
    @Override
    public sViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView attaches the inflated row itself; each view type uses item1.
        View view = LayoutInflater.from(sContext).inflate(R.layout.item1, parent, false);
        return new sViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull sViewHolder holder, int position) {
        final SouthModel sCurrent = sList.get(position);
        holder.t1.setText(sCurrent.getTitle());
        holder.l1.setText(sCurrent.getRecipe());
        // The bg drawable shows while the image loads; centerCrop fills the view.
        Glide.with(sContext)
                .load(sCurrent.getImage())
                .placeholder(R.drawable.bg)
                .centerCrop()
                .into(holder.i1);

        // Re-set on every bind so the click follows the row's current item.
        holder.c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(sContext, RecipeShow.class);
                intent.putExtra("Recipe", sCurrent.getRecipe());
                intent.putExtra("Image", sCurrent.getImage());
                intent.putExtra("Title", sCurrent.getTitle());
                sContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return  sList.size();
    }

    /**
     * Finds the row's views once; the title goes into id spinnerT1.
     */
    public class sViewHolder extends RecyclerView.ViewHolder {

        ImageView i1;
        TextView t1, l1;
        CardView c1;

        public sViewHolder(@NonNull View itemView) {
            super(itemView);
            i1 = itemView.findViewById(R.id.i1);
            t1 = itemView.findViewById(R.id.spinnerT1);
            l1 = itemView.findViewById(R.id.l1);
            c1 = itemView.findViewById(R.id.c1);
        }
    }
}
