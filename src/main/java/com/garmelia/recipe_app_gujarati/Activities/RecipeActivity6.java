/*
 * Displays the "Cake Recipe" node's children as RecipeModel6 items in a two-column grid, with r6
 * as the grid and p6 as the loading indicator. The listener added in onCreate rebuilds r6List and
 * sets a new RecipeAdapter6 on every data event. onDestroy removes it.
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
import com.garmelia.recipe_app_gujarati.Adapter.RecipeAdapter6;
import com.garmelia.recipe_app_gujarati.Model.RecipeModel6;
import com.garmelia.recipe_app_gujarati.R;

import java.util.ArrayList;

public class RecipeActivity6 extends AppCompatActivity {
    private ProgressBar p6;
    private RecyclerView r6;
    private RecipeAdapter6 r6Adapter;
    private ArrayList<RecipeModel6> r6List;
    private DatabaseReference r6Reference;
    /**
     * Holds the listener instance so the same object can be passed to removeEventListener later.
     */
    private ValueEventListener r6Listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe6);
        this.r6 = findViewById(R.id.r6);
        this.p6 = findViewById(R.id.p6);
        this.r6.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        this.r6.setLayoutManager(gridLayoutManager);
        // The list exists before registration, so onDataChange can clear it on its first call.
        this.r6List = new ArrayList<>();
        this.r6Reference = FirebaseDatabase.getInstance().getReference("Cake Recipe");
        this.r6Listener = this.r6Reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Emptied first because each snapshot holds the whole node, not just the changed
                // child. 2 existing items plus 1 new one give 3, not 5.
                RecipeActivity6.this.r6List.clear();
                for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                    RecipeModel6 recipeModel6 = dataSnapshot1.getValue(RecipeModel6.class);
                    RecipeActivity6.this.r6List.add(recipeModel6);
                }
                // The adapter receives the activity as context along with the refilled list.
                RecipeActivity6.this.r6Adapter = new RecipeAdapter6(RecipeActivity6.this, RecipeActivity6.this.r6List);
                RecipeActivity6.this.r6.setAdapter(RecipeActivity6.this.r6Adapter);
                RecipeActivity6.this.p6.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // The grid keeps whatever it last showed; only the spinner is hidden.
                RecipeActivity6.this.p6.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.r6Reference.removeEventListener(this.r6Listener);
    }
}
