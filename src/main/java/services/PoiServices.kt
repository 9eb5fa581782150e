package services

import app.map.amap.PoiRepository

/** The app's POI search service (AMap), as the schedule flows obtain it. */
val poiRepository: PoiRepository get() = PoiRepository.get()
