package app.mood.ui;

import com.seldevex.app.mood.NotesFragmentA;
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding;
import com.seldevex.datasource.vo.TrackLine;
import com.seldevex.map.core.LocationPoint;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Pushes the point lists of two track lines into the fragment's two track views.
 */
public final class TrackLineSyncCoroutine extends K6.i implements R6.o_2 {
    public Object scope;

    public final NotesFragmentA notesFragment;

    public final E6.l tracks;

    public TrackLineSyncCoroutine(E6.l pair, NotesFragmentA notesFragmentA, Continuation continuation) {
        super(2, continuation);
        this.notesFragment = notesFragmentA;
        this.tracks = pair;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TrackLineSyncCoroutine coroutine = new TrackLineSyncCoroutine(tracks, notesFragment, continuation);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TrackLineSyncCoroutine) create((m8.A_2) scope, (Continuation) continuation)).invokeSuspend(E6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        J6.a_2 coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;


        Ga.h_2.G(value);
        m8.A_2 scope = (m8.A_2) this.scope;
        // Both fields of the pair are cast to TrackLine. Anything else throws ClassCastException.
        List<LocationPoint> list = ((TrackLine) tracks.a).getPoints();
        List<LocationPoint> list2 = ((TrackLine) tracks.b).getPoints();

        // This updates views, so it must run on the main thread. The first track goes to the first
        // view and the second track to the second.
        NotesFragmentA notesFragmentA = notesFragment;
        ((MoodFragmentNew2NoteLayoutBinding) notesFragmentA.getBinding()).firstTrackView.setData(list);
        ((MoodFragmentNew2NoteLayoutBinding) notesFragmentA.getBinding()).secondTrackView.setData(list2);
        return E6.D_2.a;
    }
}
