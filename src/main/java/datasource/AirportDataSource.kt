package datasource

/**
 * The airports the flight screens offer (the app's flight.json asset, decoded once and kept in
 * AppContext by app.backup.LoadAirportFunction). The flight repository holds one; no member of it
 * is called.
 */
class AirportDataSource
