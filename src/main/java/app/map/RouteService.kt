package app.map

/**
 * The map provider's route planning; app.map.amap.RouteRepository is the AMap one.
 */
interface RouteService
