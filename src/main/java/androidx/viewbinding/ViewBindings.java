package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public class ViewBindings {
  private ViewBindings() {}

  /**
   * Finds a child view with the given {@code id}.
   *
   * @param view The view to search.
   * @param id The id to find.
   * @param <T> The view type to cast it to.
   *
   * @return The found view or {@code null} if no such view exists.
   */
  @Nullable
  public static <T extends View> T findChildViewById(View view, @IdRes int id) {
    if (!(view instanceof ViewGroup)) {
      return null;
    }

    ViewGroup viewGroup = (ViewGroup) view;
    // Only the children are searched, so the given view itself never matches. The first child
    // subtree holding the id wins.
    for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
      View result = viewGroup.getChildAt(i).findViewById(id);
      if (result != null) {
        // Unchecked cast: a wrong T fails only where the caller uses the result.
        return (T) result;
      }
    }
    return null;
  }
}
