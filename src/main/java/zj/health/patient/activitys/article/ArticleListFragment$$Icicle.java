/*
 * Saves ArticleListFragment's id into a Bundle under a key that starts with BASE_KEY, and restores
 * it; a null bundle leaves id unchanged.
 */
package zj.health.patient.activitys.article;

import android.os.Bundle;

final class ArticleListFragment$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.article.ArticleListFragment$$Icicle.";

  private ArticleListFragment$$Icicle() {
  } 

  public static void saveInstanceState(zj.health.patient.activitys.article.ArticleListFragment target, Bundle outState) {
    outState.putInt(BASE_KEY + "id", target.id);
  }

  public static void restoreInstanceState(zj.health.patient.activitys.article.ArticleListFragment target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }

    // A missing key gives 0.
    target.id = savedInstanceState.getInt(BASE_KEY + "id");
  }
}
