/*
 * Adapts one of three checks to a java.util.function.Predicate, choosing the check by the integer
 * mode and casting the captured object to suit it. Modes 0 and 1 test an intent or an activity
 * against a captured set of activity filters. Any other mode delegates to a captured handler.
 */
package androidx.window.embedding;

import app.mood.ui.PostContentTextHandler;

import android.app.Activity;
import android.content.Intent;

import java.util.Set;
import java.util.function.Predicate;

/** Predicate that dispatches to one of three checks, chosen by {@code a}. */
public final class a_2 implements Predicate {
    public final int a;
    public final Object b;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.a;
        Object obj2 = this.b;
        switch (i) {
            case 0:
                Set set = (Set) obj2;
                Intent intent = (Intent) obj;
                // Passes as soon as one filter matches. An empty set makes anyMatch return false.
                return set.stream().anyMatch(filter -> ((ActivityFilter) filter).matchesIntent(intent));
            case 1:
                Set set3 = (Set) obj2;
                Activity activity = (Activity) obj;
                return set3.stream().anyMatch(filter -> ((ActivityFilter) filter).matchesActivity(activity));
            default:
                return ((Boolean) ((PostContentTextHandler) obj2).invoke(obj)).booleanValue();
        }
    }
}
