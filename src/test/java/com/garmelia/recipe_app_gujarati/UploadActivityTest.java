/*
 * Runs UploadActivity against the in-memory storage and database. The Nasta screen must open it,
 * and a missing image or category must be refused with a toast. An unreadable pick must fail the
 * upload and dismiss the progress dialog. A good pick must be copied under the chosen category's
 * folder and then appear as a card on the Cake screen. Nothing answers the picker Intent, so each
 * result is fed back by hand with receiveResult.
 */
package com.garmelia.recipe_app_gujarati;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmelia.recipe_app_gujarati.Activities.RecipeActivity6;
import com.garmelia.recipe_app_gujarati.Activities.RecyclerView1;
import com.garmelia.recipe_app_gujarati.Activities.UploadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UploadActivityTest {
    @Test
    public void nastaScreenOpensUpload() {
        RecyclerView1 nasta = Robolectric.setupActivity(RecyclerView1.class);
        nasta.findViewById(R.id.upload_btn).performClick();
        assertEquals(UploadActivity.class.getName(),
                shadowOf(nasta).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAnImageSubmitAndACancelledPickToast() {
        UploadActivity upload = Robolectric.setupActivity(UploadActivity.class);
        upload.findViewById(R.id.Submit_btn).performClick();
        // The spinner still shows its prompt too, so this toast shows that the image check comes
        // before the category check.
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());

        // Clearing the last toast means the next assertion can only pass on a toast shown by the
        // cancelled pick.
        ShadowToast.reset();
        upload.findViewById(R.id.Select_btn).performClick();
        // A cancelled result carries no data Intent, so the activity has to toast here without
        // reading a URI from it.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnreadableImageFailsTheUploadAndClosesTheDialog() {
        UploadActivity upload = Robolectric.setupActivity(UploadActivity.class);
        upload.findViewById(R.id.Select_btn).performClick();
        // The URI names a file never written, so the content resolver cannot open it and the
        // storage write returns a failed task.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(upload.getCacheDir(), "gone.png"))));
        ((Spinner) upload.findViewById(R.id.spinner)).setSelection(1);
        // Selection 1 is past the prompt, so the image is the only thing left to fail.
        upload.findViewById(R.id.Submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the one shown for this upload; it has to be dismissed on failure as
        // well as on success.
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        assertEquals("Image Upload Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadsTheImageThenTheRecipeUnderTheCategory() throws Exception {
        UploadActivity upload = Robolectric.setupActivity(UploadActivity.class);
        File picked = new File(upload.getCacheDir(), "pick.png");
        // The path is relative, so the test must run with the module folder as working directory;
        // the bytes are kept to compare with the stored copy.
        byte[] image = Files.readAllBytes(new File("src/main/res/drawable/bg.png").toPath());
        Files.write(picked.toPath(), image);

        upload.findViewById(R.id.Select_btn).performClick();
        Intent pick = shadowOf(upload).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ImageView preview = upload.findViewById(R.id.Select_Image);
        // The preview is filled off the main thread, so the loop polls up to 100 rounds of 50 ms,
        // 5 seconds in all, idling the main looper each round to run what was posted.
        for (int i = 0; i < 100 && preview.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(preview.getDrawable());

        // With the prompt still selected nothing is stored.
        upload.findViewById(R.id.Submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Select Recipe Category", ShadowToast.getTextOfLatestToast());
        // Had the prompt text been taken as a category, the image would have been copied into a
        // folder named after it; its absence shows nothing was stored.
        assertFalse(new File(upload.getFilesDir(), "Select Recipe Category").exists());

        ((Spinner) upload.findViewById(R.id.spinner)).setSelection(5);
        shadowOf(Looper.getMainLooper()).idle();
        // findViewById returns the spinner's selected label, which shares the spinnerT1 id with
        // the list cards' title; position 5 reads Cake Recipe.
        assertEquals("Cake Recipe", ((TextView) upload.findViewById(R.id.spinnerT1)).getText().toString());
        ((EditText) upload.findViewById(R.id.Title_Text)).setText("Eggless Cake");
        ((EditText) upload.findViewById(R.id.Recipe_Text)).setText("Mix, then bake for 30 minutes");
        upload.findViewById(R.id.Submit_btn).performClick();
        // The upload's completion callbacks run on the main looper, so it is idled before anything
        // stored is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The picked file's name, pick.png, is kept under a folder named after the category.
        File stored = new File(upload.getFilesDir(), "Cake Recipe/pick.png");
        assertArrayEquals(image, Files.readAllBytes(stored.toPath()));
        // The Cake screen is started after the upload, so its first delivery already holds the
        // recipe; both activities share the same tree.
        RecipeActivity6 cakes = Robolectric.setupActivity(RecipeActivity6.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = cakes.findViewById(R.id.r6);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(cakes).getNextStartedActivity();
        assertEquals("Eggless Cake", opened.getStringExtra("Title"));
        assertEquals("Mix, then bake for 30 minutes", opened.getStringExtra("Recipe"));
        // The Image extra is the stored copy's file URI, so the recipe was written only after
        // storage returned that URI.
        assertEquals(Uri.fromFile(stored).toString(), opened.getStringExtra("Image"));

        // A second recipe sent within the same second is kept beside the first.
        upload.findViewById(R.id.Submit_btn).performClick();
        // The same pick.png is copied again and replaces the existing file rather than failing.
        shadowOf(Looper.getMainLooper()).idle();
        // The Cake screen's listener is still registered, so it receives the second write and the
        // count goes from 1 to 2 without restarting the screen.
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
