/*
 * Pulls web links out of a text inside a coroutine scope and returns them as a list of strings.
 * create copies the view model and text into a fresh instance bound to the scope. invoke runs that
 * instance's body at once, and the body never suspends.
 */
package app.bookmark.model;

import com.seldevex.v.ui.main.vm.BookmarkViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UrlExtractLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final BookmarkViewModel viewModel;
    public final String text;

    public UrlExtractLambda(BookmarkViewModel bookmarkViewModel, String input, Continuation continuation) {
        super(2, continuation);
        this.viewModel = bookmarkViewModel;
        this.text = input;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UrlExtractLambda urlExtractLambda = new UrlExtractLambda(this.viewModel, this.text, continuation);
        urlExtractLambda.scope = value;
        return urlExtractLambda;
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        return ((UrlExtractLambda) create((kotlinx.coroutines.CoroutineScope) value, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        this.viewModel.getClass();
        String input = this.text;
        List list;
        // A null text gives an empty immutable list rather than an exception.
        if (input == null) {
            list = Collections.emptyList();
        } else {
            // Collects every http(s) URL found in the text
            ArrayList matches = new ArrayList<>();
            // A match needs an http or https prefix. Then comes either a dotted host ending in a
            // label of 2 to 6 letters or four groups of 1 to 3 digits, followed by optional ports
            // and an optional path. The pattern is compiled again on every call.
            Matcher matcher = Pattern.compile("((http|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?")
                    .matcher(input);
            while (matcher.find()) {
                // Matches are added in order of appearance and duplicates are kept, so a text with
                // the same link twice yields two entries.
                matches.add(matcher.group());
            }
            list = matches;
        }
        return list;
    }
}
