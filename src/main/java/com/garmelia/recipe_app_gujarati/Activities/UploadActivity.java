/*
 * Lets the user pick an image, choose a recipe category and enter a title and recipe text, then
 * stores the image in Firebase Storage and the recipe in Firebase Realtime Database. The spinner's
 * choice is copied into the text view t1, and that text names both the Storage folder and the
 * database node, so both writes land under the same category. onActivityResult keeps the picked
 * image in uri. UploadImage uploads the file, fetches its download URL into ImageUrl, and only
 * then calls UploadRecipe, so the saved record carries that URL.
 */
package com.garmelia.recipe_app_gujarati.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.garmelia.recipe_app_gujarati.Model.RecipeModel1;
import com.garmelia.recipe_app_gujarati.R;

import java.util.ArrayList;
import java.util.List;

public class UploadActivity extends AppCompatActivity {

    ImageView Select_Image;
    Button Submit_btn;
    Button Select_btn;
    /**
     * Holds the picked image; it stays null until a pick succeeds, and UploadImage stops while it
     * is null.
     */
    Uri uri;
    EditText Title_Text,Recipe_Text;
    Spinner spinner;
    /**
     * Mirrors the spinner's current label; its text, not the spinner itself, is read for the
     * Storage and database paths.
     */
    TextView t1;
    ProgressDialog progressDialog;
    List<String> spinnerList;
    ArrayAdapter<String> spinnerAdapter;
     /**
      * Set only in the download-URL callback, just before UploadRecipe reads it into the model.
      */
     String ImageUrl;
    /**
     * Request code that onActivityResult matches to tell the image pick apart from other results.
     */
    private final static int PICK_IMAGE_REQUEST = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);


        Select_Image = findViewById(R.id.Select_Image);
        spinner = findViewById(R.id.spinner);
        Submit_btn = findViewById(R.id.Submit_btn);
        t1 = findViewById(R.id.spinnerT1);
        Select_btn = findViewById(R.id.Select_btn);
        Title_Text = findViewById(R.id.Title_Text);
        Recipe_Text = findViewById(R.id.Recipe_Text);
        spinnerList = new ArrayList<>();
        // Position 0 is a prompt, not a category; UploadImage refuses to go on while it is
        // selected.
        spinnerList.add("Select Recipe Category");
        spinnerList.add("Punjabi Recipe");
        spinnerList.add("South Recipe");
        spinnerList.add("Gujarati Recipe");
        spinnerList.add("Nasta Recipe");
        spinnerList.add("Cake Recipe");
        spinnerList.add("IceCream Recipe");

        spinnerAdapter= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Picking "Cake Recipe" at pos 5, for example, sets t1 to that text, which later
                // starts the Storage path "Cake Recipe/..." and names the database node.
                String item = adapterView.getItemAtPosition(pos).toString();
                t1.setText(item);

            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
       // Built once here, then shown and dismissed around each upload.
       progressDialog=new ProgressDialog(this);
       progressDialog.setTitle("Please Wait");
       progressDialog.setMessage("Uploading Recipe...");



    }
    /**
     * Takes a View, the shape of a click handler; it opens a picker for any image type, and the
     * answer returns to onActivityResult under PICK_IMAGE_REQUEST.
     */
    public void Select_Image(View view) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent,PICK_IMAGE_REQUEST);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All four checks must pass; a cancelled pick, another request code or an empty result
        // leaves uri unchanged and shows the prompt instead.
        if(requestCode == PICK_IMAGE_REQUEST && resultCode==RESULT_OK && data != null && data.getData() !=null){
            uri = data.getData();
            Glide.with(this)
                    .load(uri)
                    .into(Select_Image);
        }
        else{
            Toast.makeText(this, "Please Select Image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Validates first, then chains two async steps, the file upload and then the download-URL
     * lookup; the recipe is written only from the second step's success callback.
     */
    public void UploadImage() {
        if (uri == null) {
            Toast.makeText(this, "Please Select Image", Toast.LENGTH_SHORT).show();
            return;
        }
        // Position 0 is the prompt entry added first in onCreate.
        if (spinner.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please Select Recipe Category", Toast.LENGTH_SHORT).show();
            return;
        }

       // The object is stored at the category text followed by the last path segment of the picked
       // Uri.
       StorageReference storageReference = FirebaseStorage.getInstance().getReference().child(t1.getText().toString())
               .child(uri.getLastPathSegment());
        // Closes the dialog and tells the user when the image or its download URL can't be had.
        final OnFailureListener uploadFailed = new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                progressDialog.dismiss();
                Toast.makeText(UploadActivity.this, "Image Upload Failed", Toast.LENGTH_SHORT).show();
            }
        };
        // Shown before the upload starts; the success path and the shared failure listener both
        // dismiss it.
        progressDialog.show();
        storageReference.putFile(uri)
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                        // The URL needs a second request on the uploaded object's reference after
                        // the upload finishes.
                        Task<Uri> uriTask = taskSnapshot.getStorage().getDownloadUrl();
                        // The rest runs once the download URL is available.
                        uriTask.addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri urlImage) {
                                // ImageUrl must be set before UploadRecipe runs, because that
                                // method reads it.
                                ImageUrl = urlImage.toString();
                                UploadRecipe();
                                progressDialog.dismiss();
                                Toast.makeText(UploadActivity.this, "Image Uploaded", Toast.LENGTH_SHORT).show();
                            }
                        }).addOnFailureListener(uploadFailed);
                    }
                })
                .addOnFailureListener(uploadFailed);


    }

    /**
     * Takes a View, the shape of a click handler; all checks happen in UploadImage.
     */
    public void SubmitButton(View view) {
        UploadImage();


    }

    /**
     * Builds the model from the current title and recipe fields plus the ImageUrl set by the
     * upload step.
     */
    public void UploadRecipe(){
        RecipeModel1 recipeModel1 = new RecipeModel1(Title_Text.getText().toString(), Recipe_Text.getText().toString(),ImageUrl);
        // Each submission gets a new key of its own under the category, later ones sorting last.
        FirebaseDatabase.getInstance().getReference(t1.getText().toString()).push()
                .setValue(recipeModel1).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {

                // Only success is reported here; failures reach the listener attached after this
                // one.
                if (task.isSuccessful())
                {
                    Toast.makeText(UploadActivity.this, "Recipe Uploaded", Toast.LENGTH_SHORT).show();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Toast.makeText(UploadActivity.this, "hi", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
