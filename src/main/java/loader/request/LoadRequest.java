/*
 * Runs one stage of an image request on the current thread, chosen from runStatus: dispatch, load
 * or download. Each stage works on this object cast to DisplayRequest, checks isCanceled before
 * and after costly steps, and records progress through setStatus, which stops changing anything
 * once the request has finished. Dispatch picks the local path, a disk cache hit or a download.
 * Load tries the memory cache and then the decoder. Download fetches the data and then moves on to
 * decode or load. After load and download, requests that registered as free rides on the provider
 * stored under the same requestKey (load) or uri (download) are served from the memory cache or
 * disk cache, or are started again themselves.
 */
package loader.request;

import app.backup.CityDao;
import app.backup.DriveUploadRequest;
import app.backup.TripPlanStore;
import app.bitmap.BitmapInfoUtils;
import app.cache.ProcessedImageCache;
import app.decode.BitmapDecodeResult;
import app.decode.DecodeException;
import app.decode.DecodeResult;
import app.decode.GifDecodeResult;
import app.dispatch2.TypedDispatcher;
import app.display.DisplayResult;
import app.download.DownloadException;
import app.enums.VelbeRenAlignmentType;
import app.errors.ErrorCause;
import app.entity.TaskDispatcher;
import app.http.ImageDownloader;
import app.image2.SketchConfiguration;
import app.image2.SketchLog;
import app.pool.BitmapPoolUtils;
import app.uri.KeyGenerator;
import app.util2.CacheEntry;
import app.util2.CacheEntryDrawable;
import app.util2.GifImage;
import app.util2.GifInfoProvider;

import android.graphics.Bitmap;

import java.util.HashSet;
import java.util.WeakHashMap;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.request.CanceledException;
import me.panpf.sketch.request.DisplayOptions;
import me.panpf.sketch.request.DisplayRequest;
import me.panpf.sketch.request.ImageFrom;

import pl.droidsonroids.gif.GifDrawable;

/**
 * The request is itself the Runnable for its current stage; subclasses supply cancellation and
 * abort while run drives the stages.
 */
public abstract class LoadRequest implements Runnable {
    public KeyGenerator keyGenerator;
    public Sketch sketch;
    public String logTag;
    /**
     * Selects the stage that run performs; 0 makes run return at once, and the default branch
     * names 1, 2 and 3 as DISPATCH, LOAD and DOWNLOAD.
     */
    public int runStatus;
    public String uri;

    /**
     * Progress code written through setStatus; 15, 16 and 17 count as finished, after which
     * setStatus and setErrorCause leave all state unchanged.
     */
    public int status;
    public int errorCause;

    /**
     * Filled lazily from uri by getCacheKey and null until then, so read it through that method.
     */
    public String cacheKey;
    /**
     * Used as the memory cache key, the key for looking up the display free-ride provider, and the
     * id in log lines.
     */
    public String requestKey;

    /**
     * RequestMessageHandler calls the listener's onCanceled for message 33003 only when this is
     * non-null.
     */
    public CanceledCause canceledCause;

    /**
     * Computes the key from keyGenerator on first use and reuses it afterwards; a null result is
     * not kept, so the next call computes it again.
     */
    public final String getCacheKey() {
        if (cacheKey == null) {
            cacheKey = keyGenerator.getDiskCacheKey(uri);
        }
        return cacheKey;
    }

    /**
     * Appended to every log line so each step shows which thread ran it.
     */
    public static String getThreadName() {
        return Thread.currentThread().getName();
    }

    /**
     * Consulted at each stage boundary in run; a true result ends the stage without calling fail.
     */
    public abstract boolean isCanceled();

    /**
     * @noinspection BooleanMethodIsAlwaysInverted
     */
    public final boolean isFinished() {
        // Reads status once, so all three comparisons see the same value.
        final int flag = status;
        return flag == 15 || flag == 17 || flag == 16;
    }

    /**
     * Stores and logs the cause only while the request is unfinished, so a late error cannot
     * overwrite a request already at status 15, 16 or 17.
     */
    public final void setErrorCause(int errorCause) {
        if (!isFinished()) {
            this.errorCause = errorCause;
            if (SketchLog.isLoggable(65538)) {
                SketchLog.debug(logTag, "Request error. %s. %s. %s", ErrorCause.nameOf(errorCause), getThreadName(), requestKey);
            }
        }
    }

