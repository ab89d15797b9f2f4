/*
 * Displays RecipeModel6 items as RecyclerView rows inflated from item1, each showing title, recipe
 * text and image. Tapping a row's card opens RecipeShow with that item's recipe, image and title
 * in the extras "Recipe", "Image" and "Title". The context given to the constructor handles
 * inflating, image loading and launching the activity.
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
import com.garmelia.recipe_app_gujarati.Model.RecipeModel6;
import com.garmelia.recipe_app_gujarati.R;
import com.garmelia.recipe_app_gujarati.RecipeShow.RecipeShow;

import java.util.ArrayList;

public class RecipeAdapter6 extends RecyclerView.Adapter<RecipeAdapter6.Model6_ViewHolder> {

    private ArrayList<RecipeModel6> r6List;
    private Context r6Context;

    /**
     * Holds the caller's ArrayList itself, not a copy, so its later changes show after
     * notification.
     */
    public RecipeAdapter6(Context r6Context, ArrayList<RecipeModel6> r6List) {
        this.r6Context = r6Context;
        this.r6List = r6List;
    }

    @NonNull
    @Override
    public Model6_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to parent here, as RecyclerView does that; viewType is unused.
        View view = LayoutInflater.from(r6Context).inflate(R.layout.item1, parent, false);
        return new Model6_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Model6_ViewHolder holder, int position) {
        final RecipeModel6 r6Current = r6List.get(position);
        holder.t1.setText(r6Current.getTitle());
        holder.l1.setText(r6Current.getRecipe());
        // The bg drawable stands in until the image loads; centerCrop then fills the view.
        Glide.with(r6Context)
                .load(r6Current.getImage())
                .placeholder(R.drawable.bg)
                .centerCrop()
                .into(holder.i1);

        // A fresh listener on each bind keeps a recycled row tied to r6Current, the item it now
        // shows.
        holder.c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(r6Context, RecipeShow.class);
                intent.putExtra("Recipe", r6Current.getRecipe());
                intent.putExtra("Image", r6Current.getImage());
                intent.putExtra("Title", r6Current.getTitle());
                r6Context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return r6List.size();
    }

    /**
     * Resolves the four views once per holder; t1 maps to id spinnerT1.
     */
    public class Model6_ViewHolder extends RecyclerView.ViewHolder {

        ImageView i1;
        TextView t1, l1;
        CardView c1;

        public Model6_ViewHolder(@NonNull View itemView) {
            super(itemView);
            i1 = itemView.findViewById(R.id.i1);
            t1 = itemView.findViewById(R.id.spinnerT1);
            l1 = itemView.findViewById(R.id.l1);
            c1 = itemView.findViewById(R.id.c1);
        }
    }
}
