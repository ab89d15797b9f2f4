/*
 * Reads the "South Recipe" node and shows each child as a SouthModel in a two-column grid.
 * Whenever the node's data arrives or changes, the listener registered in onCreate clears sList,
 * decodes every child into it, sets a new South_Adapter and hides South_ProgressBar. onDestroy
 * removes that listener.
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
import com.garmelia.recipe_app_gujarati.Adapter.South_Adapter;
import com.garmelia.recipe_app_gujarati.Model.SouthModel;
import com.garmelia.recipe_app_gujarati.R;

import java.util.ArrayList;

public class SouthRecipeActivity extends AppCompatActivity {
    private ProgressBar South_ProgressBar;
    private RecyclerView South_RecyclerView;
    private South_Adapter sAdapter;
    private ArrayList<SouthModel> sList;
    private DatabaseReference sReference;
    /**
     * Saved so onDestroy can pass this exact listener to removeEventListener.
     */
    private ValueEventListener sListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_south_recipe);
        this.South_RecyclerView = findViewById(R.id.South_RecyclerView);
        this.South_ProgressBar = findViewById(R.id.South_ProgressBar);
        // Fixed size lets RecyclerView skip remeasuring itself when items change.
        this.South_RecyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        this.South_RecyclerView.setLayoutManager(gridLayoutManager);
        this.sList = new ArrayList<>();
        this.sReference = FirebaseDatabase.getInstance().getReference("South Recipe");
        // The first callback brings the node's current contents; later ones follow each change
        // until removal.
        this.sListener = this.sReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Clearing makes each event a full replacement: 3 items and then a deletion leave
                // 2 rather than 3 + 2 = 5.
                SouthRecipeActivity.this.sList.clear();
                for (DataSnapshot postSnapshot : snapshot.getChildren()) {
                    SouthModel sModel = postSnapshot.getValue(SouthModel.class);
                    SouthRecipeActivity.this.sList.add(sModel);
                }
                // South_Adapter takes the list first and the context second, the reverse of the
                // other recipe adapters' order.
                SouthRecipeActivity.this.sAdapter = new South_Adapter(SouthRecipeActivity.this.sList, SouthRecipeActivity.this);
                SouthRecipeActivity.this.South_RecyclerView.setAdapter(SouthRecipeActivity.this.sAdapter);
                SouthRecipeActivity.this.South_ProgressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // The grid stays as it was; only the spinner is hidden.
                SouthRecipeActivity.this.South_ProgressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the listener would keep receiving updates after the activity is gone.
        this.sReference.removeEventListener(this.sListener);
    }
}
