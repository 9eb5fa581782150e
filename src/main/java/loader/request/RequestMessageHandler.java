/*
 * Handles Android Handler messages in one of three behaviours, chosen by mode. In mode 0, message
 * codes 33001 to 33004 act on a LoadRequest carried in obj: they finish a display, abort, report
 * cancellation or pass on download progress. Other mode-0 codes treat obj as a Listener and relay
 * start, error and cancel events whose causes arrive as names in the message data. Mode 1 runs obj
 * as a Runnable, and any other mode recycles a Glide Resource for message 1. Returning false,
 * which only the last mode does, lets the Handler pass the message to its own handleMessage.
 */
package loader.request;

import com.bumptech.glide.load.engine.Resource;
import app.display.DisplayResult;
import app.image2.DisplayTarget;
import app.image2.SketchLog;
import app.listener.RequestListener;
import app.util2.RecyclableDrawable;
import app.util2.ReusableDrawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.util.Objects;

import me.panpf.sketch.ErrorTracker;
import me.panpf.sketch.Sketch;
import me.panpf.sketch.request.DisplayOptions;
import me.panpf.sketch.request.DisplayRequest;
import me.panpf.sketch.request.DownloadRequest;
import me.panpf.sketch.request.ImageFrom;
import me.panpf.sketch.request.Listener;

public final class RequestMessageHandler implements Handler.Callback {

    /**
     * Fixed at construction and read on every message to choose the branch: 0, 1, or anything
     * else.
     */
    public final int mode;

