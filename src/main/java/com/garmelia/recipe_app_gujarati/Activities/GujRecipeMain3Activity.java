/*
 * Shows the children of the "Gujarati Recipe" database node as a two-column grid of GujRecipeModel
 * items. onCreate sets up the views and attaches a value listener. Each callback rebuilds the
 * shared list, installs a fresh adapter over it and hides the progress bar. onDestroy detaches
 * that same listener.
 */
package com.garmelia.recipe_app_gujarati.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.garmelia.recipe_app_gujarati.Adapter.GujRecipeAdapter;
import com.garmelia.recipe_app_gujarati.Model.GujRecipeModel;
import com.garmelia.recipe_app_gujarati.R;

import java.util.ArrayList;

public class GujRecipeMain3Activity extends AppCompatActivity {
    private GujRecipeAdapter GujAdapter;
    /**
     * Shared by two steps: onCreate creates it empty, and onDataChange refills it and hands it to
     * each new adapter.
     */
    private ArrayList<GujRecipeModel> GujRecipeList;
    private RecyclerView GujRecyclerView;
    private DatabaseReference GujReference;
    private ValueEventListener GujListener;
    private ProgressBar mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guj_recipe_main3);
        this.GujRecyclerView = findViewById(R.id.Guj_Recipe_RecyclerView);
        // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions, so
        // it can skip a full relayout.
        this.GujRecyclerView.setHasFixedSize(true);
        this.GujRecipeList = new ArrayList<>();
        this.mProgress = findViewById(R.id.Guj_Recipe_ProgressBar);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        this.GujRecyclerView.setLayoutManager(gridLayoutManager);
        this.GujReference = FirebaseDatabase.getInstance().getReference("Gujarati Recipe");
        // The listener stays attached until onDestroy, so onDataChange runs with the current data
        // and again after every change under the node.
        this.GujListener = this.GujReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first keeps entries from piling up. With 3 children and then a 4th
                // added, the list holds 4 items rather than 3 + 4 = 7.
                GujRecipeMain3Activity.this.GujRecipeList.clear();
                for (DataSnapshot guj : dataSnapshot.getChildren()) {
                    // getValue fills a GujRecipeModel from the child's fields by property name.
                    GujRecipeModel gujModel = guj.getValue(GujRecipeModel.class);
                    GujRecipeMain3Activity.this.GujRecipeList.add(gujModel);
                }
                GujRecipeMain3Activity.this.GujAdapter = new GujRecipeAdapter(GujRecipeMain3Activity.this, GujRecipeMain3Activity.this.GujRecipeList);
                GujRecipeMain3Activity.this.GujRecyclerView.setAdapter(GujRecipeMain3Activity.this.GujAdapter);
                GujRecipeMain3Activity.this.mProgress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A cancelled read leaves the list as it was, so the grid may stay empty; only the
                // spinner is cleared.
                GujRecipeMain3Activity.this.mProgress.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.GujReference.removeEventListener(this.GujListener);
    }
}
