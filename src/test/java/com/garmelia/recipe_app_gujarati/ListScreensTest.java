/*
 * Puts every recipe category through the same two checks against the in-memory database. The
 * launcher's buttons must start the right list screen. Each list screen must fill its grid from
 * the category's node, follow later writes, open RecipeShow with the tapped recipe's extras, and
 * stop listening once destroyed. Each SCREENS row holds, in a fixed order, the button id, its
 * label, the screen class, the node name, the grid id and the progress bar id. The tests cast by
 * index, so a column out of place fails with ClassCastException rather than a clear assertion.
 */
package com.garmelia.recipe_app_gujarati;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garmelia.recipe_app_gujarati.Activities.GujRecipeMain3Activity;
import com.garmelia.recipe_app_gujarati.Activities.IceRecipeActivity;
import com.garmelia.recipe_app_gujarati.Activities.MainActivity;
import com.garmelia.recipe_app_gujarati.Activities.PunjabiRecipeMain4Activity;
import com.garmelia.recipe_app_gujarati.Activities.RecipeActivity6;
import com.garmelia.recipe_app_gujarati.Activities.RecyclerView1;
import com.garmelia.recipe_app_gujarati.Activities.SouthRecipeActivity;
import com.garmelia.recipe_app_gujarati.Model.RecipeModel1;
import com.garmelia.recipe_app_gujarati.RecipeShow.RecipeShow;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /** Each category: the launcher's button, the screen it opens, the database node, grid and progress bar. */
    private static final Object[][] SCREENS = {
            {R.id.nasta_btn, "Nasta", RecyclerView1.class, "Nasta Recipe", R.id.r1, R.id.p1},
            {R.id.cake_btn, "Cake", RecipeActivity6.class, "Cake Recipe", R.id.r6, R.id.p6},
            {R.id.gujarati_btn, "Gujarati", GujRecipeMain3Activity.class, "Gujarati Recipe",
                    R.id.Guj_Recipe_RecyclerView, R.id.Guj_Recipe_ProgressBar},
            {R.id.punjabi_btn, "Punjabi", PunjabiRecipeMain4Activity.class, "Punjabi Recipe",
                    R.id.Punjabi_Recipe_RecyclerView, R.id.Punjabi_Recipe_ProgressBar},
            {R.id.south_btn, "South", SouthRecipeActivity.class, "South Recipe", R.id.South_RecyclerView,
                    R.id.South_ProgressBar},
            {R.id.ice_btn, "IceCream", IceRecipeActivity.class, "IceCream Recipe", R.id.iceRecyclerView,
                    R.id.iceProgressBar},
    };

    @Test
    public void launcherButtonsOpenEachCategory() {
        // setupActivity runs the home screen through create, start and resume, so the buttons
        // exist before they are looked up.
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        for (Object[] screen : SCREENS) {
            TextView button = home.findViewById((int) screen[0]);
            assertEquals(screen[1], button.getText().toString());
            button.performClick();
            // getNextStartedActivity removes and returns the oldest recorded Intent, so each
            // click's Intent is read before the next click; a click that started nothing gives
            // null and fails on getComponent.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) screen[2]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void eachCategoryShowsItsRecipesOnceAndOpensThem() {
        // All categories share one in-memory tree for the whole test, but each writes only under
        // its own node, so the counts of 1, 2 and 2 below hold per category.
        for (Object[] screen : SCREENS) {
            String node = (String) screen[3];
            // The first record is written before the screen starts, so it can only arrive through
            // the listener's first delivery, which is posted to the main looper when the listener
            // is added.
            FirebaseDatabase.getInstance().getReference(node).child("1")
                    .setValue(new RecipeModel1("Dhokla", "Steam the batter", "file:///dhokla.png"));
            @SuppressWarnings("unchecked")
            ActivityController<? extends AppCompatActivity> controller =
                    Robolectric.buildActivity((Class<? extends AppCompatActivity>) screen[2]).setup();
            AppCompatActivity activity = controller.get();
            // Idling runs the posted delivery; without it the screen has received no data yet.
            shadowOf(Looper.getMainLooper()).idle();
            // Passing the node as the message names the failing category.
            assertEquals(node, View.INVISIBLE, activity.findViewById((int) screen[5]).getVisibility());

            // A later change under the node shows each recipe once.
            FirebaseDatabase.getInstance().getReference(node).child("2")
                    .setValue(new RecipeModel1("Thepla", "Roll the dough", "file:///thepla.png"));
            // The write posts a fresh delivery of the whole node, holding children 1 and 2; a
            // screen that appended each delivery instead of replacing its list would count 1 + 2 =
            // 3, not 2.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView grid = activity.findViewById((int) screen[4]);
            assertEquals(node, 2, grid.getAdapter().getItemCount());
            // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
            // grid must have laid out both rows by the time idle returns.
            View card = grid.findViewHolderForAdapterPosition(1).itemView;
            // Position 1 holds child "2" because children come back in key order, "1" before "2".
            assertEquals("Thepla", ((TextView) card.findViewById(R.id.spinnerT1)).getText().toString());
            assertEquals("Roll the dough", ((TextView) card.findViewById(R.id.l1)).getText().toString());

            // The click is made on the c1 view inside the card, not on the card's root view.
            card.findViewById(R.id.c1).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(RecipeShow.class.getName(), opened.getComponent().getClassName());
            assertEquals("Thepla", opened.getStringExtra("Title"));
            assertEquals("Roll the dough", opened.getStringExtra("Recipe"));
            assertEquals("file:///thepla.png", opened.getStringExtra("Image"));

            // A closed screen is told of no more changes.
            controller.destroy();
            // destroy() must have removed the screen's listener; otherwise this write to child 3
            // would post a delivery and raise the count to 3.
            FirebaseDatabase.getInstance().getReference(node).child("3")
                    .setValue(new RecipeModel1("Khakhra", "Roast the thin roti", "file:///khakhra.png"));
            shadowOf(Looper.getMainLooper()).idle();
            // The grid reference outlives the destroyed activity, so its adapter still reports the
            // count from the last delivery, 2.
            assertEquals(node, 2, grid.getAdapter().getItemCount());
        }
    }
}
