/*
 * Turns a list of RecipeModel1 items into RecyclerView rows from the item1 layout, each with
 * image, title and recipe text. A tap on a row's card starts RecipeShow and passes that item's
 * recipe, image and title under "Recipe", "Image" and "Title". The constructor's context inflates
 * the rows, loads images with Glide and starts the activity.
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
import com.garmelia.recipe_app_gujarati.Model.RecipeModel1;
import com.garmelia.recipe_app_gujarati.R;
import com.garmelia.recipe_app_gujarati.RecipeShow.RecipeShow;

import java.util.List;

public class RecipeAdapter1 extends RecyclerView.Adapter<RecipeAdapter1.ViewHolder> {

    private Context mContext;
    private List<RecipeModel1> mUploads;

    /**
     * Keeps the uploads list by reference; new entries appear once the adapter is notified.
     */
    public RecipeAdapter1(Context context,List<RecipeModel1> uploads) {
        this.mContext = context;
        this.mUploads = uploads;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView attaches the row itself, so attachToRoot is false; every position shares
        // this layout.
        View view =  LayoutInflater.from(mContext).inflate(R.layout.item1, parent, false);
        return new ViewHolder(view);
    }


   @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final RecipeModel1 uploadCurrent = mUploads.get(position);
        // The image loads first here; bg shows until it arrives, then centerCrop fills the view.
        Glide.with(mContext)
                .load(uploadCurrent.getImage())
                .placeholder(R.drawable.bg)
                .centerCrop()
                .into(holder.i1);
        holder.t1.setText(uploadCurrent.getTitle());
        holder.l1.setText(uploadCurrent.getRecipe());
        // Re-set on each bind, so a reused holder opens its current item.
        holder.c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RecipeShow.class);
                intent.putExtra("Recipe", uploadCurrent.getRecipe());
                intent.putExtra("Image", uploadCurrent.getImage());
                intent.putExtra("Title", uploadCurrent.getTitle());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mUploads.size();
    }

    /**
     * Looks up the row's views once; the title view has id spinnerT1.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView i1;
        TextView t1,l1;
        CardView c1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            i1 = itemView.findViewById(R.id.i1);
            t1 = itemView.findViewById(R.id.spinnerT1);
            l1 = itemView.findViewById(R.id.l1);
            c1 = itemView.findViewById(R.id.c1);
        }
    }

}
