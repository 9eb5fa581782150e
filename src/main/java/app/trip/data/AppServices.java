/*
 * Process-wide registry of repositories, held in static Kotlin lazies so that each factory runs on
 * the first getValue(). Loading the class runs the field initializers in textual order and then
 * the static block. reportRepository is constructed at once, while the other annotated fields only
 * wrap constructors in lazies. The static block then assigns the delegate fields from numbered
 * ServiceFactory and DependencyFactory instances. The static accessors unwrap a delegate and cast
 * its value to the repository type.
 */
package app.trip.data;

import app.trip.net.AuthService;
import app.trip.net.TrainRawApi;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public abstract class AppServices {
   /**
    * Typed Object rather than Lazy, so every reader must cast, as the accessors below do.
    */
   public static final Object tripRepository$delegate;
   
   public static final Object tripPlanRepository$delegate;
   
   public static final Object tripCenterRepository$delegate;
   
   public static final Object itineraryRepository;
   
   public static final Object placeRepository;
   
   public static final Object tipsRepository;
   
   public static final Object reportRepository$delegate;
   
   public static final Object scheduleRepository;
   
   public static final Object remoteConfigRepository;
   
   public static final Object trackRepository$delegate;
   
   public static final Object loginRepository;
   
   public static final Object clusterRepository$delegate;
   
   public static final Object syncRepository;
   
   public static final Object tripTipsRepository;
   
   public static final Object dayTrackRepository$delegate;
   
   /**
    * Built eagerly in the static block: a provider for the TrainRawApi class.
    */
   public static final provider.ApiProvider<TrainRawApi> trip_daoHolder;
   
   /**
    * Default synchronized lazy over DependencyFactory(1); loginSyncRepository casts its value to
    * AuthService.
    */
   public static final Lazy trip_etService$delegate;
   
   public static final Object imageRepository$delegate;
   
   public static final Object sharedRepository$delegate;

   /** The shared RouteRepository, built on first use. */
   /** The report repository (its DAOs are read on first use), as the report screens name it. */
   public static final ReportRepository reportRepository = new ReportRepository();

   /** Years and months with track or photo records, built on first use. */
   public static final Lazy<LocationDateRepository> locationDateRepository = kotlin.LazyKt.lazy(LocationDateRepository::new);

   /** The note (image) repository, built on first use. */
   public static final Lazy<ImageRepository2> noteRepository = kotlin.LazyKt.lazy(ImageRepository2::new);

   /** The remote-config store, built on first use. */
   public static final Lazy<RemoteConfigStore> lazyRepository = kotlin.LazyKt.lazy(RemoteConfigStore::new);

   /** The bookmark/trip repository, built on first use. */
   public static final Lazy<TripRepository2> microsoftTrRepository = kotlin.LazyKt.lazy(TripRepository2::new);

   /**
    * Uses the default synchronized mode, with its factory taken from MapObjectFactory's companion.
    */
   public static final Lazy routeRepositoryLazy = kotlin.LazyKt.lazy(app.map.amap.MapObjectFactory.Companion.getROUTE_FACTORY());
   
   static {
      ServiceFactory serviceFactory = new ServiceFactory(11);
      // NONE takes no lock; the Kotlin library leaves the result undefined if first access comes
      // from several threads at once.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      kotlin.LazyKt.lazy(mode, serviceFactory);
      kotlin.LazyKt.lazy(mode, new ServiceFactory(13));
      tripRepository$delegate = kotlin.LazyKt.lazy(mode, new ServiceFactory(15));
      tripPlanRepository$delegate = kotlin.LazyKt.lazy(mode, new ServiceFactory(16));
      tripCenterRepository$delegate = kotlin.LazyKt.lazy(mode, new ServiceFactory(17));
      itineraryRepository = kotlin.LazyKt.lazy(mode, new ServiceFactory(18));
      placeRepository = kotlin.LazyKt.lazy(mode, new ServiceFactory(19));
      tipsRepository = kotlin.LazyKt.lazy(mode, new ServiceFactory(20));
      reportRepository$delegate = kotlin.LazyKt.lazy(mode, new ServiceFactory(21));
      scheduleRepository = kotlin.LazyKt.lazy(mode, new ServiceFactory(23));
      remoteConfigRepository = kotlin.LazyKt.lazy(mode, new ServiceFactory(22));
      kotlin.LazyKt.lazy(mode, new ServiceFactory(24));
      trackRepository$delegate = kotlin.LazyKt.lazy(mode, new ServiceFactory(25));
      loginRepository = kotlin.LazyKt.lazy(mode, new ServiceFactory(26));
      clusterRepository$delegate = kotlin.LazyKt.lazy(mode, new ServiceFactory(27));
      syncRepository = kotlin.LazyKt.lazy(mode, new ServiceFactory(28));
      tripTipsRepository = kotlin.LazyKt.lazy(mode, new ServiceFactory(29));
      dayTrackRepository$delegate = kotlin.LazyKt.lazy(mode, new DependencyFactory(0));
      trip_daoHolder = new provider.ApiProvider<>(TrainRawApi.class);
      trip_etService$delegate = kotlin.LazyKt.lazy(new DependencyFactory(1));
      imageRepository$delegate = kotlin.LazyKt.lazy(mode, new ServiceFactory(12));
      sharedRepository$delegate = kotlin.LazyKt.lazy(mode, new ServiceFactory(14));
   }
   
   /** Loads this class, so that the repository delegates above are set up before use. */
   public static void initialize() {
   }

   /**
    * The first call builds the TrackRepository and later calls return that same instance; the cast
    * throws ClassCastException if ServiceFactory(25) yields another type.
    */
   public static TrackRepository trackRepository() {
      return (TrackRepository)((Lazy) trackRepository$delegate).getValue();
   }
   
   /**
    * Backed by the NONE-mode lazy over ServiceFactory(12), which is assigned near the end of the
    * static block.
    */
   public static ImageRepository imageRepository() {
      return (ImageRepository)((Lazy) imageRepository$delegate).getValue();
   }
   
   public static ScheduleRepository scheduleRepository() {
      return (ScheduleRepository)((Lazy) scheduleRepository).getValue();
   }
   
   /**
    * Builds a new LoginSyncRepository on every call; the AuthService it receives comes from the
    * synchronized trip_etService$delegate and is shared.
    */
   public static LoginSyncRepository loginSyncRepository() {
      return new LoginSyncRepository((AuthService) trip_etService$delegate.getValue());
   }
}
