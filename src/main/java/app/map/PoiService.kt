package app.map

/**
 * The map provider's point-of-interest search; app.map.amap.PoiRepository is the AMap one.
 */
interface PoiService
