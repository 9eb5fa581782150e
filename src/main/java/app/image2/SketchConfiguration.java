/*
 * Holds the components of a Sketch image-loading setup in public fields and renders them as a
 * multi-line description. The fields are filled in from outside. toString reads every field, so
 * all of them must be non-null before it is called, or a NullPointerException results.
 */
package app.image2;

import me.panpf.sketch.decode.ImageSizeCalculator;

import me.panpf.sketch.uri.UriModelManager;
import me.panpf.sketch.request.HelperFactory;
import me.panpf.sketch.request.RequestExecutor;
import me.panpf.sketch.decode.ImageDecoder;
import me.panpf.sketch.decode.ProcessedImageCache;
import me.panpf.sketch.decode.ImageOrientationCorrector;
import me.panpf.sketch.display.ImageDisplayer;
import me.panpf.sketch.decode.ResizeCalculator;
import me.panpf.sketch.optionsfilter.OptionsFilterManager;
import me.panpf.sketch.http.HttpStack;
import me.panpf.sketch.http.ImageDownloader;
import me.panpf.sketch.process.ImageProcessor;
import me.panpf.sketch.request.RequestFactory;

import me.panpf.sketch.cache.BitmapPool;
import me.panpf.sketch.cache.DiskCache;

import android.content.Context;

import java.util.Locale;

import me.panpf.sketch.request.FreeRideManager;
import me.panpf.sketch.cache.MemoryCache;

import me.panpf.sketch.ErrorTracker;

public final class SketchConfiguration {
    public Context context;
    public UriModelManager uriModelManager;
    public OptionsFilterManager optionsFilterManager;
    public DiskCache diskCache;
    public BitmapPool bitmapPool;
    public MemoryCache memoryCache;
    public ProcessedImageCache processedImageCache;
    public HttpStack httpStack;
    public ImageDecoder decoder;
    public ImageDownloader downloader;
    public ImageOrientationCorrector orientationCorrector;
    public ImageDisplayer defaultDisplayer;
    public ImageProcessor resizeProcessor;
    public ResizeCalculator resizeCalculator;
    public ImageSizeCalculator sizeCalculator;
    public RequestExecutor executor;
    public FreeRideManager freeRideManager;
    public HelperFactory helperFactory;
    public RequestFactory requestFactory;
    public ErrorTracker errorTracker;

    @Override // java.lang.Object
    public final String toString() {
        // Each getClass call dereferences a field only so that a null field fails at once. The
        // result is discarded, and the name shown for that field in the text below is a fixed
        // label.
        this.uriModelManager.getClass();
        this.optionsFilterManager.getClass();
        // Only diskCache, bitmapPool, memoryCache and executor contribute their own toString
        // output, so only those four lines change with the objects actually configured.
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
        // Read after freeRideManager but placed after the freeRideManager line in the text,
        // between it and helperFactory.
        String executorText = this.executor.toString();
        this.helperFactory.getClass();
        this.requestFactory.getClass();
        this.errorTracker.getClass();
        // Everything except the four captured texts is constant. The httpStack line, the type
        // names and the five trailing false flags read the same for every configuration, whatever
        // the fields hold.
        return "Configuration: \nuriModelManager：UriModelManager\noptionsFilterManager：OptionsFilterManager\ndiskCache：" + diskCacheText + "\nbitmapPool：" + bitmapPoolText + "\nmemoryCache：" + memoryCacheText + "\nprocessedImageCache：ProcessedImageCache\nhttpStack：HurlStack(maxRetryCount=0,connectTimeout=7000,readTimeout=7000,userAgent=null)\ndecoder：ImageDecoder\ndownloader：ImageDownloader\norientationCorrector：ImageOrientationCorrector\ndefaultDisplayer：DefaultImageDisplayer\nresizeProcessor：ResizeImageProcessor\nresizeCalculator：ResizeCalculator\nsizeCalculator：ImageSizeCalculator\nfreeRideManager：FreeRideManager\nexecutor：" + executorText + "\nhelperFactory：HelperFactory\nrequestFactory：RequestFactory\nerrorTracker：ErrorTracker\npauseDownload：false\npauseLoad：false\nlowQualityImage：false\ninPreferQualityOverSpeed：false\nmobileDataPauseDownload：false";
    }
}
