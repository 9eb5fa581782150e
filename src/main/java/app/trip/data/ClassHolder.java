package app.trip.data;

import app.trip.net.OrderApi;

public final class ClassHolder {
  /**
   * Each ClassHolder builds its own ApiProvider from the OrderApi class object.
   */
  public final provider.ApiProvider<OrderApi> orderApi = new provider.ApiProvider<>(OrderApi.class);
}
