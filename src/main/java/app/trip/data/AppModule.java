/*
 * Wraps ServiceFactory(5) in a synchronized lazy kept as locationRepository$delegate, and takes
 * the flight DAO from AppDatabase.instance once, when the module is constructed.
 */
package app.trip.data;

import app.backup.ScheduleFlightDaoImpl;

import com.seldevex.datasource.local.AppDatabase;
import com.seldevex.datasource.local.DatabaseInitializer;
import kotlin.Lazy;

public final class AppModule {
  public final Lazy locationRepository$delegate;
  
  public final ScheduleFlightDaoImpl scheduleDao;
  
  public AppModule() {
    kotlin.LazyKt.lazy(new ServiceFactory(4));
    ServiceFactory serviceFactory = new ServiceFactory(5);
    this.locationRepository$delegate = kotlin.LazyKt.lazy(serviceFactory);
    AppDatabase.Companion companion = AppDatabase.Companion;
    AppDatabase appDatabase = AppDatabase.instance;
    ScheduleFlightDaoImpl scheduleDao = null;
    // scheduleDao stays null if no database instance exists yet; the field is final, so it is not
    // refreshed later.
    if (appDatabase != null)
      scheduleDao = appDatabase.getFlightDao(); 
    this.scheduleDao = scheduleDao;
  }
}
