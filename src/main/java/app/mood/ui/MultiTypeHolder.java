/*
 * Wraps one untyped target whose role varies by kind, and most methods cast target to the type
 * they need: an HTTP connection, a file descriptor, a ScheduleDelegate, a disk cache editor, a
 * block displayer, the Nitrite catalog map or a click callback. A holder therefore supports only
 * the methods matching the object it was built with; a casting method called on a holder built
 * around another object throws ClassCastException, or NullPointerException when target is null.
 * onItemClick picks its callback type from kind, and toString names two kinds. recycle is the only
 * method that stores target after construction.
 */
package app.mood.ui;

import android.os.ParcelFileDescriptor;
import android.view.View;

import adapter.ItemHandler;
import callbacks.TripTipsClickListener;
import app.ui.cell.CitySelectClickListener;
import app.ui.cell.OtherCityClickHandler;
import app.trip.data.CommonUtils;
import app.ui.dispatch.ViewActionHandler;
import app.ui.edit.EditTipsClickHandler;
import guide.GuideConfig;
import listener.ItemClickListener;
import loader.RequestLoader;
import app.mood.LocationsDialogAction;
import app.report.CheckDaoImpl;
import schedule.ScheduleDelegate;
import slide.SlideListener;

import com.seldevex.android.base.views.slide.SlideLayout;

import java.io.FileNotFoundException;
import java.io.OutputStream;
import me.panpf.sketch.SLog;
import me.panpf.sketch.util.DiskLruCache;
import me.panpf.sketch.util.SketchUtils;
import me.panpf.sketch.zoom.BlockDisplayer;
import me.panpf.sketch.zoom.block.Block;
import me.panpf.sketch.zoom.block.BlockManager;
import me.panpf.sketch.zoom.block.DecodeHandler;
import org.dizitart.no2.collection.Document;
import org.dizitart.no2.common.tuples.Pair;
import org.dizitart.no2.store.NitriteMap;
import org.dizitart.no2.store.NitriteStore;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.channels.FileChannel;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Shared implementation whose behaviour is selected by kind.
public final class MultiTypeHolder implements ItemHandler, SlideListener, ItemClickListener {
    /**
     * Chooses the callback type in onItemClick and the name in toString; the store constructor
     * fixes it at 6.
     */
    public final int kind;
    /**
     * Not final: constructors without a target leave it null, and recycle fills it only while it
     * is still null.
     */
    public Object target;

    /**
     * Leaves target null, so the first request passed to recycle becomes the held one.
     */
    public MultiTypeHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public MultiTypeHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Opens the "$nitrite_catalog" map keyed by String with Document values, which removeMapName
     * later edits.
     */
    public MultiTypeHolder(NitriteStore<?> store) {
        this.kind = 6;
        this.target = store.openMap("$nitrite_catalog", String.class, Document.class);
    }

