/*
 * Shows PunjabiRecipeModel items in a RecyclerView, one item1 row per item with title, recipe text
 * and image. Tapping a row's card launches RecipeShow with the item's recipe, image and title as
 * extras named "Recipe", "Image" and "Title". The constructor's context is used to inflate rows,
 * load images through Glide and start the activity.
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
import com.garmelia.recipe_app_gujarati.Model.PunjabiRecipeModel;
import com.garmelia.recipe_app_gujarati.R;
import com.garmelia.recipe_app_gujarati.RecipeShow.RecipeShow;

import java.util.List;

public class PunjabiRecipeAdapter extends RecyclerView.Adapter<PunjabiRecipeAdapter.punjabiViewHolder> {


    private Context pContext;
    private List<PunjabiRecipeModel> pList;


    /**
     * The list is kept by reference, not copied, so the caller's later edits reach this adapter.
     */
    public PunjabiRecipeAdapter(Context pContext, List<PunjabiRecipeModel> pList) {

        this.pContext = pContext;
        this.pList = pList;
    }

    @NonNull
    @Override
    public punjabiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: RecyclerView adds the row to its parent itself; viewType plays no
        // part.
        View view = LayoutInflater.from(pContext).inflate(R.layout.item1, parent, false);
        return new punjabiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull punjabiViewHolder holder, int position) {
        final PunjabiRecipeModel pCurrent = pList.get(position);
        holder.t1.setText(pCurrent.getTitle());
        holder.l1.setText(pCurrent.getRecipe());
        // Shows the bg drawable while loading, then crops the image to fill the view.
        Glide.with(pContext)
                .load(pCurrent.getImage())
                .placeholder(R.drawable.bg)
                .centerCrop()
                .into(holder.i1);

        // Rebound each time so the click always opens the item now at this position.
        holder.c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(pContext,RecipeShow.class);
                intent.putExtra("Recipe",pCurrent.getRecipe());
                intent.putExtra("Image",pCurrent.getImage());
                intent.putExtra("Title",pCurrent.getTitle());
                pContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pList.size();
    }

    /**
     * Caches the row's views; its t1 comes from id spinnerT1 in item1.
     */
    public class punjabiViewHolder extends RecyclerView.ViewHolder {

        ImageView i1;
        TextView t1,l1;
        CardView c1;

        public punjabiViewHolder(@NonNull View itemView) {
            super(itemView);
            i1 = itemView.findViewById(R.id.i1);
            t1 = itemView.findViewById(R.id.spinnerT1);
            l1 = itemView.findViewById(R.id.l1);
            c1 = itemView.findViewById(R.id.c1);
        }
    }
}
