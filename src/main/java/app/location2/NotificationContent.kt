package app.location2

/**
 * The text of the location-tracking notification (id 11001), as LocationTracker and the step tick in
 * MultiCaseCallback post it; written from those callers.
 */
class NotificationContent(val text: String)
