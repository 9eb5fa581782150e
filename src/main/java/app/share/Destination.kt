package app.share

/**
 * A place the profile screen's rows lead to. The rows only report one of these objects; the screen's host
 * (UserProfileV2Fragment) opens it.
 */
interface Destination

object AboutDestination : Destination

object DataManagementDestination : Destination

object FeedbackDestination : Destination

object GalveDexDestination : Destination

object GuideDestination : Destination

object ItineraryDestination : Destination

object JoinChannelDestination : Destination

object LabDestination : Destination

object LoginDestination : Destination

object LogoutDestination : Destination

object MoreSettingsDestination : Destination

object NotificationDestination : Destination

object RulesDestination : Destination

object SettingsDestination : Destination

object SupportMeDestination : Destination

object TripTipsHistoryDestination : Destination