    /**
     * Kind 12 starts with an empty HashSet, any other kind with a fresh GuideConfig.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                this.target = new HashSet<>();
                break;
            default:
                this.target = new GuideConfig();
                break;
        }
    }

    /**
     * Closes the connection's input stream through SketchUtils.close; an IOException from
     * getInputStream is printed, not thrown, so callers see no failure.
     */
    public void readResponseQuietly() {
        try {
            SketchUtils.close(((HttpURLConnection) this.target).getInputStream());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public FileChannel a() throws IOException {
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) this.target;
        // A stat size of -1 means the descriptor is not a regular file, so it is closed here
        // before throwing to avoid leaving it open.
        if (descriptor.getStatSize() == -1L) {
            descriptor.close();
            throw new IllegalArgumentException("Not a file: " + descriptor);
        }
        // From here the AutoCloseInputStream owns the descriptor and closes it when that stream is
        // closed.
        return new ParcelFileDescriptor.AutoCloseInputStream(descriptor).getChannel();
    }

    @Override
    public void onItemClick(View view, int index, Object item) {
        switch (this.kind) {
            case 0:
                Integer position = CommonUtils.boxChecked(view, index, item);
                MoodItemClickAction moodAction = (MoodItemClickAction) this.target;
                moodAction.invoke(view, position, item);
                break;
            case 1:
                position = CommonUtils.boxChecked(view, index, item);
                ViewActionHandler viewHandler = (ViewActionHandler) this.target;
                viewHandler.invoke(view, position, item);
                break;
            case 3:
                position = CommonUtils.boxChecked(view, index, item);
                ViewActionHandler viewHandler2 = (ViewActionHandler) this.target;
                viewHandler2.invoke(view, position, item);
                break;
            case 4:
                position = CommonUtils.boxChecked(view, index, item);
                LocationsDialogAction locationsAction = (LocationsDialogAction) this.target;
                locationsAction.invoke(view, position, item);
                break;
            case 10:
                position = CommonUtils.boxChecked(view, index, item);
                CitySelectClickListener citySelectListener = (CitySelectClickListener) this.target;
                citySelectListener.invoke(view, position, (com.seldevex.android.base.data.City) item);
                break;
            case 11:
                position = CommonUtils.boxChecked(view, index, item);
                OtherCityClickHandler otherCityHandler = (OtherCityClickHandler) this.target;
                otherCityHandler.invoke(view, position, (com.seldevex.android.base.data.City) item);
                break;
            case 13:
                position = CommonUtils.boxChecked(view, index, item);
                TripTipsClickListener tipsListener = (TripTipsClickListener) this.target;
                tipsListener.invoke(view, position, item);
                break;
            case 14:
                position = CommonUtils.boxChecked(view, index, item);
                TripTipsClickListener tipsListener2 = (TripTipsClickListener) this.target;
                tipsListener2.invoke(view, position, item);
                break;
            case 15:
                position = CommonUtils.boxChecked(view, index, item);
                TripTipsClickListener tipsListener3 = (TripTipsClickListener) this.target;
                tipsListener3.invoke(view, position, item);
                break;
            case 16:
                position = CommonUtils.boxChecked(view, index, item);
                ViewActionHandler viewHandler3 = (ViewActionHandler) this.target;
                viewHandler3.invoke(view, position, item);
                break;
            case 19:
                position = CommonUtils.boxChecked(view, index, item);
                ViewActionHandler viewHandler4 = (ViewActionHandler) this.target;
                viewHandler4.invoke(view, position, item);
                break;
            case 20:
                position = CommonUtils.boxChecked(view, index, item);
                EditTipsClickHandler editTipsHandler = (EditTipsClickHandler) this.target;
                editTipsHandler.invoke(view, position, item);
                break;
            case 21:
                position = CommonUtils.boxChecked(view, index, item);
                ViewActionHandler viewHandler5 = (ViewActionHandler) this.target;
                viewHandler5.invoke(view, position, item);
                break;
            case 22:
                position = CommonUtils.boxChecked(view, index, item);
                ViewActionHandler viewHandler6 = (ViewActionHandler) this.target;
                viewHandler6.invoke(view, position, item);
                break;
            default:
                position = CommonUtils.boxChecked(view, index, item);
                kotlin.jvm.functions.Function3 clickHandler = (kotlin.jvm.functions.Function3) this.target;
                clickHandler.invoke(view, position, item);
                break;
        }
    }

    @Override
    public void onSlideChanged(SlideLayout slideLayout, boolean added) {
        // true adds the layout to the delegate's slideLayouts and false removes it; onSlide routes
        // here too, so both callbacks keep the same collection in step.
        if (added) {
            ((ScheduleDelegate) this.target).slideLayouts.add(slideLayout);
        } else {
            ((ScheduleDelegate) this.target).slideLayouts.remove(slideLayout);
        }
    }

    @Override
    public boolean containsLayout(SlideLayout layout) {
        // Asks the same ScheduleDelegate that onSlideChanged updates.
        return ((ScheduleDelegate) this.target).containsLayout(layout);
    }

    /** As the list's slide listener: a row may slide when the delegate allows it. */
    @Override
    public boolean canSlide(SlideLayout slideLayout) {
        return ((ScheduleDelegate) this.target).isSlideAllowed(slideLayout);
    }

    /** As the list's slide listener: an opened or closed row is tracked as in onSlideChanged. */
    @Override
    public void onSlide(SlideLayout slideLayout, boolean flag) {
        onSlideChanged(slideLayout, flag);
    }

    /**
     * Aborts the held cache edit; the exceptions caught here are printed, not rethrown, so close
     * never reports a failed abort.
     */
    public void close() {
        try {
            ((DiskLruCache.Editor) this.target).abort();
        } catch (IOException | DiskLruCache.EditorChangedException | DiskLruCache.FileNotExistException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike close, lets every commit failure reach the caller through the declared exceptions.
     */
    public void commit() throws IOException, DiskLruCache.ClosedException, DiskLruCache.FileNotExistException, DiskLruCache.EditorChangedException {
        // The editor completes the edit: a failed one is dropped and its entry removed.
        ((DiskLruCache.Editor) this.target).commit();
    }

    public String headersToString() {
        // A missing or empty header map gives null rather than "[]".
        Map<String, List<String>> headerFields = ((HttpURLConnection) this.target).getHeaderFields();
        if (headerFields == null || headerFields.size() == 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder("[");
        for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
            // Length 1 means only "[" has been written, so the separator goes between entries and
            // never before the first.
            if (builder.length() != 1) {
                builder.append(", ");
            }
            builder.append("{");
            // A null key, which HttpURLConnection may use for the status line, is appended as the
            // text null.
            builder.append(entry.getKey());
            builder.append(":");
            List<String> values = entry.getValue();
            // An empty value list prints nothing after the colon, one value prints bare, and more
            // print in List form; for example Server with [x] and Accept with [a, b] give
            // [{Server:x}, {Accept:[a, b]}].
            if (values.size() == 0) {
                builder.append("");
            } else if (values.size() == 1) {
                builder.append(values.get(0));
            } else {
                builder.append(values.toString());
            }
            builder.append("}");
        }
        return builder.append("]").toString();
    }

    public OutputStream openEditStream() throws IOException {
        // The editor opens its first value's stream under the cache lock, and throws if it is no
        // longer the entry's editor.
        return ((DiskLruCache.Editor) this.target).newOutputStream(0);
    }

    public void onDecodeError(Block block, DecodeHandler.DecodeErrorException result) {
        BlockDisplayer displayer = (BlockDisplayer) this.target;
        // Only while the displayer is running does its block manager take the failed block back
        // (it logs the cause, drops the block from its blocks and returns it to the pool). Otherwise
        // the error is only logged. Both are private to the displayer, so they are read reflectively.
        if ((Boolean) displayerField(displayer, "running")) {
            ((BlockManager) displayerField(displayer, "blockManager")).decodeError(block, result);
            return;
        }
        SLog.w("BlockDisplayer", "stop running. decodeError. block=%s", block.getInfo());
    }

    /**
     * Reads a field declared on BlockDisplayer itself, opening it with setAccessible; any
     * reflective failure, such as a missing name, becomes an unchecked IllegalStateException
     * carrying the cause.
     */
    private static Object displayerField(BlockDisplayer displayer, String name) {
        try {
            java.lang.reflect.Field field = BlockDisplayer.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(displayer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Clears the instance and keeps it for reuse if no instance is held yet.
    public void recycle(PooledRequest request) {
        // The text fields and icon are dropped, but the loader is cancelled and the writer called
        // with two nulls rather than dropped, so both must be non-null or recycle throws
        // NullPointerException partway through.
        request.title = null;
        request.subtitle = null;
        request.content = null;
        request.extra = null;
        request.icon = null;
        ((RequestLoader) request.loader).cancel();
        request.footer = null;
        ((kotlin.jvm.functions.Function2) request.writer).invoke(null, null);
        request.callback = null;
        // Only the first request recycled while target is null is kept; later requests are still
        // cleared but not stored, since nothing here sets target back to null.
        if (this.target == null) {
            this.target = request;
        }
    }

    public void removeMapName(String name) {
        // Scans the catalog entries in order; an entry without a mapNames set counts as empty and
        // is skipped.
        NitriteMap<String, Document> catalogMap = (NitriteMap<String, Document>) this.target;
        for (Pair<String, Document> entry : catalogMap.entries()) {
            String key = entry.getFirst();
            Set mapNames = entry.getSecond().get("mapNames", Set.class);
            if (mapNames == null) {
                mapNames = new HashSet<>();
            }
            // At the first entry listing name, it removes it and rewrites that key with a new
            // document built only from the reduced mapNames, then stops, so later entries listing
            // the same name keep it.
            if (mapNames.contains(name)) {
                mapNames.remove(name);
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("mapNames", mapNames);
                catalogMap.put(key, Document.createDocument(map));
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Kinds 23 and 25 return fixed names; every other kind uses Object's class-name-and-hash
        // form.
        switch (this.kind) {
            case 23:
                return "HelperFactory";
            case 25:
                return "UriModelManager";
            default:
                return super.toString();
        }
    }
}
