/*
 * Shows the "Nasta Recipe" node as a two-column grid of RecipeModel1 items and offers a way into
 * UploadActivity. onCreate sets up the grid and the database listener. Its onDataChange replaces
 * the contents of mUploads and installs a new RecipeAdapter1, and onDestroy detaches it.
 * UploadBtnClick stands apart from the data flow and starts the upload screen.
 */
package com.garmelia.recipe_app_gujarati.Activities;

import android.content.Intent;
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
import com.garmelia.recipe_app_gujarati.Adapter.RecipeAdapter1;
import com.garmelia.recipe_app_gujarati.Model.RecipeModel1;
import com.garmelia.recipe_app_gujarati.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView1 extends AppCompatActivity {
    /**
     * Package-private, unlike the other fields, so code in this package can reach the grid
     * directly.
     */
    RecyclerView r1;
    private RecipeAdapter1 mAdapter;
    private DatabaseReference mDatabaseRef;
    private ValueEventListener mListener;
    private ProgressBar mProgress;
    /**
     * Declared as List but created as an ArrayList in onCreate.
     */
    private List<RecipeModel1> mUploads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view1);
        this.r1 = findViewById(R.id.r1);
        this.r1.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        this.r1.setLayoutManager(gridLayoutManager);
        this.mProgress = findViewById(R.id.p1);
        this.mUploads = new ArrayList<>();
        this.mDatabaseRef = FirebaseDatabase.getInstance().getReference("Nasta Recipe");
        // Stays attached until onDestroy: onDataChange fires with the current data and then after
        // every change.
        this.mListener = this.mDatabaseRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each snapshot carries all children, so clearing first avoids duplicates: 4 items
                // and then one edit still gives 4.
                RecyclerView1.this.mUploads.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    RecipeModel1 upload = postSnapshot.getValue(RecipeModel1.class);
                    RecyclerView1.this.mUploads.add(upload);
                }
                RecyclerView1.this.mAdapter = new RecipeAdapter1(RecyclerView1.this, RecyclerView1.this.mUploads);
                RecyclerView1.this.r1.setAdapter(RecyclerView1.this.mAdapter);
                RecyclerView1.this.mProgress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // The error itself is dropped; only the spinner is hidden.
                RecyclerView1.this.mProgress.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must be given the same mListener object. Any other instance would leave the registration
        // in place.
        this.mDatabaseRef.removeEventListener(this.mListener);
    }

    /**
     * Public and taking a View, the signature Android needs for a handler named in a layout's
     * android:onClick. The upload screen opens on top of this one, which stays on the back stack.
     */
    public void UploadBtnClick(View view) {
        Intent intent = new Intent(this, UploadActivity.class);
        startActivity(intent);
    }
}
