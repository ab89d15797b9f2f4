/*
 * Declares nothing of its own, so it carries only RecipeModel1's three strings.
 */
package com.garmelia.recipe_app_gujarati.Model;

public class IceModel extends RecipeModel1 {
}