    /**
     * Finished values stick: after setStatus(15), a later setStatus(12) leaves the status at 15.
     */
    public final void setStatus(int status) {
        if (!isFinished()) {
            this.status = status;
        }
    }

    /**
     * Called by RequestMessageHandler for message 33002 and when the bitmap of a drawable about to
     * be displayed turns out to be recycled.
     */
    public abstract void abort();

    @Override
    public final void run() {
        // With runStatus 0 there is no stage to run, and status is left untouched.
        if (runStatus == 0) {
            return;
        }
        // The mapped ordinal picks the stage; each case sets its entry status and then casts this
        // to DisplayRequest, so any other subclass reaching a case throws ClassCastException.
        switch (VelbeRenAlignmentType.ordinal(runStatus)) {
            case 0: {
                setStatus(2);
                DisplayRequest locationUpdate = (DisplayRequest) this;

                final String requestKey = locationUpdate.requestKey;
                // A request canceled before dispatch only logs and keeps status 2.
                if (locationUpdate.isCanceled()) {
                    if (SketchLog.isLoggable(65538)) {
                        SketchLog.debug(locationUpdate.logTag, "Request end before dispatch. %s. %s", getThreadName(), requestKey);
                    }
                } else {

                    locationUpdate.setStatus(3);
                    // Network URIs go through the disk cache and the downloader; all other URIs go
                    // straight to displayLocal.
                    if (locationUpdate.keyGenerator.isFromNet()) {
                        final Sketch sketch = locationUpdate.sketch;
                        ProcessedImageCache processedImageCache = sketch.getConfiguration().getProcessedImageCache();
                        DisplayOptions dataSet = locationUpdate.moodEvent;

                        // The getClass results are thrown away; these calls only throw
                        // NullPointerException when the cache or the options are null.
                        processedImageCache.getClass();
                        dataSet.getClass();

                        final SketchConfiguration configuration = sketch.getConfiguration();
                        // Cancellation is checked again before the disk cache is touched.
                        if (locationUpdate.isCanceled()) {
                            if (SketchLog.isLoggable(65538)) {
                                SketchLog.debug(locationUpdate.logTag, "Request end before dispatch. %s. %s", getThreadName(), requestKey);
                            }
                            break;
                        }

                        locationUpdate.moodEvent.getClass();

                        locationUpdate.setStatus(6);
                        // A disk cache hit skips the download; the entry is wrapped as a fetch
                        // result tagged DISK_CACHE and handed on to dispatchDecodeOrLoad.
                        TypedDispatcher diskCacheEntry = configuration.diskCache.get(locationUpdate.getCacheKey());
                        if (diskCacheEntry != null) {
                            if (SketchLog.isLoggable(65538)) {
                                SketchLog.debug(locationUpdate.logTag, "Dispatch. Disk cache. %s. %s", getThreadName(), locationUpdate.requestKey);
                            }
                            locationUpdate.fetchResult = new TaskDispatcher(diskCacheEntry, ImageFrom.DISK_CACHE);
                            locationUpdate.dispatchDecodeOrLoad();
                        } else {
                            if (SketchLog.isLoggable(65538)) {
                                SketchLog.debug(locationUpdate.logTag, "Dispatch. Download. %s. %s", getThreadName(), locationUpdate.requestKey);
                            }
                            // On a cache miss, startDownloadTask takes over and this stage does
                            // nothing more.
                            locationUpdate.startDownloadTask();
                        }
                    } else {
                        if (SketchLog.isLoggable(65538)) {
                            SketchLog.debug(locationUpdate.logTag, "Dispatch. Local image. %s. %s", getThreadName(), locationUpdate.requestKey);
                        }
                        locationUpdate.displayLocal();
                    }
                }
                break;
            }
            case 1: {
                // The load stage tries the memory cache, then the decoder, then releases any free
                // rides waiting on requestKey.
                setStatus(10);
                DisplayRequest locationUpdate = (DisplayRequest) this;
                final String requestKey = locationUpdate.requestKey;

                if (locationUpdate.isCanceled()) {
                    if (SketchLog.isLoggable(65538)) {
                        SketchLog.debug(locationUpdate.logTag, "Request end before decode. %s. %s", getThreadName(), requestKey);
                    }
                } else {
                    DisplayOptions moodEvent = locationUpdate.moodEvent;
                    moodEvent.getClass();

                    // The do-while(false) gives each step a break that skips the rest of the load
                    // while still reaching the free-ride handling after the loop.
                    do {
                        DecodeResult decodeResult;
                        final Sketch sketch = locationUpdate.sketch;

                        // from memory
                        locationUpdate.setStatus(11);
                        CityDao memoryCache = sketch.getConfiguration().getMemoryCache();
                        final CacheEntry cacheEntry = memoryCache.get(requestKey);
                        if (cacheEntry != null) {
                            me.panpf.sketch.decode.ImageAttrs attributes = cacheEntry.attributes;
                            // A cached entry is used unless gifEnabled is set and its MIME type is
                            // image/gif; with gifEnabled true and an image/gif entry, the cache is
                            // skipped and the decoder runs.
                            if (!moodEvent.gifEnabled || !"image/gif".equalsIgnoreCase((String) attributes.getMimeType())) {
                                if (!cacheEntry.isRecycled()) {
                                    if (SketchLog.isLoggable(65538)) {
                                        SketchLog.debug(locationUpdate.logTag, "From memory get drawable. bitmap=%s. %s. %s", cacheEntry.getInfo(), getThreadName(), requestKey);
                                    }
                                    // The entry is flagged as waiting for use before it is shown;
                                    // the finishWaitingUse call for display messages is in
                                    // RequestMessageHandler's 33001 case.
                                    cacheEntry.setWaitingUse(locationUpdate.logTag + ":waitingUse:fromMemory", true);
                                    locationUpdate.displayResult = new DisplayResult(new CacheEntryDrawable(cacheEntry), ImageFrom.MEMORY_CACHE, attributes);
                                    locationUpdate.finishDisplayFromMemory();
                                    break;
                                } else {
                                    // A recycled entry is evicted and logged, and control falls
                                    // through to the decoder.
                                    memoryCache.remove(requestKey);
                                    SketchLog.error(locationUpdate.logTag, "Memory cache drawable recycled. bitmap=%s. %s. %s", cacheEntry.getInfo(), getThreadName(), requestKey);
                                }
                            }
                        }

                        // A request canceled after the memory cache missed stops here, before any
                        // decoding work.
                        if (locationUpdate.isCanceled()) {
                            if (SketchLog.isLoggable(65538)) {
                                SketchLog.debug(locationUpdate.logTag, "Request end before decode. %s. %s", getThreadName(), requestKey);
                            }
                            break;
                        }

                        // decode
                        locationUpdate.setStatus(12);
                        // A DecodeException ends the stage through fail, with the cause the
                        // exception carries.
                        try {

                            decodeResult = sketch.getConfiguration().getDecoder().decode(locationUpdate);
                        } catch (DecodeException e) {
                            e.printStackTrace();
                            locationUpdate.fail(e.errorCause);
                            break;
                        }

                        if (decodeResult instanceof BitmapDecodeResult) {
                            BitmapDecodeResult bitmapDecodeResult = ((BitmapDecodeResult) decodeResult);
                            Bitmap bitmap = bitmapDecodeResult.bitmap;
                            // A bitmap already recycled when it is returned fails with cause 26,
                            // the code RequestMessageHandler gives the name BITMAP_RECYCLED.
                            if (bitmap.isRecycled()) {
                                me.panpf.sketch.decode.ImageAttrs attributes = decodeResult.getAttributes();
                                SketchLog.error(locationUpdate.logTag, "Decode failed because bitmap recycled. bitmapInfo: %s. %s. %s",
                                        BitmapInfoUtils.buildInfo(null, attributes.getWidth(), attributes.getHeight(), (String) attributes.getMimeType(), attributes.getExifOrientation(), bitmap, BitmapInfoUtils.getByteCount(bitmap), null), getThreadName(), requestKey);
                                locationUpdate.fail(26);
                            } else {
                                if (SketchLog.isLoggable(65538)) {
                                    me.panpf.sketch.decode.ImageAttrs attributes = decodeResult.getAttributes();
                                    SketchLog.debug(locationUpdate.logTag, "Decode success. bitmapInfo: %s. %s. %s",
                                            BitmapInfoUtils.buildInfo(null, attributes.getWidth(), attributes.getHeight(), (String) attributes.getMimeType(), attributes.getExifOrientation(), bitmap, BitmapInfoUtils.getByteCount(bitmap), null), getThreadName(), requestKey);
                                }
                                // If the request was canceled during decoding, the bitmap goes
                                // back to the bitmap pool instead of being kept.
                                if (locationUpdate.isCanceled()) {
                                    BitmapPoolUtils.freeBitmapToPool(bitmap, sketch.getConfiguration().getBitmapPool());
                                    if (SketchLog.isLoggable(65538)) {
                                        SketchLog.debug(locationUpdate.logTag, "Request end after decode. %s. %s", getThreadName(), requestKey);
                                    }
                                } else {
                                    // The bitmap, its attributes and extras are bundled into
                                    // bitmapResult before onDecodeSuccess is called.
                                    TripPlanStore tripPlanStore = new TripPlanStore();
                                    tripPlanStore.context = bitmap;
                                    tripPlanStore.descriptorState = decodeResult.getAttributes();
                                    tripPlanStore.tokenState = decodeResult.getExtras();
                                    locationUpdate.bitmapResult = tripPlanStore;
                                    locationUpdate.onDecodeSuccess();
                                }
                            }
                        } else if (decodeResult instanceof GifDecodeResult) {
                            GifImage gifImage = ((GifDecodeResult) decodeResult).gifImage;
                            final GifDrawable drawable = (GifDrawable) gifImage;

                            // A GIF drawable that is already recycled fails with cause 27, mapped
                            // from GIF_DRAWABLE_RECYCLED.
                            if (drawable.isRecycled()) {
                                SketchLog.error(locationUpdate.logTag, "Decode failed because gif drawable recycled. gifInfo: %s. %s. %s",
                                        ((GifInfoProvider) gifImage).getGifInfo(), getThreadName(), requestKey);
                                locationUpdate.fail(27);
                            } else {
                                if (SketchLog.isLoggable(65538)) {
                                    SketchLog.debug(locationUpdate.logTag, "Decode gif success. gifInfo: %s. %s. %s",
                                            ((GifInfoProvider) gifImage).getGifInfo(), getThreadName(), requestKey);
                                }
                                // A GIF decoded for a canceled request is recycled rather than
                                // stored.
                                if (locationUpdate.isCanceled()) {
                                    drawable.recycle();
                                    if (SketchLog.isLoggable(65538)) {
                                        SketchLog.debug(locationUpdate.logTag, "Request end after decode. %s. %s", getThreadName(), requestKey);
                                    }
                                } else {
                                    TripPlanStore tripPlanStore = new TripPlanStore();
                                    tripPlanStore.dataStore = gifImage;
                                    tripPlanStore.descriptorState = decodeResult.getAttributes();
                                    tripPlanStore.tokenState = decodeResult.getExtras();
                                    locationUpdate.bitmapResult = tripPlanStore;
                                    locationUpdate.onDecodeSuccess();
                                }
                            }
                        } else {
                            // Any other result type fails with cause 12, the code for
                            // DECODE_UNKNOWN_RESULT_TYPE.
                            SketchLog.error(locationUpdate.logTag, "Unknown DecodeResult type. %S. %s. %s",
                                    decodeResult.getClass().getName(), getThreadName(), requestKey);
                            locationUpdate.fail(12);
                        }
                    } while (false);
                }
                // Free-ride handling is reached after success, failure or early cancellation
                // alike, and runs whenever isDisplayDue is true.
                if (locationUpdate.isDisplayDue()) {
                    DriveUploadRequest freeRideManager = locationUpdate.sketch.getConfiguration().getFreeRideManager();
                    freeRideManager.getClass();
                    if (locationUpdate.isDisplayDue()) {
                        DisplayRequest displayProviderLocationUpdate;
                        // The provider is removed from the weak map while holding displayLock, so
                        // its free rides are taken only once; with a null map no provider is
                        // found.
                        synchronized (freeRideManager.displayLock) {
                            WeakHashMap displayProviders = (WeakHashMap) freeRideManager.displayProviders;
                            if (displayProviders != null) {
                                displayProviderLocationUpdate = (DisplayRequest) displayProviders.remove(locationUpdate.requestKey);
                                if (displayProviderLocationUpdate != null && SketchLog.isLoggable(65538)) {
                                    SketchLog.debug("FreeRideManager", "display. unregister free ride provider. %s", displayProviderLocationUpdate.describeDisplay());
                                }
                            } else {
                                displayProviderLocationUpdate = null;
                            }
                        }
                        // Each free ride that is not canceled is handled while holding its own
                        // monitor; a canceled one is only logged with a warning.
                        if (displayProviderLocationUpdate != null) {
                            HashSet displayFreeRides = displayProviderLocationUpdate.displayFreeRides;
                            if (displayFreeRides != null && displayFreeRides.size() != 0) {
                                String describeDisplay = displayProviderLocationUpdate.describeDisplay();
                                for (DisplayRequest freeRideRequest : (HashSet<DisplayRequest>) displayFreeRides) {
                                    if (!freeRideRequest.isCanceled()) {
                                        boolean callbackImmediate;
                                        synchronized (freeRideRequest) {
                                            freeRideRequest.moodEvent.getClass();
                                            CityDao memoryCache = freeRideRequest.sketch.getConfiguration().getMemoryCache();
                                            CacheEntry cacheEntry = memoryCache.get(freeRideRequest.requestKey);
                                            // A recycled cached entry is evicted and then treated
                                            // as a miss.
                                            if (cacheEntry != null && cacheEntry.isRecycled()) {
                                                memoryCache.remove(freeRideRequest.requestKey);
                                                SketchLog.error(freeRideRequest.logTag,
                                                        "memory cache drawable recycled. processFreeRideRequests. bitmap=%s. %s. %s",
                                                        cacheEntry.getInfo(), getThreadName(), freeRideRequest.requestKey);
                                                cacheEntry = null;
                                            }
                                            // Same GIF rule as the main path: a live non-GIF entry
                                            // finishes the ride from memory, and anything else
                                            // falls back to displayLocal, which is logged as
                                            // failed.
                                            if (cacheEntry != null
                                                    && (!freeRideRequest.moodEvent.gifEnabled || !"image/gif".equalsIgnoreCase((String) cacheEntry.attributes.getMimeType()))) {
                                                cacheEntry.setWaitingUse(freeRideRequest.logTag + ":waitingUse:fromMemory", true);
                                                freeRideRequest.displayResult = new DisplayResult(new CacheEntryDrawable(cacheEntry), ImageFrom.MEMORY_CACHE, cacheEntry.attributes);
                                                freeRideRequest.finishDisplayFromMemory();
                                                callbackImmediate = true;
                                            } else {
                                                freeRideRequest.displayLocal();
                                                callbackImmediate = false;
                                            }
                                        }
                                        if (SketchLog.isLoggable(65538)) {
                                            SketchLog.debug("FreeRideManager", "display. callback free ride. %s. %s  <-  %s",
                                                    callbackImmediate ? "success" : "failed", freeRideRequest.describeDisplay(), describeDisplay);
                                        }
                                        continue;
                                    }
                                    SketchLog.warn("FreeRideManager", "display. callback free ride. %s. %s  <-  %s",
                                            "canceled", freeRideRequest.describeDisplay(), describeDisplay);
                                }
                                // Emptying the set after the loop stops a later pass from serving
                                // the same requests again.
                                displayFreeRides.clear();
                            }
                        }
                    }
                }
                break;
            }
            // The download stage sets status 5 and wraps the fetch in a labeled block, so
            // cancellation and failures jump straight to the cleanup and free-ride code after it.
            case 2: {
                setStatus(5);
                DisplayRequest locationUpdate = (DisplayRequest) this;

                download:
                {
                    if (locationUpdate.isCanceled()) {
                        if (SketchLog.isLoggable(65538)) {
                            SketchLog.debug(locationUpdate.logTag, "Request end before download. %s. %s", getThreadName(), locationUpdate.requestKey);
                        }
                        break download;
                    }

                    try {
                        final Sketch sketch = locationUpdate.sketch;

                        sketch.getConfiguration().getDownloader().getClass();
                        // A CanceledException ends the block without a log or a failure, while a
                        // DownloadException passes its cause to fail.
                        locationUpdate.fetchResult = ImageDownloader.download(locationUpdate);
                    } catch (CanceledException e) {
                        break download;
                    } catch (DownloadException e) {
                        e.printStackTrace();
                        locationUpdate.fail(e.errorCause);
                        break download;
                    }

                    // after download
                    locationUpdate.dispatchDecodeOrLoad();
                }

                // Reached on every exit from the block, whether the download succeeded or not.
                locationUpdate.releaseResources();
                DriveUploadRequest freeRideManager = locationUpdate.sketch.getConfiguration().getFreeRideManager();

                freeRideManager.getClass();
                locationUpdate.releaseResources();

                DisplayRequest downloadProviderLocationUpdate;
                // Download providers are keyed by uri rather than requestKey, so waiting requests
                // with a different requestKey but the same uri are released together.
                synchronized (freeRideManager.downloadLock) {
                    WeakHashMap downloadProviders = (WeakHashMap) freeRideManager.downloadProviders;
                    if (downloadProviders != null) {
                        downloadProviderLocationUpdate = (DisplayRequest) downloadProviders.remove(locationUpdate.uri);

                        if (downloadProviderLocationUpdate != null) {
                            if (SketchLog.isLoggable(65538)) {
                                SketchLog.debug("FreeRideManager", "download. unregister free ride provider. %s", downloadProviderLocationUpdate.describeDownload());
                            }
                        }
                    } else {
                        downloadProviderLocationUpdate = null;
                    }
                }

                // Each waiting request checks the disk cache again under its own cache key: a hit
                // goes straight to dispatchDecodeOrLoad and is logged as success, and a miss
                // starts its own download.
                do {
                    if (downloadProviderLocationUpdate != null) {
                        HashSet downloadFreeRides = downloadProviderLocationUpdate.downloadFreeRides;
                        if (downloadFreeRides != null && downloadFreeRides.size() != 0) {
                            String describeDownload = downloadProviderLocationUpdate.describeDownload();

                            for (DisplayRequest freeRideRequest : (HashSet<DisplayRequest>) downloadFreeRides) {
                                if (!freeRideRequest.isCanceled()) {
                                    boolean callbackImmediate = false;
                                    synchronized (freeRideRequest) {
                                        TypedDispatcher cacheEntry = freeRideRequest.sketch.getConfiguration().getDiskCache().get(freeRideRequest.getCacheKey());
                                        if (cacheEntry != null) {
                                            if (SketchLog.isLoggable(65538)) {
                                                SketchLog.debug(freeRideRequest.logTag, "from diskCache. processDownloadFreeRide. %s. %s", getThreadName(), freeRideRequest.requestKey);
                                            }
                                            freeRideRequest.fetchResult = new TaskDispatcher(cacheEntry, ImageFrom.DISK_CACHE);
                                            freeRideRequest.dispatchDecodeOrLoad();
                                            callbackImmediate = true;
                                        } else {
                                            freeRideRequest.startDownloadTask();
                                        }
                                    }
                                    if (SketchLog.isLoggable(65538)) {
                                        SketchLog.debug("FreeRideManager", "download. callback free ride. %s. %s  <-  %s",
                                                callbackImmediate ? "success" : "failed", freeRideRequest.describeDownload(), describeDownload);
                                    }
                                    continue;
                                }
                                SketchLog.warn("FreeRideManager", "download. callback free ride. %s. %s  <-  %s",
                                        "canceled", freeRideRequest.describeDownload(), describeDownload);
                            }
                            // Clearing the set prevents the same requests from being started
                            // twice.
                            downloadFreeRides.clear();
                        }
                    }
                } while (false);

                break;
            }
            // For runStatus 1, 2 or 3 the stage name is looked up, and an IllegalArgumentException
            // naming it is printed rather than thrown.
            default: {
                String runStatusName;
                switch (runStatus) {
                    case 3:
                        runStatusName = "DOWNLOAD";
                        break;
                    case 2:
                        runStatusName = "LOAD";
                        break;
                    case 1:
                        runStatusName = "DISPATCH";
                        break;
                    default:
                        throw null;
                }
                String msg = "unknown runStatus: ".concat(runStatusName);
                IllegalArgumentException e = new IllegalArgumentException(msg);
                e.printStackTrace();
            }
        }
    }
}
