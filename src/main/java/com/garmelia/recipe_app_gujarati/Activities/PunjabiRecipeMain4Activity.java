/*
 * Loads the "Punjabi Recipe" node and displays each child as a PunjabiRecipeModel in a two-column
 * grid. Loading is driven by the value listener set in onCreate. Every event clears pList, decodes
 * the children into it, attaches a new PunjabiRecipeAdapter over it and hides pProgress. The
 * listener reference is stored so onDestroy can detach it when the activity goes away.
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
import com.garmelia.recipe_app_gujarati.Adapter.PunjabiRecipeAdapter;
import com.garmelia.recipe_app_gujarati.Model.PunjabiRecipeModel;
import com.garmelia.recipe_app_gujarati.R;

import java.util.ArrayList;

public class PunjabiRecipeMain4Activity extends AppCompatActivity {
    private PunjabiRecipeAdapter pAdapter;
    /**
     * Created empty before the listener is added, so the first callback finds it non-null.
     */
    private ArrayList<PunjabiRecipeModel> pList;
    private ProgressBar pProgress;
    private RecyclerView pRecyclerView;
    private DatabaseReference pReference;
    private ValueEventListener pListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punjabi_recipe_main4);
        this.pRecyclerView = findViewById(R.id.Punjabi_Recipe_RecyclerView);
        // Tells RecyclerView its size does not depend on the adapter's contents.
        this.pRecyclerView.setHasFixedSize(true);
        this.pList = new ArrayList<>();
        this.pProgress = findViewById(R.id.Punjabi_Recipe_ProgressBar);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        this.pRecyclerView.setLayoutManager(gridLayoutManager);
        this.pReference = FirebaseDatabase.getInstance().getReference("Punjabi Recipe");
        this.pListener = this.pReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The list is rebuilt from scratch on each event: if the node shrinks from 6
                // children to 5, the list ends with 5.
                PunjabiRecipeMain4Activity.this.pList.clear();
                for (DataSnapshot punjabi : dataSnapshot.getChildren()) {
                    // getValue turns each child value into a PunjabiRecipeModel instance by
                    // matching property names.
                    PunjabiRecipeModel punjabiModel = punjabi.getValue(PunjabiRecipeModel.class);
                    PunjabiRecipeMain4Activity.this.pList.add(punjabiModel);
                }
                PunjabiRecipeMain4Activity.this.pAdapter = new PunjabiRecipeAdapter(PunjabiRecipeMain4Activity.this, PunjabiRecipeMain4Activity.this.pList);
                PunjabiRecipeMain4Activity.this.pRecyclerView.setAdapter(PunjabiRecipeMain4Activity.this.pAdapter);
                PunjabiRecipeMain4Activity.this.pProgress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // The error is not shown; the user only sees the spinner disappear.
                PunjabiRecipeMain4Activity.this.pProgress.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here stops later database events from touching views of a destroyed activity.
        this.pReference.removeEventListener(this.pListener);
    }
}
