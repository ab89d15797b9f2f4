/*
 * Adds no members; it is RecipeModel1's title, recipe and image alone.
 */
package com.garmelia.recipe_app_gujarati.Model;

public class GujRecipeModel extends RecipeModel1 {
}
