/*
 * Starts RecipeShow with the three extras the list screens pass, Title, Recipe and Image. It
 * checks that the title and recipe text land in their views, and that the share button sends the
 * recipe as plain text.
 */
package com.garmelia.recipe_app_gujarati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.garmelia.recipe_app_gujarati.RecipeShow.RecipeShow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecipeShowTest {
    @Test
    public void showsTheRecipeAndSharesItsTextAsPlainText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeShow.class)
                .putExtra("Title", "Khaman").putExtra("Recipe", "Steam the gram flour batter")
                .putExtra("Image", "file:///khaman.png");
        RecipeShow show = Robolectric.buildActivity(RecipeShow.class, intent).setup().get();
        assertEquals("Khaman", ((TextView) show.findViewById(R.id.t3)).getText().toString());
        assertEquals("Steam the gram flour batter", ((TextView) show.findViewById(R.id.t2)).getText().toString());

        show.findViewById(R.id.fBtn).performClick();
        Intent shared = shadowOf(show).getNextStartedActivity();
        // Asserting ACTION_SEND on the started Intent means the screen starts the send Intent
        // itself, not wrapped in a chooser.
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("text/plain", shared.getType());
        // Only containment is checked, so the shared text may put the title or other words around
        // the recipe.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("Steam the gram flour batter"));
    }
}
