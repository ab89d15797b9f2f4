/*
 * Shows one recipe passed in through the launching Intent's extras. onCreate binds the views and
 * fills the title, text and image, and fBtnClick later reads the displayed recipe text to build a
 * plain-text share message.
 */
package com.garmelia.recipe_app_gujarati.RecipeShow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garmelia.recipe_app_gujarati.R;

public class RecipeShow extends AppCompatActivity {
    private ImageView recipeImage;
    private TextView recipeText;
    private TextView titleText;
    FloatingActionButton fBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_show);

        recipeImage=findViewById(R.id.i2);
        recipeText=findViewById(R.id.t2);
        titleText=findViewById(R.id.t3);
        fBtn=findViewById(R.id.fBtn);


        Bundle bundle=getIntent().getExtras();
        // Without extras the views keep their layout contents, so a later share sends whatever the
        // recipe text view already holds.
        if (bundle !=null)
        {
            recipeText.setText(bundle.getString("Recipe"));
            titleText.setText(bundle.getString("Title"));
            // The placeholder drawable shows while the image named by the "Image" extra loads.
            Glide.with(this).load(bundle.getString("Image")).placeholder(R.drawable.bg).centerCrop().into(recipeImage);

        }

    }
    public void fBtnClick(View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The share body is a fixed greeting, then the recipe text as currently displayed, then a
        // store link built from this app's package name.
        String shareText = "મેં આ વાનગીઓનો આનંદ માણ્યો, તમને પણ તે ગમશે!\uD83D\uDE0A\uD83D\uDE0A \n\n"+recipeText.getText().toString()+"\n\nવધુ રસપ્રદ વાનગીઓ શોધો:\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        sendIntent.setType("text/plain");
        // Starts the send action directly, without wrapping it in a chooser.
        startActivity(sendIntent);
    }
}
