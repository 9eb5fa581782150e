package androidx.window.embedding;

import android.util.Pair;
import android.app.Activity;
import android.content.Intent;

import java.util.Set;
import java.util.function.Predicate;

import org.jsoup.nodes.Element;

import org.jsoup.select.Evaluator;

/** Predicate over two captured values that dispatches to one of three checks, chosen by {@code a}. */
public final class c_2 implements Predicate {
    /**
     * Cases 0 and 1 expect b to be an EmbeddingAdapter, c a Set and the tested object a Pair.
     * Other values expect b to be a matcher and c an Element.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public c_2(Object obj, Object obj2, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.a;
        Object obj2 = this.c;
        Object obj3 = this.b;
        switch (i) {
            case 0:
                EmbeddingAdapter embeddingAdapter = (EmbeddingAdapter) obj3;
                Set set = (Set) obj2;
                Pair pair = (Pair) obj;
                return set.stream().anyMatch(filter -> ((SplitPairFilter) filter).matchesActivityPair((Activity) pair.first, (Activity) pair.second));
            case 1:
                EmbeddingAdapter embeddingAdapter2 = (EmbeddingAdapter) obj3;
                Set set3 = (Set) obj2;
                Pair pair2 = (Pair) obj;
                return set3.stream().anyMatch(filter -> ((SplitPairFilter) filter).matchesActivityIntentPair((Activity) pair2.first, (Intent) pair2.second));
            default:
                // The captured c goes first and the tested object second. Keep this order when
                // changing the call.
                return ((Evaluator) obj3).matches((Element) obj2, (Element) obj);
        }
    }
}
