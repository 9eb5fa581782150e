/*
 * Coroutine body that turns one stored travel note into export data. It parses the entity's JSON
 * content into a UINote and takes the title from its first header. It then walks the note's
 * content elements in order, turning them into markdown items: a heading, an image entry, or a
 * text paragraph followed by a newline. invoke builds a fresh instance through create, which
 * stores the scope, and then runs invokeSuspend, which finishes without suspending.
 */
package app.galvedex;

import androidx.core.text.HtmlCompat;
import com.blankj.utilcode.util.GsonUtils;

import app.export.ui.ExportData;
import com.seldevex.app.export.markdown.Heading;
import com.seldevex.app.export.markdown.Images;
import com.seldevex.app.export.markdown.Newline;
import com.seldevex.app.export.markdown.Text;
import com.seldevex.app.galvedex.vm.UIElement;
import com.seldevex.app.galvedex.vm.UINote;
import com.seldevex.app.galvedex.vm.UINoteHeader;
import com.seldevex.datasource.local.entities.TravelNoteEntity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class ExportNoteLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TravelNoteEntity entity;
    public Object scope;

    public ExportNoteLambda(Continuation continuation, TravelNoteEntity travelNoteEntity) {
        super(2, continuation);
        this.entity = travelNoteEntity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps each run's scope separate; the entity is shared with the
        // original instance.
        ExportNoteLambda exportNoteLambda = new ExportNoteLambda(continuation, this.entity);
        exportNoteLambda.scope = obj;
        return exportNoteLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExportNoteLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArrayList arrayList;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any parsing starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ArrayList arrayList2 = new ArrayList();
        UINote note = (UINote) GsonUtils.fromJson(this.entity.getContentJson(), UINote.class);
        // first() throws if the parsed note has no headers, so the export needs at least one
        // header.
        UINoteHeader header = (UINoteHeader) CollectionsKt.first(note.getHeaders());
        Iterator<UIElement> it = note.getContents().iterator();
        while (it.hasNext()) {
            UIElement element = (UIElement) it.next();
            // A title element becomes a level-1 heading that holds its text.
            if (element.isTitle()) {
                arrayList = arrayList2;
                arrayList.add(new Heading(element.getText(), 1));
            } else {
                arrayList = arrayList2;
            }
            // This is checked separately from the title test, so an element that is both a title
            // and an image adds a heading and an Images entry.
            if (element.isImage()) {
                arrayList.add(new Images(element.getWidth(), element.getHeight(), element.getText(), element.url()));
            }
            // A text paragraph (no image, not a title) is exported as text: its HTML as plain text.
            if (!element.isImage() && !element.isTitle() && element.isText()) {
                arrayList.add(new Text("\n", HtmlCompat.fromHtml(element.getText(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()));
                // A Newline after each paragraph keeps consecutive paragraphs apart in the output.
                arrayList.add(new Newline());
            }
            arrayList2 = arrayList;
        }
        // The items keep the order of the note's contents; the export also carries the header
        // title and the entity's creation time.
        return new ExportData(header.getTitle(), this.entity.getCreateTime(), arrayList2);
    }
}
