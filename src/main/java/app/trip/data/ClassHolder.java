package app.trip.data;

import app.backup.CityDao;

import app.trip.net.OrderApi;

public final class ClassHolder {
  /**
   * Each ClassHolder builds its own CityDao from the OrderApi class object.
   */
  public final provider.ApiProvider<OrderApi> orderApi = new provider.ApiProvider<>(OrderApi.class);
}
