/*
 * Coroutine body that hands two track lines to the note fragment's views. The first element of the
 * pair goes to firstTrackView and the second to secondTrackView. invoke makes a fresh instance
 * through create, which carries the pair and the fragment and records the scope, then runs
 * invokeSuspend without suspending. Because views are set here directly, Android's rule that views
 * are touched only from the UI thread applies to whichever dispatcher runs this.
 */
package app.mood.ui;

import com.seldevex.app.mood.NotesFragmentA;
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding;
import com.seldevex.datasource.vo.TrackLine;
import com.seldevex.map.core.LocationPoint;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TrackLineSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public final NotesFragmentA notesFragment;

    /**
     * Both elements must be TrackLine instances, or the casts throw ClassCastException.
     */
    public final Pair tracks;

    public TrackLineSyncCoroutine(Pair pair, NotesFragmentA notesFragmentA, Continuation continuation) {
        super(2, continuation);
        this.notesFragment = notesFragmentA;
        this.tracks = pair;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Carries the same pair and fragment into the new instance.
        TrackLineSyncCoroutine coroutine = new TrackLineSyncCoroutine(tracks, notesFragment, continuation);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TrackLineSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;


        ResultKt.throwOnFailure(value);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // Only the point lists are passed on; the rest of each TrackLine is not used here.
        List<LocationPoint> list = ((TrackLine) tracks.getFirst()).getPoints();
        List<LocationPoint> list2 = ((TrackLine) tracks.getSecond()).getPoints();

        NotesFragmentA notesFragmentA = notesFragment;
        ((MoodFragmentNew2NoteLayoutBinding) notesFragmentA.getBinding()).firstTrackView.setData(list);
        ((MoodFragmentNew2NoteLayoutBinding) notesFragmentA.getBinding()).secondTrackView.setData(list2);
        return Unit.INSTANCE;
    }
}
