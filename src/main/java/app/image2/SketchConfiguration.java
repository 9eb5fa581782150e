package app.image2;

import app.tracking.ErrorTrackerHolder;

import app.mood.ui.MultiTypeHolder;
import app.backup.DriveUploadRequest;
import app.entity.TaskDispatcher;
import app.ui.cell.ImageHelper;
import cells.HttpStackHolder;

import cache.BitmapPoolHolder;
import cache.DiskCacheHolder;

import android.content.Context;

import java.util.Locale;

import loader.request.ByteArrayPool;
import app.backup.CityDao;

import net.mikaelzero.mojito.view.sketch.core.ErrorTracker;

/**
 * Holds one component per image-loading role; toString needs every field assigned.
 */
public final class SketchConfiguration {
    public Context context;
    public MultiTypeHolder uriModelManager;
    public HttpStackHolder optionsFilterManager;
    public DiskCacheHolder diskCache;
    public BitmapPoolHolder bitmapPool;
    public CityDao memoryCache;
    public ImageHelper processedImageCache;
    public HttpStackHolder httpStack;
    public TaskDispatcher decoder;
    public HttpStackHolder downloader;
    public ImageHelper orientationCorrector;
    public ImageHelper defaultDisplayer;
    public HttpStackHolder resizeProcessor;
    public ImageHelper resizeCalculator;
    public ErrorTrackerHolder sizeCalculator;
    public DriveUploadRequest executor;
    public ByteArrayPool freeRideManager;
    public MultiTypeHolder helperFactory;
    public HttpStackHolder requestFactory;
    public ErrorTracker errorTracker;

    @Override // java.lang.Object
    public final String toString() {
        // Each getClass() dereferences its field, so toString throws NullPointerException if any
        // component is null, even one whose line is fixed text.
        this.uriModelManager.getClass();
        this.optionsFilterManager.getClass();
        // Only diskCache, bitmapPool, memoryCache and executor contribute their own toString text;
        // every other entry prints a fixed name.
        String diskCacheText = this.diskCache.toString();
        String bitmapPoolText = this.bitmapPool.toString();
        String memoryCacheText = this.memoryCache.toString();
        this.processedImageCache.getClass();
        this.httpStack.getClass();
        Locale locale = Locale.US;
        this.decoder.getClass();
        this.downloader.getClass();
        this.orientationCorrector.getClass();
        this.defaultDisplayer.getClass();
        this.resizeProcessor.getClass();
        this.resizeCalculator.getClass();
        this.sizeCalculator.getClass();
        this.freeRideManager.getClass();
        String executorText = this.executor.toString();
        this.helperFactory.getClass();
        this.requestFactory.getClass();
        this.errorTracker.getClass();
        // The httpStack settings and the five trailing flags are literal text, so they print the
        // same whatever the components hold.
        return "Configuration: \nuriModelManager：UriModelManager\noptionsFilterManager：OptionsFilterManager\ndiskCache：" + diskCacheText + "\nbitmapPool：" + bitmapPoolText + "\nmemoryCache：" + memoryCacheText + "\nprocessedImageCache：ProcessedImageCache\nhttpStack：HurlStack(maxRetryCount=0,connectTimeout=7000,readTimeout=7000,userAgent=null)\ndecoder：ImageDecoder\ndownloader：ImageDownloader\norientationCorrector：ImageOrientationCorrector\ndefaultDisplayer：DefaultImageDisplayer\nresizeProcessor：ResizeImageProcessor\nresizeCalculator：ResizeCalculator\nsizeCalculator：ImageSizeCalculator\nfreeRideManager：FreeRideManager\nexecutor：" + executorText + "\nhelperFactory：HelperFactory\nrequestFactory：RequestFactory\nerrorTracker：ErrorTracker\npauseDownload：false\npauseLoad：false\nlowQualityImage：false\ninPreferQualityOverSpeed：false\nmobileDataPauseDownload：false";
    }
}
