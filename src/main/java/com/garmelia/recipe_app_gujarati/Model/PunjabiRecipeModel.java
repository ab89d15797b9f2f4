/*
 * An empty subclass: title, recipe and image come wholly from RecipeModel1.
 */
package com.garmelia.recipe_app_gujarati.Model;

public class PunjabiRecipeModel extends RecipeModel1 {
}
