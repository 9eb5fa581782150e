package androidx.window.embedding;

import android.util.Pair;

import java.util.Set;
import java.util.function.Predicate;

import elements.Element2;

import matchers.EmbeddingRuleMatcher;

/** Predicate over two captured values that dispatches to one of three checks, chosen by {@code a}. */
public final class c_2 implements Predicate {
    /**
     * Cases 0 and 1 expect b to be an EmbeddingAdapter, c a Set and the tested object a Pair.
     * Other values expect b to be a matcher and c an Element2.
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
                return EmbeddingAdapter.a(embeddingAdapter, set, pair);
            case 1:
                EmbeddingAdapter embeddingAdapter2 = (EmbeddingAdapter) obj3;
                Set set3 = (Set) obj2;
                Pair pair2 = (Pair) obj;
                return EmbeddingAdapter.d(embeddingAdapter2, set3, pair2);
            default:
                // The captured c goes first and the tested object second. Keep this order when
                // changing the call.
                return ((EmbeddingRuleMatcher) obj3).matches((Element2) obj2, (Element2) obj);
        }
    }
}
