package app.trip.data;

import app.backup.ScheduleDao;

import com.seldevex.datasource.local.AppDatabase;
import com.seldevex.datasource.local.DatabaseInitializer;

public final class AppModule {
  public final E6.q_2 locationRepository$delegate;
  
  public final ScheduleDao scheduleDao;
  
  /**
   * AppDatabase.INSTANCE is read only once, here. If it is still null, scheduleDao stays null for
   * this object's lifetime.
   */
  public AppModule() {
    // The returned value is discarded.
    ta.b.L(new ServiceFactory(4));
    ServiceFactory serviceFactory = new ServiceFactory(5);
    this.locationRepository$delegate = ta.b.L(serviceFactory);
    DatabaseInitializer companion = AppDatabase.Companion;
    AppDatabase appDatabase = AppDatabase.INSTANCE;
    ScheduleDao scheduleDao = null;
    if (appDatabase != null)
      scheduleDao = appDatabase.scheduleDao(); 
    this.scheduleDao = scheduleDao;
  }
}
