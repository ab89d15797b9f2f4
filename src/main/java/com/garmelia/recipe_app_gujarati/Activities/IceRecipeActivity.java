/*
 * Lists every child of the "IceCream Recipe" node as IceModel items in a two-column grid. The
 * listener registered in onCreate refills iceList, swaps in a new IceAdapter and hides
 * iProgressbar on each data event. onDestroy removes it using the reference saved in iceListener.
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
import com.garmelia.recipe_app_gujarati.Adapter.IceAdapter;
import com.garmelia.recipe_app_gujarati.Model.IceModel;
import com.garmelia.recipe_app_gujarati.R;

import java.util.ArrayList;

public class IceRecipeActivity extends AppCompatActivity {
    private IceAdapter iAdapter;
    private ProgressBar iProgressbar;
    private ArrayList<IceModel> iceList;
    private RecyclerView iceRecyclerView;
    private DatabaseReference iceReference;
    /**
     * Kept because removeEventListener needs the same listener object that addValueEventListener
     * returned.
     */
    private ValueEventListener iceListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ice_recipe);
        this.iceRecyclerView = findViewById(R.id.iceRecyclerView);
        this.iceRecyclerView.setHasFixedSize(true);
        // Two columns, so 5 recipes show as rows of 2, 2 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        this.iceRecyclerView.setLayoutManager(gridLayoutManager);
        this.iProgressbar = findViewById(R.id.iceProgressBar);
        this.iceList = new ArrayList<>();
        this.iceReference = FirebaseDatabase.getInstance().getReference("IceCream Recipe");
        // Registered once per onCreate, it keeps firing on every change to the node until
        // onDestroy detaches it.
        this.iceListener = this.iceReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Without the clear, each update would append the whole node again after the old
                // entries.
                IceRecipeActivity.this.iceList.clear();
                for (DataSnapshot ice : dataSnapshot.getChildren()) {
                    IceModel iceModel = ice.getValue(IceModel.class);
                    IceRecipeActivity.this.iceList.add(iceModel);
                }
                IceRecipeActivity.this.iAdapter = new IceAdapter(IceRecipeActivity.this, IceRecipeActivity.this.iceList);
                IceRecipeActivity.this.iceRecyclerView.setAdapter(IceRecipeActivity.this.iAdapter);
                // INVISIBLE keeps the spinner's layout space, unlike GONE. Later updates set it
                // again with no visible effect.
                IceRecipeActivity.this.iProgressbar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A failed or denied read leaves iceList unchanged, so the spinner is hidden over
                // whatever was last shown.
                IceRecipeActivity.this.iProgressbar.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.iceReference.removeEventListener(this.iceListener);
    }
}
