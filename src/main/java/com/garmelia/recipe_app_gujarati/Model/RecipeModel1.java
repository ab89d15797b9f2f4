/*
 * Written and read by reflection. The database tree stores one property per get method, and
 * rebuilds an instance through the no-argument constructor and the matching set methods. A new
 * field therefore needs both accessors, or it is lost on one side.
 */
package com.garmelia.recipe_app_gujarati.Model;

/**
 * One recipe as a database child holds it: title, recipe text and the image's download URL.
 */
public class RecipeModel1 {
    private String title;
    private String recipe;
    private String image;

    public RecipeModel1() {
    }

    public RecipeModel1(String title, String recipe, String image) {
        this.title = title;
        this.recipe = recipe;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRecipe() {
        return recipe;
    }

    public void setRecipe(String recipe) {
        this.recipe = recipe;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
