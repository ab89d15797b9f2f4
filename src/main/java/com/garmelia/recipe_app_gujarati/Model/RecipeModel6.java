/*
 * Adds no fields or methods to RecipeModel1's title, recipe and image.
 */
package com.garmelia.recipe_app_gujarati.Model;

public class RecipeModel6 extends RecipeModel1 {
}
