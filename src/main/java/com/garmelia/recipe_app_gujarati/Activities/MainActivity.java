/*
 * Inflates activity_main and gives each category button a handler that starts that category's list
 * screen through an explicit Intent naming its class. No listener is set in code, so each button's
 * click must reach these public methods, each taking the clicked View, from the layout itself. If
 * the layout names them in android:onClick, a renamed method fails only when clicked at run time.
 */
package com.garmelia.recipe_app_gujarati.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garmelia.recipe_app_gujarati.R;

/**
 * The home screen: one button per recipe category, each opening that category's list screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void NastaBtnClick(View view) {
        startActivity(new Intent(this, RecyclerView1.class));
    }

    public void CakeBtnClick(View view) {
        startActivity(new Intent(this, RecipeActivity6.class));
    }

    public void GujaratiBtnClick(View view) {
        startActivity(new Intent(this, GujRecipeMain3Activity.class));
    }

    public void PunjabiBtnClick(View view) {
        startActivity(new Intent(this, PunjabiRecipeMain4Activity.class));
    }

    public void SouthBtnClick(View view) {
        startActivity(new Intent(this, SouthRecipeActivity.class));
    }

    public void IceCreamBtnClick(View view) {
        startActivity(new Intent(this, IceRecipeActivity.class));
    }
}
