/*
 * Reads the hotel DAO from the shared AppDatabase instance once, at construction. daoHolder is
 * left null if no instance exists then, and the final field is not refreshed later.
 */
package app.trip.data;

import app.backup.ScheduleHotelDaoImpl;

import com.seldevex.datasource.local.AppDatabase;
import com.seldevex.datasource.local.DatabaseInitializer;

public final class ServiceModule {
  public final ScheduleHotelDaoImpl daoHolder;
  
  public ServiceModule() {
    ServiceFactory serviceFactory = new ServiceFactory(7);
    kotlin.LazyKt.lazy(serviceFactory);
    AppDatabase.Companion companion = AppDatabase.Companion;
    AppDatabase appDatabase = AppDatabase.instance;
    this.daoHolder = appDatabase != null ? appDatabase.getHotelDao() : null;
  }
}
