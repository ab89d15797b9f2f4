/*
 * Nothing beyond RecipeModel1; its three string properties are the whole record.
 */
package com.garmelia.recipe_app_gujarati.Model;

public class SouthModel extends RecipeModel1 {
}