    public RequestMessageHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.mode) {
            case 0:
                switch (message.what) {
                    // Display completed: obj is the request whose displayResult holds the drawable
                    // to show.
                    case 33001: {
                        DisplayRequest loadRequest = (DisplayRequest) (LoadRequest) message.obj;
                        Drawable drawable = (Drawable) loadRequest.displayResult.value;
                        String key = loadRequest.requestKey;
                        // A null drawable ends the case here, before the waiting-use release at
                        // its end.
                        if (drawable == null) {
                            if (SketchLog.isLoggable(65538)) {
                                SketchLog.debug(loadRequest.logTag, "Drawable is null before call completed. %s. %s", LoadRequest.getThreadName(), key);
                            }
                            break;
                        }
                        DisplayTarget view = loadRequest.target.getView();
                        // A canceled request, or a target whose view is gone, only logs; the
                        // drawable is still released below.
                        if (loadRequest.isCanceled() || view == null) {
                            if (SketchLog.isLoggable(65538)) {
                                SketchLog.debug(loadRequest.logTag, "Request end before call completed. %s. %s", LoadRequest.getThreadName(), key);
                            }
                        } else {
                            Sketch sketch = loadRequest.sketch;
                            // A BitmapDrawable whose bitmap has been recycled is reported through
                            // the ErrorTracker log tag and the request is aborted instead of
                            // shown.
                            if ((drawable instanceof BitmapDrawable) && ((BitmapDrawable) drawable).getBitmap().isRecycled()) {
                                ErrorTracker errorTracker = sketch.getConfiguration().getErrorTracker();
                                RecyclableDrawable recyclableDrawable = (RecyclableDrawable) drawable;
                                errorTracker.getClass();
                                String description = recyclableDrawable.getDescription();
                                SketchLog.error("ErrorTracker", "onBitmapRecycledOnDisplay. imageUri=%s, drawable=%s", loadRequest.uri, description);
                                if (SketchLog.isLoggable(65538)) {
                                    SketchLog.debug(loadRequest.logTag, "Display image exception. bitmap recycled. %s. %s. %s. %s", recyclableDrawable.getDescription(), (ImageFrom) loadRequest.displayResult.source, LoadRequest.getThreadName(), key);
                                }
                                loadRequest.abort();
                            } else {
                                DisplayOptions moodEvent = loadRequest.moodEvent;
                                moodEvent.getClass();
                                if (SketchLog.isLoggable(65538)) {
                                    String info = drawable instanceof ReusableDrawable ? ((ReusableDrawable) drawable).getInfo() : "unknown";
                                    SketchLog.debug(loadRequest.logTag, "Display image completed. %s. %s. view(%s). %s. %s", ((ImageFrom) loadRequest.displayResult.source).name(), info, Integer.toHexString(view.hashCode()), LoadRequest.getThreadName(), key);
                                }
                                // Status 15 is one of the finished codes, so any later setStatus
                                // or setErrorCause call on this request is ignored.
                                loadRequest.setStatus(15);
                                moodEvent.displayer.getClass();
                                // Any running animation on the view is cleared before the new
                                // drawable is set.
                                view.clearAnimation();
                                view.setImageDrawable(drawable);
                                // The listener gets the drawable, its source and its attributes,
                                // all taken from the same displayResult.
                                Listener listener = loadRequest.listener;
                                if (listener != null) {
                                    DisplayResult displayResult = loadRequest.displayResult;
                                    ((RequestListener) listener).onCompleted((Drawable) displayResult.value, (ImageFrom) displayResult.source, (me.panpf.sketch.decode.ImageAttrs) displayResult.attributes);
                                }
                            }
                        }
                        // Every path past the null check ends here, clearing the waiting-use flag
                        // that the load stage set on memory cache entries.
                        if (drawable instanceof ReusableDrawable) {
                            ((ReusableDrawable) drawable).finishWaitingUse(loadRequest.logTag + ":waitingUse:finish");
                        }
                        break;
                    }
                    // The request in obj is aborted directly.
                    case 33002:
                        ((LoadRequest) message.obj).abort();
                        break;
                    // The cancel callback fires only when both a listener and a canceledCause are
                    // set.
                    case 33003: {
                        DisplayRequest loadRequest2 = (DisplayRequest) (LoadRequest) message.obj;
                        if (!(loadRequest2.listener == null || loadRequest2.canceledCause == null)) {
                            ((RequestListener) loadRequest2.listener).onCanceled(loadRequest2.canceledCause);
                        }
                        break;
                    }
                    // Download progress: arg1 and arg2 are passed in that order to the progress
                    // listener, and nothing happens once the request has finished.
                    case 33004: {
                        LoadRequest loadRequest3 = (LoadRequest) message.obj;
                        int i = message.arg1;
                        int i2 = message.arg2;
                        DownloadRequest copyFileTask = (DownloadRequest) loadRequest3;
                        if (!copyFileTask.isFinished()) {
                            ProgressCallback progressCallback = copyFileTask.progressCallback;
                            if (progressCallback != null) {
                                ((me.panpf.sketch.request.DownloadProgressListener) progressCallback).onUpdateDownloadProgress(i, i2);
                            }
                        }
                        break;
                    }
                    // Codes outside 33001 to 33004 are read as listener events, where obj is the
                    // Listener itself rather than a request.
                    default:
                        switch (message.what) {
                            case 44001:
                                ((RequestListener) ((Listener) message.obj)).onStarted();
                                return true;
                            case 44002: {
                                Listener settingKey = (Listener) message.obj;
                                // The error cause arrives as a name under failedCause; a null name
                                // throws NullPointerException with the message "Name is null".
                                String string = message.getData().getString("failedCause");
                                Objects.requireNonNull(string, "Name is null");
                                int errorCause;
                                // Names map to codes 1 to 29 in order; for example
                                // DOWNLOAD_DATA_NOT_FULLY_READ gives 7 and BITMAP_RECYCLED gives
                                // 26, and an unknown name throws IllegalArgumentException before
                                // onError is called.
                                switch (string) {
                                    case "URI_INVALID":
                                        errorCause = 1;
                                        break;
                                    case "URI_NO_SUPPORT":
                                        errorCause = 2;
                                        break;
                                    case "DOWNLOAD_GET_RESPONSE_CODE_EXCEPTION":
                                        errorCause = 3;
                                        break;
                                    case "DOWNLOAD_RESPONSE_CODE_EXCEPTION":
                                        errorCause = 4;
                                        break;
                                    case "DOWNLOAD_EXCEPTION_AND_CANCELED":
                                        errorCause = 5;
                                        break;
                                    case "DOWNLOAD_DISK_CACHE_COMMIT_EXCEPTION":
                                        errorCause = 6;
                                        break;
                                    case "DOWNLOAD_DATA_NOT_FULLY_READ":
                                        errorCause = 7;
                                        break;
                                    case "DOWNLOAD_READ_DATA_EXCEPTION":
                                        errorCause = 8;
                                        break;
                                    case "DOWNLOAD_OPEN_DISK_CACHE_EXCEPTION":
                                        errorCause = 9;
                                        break;
                                    case "DOWNLOAD_NOT_FOUND_DISK_CACHE_AFTER_SUCCESS":
                                        errorCause = 10;
                                        break;
                                    case "DOWNLOAD_UNKNOWN_EXCEPTION":
                                        errorCause = 11;
                                        break;
                                    case "DECODE_UNKNOWN_RESULT_TYPE":
                                        errorCause = 12;
                                        break;
                                    case "DECODE_UNABLE_CREATE_DATA_SOURCE":
                                        errorCause = 13;
                                        break;
                                    case "DECODE_UNABLE_READ_BOUND_INFORMATION":
                                        errorCause = 14;
                                        break;
                                    case "DECODE_BOUND_RESULT_IMAGE_SIZE_INVALID":
                                        errorCause = 15;
                                        break;
                                    case "DECODE_NO_MATCHING_DECODE_HELPER":
                                        errorCause = 16;
                                        break;
                                    case "DECODE_UNABLE_CREATE_GIF_DRAWABLE":
                                        errorCause = 17;
                                        break;
                                    case "DECODE_NOT_FOUND_GIF_LIBRARY":
                                        errorCause = 18;
                                        break;
                                    case "DECODE_NO_MATCHING_GIF_SO":
                                        errorCause = 19;
                                        break;
                                    case "DECODE_FILE_IO_EXCEPTION":
                                        errorCause = 20;
                                        break;
                                    case "DECODE_RESULT_BITMAP_INVALID":
                                        errorCause = 21;
                                        break;
                                    case "DECODE_RESULT_BITMAP_SIZE_INVALID":
                                        errorCause = 22;
                                        break;
                                    case "DECODE_UNKNOWN_EXCEPTION":
                                        errorCause = 23;
                                        break;
                                    case "DECODE_PROCESS_IMAGE_FAIL":
                                        errorCause = 24;
                                        break;
                                    case "DECODE_CORRECT_ORIENTATION_FAIL":
                                        errorCause = 25;
                                        break;
                                    case "BITMAP_RECYCLED":
                                        errorCause = 26;
                                        break;
                                    case "GIF_DRAWABLE_RECYCLED":
                                        errorCause = 27;
                                        break;
                                    case "DATA_LOST_AFTER_LOAD_COMPLETED":
                                        errorCause = 28;
                                        break;
                                    case "DATA_LOST_AFTER_DOWNLOAD_COMPLETED":
                                        errorCause = 29;
                                        break;
                                    default:
                                        StringBuilder sb = new StringBuilder("No enum constant net.mikaelzero.mojito.view.sketch.core.request.ErrorCause.");
                                        sb.append(string);
                                        throw new IllegalArgumentException(sb.toString());
                                }
                                ((RequestListener) settingKey).onError(errorCause);
                                return true;
                            }
                            case 44003: {
                                Listener settingKey2 = (Listener) message.obj;
                                ((RequestListener) settingKey2).onCanceled(CanceledCause.valueOf(message.getData().getString("canceledCause")));
                                return true;
                            }
                            // Unknown listener event codes are still reported as handled.
                            default:
                                return true;
                        }
                }
                // Every mode-0 message counts as handled, so the Handler never passes it on.
                return true;
            // In mode 1, obj is a Runnable that runs on the handler's thread.
            case 1:
                ((Runnable) message.obj).run();
                return true;
            // In any other mode, message 1 recycles the Glide Resource in obj; every other code
            // returns false and is left to the Handler.
            default:
                if (message.what != 1) {
                    return false;
                }
                ((Resource) message.obj).recycle();
                return true;
        }
    }
}
