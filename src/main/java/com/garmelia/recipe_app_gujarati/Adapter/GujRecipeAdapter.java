/*
 * Binds a list of GujRecipeModel items to RecyclerView rows built from the item1 layout, showing
 * each item's title, recipe text and image. A tap on a row's card starts RecipeShow with that
 * item's recipe, image and title as extras under "Recipe", "Image" and "Title". The context passed
 * in inflates rows, loads images and starts the activity.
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
import com.garmelia.recipe_app_gujarati.Model.GujRecipeModel;
import com.garmelia.recipe_app_gujarati.R;
import com.garmelia.recipe_app_gujarati.RecipeShow.RecipeShow;

import java.util.List;

public class GujRecipeAdapter extends RecyclerView.Adapter<GujRecipeAdapter.GujViewHolder> {

    private List<GujRecipeModel> GujList;
    private Context GujContext;

    /**
     * Keeps the caller's list by reference, so later changes show once the adapter is notified.
     */
    public GujRecipeAdapter(Context Gcontext, List<GujRecipeModel> gList) {
        this.GujList = gList;
        this.GujContext = Gcontext;
    }

    @NonNull
    @Override
    public GujViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; viewType is ignored, so
        // every row uses one layout.
        View view = LayoutInflater.from(GujContext).inflate(R.layout.item1, parent, false);
        return new GujViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GujViewHolder holder, int position) {
        final GujRecipeModel uploadCurrent = GujList.get(position);
        holder.t1.setText(uploadCurrent.getTitle());
        holder.l1.setText(uploadCurrent.getRecipe());
        // R.drawable.bg shows until the image loads; centerCrop fills the view.
        Glide.with(GujContext)
                .load(uploadCurrent.getImage())
                .placeholder(R.drawable.bg)
                .centerCrop()
                .into(holder.i1);

        // Set again on each bind so a recycled row opens the item it now shows.
        holder.c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GujContext, RecipeShow.class);
                intent.putExtra("Recipe", uploadCurrent.getRecipe());
                intent.putExtra("Image", uploadCurrent.getImage());
                intent.putExtra("Title", uploadCurrent.getTitle());
                GujContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return GujList.size();
    }

    /**
     * Looks up the row's views once; t1 is the view with id spinnerT1 in item1.
     */
    public class GujViewHolder extends RecyclerView.ViewHolder {


        ImageView i1;
        TextView t1, l1;
        CardView c1;

        public GujViewHolder(@NonNull View itemView) {
            super(itemView);
            i1 = itemView.findViewById(R.id.i1);
            t1 = itemView.findViewById(R.id.spinnerT1);
            l1 = itemView.findViewById(R.id.l1);
            c1 = itemView.findViewById(R.id.c1);
        }

    }
}
